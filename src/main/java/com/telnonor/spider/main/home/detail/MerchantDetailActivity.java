/*
 * Shows one merchant's detail page. initView reads the shop id from the launching Intent and calls
 * getData, which fetches the merchant through HomeApi. On success it fills the banner, name,
 * address, spend, opening status and hours, rating, introduction, two coupon lists, comments and a
 * row of comment filter tags. Choosing a tag calls getDataList, which re-queries comments and
 * replaces the comment adapter's list. Tabs scroll the page to sections, and clicks cover back,
 * navigation, calling, sharing, favouriting (which reloads the whole detail) and writing a
 * comment, whose OK result refreshes the newest comments.
 */
package com.telnonor.spider.main.home.detail;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.Jzvd;

import com.amap.api.maps.model.LatLng;
import com.frame.app.AppStart;
import com.frame.base.BaseActivity;
import com.frame.base.BaseModelImpl;
import com.frame.base.MvpListener;
import com.google.android.material.tabs.TabLayout;
import com.telnonor.spider.ApplicationStart;
import com.telnonor.spider.R;
import com.telnonor.spider.common.OnCallBackListener;
import com.telnonor.spider.common.PageJumpUtil;
import com.telnonor.spider.common.ShareUtils;
import com.telnonor.spider.common.map.NavigationUtil;
import com.telnonor.spider.common.net.OnLoadDataListener;
import com.telnonor.spider.common.widget.MyListView;
import com.telnonor.spider.main.ComApi;
import com.telnonor.spider.main.ComViewFill;
import com.telnonor.spider.main.home.HomeApi;
import com.telnonor.spider.main.home.bean.CommentContent;
import com.telnonor.spider.main.home.bean.DetailVoucherBean;
import com.telnonor.spider.main.home.bean.DictDataVo;
import com.telnonor.spider.main.home.bean.MerchantDetailBean;
import com.zhouwei.mzbanner.MZBannerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

/**
 * Views are bound by ButterKnife from the layout returned by getLayoutId; merchantDetailBean is
 * the shared state that the click handlers read, and it stays null until the first successful
 * load.
 */
public class MerchantDetailActivity extends BaseActivity {
    /**
     * Intent extra key holding the merchant id; initView reads it and it is sent with every detail
     * and comment request.
     */
    public static final String SHOP_ID = "SHOP_ID";
    public static final String SHOP_TYPE_KEY = "SHOP_TYPE_KEY";
    public static final String SHOP_TYPE_NAME = "SHOP_TYPE_NAME";

    @BindView(R.id.merchantDetailBanner)
    MZBannerView merchantDetailBanner;//轮播图
    @BindView(R.id.tvMerchantDetailShopName)
    TextView tvMerchantDetailShopName;//商家名称
    @BindView(R.id.tvMerchantDetailShopAddress)
    TextView tvMerchantDetailShopAddress;//商家地址
    @BindView(R.id.ivMerchantDetailMap)
    ImageView ivMerchantDetailMap;//跳转地址
    @BindView(R.id.rbMerchantDetailShopScore)
    RatingBar rbMerchantDetailShopScore;//商家评分ratingBar
    @BindView(R.id.tvMerchantDetailShopScore)
    TextView tvMerchantDetailShopScore;//商家评分
    @BindView(R.id.tlMerchantDetailTab)
    TabLayout tlMerchantDetailTab;//分类tab
    @BindView(R.id.lvMerchantDetailPackage)
    MyListView lvMerchantDetailPackage;//团购
    @BindView(R.id.lvMerchantDetailVoucher)
    MyListView lvMerchantDetailVoucher;//优惠券
    @BindView(R.id.llMerchantDetailIntroduce)
    LinearLayout llMerchantDetailIntroduce;//商家介绍
    @BindView(R.id.llMerchantDetail)
    LinearLayout llMerchantDetail;//商家详情
    @BindView(R.id.llMerchantCommentList)
    LinearLayout llMerchantCommentList;//商家评论列表
    @BindView(R.id.lvMerchantDetailComment)
    MyListView lvMerchantDetailComment;//商家评论列表
    @BindView(R.id.nsvMerchantDetail)
    NestedScrollView nsvMerchantDetail;//滚动主体
    @BindView(R.id.llCommentConfigTag)
    LinearLayout llCommentConfigTag;//评论标签组
    @BindView(R.id.tvMerchantConsume)
    TextView tvMerchantConsume;//人均消费
    @BindView(R.id.tvMerchantOpenStatus)
    TextView tvMerchantOpenStatus;//营业状态
    @BindView(R.id.tvMerchantOpenTime)
    TextView tvMerchantOpenTime;//营业时间
    @BindView(R.id.ivCollect)
    ImageView ivCollect;//收藏
    @BindView(R.id.tvTopImageCount)
    TextView tvTopImageCount;

    /**
     * Position of the last tab chosen; 0, the starting value, matches no scroll branch, so that
     * tab leaves the scroll position unchanged.
     */
    private int tabSelectIndex = 0;
    /**
     * Page number handed to getListMap together with a page size of 10 for each comment query.
     */
    private int mCurrentPage = 1;
    /**
     * Replaced in initView by the Intent extra, which is null when the launcher did not supply
     * SHOP_ID.
     */
    private String shopId = "";
    private MerchantDetailBean merchantDetailBean;
    /**
     * Created once in initView and shared by getData and getDataList, so both the initial comments
     * and every filtered query land in the same list view.
     */
    private DetailCommentAdapter detailCommentAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_merchant_detail_preview;
    }

    @Override
    protected void initView() {
        shopId = getIntent().getStringExtra(SHOP_ID);
        //切换tab
        ComViewFill.getInstance().initSwitchTab(tlMerchantDetailTab, R.array.merchant_detail_tab, new ComViewFill.OnSelectedTabListener() {
            @Override
            public void selectedIndex(int position) {
                tabSelectIndex = position;
                if (tabSelectIndex == 1) {
                    //团购与优惠券
                    nsvMerchantDetail.smoothScrollTo(0, (int) lvMerchantDetailVoucher.getY());
                } else if (tabSelectIndex == 2) {
                    //商家简介
                    nsvMerchantDetail.smoothScrollTo(0, (int) llMerchantDetailIntroduce.getY());
                } else if (tabSelectIndex == 3) {
                    //评论
                    nsvMerchantDetail.smoothScrollTo(0, (int) llMerchantCommentList.getY());
                }
            }
        });

        nsvMerchantDetail.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
            }
        });

        // The adapter is attached before getData runs, so onSuccess only needs to swap its list
        // and notify.
        detailCommentAdapter = new DetailCommentAdapter(mContext);
        lvMerchantDetailComment.setAdapter(detailCommentAdapter);

        getData();
    }

    /**
     * Shows the loading state, builds the Retrofit call for version "v1" and this shop id, and
     * hands it to createDataReturn; both callbacks hide the loading state. Runs on start and again
     * after a favourite toggle, rebuilding every section from the new result.
     */
    private void getData() {
        showLoading();
        HomeApi homeApi = AppStart.getRetrofit().create(HomeApi.class);
        BaseModelImpl baseModel = new BaseModelImpl();
        Call getHomeCall = homeApi.getMerchantDetail("v1", shopId);
        baseModel.createDataReturn(new MvpListener<MerchantDetailBean>() {

            @Override
            public void onSuccess(MerchantDetailBean result) {
                hideLoading();
                // A null result leaves whatever the views showed before untouched.
                if (result != null) {
                    merchantDetailBean = result;
                    //轮播图
                    ComViewFill.getInstance().initDetailBanner(merchantDetailBanner, tvTopImageCount, merchantDetailBean.getBusinessImg(), result.getVideo());
                    //标题
                    tvMerchantDetailShopName.setText(result.getShopName());
                    //地址
                    tvMerchantDetailShopAddress.setText(result.getAddress());
                    //消费
                    tvMerchantConsume.setText("人均消费：" + result.getConsume() + "元");
                    //营业状态
                    String workStatus = "";
                    // Status codes map as 1 to open, 2 to paused, and any other value, 0 included,
                    // to closed.
                    if (result.getWorkStatus() == 1) {
                        workStatus = "营业中";
                    } else if (result.getWorkStatus() == 2) {
                        workStatus = "暂停营业";
                    } else {
                        workStatus = "已关门";
                    }
                    tvMerchantOpenStatus.setText(workStatus);
                    //营业时间
                    if (!TextUtils.isEmpty(result.getWorkTime())) {
                        String times = result.getWorkTime();
                        // Longest run of weekdays is tested first because each shorter run is a
                        // prefix of the longer ones; testing "周一周二周三周四" first would turn a full
                        // week into "周一到周四周五周六周日". Only the first match is replaced, e.g.
                        // "周一周二周三周四周五 10:00-22:00" becomes "周一到周五 10:00-22:00".
                        if (times.contains("周一周二周三周四周五周六周日")) {
                            times = times.replace("周一周二周三周四周五周六周日", "周一到周日");
                        } else if (times.contains("周一周二周三周四周五周六")) {
                            times = times.replace("周一周二周三周四周五周六", "周一到周六");
                        } else if (times.contains("周一周二周三周四周五")) {
                            times = times.replace("周一周二周三周四周五", "周一到周五");
                        } else if (times.contains("周一周二周三周四")) {
                            times = times.replace("周一周二周三周四", "周一到周四");
                        }
                        tvMerchantOpenTime.setText("" + times);
                    }
                    //收藏状态
                    if (merchantDetailBean.getIsCollect() == 0) {
                        ivCollect.setImageResource(R.mipmap.merchant_detail_collect);
                    } else {
                        ivCollect.setImageResource(R.mipmap.merchant_detail_collect1);
                    }

                    //评分
                    ComViewFill.getInstance().initRatingScore(rbMerchantDetailShopScore, tvMerchantDetailShopScore, result.getScore());
                    //商家详情
                    ComViewFill.getInstance().initDetailJson(mContext, llMerchantDetail, result.getIntroduce());

                    //团购优惠券
                    if (result.getPackageCouponList() != null) {
                        // A new adapter per load means a reload replaces the list instead of
                        // adding to it.
                        MerchantVoucherAdapter merchantVoucherAdapter = new MerchantVoucherAdapter(mContext);
                        merchantVoucherAdapter.setList(result.getPackageCouponList());
                        lvMerchantDetailPackage.setAdapter(merchantVoucherAdapter);
                        lvMerchantDetailPackage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                // Looks up the clicked row by position in the same list the
                                // adapter was given, so row i and item i always match.
                                DetailVoucherBean item = result.getPackageCouponList().get(i);
                                PageJumpUtil.getInstance().jumpToProductDetail(mContext, item.getId());
                            }
                        });
                    }

                    if (result.getGoldCouponList() != null) {
                        MerchantVoucherAdapter merchantVoucherAdapter = new MerchantVoucherAdapter(mContext);
                        merchantVoucherAdapter.setList(result.getGoldCouponList());
                        lvMerchantDetailVoucher.setAdapter(merchantVoucherAdapter);
                        lvMerchantDetailVoucher.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                DetailVoucherBean item = result.getGoldCouponList().get(i);
                                PageJumpUtil.getInstance().jumpToProductDetail(mContext, item.getId());
                            }
                        });
                    }

                    if (!TextUtils.isEmpty(result.getVideo())) {

                    }

                    if (result.getCommentVOList() != null) {
                        // notifyDataSetChanged is needed because this adapter is already attached
                        // to the list view.
                        detailCommentAdapter.setList(result.getCommentVOList());
                        detailCommentAdapter.notifyDataSetChanged();
                    }

                    // Filter tags are built as three fixed entries with query keys "1" (photo
                    // reviews), "2" (low scores) and "3" (newest, preselected and showing no
                    // count), followed by any label counts from the server.
                    List<DictDataVo> list = new ArrayList<>();

                    DictDataVo dictDataVo0 = new DictDataVo();
                    dictDataVo0.setQueryKey("1");
                    dictDataVo0.setDictName("晒图评价");
                    dictDataVo0.setDictValue(result.getBlueprintCount());
                    list.add(dictDataVo0);

                    DictDataVo dictDataVo01 = new DictDataVo();
                    dictDataVo01.setQueryKey("2");
                    dictDataVo01.setDictName("低分评价");
                    dictDataVo01.setDictValue(result.getLowScoreCount());
                    list.add(dictDataVo01);

                    DictDataVo dictDataVo1 = new DictDataVo();
                    dictDataVo1.setQueryKey("3");
                    dictDataVo1.setSelected(true);
                    dictDataVo1.setDictName("最新评价");
                    dictDataVo1.setDictValue("");
                    list.add(dictDataVo1);

                    if (result.getCommentLabelCount() != null) list.addAll(result.getCommentLabelCount());

                    //评论tag组
                    ComViewFill.getInstance().initCommentTagMenu(mContext, llCommentConfigTag, list, new OnCallBackListener<DictDataVo>() {
                        @Override
                        public void onCallBack(DictDataVo item) {
                            // Fixed tags carry a query key and are sent as is; a tag without one
                            // is sent by its id with query key "4". For example tapping "低分评价"
                            // calls getDataList("", "2").
                            if (!TextUtils.isEmpty(item.getQueryKey())) {
                                getDataList("", item.getQueryKey());
                            } else {
                                getDataList(item.getId(), "4");
                            }
                        }
                    });

                }
            }

            @Override
            public void onError(String message) {
                hideLoading();
                showError(message);
            }

        }, getHomeCall);
    }


    @Override
    public void onBackPressed() {
        // When the video player consumes the back press, for example to leave full screen, the
        // activity stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Stops any playing video whenever the page leaves the foreground.
        Jzvd.releaseAllVideos();
    }


    /**
     * Builds the paging map from getListMap(mCurrentPage, 10), adds queryId, the optional dictId
     * and shopId, and sends it as a "v1" comment list request; results replace the comment
     * adapter's list rather than adding to it.
     */
    private void getDataList(String dictId, String queryKey) {
        showLoading();
        HomeApi homeApi = AppStart.getRetrofit().create(HomeApi.class);
        BaseModelImpl baseModel = new BaseModelImpl();
        Map<String, Object> map = baseModel.getListMap(mCurrentPage, 10);
        map.put("queryId", queryKey);
        // dictId is added only for label tags; fixed tags pass "" and omit it.
        if (!TextUtils.isEmpty(dictId)) map.put("dictId", dictId);
        map.put("shopId", shopId);
        Call getMerchantCommentCall = homeApi.listComment("v1", map);
        baseModel.createListDataReturn(new MvpListener<List<CommentContent>>() {
            @Override
            public void onSuccess(final List<CommentContent> result) {
                hideLoading();
                if (result != null) {
                    // A null result keeps the previously shown comments.
                    detailCommentAdapter.setList(result);
                }
                if (detailCommentAdapter.getList().size() > 0) {

                } else {

                }
            }

            @Override
            public void onError(String message) {
                hideLoading();
                showError(message);
            }
        }, getMerchantCommentCall);
    }

    /**
     * One ButterKnife handler for all header and info-row buttons; each branch that needs merchant
     * data returns early while merchantDetailBean is still null.
     */
    @OnClick({R.id.ivTitleBack, R.id.ivMerchantDetailMap, R.id.tvMerchantDetailShopAddress, R.id.ivCollect, R.id.ivMerchantDetailPhone, R.id.ivShare, R.id.tvMerchantDetailShopComment})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivTitleBack:
                mContext.finish();
                break;
            case R.id.ivMerchantDetailMap://地址
            case R.id.tvMerchantDetailShopAddress://地址
                // Route planning needs the app-wide current location as its first point, so
                // nothing happens until a location fix exists.
                if (ApplicationStart.currentLocation == null) {
                    showToastE("请先确定定位相关权限正常开起!");
                    return;
                }
                // Coordinates are checked for presence before parsing, since the merchant's
                // latitude and longitude arrive as strings.
                if (merchantDetailBean == null || TextUtils.isEmpty(merchantDetailBean.getLat()) || TextUtils.isEmpty(merchantDetailBean.getLng())) {
                    showToastE("该商家地址不完善，请联系商家!");
                    return;
                }
                // Merchant coordinates are passed to NavigationUtil after the current location.
                LatLng startPoint = new LatLng(Double.parseDouble(merchantDetailBean.getLat()), Double.parseDouble(merchantDetailBean.getLng()));
                new NavigationUtil(mContext, ApplicationStart.currentLocation, startPoint).start();
                break;
            case R.id.ivMerchantDetailPhone:
                if (merchantDetailBean == null) return;
                PageJumpUtil.getInstance().callPhone(mContext, merchantDetailBean.getSalePhone());
                break;
            case R.id.ivShare:
                ShareUtils.getInstance().goShare(mContext, "");
                break;
            case R.id.ivCollect:
                if (merchantDetailBean == null) return;
                // Sends the merchant id, type 1 and the current collect flag; on success the whole
                // detail is reloaded so the icon and isCollect reflect the server state.
                ComApi.getInstance().collectChange(mContext, merchantDetailBean.getId(), 1, merchantDetailBean.getIsCollect(), new OnLoadDataListener<Boolean>() {
                    @Override
                    public void onLoadSuccess(Boolean result) {
                        getData();
                    }

                    @Override
                    public void onLoadFailed(String msg) {

                    }
                });
                break;
            case R.id.tvMerchantDetailShopComment:
                if (merchantDetailBean == null) return;
                // Request code 77 ties the comment editor's result back to onActivityResult.
                PageJumpUtil.getInstance().jumpToSendComment(mContext, merchantDetailBean.getId(), "", merchantDetailBean.getShopTypeKey(), 77);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After a comment is sent, reloads the list with query key "3", the newest-comments
        // filter, so the new comment can appear.
        if (resultCode == Activity.RESULT_OK && requestCode == 77) {
            //评价结果
            getDataList("", "3");
        }
    }
}
