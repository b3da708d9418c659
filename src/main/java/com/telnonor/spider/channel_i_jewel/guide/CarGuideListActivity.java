/*
 * Shows a paged list of nearby guides, loaded from the guide-list endpoint using the current tab
 * type, the location from the starting intent, a JSON filter condition, the page number and a page
 * size of ten. onCreate sets up the RecyclerView with a load-more adapter. It then loads page one
 * and, in a separate request, fetches the user's guide application state. That state sets the
 * bottom status button's text and decides which screen the button opens. Each tab click stores a
 * new type, resets the condition to an empty JSON object and reloads from page one. The fourth tab
 * also opens a popup of extra filters, and its submit button replaces the condition and reloads.
 * mCurrentPage holds the paging state shared by refreshes and load-more requests.
 */
package com.telnonor.spider.channel_i_jewel.guide;

import android.content.Intent;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.baidu.location.BDLocation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.telnonor.spider.Entity.GuideMoreFilter;
import com.telnonor.spider.Entity.MapInfo;
import com.telnonor.spider.Entity.Response;
import com.telnonor.spider.Entity.b5.CarGuide;
import com.telnonor.spider.R;
import com.telnonor.spider.adapter.GuideMoreFilterAdapter;
import com.telnonor.spider.channel_i_jewel.JewelGuideMapListActivity;
import com.telnonor.spider.channel_main.BaseActivity;
import com.telnonor.spider.channel_main.LocationActivity;
import com.telnonor.spider.global.ResearchCommon;
import com.telnonor.spider.net.SpiderAsyncHttpClient;
import com.telnonor.spider.utils.LogUtil;
import com.telnonor.spider.widget.CustomPopWindow;

import cz.msebera.android.httpclient.Header;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 车导列表
 */
public class CarGuideListActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.left_icon)
    ImageView leftIcon;
    @BindView(R.id.right_search_icon)
    ImageView rightSearchIcon;
    @BindView(R.id.right_map_icon)
    ImageView rightMapIcon;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_condition_distance)
    TextView tvConditionDistance;
    @BindView(R.id.tv_condition_job_time)
    TextView tvConditionJobTime;
    @BindView(R.id.tv_condition_deal)
    TextView tvConditionDeal;
    @BindView(R.id.tv_condition_more)
    TextView tvConditionMore;
    @BindView(R.id.ll_condition)
    LinearLayout llCondition;
    @BindView(R.id.tv_bottom_status)
    TextView tvBottomStatus;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Read from the "bdLocation" intent extra; its longitude and latitude go into every list
     * request, and it is passed unchanged to the map list screen.
     */
    private BDLocation bdLocation;
    private GuideAdapter mAdapter;
    private List<CarGuide> carGuides = new ArrayList<>();
    private String mmodule = "I1";
    /**
     * Set only when a getGuideInfo response contains "state"; it stays 0 until then, so tapping
     * the bottom button before that response opens the register screen.
     */
    private int mAuditState = 0;//申请车导状态 0未申请 1申请（审核中） 2 申请失败 3申请成功
    /**
     * Raw JSON array of filter groups from the filter endpoint; null until the first successful
     * fetch, then parsed again each time the popup is built.
     */
    private String mMoreFilter;
    /**
     * One-based page number sent to the server; initGuideList resets it to 1 and each load-more
     * request adds one before sending.
     */
    private int mCurrentPage = 1;
    /**
     * JSON condition sent with each list request; "{}" means no extra filter, and every tab click
     * puts this value back.
     */
    private String mCondition = "{}";
    /**
     * Sent as "type"; the distance, job time, deal and more tabs set it to 0, 1, 2 and 3 in that
     * order.
     */
    private int mType = 0;
    /**
     * Shared by the register and manage screens, so an OK result from either one triggers the same
     * state refresh in onActivityResult.
     */
    private static final int REQUEST_CAR_GUIDE_REGISTER = 100;
    /**
     * Built on the first filter popup and kept; later popups re-show this instance instead of
     * creating a new one.
     */
    CustomPopWindow popWindow;


    /**
     * ButterKnife.bind must run after setContentView and before any bound field is used. The
     * adapter is wired to the RecyclerView before initGuideList so that the first response has
     * somewhere to go.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_b5_car_guide_list);
        ButterKnife.bind(this);
        tvTitle.setText("珠宝导购列表");
        // getGuides reads this location's coordinates on the first load, so the starting intent is
        // expected to carry it.
        bdLocation = getIntent().getParcelableExtra("bdLocation");
        LinearLayoutManager manager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        recyclerView.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        mAdapter = new GuideAdapter();
        mAdapter.setEnableLoadMore(true);
        // Registering this activity makes the adapter call onLoadMoreRequested when the list is
        // scrolled near its end.
        mAdapter.setOnLoadMoreListener(this, recyclerView);
        recyclerView.setAdapter(mAdapter);
        // Shown by the adapter whenever its data is empty, for example when a refresh returns no
        // guides.
        mAdapter.setEmptyView(R.layout.layout_recycler_empty);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's own data, which setNewData and addData keep in
                // step with the rows on screen; the guide's uid is passed on as "guideId".
                CarGuide carGuide = mAdapter.getData().get(position);
                Intent intent = new Intent(mContext, CarGuidePreview.class);
                intent.putExtra("guideId", carGuide.getUid());
                startActivity(intent);
            }
        });
        // The list request and the audit-state request run asynchronously and independently, so
        // the list does not wait for the bottom button's state.
        initGuideList();
        getGuideInfo();
    }

    /**
     * Posts the user id as "server_id". On an OK response that contains "state", it stores the
     * state and sets the bottom button text: 0 uses the become-guide string resource, 1 shows
     * under review, 2 shows re-review and 3 shows management. A missing key, a state outside 0 to
     * 3, or a failed request leaves both the text and mAuditState unchanged.
     */
    private void getGuideInfo() {
        RequestParams params = new RequestParams();
        params.put("server_id", ResearchCommon.getUserId(mContext));
        SpiderAsyncHttpClient.post("/i1/I1A/getGiudeInfo", params, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Response response = new Response(responseString);
                if (response.okData()) {
                    if (response.getObject().containsKey("state")) {
                        mAuditState = response.getObject().getIntValue("state");
                        switch (mAuditState) {
                            case 0:
                                tvBottomStatus.setText(R.string.i1_become_guide);
                                break;
                            case 1:
                                tvBottomStatus.setText("审核中");
                                break;
                            case 2:
                                tvBottomStatus.setText("重新审核");
                                break;
                            case 3:
                                tvBottomStatus.setText("车导管理");
                                break;
                            default:
                                break;

                        }
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }
        });
    }

    /**
     * Starts a fresh load from page one; passing true makes the response replace the list rather
     * than append to it, and shows the progress dialog.
     */
    private void initGuideList() {
        mCurrentPage = 1;
        getGuides(true);
    }

    /**
     * If filters were fetched before, the popup is shown at once from the cached JSON. The filter
     * endpoint is still queried every time, and on success the new JSON is stored and
     * selectMoreFilter runs again with it. A failed fetch leaves the cache as it was.
     */
    private void getFilter() {
        if (!TextUtils.isEmpty(mMoreFilter)) {
            selectMoreFilter();
        }
        RequestParams params = new RequestParams();
        SpiderAsyncHttpClient.get("/i1/I1A/filter", params, new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onFinish() {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Response response = new Response(responseString);
                if (response.okData()) {
                    mMoreFilter = response.getContentString();
                    selectMoreFilter();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }
        });
    }

    /**
     * Inflates the popup layout on every call. Only the first call builds CustomPopWindow around
     * that view, dimming the background to 0.7; later calls re-show the stored popup below the
     * condition bar. It then wires a new list and buttons from the cached JSON.
     */
    private void selectMoreFilter() {
        View popView = LayoutInflater.from(mContext).inflate(R.layout.pop_guide_more_filter, null);
        if (popWindow == null) {
            popWindow = new CustomPopWindow.PopupWindowBuilder(this)
                    .setView(popView)
                    .enableBackgroundDark(true)
                    .setBgDarkAlpha(0.7f)
                    .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setAnimationStyle(R.style.ActionPopAnimation)
                    .create()
                    .showAsDropDown(llCondition, 0, 0);
        } else {
            popWindow.showAsDropDown(llCondition, 0, 0);
        }

        RecyclerView recyclerView = popView.findViewById(R.id.recycler_view);
        TextView tvSubmit = popView.findViewById(R.id.tv_submit);
        TextView tvReseat = popView.findViewById(R.id.tv_reseat);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // Parsed from the cached JSON on each call, so the filter adapter starts from the server's
        // list rather than from earlier selections.
        final List<GuideMoreFilter> filters = JSON.parseArray(mMoreFilter, GuideMoreFilter.class);
        final GuideMoreFilterAdapter adapter = new GuideMoreFilterAdapter(filters, LayoutInflater.from(mContext));
        recyclerView.setAdapter(adapter);
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapter's selection becomes the list condition, and the list reloads from
                // page one. mType stays 3 because only a tab click changes it.
                mCondition = adapter.getFilter();
                popWindow.dissmiss();
                initGuideList();
            }
        });
        tvReseat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset hands the adapter the list that was parsed when this popup was built.
                adapter.setNewData(filters);
            }
        });

    }

    @Override
    public void onLoadMoreRequested() {
        // Increments before the request; a failed page is rolled back, so the next retry asks for
        // it again.
        mCurrentPage++;
        getGuides(false);
    }

    /**
     * Sends the current type, coordinates, condition and page, with ten items per page. On
     * success, a refresh replaces the adapter data and a load-more appends to it; hasNextPageData
     * then chooses between loadMoreComplete and loadMoreEnd. Example: a load-more that raised the
     * page to 3 and then failed puts the page back to 2, so the next scroll asks for page 3 again.
     */
    private void getGuides(final boolean isRefresh) {
        RequestParams params = new RequestParams();
        params.put("type", mType);
        params.put("lng", bdLocation.getLongitude());
        params.put("lat", bdLocation.getLatitude());
        params.put("condition", mCondition);
        params.put("page", mCurrentPage);
        params.put("num", 10);
        // Logs the full parameter set under this activity's tag.
        LogUtil.dTag("CarGuideListActivity", "params==" + params.toString());
        SpiderAsyncHttpClient.post("/i1/I1A/guideList", params, new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                // Load-more pages show only the adapter's footer; the dialog appears only for a
                // refresh, although onFinish dismisses it in both cases.
                if (isRefresh) {
                    showProgressDialog();
                }
            }

            @Override
            public void onFinish() {
                dismissProgressDialog();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // A refresh already has the page at 1 from initGuideList, so only a load-more
                // undoes its increment.
                if (!isRefresh) {
                    mCurrentPage--;
                }
                mAdapter.loadMoreFail();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Response response = new Response(responseString);
                // A response that fails okData leaves the data unchanged and fails the load.
                if (response.okData()) {
                    // The response array is parsed straight into CarGuide rows for the adapter.
                    List<CarGuide> list = response.getResponseArray(CarGuide.class);
                    if (isRefresh) {
                        mAdapter.setNewData(list);
                    } else {
                        mAdapter.addData(list);
                    }
                    // Checked against the page just loaded; if it reports no more data, the
                    // adapter stops asking for further pages until the next refresh.
                    if (response.hasNextPageData(mCurrentPage)) {
                        mAdapter.loadMoreComplete();
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    if (!isRefresh) {
                        mCurrentPage--;
                    }
                    mAdapter.loadMoreFail();
                }
            }
        });
    }

    /**
     * One handler for every clickable view wired by the ViewBinding class; it switches on the
     * clicked view's id.
     */
    @OnClick({R.id.left_icon, R.id.right_search_icon, R.id.right_map_icon, R.id.tv_condition_distance, R.id.tv_condition_job_time, R.id.tv_condition_deal, R.id.tv_condition_more, R.id.tv_bottom_status, R.id.tv_bottom_kf, R.id.tv_bottom_help, R.id.tv_bottom_find})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_icon:
                finish();
                break;
            case R.id.right_search_icon:
                Intent intent2 = new Intent(mContext, LocationActivity.class);
                // Request code 3000 is matched in onActivityResult, which takes the picked place
                // on to the map list.
                startActivityForResult(intent2, 3000);
                break;
            case R.id.right_map_icon:
                // Opens the map version of the list around the same location, with no place
                // chosen.
                Intent intent = new Intent(mContext, JewelGuideMapListActivity.class);
                intent.putExtra("bdLocation", bdLocation);
                startActivity(intent);
                break;
            // The four condition tabs follow one pattern: clear the condition, colour only the
            // chosen tab green, set mType and reload from page one.
            case R.id.tv_condition_distance:
                mCondition = "{}";//重置过滤条件
                tvConditionDistance.setTextColor(ContextCompat.getColor(mContext, R.color.green));
                tvConditionJobTime.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                tvConditionDeal.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                tvConditionMore.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                mType = 0;
                initGuideList();
                break;
            case R.id.tv_condition_job_time:
                mCondition = "{}";//重置过滤条件
                tvConditionDistance.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                tvConditionJobTime.setTextColor(ContextCompat.getColor(mContext, R.color.green));
                tvConditionDeal.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                tvConditionMore.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                mType = 1;
                initGuideList();
                break;
            case R.id.tv_condition_deal:
                mCondition = "{}";//重置过滤条件
                tvConditionDistance.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                tvConditionJobTime.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                tvConditionDeal.setTextColor(ContextCompat.getColor(mContext, R.color.green));
                tvConditionMore.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                mType = 2;
                initGuideList();
                break;
            case R.id.tv_condition_more:
                mCondition = "{}";//重置过滤条件
                tvConditionDistance.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                tvConditionJobTime.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                tvConditionDeal.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                tvConditionMore.setTextColor(ContextCompat.getColor(mContext, R.color.green));
                // The "more" tab reloads here with no filter, and again once the popup's submit
                // button is pressed.
                mType = 3;
                initGuideList();
                getFilter();
                break;
            case R.id.tv_bottom_status:
                // Routes by the last fetched audit state. States 0 and 2 open the register screen,
                // 1 only shows a toast, and 3 opens management. All three screens use one request
                // code, so an OK return refreshes the state.
                switch (mAuditState) {
                    case 0:
                        Intent intent5 = new Intent(mContext, CarGuideRegister.class);
                        startActivityForResult(intent5, REQUEST_CAR_GUIDE_REGISTER);
                        break;
                    case 1:
                        Toasty.info(mContext, "审核中，请耐心等候").show();
                        break;
                    case 2:
                        Intent intent8 = new Intent(mContext, CarGuideRegister.class);
                        startActivityForResult(intent8, REQUEST_CAR_GUIDE_REGISTER);
                        break;
                    case 3:
                        Intent intent9 = new Intent(mContext, CarGuideManage.class);
                        startActivityForResult(intent9, REQUEST_CAR_GUIDE_REGISTER);
                        break;
                    default:
                        break;

                }
                break;
            case R.id.tv_bottom_kf:
                consultCustomerService();
                break;
            case R.id.tv_bottom_help:
                startHelpActivity();
                break;
            case R.id.tv_bottom_find:
                startHelpMeFindActivity();
                break;
        }
    }

    /**
     * A non-OK result is ignored for every request code, including a cancelled location pick.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            // Refetches the audit state so the bottom button's text and target follow any change
            // made on the register or manage screen.
            case REQUEST_CAR_GUIDE_REGISTER:
                getGuideInfo();
                break;
            case 3000:
                // Expects the location screen to return a Serializable "mapInfo" extra. The map
                // list receives both the chosen place and the original bdLocation.
                Bundle bundle = data.getExtras();
                MapInfo mapInfo = (MapInfo) bundle.getSerializable("mapInfo");
                String name = mapInfo.getName();
                String addr = mapInfo.getAddr();
                double lng = Double.parseDouble(mapInfo.getLng());
                double lat = Double.parseDouble(mapInfo.getLat());
                Intent intent = new Intent(mContext, JewelGuideMapListActivity.class);
                intent.putExtra("bdLocation", bdLocation);
                intent.putExtra("mapinfo", mapInfo);
                startActivity(intent);
                break;
        }
    }
}
