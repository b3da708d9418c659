/*
 * Shows a paged list of guides around the location handed in by the launching intent, sorted by
 * one of four tabs or narrowed through a filter popup, and lets the user open a guide, jump to a
 * map, or apply for and manage their own guide status. Every list load goes through getGuides,
 * which posts the tab type, coordinates, condition JSON and page number, then either replaces or
 * appends the adapter data. mCurrentPage, mType and mCondition are the shared state that the tabs,
 * the popup and the load-more callback set before calling it. getGuideInfo reads the user's audit
 * state at start and again after the register or manage screen returns OK; that state picks both
 * the bottom button's label and where a tap on it leads. The api and screen hooks supply the paths
 * and activity classes, so a subclass can reuse the whole flow.
 */
package com.telnonor.spider.channel_e_food.guide;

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
 * E1-A 车接服务主页面
 *
 */
public class CarGuideListActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.left_icon)
    ImageView leftIcon;
    @BindView(R.id.right_search_icon)
    ImageView rightSearchIcon; // 搜索
    @BindView(R.id.right_map_icon)
    ImageView rightMapIcon; // 地图
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_condition_distance)
    TextView tvConditionDistance; // 距离
    @BindView(R.id.tv_condition_job_time)
    TextView tvConditionJobTime;   // 接单时间
    @BindView(R.id.tv_condition_deal)
    TextView tvConditionDeal; // 成交量
    @BindView(R.id.tv_condition_more)
    TextView tvConditionMore;   // 更多
    @BindView(R.id.ll_condition)
    LinearLayout llCondition;
    @BindView(R.id.tv_bottom_status)
    TextView tvBottomStatus;    // 状态
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    // data
    private BDLocation bdLocation; // 当前位置
    private List<CarGuide> carGuides = new ArrayList<>();
    /**
     * Single adapter for the list: a refresh replaces its data, each load-more page is appended to
     * it, and getGuides drives its load-more state.
     */
    private GuideAdapter mAdapter;
    /**
     * Shared by the register and manage screens, so a RESULT_OK from either runs getGuideInfo
     * again and updates the bottom button.
     */
    private static final int REQUEST_CAR_GUIDE_REGISTER = 100; // 跳转到车接注册界面
    private String mmodule = "E1";
    /**
     * Stays 0 until getGuideInfo answers, so a tap on the bottom button before then opens the
     * register screen.
     */
    private int mAuditState = 0; // 审核状态 0:申请车导，1:审核中，2:审核失败，3:车导管理
    /**
     * Starts at 1; initGuideList resets it to 1 and onLoadMoreRequested advances it by one per
     * page.
     */
    private int mCurrentPage = 1;   // 当前页
    /**
     * Created on the first popup display and reused for every later one.
     */
    CustomPopWindow popWindow;
    /**
     * Raw JSON array of filter groups, cached after the first successful fetch. While it is
     * non-empty, the "more" tab reopens the popup without fetching it again.
     */
    private String mMoreFilter; // 选择更多
    /**
     * JSON object string sent as "condition"; each tab resets it to the empty object, and only the
     * popup's submit button replaces it with the filter adapter's result.
     */
    private String mCondition = "{}";   // 筛选条件
    /**
     * Sent as "type". Every tab reloads at once; type 3 reloads again when the popup's submit
     * button is pressed.
     */
    private int mType = 0;  // 类型 0：附近，1：接单时间，2：成交量，3：select
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout and bindings must exist before the requests below start, since their
        // callbacks write into mAdapter and tvBottomStatus.
        setContentView(R.layout.activity_b5_car_guide_list);
        ButterKnife.bind(this);
        tvTitle.setText("食导列表");
        // Read once here; getGuides reads its longitude and latitude on every request, so the
        // launcher is expected to supply this extra.
        bdLocation = getIntent().getParcelableExtra("bdLocation");// 获得当前定位
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);

        recyclerView.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        mAdapter = new GuideAdapter();
        mAdapter.setEnableLoadMore(true);
        // Makes this activity the load-more listener, so reaching the end of the list calls
        // onLoadMoreRequested on this recycler view.
        mAdapter.setOnLoadMoreListener(this, recyclerView);

        recyclerView.setAdapter(mAdapter);
        // Shown while the adapter holds no rows, for example after a refresh that returned an
        // empty page.
        mAdapter.setEmptyView(R.layout.layout_recycler_empty);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads from the adapter's data because getGuides stores loaded pages only in the
                // adapter.
                CarGuide carGuide = mAdapter.getData().get(position);
                Intent intent = new Intent(mContext, previewScreen());
                intent.putExtra("guideId", carGuide.getUid());
                startActivity(intent);
            }
        });

        // Both requests start together and their callbacks arrive independently of each other.
        initGuideList(); // 车导列表
        getGuideInfo(); // 获取车导信息
    }

    /**
     * 获取车导认证信息
     */
    private void getGuideInfo() {
        RequestParams params = new RequestParams();
        params.put("server_id", ResearchCommon.getUserId(mContext));
        // Only an ok response whose object has a "state" key changes mAuditState and the label; a
        // failure or any other body keeps the previous state and text.
        SpiderAsyncHttpClient.post(api("/e1/E1A/getGiudeInfo"), params, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Response response = new Response(responseString);
                if (response.okData() && response.getObject().containsKey("state")) {
                    mAuditState = response.getObject().getIntValue("state");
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
                        // An unknown state is still stored in mAuditState, so the label keeps its
                        // old text and a tap on the bottom button then does nothing.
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
     * Refresh path: resetting to page 1 and passing true makes getGuides replace the adapter data
     * instead of appending to it.
     */
    private void initGuideList() {
        mCurrentPage = 1;
        getGuides(true);
    }

    /**
     * 筛选条件
     */
    private void getFilter() {
        // A cached filter list opens the popup at once, skipping the network call and its progress
        // dialog.
        if (!TextUtils.isEmpty(mMoreFilter)) {
            selectMoreFilter();
            return;
        }
        String url = api("/e1/E1A/filter");
        SpiderAsyncHttpClient.get(url, new RequestParams(), new TextHttpResponseHandler() {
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
                    // Cached only after an ok response, so a failed or empty fetch is tried again
                    // on the next tap of the more tab.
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
     * 筛选弹窗
     */
    private void selectMoreFilter() {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.pop_guide_more_filter, null);
        // The first call builds the popup and shows it below the condition bar; later calls only
        // show the existing popup there again.
        if (popWindow == null) {
            popWindow = new CustomPopWindow.PopupWindowBuilder(this)
                    .setView(contentView)
                    .enableBackgroundDark(true)
                    .setBgDarkAlpha(0.7f) // 控制亮度
                    .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setAnimationStyle(R.style.ActionPopAnimation)
                    .create()
                    .showAsDropDown(llCondition, 0, 0);
        } else {
            popWindow.showAsDropDown(llCondition, 0, 0);
        }
        RecyclerView rvFilter = (RecyclerView) contentView.findViewById(R.id.recycler_view);
        TextView tvSubmit = (TextView) contentView.findViewById(R.id.tv_submit);
        TextView tvReseat = (TextView) contentView.findViewById(R.id.tv_reseat);
        rvFilter.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // Parsed from the cached JSON and kept final so the reset button can hand this same list
        // back to the adapter.
        final List<GuideMoreFilter> dataList = JSON.parseArray(mMoreFilter, GuideMoreFilter.class);
        final GuideMoreFilterAdapter adapter = new GuideMoreFilterAdapter((dataList), LayoutInflater.from(mContext));
        rvFilter.setAdapter(adapter);
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 确定
                mCondition = adapter.getFilter();
                // Dismissed before reloading; initGuideList then restarts at page 1 with mType
                // still 3 and the condition just taken from the adapter.
                popWindow.dissmiss();
                initGuideList();
            }
        });
        tvReseat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 重置
                adapter.setNewData(dataList);
            }
        });
    }

    @Override
    public void onLoadMoreRequested() {
        // The page number advances before the request is sent. A failed request steps it back,
        // so a retry asks for the same page again.
        mCurrentPage++;
        getGuides(false);
    }

    /**
     * 获取车导列表
     *
     * @param isRefresh 是否刷新第一页
     */
    private void getGuides(final boolean isRefresh) {
        // The tab type, coordinates and condition are read from fields at send time, so callers
        // set them first; each request asks for 10 guides per page.
        RequestParams params = new RequestParams();
        params.put("type", mType); // 0：附近，1：接单时间，2：成交量，3：select
        params.put("lng", bdLocation.getLongitude());
        params.put("lat", bdLocation.getLatitude());
        params.put("condition", mCondition);
        params.put("page", mCurrentPage);
        params.put("num", 10);
        LogUtil.dTag("CarGuideListActivity", "params==" + params.toString());
        SpiderAsyncHttpClient.post(api("/e1/E1A/guideList"), params, new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                // Only a refresh shows the blocking progress dialog; a load-more request runs
                // without it.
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
                // Steps back the page advanced in onLoadMoreRequested so the next load-more asks
                // for the same page; a refresh stays at page 1.
                if (!isRefresh) {
                    mCurrentPage--;
                }
                mAdapter.loadMoreFail();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Response response = new Response(responseString);
                if (response.okData()) {
                    // This local hides the field of the same name; the parsed page goes only to
                    // the adapter.
                    List<CarGuide> carGuides = response.getResponseArray(CarGuide.class);
                    if (isRefresh) {
                        mAdapter.setNewData(carGuides);
                    } else {
                        mAdapter.addData(carGuides);
                    }

                    // Asked about the page just loaded: for example, after page 2 arrives a true
                    // result leaves load-more on for page 3, and false marks the end of the list.
                    if (response.hasNextPageData(mCurrentPage)) {
                        mAdapter.loadMoreComplete();
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    // A non-ok body is handled like a network failure: the page counter is rolled
                    // back and load-more is marked as failed.
                    if (!isRefresh) {
                        mCurrentPage--;
                    }
                    mAdapter.loadMoreFail();
                }
            }
        });
    }

    /**
     * Bound to these eleven views by the generated binding; each tab sets the type and condition
     * and restarts the list at page 1.
     */
    @OnClick({R.id.left_icon, R.id.right_map_icon, R.id.right_search_icon, R.id.tv_condition_distance, R.id.tv_condition_job_time, R.id.tv_condition_deal, R.id.tv_condition_more, R.id.tv_bottom_kf, R.id.tv_bottom_help, R.id.tv_bottom_find, R.id.tv_bottom_status})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_icon:
                finish();
                break;
            case R.id.right_map_icon:// 跳转到地图展示的食导列表
                Intent intentMap = new Intent(mContext, mapScreen());
                intentMap.putExtra("bdLocation", bdLocation);
                startActivity(intentMap);
                break;
            case R.id.right_search_icon:
                Intent intent = new Intent(mContext, LocationActivity.class);
                // Request code 3000 is handled in onActivityResult, which opens the map screen
                // with the picked place.
                startActivityForResult(intent, 3000);
                break;
            case R.id.tv_condition_distance:// 距离
                // Each sorting tab drops any popup condition, turns itself green and the other
                // three black, then reloads from page 1.
                mCondition = "{}";
                tvConditionDistance.setTextColor(ContextCompat.getColor(mContext, R.color.green));
                tvConditionJobTime.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                tvConditionDeal.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                tvConditionMore.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                mType = 0;
                initGuideList();
                break;
            case R.id.tv_condition_job_time:// 接单时间
                mCondition = "{}";
                tvConditionDistance.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                tvConditionJobTime.setTextColor(ContextCompat.getColor(mContext, R.color.green));
                tvConditionDeal.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                tvConditionMore.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                mType = 1;
                initGuideList();// 获取车导列表
                break;
            case R.id.tv_condition_deal:// 成交量
                mCondition = "{}";
                tvConditionDistance.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                tvConditionJobTime.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                tvConditionDeal.setTextColor(ContextCompat.getColor(mContext, R.color.green));
                tvConditionMore.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                mType = 2;
                initGuideList();
                break;
            case R.id.tv_condition_more:// 更多，筛选
                // The list reloads here with no filter, and again after the popup is submitted.
                mCondition = "{}";
                tvConditionDistance.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                tvConditionJobTime.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                tvConditionDeal.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                tvConditionMore.setTextColor(ContextCompat.getColor(mContext, R.color.green));
                mType = 3;
                initGuideList();
                getFilter();// 获取筛选条件
                break;
            case R.id.tv_bottom_kf:// 客服
                consultCustomerService();
                break;
            case R.id.tv_bottom_help:// 帮助
                startHelpActivity();
                break;
            case R.id.tv_bottom_find:// 帮我找
                startHelpMeFindActivity();
                break;
            case R.id.tv_bottom_status:// 车导管理
                // States 0 and 2 both open the register screen and state 3 the manage screen, all
                // under one request code, so returning OK refreshes the audit state.
                switch (mAuditState) {
                    case 0:// 申请车导
                        startActivityForResult(new Intent(mContext, registerScreen()), REQUEST_CAR_GUIDE_REGISTER);
                        break;
                    case 1:// 审核中，请耐心等候
                        Toasty.info(mContext, "审核中，请耐心等候").show();
                        break;
                    case 2:// 重新审核
                        startActivityForResult(new Intent(mContext, registerScreen()), REQUEST_CAR_GUIDE_REGISTER);
                        break;
                    case 3:// 车导管理
                        startActivityForResult(new Intent(mContext, manageScreen()), REQUEST_CAR_GUIDE_REGISTER);
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, such as leaving a screen with back, changes nothing
        // here.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CAR_GUIDE_REGISTER:
                    getGuideInfo();
                    break;
                case 3000:
                    // The picked place comes back as a serializable MapInfo under "mapInfo" and is
                    // passed on to the map screen whole, next to the current location.
                    MapInfo mapInfo = (MapInfo) data.getExtras().getSerializable("mapInfo");
                    String name = mapInfo.getName();
                    String address = mapInfo.getAddr();
                    String lng = mapInfo.getLng();
                    String lat = mapInfo.getLat();

                    Intent intentMap2 = new Intent(mContext, mapScreen());
                    intentMap2.putExtra("bdLocation", bdLocation);
                    intentMap2.putExtra("mapinfo", mapInfo);
                    startActivity(intentMap2);
                    break;
                default:
                    break;
            }
        }
    }

    /** The server path of a call; the hospital channel's guide list built on this one gives its own. */
    protected String api(String path) {
        return path;
    }

    /**
     * Opened for a tapped guide, which it receives as its uid under "guideId".
     */
    protected Class<? extends Activity> previewScreen() {
        return CarGuidePreview.class;
    }

    /**
     * Opened by the map icon with "bdLocation", and after a search result with "bdLocation" and
     * "mapinfo".
     */
    protected Class<? extends Activity> mapScreen() {
        return FoodGuideMapListActivity.class;
    }

    /**
     * Opened from the bottom button when the audit state is 0 or 2.
     */
    protected Class<? extends Activity> registerScreen() {
        return CarGuideRegister.class;
    }

    /**
     * Opened from the bottom button when the audit state is 3.
     */
    protected Class<? extends Activity> manageScreen() {
        return CarGuideManage.class;
    }
}
