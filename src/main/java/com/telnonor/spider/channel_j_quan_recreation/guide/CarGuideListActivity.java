/*
 * Shows a paged list of guides near a location passed in by the caller, with four sort tabs, a
 * popup of extra filters, and a bottom button whose label and action follow the user's guide audit
 * state. onCreate wires the list adapter, then starts two independent requests: getGuides for page
 * 1 and getGuideInfo for the audit state. Sort tabs, the filter popup and the first load all go
 * through initGuideList, which resets paging so getGuides replaces the list, while scrolling to
 * the end calls onLoadMoreRequested, which appends. mType, mCondition and mCurrentPage are shared
 * state read by every list request, and mAuditState is read when the bottom button is tapped.
 */
package com.telnonor.spider.channel_j_quan_recreation.guide;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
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
import com.telnonor.spider.channel_e_food.FoodGuideMapListActivity;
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
 * Implements the adapter's load-more callback so the list fetches its next page when scrolled to
 * its end.
 */
public class CarGuideListActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Request code shared by the register and manage screens; a RESULT_OK from either one
     * refetches the audit state.
     */
    private static final int REQUEST_CAR_GUIDE_REGISTER = 100;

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
     * Location from the launching intent; its coordinates go into every list request, and it is
     * forwarded to the map screens.
     */
    private BDLocation bdLocation;

    private List<CarGuide> carGuides = new ArrayList<>();
    private String mmodule = "E1";
    /**
     * Audit state from getGuideInfo; it stays 0 until that request succeeds, so before then the
     * bottom button behaves as state 0 and opens registration.
     */
    private int mAuditState = 0;
    /**
     * Page number sent with each list request, starting at 1; initGuideList resets it to 1.
     */
    private int mCurrentPage = 1;
    /**
     * Filter JSON sent as "condition"; "{}" means no extra filter, and each sort tab resets it to
     * that.
     */
    private String mCondition = "{}";
    /**
     * Set to 0, 1, 2 or 3 by the distance, job time, deal and more tabs, and sent as "type".
     */
    private int mType = 0;          // 排序
    private GuideAdapter mAdapter;
    /**
     * Raw JSON array of filter groups from the filter endpoint, cached so the popup can reopen
     * from it; null until the first successful fetch.
     */
    private String mMoreFilter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_b5_car_guide_list);
        ButterKnife.bind(this);
        tvTitle.setText("食导列表");
        // Must be read before any request, since getGuides reads its coordinates.
        bdLocation = getIntent().getParcelableExtra("bdLocation");

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        mAdapter = new GuideAdapter();
        mAdapter.setEnableLoadMore(true);
        // Attaching load-more to this recycler view makes reaching the end call
        // onLoadMoreRequested.
        mAdapter.setOnLoadMoreListener(this, recyclerView);
        recyclerView.setAdapter(mAdapter);
        // The adapter shows this layout whenever its data list is empty, for example after a
        // refresh that returns no guides.
        mAdapter.setEmptyView(R.layout.layout_recycler_empty);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Position indexes the adapter's own data, which holds every loaded page, so a tap
                // on an item from page 3 still finds the right guide.
                CarGuide carGuide = mAdapter.getData().get(position);
                Intent intent = new Intent(mContext, CarGuidePreview.class);
                intent.putExtra("guideId", carGuide.getUid());
                startActivity(intent);
            }
        });
        // Both requests run in parallel; neither waits for the other, and their results update
        // different views.
        initGuideList();
        getGuideInfo();
    }

    /**
     * Asks the server for the current user's guide audit state and sets the bottom label; for
     * example, state 1 stores mAuditState = 1 and shows the pending label. A missing "state" key,
     * an unsuccessful response or a failed request leaves both the stored state and the label
     * unchanged.
     */
    private void getGuideInfo() {
        RequestParams params = new RequestParams();
        params.put("server_id", ResearchCommon.getUserId(mContext));
        SpiderAsyncHttpClient.post("/e1/E1A/getGiudeInfo", params, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Response response = new Response(responseString);
                if (response.okData() && response.getObject().containsKey("state")) {
                    mAuditState = response.getObject().getIntValue("state");
                    // Values outside 0 to 3 are still stored in mAuditState, but they leave the
                    // label as it was and make the bottom button do nothing.
                    switch (mAuditState) {
                        case 0:
                            tvBottomStatus.setText(R.string.e1_become_guide);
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

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }
        });
    }

    /**
     * Every full reload goes through here: paging restarts at 1, and the result replaces the list
     * instead of being appended.
     */
    private void initGuideList() {
        mCurrentPage = 1;
        getGuides(true);
    }

    /**
     * Opens the extra-filter popup. If filters were fetched before, the popup opens at once from
     * the cached JSON. The filters are then fetched again, and on success the cache is replaced
     * and the popup is shown from the new data.
     */
    private void getFilter() {
        if (!TextUtils.isEmpty(mMoreFilter)) {
            selectMoreFilter();
        }
        RequestParams params = new RequestParams();
        SpiderAsyncHttpClient.get("/e1/E1A/filter", params, new TextHttpResponseHandler() {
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
     * Shows the popup under the condition bar and fills its list from mMoreFilter. The window is
     * built only on the first call and reused after that.
     */
    private void selectMoreFilter() {
        View view =
                LayoutInflater.from(mContext).inflate(R.layout.pop_guide_more_filter, null);
        if (popWindow == null) {
            popWindow = new CustomPopWindow.PopupWindowBuilder(this)
                    .setView(view)
                    .enableBackgroundDark(true)
                    .setBgDarkAlpha(0.7f)
                    .size(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
                    .setAnimationStyle(R.style.ActionPopAnimation).create().showAsDropDown(llCondition, 0, 0);
        } else {
            popWindow.showAsDropDown(llCondition, 0, 0);
        }

        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        final TextView tvSubmit = view.findViewById(R.id.tv_submit);
        final TextView tvReseat = view.findViewById(R.id.tv_reseat);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // Parsed again on every call, so each popup starts from the server's filter list as last
        // fetched.
        final List<GuideMoreFilter> filters = JSON.parseArray(mMoreFilter, GuideMoreFilter.class);
        final GuideMoreFilterAdapter adapter = new GuideMoreFilterAdapter(filters, LayoutInflater.from(mContext));
        recyclerView.setAdapter(adapter);

        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapter turns the user's choices into the condition string. mType keeps its
                // value, which is 3 after the more tab, and the list reloads from page 1.
                mCondition = adapter.getFilter();
                popWindow.dissmiss();
                initGuideList();
            }
        });
        tvReseat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands the list parsed when the popup opened back to the adapter.
                adapter.setNewData(filters);
            }
        });
    }

    @Override
    public void onLoadMoreRequested() {
        // The page is advanced before the request. A failed load steps it back, so the retry
        // fetches the page that failed.
        mCurrentPage++;
        getGuides(false);
    }

    /**
     * Loads one page of 10 guides for the current sort, filter and location. With isRefresh true,
     * the page replaces the list and a progress dialog is shown; with false, the page is appended.
     * A failed load-more steps mCurrentPage back, so the counter matches the pages actually shown.
     */
    private void getGuides(final boolean isRefresh) {
        RequestParams params = new RequestParams();
        params.put("type", mType);
        params.put("lng", bdLocation.getLongitude());
        params.put("lat", bdLocation.getLatitude());
        params.put("condition", mCondition);
        params.put("page", mCurrentPage);
        params.put("num", 10);
        LogUtil.dTag("CarGuideListActivity", "params==" + params.toString());
        SpiderAsyncHttpClient.post("/e1/E1A/guideList", params, new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                if (isRefresh) {
                    showProgressDialog();
                }
            }

            @Override
            public void onFinish() {
                // Runs after every request, even load-more requests that never showed the dialog.
                dismissProgressDialog();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                if (!isRefresh) {
                    mCurrentPage--;
                }
                // Marks this load as failed so the adapter offers a retry, which calls
                // onLoadMoreRequested again.
                mAdapter.loadMoreFail();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Response response = new Response(responseString);
                // If okData is false, the load fails like a failed request.
                if (response.okData()) {
                    List<CarGuide> list = response.getResponseArray(CarGuide.class);
                    if (isRefresh) {
                        mAdapter.setNewData(list);
                    } else {
                        mAdapter.addData(list);
                    }
                    // Whether another page exists is judged from the response against the page
                    // just loaded; loadMoreEnd stops further load-more calls.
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
     * Filter popup; it is null until the first selectMoreFilter call builds it, and the submit
     * listener dismisses it.
     */
    CustomPopWindow popWindow;

    /**
     * One handler for all bound clicks, routed by view id. Each of the four condition tabs clears
     * the filter, turns itself green and the other tabs black, sets mType and reloads from page 1.
     */
    @OnClick({R.id.left_icon, R.id.right_search_icon, R.id.right_map_icon,
            R.id.tv_condition_distance, R.id.tv_condition_job_time, R.id.tv_condition_deal,
            R.id.tv_condition_more, R.id.tv_bottom_status,
            R.id.tv_bottom_kf, R.id.tv_bottom_help, R.id.tv_bottom_find})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_icon:
                finish();
                break;
            case R.id.right_search_icon:
                Intent searchIntent = new Intent(mContext, LocationActivity.class);
                // onActivityResult handles request code 3000 and opens the map list at the chosen
                // place.
                startActivityForResult(searchIntent, 3000);
                break;
            case R.id.right_map_icon:
                Intent mapIntent = new Intent(mContext, FoodGuideMapListActivity.class);
                mapIntent.putExtra("bdLocation", bdLocation);
                startActivity(mapIntent);
                break;
            case R.id.tv_condition_distance:
                mCondition = "{}";
                tvConditionDistance.setTextColor(ContextCompat.getColor(mContext, R.color.green));
                tvConditionJobTime.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                tvConditionDeal.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                tvConditionMore.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                mType = 0;
                initGuideList();
                break;
            case R.id.tv_condition_job_time:
                mCondition = "{}";
                tvConditionDistance.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                tvConditionJobTime.setTextColor(ContextCompat.getColor(mContext, R.color.green));
                tvConditionDeal.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                tvConditionMore.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                mType = 1;
                initGuideList();
                break;
            case R.id.tv_condition_deal:
                mCondition = "{}";
                tvConditionDistance.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                tvConditionJobTime.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                tvConditionDeal.setTextColor(ContextCompat.getColor(mContext, R.color.green));
                tvConditionMore.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                mType = 2;
                initGuideList();
                break;
            case R.id.tv_condition_more:
                mCondition = "{}";
                tvConditionDistance.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                tvConditionJobTime.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                tvConditionDeal.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                tvConditionMore.setTextColor(ContextCompat.getColor(mContext, R.color.green));
                // The "more" tab reloads with no filter, and again when the popup is submitted.
                mType = 3;
                initGuideList();
                getFilter();
                break;
            case R.id.tv_bottom_status:
                Intent intent;
                // The audit state picks the action: 0 and 2 open registration, 1 shows a pending
                // toast, and 3 opens the management screen. Screens started here share
                // REQUEST_CAR_GUIDE_REGISTER, so the state is refetched when they return
                // RESULT_OK.
                switch (mAuditState) {
                    case 0:
                        intent = new Intent(mContext, CarGuideRegister.class);
                        startActivityForResult(intent, REQUEST_CAR_GUIDE_REGISTER);
                        break;
                    case 1:
                        Toasty.info(mContext, "审核中，请耐心等候").show();
                        break;
                    case 2:
                        intent = new Intent(mContext, CarGuideRegister.class);
                        startActivityForResult(intent, REQUEST_CAR_GUIDE_REGISTER);
                        break;
                    case 3:
                        intent = new Intent(mContext, CarGuideManage.class);
                        startActivityForResult(intent, REQUEST_CAR_GUIDE_REGISTER);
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
            default:
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK is ignored, so the cases below run only when the
        // launched screen reported success.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_CAR_GUIDE_REGISTER:
                getGuideInfo();
                break;
            case 3000:
                // The place picker must return a serializable "mapInfo" whose lat and lng are
                // numeric strings; parseDouble throws NumberFormatException on anything else.
                Bundle extras = data.getExtras();
                MapInfo mapinfo = (MapInfo) extras.getSerializable("mapInfo");
                double latitude = Double.parseDouble(mapinfo.getLat());
                double longtitude = Double.parseDouble(mapinfo.getLng());
                String address = mapinfo.getAddr();
                String name = mapinfo.getName();
                Intent mapIntent = new Intent(mContext, FoodGuideMapListActivity.class);
                mapIntent.putExtra("bdLocation", bdLocation);
                // Both the current location and the chosen place are passed on to the map list.
                mapIntent.putExtra("mapinfo", mapinfo);
                startActivity(mapIntent);
                break;
            default:
                break;
        }
    }
}
