/*
 * Shows the signed-in seller's customer reviews and lets the seller reply to them. On creation it
 * fires three independent POST requests: one fills the list header with score totals, one loads
 * comments into the shared list, and one builds the clickable tag grid. Picking a tag stores its
 * text in tagSelected, which filters every later comment fetch. A successful reply refetches the
 * comments and scrolls back to the replied-to entry through lastPosition, so the list, the
 * adapter, the header view and these fields are shared state that all of the callbacks change on
 * the UI thread.
 */
package com.telnonor.spider.channel_j_quan_recreation.business;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import com.google.android.material.tabs.TabLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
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
import com.telnonor.spider.channel_j_quan_recreation.business.adapters.CommentManagementAdapter;
import com.telnonor.spider.channel_l_sbd.sbd_02_shop.bean.B5CommentTotal;
import com.telnonor.spider.channel_l_sbd.sbd_02_shop.bean.B7CommentTag;
import com.telnonor.spider.channel_l_sbd.sbd_02_shop.bean.Comment;
import com.telnonor.spider.channel_main.BaseActivity;
import com.telnonor.spider.global.ResearchCommon;
import com.telnonor.spider.net.SpiderAsyncHttpClient;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

public class CommentActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.layout_bottom)
    RelativeLayout layoutBottom;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.et_comment)
    EditText etComment;
    private static final String TAG = "E1CommentActivity";
    /**
     * Adapter over the comments list itself, so clearing or appending to comments must be followed
     * by a notify call before the view changes.
     */
    private CommentManagementAdapter mCommentManagementAdapter;
    private LinearLayout layoutTags;
    private TabLayout.Tab tabSelected = null;
    /**
     * Page number sent as "p"; it starts at 1 and is only ever set back to 1 here, so each
     * requestComments call clears the list before fetching.
     */
    private int pageNow = 1;
    private List<Comment> comments = new ArrayList<>();
    /**
     * Header row holding the score summary and the tag grid; the response handlers look up their
     * views inside it rather than in the activity layout.
     */
    private View header = null;
    /**
     * Adapter index to scroll to after the next successful comment load, then reset to 0 so later
     * loads start at the top.
     */
    private int lastPosition = 0;
    /**
     * Tag text sent as the "tags" filter; null means no filter is sent.
     */
    private String tagSelected = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_j1_sbd_comment_m);
        ButterKnife.bind(this);
        // Views and the adapter must exist before initData, because the response handlers write
        // into header, layoutTags and the adapter.
        initComponents();
        initData();
    }

    private void initComponents() {
        findViewById(R.id.left_icon).setOnClickListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, OrientationHelper.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        mCommentManagementAdapter = new CommentManagementAdapter(comments);
        // Inflating with a null parent drops the root's layout params, so full-width, wrap-content
        // params are set by hand on the next line.
        header = getLayoutInflater().inflate(R.layout.header_b7_comment_m, null);
        header.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Keeps the header visible while the empty view is shown, so scores and tags stay on
        // screen when a filter returns no comments.
        mCommentManagementAdapter.setHeaderAndEmpty(true);
        mCommentManagementAdapter.setHeaderView(header);
        findViewById(R.id.btn_submit).setOnClickListener(this);
        recyclerView.setAdapter(mCommentManagementAdapter);
        mCommentManagementAdapter.setEnableLoadMore(true);
        mCommentManagementAdapter.setOnLoadMoreListener(this);
        mCommentManagementAdapter.bindToRecyclerView(recyclerView);
        // A layout-id empty view is inflated against the bound RecyclerView, so this call comes
        // after bindToRecyclerView.
        mCommentManagementAdapter.setEmptyView(R.layout.layout_recycler_empty);
        // Any touch on the list closes the reply bar; returning false lets the RecyclerView still
        // scroll and handle clicks.
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                bottomLayoutCheck();
                return false;
            }
        });
        // Container that requestTagList fills with rows of tag views; it lives in the header, not
        // in the activity layout.
        layoutTags = (LinearLayout) header.findViewById(R.id.layout_tags);
    }

    /**
     * Runs only while the reply bar is showing: it hides the bar and asks the input method to
     * close the soft keyboard for the focused window.
     */
    private void bottomLayoutCheck() {
        if (findViewById(R.id.layout_bottom).getVisibility() != View.GONE) {
            findViewById(R.id.layout_bottom).setVisibility(View.GONE);
            InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(mContext.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Fetches the seller's comment tags and rebuilds the tag grid, removing old rows first so
     * repeated calls do not stack duplicates.
     */
    private void requestTagList() {
        RequestParams params = new RequestParams();
        params.put("seller_id", ResearchCommon.getUserId(mContext));
        SpiderAsyncHttpClient.post("/f1/F1C/commentTagsList", params, new TextHttpResponseHandler() {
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
                Log.e("E1CommentActivity", responseString);
                ResponseList res = new ResponseList(responseString);
                if (res.okData()) {
                    List<B7CommentTag> tags = res.getResponseDataArray(B7CommentTag.class);
                    layoutTags.removeAllViews();
                    // three tags per row: start a new row every third tag
                    for (int i = 0; i < tags.size(); i++) {
                        // Column index within the current row, e.g. tag 4 gives 4 % 3 = 1, the
                        // second cell of the row inflated at tag 3.
                        int row = i % 3;
                        if (row == 0) layoutTags.addView(getLayoutInflater().inflate(R.layout.row_b7_comment_tag, null));
                        // Writes into the last row added; each inflated row must hold at least
                        // three TextView children for columns 0 to 2.
                        TextView tv = (TextView) ((LinearLayout) layoutTags.getChildAt(layoutTags.getChildCount() - 1)).getChildAt(row);
                        B7CommentTag tag = tags.get(i);
                        // Label is the tag text, two spaces, then its count.
                        tv.setText(tag.getTags() + "  " + tag.getNum());
                        tv.setVisibility(View.VISIBLE);
                        // The tag object is kept on the view so the default branch of onClick can
                        // read which tag was picked.
                        tv.setTag(tag);
                        tv.setBackgroundResource(R.drawable.shape_solid_white_round_orange);
                        tv.setOnClickListener(CommentActivity.this);
                    }
                }
            }
        });
    }

    /**
     * Loads the seller's score summary and fills the header: total count, average score, star
     * rating, and one bar row per score level.
     */
    private void requestCommentArrange() {
        RequestParams params = new RequestParams();
        params.put("seller_id", ResearchCommon.getUserId(mContext));
        Log.e(TAG, "requestCommentArrange");
        SpiderAsyncHttpClient.post("/f1/F1C/commentArrange", params, new TextHttpResponseHandler() {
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
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                dismissProgressDialog();
                throwable.printStackTrace();
                Log.e(TAG, "onFailure");
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Log.e(TAG, responseString);
                Response res = new Response(responseString);
                if (res.okData()) {
                    B5CommentTotal total = res.getResponseObject(B5CommentTotal.class);
                    RatingBar ratingBar = (RatingBar) header.findViewById(R.id.ratingBar);
                    TextView tvScoreTotal = (TextView) header.findViewById(R.id.tv_score_total);
                    TextView tvTotalNum = (TextView) header.findViewById(R.id.tv_total_num);
                    LinearLayout layoutScore = (LinearLayout) header.findViewById(R.id.layout_score);
                    // A missing score becomes "0" so the parse on the rating line below does not
                    // get null and the stars show zero.
                    if (total.getScore() == null) total.setScore("0");
                    if (total.getSeller_name() == null) total.setSeller_name("");
                    tvTotalNum.setText("" + total.getTotal_num());
                    tvScoreTotal.setText("" + total.getScore());
                    ratingBar.setRating(Float.parseFloat(total.getScore()));
                    layoutScore.removeAllViews();
                    for (B5CommentTotal.ArrBean arr : total.getArr()) {
                        View rowScore = getLayoutInflater().inflate(R.layout.item_comment_management_score_b7, null);
                        TextView tvScore = (TextView) rowScore.findViewById(R.id.tv_score);
                        TextView tvNum = (TextView) rowScore.findViewById(R.id.tv_num);
                        ProgressBar progressBar = (ProgressBar) rowScore.findViewById(R.id.progressbar);
                        tvScore.setText(arr.getScore() + "分");
                        // Percent arrives as text; the "%" is stripped before parsing, so "35%"
                        // sets the bar to 35.
                        progressBar.setProgress(Integer.parseInt(arr.getPercent().replace("%", "")));
                        tvNum.setText(arr.getNum());
                        layoutScore.addView(rowScore);
                    }
                }
            }
        });
    }

    private void initData() {
        // All three requests start at once and complete in any order; each writes to its own part
        // of the screen.
        requestCommentArrange();
        requestComments();
        requestTagList();
    }

    /**
     * Posts seller id, page and optional tag filter; on success appends the returned comments and
     * restores the saved scroll position.
     */
    private void requestComments() {
        RequestParams params = new RequestParams();
        params.put("seller_id", ResearchCommon.getUserId(mContext));
        params.put("p", pageNow);
        if (tagSelected != null) {
            params.put("tags", tagSelected);
            Log.e(TAG, "tags=" + tagSelected);
        }
        // Clears the visible list before the request starts, so page 1 replaces old content rather
        // than being appended to it.
        if (pageNow == 1) {
            comments.clear();
            mCommentManagementAdapter.notifyDataSetChanged();
        }
        SpiderAsyncHttpClient.post("/f1/F1C/commentList", params, new TextHttpResponseHandler() {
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
                ResponseList res = new ResponseList(responseString);
                if (res.okData()) {
                    List<Comment> comments_ = res.getResponseDataArray(Comment.class);
                    comments.addAll(comments_);
                    mCommentManagementAdapter.notifyDataSetChanged();
                    // After a reply, lastPosition points at the replied comment, so the reloaded
                    // list returns to it; otherwise it is 0 and scrolls to the top.
                    recyclerView.scrollToPosition(lastPosition);
                    lastPosition = 0;
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Any view id not handled by the two named cases is treated as a tag view from the grid.
        switch (v.getId()) {
            case R.id.left_icon:
                finish();
                break;
            case R.id.btn_submit:
                    // An empty reply is rejected with a toast before anything is sent.
                    String content = etComment.getText().toString();
                    if (content.length() == 0) {
                        showToast("请输入评论内容");
                        return;
                    }
                    // The comment being answered is read from the submit button's view tag and
                    // must be a Comment; its id is sent as "id".
                    Comment comment = (Comment) v.getTag();
                    RequestParams params = new RequestParams();
                    params.put("content", content);
                    params.put("seller_id", ResearchCommon.getUserId(mContext));
                    params.put("id", comment.getId());
                    // Saved before the request so the success path can scroll back to this entry
                    // after the list reloads.
                    lastPosition = comments.indexOf(comment);
                    SpiderAsyncHttpClient.post("/f1/F1C/reply", params, new TextHttpResponseHandler() {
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
                            showToast("回复失败");
                        }

                        @Override
                        public void onSuccess(int statusCode, Header[] headers, String responseString) {
                            // Reply counts as failed when the server reply is not ok, even on an
                            // HTTP success.
                            if (!new Response(responseString).ok()) {
                                showToast("回复失败");
                                return;
                            }
                            // Closes the reply bar and keyboard, then reloads page 1 so the new
                            // reply shows up.
                            bottomLayoutCheck();
                            requestComments();
                        }
                    });
                break;

            default:
                // Reads the B7CommentTag stored on the view by requestTagList; its text becomes
                // the filter for the reload.
                B7CommentTag tag = (B7CommentTag) v.getTag();
                tagSelected = tag.getTags();
                // Resets every cell in every row to the unselected gray look, including hidden
                // cells in a short last row.
                for (int i = 0; i < layoutTags.getChildCount(); i++) {
                    LinearLayout layout = (LinearLayout) layoutTags.getChildAt(i);
                    for (int j = 0; j < layout.getChildCount(); j++) {
                        TextView temp = (TextView) layout.getChildAt(j);
                        temp.setBackgroundResource(R.drawable.shape_solid_white_round_gray);
                        temp.setTextColor(Color.GRAY);
                    }
                }
                // Only the clicked tag gets the highlight, and the list restarts from page 1 with
                // the new filter.
                v.setBackgroundResource(R.drawable.shape_solid_white_round_orange);
                ((TextView)v).setTextColor(0xFFFFC600);
                pageNow = 1;
                requestComments();
        }
    }

    @Override
    public void onLoadMoreRequested() {
    }
}
