/*
 * Lists sellers near the user and lets them narrow the list by a type tag, a sort option or typed
 * text. onCreate takes a starting location and search text from the intent, sets up the seller
 * list and a hidden filter panel, then starts Baidu location. Each accepted fix stores the
 * position and reloads the list through getData, which then chains getType and getRank to rebuild
 * the data of the two filter panels. Tapping ll_01 or ll_02 fills the panel with that data, and a
 * tag tap comes back through reback to reload the list. iv_title_map hands the current filter back
 * to the caller.
 */
package com.telnonor.spider.channel_f_recreation;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.telnonor.spider.Entity.Response;
import com.telnonor.spider.R;
import com.telnonor.spider.channel_f_recreation.adapter.CanteenAdapter;
import com.telnonor.spider.channel_f_recreation.entity.Canteen;
import com.telnonor.spider.channel_f_recreation.entity.Type;
import com.telnonor.spider.channel_f_recreation.entity.TypeCate;
import com.telnonor.spider.channel_f_recreation.widget.TypePopupWindow;
import com.telnonor.spider.channel_main.BaseActivity;
import com.telnonor.spider.global.ResearchCommon;
import com.telnonor.spider.net.SpiderAsyncHttpClient;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

/**
 * 商家列表
 */
public class CanteenListActivity extends BaseActivity {


    @BindView(R.id.left_icon)
    ImageView leftIcon;
    @BindView(R.id.iv_title_map)
    ImageView ivTitleMap;
    @BindView(R.id.ll_01)
    LinearLayout ll01;
    @BindView(R.id.ll_02)
    LinearLayout ll02;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.recycler_view_item)
    RecyclerView recyclerViewItem;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_01)
    TextView tv01;
    @BindView(R.id.tv_02)
    TextView tv02;
    @BindView(R.id.tv_title_search)
    TextView tvTitleSearch;

    @BindView(R.id.main_title)
    LinearLayout mainTitle;
    @BindView(R.id.et_content)
    EditText etContent;


    /**
     * Groups for the type panel. Each successful getType clears and refills this list, putting a
     * made-up "全部" group (id "0") ahead of the server's groups; a failed getType leaves the
     * previous list.
     */
    private List<Type> mTypes = new ArrayList<>();
    /**
     * A single group of four sort options, rebuilt by getRank. It stays empty until the first
     * chained load finishes.
     */
    private List<Type> mRanks = new ArrayList<>();
    private CanteenAdapter canteenAdapter;
    private LocationClient mLocClient;
    private List<Canteen> canteens = new ArrayList<>();
    /**
     * Taken from the intent first and then replaced by each GPS fix. Search and clear skip their
     * request while it is still null.
     */
    private BDLocation bdLocation;

    /**
     * Which panel is open: 0 for types and 1 for sort options. ll_01 and ll_02 set it, and reback
     * reads it to pick the request.
     */
    private int mType = 0;
    public static final String 好评优先 = "好评优先";
    private MyAdapter itemAdapter;
    /**
     * Title filter sent with every later fix and returned by iv_title_map; "" means no filter.
     */
    private String searchContent = "";
    /**
     * Last sort id picked in the panel, "-1" until one is chosen; only iv_title_map reads it.
     */
    private String searchType = "-1";

    @SuppressLint("CheckResult")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_e1_canteen_list);
        ButterKnife.bind(this);

        // May be null when the caller passed no location; search and clear then do nothing until
        // the first fix arrives.
        bdLocation = getIntent().getParcelableExtra("bdLocation");

        if (getIntent().hasExtra("searchContent")){
            searchContent = getIntent().getStringExtra("searchContent");
            etContent.setText(searchContent);
            // The cursor goes to the end of the prefilled text, and the map icon becomes visible
            // so this search can be returned to the caller.
            etContent.setSelection(searchContent.length());
            ivTitleMap.setVisibility(View.VISIBLE);
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        recyclerViewItem.setLayoutManager(linearLayoutManager1);

        canteenAdapter = new CanteenAdapter();
        // setEmptyView with a layout id inflates against the bound RecyclerView, so binding has to
        // come first.
        canteenAdapter.bindToRecyclerView(recyclerView);
        recyclerView.setAdapter(canteenAdapter);
        canteenAdapter.setEmptyView(R.layout.layout_recycler_empty);

        // Starts with no data; a panel's list is set when ll_01 or ll_02 is tapped. Each tag tap
        // hides the panel and reloads sellers without the chained filter loads.
        itemAdapter = new MyAdapter(null, new TypePopupWindow.TypePopLister() {
            @Override
            public void reback(TypeCate cate) {
                recyclerViewItem.setVisibility(View.GONE);
                String title = cate.getTitle();
                if (mType == 0){
                    // "全部" turns into an empty title, so all sellers load. Any other tag, such as
                    // one titled "X", is sent as title "X" and kept in searchContent, so later
                    // fixes keep the filter.
                    searchContent = title.equals("全部") ? "" : title;

                    /**
                     * 获取所有商家
                     */
                    RequestParams params = new RequestParams();
                    params.put("lat", "" + bdLocation.getLatitude());
                    params.put("lng", "" + bdLocation.getLongitude());
                    String t_title = cate.getTitle();
                    params.put("title", t_title.equals("全部") ? "": t_title);
                    getData(params, api("D/getSellerList"), false);

                    etContent.setHint("类型:"+title);

                }else if (mType == 1){
                    // Sort ids are the strings "0" to "3" from getRank, so "离我最近" posts status "1"
                    // to the all-seller call. searchContent is left as it was.
                    searchType = cate.getId();

                    RequestParams params = new RequestParams();
                    params.put("lat", "" + bdLocation.getLatitude());
                    params.put("lng", "" + bdLocation.getLongitude());
                    params.put("status", cate.getId());
                    getData(params, api("D/allSellerList"), false);
                    etContent.setHint("排序:" + title);
                }
            }
        });
        recyclerViewItem.setAdapter(itemAdapter);

        canteenAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.ll_cu:
                        // Both child views and a row tap open the same page. The url carries the
                        // seller's uid as both userid and sid, and the logged-in user's id as uid.
                        Intent intent1 = new Intent(mContext, shopPage());
                        intent1.putExtra("url", "/buyershop?ismainpage=1&userid=" + canteenAdapter.getData().get(position).getUid() +"&sid=" + canteenAdapter.getData().get(position).getUid() + "&uid=" + ResearchCommon.getUserId(mContext));
                        startActivity(intent1);
                        break;
                    case R.id.ll_juan:
                        Intent intent2 = new Intent(mContext, shopPage());
                        intent2.putExtra("url", "/buyershop?ismainpage=1&userid=" + canteenAdapter.getData().get(position).getUid() +"&sid=" + canteenAdapter.getData().get(position).getUid() + "&uid=" + ResearchCommon.getUserId(mContext));
                        startActivity(intent2);
                        break;
                    default:
                        break;
                }
                return false;
            }
        });

        canteenAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent1 = new Intent(mContext, shopPage());
                intent1.putExtra("url", "/buyershop?ismainpage=1&userid=" + canteenAdapter.getData().get(position).getUid() +"&sid=" + canteenAdapter.getData().get(position).getUid() + "&uid=" + ResearchCommon.getUserId(mContext));
                startActivity(intent1);
            }
        });

        startLocation();
    }

    /**
     * The server path of a call of this channel: "D/getSellerList" is /f1/F1D/getSellerList here; the food
     * channel's screen that extends this one asks the /e1/E1 calls.
     */
    protected String api(String path) {
        return "/f1/F1" + path;
    }

    /** The screen that shows a seller's H5 page (its "url" extra). */
    protected Class<? extends Activity> shopPage() {
        return FWebViewActivity.class;
    }

    /**
     * Creates a new client on each call. onCreate calls it once, and onDestroy stops the client it
     * leaves in mLocClient.
     */
    private void startLocation() {
        mLocClient = new LocationClient(this);
        mLocClient.registerLocationListener(new BDAbstractLocationListener() {

            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                // A null fix is ignored, and the current list and location stay as they are.
                if (bdLocation == null) {
                    return;
                }

                int locType = bdLocation.getLocType();
                // 仅在 GPS 定位成功时加载商家
                if (locType == 61) {
                    // Saved so that searches, clears and filter taps use the newest position.
                    CanteenListActivity.this.bdLocation = bdLocation;

                    /**
                     * 获取所有商家
                     */
                    RequestParams params = new RequestParams();
                    params.put("lat", "" + bdLocation.getLatitude());
                    params.put("lng", "" + bdLocation.getLongitude());
                    // isEmpty also covers null, which getStringExtra can return for a missing
                    // value, so the title sent is never null.
                    String text = TextUtils.isEmpty(searchContent) ? "" : searchContent;
                    params.put("title", text);
                    // true chains getType and getRank after the list, and every fix rebuilds
                    // mTypes and mRanks.
                    getData(params, api("D/getSellerList"), true);

                }
            }
        });

        /**
         * LocationClientOption 该类用来设置定位SDK的定位方式
         */
        LocationClientOption locationClientOption = new LocationClientOption();

        /**
         *  Hight_Accuracy混合定位（高精度定位模式）
         *  Battery_Saving低功耗定位模式
         *  Device_Sensors仅用设备定位模式
         */
        locationClientOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        /**
         * 设置坐标系类型，取值参考CoordType定义。
         */
        locationClientOption.setCoorType("bd09ll");
        /**
         * 设置发起定位请求的间隔时间
         *
         * int
         */
        locationClientOption.setScanSpan(100);
        /**
         * 设置是否需要地址信息
         *
         * boolean
         */
        locationClientOption.setIsNeedAddress(true);
        /**
         * setOpenGps 设置是否打开GPS
         */
        locationClientOption.setOpenGps(true);
        /**
         * 设置是否在获取到定位结果后返回附近位置列表
         *
         * boolean
         */
        locationClientOption.setIsNeedLocationPoiList(true);
        /**
         * 设置是否需要位置语义化结果
         *
         * boolean
         */
        locationClientOption.setIsNeedLocationDescribe(true);
        mLocClient.setLocOption(locationClientOption);
        mLocClient.start();    //调用Start开始定位
    }

    @Override
    protected void onDestroy() {
        // Stopping the client ends fixes, and with them reloads, once the screen is destroyed.
        if (mLocClient != null) {
            mLocClient.stop();
        }
        super.onDestroy();
    }

    /**
     * Posts params to url and replaces the shown sellers with the reply. With getType true, the
     * progress dialog stays open through getType and is closed in getRank; with false, it is
     * closed here. A failed request only closes the dialog and keeps the old list.
     */
    private void getData(RequestParams params, String url, final boolean getType) {
        SpiderAsyncHttpClient.post(url, params, new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                showProgressDialog("加载商家中...");
            }

            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(int i, Header[] headers, String string) {
                Response response = new Response(string);
                if (response.okData()) {
                    canteens = response.getResponseArray(Canteen.class);
                    canteenAdapter.setNewData(canteens);
                } else {
                    // A refused or empty reply clears the list, so the empty view shows.
                    canteenAdapter.setNewData(null);
                }

                if (getType) {
                    getType();
                } else {
                    dismissProgressDialog();
                }
            }
        });
    }


    /**
     * Loads type groups with type "1". On success it rebuilds mTypes, and after either success or
     * refusal it goes on to getRank. A failed request only closes the dialog and leaves mRanks as
     * before, which is empty on the first load.
     */
    private void getType() {
        RequestParams params = new RequestParams();
        params.put("type", "1");
        SpiderAsyncHttpClient.post(api("C/getType"), params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(int i, Header[] headers, String string) {
                Response response = new Response(string);
                if (response.okData()) {
                    mTypes.clear();
                    Type type = new Type();
                    // The made-up "全部" group carries one "全部" tag with id "0", which reback turns
                    // into an empty title.
                    type.setTitle("全部").setId("0");
                    List<TypeCate> typeCateList = new ArrayList<>();
                    TypeCate typeCate = new TypeCate();
                    typeCate.setItemType(2).setTitle("全部").setId("0");
                    typeCateList.add(typeCate);
                    type.setCates(typeCateList);
                    mTypes.add(type);
                    mTypes.addAll(response.getResponseArray(Type.class));
                }

                getRank();

            }
        });
    }

    /**
     * Builds the sort options locally without a request and closes the dialog opened by getData.
     * Ids equal the loop index: i = 2 gives "好评优先" with id "2", which reback posts as status.
     */
    private void getRank() {
        dismissProgressDialog();
        mRanks.clear();
        Type type = new Type();
        // The title is empty, so the sort panel shows no heading above its tags.
        type.setTitle("").setId("0");
        List<TypeCate> typeCateList = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            TypeCate typeCate;
            if (i == 0) {
                typeCate = new TypeCate();
                typeCate.setItemType(2).setTitle("全部").setId(""+i);
            }else if (i == 1){
                typeCate = new TypeCate();
                typeCate.setItemType(2).setTitle("离我最近").setId(""+i);
            }else if (i == 2){
                typeCate = new TypeCate();
                typeCate.setItemType(2).setTitle("好评优先").setId(""+i);
            }else {
                typeCate = new TypeCate();
                typeCate.setItemType(2).setTitle("人气最高").setId(""+i);
            }
            typeCateList.add(typeCate);
        }
        type.setCates(typeCateList);
        mRanks.add(type);
    }

    @SuppressLint("ResourceAsColor")
    public void setBackC(int type) {
        if (type == 0) {
            tv01.setTextColor(ContextCompat.getColor(mContext, R.color.green));
        } else {
            tv01.setTextColor(0xff777777);
        }
        if (type == 1) {
            tv02.setTextColor(ContextCompat.getColor(mContext, R.color.green));
        } else {
            tv02.setTextColor(0xff777777);
        }
    }

    @OnClick({R.id.left_icon, R.id.iv_title_map, R.id.ll_01, R.id.ll_02, R.id.tv_title_search, R.id.iv_et_clear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_icon:
                finish();
                break;
            case R.id.iv_title_map:
                Intent intent = new Intent();
                // Returns the current title filter and sort id to the caller with RESULT_OK, then
                // closes.
                intent.putExtra("searchContent", searchContent);
                intent.putExtra("searchType", searchType);
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.ll_01:
                setBackC(0);
                mType = 0;
                recyclerViewItem.setVisibility(View.VISIBLE);
                // Shows whatever mTypes holds now; before the first chained load finishes, the
                // panel is empty.
                itemAdapter.setNewData(mTypes);
                break;
            case R.id.ll_02:
                setBackC(1);
                mType = 1;
                recyclerViewItem.setVisibility(View.VISIBLE);
                itemAdapter.setNewData(mRanks);
                break;
            case R.id.tv_title_search:
                String title = etContent.getText().toString();
                // searchContent is updated before the checks, so even a skipped search changes the
                // title sent by the next fix. For example, an emptied box makes the next fix load
                // all sellers.
                searchContent = title;
                if (TextUtils.isEmpty(title) || bdLocation == null)
                    return;
                /**
                 * 获取所有商家
                 */
                RequestParams params = new RequestParams();
                params.put("lat", "" + bdLocation.getLatitude());
                params.put("lng", "" + bdLocation.getLongitude());
                params.put("title", title);
                getData(params, api("D/getSellerList"), false);
                etContent.setHint("全部商家:" + title);
                break;
            case R.id.iv_et_clear:
                // Clears the box, hides the panel and greys both tabs. With a known location, it
                // then reloads all sellers with an empty title.
                recyclerViewItem.setVisibility(View.GONE);
                etContent.setText("");

                setBackC(100);
                if (bdLocation == null)
                    break;
                /**
                 * 获取所有商家
                 */
                RequestParams params1 = new RequestParams();
                params1.put("lat", "" + bdLocation.getLatitude());
                params1.put("lng", "" + bdLocation.getLongitude());
                params1.put("title", "");
                getData(params1, api("D/getSellerList"), false);

                etContent.setHint("全部商家");

                break;
            default:
                break;
        }
    }

    /**
     * One row per group, showing its title over a flow of its tags; a tag tap hands the matching
     * TypeCate to li.
     */
    private class MyAdapter extends BaseQuickAdapter<Type, BaseViewHolder> {

        private TypePopupWindow.TypePopLister li;

        public MyAdapter(List<Type> data, TypePopupWindow.TypePopLister li) {
            super(R.layout.item_e_type_cate_content, data);
            this.li = li;
        }

        @Override
        protected void convert(BaseViewHolder helper, Type item) {
            helper.setText(R.id.tv_title, item.getTitle());

            TagFlowLayout flowLayout = helper.getView(R.id.flow_layout);
            // cates must be non-null for the loop below; the groups built in getType and getRank
            // always set it.
            final List<TypeCate> cates = item.getCates();

            List<String> strings = new ArrayList<>();
            for (TypeCate c : cates) {
                strings.add(c.getTitle());
            }
            flowLayout.setAdapter(new TagAdapter(strings) {
                @Override
                public View getView(FlowLayout parent, int position, Object o) {
                    // Inflated without attaching, because the flow layout adds each returned view
                    // itself.
                    TextView tv = (TextView) mLayoutInflater.inflate(R.layout.tv_e1, flowLayout, false);
                    tv.setText((String) o);
                    return tv;
                }
            });

            flowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    // position indexes cates directly, because strings was built from cates in the
                    // same order.
                    TypeCate typeCate = cates.get(position);
                    if (li != null) {
                        li.reback(typeCate);
                    }
                    return true;
                }
            });

        }
    }


}
