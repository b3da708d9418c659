/*
 * Shows a paged list of guides near a location passed in by the launching screen, sorted by one of
 * four tabs, with a bottom bar whose label and action follow the user's audit state. onCreate sets
 * up the list adapter, then loads page 1 and queries the user's guide info. The tabs set mType and
 * mCondition and reload from page 1 through initGuideList, and scrolling to the end calls
 * onLoadMoreRequested for the next page. The custom tab also fetches filter definitions and shows
 * them in a popup; on submit, the chosen filter is stored in mCondition and the list reloads.
 * Results from the registration and location-search screens come back through onActivityResult.
 */
package com.telnonor.spider.channel_f_recreation.guide;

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
import com.alibaba.fastjson.JSONObject;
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
import com.telnonor.spider.channel_f_recreation.RecreationGuideMapListActivity;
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
 * Acts as its own load-more listener, so the adapter calls onLoadMoreRequested when the user
 * scrolls to the last row.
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

    private List<CarGuide> carGuides = new ArrayList<>();
    private GuideAdapter mAdapter;
    private String mmodule = "F1";
    /**
     * Audit state filled in by getGuideInfo; it stays 0 until the server replies, so a tap on the
     * bottom status before then acts as state 0 and opens registration.
     */
    private int mAuditState = 0;
    /**
     * Location from the launching intent's "bdLocation" extra; getGuides reads its longitude and
     * latitude on every request and both map-list launches forward it, so the caller must supply
     * it.
     */
    private BDLocation bdLocation;
    /**
     * Shared request code for both the registration and the management screens; a RESULT_OK from
     * either one re-queries the audit state.
     */
    private static final int REQUEST_CAR_GUIDE_REGISTER = 100;
    /**
     * One-based page number sent to the server; initGuideList resets it to 1 and
     * onLoadMoreRequested advances it.
     */
    private int mCurrentPage = 1;
    /**
     * Raw JSON array of filter definitions from the filter endpoint, kept after a successful fetch
     * and parsed again each time the popup opens.
     */
    private String mMoreFilter;

    /**
     * JSON object string sent as the condition parameter; the tabs reset it to "{}" and the
     * popup's submit button replaces it with the adapter's filter.
     */
    private String mCondition = "{}";
    /**
     * type	int	是	0距离最近，1工作时长最长，2成交最多，3自定义
     */
    private int mType = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_b5_car_guide_list);
        // Binding must follow setContentView because the views are looked up in the layout it
        // inflated.
        ButterKnife.bind(this);
        tvTitle.setText("娱导列表");

        bdLocation = getIntent().getParcelableExtra("bdLocation");
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        mAdapter = new GuideAdapter();
        mAdapter.setEnableLoadMore(true);
        // Passing recyclerView lets the adapter call onLoadMoreRequested when the last row scrolls
        // into view.
        mAdapter.setOnLoadMoreListener(this, recyclerView);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setEmptyView(R.layout.layout_recycler_empty);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Position indexes the adapter's current data, and the chosen guide's uid goes to
                // the preview screen as "guideId".
                CarGuide carGuide = mAdapter.getData().get(position);
                Intent intent = new Intent(mContext, CarGuidePreview.class);
                intent.putExtra("guideId", carGuide.getUid());
                startActivity(intent);
            }
        });
        // The list request and the audit-state request are both started here and do not depend on
        // each other.
        initGuideList();
        getGuideInfo();
    }


    /**
     * 车导信息查询
     */
    private void getGuideInfo() {
        RequestParams params = new RequestParams();
        // The current user's id keys the lookup.
        params.put("server_id", ResearchCommon.getUserId(mContext));
        SpiderAsyncHttpClient.post("/f1/F1A/getGiudeInfo", params, new TextHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Response response = new Response(responseString);
                if (response.okData()) {
                    JSONObject object = response.getObject();
                    // Without a state key, mAuditState and the label keep their previous values.
                    if (object.containsKey("state")) {
                        mAuditState = object.getIntValue("state");
                        // States 0 to 3 each set a label, and onViewClicked maps the same values
                        // to actions, so a new state needs both switches changed; any other value
                        // leaves the label as it was.
                        switch (mAuditState) {
                            case 0:
                                tvBottomStatus.setText(R.string.f1_become_guide);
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

            // A failed lookup changes nothing, so the bottom bar keeps its previous label and
            // action.
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }
        });
    }

    private void initGuideList() {
        // Starting over from page 1 makes getGuides replace the adapter data rather than append to
        // it.
        mCurrentPage = 1;
        getGuides(true);
    }

    private void getFilter() {
        // With definitions already cached the popup opens at once; the request below still runs
        // and, on success, replaces the cache and calls selectMoreFilter again.
        if (!TextUtils.isEmpty(mMoreFilter)) {
            selectMoreFilter();
        }
        RequestParams params = new RequestParams();
        SpiderAsyncHttpClient.get("/f1/F1A/filter", params, new TextHttpResponseHandler() {

            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onFinish() {
                // onFinish runs after both success and failure, so the dialog never stays up.
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Response response = new Response(responseString);
                if (response.okData()) {
                    // Kept as a string so selectMoreFilter can parse it into GuideMoreFilter
                    // objects.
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
     * Built on the first selectMoreFilter call and reused afterwards, so its size, dimming and
     * animation are fixed when it is first created.
     */
    CustomPopWindow popWindow;

    private void selectMoreFilter() {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.pop_guide_more_filter, null);
        if (popWindow == null) {
            // The builder chain ends with showAsDropDown, which shows the window just below the
            // condition bar and returns it to be stored for later calls.
            popWindow = new CustomPopWindow.PopupWindowBuilder(this)
                    .setView(contentView)
                    .enableBackgroundDark(true) //弹出popWindow时，背景是否变暗
                    .setBgDarkAlpha(0.7f) // 控制亮度
                    .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setAnimationStyle(R.style.ActionPopAnimation)
                    .create()
                    .showAsDropDown(llCondition, 0, 0);

        } else {
            //显示PopupWindow
            popWindow.showAsDropDown(llCondition, 0, 0);
        }

        RecyclerView recyclerView = contentView.findViewById(R.id.recycler_view);
        TextView tvSubmit = contentView.findViewById(R.id.tv_submit);
        TextView tvReseat = contentView.findViewById(R.id.tv_reseat);

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // Parsed fresh from the cached JSON each time, so selections from an earlier popup are not
        // carried over.
        List<GuideMoreFilter> guideMoreFilters = JSON.parseArray(mMoreFilter, GuideMoreFilter.class);
        GuideMoreFilterAdapter adapter = new GuideMoreFilterAdapter(guideMoreFilters, LayoutInflater.from(mContext));
        recyclerView.setAdapter(adapter);

        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The adapter builds the condition string from the user's selections; the reload
                // that follows sends it with mType still set to 3.
                mCondition = adapter.getFilter();
                popWindow.dissmiss();
                initGuideList();
            }
        });
        tvReseat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reset puts back the list parsed when the popup opened; mCondition is untouched
                // until submit.
                adapter.setNewData(guideMoreFilters);
            }
        });
    }

    @Override
    public void onLoadMoreRequested() {

        // Incremented before the request; a failed load rolls it back, so a retry asks for the
        // same page again.
        mCurrentPage++;

        getGuides(false);
    }

    /**
     * 附近车导列表
     */
    private void getGuides(boolean isRefresh) {
        // A first load on the distance tab sends type 0, the two coordinates, condition "{}", page
        // 1 and num 10.
        RequestParams params = new RequestParams();
        params.put("type", mType);
        params.put("lng", bdLocation.getLongitude());
        params.put("lat", bdLocation.getLatitude());

        params.put("condition", mCondition);

        params.put("page", mCurrentPage);
        // Page size is fixed at 10 rows per request.
        params.put("num", 10);
        LogUtil.dTag("CarGuideListActivity", "params==" + params.toString());
        SpiderAsyncHttpClient.post("/f1/F1A/guideList", params, new TextHttpResponseHandler() {

            @Override
            public void onStart() {
                // Only a full refresh shows the dialog; a load-more request shows none.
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
                // Only load-more moved the page forward, so only it steps back; a refresh stays on
                // page 1.
                if (!isRefresh) {
                    mCurrentPage--;
                }
                mAdapter.loadMoreFail();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Response response = new Response(responseString);
                if (response.okData()) {
                    List<CarGuide> guides = response.getResponseArray(CarGuide.class);
                    if (isRefresh) {

                        // A refresh replaces the rows, while load-more appends the new page after
                        // them.
                        mAdapter.setNewData(guides);
                    } else {
                        mAdapter.addData(guides);
                    }
                    // loadMoreComplete lets the adapter request another page later, while
                    // loadMoreEnd stops paging.
                    if (response.hasNextPageData(mCurrentPage)) {
                        mAdapter.loadMoreComplete();
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    // A response that fails okData is handled the same way as a network failure.
                    if (!isRefresh) {
                        mCurrentPage--;
                    }
                    mAdapter.loadMoreFail();
                }

            }
        });
    }

    @OnClick({R.id.left_icon,
            R.id.right_search_icon, R.id.right_map_icon,
            R.id.tv_condition_distance, R.id.tv_condition_job_time, R.id.tv_condition_deal, R.id.tv_condition_more,
            R.id.tv_bottom_status, R.id.tv_bottom_kf, R.id.tv_bottom_help, R.id.tv_bottom_find})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_icon:
                finish();
                break;
            case R.id.right_search_icon:
                Intent intent = new Intent(mContext, LocationActivity.class);
                // Request code 3000 sends the picked place back through onActivityResult, which
                // opens the map list with it.
                startActivityForResult(intent, 3000);
                break;
            case R.id.right_map_icon:
                //view map
                Intent intent2 = new Intent(mContext, RecreationGuideMapListActivity.class);
                intent2.putExtra("bdLocation", bdLocation);
                startActivity(intent2);
                break;
            // Each of the four tabs clears any custom filter, turns itself green and the other
            // three black, stores its sort type and reloads from page 1.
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
                mType = 3;
                // Reloads here with no filter, and again after the popup's submit button.
                initGuideList();
                getFilter();
                break;
            case R.id.tv_bottom_status:
                // Uses the same state values as getGuideInfo: 0 and 2 open registration, 1 only
                // shows a toast, and 3 opens management, all reporting back under
                // REQUEST_CAR_GUIDE_REGISTER.
                switch (mAuditState) {
                    case 0:
                        //未注册
                        Intent intent3 = new Intent(mContext, CarGuideRegister.class);
                        startActivityForResult(intent3, REQUEST_CAR_GUIDE_REGISTER);
                        break;
                    case 1:
                        //审核中
                        Toasty.info(mContext, "审核中，请耐心等候").show();
                        break;
                    case 2:
                        //拒绝重新提交
                        Intent intent1 = new Intent(mContext, CarGuideRegister.class);
                        startActivityForResult(intent1, REQUEST_CAR_GUIDE_REGISTER);
                        break;
                    case 3:
                        //车导管理
                        Intent intent4 = new Intent(mContext, CarGuideManage.class);
                        startActivityForResult(intent4, REQUEST_CAR_GUIDE_REGISTER);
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

        // Only RESULT_OK starts any work; cancelled or other results are ignored.
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    case REQUEST_CAR_GUIDE_REGISTER:
                        //submit guide info
                        getGuideInfo();
                        break;
                    case 3000:
                        //search poi
                        Bundle bundle = data.getExtras();
                        MapInfo mapInfo = (MapInfo) bundle.getSerializable("mapInfo");
                        mapInfo.getName();
                        mapInfo.getAddr();
                        mapInfo.getLng();
                        mapInfo.getLat();

                        Intent intent2 = new Intent(mContext, RecreationGuideMapListActivity.class);
                        intent2.putExtra("bdLocation", bdLocation);
                        intent2.putExtra("mapinfo", mapInfo);
                        startActivity(intent2);
                        break;
                    default:
                        break;
                }
                break;
            case RESULT_CANCELED:
                break;
            default:
                break;
        }
    }
}
