/*
 * Runs a shop home screen made of a three-tab list, a banner carousel at the top, a cloud of
 * hot-search tags and a paged recommendation list. Once the views are bound, onViewCreated adds
 * the tabs, registers the GPS broadcast receiver, requests banners and category filters, and fills
 * the tags. The list itself first loads when the fragment first becomes visible. Every list load
 * goes through getData, which reads shared state (the selected tab, brand, mStatus, mCurrentPage
 * and the last location from the receiver) and then either replaces or appends the adapter's data.
 * Clicks on banners, items, shortcuts and tags open other screens through pageJumpUtil or through
 * intents that carry the location and brand.
 */
package com.telnonor.spider.channel_l_sbd.sbd_02_shop;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.core.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.baidu.location.BDLocation;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.lljjcoder.style.citylist.CityListSelectActivity;
import com.lljjcoder.style.citylist.bean.CityInfoBean;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.luck.picture.lib.tools.ScreenUtils;
import com.telnonor.spider.Entity.HomeTabEntity;
import com.telnonor.spider.Entity.Response;
import com.telnonor.spider.Entity.ResponseList;
import com.telnonor.spider.R;
import com.telnonor.spider.SpiderApplication;
import com.telnonor.spider.channel_k_quan.entity.Type;
import com.telnonor.spider.channel_k_quan.entity.TypeCate;
import com.telnonor.spider.channel_k_quan.guide.CarGuideListActivity;
import com.telnonor.spider.channel_k_quan.widget.TypePopupWindow;
import com.telnonor.spider.channel_l_sbd.common.PageJumpUtil;
import com.telnonor.spider.channel_l_sbd.common.ViewCommonFill;
import com.telnonor.spider.channel_l_sbd.common.dialog.SelectListPopupWindow;
import com.telnonor.spider.channel_l_sbd.sbd_02_shop.adapter.ShopHomeRecommendAdapter;
import com.telnonor.spider.channel_l_sbd.sbd_02_shop.bean.HomeBannerBean;
import com.telnonor.spider.channel_l_sbd.sbd_02_shop.bean.ShopHomeRecommend;
import com.telnonor.spider.channel_l_sbd.sbd_02_shop.bean.TopSearch;
import com.telnonor.spider.channel_l_sbd.sbd_04_mine.vouchermanage.MyVoucherBean;
import com.telnonor.spider.channel_l_sbd.utils.ConstantsDefine;
import com.telnonor.spider.channel_main.BaseFragment;
import com.telnonor.spider.global.ResearchCommon;
import com.telnonor.spider.net.SpiderAsyncHttpClient;
import com.telnonor.spider.net.Utility;
import com.telnonor.spider.utils.LogUtil;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 惠圈首页
 */
public class ShopFragment extends BaseFragment implements
        TabLayout.BaseOnTabSelectedListener,
        RadioGroup.OnCheckedChangeListener,
        BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Holds the ButterKnife binding made in onCreateView. Releasing it in onDestroy sets the bound
     * view fields back to null.
     */
    private Unbinder unbinder;
    @BindView(R.id.tv_user_address)
    TextView tvUserAddress;
    @BindView(R.id.slide_tab_layout)
    TabLayout slideTabLayout;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.rb_discount)
    RadioButton rbDiscount;
    @BindView(R.id.rb_distance)
    RadioButton rbDistance;
    @BindView(R.id.rb_sales)
    RadioButton rbSales;
    @BindView(R.id.rb_all)
    TextView rbAll;
    @BindView(R.id.rg_select)
    RadioGroup rgSelect;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.homeBanner)
    MZBannerView homeBanner;
    @BindView(R.id.ivHomeBannerDefault)
    View ivHomeBannerDefault;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.showPopWindow)
    View showPopWindow;
    /**
     * Backing data for the hot-search tags, kept in the same order as con so that a tag click's
     * position indexes into this list. It starts with the local seed and is then replaced by the
     * server list.
     */
    private List<TopSearch> topSearchs;
    @BindView(R.id.tv_search_history_content)
    TextView tvSearchHistoryContent;
    @BindView(R.id.flow_layout)
    TagFlowLayout flowLayout;
    /**
     * Titles shown by the tag adapter. The adapter was built from this list object, so
     * getTopSearchTags clears and refills this same object before notifying, rather than assigning
     * a new list.
     */
    private List<String> con;
    /**
     * Tab labels. A label's index is the tab position that getData, voucherTrade and fillterType
     * switch on: positions 0 and 1 are the two merchant recommendation lists and position 2 is the
     * voucher-trade list.
     */
    private String[] mTitles = {"美食推荐", "娱乐推荐", "券买卖"};
    /**
     * Receives one HomeTabEntity per title in onViewCreated, each built with both numeric
     * arguments set to 0.
     */
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    //1 rb_discount 2 rb_distance 3 rb_sales
    private int mStatus = 1;
    /**
     * Current category filter, where an empty string means no filter. The category popup sets it
     * and a tab change clears it. getData sends it as "title", and gotoActivityWithBaiduAndBrand
     * adds it as an extra only when it is non-empty.
     */
    private String brand = "";
    /**
     * Set in onAttach. Every request, inflation and page jump uses it, and onDestroy unregisters
     * the receiver through it, which is the same context the receiver was registered on.
     */
    private Context mContext;
    //地图
    private BDLocation bdLocation;
    /**
     * Keeps the latest location from the GPS broadcast in this fragment and in
     * ConstantsDefine.bdLocation. Until a broadcast arrives, bdLocation stays null: getData then
     * sends no lat/lng, and jumps pass a null location extra.
     */
    BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The receiver is only registered with a filter for this action, so the check matches
            // each delivered intent. The location is read from the bundle stored under the "date"
            // extra.
            if (intent.getAction().equals("com.research.intent.action.ACTION_GET_GPS")) {
                Bundle bundle = intent.getBundleExtra("date");
                bdLocation = bundle.getParcelable("bdLocation");
                ConstantsDefine.bdLocation = bdLocation;
            }
        }
    };
    /**
     * Registered as not exported in onViewCreated, so the system delivers only this app's own
     * broadcasts of this action to mReceiver.
     */
    IntentFilter mIntentFilter = new IntentFilter("com.research.intent.action.ACTION_GET_GPS");
    /**
     * Rebuilt on every fillterType call that finds categories, so only the most recently shown
     * popup is kept here.
     */
    TypePopupWindow typePopupWindow;
    // The host (MainNewActivity) is not a channel_main.BaseActivity, so the page jumps are the fragment's own.
    private PageJumpUtil pageJumpUtil = new PageJumpUtil();

    /**
     * The first list load uses tab 0, an empty title and the sort order mStatus starts with.
     */
    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        getData(true, 0, "");
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    /**
     * Attaches an empty arguments bundle; nothing in this class reads any arguments.
     */
    public static ShopFragment newInstance() {
        ShopFragment fragment = new ShopFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Delegates unchanged. The city picker started with request code 50 reports back to
     * onActivityResult in this fragment.
     */
    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching to the container, because the fragment manager adds the
        // returned view itself.
        View view = inflater.inflate(R.layout.fragment_home_shop, container, false);
        // Fills every @BindView field and wires the @OnClick handler. Those fields are null until
        // this runs, and again after unbind.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // One tab entity per title, in title order.
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new HomeTabEntity(mTitles[i], 0, 0));
        }
        //循环创建
        for (int i = 0; i < mTitles.length; i++) {
            // Only the first tab is added as selected. The listener is attached on the next line,
            // so these additions do not reach onTabSelected and do not trigger a load.
            slideTabLayout.addTab(slideTabLayout.newTab().setText(mTitles[i]), i == 0);
        }
        slideTabLayout.addOnTabSelectedListener(this);
        // 注册GPS广播
        ContextCompat.registerReceiver(mContext, mReceiver, mIntentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
        // From here on, every sort-radio change reloads the list through onCheckedChanged.
        rgSelect.setOnCheckedChangeListener(this);
        //获取轮播图
        SpiderAsyncHttpClient.post("/Communal/Other/getBanner", new RequestParams(), new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                // The reply can arrive after onDestroy has unbound the views, which sets
                // homeBanner to null. In that case the reply is dropped.
                if (homeBanner == null) {
                    return;
                }
                final ResponseList response = new ResponseList(responseString);
                if (response.okData()) {
                    final List<HomeBannerBean> bannerBeans = response.getResponseArray(HomeBannerBean.class);
                    if (bannerBeans != null && bannerBeans.size() > 0) {
                        // At least one banner swaps the placeholder for the carousel. An empty
                        // list or a non-ok reply shows the placeholder instead.
                        ivHomeBannerDefault.setVisibility(View.GONE);
                        homeBanner.setVisibility(View.VISIBLE);
                        // Pages advance every 5000 ms while the carousel is running; onPause and
                        // onResume stop and restart it.
                        homeBanner.setDelayedTime(5000);
                        // The carousel height is half the screen width, giving a 2:1 frame; for
                        // example, a 1080 px wide screen gives a height of 540 px.
                        homeBanner.getLayoutParams().height = ScreenUtils.getScreenWidth(mContext) / 2;
                        homeBanner.setBannerPageClickListener(new MZBannerView.BannerPageClickListener() {
                            @Override
                            public void onPageClick(View view, int position) {
                                // The click position indexes the same final list that was passed
                                // to setPages, so each page maps to its own bean.
                                HomeBannerBean bannerBean = bannerBeans.get(position);
                                if (TextUtils.isEmpty(bannerBean.getUrl())) {
                                    return;
                                }
                                // Any url that starts with "http", which includes "https", opens
                                // as an outside link. All other urls are read as in-app
                                // parameters.
                                if (bannerBean.getUrl().startsWith("http")) {
                                    pageJumpUtil.jumpToOutUrl(mContext, bannerBean.getUrl());
                                } else {
                                    // The url is split on "&" and then on "=". For example,
                                    // "bannerType=shop&SellerUId=12&category_type_flag=1" yields
                                    // three keys and opens merchant 12 with type 1. A url with
                                    // only one "&" piece is ignored. Pieces without "=" are
                                    // skipped, and a later duplicate key overwrites an earlier
                                    // one.
                                    String[] params = bannerBean.getUrl().split("&");
                                    if (params != null && params.length > 1) {
                                        Map<String, String> map = new HashMap<>();
                                        for (int i = 0; i < params.length; i++) {
                                            String[] param = params[i].split("=");
                                            if (param != null && param.length > 1) {
                                                map.put(param[0], param[1]);
                                            }
                                        }
                                        // Only banners whose bannerType is exactly "shop" lead
                                        // anywhere; other or missing types do nothing.
                                        String bannerType = map.get("bannerType");
                                        if (!TextUtils.isEmpty(bannerType)) {
                                            if ("shop".equals(bannerType)) {
                                                String SellerUId = map.get("SellerUId");
                                                String category_type_flag = map.get("category_type_flag");
                                                try {
                                                    // A missing or non-numeric flag makes parseInt
                                                    // throw, which the catch absorbs, so no jump
                                                    // happens. A flag of 0 or an empty seller id also
                                                    // skips the jump.
                                                    int type = Integer.parseInt(category_type_flag);
                                                    if (!TextUtils.isEmpty(SellerUId) && type != 0) {
                                                        pageJumpUtil.jumpToMerchantDetail(mContext, SellerUId, type);
                                                    }
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        }
                                    }

                                }
                            }
                        });
                        // The creator returns a fresh BannerViewHolder each time the carousel asks
                        // for one.
                        homeBanner.setPages(bannerBeans, new MZHolderCreator<BannerViewHolder>() {
                            @Override
                            public BannerViewHolder createViewHolder() {
                                return new BannerViewHolder();
                            }
                        });
                    } else {
                        // Reached when the reply is ok but holds no banners.
                        ivHomeBannerDefault.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Reached when the reply is not ok.
                    ivHomeBannerDefault.setVisibility(View.VISIBLE);
                }
            }
        });
        // Builds the list adapter first, then starts loading both category groups, then sets up
        // the hot-search tags.
        setViewAdapter();
        initTypeFillters();
        initTopSearchTags();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the carousel's automatic paging while the fragment is not in the foreground.
        if (homeBanner != null) {
            homeBanner.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts paging on return. It also runs before any banners are set, while the carousel
        // is still hidden.
        if (homeBanner != null) {
            homeBanner.start();
        }
    }

    /**
     * Created in setViewAdapter. getData's callbacks replace its data on a refresh and append to
     * it on a load-more.
     */
    private ShopHomeRecommendAdapter adapter;

    /**
     * @description 封装编写适配器
     */
    private void setViewAdapter() {
        //与自定义的Adapter绑定
        adapter = new ShopHomeRecommendAdapter(null);
        // Binding gives the adapter the RecyclerView that it uses for the empty view and the
        // load-more footer.
        adapter.bindToRecyclerView(recyclerView);
        //设置为LinearLayoutManager布局
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // This view shows whenever the adapter holds no data, for example after a failed refresh
        // calls setNewData(null).
        adapter.setEmptyView(ViewCommonFill.getInstance().getEmptyView(mContext, "【程序猿哥哥真在加紧上传中，敬请期待！】"));
        adapter.setEnableLoadMore(true);
        // When the user scrolls to the end, the adapter calls onLoadMoreRequested, which asks for
        // the next page.
        adapter.setOnLoadMoreListener(this, recyclerView);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // voucherTrade picks the detail screen by the currently selected tab, not by any
                // field of the item.
                ShopHomeRecommend shopHomeRecommend = (ShopHomeRecommend) adapter.getItem(position);
                LogUtil.d("ShopFragment", shopHomeRecommend.getTitle());
                voucherTrade(shopHomeRecommend);
            }
        });
        // 券购买/兑换
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ShopHomeRecommend homeRecommend = (ShopHomeRecommend) adapter.getItem(position);
                // The exchange button passes the seller id, item id, htype as a string, and type.
                // The buy button acts only when the item carries a voucher bean, and only tab 2
                // items get one in getData.
                switch (view.getId()) {
                    case R.id.tv_dui_fan:
                        LogUtil.d("ShopFragment", homeRecommend.getTitle() + "==兑换");
                        pageJumpUtil.jumpToCreateOrderByGold(mContext, homeRecommend.getSellerId(), homeRecommend.getId(), homeRecommend.getHtype() + "", homeRecommend.getType());
                        break;
                    case R.id.btn_quan_bottom_buy:
                        if (homeRecommend.getMyVoucherBean() != null) {
                            pageJumpUtil.jumpToCreateOrderByMoney(mContext, homeRecommend.getMyVoucherBean());
                        }
                        break;
                }
                // Returns false for every child id; the return value is not used elsewhere in this
                // class.
                return false;
            }
        });
    }

    private void voucherTrade(ShopHomeRecommend shopHomeRecommend){
        // Tab 0 and tab 1 items open the product page; items from any other tab open the trade
        // page.
        int position = slideTabLayout.getSelectedTabPosition();
        //美食 娱乐
        if (position == 0 || position == 1) {
            pageJumpUtil.jumpToProductDetail(mContext, shopHomeRecommend);
        }else{
            pageJumpUtil.jumpToProductDetailTrade(mContext, shopHomeRecommend);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After this, bound fields are null and the null checks in the banner callback and onPause
        // return early. The receiver is unregistered next.
        unbinder.unbind();
        // 注销广播
        mContext.unregisterReceiver(mReceiver);
    }

    /**
     * The rb_discount case does nothing here, because its sort change is handled by
     * onCheckedChanged. The tv_top_01 to tv_top_07 cases are category shortcuts.
     */
    @OnClick({R.id.iv_add, R.id.rb_all, R.id.tvSearchInput, R.id.rb_discount,
            R.id.tv_user_address, R.id.tv_top_01, R.id.tv_top_02, R.id.tv_top_03,
            R.id.tv_top_04, R.id.tv_top_05, R.id.tv_top_06, R.id.tv_top_07})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rb_all:// 遍历所有的种类
                fillterType();
                break;
            case R.id.tvSearchInput:
            case R.id.iv_add:  // 搜索
                // The search field and the plus icon open the same search screen, carrying the
                // location and the current brand.
                gotoActivityWithBaiduAndBrand(SearchByWordActivity.class);
                break;
            case R.id.rb_discount:
                break;
            case R.id.tv_user_address: // 切换城市
                Intent intent = new Intent(mContext, CityListSelectActivity.class);
                // Request code 50 must match the check in onActivityResult, or the chosen city is
                // never shown.
                startActivityForResult(intent, 50);
                break;
            case R.id.tv_top_01:  // 美食
                // Both merchant-list shortcuts pass the current brand and the location; they
                // differ only in the last argument, 1 or 2.
                pageJumpUtil.jumpToMerchantList(mContext, bdLocation, brand, 1);
                break;
            case R.id.tv_top_02:  // 娱乐
                pageJumpUtil.jumpToMerchantList(mContext, bdLocation, brand, 2);
                break;
            case R.id.tv_top_03:  // 商品
                gotoActivityWithBaiduAndBrand(QuanGoodsListActivity.class);
                break;
            case R.id.tv_top_04:  // 券
                gotoActivityWithBaiduAndBrand(QuanVoucherListActivity.class);
                break;
            case R.id.tv_top_05:  // 券买卖
                gotoActivityWithBaiduAndBrand(VoucherTradeListActivity.class);
                break;
            case R.id.tv_top_06:  // 攻略
                // The guide list receives only the location, never the brand.
                startActivity(new Intent(mContext, CarGuideListActivity.class).putExtra("bdLocation",bdLocation));
                break;
            case R.id.tv_top_07:  // 抢购
                gotoActivityWithBaiduAndBrand(QuanRushListActivity.class);
                break;
        }
    }

    /**
     * @description 遍历所有的种类
     */
    private void fillterType() {
        // Tab 0 uses the food groups and tab 1 the recreation groups. Tab 2 gets a new list with
        // the food groups followed by the recreation groups, so the stored lists are not changed.
        List<Type> mTypes;
        if (slideTabLayout.getSelectedTabPosition() == 0) {
            mTypes = mTypesFood;
        } else if (slideTabLayout.getSelectedTabPosition() == 1) {
            mTypes = mTypesRecreation;
        } else {
            mTypes = new ArrayList<>();
            mTypes.addAll(mTypesFood);
            mTypes.addAll(mTypesRecreation);
        }
        // While both category requests are pending, or after they have failed, the chosen list is
        // empty and tapping does nothing.
        if (mTypes.size() <= 0) {
            return;
        }
        typePopupWindow = new TypePopupWindow(mContext, mTypes, new TypePopupWindow.TypePopLister() {
            @Override
            public void reback(TypeCate cate) {
                // Either of the two literal "all" titles clears the filter; any other title
                // becomes the brand. The label then shows the default text or the brand, and page
                // 1 of the current tab is reloaded.
                brand = cate.getTitle().equals("全部推荐") || cate.getTitle().equals("推荐") ? "" : cate.getTitle();
                rbAll.setText(TextUtils.isEmpty(brand) ? "全部推荐" : brand);
                getData(true, slideTabLayout.getSelectedTabPosition(), brand);
            }
        });
        // The popup drops down below showPopWindow.
        typePopupWindow.showAsDropDown(showPopWindow);
    }

    /**
     * @description 遍历打折
     */
    private void filterDiscountType() {
        // Builds nine choices titled "1折" to "9折" with ids "1" to "9". The selection callback is
        // empty, and the popup is anchored below rbDistance.
        List<TypeCate> typeCates = new ArrayList<>();
        for (int i = 0; i < 9; i++) {
            TypeCate typeCate = new TypeCate();
            typeCate.setTitle((i + 1) + "折");
            typeCate.setId((i + 1) + "");
            typeCates.add(typeCate);
        }
        SelectListPopupWindow selectDistancePopupWindow = new SelectListPopupWindow(mContext, typeCates, new SelectListPopupWindow.OnTypeSelectLister() {
            @Override
            public void clickItem(TypeCate typeCate) {

            }
        });
        selectDistancePopupWindow.showAsDropDown(rbDistance);
    }

    // 跳转并带有brand
    <T extends Activity> void gotoActivityWithBaiduAndBrand(Class<T> target) {
        // The location extra is always put, even when it is null. The brand extra is added only
        // when a filter is set, so the target sees no "brand" key when there is no filter.
        Intent searchIntent = new Intent(mContext, target);
        searchIntent.putExtra("bdLocation", bdLocation);
        if (!TextUtils.isEmpty(brand)) {
            searchIntent.putExtra("brand", brand);
        }
        startActivity(searchIntent);
    }

    // 排序方式切换
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Changing the sort order keeps the brand filter that rbAll shows and reloads from page 1.
        switch (checkedId) {
            // Per the field comment: distance maps to 2, discount to 1 and sales to 3. That value
            // is sent as "status" in getData.
            case R.id.rb_distance:
                mStatus = 2;
                break;
            case R.id.rb_discount:
                mStatus = 1;
                break;
            case R.id.rb_sales:
                mStatus = 3;
                break;
        }
        // An id outside the three cases keeps the previous mStatus but still reloads page 1.
        getData(true, slideTabLayout.getSelectedTabPosition(), brand);
    }

    /**
     * Only an OK result for request code 50 is handled. A missing intent, bundle or city ends the
     * method silently.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 50) {
                if (data == null) {
                    return;
                }
                Bundle bundle = data.getExtras();
                if (bundle == null) {
                    return;
                }
                CityInfoBean cityInfo = bundle.getParcelable("cityinfo");
                if (cityInfo == null) return;
                // Only the address label changes; the location and the list are left as they are.
                tvUserAddress.setText(cityInfo.getName());
            }
        }
    }

    /**
     * Each list starts empty and is later replaced by the list from the network or from the cached
     * JSON, which is why fillterType sees nothing until a load finishes.
     */
    private List<Type> mTypesFood = new ArrayList<>();
    private List<Type> mTypesRecreation = new ArrayList<>();
    /**
     * Collects the sub-categories of both groups in the order the loads complete. Each load
     * appends to it without clearing.
     */
    private List<TypeCate> mCates = new ArrayList<>();

    private void initTypeFillters() {
        initFoodTypeFillter();
        initRecreationTypeFillter();
    }

    // 美食
    private void initFoodTypeFillter() {
        // Utility.e1TitleTypes caches the food groups as JSON across fragments. While it is empty
        // the groups are fetched; otherwise they are parsed from the cache with no request.
        if (TextUtils.isEmpty(Utility.e1TitleTypes)) {
            RequestParams requestParams = new RequestParams();
            requestParams.put("type", "0");
            SpiderAsyncHttpClient.post("/e1/e1C/getType", requestParams, new TextHttpResponseHandler() {
                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, String responseString) {
                    Response response = new Response(responseString);
                    if (response.okData()) {
                        // A successful reply replaces the list and caches its serialized form, so
                        // later calls skip the network.
                        mTypesFood = response.getResponseArray(Type.class);
                        Utility.e1TitleTypes = JSON.toJSONString(mTypesFood);
                        for (Type type : mTypesFood) {
                            List<TypeCate> typeCates = type.getCates();
                            if (typeCates != null) {
                                mCates.addAll(typeCates);
                            }
                        }
                    }
                }

                @Override
                public void onStart() {

                }

                @Override
                public void onFinish() {
                }
            });
        } else {
            // Parses the cached JSON back into Type objects, the same shape the network path
            // produced.
            mTypesFood = JSON.parseArray(Utility.e1TitleTypes, com.telnonor.spider.channel_k_quan.entity.Type.class);
            for (Type type : mTypesFood) {
                List<TypeCate> typeCates = type.getCates();
                if (typeCates != null) {
                    mCates.addAll(typeCates);
                }
            }
        }
    }

    // 娱乐
    private void initRecreationTypeFillter() {
        // Same flow as the food groups, but uses Utility.f1TitleTypes and the f1 endpoint.
        if (TextUtils.isEmpty(Utility.f1TitleTypes)) {
            RequestParams requestParams = new RequestParams();
            requestParams.put("type", "0");
            SpiderAsyncHttpClient.post("/f1/f1C/getType", requestParams, new TextHttpResponseHandler() {
                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, String responseString) {
                    Response response = new Response(responseString);
                    if (response.okData()) {
                        // A successful reply replaces the recreation list and fills the shared
                        // cache.
                        mTypesRecreation = response.getResponseArray(Type.class);
                        Utility.f1TitleTypes = JSON.toJSONString(mTypesRecreation);
                        for (Type type : mTypesRecreation) {
                            List<TypeCate> typeCates = type.getCates();
                            if (typeCates != null) {
                                mCates.addAll(typeCates);
                            }
                        }
                    }
                }

                @Override
                public void onStart() {
                }

                @Override
                public void onFinish() {

                }
            });
        } else {
            // Restores the recreation groups from the cache and collects their sub-categories.
            mTypesRecreation = JSON.parseArray(Utility.f1TitleTypes, com.telnonor.spider.channel_k_quan.entity.Type.class);
            for (Type type : mTypesRecreation) {
                List<TypeCate> typeCates = type.getCates();
                if (typeCates != null) {
                    mCates.addAll(typeCates);
                }
            }
        }
    }

    /**
     * One-based page sent as "page". getData resets it to 1 on every refresh.
     */
    private int mCurrentPage = 1;

    @Override
    public void onLoadMoreRequested() {
        // The page counter is bumped before the request and rolled back if it fails; a
        // refresh or tab change resets it to 1.
        ++mCurrentPage;
        // Passing false makes getData append the reply instead of replacing the list.
        getData(false, slideTabLayout.getSelectedTabPosition(), brand);
    }

    /**
     * @description 初始化热门搜索
     */
    private void initTopSearchTags() {
        // Three local tags are shown until getTopSearchTags gets a successful reply.
        con = new ArrayList<>();
        topSearchs = new ArrayList<>();
        topSearchs.add(new TopSearch("火锅", "1"));
        topSearchs.add(new TopSearch("干锅", "1"));
        topSearchs.add(new TopSearch("鱼", "1"));
        for (TopSearch topSearch : topSearchs) {
            con.add(topSearch.getTitle());
        }
        flowLayout.setAdapter(new TagAdapter<String>(con) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                // Inflated with flowLayout as the parent only to get layout parameters; the tag
                // layout itself adds the view.
                TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.tv_sbd_top_search, flowLayout, false);
                tv.setText(s);
                return tv;
            }
        });
        // The position indexes topSearchs, which stays aligned with con. Returning true marks the
        // tag click as handled.
        flowLayout.setOnTagClickListener((view, position, p) -> {
            // Tapping a hot tag opens search with it as the brand; brand then goes back to the
            // list filter.
            String listBrand = brand;
            brand = topSearchs.get(position).getTitle();
            gotoActivityWithBaiduAndBrand(SearchByWordActivity.class);
            brand = listBrand;
            return true;
        });
        // Asks the server for the real tag list right after the seed is shown.
        getTopSearchTags();
    }

    /**
     * @description 获取热点推荐
     */
    private void getTopSearchTags() {
        RequestParams requestParams = new RequestParams();
        // The request carries only the user id.
        requestParams.put("uid", ResearchCommon.getUserId(mContext));
        SpiderAsyncHttpClient.post("/e1/E1D/topSearch", requestParams, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Response response = new Response(responseString);
                LogUtil.i("getTopSearchTags:" + responseString);
                if (response.okData()) {
                    // An ok reply replaces the seed entirely, so an empty server list leaves no
                    // tags.
                    topSearchs.clear();
                    topSearchs.addAll(response.getResponseArray(TopSearch.class));
                    con.clear();
                    // 更换标签
                    for (TopSearch topSearch : topSearchs) {
                        con.add(topSearch.getTitle());
                    }
                    // Notifying redraws the tags from con, which now holds the server titles.
                    flowLayout.getAdapter().notifyDataChanged();
                }
            }
        });
    }

    /**
     * @param isRefresh 是否刷新
     * @param type      列表类型，2 为券买卖
     * @param title     筛选标题
     */
    private void getData(boolean isRefresh, int type, String title) {
        // A refresh starts from page 1. A load-more keeps the page that onLoadMoreRequested
        // already advanced.
        if (isRefresh) {
            mCurrentPage = 1;
        }
        RequestParams requestParams = new RequestParams();
        String url;
        requestParams.put("uid", ResearchCommon.getUserId(mContext));
        requestParams.put("title", title);
        // Coordinates are sent only once a GPS broadcast has been received.
        if (bdLocation != null) {
            requestParams.put("lat", bdLocation.getLatitude());
            requestParams.put("lng", bdLocation.getLongitude());
        }
        requestParams.put("status", mStatus);
        requestParams.put("page", mCurrentPage);
        // Page size of 10; the threshold in onSuccess uses the same number to decide whether more
        // pages exist.
        requestParams.put("num", 10);
        requestParams.put("near", 2);
        // The url depends on the tab selected now: tab 1 uses the f1 endpoint, tab 2 uses the
        // voucher list with canBuy set to 1, and tab 0 uses the e1 endpoint.
        if (slideTabLayout.getSelectedTabPosition() == 1) {
            url = "/f1/f1D/foodRecommend";
        } else if (slideTabLayout.getSelectedTabPosition() == 2){
            // 礼券
            url = "/Communal/Order/getUserVoucherList";
            requestParams.put("canBuy", 1);
        } else {
            url = "/e1/E1D/foodRecommend";
        }
        LogUtil.i("url:" + url + "--------params" + requestParams.toString());
        SpiderAsyncHttpClient.post(url, requestParams, new TextHttpResponseHandler() {

            // Delegates to the handler's byte-array path, which decodes the body and calls the
            // String onSuccess below.
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] binaryData) {
                super.onSuccess(statusCode, headers, binaryData);
            }

            @Override
            public void onStart() {
                super.onStart();
                // A progress dialog covers every list request. onFinish dismisses it after both
                // success and failure.
                showProgressDialog();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dismissProgressDialog();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // On failure a refresh clears the list, and a load-more gives its page back and is
                // marked failed so the user can ask for it again.
                if (isRefresh) {
                    adapter.setNewData(null);
                } else {
                    --mCurrentPage;
                    adapter.loadMoreFail();
                }
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                ResponseList responseList = new ResponseList(responseString);
                if (responseList.okData()) {
                    List<ShopHomeRecommend> homeRecommends = null;
                    // The type parameter decides how the body is parsed. Tab 2 replies are voucher
                    // beans, each wrapped in an item of type 2; other replies are parsed directly
                    // and tagged with their tab position.
                    if (type == 2) {
                        // 礼券
                        List<MyVoucherBean> myVoucherBeans = responseList.getResponseArray(MyVoucherBean.class);
                        homeRecommends = new ArrayList<>();
                        for (MyVoucherBean myVoucherBean : myVoucherBeans) {
                            ShopHomeRecommend shopHomeRecommend = new ShopHomeRecommend();
                            shopHomeRecommend.setItemType(2);
                            shopHomeRecommend.setMyVoucherBean(myVoucherBean);
                            homeRecommends.add(shopHomeRecommend);
                        }
                    } else {
                        homeRecommends = responseList.getResponseArray(ShopHomeRecommend.class);
                        for (ShopHomeRecommend homeRecommend : homeRecommends) {
                            homeRecommend.setItemType(type);
                        }
                    }
                    // A refresh replaces the list, showing the empty view if the reply is empty; a
                    // load-more appends to it.
                    if (isRefresh) {
                        adapter.setNewData(homeRecommends);
                    } else {
                        adapter.addData(homeRecommends);
                    }
                    // A full page keeps load-more enabled, and a short page ends it. For example,
                    // 23 results arrive as pages of 10, 10 and 3, and the third page ends paging.
                    if (homeRecommends.size() >= 10) {
                        adapter.loadMoreComplete();
                    } else {
                        adapter.loadMoreEnd();
                    }
                } else {
                    // A non-ok refresh empties the list so the empty view shows.
                    if (isRefresh) {
                        adapter.setNewData(null);
                    }
                }
            }
        });
    }

    // tablayout 美食 娱乐 券买卖
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // A tab switch resets the page and clears the filter and its label. It then reloads page
        // 1, keeping the current sort order.
        mCurrentPage = 1;
        brand = "";
        rbAll.setText(TextUtils.isEmpty(brand) ? "全部推荐" : brand);
        getData(true, tab.getPosition(), brand);

    }

    /**
     * Nothing happens when a tab loses selection.
     */
    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    /**
     * Tapping the tab that is already selected does not reload the list.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    /**
     * 轮播适配器
     */
    public class BannerViewHolder implements MZViewHolder<HomeBannerBean> {
        /**
         * Set in createView and then read by onBind for the same page.
         */
        private ImageView mImageView;

        @Override
        public View createView(Context context) {
            // 返回页面布局
            View view = LayoutInflater.from(context).inflate(R.layout.item_home_banner, null);
            // Keeps the image view that onBind loads the banner into.
            mImageView = (ImageView) view.findViewById(R.id.ivHomeBanner);
            return view;
        }

        @Override
        public void onBind(Context context, int position, HomeBannerBean data) {
            // 数据绑定
            if (data != null) {
                // Loads the banner image with the shared default options. A null bean skips
                // loading and leaves the view as it was.
                Glide.with(mContext)
                        .load(data.getImageUrl())
                        .apply(SpiderApplication.optionsNormal)
                        .into(mImageView);
            }
        }
    }
}
