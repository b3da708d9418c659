/*
 * Shows a seller's review page: a header with the overall score, a per-score breakdown and tag
 * filters, followed by the list of comments, with a bottom input bar for replying. On creation it
 * fires three independent POST requests (score summary, comment list, tag list), each keyed by the
 * current user id as seller_id, and each fills its own part of the shared header or the shared
 * comments list when it succeeds. Clicking a tag stores it in tagSelected, resets paging to page 1
 * and reloads the list filtered by that tag. A successful reply hides the input bar and keyboard,
 * reloads the list and scrolls back to the replied comment through lastPosition.
 */
package com.telnonor.spider.channel_k_quan.business;

import android.graphics.Color;
import android.os.Bundle;
import com.google.android.material.tabs.TabLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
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
import com.telnonor.spider.channel_k_quan.business.adapters.CommentManagementAdapter;
import com.telnonor.spider.channel_l_sbd.sbd_02_shop.bean.B5CommentTotal;
import com.telnonor.spider.channel_l_sbd.sbd_02_shop.bean.B7CommentTag;
import com.telnonor.spider.channel_l_sbd.sbd_02_shop.bean.Comment;
import com.telnonor.spider.channel_main.BaseActivity;
import com.telnonor.spider.global.ResearchCommon;
import com.telnonor.spider.net.SpiderAsyncHttpClient;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the click listener for the back icon, the submit button and every tag view built at
 * runtime, all routed through onClick.
 */
public class CommentActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.layout_bottom)
    RelativeLayout layoutBottom;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.et_comment)
    EditText etComment;

    /**
     * Container in the list header that holds one row per three tags; set at the end of
     * initComponents, before any tag request runs.
     */
    private LinearLayout layoutTags;

    private static final String TAG = "E1CommentActivity";
    private CommentManagementAdapter mCommentManagementAdapter;
    /**
     * Unused by the shown methods.
     */
    private TabLayout.Tab tabSelected = null;
    /**
     * Page number sent as "p"; value 1 also makes requestComments clear the list before loading,
     * so any other value would append.
     */
    private int pageNow = 1;
    /**
     * Backing list owned by this activity and shared with the adapter; every request edits this
     * same instance and then notifies the adapter.
     */
    private List<Comment> comments = new ArrayList<>();
    /**
     * Header view inflated once and reused by the summary and tag requests, which look up their
     * child views inside it.
     */
    private View header = null;
    /**
     * Adapter position to scroll to after the next successful list load; reset to 0 once used.
     */
    private int lastPosition = 0;
    /**
     * Tag text sent as "tags"; null means no filter and the parameter is left out.
     */
    private String tagSelected = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_k1_sbd_comment_m);
        ButterKnife.bind(this);
        // Views must be created and bound before initData, since every request callback writes
        // into the header, list or adapter.
        initComponents();
        initData();
    }

    private void initComponents() {
        findViewById(R.id.left_icon).setOnClickListener(this);
        //初始化评论列表
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(mLayoutManager);
        mCommentManagementAdapter = new CommentManagementAdapter(comments);

        header = getLayoutInflater().inflate(R.layout.header_b7_comment_m, null);
        header.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Lets the header stay visible when the list is empty, so score summary and tags still
        // show with no comments.
        mCommentManagementAdapter.setHeaderAndEmpty(true);
        mCommentManagementAdapter.setHeaderView(header);
        findViewById(R.id.btn_submit).setOnClickListener(this);
        recyclerView.setAdapter(mCommentManagementAdapter);

        mCommentManagementAdapter.setEnableLoadMore(true);
        mCommentManagementAdapter.setOnLoadMoreListener(this);
        // Binds the adapter to the RecyclerView, which setEmptyView below needs in order to
        // inflate the empty layout by resource id.
        mCommentManagementAdapter.bindToRecyclerView(recyclerView);
        mCommentManagementAdapter.setEmptyView(R.layout.layout_recycler_empty);

        // Any touch on the list collapses the reply bar and keyboard; returning false leaves the
        // event unconsumed so scrolling and item clicks still work.
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                bottomLayoutCheck();
                return false;
            }
        });

        // Looked up from the header rather than the activity, because the tag container lives
        // inside the header layout.
        layoutTags = (LinearLayout) header.findViewById(R.id.layout_tags);
    }

    /**
     * Hides the reply bar and closes the soft keyboard, but only if the bar is not already GONE,
     * so repeated touches do nothing more.
     */
    private void bottomLayoutCheck() {
        if (findViewById(R.id.layout_bottom).getVisibility() != View.GONE) {
            findViewById(R.id.layout_bottom).setVisibility(View.GONE);
            InputMethodManager imm = (InputMethodManager) mContext.getSystemService(mContext.INPUT_METHOD_SERVICE);
            //关闭软键盘
            imm.hideSoftInputFromWindow(mContext.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Builds tag buttons three per row. Each tag reuses a slot in the last row, or starts a new
     * row when its index is a multiple of 3. For 7 tags: 0 to 2 fill row one, 3 to 5 fill row two
     * and 6 opens row three alone.
     */
    private void requestTagList() {
        RequestParams params = new RequestParams();
        params.put("seller_id", ResearchCommon.getUserId(mContext));
        SpiderAsyncHttpClient.post("/e1/E1C/commentTagsList", params, new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onFinish() {
                dismissProgressDialog();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseStr, Throwable throwable) {
                dismissProgressDialog();
                throwable.printStackTrace();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseStr) {
                Log.e(TAG, responseStr);
                ResponseList response = new ResponseList(responseStr);
                List<B7CommentTag> tagList;
                if (response.okData()) {
                    tagList = response.getResponseDataArray(B7CommentTag.class);
                    // Clears earlier rows so a repeated request does not stack duplicate tags.
                    layoutTags.removeAllViews();
                    for (int i = 0; i < tagList.size(); i++) {
                        LinearLayout layoutTag;
                        // three tags per row
                        int durIndex = i % 3;
                        if (durIndex == 0) {
                            layoutTag = (LinearLayout) getLayoutInflater().inflate(R.layout.row_b7_comment_tag, null);
                            layoutTags.addView(layoutTag);
                        } else {
                            layoutTag = (LinearLayout) layoutTags.getChildAt(layoutTags.getChildCount() - 1);
                        }
                        // Picks slot 0, 1 or 2 of the row, so the row layout must hold at least
                        // three TextView children; slots not filled keep the visibility the layout
                        // gives them.
                        TextView tagView = (TextView) layoutTag.getChildAt(durIndex);
                        B7CommentTag comment = tagList.get(i);
                        // Shows the tag text and its count separated by two spaces, for example
                        // "tag  12".
                        tagView.setText(String.format("%s  %s", comment.getTags(), comment.getNum()));
                        tagView.setVisibility(View.VISIBLE);
                        // The tag object is stored on the view so onClick can read the tag text
                        // back when it is tapped.
                        tagView.setTag(comment);
                        // Every tag starts with the orange style; the grey and orange split
                        // appears only after a tag is clicked.
                        tagView.setBackgroundResource(R.drawable.shape_solid_white_round_orange);
                        // Routes tag clicks to the default branch of onClick, since these views
                        // have no fixed id.
                        tagView.setOnClickListener(CommentActivity.this);
                    }
                }
            }
        });
    }

    /**
     * Fills the header's overall score, total count, star rating and one progress row per score
     * level from a single summary object.
     */
    private void requestCommentArrange() {
        RequestParams params = new RequestParams();
        params.put("seller_id", ResearchCommon.getUserId(mContext));
        Log.e(TAG, "requestCommentArrange");
        SpiderAsyncHttpClient.post("/e1/E1C/commentArrange", params, new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                showProgressDialog();
                Log.e(TAG, "onStart");
            }

            @Override
            public void onFinish() {
                dismissProgressDialog();
                Log.e(TAG, "onFinish");
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseStr, Throwable throwable) {
                dismissProgressDialog();
                throwable.printStackTrace();
                Log.e(TAG, "onFailure");
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseStr) {
                Log.e(TAG, responseStr);
                Response response = new Response(responseStr);
                B5CommentTotal commentTotal;
                if (response.okData()) {
                    commentTotal = response.getResponseObject(B5CommentTotal.class);

                    RatingBar ratingBar = (RatingBar) header.findViewById(R.id.ratingBar);
                    TextView tvScoreTotal = (TextView) header.findViewById(R.id.tv_score_total);
                    TextView tvTotalNum = (TextView) header.findViewById(R.id.tv_total_num);
                    LinearLayout layoutScore = (LinearLayout) header.findViewById(R.id.layout_score);
                    // A missing score becomes "0" before it reaches Float.parseFloat, which would
                    // fail on null.
                    if (commentTotal.getScore() == null)
                        commentTotal.setScore("0");
                    if (commentTotal.getSeller_name() == null)
                        commentTotal.setSeller_name("");

                    tvTotalNum.setText(String.format("%s", commentTotal.getTotal_num()));
                    tvScoreTotal.setText(String.format("%s", commentTotal.getScore()));
                    ratingBar.setRating(Float.parseFloat(commentTotal.getScore()));

                    // Rows are cleared first so a repeat request replaces the breakdown rather
                    // than adding to it.
                    layoutScore.removeAllViews();
                    for (B5CommentTotal.ArrBean score : commentTotal.getArr()) {
                        View item = getLayoutInflater().inflate(R.layout.item_comment_management_score_b7, null);
                        TextView tvScore = (TextView) item.findViewById(R.id.tv_score);
                        TextView tvNum = (TextView) item.findViewById(R.id.tv_num);
                        ProgressBar progressBar = (ProgressBar) item.findViewById(R.id.progressbar);
                        tvScore.setText(String.format("%s分", score.getScore()));
                        // Strips the percent sign so the number parses, for example "85%" gives a
                        // progress of 85.
                        progressBar.setProgress(Integer.parseInt(score.getPercent().replace("%", "")));
                        tvNum.setText(score.getNum());
                        layoutScore.addView(item);
                    }
                }
            }
        });
    }

    /**
     * Three requests start in this order but run asynchronously, so their callbacks may finish in
     * any order.
     */
    private void initData() {
        requestCommentArrange();
        requestComments();
        requestTagList();
    }

    /**
     * Loads one page of comments for the seller, filtered by tagSelected when set.
     */
    private void requestComments() {
        RequestParams params = new RequestParams();
        params.put("seller_id", ResearchCommon.getUserId(mContext));
        params.put("p", pageNow);

        if (tagSelected != null) {
            params.put("tags", tagSelected);

            Log.e(TAG, "tags=" + tagSelected);
        }

        // Page 1 means a fresh load, so the old items are dropped and the adapter is notified
        // before the request is sent.
        if (pageNow == 1) {
            comments.clear();
            mCommentManagementAdapter.notifyDataSetChanged();
        }
        SpiderAsyncHttpClient.post("/e1/E1C/commentList", params, new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onFinish() {
                dismissProgressDialog();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseStr, Throwable throwable) {
                dismissProgressDialog();
                throwable.printStackTrace();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseStr) {
                ResponseList response = new ResponseList(responseStr);
                List<Comment> commentList;
                if (response.okData()) {
                    commentList = response.getResponseDataArray(Comment.class);

                    // Results are appended, so on a page other than 1 they follow the items
                    // already shown.
                    comments.addAll(commentList);
                    mCommentManagementAdapter.notifyDataSetChanged();

                    // After a reply this scrolls back to the replied comment; otherwise
                    // lastPosition is 0 and the list shows from the top.
                    recyclerView.scrollToPosition(lastPosition);
                    lastPosition = 0;
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.left_icon: {
                finish();
                break;
            }
            case R.id.btn_submit: {
                // Empty input shows a toast and stops, so no request is made.
                String content = etComment.getText().toString();
                if (content.length() == 0) {
                    showToast("请输入评论内容");
                    return;
                }
                // The comment being replied to is read from the clicked view's tag.
                Comment comment = (Comment) v.getTag();
                RequestParams params = new RequestParams();
                params.put("content", content);
                params.put("seller_id", ResearchCommon.getUserId(mContext));
                params.put("id", comment.getId());

                // Records the comment's position before the list is reloaded, so the scroll in
                // requestComments can return to it.
                lastPosition = comments.indexOf(comment);

                SpiderAsyncHttpClient.post("/e1/E1C/reply", params, new TextHttpResponseHandler() {
                    @Override
                    public void onStart() {
                        showProgressDialog();
                    }

                    @Override
                    public void onFinish() {
                        dismissProgressDialog();
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseStr, Throwable throwable) {
                        dismissProgressDialog();
                        throwable.printStackTrace();
                        showToast("回复失败");
                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, String responseStr) {
                        // A server reply that is not ok is handled like a network failure, and the
                        // bar and list are left unchanged.
                        if (!new Response(responseStr).ok()) {
                            showToast("回复失败");
                            return;
                        }
                        bottomLayoutCheck();
                        requestComments();
                    }
                });
                break;
            }
            default: {
                // Any other click comes from a tag view made in requestTagList, whose tag holds
                // its B7CommentTag.
                B7CommentTag tag = (B7CommentTag) v.getTag();
                tagSelected = tag.getTags();
                // Resets every tag in every row to grey, then highlights only the clicked one, so
                // one tag looks selected at a time.
                for (int i = 0; i < layoutTags.getChildCount(); i++) {
                    LinearLayout layoutTag = (LinearLayout) layoutTags.getChildAt(i);
                    for (int j = 0; j < layoutTag.getChildCount(); j++) {
                        TextView tv = (TextView) layoutTag.getChildAt(j);
                        tv.setBackgroundResource(R.drawable.shape_solid_white_round_gray);
                        tv.setTextColor(Color.GRAY);
                    }
                }
                v.setBackgroundResource(R.drawable.shape_solid_white_round_orange);
                ((TextView) v).setTextColor(0xffffc600);

                // Returning to page 1 makes requestComments clear the list and reload it under the
                // new filter.
                pageNow = 1;
                requestComments();
                break;
            }
        }
    }

    /**
     * Required by RequestLoadMoreListener even with load-more enabled in initComponents; does
     * nothing here.
     */
    @Override
    public void onLoadMoreRequested() {
    }
}
