/*
 * Shows a paged list of car guides near a location passed in by the caller, sorted or filtered by
 * a tab the user picks. It also shows the user's own guide application state on a bottom button.
 * onCreate binds views, reads the location, then calls initGuideList (page 1) and getGuideInfo
 * (audit state). Tab clicks set mType and mCondition and reload from page 1; load-more raises
 * mCurrentPage. getGuides sends the shared mType, mCondition, mCurrentPage and location to the
 * server, then replaces or appends the adapter data. The "more" tab fetches filter definitions
 * into mMoreFilter and shows them in a popup whose submit sets mCondition and reloads.
 */
package com.telnonor.spider.channel_d_travel.guide;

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
import com.telnonor.spider.channel_d_travel.TravelGuideMapListActivity;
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

public class CarGuideListActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener{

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
    private String mmodule = "D1";
    private int mAuditState = 0;//(选填)车导审核状态 0：未申请 1：审核中 2：失败 3：成功

    private GuideAdapter mAdapter;
    private BDLocation bdLocation;
    private int mCurrentPage = 1;
    private String mCondition="{}";//筛选条件 type=3时生效 String本身即是JSON
    private int mType = 0;//0按距离 1按时长 2按成交数 3按筛选
    /**
     * Raw JSON array text from the filter endpoint. It is cached here so the popup can be rebuilt
     * from it, and it is parsed into GuideMoreFilter objects each time selectMoreFilter runs.
     */
    private String mMoreFilter;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_b5_car_guide_list);
        ButterKnife.bind(this);

        // Read before initGuideList runs, because getGuides reads longitude and latitude from this
        // object for every request.
        bdLocation = getIntent().getParcelableExtra("bdLocation");

        LinearLayoutManager manager = new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false);
        recyclerView.setLayoutManager(manager);
        recyclerView.addItemDecoration(new DividerItemDecoration(mContext,DividerItemDecoration.VERTICAL));
        mAdapter = new GuideAdapter();
        mAdapter.setEnableLoadMore(true);
        // Binds load-more to this activity, so scrolling to the end calls onLoadMoreRequested,
        // which then calls getGuides(false).
        mAdapter.setOnLoadMoreListener(this,recyclerView);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setEmptyView(R.layout.layout_recycler_empty);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Position indexes the adapter's own data list, which getGuides replaces on
                // refresh and extends on load-more. The guide's uid is passed to the preview as
                // "guideId".
                CarGuide guide = mAdapter.getData().get(position);
                Intent intent = new Intent(mContext,CarGuidePreview.class);
                intent.putExtra("guideId",guide.getUid());
                startActivity(intent);
            }
        });

        // Both requests start together, and either may finish first, because the list and the
        // bottom status label update separate views.
        initGuideList();
        getGuideInfo();
    }

    private void getGuideInfo(){
        RequestParams params = new RequestParams();
        params.put("server_id", ResearchCommon.getUserId(mContext));
        SpiderAsyncHttpClient.post("/d1/D1A/getGiudeInfo", params, new TextHttpResponseHandler() {


            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Response response = new Response(responseString);
                // The label changes only when the reply carries "state". On failure, or on a reply
                // without it, mAuditState stays at its previous value, which is 0 at start, so
                // tapping the button opens registration.
                if (response.okData() && response.getObject().containsKey("state")){
                    mAuditState = response.getObject().getIntValue("state");
                    // A state outside 0–3 is still stored, but it leaves the label text unchanged.
                    switch (mAuditState){
                        case 0:
                            tvBottomStatus.setText(R.string.b5_become_guide);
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
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }
        });
    }

    private void initGuideList(){
        // Resets paging so that getGuides(true) requests page 1 and replaces the list, rather than
        // appending to it.
        mCurrentPage = 1;
        getGuides(true);
    }

    private void getFilter() {
        // When filters were already fetched, the popup is shown at once from the cached text. The
        // request below still runs, and its success shows the popup again with the fresh text.
        if (!TextUtils.isEmpty(mMoreFilter)){
            selectMoreFilter();
        }
        RequestParams params = new RequestParams();
        SpiderAsyncHttpClient.get("/d1/D1A/filter", params, new TextHttpResponseHandler() {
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
                if (response.okData()){
                    // Overwrites the cache with the latest filter JSON before the popup parses it.
                    mMoreFilter = response.getContentString();
                    selectMoreFilter();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }
        });
    }

    CustomPopWindow popWindow;
    private void selectMoreFilter(){
        View pop_view = LayoutInflater.from(mContext).inflate(R.layout.pop_guide_more_filter,null);
        // The popup is built once, around the view inflated on the first call, and shown below the
        // condition bar. Later calls reshow that same popup.
        if (popWindow == null){
            popWindow = new CustomPopWindow.PopupWindowBuilder(this)
                    .setView(pop_view)
                    .enableBackgroundDark(true)
                    .setBgDarkAlpha(0.7f)
                    .size(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setAnimationStyle(R.style.ActionPopAnimation)
                    .create()
                    .showAsDropDown(llCondition,0, 0);
        }else {
            popWindow.showAsDropDown(llCondition,0, 0);
        }


        RecyclerView filterRecyclerView = pop_view.findViewById(R.id.recycler_view);
        TextView submitView = pop_view.findViewById(R.id.tv_submit);
        TextView reseatView = pop_view.findViewById(R.id.tv_reseat);
        filterRecyclerView.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false));
        // If mMoreFilter is not a valid JSON array of filter objects, fastjson's parseArray throws
        // here.
        List<GuideMoreFilter> filters = JSON.parseArray(mMoreFilter,GuideMoreFilter.class);
        final GuideMoreFilterAdapter adapter = new GuideMoreFilterAdapter(filters,LayoutInflater.from(mContext));

        filterRecyclerView.setAdapter(adapter);

        submitView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapter builds the condition string from the user's choices. getGuides sends
                // it as "condition" together with mType, which the "more" tab has set to 3.
                mCondition = adapter.getFilter();
                popWindow.dissmiss();

                initGuideList();
            }
        });

        reseatView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands the adapter the same list that was parsed from mMoreFilter when this popup
                // was set up.
                adapter.setNewData(filters);
            }
        });
    }



    @OnClick({R.id.left_icon, R.id.right_search_icon, R.id.right_map_icon, R.id.tv_condition_distance, R.id.tv_condition_job_time, R.id.tv_condition_deal, R.id.tv_condition_more, R.id.tv_bottom_status,R.id.tv_bottom_kf,R.id.tv_bottom_help,R.id.tv_bottom_find})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_icon:
                finish();
                break;
            case R.id.right_search_icon:
                Intent intent1 = new Intent(mContext,LocationActivity.class);
                // Request code 3000 is matched in onActivityResult, where the chosen place opens
                // the map list.
                startActivityForResult(intent1,3000);
                break;
            case R.id.right_map_icon:
                Intent intent2 = new Intent(mContext,TravelGuideMapListActivity.class);
                intent2.putExtra("bdLocation",bdLocation);
                startActivity(intent2);

                break;
            case R.id.tv_condition_distance:
                // Each sort tab clears any filter condition, marks only itself green, sets mType,
                // and reloads from page 1. For example, tapping "deal" sends type=2, condition={}
                // and page=1.
                mCondition = "{}";
                tvConditionDistance.setTextColor(ContextCompat.getColor(mContext,R.color.green));
                tvConditionJobTime.setTextColor(ContextCompat.getColor(mContext,R.color.black));
                tvConditionDeal.setTextColor(ContextCompat.getColor(mContext,R.color.black));
                tvConditionMore.setTextColor(ContextCompat.getColor(mContext,R.color.black));
                mType = 0;

                initGuideList();
                break;
            case R.id.tv_condition_job_time:
                mCondition = "{}";
                tvConditionDistance.setTextColor(ContextCompat.getColor(mContext,R.color.black));
                tvConditionJobTime.setTextColor(ContextCompat.getColor(mContext,R.color.green));
                tvConditionDeal.setTextColor(ContextCompat.getColor(mContext,R.color.black));
                tvConditionMore.setTextColor(ContextCompat.getColor(mContext,R.color.black));
                mType = 1;

                initGuideList();
                break;
            case R.id.tv_condition_deal:
                mCondition = "{}";
                tvConditionDistance.setTextColor(ContextCompat.getColor(mContext,R.color.black));
                tvConditionJobTime.setTextColor(ContextCompat.getColor(mContext,R.color.black));
                tvConditionDeal.setTextColor(ContextCompat.getColor(mContext,R.color.green));
                tvConditionMore.setTextColor(ContextCompat.getColor(mContext,R.color.black));
                mType = 2;

                initGuideList();
                break;
            case R.id.tv_condition_more:
                mCondition = "{}";
                tvConditionDistance.setTextColor(ContextCompat.getColor(mContext,R.color.black));
                tvConditionJobTime.setTextColor(ContextCompat.getColor(mContext,R.color.black));
                tvConditionDeal.setTextColor(ContextCompat.getColor(mContext,R.color.black));
                tvConditionMore.setTextColor(ContextCompat.getColor(mContext,R.color.green));
                mType = 3;

                // The "more" tab reloads the list here with an empty condition. The popup's submit
                // reloads it again with the chosen filter.
                initGuideList();
                getFilter();
                break;
            case R.id.tv_bottom_status:
                // The same request code is used for registering and for managing. onActivityResult
                // only refreshes the audit state on RESULT_OK. State 1 just shows a toast and
                // starts nothing.
                switch (mAuditState){
                    case 0:
                        Intent intent = new Intent(mContext,CarGuideRegister.class);
                        startActivityForResult(intent,REQUEST_CAR_GUIDE_REGISTER);
                        break;
                    case 1:
                        Toasty.info(mContext,"审核中，请耐心等候").show();
                        break;
                    case 2:
                        Intent intent3 = new Intent(mContext,CarGuideRegister.class);
                        startActivityForResult(intent3,REQUEST_CAR_GUIDE_REGISTER);
                        break;
                    case 3:
                        Intent intent4 = new Intent(mContext,CarGuideManage.class);
                        startActivityForResult(intent4,REQUEST_CAR_GUIDE_REGISTER);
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
    public void onLoadMoreRequested() {
        // Increments before the request. A failed page is rolled back in getGuides, so the next
        // load-more retry asks for the same page.
        mCurrentPage++;
        getGuides(false);
    }

    /**
     * Shared by the register and manage screens. A successful return from either one refetches the
     * audit state through getGuideInfo.
     */
    private static final int REQUEST_CAR_GUIDE_REGISTER = 100;

    private void getGuides(final boolean isRefresh){
        RequestParams params = new RequestParams();
        params.put("type", mType);
        params.put("lng",bdLocation.getLongitude());
        params.put("lat",bdLocation.getLatitude());
        params.put("condition",mCondition);
        params.put("page",mCurrentPage);
        // Ten items per page. The server decides, through hasNextPageData, whether more pages
        // exist after mCurrentPage.
        params.put("num",10);

        LogUtil.dTag("CarGuideListActivity","params=="+params.toString());


        SpiderAsyncHttpClient.post("/d1/D1A/guideList", params, new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                // The progress dialog appears only on refresh, because load-more shows the
                // adapter's own footer spinner. onFinish still calls dismiss for both kinds of
                // request.
                if (isRefresh){
                    showProgressDialog();
                }
            }

            @Override
            public void onFinish() {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Response response = new Response(responseString);
                if (response.okData()){
                    List<CarGuide> diaGuides = response.getResponseArray(CarGuide.class);
                    if (isRefresh){
                        // A refresh replaces all rows, so a changed tab or filter does not mix
                        // with the old results.
                        mAdapter.setNewData(diaGuides);
                    }else {
                        mAdapter.addData(diaGuides);
                    }
                    // loadMoreComplete keeps the footer active for the next page; loadMoreEnd
                    // stops further load-more calls until the data is replaced.
                    if (response.hasNextPageData(mCurrentPage)){
                        mAdapter.loadMoreComplete();
                    }else {
                        mAdapter.loadMoreEnd();
                    }
                }else {
                    // A refresh keeps page 1. Only a load-more rolls back. For example, page 2
                    // becomes 3 before the request, a failure returns it to 2, and the retry asks
                    // for 3 again.
                    if (!isRefresh){
                        mCurrentPage--;
                    }
                    mAdapter.loadMoreFail();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                if (!isRefresh){
                    mCurrentPage--;
                }
                mAdapter.loadMoreFail();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored, so backing out of the location picker or the register
        // screen changes nothing here.
        if (resultCode == RESULT_OK){
            switch (requestCode){
                case 3000:
                    Bundle bundle = data.getExtras();
                    MapInfo mapInfo = (MapInfo) bundle.getSerializable("mapInfo");
                    String address = mapInfo.getName();
                    String addr = mapInfo.getAddr();
                    // Double.parseDouble throws NumberFormatException if MapInfo holds a
                    // non-numeric or null coordinate string.
                    double lng = Double.parseDouble(mapInfo.getLng());
                    double lat = Double.parseDouble(mapInfo.getLat());

                    Intent intent = new Intent(mContext,TravelGuideMapListActivity.class);
                    intent.putExtra("bdLocation",bdLocation);
                    intent.putExtra("mapinfo",mapInfo);
                    // The map list receives both the original location and the chosen place, under
                    // the keys "bdLocation" and "mapinfo".
                    startActivity(intent);
                    break;
                case REQUEST_CAR_GUIDE_REGISTER:
                    getGuideInfo();
                    break;
            }
        }
    }

}
