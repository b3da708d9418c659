/*
 * Shows a server-fetched list of hospitals or doctors around a location passed in by the launching
 * intent, along with a search box and a grid of filter options. Every request posts the latitude
 * and longitude from that intent through getData. The "type" field of each reply decides whether
 * the shared list shows the hospital adapter or the doctor adapter. The first load also chains
 * getClose to fetch the filter options, and the progress dialog is closed by whichever request
 * ends that chain. Row taps open a web page built from the location and the row's ids, and the map
 * icon returns the last search text as the result.
 */
package com.telnonor.spider.channel_c_hospital;

import android.content.Intent;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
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

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baidu.location.BDLocation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.telnonor.spider.Entity.Response;
import com.telnonor.spider.R;
import com.telnonor.spider.channel_c_hospital.adapter.DoctorAdapter;
import com.telnonor.spider.channel_c_hospital.adapter.HospitalAdapter;
import com.telnonor.spider.channel_c_hospital.entity.Doctor;
import com.telnonor.spider.channel_c_hospital.entity.Hospital;
import com.telnonor.spider.channel_main.BaseActivity;
import com.telnonor.spider.global.ResearchCommon;
import com.telnonor.spider.net.SpiderAsyncHttpClient;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

/**
 * 百度地图 列表子页面
 */

public class HospitalMapListChildActivity extends BaseActivity {

    @BindView(R.id.left_icon)
    ImageView leftIcon;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_title_search)
    TextView tvTitleSearch;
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
    @BindView(R.id.tv_03)
    TextView tv03;
    @BindView(R.id.ll_03)
    LinearLayout ll03;
    @BindView(R.id.main_title)
    LinearLayout mainTitle;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;


    /**
     * Last submitted search text, taken from the intent or the search box; reused in hints and
     * handed back through the map icon's result.
     */
    private String searchContent = "";

    /**
     * Filter options filled by getClose after the first load; they stay empty if that request
     * fails or its reply is not ok.
     */
    private List<Item> closes = new ArrayList<>();
    private List<Hospital> hospitals = new ArrayList<>();
    private List<Doctor> doctors = new ArrayList<>();

    /**
     * Both adapters bind to the same recyclerView; getData swaps which one is attached according
     * to the reply type.
     */
    private HospitalAdapter hospitalAdapter;
    private DoctorAdapter doctorAdapter;
    /**
     * Three-column grid of filter options, shown by the ll_03 tap and hidden again once an option
     * is picked.
     */
    @BindView(R.id.recycler_view_item)
    RecyclerView recyclerViewItem;
    private ItemAdapter itemAdapter;

    /**
     * Location from the launching intent; every request and every web link reads it, so the intent
     * must carry it under "bdLocation".
     */
    private BDLocation bdLocation;
    /**
     * Chooses which endpoint a grid pick posts to: 0 for sellerRankList, 1 for sellerTypeList,
     * anything else for sellerCloseList; it starts at 0 and the ll_03 tap sets it to 2.
     */
    private int mType = 0;

    /**
     * Tab last highlighted by setBackC; on a reply that is not ok, 0 clears the hospital list and
     * any other value clears the doctor list.
     */
    private int mCurrentIndex = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_c1_map_list_hospital_child);
        ButterKnife.bind(this);

        bdLocation = getIntent().getParcelableExtra("bdLocation");
        searchContent = getIntent().getStringExtra("searchContent");

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(linearLayoutManager);

        recyclerView.addItemDecoration(new DividerItemDecoration(this,
                DividerItemDecoration.VERTICAL));

        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false);
        recyclerViewItem.setLayoutManager(gridLayoutManager);
        itemAdapter = new ItemAdapter();
        recyclerViewItem.setAdapter(itemAdapter);

        hospitalAdapter = new HospitalAdapter(false);
        // The row body and its tv_submit child both open the same web page; hospital rows put
        // getUid into both userid and sid.
        hospitalAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                if (view.getId() == R.id.tv_submit) {

                    Intent intent = new Intent(mContext, CWebViewActivity.class);
                    // For a row with uid 7 and a location of 30.5, 114.3, the url becomes
                    // /buyershop?ismainpage=1&lat=30.5&lng=114.3&userid=7&sid=7&uid= followed by
                    // the current user id.
                    intent.putExtra("url", "/buyershop?ismainpage=1&lat=" + bdLocation.getLatitude() + "&lng=" + bdLocation.getLongitude() + "&userid=" + hospitalAdapter.getData().get(position).getUid() + "&sid=" + hospitalAdapter.getData().get(position).getUid() + "&uid=" + ResearchCommon.getUserId(mContext));
                    startActivity(intent);
                }

                return false;
            }
        });
        hospitalAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mContext, CWebViewActivity.class);
                intent.putExtra("url", "/buyershop?ismainpage=1&lat=" + bdLocation.getLatitude() + "&lng=" + bdLocation.getLongitude() + "&userid=" + hospitalAdapter.getData().get(position).getUid() + "&sid=" + hospitalAdapter.getData().get(position).getUid() + "&uid=" + ResearchCommon.getUserId(mContext));
                startActivity(intent);
            }
        });
        // bindToRecyclerView attaches the adapter to recyclerView, which setEmptyView by layout id
        // relies on, so this order must stay.
        hospitalAdapter.bindToRecyclerView(recyclerView);
        hospitalAdapter.setEmptyView(R.layout.layout_recycler_empty);

        doctorAdapter = new DoctorAdapter();
        doctorAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.tv_submit) {

                    Intent intent = new Intent(mContext, CWebViewActivity.class);
                    // Doctor rows differ from hospital rows: the path is /buyercar, userid gets
                    // the row's getId and sid gets its getUid.
                    intent.putExtra("url", "/buyercar?ismainpage=1&lat=" + bdLocation.getLatitude() + "&lng=" + bdLocation.getLongitude() + "&userid=" + doctorAdapter.getData().get(position).getId() + "&sid=" + doctorAdapter.getData().get(position).getUid() + "&uid=" + ResearchCommon.getUserId(mContext));
                    startActivity(intent);
                }

                return false;
            }
        });
        doctorAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mContext, CWebViewActivity.class);
                intent.putExtra("url", "/buyercar?ismainpage=1&lat=" + bdLocation.getLatitude() + "&lng=" + bdLocation.getLongitude() + "&userid=" + doctorAdapter.getData().get(position).getId() + "&sid=" + doctorAdapter.getData().get(position).getUid() + "&uid=" + ResearchCommon.getUserId(mContext));
                startActivity(intent);

            }
        });

        // Because the doctor adapter is bound second, it stays attached until the first reply
        // picks the adapter to show.
        doctorAdapter.bindToRecyclerView(recyclerView);
        doctorAdapter.setEmptyView(R.layout.layout_recycler_empty);

        // Picking an option hides the grid and reposts the location with the option id as
        // "status"; getType is false, so getData closes the dialog itself and getClose is not
        // called again.
        itemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                recyclerViewItem.setVisibility(View.GONE);

                Item item = itemAdapter.getData().get(position);
                String title = item.getTitle();
                // The hint set in each branch stays only if the reply is not ok; an ok reply
                // replaces it with getData's "全部医院" or "全部医生" hint.
                if (mType == 0) {

                    RequestParams params = new RequestParams();
                    params.put("lat", "" + bdLocation.getLatitude());
                    params.put("lng", "" + bdLocation.getLongitude());
                    params.put("status", "" + item.getId());
                    getData(params, "/c1/C1D/sellerRankList", false);

                    etContent.setHint("等级:" + title);

                } else if (mType == 1) {

                    RequestParams params = new RequestParams();
                    params.put("lat", "" + bdLocation.getLatitude());
                    params.put("lng", "" + bdLocation.getLongitude());
                    params.put("status", "" + item.getId());
                    getData(params, "/c1/C1D/sellerTypeList", false);

                    etContent.setHint("类型:" + title);
                } else {

                    RequestParams params = new RequestParams();
                    params.put("lat", "" + bdLocation.getLatitude());
                    params.put("lng", "" + bdLocation.getLongitude());
                    params.put("status", "" + item.getId());
                    getData(params, "/c1/C1D/sellerCloseList", false);

                    etContent.setHint("最近:" + title);
                }
            }
        });


        // First load searches by the text from the intent, with getType true so that getClose runs
        // after the list arrives.
        RequestParams params = new RequestParams();
        params.put("lat", "" + bdLocation.getLatitude());
        params.put("lng", "" + bdLocation.getLongitude());
        params.put("title", searchContent);
        getData(params, "/c1/C1D/getSellerList", true);
        etContent.setHint("全部医院:" + searchContent);
    }

    /**
     * Posts params to url behind a progress dialog. With getType true the dialog stays open until
     * getClose finishes; with false it closes here. A failed request only closes the dialog and
     * leaves the list as it was.
     */
    private void getData(RequestParams params, String url, final boolean getType) {
        showProgressDialog("加载中...");
        SpiderAsyncHttpClient.post(url, params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {

                Response response = new Response(responseString);
                // An ok reply is read twice: once as raw JSON for "type", and once through
                // Response for the row array.
                if (response.okData()) {
                    JSONObject jsonObject = JSON.parseObject(responseString);
                    // A "type" of 1 selects hospitals and tab 0; a missing key or any other value
                    // selects doctors and tab 1.
                    if (jsonObject.containsKey("type") && jsonObject.getInteger("type") == 1) {//医院
                        setBackC(0);
                        etContent.setHint((TextUtils.isEmpty(searchContent) ? "全部医院" : "全部医院:") + searchContent);
                        hospitals = response.getResponseArray(Hospital.class);

                        // The adapter is swapped before setNewData so that the list shows the
                        // adapter holding this reply's rows.
                        recyclerView.setAdapter(hospitalAdapter);
                        hospitalAdapter.setNewData(hospitals);
                    } else {
                        setBackC(1);
                        etContent.setHint((TextUtils.isEmpty(searchContent) ? "全部医生" : "全部医生:") + searchContent);
                        doctors = response.getResponseArray(Doctor.class);

                        recyclerView.setAdapter(doctorAdapter);
                        doctorAdapter.setNewData(doctors);
                    }
                } else {
                    // On a reply that is not ok, the adapter for the current tab is given null,
                    // which empties it so its empty view shows.
                    if (mCurrentIndex == 0) {
                        hospitalAdapter.setNewData(null);
                    } else {
                        doctorAdapter.setNewData(null);
                    }
                }

                // Only the first load chains getClose; with getType true the dialog is left for
                // getClose to close, whatever its outcome.
                if (getType) {
                    getClose();
                } else {
                    dismissProgressDialog();
                }
            }
        });
    }

    /**
     * Fetches the filter options with no parameters and closes the dialog left open by getData on
     * success or failure; the previous options are kept when the reply is not ok.
     */
    private void getClose() {
        SpiderAsyncHttpClient.post("/c1/C1C/getClose", null, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                dismissProgressDialog();

                Response response = new Response(responseString);
                if (response.okData()) {
                    closes = response.getResponseArray(Item.class);
                }
            }
        });
    }

    /**
     * Highlights one of three tab labels and records it in mCurrentIndex. For index 1, tv02 turns
     * green while tv01 and tv03 get grey 0xff777777; an index outside 0..2 leaves all three grey.
     */
    public void setBackC(int index) {
        mCurrentIndex = index;
        if (index == 0) {
            tv01.setTextColor(ContextCompat.getColor(mContext, R.color.green));
        } else {
            tv01.setTextColor(0xff777777);
        }
        if (index == 1) {
            tv02.setTextColor(ContextCompat.getColor(mContext, R.color.green));
        } else {
            tv02.setTextColor(0xff777777);
        }
        if (index == 2) {
            tv03.setTextColor(ContextCompat.getColor(mContext, R.color.green));
        } else {
            tv03.setTextColor(0xff777777);
        }
    }

    @OnClick({R.id.left_icon, R.id.iv_et_clear, R.id.tv_title_search, R.id.iv_map, R.id.ll_01, R.id.ll_02, R.id.ll_03})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_icon:
                finish();
                break;
            // Clears the text and the stored search, highlights tab 0 and reloads the full list
            // without chaining getClose, so the filter options stay as they were.
            case R.id.iv_et_clear: {

                etContent.setText("");
                searchContent = "";

                setBackC(0);
                RequestParams params = new RequestParams();
                params.put("lat", "" + bdLocation.getLatitude());
                params.put("lng", "" + bdLocation.getLongitude());
                params.put("title", "");
                getData(params, "/c1/C1D/getSellerList", false);
                etContent.setHint("全部医院");
            }
            break;
            // An empty box does nothing; only non-empty text becomes searchContent and is sent as
            // "title".
            case R.id.tv_title_search: {
                String content = etContent.getText().toString();

                if (TextUtils.isEmpty(content)) {
                    return;
                }
                searchContent = content;

                RequestParams params = new RequestParams();
                params.put("lat", "" + bdLocation.getLatitude());
                params.put("lng", "" + bdLocation.getLongitude());
                params.put("title", content);
                getData(params, "/c1/C1D/getSellerList", false);
                etContent.setHint("全部医院:" + content);
            }
            break;
            // Shows the grid and sets mType to 2 so that a pick posts to sellerCloseList; the grid
            // keeps its earlier data when no options have loaded.
            case R.id.ll_03:
                setBackC(2);
                mType = 2;

                recyclerViewItem.setVisibility(View.VISIBLE);
                if (closes.size() > 0) {
                    itemAdapter.setNewData(closes);
                }
                break;
            // Finishes with RESULT_OK and the last submitted search text under "content", not
            // whatever is currently typed in the box.
            case R.id.iv_map: {
                Intent intent = new Intent();
                intent.putExtra("content", searchContent);
                setResult(RESULT_OK, intent);
                finish();
            }
            break;
            default:
                break;
        }
    }

    /**
     * Grid adapter that shows only each option's title, using item_c1_item_tv.
     */
    private class ItemAdapter extends BaseQuickAdapter<Item, BaseViewHolder> {

        public ItemAdapter() {
            super(R.layout.item_c1_item_tv);
        }

        @Override
        protected void convert(BaseViewHolder helper, Item item) {

            helper.setText(R.id.tv_name, item.getTitle());
        }
    }

    /**
     * Filter option parsed from getClose's reply; its id is sent as "status" and its title is
     * shown in the grid and in the hint.
     */
    private static class Item {
        private int id;

        public int getId() {
            return id;
        }

        public Item setId(int id) {
            this.id = id;
            return this;
        }

        public String getTitle() {
            return title;
        }

        public Item setTitle(String title) {
            this.title = title;
            return this;
        }

        private String title;
    }
}
