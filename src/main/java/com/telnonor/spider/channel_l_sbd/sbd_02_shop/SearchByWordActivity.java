/*
 * Runs a keyword search for merchants and shows the results as a paged list, alongside tags for
 * popular searches and past searches. onCreate wires the views, reads an optional starting keyword
 * and location from the Intent, loads stored history and requests the popular tags. Every search
 * path (search button, tag tap, starting keyword) goes through search(), which saves the keyword,
 * resets the page to 1 and calls getData(true). The list adapter's load-more callback calls
 * getData(false), which appends the next page. mCurrentPage, brand and bdLocation are shared
 * between these calls.
 */
package com.telnonor.spider.channel_l_sbd.sbd_02_shop;

import android.os.Bundle;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.baidu.location.BDLocation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.telnonor.spider.Entity.Response;
import com.telnonor.spider.Entity.ResponseList;
import com.telnonor.spider.R;
import com.telnonor.spider.channel_l_sbd.sbd_02_shop.bean.MerchantBean;
import com.telnonor.spider.channel_l_sbd.sbd_02_shop.bean.TopSearch;
import com.telnonor.spider.channel_l_sbd.sbd_02_shop.detail.adapter.MerchantListAdapter;
import com.telnonor.spider.channel_l_sbd.utils.ConstantsDefine;
import com.telnonor.spider.channel_main.BaseActivity;
import com.telnonor.spider.global.ResearchCommon;
import com.telnonor.spider.net.SpiderAsyncHttpClient;
import com.telnonor.spider.utils.LogUtil;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

//按关键字搜索
public class SearchByWordActivity extends BaseActivity {

    @BindView(R.id.left_icon)
    ImageView leftIcon;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.et_search_content)
    EditText etSearchContent;
    @BindView(R.id.llSearchHistory)
    LinearLayout llSearchHistory;
    @BindView(R.id.llSearchNoData)
    LinearLayout llSearchNoData;
    @BindView(R.id.tvSearchHasDataNum)
    TextView tvSearchHasDataNum;
    @BindView(R.id.llSearchHasData)
    LinearLayout llSearchHasData;
    @BindView(R.id.rvSearchList)
    RecyclerView rvSearchList;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.flow_layout)
    TagFlowLayout mFlow1Layout;
    @BindView(R.id.flow_layout_history)
    TagFlowLayout mFlowLayoutHistory;
    @BindView(R.id.btn_clear_history)
    Button btnClearHistory;
    LayoutInflater mInflater;

    /**
     * Preference key for search history, stored as one string with each keyword followed by a
     * comma, e.g. "shoes,bag,".
     */
    private static final String SEARCH_HISTORY = "search_history_data";

    /**
     * Sent as lat/lng with each list request when not null.
     */
    private BDLocation bdLocation;

    private MerchantListAdapter mAdapter;
    /**
     * Paged list endpoint; getData posts title, optional lat/lng, page and num to it.
     */
    private String requestListUrl = "/communal/Communal/keywordSearch";

    /**
     * 1-based page number. search() and initAdapter reset it to 1, load-more raises it, and a
     * failed load-more lowers it again.
     */
    private int mCurrentPage = 1;
    //搜索词
    private String brand = "";

    /**
     * Backs the popular-tag adapter by reference, so getTopSearchTags refills this same list in
     * place and then notifies the adapter.
     */
    private List<String> hotSearchStr = new ArrayList<>();
    private List<TopSearch> topSearchs = new ArrayList<>();
    /**
     * Replaced in onCreate by a list parsed from preferences, and that list is the one
     * mHistoryAdapter is built on.
     */
    private List<String> historyStr = new ArrayList<>();

    /**
     * Created only when stored history is non-empty at startup, so it can stay null for the whole
     * visit.
     */
    private TagAdapter<String> mHistoryAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_by_word);
        ButterKnife.bind(this);

        // Falls back to the shared ConstantsDefine location when the Intent carries none; if both
        // are null, requests go out without coordinates.
        bdLocation = getIntent().getParcelableExtra("bdLocation");

        if (bdLocation == null) {
            bdLocation = ConstantsDefine.bdLocation;
        }

        // A non-empty "brand" extra fills the box and starts a search at once, before the list
        // adapter is set up in initAdapter.
        if (getIntent().hasExtra("brand")) {
            brand = getIntent().getStringExtra("brand");
            if (!TextUtils.isEmpty(brand)) {
                etSearchContent.setText(brand);
                search();
            }
        }
        mInflater = LayoutInflater.from(this);

        //热门搜索
        mFlow1Layout.setAdapter(new TagAdapter<String>(hotSearchStr) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                // Each tag is a TextView inflated from R.layout.tv, with attachToRoot false
                // because TagFlowLayout adds it itself.
                TextView tv = (TextView) mInflater.inflate(R.layout.tv,
                        mFlow1Layout, false);
                tv.setText(s);
                return tv;
            }
        });

        mFlow1Layout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // position indexes hotSearchStr, the same list the adapter draws from.
                String content = hotSearchStr.get(position);

                etSearchContent.setText(content);
                search();
                return true;
            }
        });

        //搜索历史
        String historyStr = mConfigSP.getString(SEARCH_HISTORY, "");
        // split drops trailing empty strings, so "shoes,bag," becomes ["shoes", "bag"].
        if (!TextUtils.isEmpty(historyStr)) {
            String[] strings = historyStr.split(",");

            // Copied into an ArrayList because the list from Arrays.asList has a fixed size, and
            // the clear-history button calls clear() on this list.
            this.historyStr = new ArrayList<>(Arrays.asList(strings));

            mHistoryAdapter = new TagAdapter<String>(this.historyStr) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    TextView tv = (TextView) mInflater.inflate(R.layout.tv,
                            mFlowLayoutHistory, false);
                    tv.setText(s);
                    return tv;
                }
            };
            mFlowLayoutHistory.setAdapter(mHistoryAdapter);
        }

        mFlowLayoutHistory.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Qualified with the outer class because the local String historyStr above hides
                // the list field inside this listener.
                String content = SearchByWordActivity.this.historyStr.get(position);

                etSearchContent.setText(content);
                search();
                return true;
            }
        });

        // initAdapter runs last and calls getData(true), so a first page for the current brand is
        // always requested, with an empty title when no keyword was passed in.
        getTopSearchTags();

        initAdapter();
    }

    /**
     * Posts the user id to the top-search endpoint and turns each returned TopSearch title into a
     * popular-search tag.
     */
    private void getTopSearchTags() {
        RequestParams params = new RequestParams();

        params.put("uid", ResearchCommon.getUserId(mContext));

        SpiderAsyncHttpClient.post("/e1/E1D/topSearch", params, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Response response = new Response(responseString);

                LogUtil.i("getTopSearchTags:" + responseString);

                // Only a response with data replaces the tags; otherwise the previous tags are
                // kept.
                if (response.okData()) {
                    topSearchs.clear();
                    topSearchs.addAll(response.getResponseArray(TopSearch.class));

                    hotSearchStr.clear();
                    for (TopSearch search : topSearchs) {
                        hotSearchStr.add(search.getTitle());
                    }

                    // getAdapter() returns the adapter set in onCreate, which wraps hotSearchStr,
                    // so the new titles appear without a new adapter.
                    mFlow1Layout.getAdapter().notifyDataChanged();
                }
            }

            // A failed request leaves the popular tags as they were, which is empty on a first
            // load.
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }
        });
    }

    @OnClick({R.id.left_icon, R.id.tv_search, R.id.btn_clear_history, R.id.iv_clear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_icon:
                finish();
                break;

            case R.id.tv_search:
                search();
                break;

            case R.id.btn_clear_history:
                // Empties the stored history and the list in memory; the tags refresh only if the
                // history adapter exists.
                mConfigSP.edit().putString(SEARCH_HISTORY, "").apply();

                historyStr.clear();
                if (null != mHistoryAdapter) {
                    mHistoryAdapter.notifyDataChanged();
                }
                break;

            case R.id.iv_clear:
                etSearchContent.setText("");
                // Shows the history panel again, which search() hides.
                llSearchHistory.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Common entry for every search. A blank or whitespace-only keyword only shows a toast, and
     * nothing is saved or requested.
     */
    private void search() {
        String content = etSearchContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            Toast.makeText(mContext, "请输入搜索关键字", Toast.LENGTH_SHORT).show();
            return;
        }

        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

        if (mFlowLayoutHistory != null && imm != null) {
            // Uses the history layout's window token to close the soft keyboard before results
            // load.
            imm.hideSoftInputFromWindow(mFlowLayoutHistory.getWindowToken(), 0);
        }

        //搜索历史
        String historyStr = mConfigSP.getString(SEARCH_HISTORY, "");
        // Adds the keyword to the end of the stored string, so after "shoes" then "bag" it reads
        // "shoes,bag,". A repeated keyword is added again, and the history tags on screen are not
        // refreshed until the next onCreate.
        mConfigSP.edit().putString(SEARCH_HISTORY, historyStr + content + ",").apply();
        llSearchHistory.setVisibility(View.GONE);

        // brand is the title that getData sends, so it has to be set before the request.
        brand = content;
        mCurrentPage = 1;
        getData(true);
    }

    /**
     * Sets up the vertical result list with dividers, load-more, an empty view and item clicks,
     * and then loads page 1.
     */
    public void initAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);

        rvSearchList.setLayoutManager(linearLayoutManager);

        rvSearchList.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));

        mAdapter = new MerchantListAdapter();

        // Binding the adapter to the RecyclerView before enabling load-more lets the load-more
        // footer attach to that view.
        mAdapter.bindToRecyclerView(rvSearchList);
        mAdapter.setEnableLoadMore(true);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is incremented before the request and is rolled back when it fails,
                // so a retry from the footer asks for the same page.
                mCurrentPage++;
                getData(false);
            }
        }, rvSearchList);
        rvSearchList.setAdapter(mAdapter);

        mAdapter.setEmptyView(R.layout.layout_recycler_empty);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's current data, which holds every page loaded so
                // far.
                MerchantBean bean = mAdapter.getData().get(position);

                int jumpType;    //跳转类型：htype为"1"时为1，否则为2

                if (!TextUtils.isEmpty(bean.getHtype()) && bean.getHtype().equals("1")) {
                    jumpType = 1;
                } else {
                    jumpType = 2;
                }

                pageJumpUtil.jumpToMerchantDetail(mContext, bean.getUid(), jumpType);
            }
        });

        mCurrentPage = 1;
        getData(true);
    }

    /**
     * Requests one page of 10 merchants for brand at mCurrentPage. isRefresh true replaces the
     * list, and false appends to it.
     */
    private void getData(final boolean isRefresh) {
        RequestParams params = new RequestParams();
        params.put("title", brand);

        if (bdLocation != null) {
            params.put("lat", bdLocation.getLatitude());
            params.put("lng", bdLocation.getLongitude());
        }

        params.put("page", mCurrentPage);
        // The page size of 10 also serves as the threshold for whether more pages exist.
        params.put("num", 10);

        LogUtil.i("params:" + params.toString());

        SpiderAsyncHttpClient.post(requestListUrl, params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // A failed load-more marks the footer as failed so the user can tap it to retry
                // the same page.
                if (isRefresh) {
                    mAdapter.setNewData(null);
                } else {
                    mCurrentPage--;
                    mAdapter.loadMoreFail();
                }
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                LogUtil.i("responseString:" + responseString);

                ResponseList response = new ResponseList(responseString);

                if (response.okData()) {

                    // The content carries a type flag and a total count: type 1 shows the no-data
                    // panel, and any other value shows the count, e.g. 23 as "23个".
                    int is_have = JSON.parseObject(response.getContentString()).getIntValue("type");
                    int count = JSON.parseObject(response.getContentString()).getIntValue("count");
                    if (is_have == 1) {
                        llSearchNoData.setVisibility(View.VISIBLE);
                        llSearchHasData.setVisibility(View.GONE);
                    } else {
                        llSearchNoData.setVisibility(View.GONE);
                        llSearchHasData.setVisibility(View.VISIBLE);
                        tvSearchHasDataNum.setText(count + "个");
                    }
                    // The merchant array is read from the same response that holds the type and
                    // count.
                    List<MerchantBean> list = response.getResponseArray(MerchantBean.class);

                    if (isRefresh) {
                        mAdapter.setNewData(list);
                    } else {
                        mAdapter.addData(list);
                    }

                    // A full page of 10 or more keeps load-more active. A shorter page, e.g. 7,
                    // ends loading, so the next scroll asks for nothing.
                    if (list.size() >= 10) {
                        mAdapter.loadMoreComplete();
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    // When the response holds no data, a refresh clears the list and a load-more
                    // undoes the page increment, as on network failure.
                    if (isRefresh) {
                        mAdapter.setNewData(null);
                    } else {
                        mCurrentPage--;
                        mAdapter.loadMoreFail();
                    }
                }
            }
        });
    }

}
