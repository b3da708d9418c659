/*
 * Shows a seller's comment management screen: a list of customer comments under a header with the
 * overall score, a per-score breakdown and tag filters, plus a reply bar at the bottom. On
 * creation the RecyclerView and its adapter are wired to the header, then two request chains
 * start: the score summary, whose onSuccess then requests the tag list, and the first page of
 * comments. Tag taps, the back icon and the submit button all pass through onClick. A tag tap
 * stores the tag text in tagSelected and reloads from page 1; a successful reply hides the bottom
 * bar and reloads the list. The comments list is shared with the adapter, so it is changed in
 * place and the adapter is notified after each change.
 */
package com.telnonor.spider.channel_b_car.b7.business;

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
import com.telnonor.spider.adapter.CommentManagementAdapter;
import com.telnonor.spider.channel_l_sbd.sbd_02_shop.bean.B5CommentTotal;
import com.telnonor.spider.channel_l_sbd.sbd_02_shop.bean.B7CommentTag;
import com.telnonor.spider.channel_l_sbd.sbd_02_shop.bean.Comment;
import com.telnonor.spider.channel_main.BaseActivity;
import com.telnonor.spider.global.ResearchCommon;
import com.telnonor.spider.net.SpiderAsyncHttpClient;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

public class B7CommentActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {
    private static final String TAG = "B7CommentActivity";

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.layout_bottom)
    RelativeLayout layoutBottom;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.et_comment)
    EditText etComment;

    /**
     * Lives inside the header view and is looked up in initComponents after the header is
     * inflated; it holds one inflated row per three tags.
     */
    private LinearLayout layoutTags;

    private CommentManagementAdapter mCommentManagementAdapter;
    private TabLayout.Tab tabSelected = null;
    /**
     * One-based page number sent as "p"; whenever it is 1, requestComments empties the list before
     * fetching.
     */
    private int pageNow = 1;
    /**
     * The adapter is built over this same instance, so it is only cleared or appended to, never
     * reassigned, and each change is followed by notifyDataSetChanged.
     */
    private List<Comment> comments = new ArrayList<>();

    private View header = null;
    /**
     * Index of the comment just replied to; the next successful list load scrolls there and then
     * resets it to 0.
     */
    private int lastPosition = 0;//上次评论的位置
    /**
     * Null means no "tags" parameter is sent, so the list is unfiltered; set from the tapped tag's
     * text.
     */
    private String tagSelected = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_b5_comment_m);
        ButterKnife.bind(this);

        // initComponents must run before initData, because the request callbacks use the adapter,
        // the header and layoutTags that it creates.
        initComponents();
        initData();
    }

    private void initComponents() {
        findViewById(R.id.left_icon).setOnClickListener(this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        mCommentManagementAdapter = new CommentManagementAdapter(comments);
        // Inflated with no parent, so explicit layout params are set next to make the header span
        // the full width.
        header = getLayoutInflater().inflate(R.layout.header_b7_comment_m, null);
        header.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Keeps the header shown together with the empty view when there are no comments.
        mCommentManagementAdapter.setHeaderAndEmpty(true);
        mCommentManagementAdapter.setHeaderView(header);

        findViewById(R.id.btn_submit).setOnClickListener(this);

        recyclerView.setAdapter(mCommentManagementAdapter);

        mCommentManagementAdapter.setEnableLoadMore(true);
        mCommentManagementAdapter.setOnLoadMoreListener(this);
        mCommentManagementAdapter.bindToRecyclerView(recyclerView);
        // Setting the empty view from a layout id needs the adapter's RecyclerView, which the
        // bindToRecyclerView call on the line above supplies.
        mCommentManagementAdapter.setEmptyView(R.layout.layout_recycler_empty);
        // Any touch on the list closes the reply bar and keyboard; returning false lets scrolling
        // and item clicks go on as normal.
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                bottomLayoutCheck();
                return false;
            }
        });

        layoutTags = header.findViewById(R.id.layout_tags);
    }

    /**
     * Does nothing when the bottom bar is already GONE; otherwise hides the bar and dismisses the
     * soft keyboard through the focused view's window token.
     */
    private void bottomLayoutCheck() {
        if (findViewById(R.id.layout_bottom).getVisibility() != View.GONE) {
            findViewById(R.id.layout_bottom).setVisibility(View.GONE);
            InputMethodManager imm = (InputMethodManager) mContext.getSystemService(mContext.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(mContext.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }


    /**
     * Loads the seller's comment tags and rebuilds the filter grid in the header; it is called
     * only from the summary request's onSuccess.
     */
    private void requestTagList() {
        RequestParams requestParams = new RequestParams();
        requestParams.put("seller_id", ResearchCommon.getUserId(mContext));

        SpiderAsyncHttpClient.post("/b6/B6A/commentTagsList", requestParams, new TextHttpResponseHandler() {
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
                Log.e(TAG, responseString);
                ResponseList responseList = new ResponseList(responseString);
                if (responseList.okData()) {
                    List<B7CommentTag> arr = responseList.getResponseDataArray(B7CommentTag.class);
                    // Clearing first means a repeated call replaces the rows instead of adding to
                    // them.
                    layoutTags.removeAllViews();
                    // three tags per row
                    for (int i = 0; i < arr.size(); i++) {
                        // Position within the row: with i = 4, rowId is 1, and the row inflated at
                        // i = 3 is the last child, so the tag fills that row's second TextView.
                        // Each row layout therefore needs at least three TextView children, and
                        // cells past the last tag keep the visibility the row layout gives them.
                        int rowId = i % 3;
                        if (rowId == 0) {
                            View layoutRow = getLayoutInflater().inflate(R.layout.row_b7_comment_tag, null);
                            layoutTags.addView(layoutRow);
                        }
                        TextView textView = (TextView) ((LinearLayout) layoutTags.getChildAt(layoutTags.getChildCount() - 1)).getChildAt(rowId);
                        B7CommentTag tag = arr.get(i);
                        textView.setText(tag.getTags() + "  " + tag.getNum());
                        textView.setVisibility(View.VISIBLE);
                        // The tag object is kept on the view so the default branch of onClick can
                        // read its text back.
                        textView.setTag(tag);
                        textView.setBackgroundResource(R.drawable.shape_solid_white_round_orange);
                        // Tag views have no id handled by onClick, so their taps fall into the
                        // default branch.
                        textView.setOnClickListener(B7CommentActivity.this);
                    }
                }
            }
        });
    }

    private void requestCommentArrange() {
        RequestParams requestParams = new RequestParams();
        requestParams.put("seller_id", ResearchCommon.getUserId(mContext));
        Log.e(TAG, "requestCommentArrange");
        SpiderAsyncHttpClient.post("/b6/B6A/commentArrange", requestParams, new TextHttpResponseHandler() {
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
                // Parses the summary; if okData is false the header is left as it is, but the tag
                // list is still requested below.
                Response response = new Response(responseString);
                if (response.okData()) {
                    B5CommentTotal b5CommentTotal = response.getResponseObject(B5CommentTotal.class);
                    RatingBar ratingBar = (RatingBar) header.findViewById(R.id.ratingBar);
                    TextView tvScoreTotal = (TextView) header.findViewById(R.id.tv_score_total);//总分
                    TextView tvTotalNum = (TextView) header.findViewById(R.id.tv_total_num);//总评论数
                    LinearLayout layoutScore = (LinearLayout) header.findViewById(R.id.layout_score);//评分的layout

                    // A null score becomes "0" so both setText and Float.parseFloat below get a
                    // value, which gives a rating of 0.
                    if (b5CommentTotal.getScore() == null) b5CommentTotal.setScore("0");
                    if (b5CommentTotal.getSeller_name() == null) b5CommentTotal.setSeller_name("");

                    tvScoreTotal.setText("" + b5CommentTotal.getScore());
                    tvTotalNum.setText("" + b5CommentTotal.getTotal());
                    // The score string must be numeric; for example "4.5" gives a rating of 4.5.
                    ratingBar.setRating(Float.parseFloat(b5CommentTotal.getScore()));

                    // Cleared before refilling so each summary load shows only its own breakdown
                    // rows.
                    layoutScore.removeAllViews();
                    for (B5CommentTotal.ArrBean bean : b5CommentTotal.getArr()) {
                        View layout_score = getLayoutInflater().inflate(R.layout.item_comment_management_score_b7, null);
                        TextView tvScore = (TextView) layout_score.findViewById(R.id.tv_score);
                        TextView tvNum = (TextView) layout_score.findViewById(R.id.tv_num);
                        ProgressBar progressbar = (ProgressBar) layout_score.findViewById(R.id.progressbar);
                        tvScore.setText(bean.getScore() + "分");
                        // Percent arrives as text such as "45%"; removing "%" leaves "45", which
                        // becomes a progress value of 45, so it must be a whole number.
                        progressbar.setProgress(Integer.parseInt(bean.getPercent().replace("%", "")));
                        tvNum.setText(bean.getNum());
                        layoutScore.addView(layout_score);
                    }
                    Log.e(TAG, "---");
                }
                // Placed outside the okData check, so tags load after any successful HTTP reply,
                // but not after onFailure.
                requestTagList();
            }
        });
    }

    private void initData() {
        // Both requests run at once, and each one shows and dismisses the progress dialog itself.
        requestCommentArrange();
        requestComments();
    }

    @Override
    public void onLoadMoreRequested() {
    }


    /**
     * Fetches one page of comments for the seller, filtered by tagSelected when set, and appends
     * it to the shared list.
     */
    private void requestComments() {
        RequestParams params = new RequestParams();
        params.put("seller_id", ResearchCommon.getUserId(mContext));
        params.put("p", pageNow);
        if (tagSelected != null) {
            params.put("tags", tagSelected);
            Log.e(TAG, "tags=" + tagSelected);
        }

        // On page 1 the old rows are removed at once, before the reply arrives, so results from a
        // previous filter do not stay on screen.
        if (pageNow == 1) {
            comments.clear();
            mCommentManagementAdapter.notifyDataSetChanged();
        }

        SpiderAsyncHttpClient.post("/b6/B6A/commentList", params, new TextHttpResponseHandler() {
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
                ResponseList responseList = new ResponseList(responseString);
                if (responseList.okData()) {
                    List<Comment> arr = responseList.getResponseDataArray(Comment.class);
                    // Appends; since page 1 was cleared beforehand, a first-page load replaces the
                    // list.
                    comments.addAll(arr);
                    mCommentManagementAdapter.notifyDataSetChanged();
                    recyclerView.scrollToPosition(lastPosition);
                    lastPosition = 0;
                }
            }
        });

    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.left_icon:
                finish();
                break;
            case R.id.btn_submit:
                String content = etComment.getText().toString();
                // Empty input only shows a toast and sends nothing.
                if (content.length() == 0) {
                    showToast("请输入评论内容");
                } else {
                    // The Comment being replied to is read from the submit button's tag; its id
                    // tells the server which comment the reply belongs to.
                    Comment comment = (Comment) view.getTag();
                    RequestParams requestParams = new RequestParams();
                    requestParams.put("content", content);
                    requestParams.put("seller_id", ResearchCommon.getUserId(mContext));
                    requestParams.put("id", comment.getId());
                    // Saved so the reload after the reply scrolls back to this comment.
                    lastPosition = comments.indexOf(comment);

                    SpiderAsyncHttpClient.post("/b6/B6A/reply", requestParams, new TextHttpResponseHandler() {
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
                            // A reply the server rejects shows a toast and leaves the bar open
                            // with the typed text.
                            if (!new Response(responseString).ok()) {
                                showToast("回复失败");
                                return;
                            }
                            bottomLayoutCheck();
                            // Reloads with the current pageNow and tagSelected so the new reply
                            // shows up.
                            requestComments();
                        }
                    });
                }
                break;
            default:
                // Any other clicked view is treated as a tag cell built in requestTagList.
                B7CommentTag tag = (B7CommentTag) view.getTag();
                tagSelected = tag.getTags();
                // Every cell in every row is set to grey first, then only the tapped one is set to
                // orange.
                for (int i = 0; i < layoutTags.getChildCount(); i++) {
                    LinearLayout layoutRow = (LinearLayout) layoutTags.getChildAt(i);
                    for (int j = 0; j < layoutRow.getChildCount(); j++) {
                        TextView tvTag = (TextView) layoutRow.getChildAt(j);
                        tvTag.setBackgroundResource(R.drawable.shape_solid_white_round_gray);
                        tvTag.setTextColor(0xFF888888);
                    }
                }
                view.setBackgroundResource(R.drawable.shape_solid_white_round_orange);
                ((TextView) view).setTextColor(0xFFFFC600);//orange
                // Reset to 1 so requestComments clears the list and fetches the first page for the
                // new tag.
                pageNow = 1;
                requestComments();
                break;
        }
    }
}
