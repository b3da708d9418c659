/*
 * Shows a seller's rating summary and a paged, tab-filtered list of comments, and posts replies to
 * them. onCreate binds the views and sets up the adapter with a header view. initData then fills
 * that header from the summary request, creates three filter tabs and loads the first one. Tab
 * changes, load-more and a successful reply all go through requestComments, which shares pageNow,
 * tabSelected and the comments list that the adapter shows. A page-1 request clears the list first
 * and later pages append to it, while lastPosition carries a replied comment's index across the
 * reload.
 */
package com.telnonor.spider.channel_b_car.b5.business;

import android.os.Bundle;
import com.google.android.material.tabs.TabLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.telnonor.spider.Entity.Response;
import com.telnonor.spider.Entity.ResponseList;
import com.telnonor.spider.R;
import com.telnonor.spider.adapter.CommentManagementAdapter;
import com.telnonor.spider.channel_l_sbd.sbd_02_shop.bean.B5CommentTotal;
import com.telnonor.spider.channel_l_sbd.sbd_02_shop.bean.Comment;
import com.telnonor.spider.channel_main.BaseActivity;
import com.telnonor.spider.global.ResearchCommon;
import com.telnonor.spider.net.SpiderAsyncHttpClient;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as both the tab listener and the adapter's load-more listener, so both paths end in the
 * same request method.
 */
public class CommentManagementActivity extends BaseActivity implements
        TabLayout.OnTabSelectedListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.layout_bottom)
    RelativeLayout layoutBottom;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.et_comment)
    EditText etComment;

    private CommentManagementAdapter mCommentManagementAdapter;
    /**
     * Set by onTabSelected; its position becomes the type filter, so requestComments must not run
     * before a tab has been selected.
     */
    private TabLayout.Tab tabSelected = null;
    /**
     * One-based page number: reset to 1 on tab selection and after a reply, and incremented by
     * load-more.
     */
    private int pageNow = 1;
    /**
     * The adapter's backing list; it is changed in place and followed by notifyDataSetChanged,
     * never replaced, so the adapter keeps seeing it.
     */
    private List<Comment> comments = new ArrayList<>();
    /**
     * Added to the adapter once; initData fills its score rows and tabs only after the summary
     * arrives.
     */
    private View header = null;
    /**
     * Index of the comment last replied to, or 0 when there is none; because 0 also means no
     * scroll, a reply to the first row never scrolls.
     */
    private int lastPosition = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view and ButterKnife binding must come before initComponents, which uses the
        // bound recyclerView; initData in turn needs header to exist.
        setContentView(R.layout.activity_b5_comment_m);
        ButterKnife.bind(this);
        initComponents();
        initData();
    }

    private void initComponents() {
        this.findViewById(R.id.left_icon).setOnClickListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        mCommentManagementAdapter = new CommentManagementAdapter(comments);
        // Inflated with a null parent, so explicit layout params are set to make it span the full
        // list width.
        header = getLayoutInflater().inflate(R.layout.header_b5_comment_m, null);
        header.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Keeps the header visible while the empty view shows, so the summary and tabs remain when
        // a filter has no comments.
        mCommentManagementAdapter.setHeaderAndEmpty(true);
        mCommentManagementAdapter.setHeaderView(header);
        this.findViewById(R.id.btn_submit).setOnClickListener(this);
        recyclerView.setAdapter(mCommentManagementAdapter);
        mCommentManagementAdapter.setEnableLoadMore(true);
        mCommentManagementAdapter.setOnLoadMoreListener(this);
        // Binding first gives the adapter the RecyclerView it uses to inflate the empty layout by
        // resource id on the next line.
        mCommentManagementAdapter.bindToRecyclerView(recyclerView);
        mCommentManagementAdapter.setEmptyView(R.layout.layout_recycler_empty);
        // Any touch on the list dismisses the reply bar; returning false lets scrolling and item
        // clicks still happen.
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                bottomLayoutCheck();
                return false;
            }
        });
    }

    // Hides the reply bar and the soft keyboard if the bar is showing.
    private void bottomLayoutCheck() {
        if (this.findViewById(R.id.layout_bottom).getVisibility() != View.GONE) {
            this.findViewById(R.id.layout_bottom).setVisibility(View.GONE);
            InputMethodManager imm = (InputMethodManager) mContext.getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(mContext.getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Posts the seller id, then on success writes score and name into the header, adds one score
     * row per bucket and creates the three tabs with their counts.
     */
    private void initData() {
        RequestParams params = new RequestParams();
        params.put("seller_id", ResearchCommon.getUserId(mContext));
        SpiderAsyncHttpClient.post("/b5/B5C/commentArrange", params, new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onFinish() {
                dismissProgressDialog();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                dismissProgressDialog();
                throwable.printStackTrace();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Response response = new Response(responseString);
                if (response.okData()) {
                    B5CommentTotal total = response.getResponseObject(B5CommentTotal.class);
                    TextView tvBusinessName = (TextView) header.findViewById(R.id.tv_business_name);
                    RatingBar ratingBar = (RatingBar) header.findViewById(R.id.ratingBar);
                    TextView tvScoreTotal = (TextView) header.findViewById(R.id.tv_score_total);
                    LinearLayout layoutScore = (LinearLayout) header.findViewById(R.id.layout_score);
                    // Null score and name are replaced so the labels show 0 or empty and
                    // parseFloat below never receives null.
                    if (total.getScore() == null)
                        total.setScore("0");
                    if (total.getSeller_name() == null)
                        total.setSeller_name("");
                    tvScoreTotal.setText("" + total.getScore());
                    tvBusinessName.setText("" + total.getSeller_name());
                    ratingBar.setRating(Float.parseFloat(total.getScore()));
                    layoutScore.removeAllViews();
                    for (B5CommentTotal.ArrBean listBean : total.getArr()) {
                        View item = getLayoutInflater().inflate(R.layout.item_comment_management_score, null);
                        TextView tvScore = (TextView) item.findViewById(R.id.tv_score);
                        TextView tvNum = (TextView) item.findViewById(R.id.tv_num);
                        ProgressBar progressBar = (ProgressBar) item.findViewById(R.id.progressbar);
                        tvScore.setText(listBean.getScore() + "分");
                        // The percent arrives as text such as "35%"; removing the sign gives 35
                        // for the progress bar, and text that is not an integer after removal
                        // throws.
                        progressBar.setProgress(Integer.parseInt(listBean.getPercent().replace("%", "")));
                        tvNum.setText(listBean.getNum());
                        layoutScore.addView(item);
                    }
                    TabLayout tabLayout = (TabLayout) header.findViewById(R.id.tab_layout);
                    // Each label gets its count in full-width parentheses: the first tab shows
                    // total_num, the second bad_comment_count and the third no_reply_count.
                    String[] tabNames = new String[]{"全部", "差评", "未回复"};
                    TabLayout.Tab defaultTab = null;
                    for (int i = 0; i < tabNames.length; i++) {
                        TabLayout.Tab tab = tabLayout.newTab();
                        if (i == 0) {
                            tab.setText(tabNames[i] + "（" + total.getTotal_num() + "）");
                            defaultTab = tab;
                        } else if (i == 1) {
                            tab.setText(tabNames[i] + "（" + total.getBad_comment_count() + "）");
                        } else if (i == 2) {
                            tab.setText(tabNames[i] + "（" + total.getNo_reply_count() + "）");
                        }
                        // Only the first tab is added as selected.
                        tabLayout.addTab(tab, i == 0 ? true : false);
                    }
                    // The listener is attached only after the tabs are added, so the selection
                    // made by addTab fires nothing; this direct call loads page 1 of the first
                    // tab.
                    onTabSelected(defaultTab);
                    tabLayout.setOnTabSelectedListener(CommentManagementActivity.this);
                }
            }
        });
    }

    /**
     * Handles the back icon and reply submission; any other id reaches only the base class.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.left_icon:
                this.finish();
                break;
            case R.id.btn_submit:
                String content = etComment.getText().toString();
                // An empty reply is rejected with a toast before any request is sent.
                if (content.length() == 0) {
                    showToast("请输入评论内容");
                    return;
                }
                // The submit button's tag must hold the Comment being answered; its id tells the
                // server which comment the reply belongs to.
                Comment comment = (Comment) v.getTag();
                RequestParams params = new RequestParams();
                params.put("content", content);
                params.put("seller_id", ResearchCommon.getUserId(mContext));
                params.put("id", comment.getId());
                // Remembered so the reload after a successful reply can scroll back; indexOf gives
                // -1 if the comment is gone, which the later > 0 check treats as no scroll.
                lastPosition = comments.indexOf(comment);
                SpiderAsyncHttpClient.post("/b5/B5C/reply", params, new TextHttpResponseHandler() {
                    @Override
                    public void onStart() {
                        showProgressDialog();
                    }

                    @Override
                    public void onFinish() {
                        dismissProgressDialog();
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                        dismissProgressDialog();
                        throwable.printStackTrace();
                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, String responseString) {
                        bottomLayoutCheck();
                        // Reloads from page 1, which clears the rows already shown before the
                        // refreshed ones arrive.
                        pageNow = 1;
                        requestComments();
                    }
                });
                break;
        }
    }

    /**
     * Switches the filter by recording the tab and restarting at page 1, which also empties the
     * list.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        tabSelected = tab;
        pageNow = 1;
        requestComments();
    }

    /**
     * Posts the seller id, the tab position as type (0, 1 or 2) and the page; a page-1 call
     * empties the shown rows before sending, so they stay gone even if the request fails.
     */
    private void requestComments() {
        RequestParams params = new RequestParams();
        params.put("seller_id", ResearchCommon.getUserId(mContext));
        params.put("type", tabSelected.getPosition());
        params.put("p", pageNow);
        if (pageNow == 1) {
            comments.clear();
            mCommentManagementAdapter.notifyDataSetChanged();
        }
        SpiderAsyncHttpClient.post("/b5/B5C/commentList", params, new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onFinish() {
                dismissProgressDialog();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                dismissProgressDialog();
                throwable.printStackTrace();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                ResponseList response = new ResponseList(responseString);
                if (response.okData()) {
                    List<Comment> list = response.getResponseDataArray(Comment.class);
                    // Appends, so later pages follow earlier ones; two pages of 10 give 20 rows.
                    comments.addAll(list);
                    mCommentManagementAdapter.notifyDataSetChanged();
                    // An empty page ends load-more so the adapter asks for no further pages; a
                    // non-empty page re-arms it for the next one.
                    if (list.isEmpty()) {
                        mCommentManagementAdapter.loadMoreEnd();
                    } else {
                        mCommentManagementAdapter.loadMoreComplete();
                    }
                    // After a reply the list reloads from page 1 and jumps back to the replied
                    // comment's old index; lastPosition then resets so later loads keep the
                    // current scroll position.
                    if (lastPosition > 0) {
                        recyclerView.scrollToPosition(lastPosition);
                    }
                    lastPosition = 0;
                }
            }
        });
    }

    /**
     * Reselecting the current tab does nothing, so it does not reload.
     */
    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    /**
     * Called by the adapter near the list end; it advances the page and appends the next page for
     * the current tab.
     */
    @Override
    public void onLoadMoreRequested() {
        pageNow++;
        requestComments();
    }
}
