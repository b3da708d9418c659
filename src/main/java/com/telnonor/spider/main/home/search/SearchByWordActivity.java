/*
 * Runs a keyword search screen for merchants. Hot-search tags come from the server and past search
 * terms come from shared preferences, and both are shown as tappable tags; tapping a tag or the
 * search button runs a paged merchant search whose results fill the list. search() checks the
 * input, hides the keyboard, adds a new term to a comma-joined history string, hides the history
 * panel and resets to page 1 before calling getData(), while load-more raises the page and calls
 * getData() again. searchContent and mCurrentPage are shared by search(), getData() and the
 * load-more listener, so the page counter must be reset before a first-page request. initView()
 * builds both tag adapters, then requests the hot tags and an initial page-1 list with an empty
 * keyword.
 */
package com.telnonor.spider.main.home.search;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.frame.app.AppStart;
import com.frame.base.BaseActivity;
import com.frame.base.BaseListData;
import com.frame.base.BaseModelImpl;
import com.frame.base.MvpListener;
import com.frame.util.SPUtils;
import com.frame.util.StringUtils;
import com.telnonor.spider.R;
import com.telnonor.spider.common.EmptyViewUtil;
import com.telnonor.spider.common.PageJumpUtil;
import com.telnonor.spider.main.home.HomeApi;
import com.telnonor.spider.main.home.HomeShopAdapter;
import com.telnonor.spider.main.home.bean.MerchantDetailBean;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

public class SearchByWordActivity extends BaseActivity {

    /**
     * Shared-preferences key for the search history, stored as one comma-joined string such as
     * "a,b,c".
     */
    private static final String SEARCH_HISTORY = "search_history_data";

    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.left_icon)
    ImageView leftIcon;
    @BindView(R.id.et_search_content)
    EditText etSearchContent;
    @BindView(R.id.llSearchHistory)
    LinearLayout llSearchHistory;
    @BindView(R.id.rvSearchList)
    RecyclerView rvSearchList;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;

    @BindView(R.id.flow_layout)
    TagFlowLayout mFlow1Layout;

    @BindView(R.id.flow_layout_history)
    TagFlowLayout mFlowLayoutHistory;

    @BindView(R.id.ivClearHistory)
    ImageView ivClearHistory;

    private HomeShopAdapter mAdapter;
    /**
     * Page number sent with each list request. Page 1 replaces the list and higher pages append to
     * it; load-more raises it and a failed load-more lowers it again.
     */
    private int mCurrentPage = 1;
    LayoutInflater mInflater;

    /**
     * Keyword sent with every list request. It stays empty until search() accepts input, so the
     * first page loaded by initAdapter() carries an empty search value.
     */
    private String searchContent = "";

    /**
     * Backing list for tagAdapter. It is refilled in place so the adapter keeps reading the same
     * list object.
     */
    private List<String> hotSearchStr = new ArrayList<>();
    /**
     * History entries shown by mHistoryAdapter. initView() replaces this list when stored history
     * exists, and the clear-history button empties it in place.
     */
    private List<String> historyStr = new ArrayList<>();
    private TagAdapter<String> tagAdapter;
    /**
     * Stays null when no history was stored at startup, which is why the clear-history handler
     * checks it before notifying.
     */
    private TagAdapter<String> mHistoryAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_by_word;
    }

    @Override
    protected void initView() {

        mInflater = LayoutInflater.from(mContext);
        tagAdapter = new TagAdapter<String>(hotSearchStr) {
            @Override
            public View getView(FlowLayout parent, int position, String o) {
                TextView tv = (TextView) mInflater.inflate(R.layout.item_textview,
                        mFlow1Layout, false);
                // replaceBlank changes only the displayed text; a tap still puts the unmodified
                // string from hotSearchStr into the edit box.
                tv.setText(StringUtils.replaceBlank(o));
                return tv;
            }
        };
        mFlow1Layout.setAdapter(tagAdapter);
        mFlow1Layout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // The position indexes the same list the adapter renders, so the tapped tag maps
                // straight to its keyword.
                String str = hotSearchStr.get(position);
                etSearchContent.setText(str);
                search();
                return true;
            }
        });

        // Reads the history once at startup, so "a,b" becomes the list [a, b] and the panel is
        // shown. An empty or absent value leaves no history adapter set and the panel in its
        // layout state.
        String searchHistoryData = SPUtils.getString(mContext, SEARCH_HISTORY);
        if (!TextUtils.isEmpty(searchHistoryData)) {
            String[] strings = searchHistoryData.split(",");
            // The array is copied into an ArrayList because Arrays.asList returns a fixed-size
            // list, which would throw on the clear() in the clear-history handler.
            historyStr = new ArrayList<>(Arrays.asList(strings));
            mHistoryAdapter = new TagAdapter<String>(historyStr) {
                @Override
                public View getView(FlowLayout parent, int position, String o) {
                    TextView tv = (TextView) mInflater.inflate(R.layout.item_textview,
                            mFlowLayoutHistory, false);
                    tv.setText(o);
                    return tv;
                }
            };

            mFlowLayoutHistory.setAdapter(mHistoryAdapter);
            llSearchHistory.setVisibility(View.VISIBLE);
        }


        mFlowLayoutHistory.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                String str = historyStr.get(position);
                etSearchContent.setText(str);
                search();

                return true;
            }
        });

        // The hot tags and the first result page are requested independently, and each callback
        // updates only its own view.
        getTopSearchTags();
        initAdapter();

    }


    private void initAdapter() {
        mAdapter = new HomeShopAdapter();
        rvSearchList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mAdapter.setEmptyView(EmptyViewUtil.createDefaultEmptyView(mContext, "暂无数据"));
        rvSearchList.setAdapter(mAdapter);

        // Each load-more request moves to the next page before fetching; the getData() callback
        // then decides whether more pages remain.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                mCurrentPage++;
                getData();
            }
        }, rvSearchList);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MerchantDetailBean detailBean = (MerchantDetailBean) adapter.getItem(position);
                PageJumpUtil.getInstance().jumpToMerchantDetail(mContext, detailBean.getId());
            }
        });

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                MerchantDetailBean shopBean = (MerchantDetailBean) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.tvSearch:
                        break;
                }
                return false;
            }
        });
        // Starting at page 1 makes getData() replace the list rather than append to it.
        mCurrentPage = 1;
        getData();
    }

    /**
     * 获取热门搜索标签
     */
    private void getTopSearchTags() {
        // The HomeApi call is handed, together with a listener, to BaseModelImpl.createDataReturn,
        // which answers through onSuccess with the parsed body or onError with a message.
        HomeApi homeApi = AppStart.getRetrofit().create(HomeApi.class);
        BaseModelImpl model = new BaseModelImpl();
        Call call = homeApi.getHotSearch("v1");

        model.createDataReturn(new MvpListener<BaseListData<String[]>>() {
            @Override
            public void onSuccess(BaseListData<String[]> baseBean) {
                hideLoading();

                // A null body or list leaves the current tags untouched.
                if (baseBean == null || baseBean.getList() == null) {
                    return;
                }

                // The list is cleared before copying so repeated calls don't duplicate tags; a
                // response of ["x","y"] leaves exactly two tags.
                hotSearchStr.clear();
                for (int i = 0; i < baseBean.getList().length; i++) {
                    hotSearchStr.add(baseBean.getList()[i]);
                }

                // TagFlowLayout redraws its tags only after notifyDataChanged.
                tagAdapter.notifyDataChanged();

            }

            @Override
            public void onError(String msg) {
                hideLoading();
                showError(msg);
            }
        }, call);
    }

    @OnClick({R.id.left_icon, R.id.tv_search, R.id.iv_clear, R.id.ivClearHistory})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_icon:
                finish();
                break;
            case R.id.tv_search:
                search();
                break;
            case R.id.iv_clear:
                // Emptying the text brings back the history panel that search() hides.
                etSearchContent.setText("");
                llSearchHistory.setVisibility(View.VISIBLE);
                break;
            case R.id.ivClearHistory:
                // Storing an empty string makes both initView() and search() treat the history as
                // absent on their next read.
                SPUtils.putString(mContext, SEARCH_HISTORY, "");
                historyStr.clear();
                if (mHistoryAdapter != null) {
                    mHistoryAdapter.notifyDataChanged();
                }
                break;
        }
    }

    private void search() {
        // The input is trimmed, so input of only spaces counts as empty and shows the toast
        // without sending a request.
        String content = etSearchContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            Toast.makeText(mContext, "请输入搜索关键字", Toast.LENGTH_SHORT).show();
            return;
        }
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

        // The history layout's window token serves to hide the keyboard, and both it and the
        // service are checked for null first.
        if (mFlowLayoutHistory != null && imm != null) {
            imm.hideSoftInputFromWindow(mFlowLayoutHistory.getWindowToken(), 0); //强制隐藏键盘
        }

        // The check re-reads preferences rather than historyStr, so it sees every saved term,
        // including ones added earlier in this session.
        String searchHistoryData = SPUtils.getString(mContext, SEARCH_HISTORY);

        boolean isExist = false;
        if (!TextUtils.isEmpty(searchHistoryData)) {
            String[] strings = searchHistoryData.split(",");

            for (String s : strings) {
                // Each stored entry is compared exactly and case-sensitively; the loop keeps
                // running after a match, but the result is the same.
                if (content.equals(s)) {
                    isExist = true;
                }
            }
        }

        // For example, stored "a,b" with a search for "c" saves "a,b,c", a search for "b" saves
        // nothing, and with no stored history "c" is saved alone with no leading comma.
        if (!isExist) {
            if (TextUtils.isEmpty(searchHistoryData)) {
                SPUtils.putString(mContext, SEARCH_HISTORY, content);
            } else {
                searchHistoryData = searchHistoryData + "," + content;
                SPUtils.putString(mContext, SEARCH_HISTORY, searchHistoryData);
            }
        }

        // The history panel is hidden so the result list is in view.
        llSearchHistory.setVisibility(View.GONE);

        searchContent = content;

        // A new keyword always restarts at page 1, so its results replace the previous search's
        // list.
        mCurrentPage = 1;
        getData();
    }

    /**
     * Requests page mCurrentPage with a page size of 10 and the current searchContent. The
     * callback reads mCurrentPage when the response arrives to choose between replacing and
     * appending.
     */
    private void getData() {
        HomeApi homeApi = AppStart.getRetrofit().create(HomeApi.class);
        BaseModelImpl model = new BaseModelImpl();
        Map<String, Object> map = model.getListMap(mCurrentPage, 10);
        map.put("search", searchContent);
        Call call = homeApi.getMerchantListMap("v1", map);

        model.createDataReturn(new MvpListener<BaseListData<List<MerchantDetailBean>>>() {
            @Override
            public void onSuccess(BaseListData<List<MerchantDetailBean>> baseBean) {
                hideLoading();
                // A null body or list ends paging, so the load-more footer stops requesting.
                if (baseBean == null || baseBean.getList() == null) {
                    mAdapter.loadMoreEnd();
                    return;
                }

                if (mCurrentPage == 1) {
                    mAdapter.setNewData(baseBean.getList());
                } else {
                    mAdapter.addData(baseBean.getList());
                }

                // For example, pageIndex 2 of pageCount 3 allows another load-more, while
                // pageIndex 3 of 3 ends it.
                if (baseBean.getPageIndex() < baseBean.getPageCount()) {
                    mAdapter.loadMoreComplete();
                } else {
                    mAdapter.loadMoreEnd();
                }
            }

            @Override
            public void onError(String msg) {
                hideLoading();
                showError(msg);
                // A failed load-more rolls the counter back, say from 3 to 2, so the next attempt
                // asks for page 3 again; a failed first page leaves the counter at 1.
                if (mCurrentPage > 1) {
                    mCurrentPage--;
                    mAdapter.loadMoreFail();
                }
            }
        }, call);
    }
}
