/*
 * Shows a paged list of guides fetched from the server, plus a bottom button whose label and
 * action follow the user's audit state. onCreate binds the views and sets up the adapter, with
 * load-more and an item click that opens CarGuidePreview. It then asks for page 1 and for the
 * audit state, as two separate requests. mType, mCondition and mCurrentPage are shared by every
 * getGuides call; each tab click resets the condition, sets the type and restarts from page 1. The
 * "more" tab also loads filter definitions into a popup, and submitting the popup writes a new
 * condition and reloads. Results from the register or manage screen refresh the audit state, and a
 * place chosen in LocationActivity opens the map list.
 */
package com.telnonor.spider.channel_k_quan.guide;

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
 * 车导购列表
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
     * Holds the CarGuide rows. needProgress in getGuides decides whether a reply replaces its data
     * or is appended to it.
     */
    private GuideAdapter mAdapter;
    /**
     * Read from the starting intent. getGuides calls getLongitude and getLatitude on it for every
     * request, so the intent must carry the "bdLocation" extra.
     */
    private BDLocation bdLocation;

    /**
     * Request code for CarGuideRegister and CarGuideManage. A RESULT_OK return with it calls
     * getGuideInfo again, so the bottom label matches the new state.
     */
    private static final int REQUEST_CAR_GUIDE_REGISTER = 100;

    //获取数据
    private List<CarGuide> carGuides = new ArrayList<>();
    //模块
    private String mmodule = "E1";
    //认证状态
    private int mAuditState = 0;
    //当前页
    private int mCurrentPage = 1;
    //筛选条件
    private String mCondition = "{}";
    //筛选类型
    private int mType = 0;
    /**
     * Raw JSON array text of filter groups from /e1/E1A/filter. It stays null until the first ok
     * reply, and selectMoreFilter parses it again each time it runs.
     */
    private String mMoreFilter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_k1_sbd_food_guide_list);
        ButterKnife.bind(this);
        tvTitle.setText("金牌导购");
        // The extra is only read here. bdLocation is not refreshed while this screen is open.
        bdLocation = getIntent().getParcelableExtra("bdLocation");
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        mAdapter = new GuideAdapter();
        // Binding to recyclerView makes the adapter call onLoadMoreRequested when the list is
        // scrolled to its end.
        mAdapter.setEnableLoadMore(true);
        mAdapter.setOnLoadMoreListener(this, recyclerView);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setEmptyView(R.layout.layout_recycler_empty);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's current data, so it matches rows that were
                // appended by load-more.
                CarGuide guide = mAdapter.getData().get(position);
                Intent intent = new Intent(mContext, CarGuidePreview.class);
                intent.putExtra("guideId", guide.getUid());
                startActivity(intent);
            }
        });
        // These two requests run independently, and their replies may arrive in either order.
        initGuideList();
        getGuideInfo();
    }

    /**
     * Posts the user id. On an ok reply carrying "state", it stores the value and relabels the
     * bottom button. For example, state 1 sets "审核中", and a later click on the button only shows a
     * toast. A value outside 0 to 3 is still stored but leaves the label as it was.
     */
    private void getGuideInfo() {
        RequestParams params = new RequestParams();
        params.put("server_id", ResearchCommon.getUserId(mContext));
        SpiderAsyncHttpClient.post("/e1/E1A/getGiudeInfo", params, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Response response = new Response(responseString);
                if (response.okData()) {
                    if (response.getObject().containsKey("state")) {
                        mAuditState = response.getObject().getIntValue("state");
                        switch (mAuditState) {
                            case 0:
                                tvBottomStatus.setText("加入金牌导购");
                                break;
                            case 1:
                                tvBottomStatus.setText("审核中");
                                break;
                            case 2:
                                tvBottomStatus.setText("重新审核");
                                break;
                            case 3:
                                tvBottomStatus.setText("导购管理");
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
     * Restarting at page 1 with needProgress true makes the reply replace the list rather than
     * extend it.
     */
    private void initGuideList() {
        mCurrentPage = 1;
        getGuides(true);
    }

    /**
     * If a filter list is already cached, the popup is shown from it before the request. An ok
     * reply then replaces the cache and calls selectMoreFilter again.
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
     * Created on the first selectMoreFilter call and kept for later calls.
     */
    CustomPopWindow popWindow;

    /**
     * Inflates the filter layout, shows the popup under the condition bar, and fills the inflated
     * view's list from mMoreFilter.
     */
    private void selectMoreFilter() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.pop_guide_more_filter, null);
        // The popup is built only once, around the view inflated on that first call. Later calls
        // only show the existing popup again below llCondition.
        if (popWindow == null) {
            popWindow = new CustomPopWindow.PopupWindowBuilder(this)
                    .setView(view)
                    .enableBackgroundDark(true)
                    .setBgDarkAlpha(0.7f)
                    .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setAnimationStyle(R.style.ActionPopAnimation)
                    .create()
                    .showAsDropDown(llCondition, 0, 0);
        } else {
            popWindow.showAsDropDown(llCondition, 0, 0);
        }

        RecyclerView recycler_view = view.findViewById(R.id.recycler_view);
        TextView tv_submit = view.findViewById(R.id.tv_submit);
        TextView tv_reseat = view.findViewById(R.id.tv_reseat);

        recycler_view.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // The cached JSON text is parsed into GuideMoreFilter items here, and this same list is
        // given to the adapter again on reset.
        List<GuideMoreFilter> filters = JSON.parseArray(mMoreFilter, GuideMoreFilter.class);
        GuideMoreFilterAdapter adapter = new GuideMoreFilterAdapter(filters, LayoutInflater.from(mContext));
        recycler_view.setAdapter(adapter);
        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mType stays as the "more" tab left it. Only the condition string changes before
                // the reload from page 1.
                mCondition = adapter.getFilter();
                popWindow.dissmiss();
                initGuideList();
            }
        });
        tv_reseat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Gives the adapter the list that was parsed when the popup was set up.
                adapter.setNewData(filters);
            }
        });
    }

    @Override
    public void onLoadMoreRequested() {
        // The page is raised before the request and lowered on failure. After loadMoreFail, a
        // retry asks for the page that failed.
        mCurrentPage++;
        getGuides(false);
    }

    /**
     * Builds one page request from the shared state: type, location, condition, page and a page
     * size of 10. needProgress true means a first-page load, which shows the dialog and replaces
     * the rows. False means load-more, which appends the rows and lowers mCurrentPage again if it
     * fails. For example, if page 3 fails, the page drops back to 2, and the next load-more asks
     * for 3 again.
     */
    private void getGuides(boolean needProgress) {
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
                if (needProgress) {
                    showProgressDialog();
                }
            }

            @Override
            public void onFinish() {
                // Called for both kinds of load, even when no dialog was shown.
                dismissProgressDialog();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                if (!needProgress) {
                    // Only load-more raised the page before the request, so only load-more lowers
                    // it here. A failed first page stays at 1.
                    mCurrentPage--;
                }
                mAdapter.loadMoreFail();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Response response = new Response(responseString);
                // If the reply is not okData, the load fails like a failed request.
                if (response.okData()) {
                    List<CarGuide> carGuides = response.getResponseArray(CarGuide.class);
                    if (needProgress) {
                        mAdapter.setNewData(carGuides);
                    } else {
                        mAdapter.addData(carGuides);
                    }
                    // Response decides from the current page whether more pages exist.
                    // loadMoreComplete lets scrolling ask again, and loadMoreEnd stops further
                    // requests.
                    if (response.hasNextPageData(mCurrentPage)) {
                        mAdapter.loadMoreComplete();
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    if (!needProgress) {
                        mCurrentPage--;
                    }
                    mAdapter.loadMoreFail();
                }
            }
        });
    }


    /**
     * Handles the title icons, the four condition tabs and the bottom buttons. The first three
     * tabs map to types 0, 1 and 2 and the "more" tab to 3; each highlights its own label in green
     * and turns the others black.
     */
    @OnClick({R.id.left_icon, R.id.right_search_icon, R.id.right_map_icon, R.id.tv_condition_distance, R.id.tv_condition_job_time, R.id.tv_condition_deal, R.id.tv_condition_more, R.id.tv_bottom_status, R.id.tv_bottom_kf, R.id.tv_bottom_help, R.id.tv_bottom_find})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_icon:
                finish();
                break;
            case R.id.right_search_icon:
                // Request code 3000 is matched in onActivityResult, where the place chosen in
                // LocationActivity is read.
                startActivityForResult(new Intent(mContext, LocationActivity.class), 3000);
                break;
            case R.id.right_map_icon:
                Intent intent = new Intent(mContext, FoodGuideMapListActivity.class);
                intent.putExtra("bdLocation", bdLocation);
                startActivity(intent);
                break;
            case R.id.tv_condition_distance:
                // Each tab clears any popup filter, so switching tabs never keeps a condition from
                // "more".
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
                // The "more" tab reloads the list with no filter, and again after submit in the
                // popup sets mCondition.
                mCondition = "{}";
                tvConditionDistance.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                tvConditionJobTime.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                tvConditionDeal.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                tvConditionMore.setTextColor(ContextCompat.getColor(mContext, R.color.green));
                mType = 3;
                initGuideList();
                //弹出筛选-更多
                getFilter();
                break;
            case R.id.tv_bottom_status:
                // States 0 and 2 both open registration, and state 3 opens management. All three
                // use the same request code, so an ok return re-reads the state; state 1 only
                // shows a toast.
                switch (mAuditState) {
                    case 0:
                        startActivityForResult(new Intent(mContext, CarGuideRegister.class), REQUEST_CAR_GUIDE_REGISTER);
                        break;
                    case 1:
                        Toasty.info(mContext, "审核中，请耐心等候").show();
                        break;
                    case 2:
                        startActivityForResult(new Intent(mContext, CarGuideRegister.class), REQUEST_CAR_GUIDE_REGISTER);
                        break;
                    case 3:
                        startActivityForResult(new Intent(mContext, CarGuideManage.class), REQUEST_CAR_GUIDE_REGISTER);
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
     * Only RESULT_OK results are handled. For 3000, data must carry a serializable "mapInfo",
     * which is passed on as "mapinfo" together with the current location.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CAR_GUIDE_REGISTER:
                    getGuideInfo();
                    break;
                case 3000:
                    Bundle bundle = data.getExtras();
                    MapInfo mapInfo = (MapInfo) bundle.getSerializable("mapInfo");
                    mapInfo.getName();
                    mapInfo.getAddr();
                    mapInfo.getLng();
                    mapInfo.getLat();
                    Intent intent = new Intent(mContext, FoodGuideMapListActivity.class);
                    intent.putExtra("bdLocation", bdLocation);
                    intent.putExtra("mapinfo", mapInfo);
                    startActivity(intent);
                    break;

            }
        }
    }
}
