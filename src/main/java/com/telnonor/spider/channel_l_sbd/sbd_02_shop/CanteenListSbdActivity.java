/*
 * Shows a list of nearby shops, searched and filtered through a location-based seller query.
 * onCreate binds the views, takes an optional search text from the launching intent, sets up the
 * shop list and a hidden category/sort panel, and starts location updates. Each location fix of
 * type 61 stores the position and posts a seller search. When that search succeeds, getType loads
 * the category groups, and getRank then builds the sort options and closes the progress dialog.
 * The two tabs fill the panel with mTypes or mRanks, and a tag tap runs reback, which re-queries
 * by title or by sort status. The map icon returns the current search text and sort id to the
 * caller.
 */
package com.telnonor.spider.channel_l_sbd.sbd_02_shop;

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
import com.telnonor.spider.channel_e_food.EWebViewActivity;
import com.telnonor.spider.channel_e_food.adapter.CanteenAdapter;
import com.telnonor.spider.channel_e_food.entity.Canteen;
import com.telnonor.spider.channel_e_food.entity.Type;
import com.telnonor.spider.channel_e_food.entity.TypeCate;
import com.telnonor.spider.channel_e_food.widget.TypePopupWindow;
import com.telnonor.spider.channel_main.BaseActivity;
import com.telnonor.spider.global.ResearchCommon;
import com.telnonor.spider.net.SpiderAsyncHttpClient;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

public class CanteenListSbdActivity extends BaseActivity {

    /**
     * Title of the third sort tag built in getRank.
     */
    public static final String 好评优先 = "好评优先";

    @BindView(R.id.main_title)
    LinearLayout mainTitle;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.recycler_view_item)
    RecyclerView recyclerViewItem;
    @BindView(R.id.left_icon)
    ImageView leftIcon;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_title_search)
    TextView tvTitleSearch;
    @BindView(R.id.iv_title_map)
    ImageView ivTitleMap;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_01)
    TextView tv01;
    @BindView(R.id.ll_01)
    LinearLayout ll01;
    @BindView(R.id.tv_02)
    TextView tv02;
    @BindView(R.id.ll_02)
    LinearLayout ll02;

    /**
     * Category groups shown by the first tab: a built-in "全部" group with id 0, followed by the
     * groups the server returns. Items are only ever added, never removed.
     */
    private List<Type> mTypes = new ArrayList<>();
    /**
     * Holds the single sort group built by getRank; the second tab shows it.
     */
    private List<Type> mRanks = new ArrayList<>();

    private CanteenAdapter canteenAdapter;
    /**
     * Last list parsed from a successful seller response; the same list is handed to
     * canteenAdapter.
     */
    private List<Canteen> canteens = new ArrayList<>();
    private MyAdapter itemAdapter;
    /**
     * Records which panel is open, 0 for categories and 1 for sorting. The tab taps set it and
     * reback reads it to choose the endpoint and parameters.
     */
    private int mType = 0;

    /**
     * Latest search text. It comes from the intent extra, the search box on a search tap, or a
     * tapped tag title. Location fixes send it as "title", and the map tap returns it.
     */
    private String searchContent = "";
    /**
     * Stays "-1" until a sort tag is tapped, then holds that tag's id. It is only returned to the
     * caller by the map tap.
     */
    private String searchType = "-1";
    private LocationClient mLocClient;
    /**
     * Stays null until the first fix with loc type 61 arrives. Every search path reads its
     * latitude and longitude, so the search and clear taps send nothing before then.
     */
    private BDLocation mbdLocation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_e1_canteen_list);
        ButterKnife.bind(this);

        Intent intent = getIntent();
        // On the path where the intent carries search text, the box is prefilled with the cursor
        // placed at its end, and the map icon is made visible.
        if (intent.hasExtra("searchContent")) {
            searchContent = getIntent().getStringExtra("searchContent");
            etContent.setText(searchContent);
            etContent.setSelection(searchContent.length());
            ivTitleMap.setVisibility(View.VISIBLE);
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

        // The second list is the category/sort panel; the tab taps show it and a tag tap hides it
        // again.
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        recyclerViewItem.setLayoutManager(layoutManager1);
        canteenAdapter = new CanteenAdapter();
        // The adapter is bound before setEmptyView, because the layout-id form of setEmptyView
        // inflates into the bound RecyclerView; the empty view appears whenever the list data is
        // empty.
        canteenAdapter.bindToRecyclerView(recyclerView);
        recyclerView.setAdapter(canteenAdapter);
        canteenAdapter.setEmptyView(R.layout.layout_recycler_empty);

        // The panel adapter starts with no data and is filled on a tab tap. The listener decides
        // what each tapped tag does by reading mType.
        itemAdapter = new MyAdapter(null, new TypePopupWindow.TypePopLister() {
            @Override
            public void reback(TypeCate cate) {
                recyclerViewItem.setVisibility(View.GONE);
                String tagTile = cate.getTitle();
                // The tapped tag's title becomes searchContent, so later location fixes and the
                // map tap use it as well.
                searchContent = tagTile;
                if (mType == 0) {
                    RequestParams params = new RequestParams();
                    params.put("lat", mbdLocation.getLatitude() + "");
                    params.put("lng", mbdLocation.getLongitude() + "");
                    // Tapping the "全部" tag sends an empty title, so the seller list comes back
                    // unfiltered by category.
                    params.put("title", cate.getTitle().equals("全部")?"":cate.getTitle());
                    getData(params, "/e1/E1D/getSellerList",false);
                    etContent.setHint("类型:" + tagTile);
                } else if (mType == 1){
                    /*
                      全部-0，
                     离我最近-1，
                     评价好-2
                     排序
                     */
                    searchType = cate.getId();
                    // Sorting uses the allSellerList endpoint and sends the tag id as "status"
                    // instead of a title; for example, tapping 离我最近 sends status "1".
                    RequestParams params = new RequestParams();
                    params.put("lat", mbdLocation.getLatitude() + "");
                    params.put("lng", mbdLocation.getLongitude() + "");
                    // The sort category id (0 to 3, built in getRank) is sent as "status". The comment
                    // above lists only ids 0 to 2, but getRank also adds id 3.
                    params.put("status", cate.getId());
                    getData(params, "/e1/E1D/allSellerList",false);
                    etContent.setHint("排序:" + tagTile);
                }
            }
        });
        recyclerViewItem.setAdapter(itemAdapter);

        canteenAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // The two child views and a tap on the whole row open the same shop page in
                    // EWebViewActivity.
                    case R.id.ll_cu:
                        Intent intent = new Intent(mContext, EWebViewActivity.class);
                        String u = ResearchCommon.getUserId(mContext);
                        // The relative path puts the row's uid into both userid and sid, and the
                        // current user's id into uid.
                        String url = "/buyershop?ismainpage=1&userid=" + canteenAdapter.getData().get(position).getUid() + "&sid=" + canteenAdapter.getData().get(position).getUid() + "&uid=" + u;
                        intent.putExtra("url", url);
                        startActivity(intent);
                        break;
                    case R.id.ll_juan:
                        Intent intent2 = new Intent(mContext, EWebViewActivity.class);
                        String u2 = ResearchCommon.getUserId(mContext);
                        String url2 = "/buyershop?ismainpage=1&userid=" + canteenAdapter.getData().get(position).getUid() + "&sid=" + canteenAdapter.getData().get(position).getUid() + "&uid=" + u2;
                        intent2.putExtra("url", url2);
                        startActivity(intent2);
                        break;
                    default:
                        break;
                }
                // Returning false reports the child click as not consumed.
                return false;
            }
        });
        canteenAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent2 = new Intent(mContext, EWebViewActivity.class);
                String u2 = ResearchCommon.getUserId(mContext);
                String url2 = "/buyershop?ismainpage=1&userid=" + canteenAdapter.getData().get(position).getUid() + "&sid=" + canteenAdapter.getData().get(position).getUid() + "&uid=" + u2;
                intent2.putExtra("url", url2);
                startActivity(intent2);
            }
        });

        startLocation();
    }

    private void startLocation() {
        mLocClient = new LocationClient(this);
        BDAbstractLocationListener myListener = new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                // A null callback is ignored, and mbdLocation keeps whatever fix it already had.
                if (null == location)
                {
                    return;
                }
                int code = location.getLocType();
                // Only fixes of type 61 are used. Each one replaces mbdLocation and reruns the
                // search with the current searchContent.
                if (code == 61)
                {
                    mbdLocation = location;
                    RequestParams params = new RequestParams();
                    params.put("lat", mbdLocation.getLatitude() + "");
                    params.put("lng", mbdLocation.getLongitude() + "");
                    params.put("title", TextUtils.isEmpty(searchContent) ? "" : searchContent);
                    // Passing true makes getData chain getType after the list loads, which keeps
                    // the progress dialog open until the categories and sort options are built.
                    getData(params, "/e1/E1D/getSellerList", true);
                }
            }
        };
        mLocClient.registerLocationListener(myListener);    //注册监听函数

        LocationClientOption option = new LocationClientOption();
        option.setCoorType("bd09ll");//可选，默认gcj02，设置返回的定位结果坐标系
        int span = 100;
        option.setScanSpan(span);//可选，默认0，即仅定位一次，设置发起定位请求的间隔需要大于等于1000ms才是有效的
        option.setIsNeedAddress(true);//可选，设置是否需要地址信息，默认不需要
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//可选，默认高精度，设置定位模式，高精度，低功耗，仅设备
        option.setOpenGps(true);//可选，默认false,设置是否使用gps
        option.setIsNeedLocationDescribe(true);//可选，默认false，设置是否需要位置语义化结果，可以在BDLocation.getLocationDescribe里得到
        option.setIsNeedLocationPoiList(true);//可选，默认false，设置是否需要POI结果，可以在BDLocation.getPoiList里得到
        mLocClient.setLocOption(option);
        mLocClient.start();
    }

    @Override
    protected void onDestroy() {
        // Stopping the client ends further fixes, each of which would otherwise post a new request
        // after the activity is gone.
        if (mLocClient != null) {
            mLocClient.stop();
        }
        super.onDestroy();
    }

    /**
     * Posts params to url and shows a progress dialog while it waits. Success with OK data
     * replaces the list; any other reply empties it and shows the empty view. On failure only the
     * dialog closes and the old list stays. flag true hands the open dialog to getType instead of
     * closing it here.
     */
    private void getData(RequestParams params, String url, boolean flag) {
        SpiderAsyncHttpClient.post(url, params, new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                showProgressDialog("加载商家中...");
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Response response = new Response(responseString);
                if (response.okData()) {
                    canteens = response.getResponseArray(Canteen.class);
                    canteenAdapter.setNewData(canteens);
                } else {
                    // BaseQuickAdapter turns a null list into an empty one, which displays the
                    // empty layout.
                    canteenAdapter.setNewData(null);
                }
                if(flag) {
                    getType();
                }else {
                    dismissProgressDialog();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                dismissProgressDialog();
            }
        });
    }

    /**
     * Asks for the category groups with type "1". getRank runs after any successful reply, even
     * one without OK data. A failed request only closes the dialog, so mRanks stays empty in that
     * case.
     */
    private void getType() {
        RequestParams params = new RequestParams();
        params.put("type", "1");
        SpiderAsyncHttpClient.post("/e1/E1C/getType", params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Response response = new Response(responseString);
                if (response.okData()) {
                    // The built-in "全部" group is placed ahead of the server's groups, so it always
                    // appears first in the panel.
                    Type type1 = new Type();
                    type1.setTitle("全部").setId("0");
                    List<TypeCate> typeCates1 = new ArrayList<>();
                    TypeCate cate = new TypeCate();
                    cate.setItemType(2).setTitle("全部").setId("0");
                    typeCates1.add(cate);
                    type1.setCates(typeCates1);
                    mTypes.add(type1);
                    mTypes.addAll(response.getResponseArray(Type.class));
                }
                getRank();
            }
        });
    }

    /**
     * Closes the dialog left open by the getData and getType chain, then builds one untitled group
     * with four sort tags, ids 0 to 3: 全部, 离我最近, 好评优先 and 人气最高. The tag id is what reback later
     * sends as "status".
     */
    private void getRank() {
        dismissProgressDialog();
        Type type1 = new Type();
        type1.setTitle("").setId("0");
        List<TypeCate> typeCates1 = new ArrayList<>();
        for (int i = 0; i < 4; ++i) {
            TypeCate cate;
            if (i == 0) {
                cate = new TypeCate();
                cate.setItemType(2).setTitle("全部").setId(i+"");
            }else if(i==1){
                cate = new TypeCate();
                cate.setItemType(2).setTitle("离我最近").setId(i+"");
            }else if(i==2){
                cate = new TypeCate();
                cate.setItemType(2).setTitle(好评优先).setId(i+"");
            }else {
                cate = new TypeCate();
                cate.setItemType(2).setTitle("人气最高").setId(i+"");
            }
            typeCates1.add(cate);
        }
        type1.setCates(typeCates1);
        mRanks.add(type1);
    }

    /**
     * iv_et_clear has no field and is bound here only as a click target.
     */
    @OnClick({R.id.left_icon, R.id.tv_title_search, R.id.iv_title_map, R.id.ll_01, R.id.ll_02,R.id.iv_et_clear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_icon:
                finish();
                break;
            case R.id.tv_title_search:
                String content = etContent.getText().toString();
                searchContent = content;
                // searchContent is updated before the empty check, so an empty search still clears
                // the text that later fixes send and the map tap returns.
                if (TextUtils.isEmpty(content)) return;
                // Without a location fix there is nothing to send, so the tap is ignored.
                if (mbdLocation == null) return;

                RequestParams params = new RequestParams();
                params.put("lat", mbdLocation.getLatitude() + "");
                params.put("lng", mbdLocation.getLongitude() + "");
                params.put("title", content);
                getData(params, "/e1/E1D/getSellerList",false);
                etContent.setHint("全部商家:" + content);
                break;
            case R.id.iv_title_map:
                Intent intent = new Intent();
                // Returns the search text and sort id as they currently stand, whether or not a
                // search was run.
                intent.putExtra("searchContent", searchContent);
                intent.putExtra("searchType", searchType);
                // Hands searchContent and searchType back to the launching activity.
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.ll_01:
                setBackC(0);
                mType = 0;
                // Shows the panel with the category groups; a tag tapped afterwards is treated as
                // a category because mType is now 0.
                recyclerViewItem.setVisibility(View.VISIBLE);
                itemAdapter.setNewData(mTypes);
                break;
            case R.id.ll_02:
                setBackC(1);
                mType = 1;
                recyclerViewItem.setVisibility(View.VISIBLE);
                itemAdapter.setNewData(mRanks);
                break;
            // Hides the panel, empties the box, greys both tabs and reloads the unfiltered list.
            // searchContent is left as it was.
            case R.id.iv_et_clear:
                recyclerViewItem.setVisibility(View.GONE);
                etContent.setText("");

                // 100 matches neither tab, so setBackC greys both labels.
                setBackC(100);
                if (mbdLocation == null) break;
                RequestParams params2 = new RequestParams();
                params2.put("lat", mbdLocation.getLatitude() + "");
                params2.put("lng", mbdLocation.getLongitude() + "");
                params2.put("title", "");
                getData(params2, "/e1/E1D/getSellerList",false);
                etContent.setHint("全部商家");
                break;
        }
    }

    /**
     * Colors the tab labels: 0 turns tv01 green, 1 turns tv02 green, and the label not chosen is
     * set to grey 0xff777777. Any other value, such as 100, greys both.
     */
    public void setBackC(int a) {
        if (a == 0) {
            tv01.setTextColor(ContextCompat.getColor(mContext, R.color.green));
        } else {
            tv01.setTextColor(0xff777777);
        }
        if(a==1){
            tv02.setTextColor(ContextCompat.getColor(mContext, R.color.green));
        }else {
            tv02.setTextColor(0xff777777);
        }
    }

    /**
     * Renders each Type as its title above a tag flow of its cates' titles. A tapped tag passes
     * the TypeCate at the same position to li.
     */
    private class MyAdapter extends BaseQuickAdapter<Type, BaseViewHolder> {

        private TypePopupWindow.TypePopLister li;

        public MyAdapter(List<Type> data, TypePopupWindow.TypePopLister li) {
            super(R.layout.item_e_type_cate_content, data);
            this.li = li;
        }

        @Override
        protected void convert(BaseViewHolder helper, final Type item) {
            helper.setText(R.id.tv_title, item.getTitle());
            final TagFlowLayout flowLayout = helper.getView(R.id.flow_layout);
            final List<TypeCate> cates = item.getCates();
            // strings follows cates index for index, so the position reported by onTagClick maps
            // straight back to cates.
            List<String> strings = new ArrayList<>();
            for (TypeCate cate : cates) {
                strings.add(cate.getTitle());
            }
            flowLayout.setAdapter(new TagAdapter<String>(strings) {

                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    // mLayoutInflater is the BaseQuickAdapter's inflater. Each tag view is
                    // inflated against flowLayout without being attached to it, so the flow layout
                    // adds it itself.
                    TextView tv = (TextView) mLayoutInflater.inflate(R.layout.tv_e1, flowLayout, false);
                    tv.setText(s);
                    return tv;
                }

            });
            flowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    TypeCate tag = cates.get(position);
                    if (li != null) li.reback(tag);
                    // Returning true consumes the tag click.
                    return true;
                }
            });
        }
    }

}
