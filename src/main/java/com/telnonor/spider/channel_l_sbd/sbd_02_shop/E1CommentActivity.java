/*
 * Shows a seller's comment management screen: a header with the overall rating, a per-score
 * breakdown and tag chips, above a list of comments the seller can reply to. initData sends three
 * independent posts (summary, comment list, tags), each keyed by the current user id as seller_id,
 * and each shows a progress dialog on start and dismisses it on finish or failure. The score rows
 * and tag chips work as toggle filters held in score and tagSelected. Changing either resets
 * pageNow to 1 and calls requestComments, which sends whichever filters are set. A reply goes out
 * through the submit button, then the bottom input bar is hidden and the list is reloaded,
 * scrolling back to the comment that was answered via lastPosition.
 */
package com.telnonor.spider.channel_l_sbd.sbd_02_shop;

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
import com.telnonor.spider.adapter.CommentManagementAdapter;
import com.telnonor.spider.channel_l_sbd.common.ViewCommonFill;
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
 * 评论管理 主页
 */

public class E1CommentActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {
    private static final String TAG = "E1CommentActivity";
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Shares the comments list by reference, so adding to or clearing that list and then calling
     * notifyDataSetChanged is how every request updates the rows.
     */
    private CommentManagementAdapter mCommentManagementAdapter;
    @BindView(R.id.layout_bottom)
    RelativeLayout layoutBottom;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    @BindView(R.id.et_comment)
    EditText etComment;

    private TabLayout.Tab tabSelected = null;
    /**
     * Page number sent as "p"; it is only ever assigned 1 here, so each requestComments call
     * starts from an empty list.
     */
    private int pageNow = 1;
    /**
     * Backing list for the adapter; the instance must not be replaced, only cleared or appended
     * to.
     */
    private List<Comment> comments = new ArrayList<>();
    /**
     * Header view holding the rating summary, score rows and tag chips; the response handlers look
     * up their views inside it.
     */
    private View header = null;
    /**
     * Container of tag rows inside the header, each row holding up to three tag TextViews.
     */
    private LinearLayout layoutTags;
    /**
     * Adapter position to scroll to after the next list load, set from the replied comment and
     * reset to 0 once used.
     */
    private int lastPosition = 0;

    /**
     * Id of the active tag filter as a string, or null when no tag filter is applied.
     */
    private String tagSelected = null;
    /**
     * Active score filter as a string such as "4", or null when no score filter is applied.
     */
    private String score = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_b5_comment_m);
        // Binding must happen before initComponents, which uses the bound recyclerView.
        ButterKnife.bind(this);
        initComponents();
        initData();
    }

    private void initComponents() {
        findViewById(R.id.left_icon).setOnClickListener(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        mCommentManagementAdapter = new CommentManagementAdapter(this.comments);

        // Inflated without a parent, so the match-parent width and wrap-content height have to be
        // set by hand on the next line.
        header = getLayoutInflater().inflate(R.layout.header_b7_comment_m, null);
        header.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Keeps the header visible while the empty view is shown, so the filters stay reachable
        // when a filter returns no comments.
        mCommentManagementAdapter.setHeaderAndEmpty(true);
        mCommentManagementAdapter.setHeaderView(header);
        findViewById(R.id.btn_submit).setOnClickListener(this);

        recyclerView.setAdapter(mCommentManagementAdapter);
        mCommentManagementAdapter.setEnableLoadMore(true);
        mCommentManagementAdapter.setOnLoadMoreListener(this);
        // setEmptyView with a layout id inflates against the bound RecyclerView, so binding has to
        // come before it.
        mCommentManagementAdapter.bindToRecyclerView(recyclerView);
        mCommentManagementAdapter.setEmptyView(R.layout.layout_recycler_empty);

        // Any touch on the list hides the reply bar and keyboard; returning false lets the
        // RecyclerView still scroll normally.
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                bottomLayoutCheck();
                return false;
            }
        });


        // Looked up only after the header is inflated; requestTagList depends on this field being
        // set.
        layoutTags = (LinearLayout) header.findViewById(R.id.layout_tags);
    }

    /**
     * Hides the bottom reply bar and, if a focused view has a window token, the soft keyboard; it
     * does nothing when the bar is already gone.
     */
    private void bottomLayoutCheck() {
        if (findViewById(R.id.layout_bottom).getVisibility() != View.GONE) {
            findViewById(R.id.layout_bottom).setVisibility(View.GONE);
            if (mContext.getCurrentFocus() != null && mContext.getCurrentFocus().getWindowToken() != null) {
                InputMethodManager inputMethodManager = (InputMethodManager) mContext.getSystemService(INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(mContext.getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * Fetches the seller's comment tags and lays them out as clickable chips, three per row, in
     * the header.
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
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                dismissProgressDialog();
                throwable.printStackTrace();
            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                Log.e(TAG, s);
                ResponseList responseList = new ResponseList(s);
                if (responseList.okData()) {
                    List<B7CommentTag> b7CommentTags = responseList.getResponseDataArray(B7CommentTag.class);
                    // Clearing first keeps repeated calls from stacking duplicate rows.
                    layoutTags.removeAllViews();
                    // A new row is inflated when t % 3 == 0; for five tags, t = 0 and t = 3 start
                    // rows, and t = 4 fills slot 1 of the second row.
                    for (int t = 0; t < b7CommentTags.size(); t++) {
                        // three tags per row
                        int c = t % 3;
                        if (c == 0) {
                            layoutTags.addView(getLayoutInflater().inflate(R.layout.row_b7_comment_tag, null));
                        }
                        // Always writes into the most recently added row, which is the one the
                        // current tag belongs to.
                        LinearLayout linearLayout = (LinearLayout) layoutTags.getChildAt(layoutTags.getChildCount() - 1);
                        TextView tagItem = (TextView) linearLayout.getChildAt(c);
                        B7CommentTag b7CommentTag = b7CommentTags.get(t);
                        tagItem.setText(b7CommentTag.getTags() + "  " + b7CommentTag.getNum());
                        tagItem.setVisibility(View.VISIBLE);
                        // The B7CommentTag stored here is read back in onClick's default branch to
                        // get the tag id.
                        tagItem.setTag(b7CommentTag);
                        tagItem.setBackgroundResource(R.drawable.shape_solid_white_round_orange);
                        tagItem.setTextColor(getResources().getColor(R.color.orange));
                        // Chip clicks reach onClick, where they fall to the default branch because
                        // their id matches neither named case.
                        tagItem.setOnClickListener(E1CommentActivity.this);
                    }
                }
            }
        });
    }

    /**
     * Loads the rating summary for the header: total count, average score and one clickable row
     * per score level that toggles the score filter.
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
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                dismissProgressDialog();
                throwable.printStackTrace();
                Log.e(TAG, "onFailure");
            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                Log.e(TAG, s);
                Response responseObject = new Response(s);
                if (responseObject.okData()) {
                    B5CommentTotal b5CommentTotal = responseObject.getResponseObject(B5CommentTotal.class);
                    RatingBar ratingBar = (RatingBar) header.findViewById(R.id.ratingBar);
                    TextView tvScoreTotal = (TextView) header.findViewById(R.id.tv_score_total);
                    TextView tvTotalNum = (TextView) header.findViewById(R.id.tv_total_num);
                    LinearLayout layout_score = (LinearLayout) header.findViewById(R.id.layout_score);
                    // Null score and seller name are replaced with "0" and "" before use, so the
                    // rating display never receives null.
                    if (b5CommentTotal.getScore() == null) {
                        b5CommentTotal.setScore("0");
                    }
                    if (b5CommentTotal.getSeller_name() == null) {
                        b5CommentTotal.setSeller_name("");
                    }
                    tvTotalNum.setText(b5CommentTotal.getTotal_num() + "");
                    ViewCommonFill.getInstance().initRatingScore(ratingBar, tvScoreTotal, b5CommentTotal.getScore());

                    layout_score.removeAllViews();
                    // layout_score is emptied first, so calling this again rebuilds the rows
                    // rather than appending.
                    for (B5CommentTotal.ArrBean arrBean : b5CommentTotal.getArr()) {
                        View view = getLayoutInflater().inflate(R.layout.item_comment_management_score_b7, null);
                        TextView tvScore = (TextView) view.findViewById(R.id.tv_score);
                        TextView tvNum = (TextView) view.findViewById(R.id.tv_num);
                        ProgressBar progressbar = (ProgressBar) view.findViewById(R.id.progressbar);
                        tvScore.setText(arrBean.getScore() + "分");
                        // The percent text has "%" stripped and is parsed as an integer, e.g.
                        // "40%" gives progress 40; text that is not a number after stripping
                        // throws NumberFormatException.
                        progressbar.setProgress(Integer.parseInt(arrBean.getPercent().replace("%", "")));
                        tvNum.setText(arrBean.getNum());
                        // The score is kept as an Integer tag, so "5" becomes 5 and is turned back
                        // into "5" on click for comparison with the score field.
                        view.setTag(Integer.valueOf(arrBean.getScore()));
                        layout_score.addView(view);
                        view.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Every row's arrow is made visible first; only the newly chosen
                                // row then has its arrow hidden, which marks the selection.
                                LinearLayout parent = (LinearLayout) v.getParent();
                                for (int i = 0, iSize = parent.getChildCount(); i < iSize; i++) {
                                    parent.getChildAt(i).findViewById(R.id.iv_arr).setVisibility(View.VISIBLE);
                                }
                                String scoreStr = "" + v.getTag();
                                // Tapping the active score again clears the filter; tapping
                                // another one replaces it.
                                if (scoreStr.equals(score)) {
                                    score = null;
                                } else {
                                    score = scoreStr;
                                    v.findViewById(R.id.iv_arr).setVisibility(View.INVISIBLE);
                                }
                                pageNow = 1;
                                requestComments();
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * The three requests run independently, so their responses can arrive in any order.
     */
    private void initData() {
        requestCommentArrange();
        requestComments();
        requestTagList();
    }

    /**
     * Requests comments with seller_id, page and any active tag and score filters, then appends
     * the results to the list.
     */
    private void requestComments() {
        RequestParams params = new RequestParams();
        params.put("seller_id", ResearchCommon.getUserId(mContext));
        params.put("p", pageNow);
        if (tagSelected != null) {
            params.put("tags", tagSelected);
        }
        if (score != null) {
            params.put("score", score);
        }
        // The list is cleared before sending for page 1, so a filter change shows an empty list
        // until the response arrives.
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
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                dismissProgressDialog();
                throwable.printStackTrace();
            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                ResponseList responseList = new ResponseList(s);
                if (responseList.okData()) {
                    List<Comment> commentN = responseList.getResponseDataArray(Comment.class);
                    comments.addAll(commentN);
                    mCommentManagementAdapter.notifyDataSetChanged();
                    // Scrolls back to the comment just replied to, or to the top when lastPosition
                    // is 0, then resets it so later loads start at the top.
                    recyclerView.scrollToPosition(lastPosition);
                    lastPosition = 0;
                }
            }
        });
    }

    /**
     * Handles the back icon, reply submission and, in the default branch, clicks on tag chips.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.left_icon:
                finish();
                break;
            case R.id.btn_submit:
                // Empty input shows a toast and sends nothing.
                String content = etComment.getText().toString();
                if (content.length() == 0) {
                    showToast("请输入评论内容");
                    return;
                }

                // The Comment being replied to is read from the submit button's tag, so that tag
                // must hold a Comment when the button is pressed.
                Comment comment = (Comment) v.getTag();
                RequestParams params = new RequestParams();
                params.put("content", content);
                params.put("seller_id", ResearchCommon.getUserId(mContext));
                params.put("id", comment.getId());
                // The replied comment's index is remembered so the reload after a successful reply
                // can scroll back to it.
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
                    public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                        dismissProgressDialog();
                        throwable.printStackTrace();
                        showToast("回复失败");
                    }

                    @Override
                    public void onSuccess(int i, Header[] headers, String s) {
                        // Only ok() is checked here because the reply response is not expected to
                        // carry data; a not-ok response shows the failure toast.
                        if (!new Response(s).ok()) {
                            showToast("回复失败");
                            return;
                        }
                        // On success the reply bar and keyboard are hidden and the list is
                        // reloaded from page 1.
                        bottomLayoutCheck();
                        requestComments();
                    }
                });
                break;
            default:
                // Any view with another id is treated as a tag chip and must carry a B7CommentTag
                // as its tag, or the cast fails.
                String tagSelected = String.valueOf(((B7CommentTag) v.getTag()).getId());
                // Every chip is reset to gray first; only a newly selected chip is then turned
                // back to orange.
                for (int i = 0; i < layoutTags.getChildCount(); i++) {
                    LinearLayout linearLayout = (LinearLayout) layoutTags.getChildAt(i);
                    for (int j = 0; j < linearLayout.getChildCount(); j++) {
                        TextView childAt = (TextView) linearLayout.getChildAt(j);
                        childAt.setBackgroundResource(R.drawable.shape_solid_white_round_gray);
                        childAt.setTextColor(Color.GRAY);
                    }
                }

                // Tapping the active tag clears the filter, leaving all chips gray; tapping
                // another one selects it.
                if (tagSelected.equals(this.tagSelected)) {
                    this.tagSelected = null;
                } else {
                    this.tagSelected = tagSelected;
                    v.setBackgroundResource(R.drawable.shape_solid_white_round_orange);
                    ((TextView) v).setTextColor(getResources().getColor(R.color.orange));
                }

                pageNow = 1;
                requestComments();
                break;
        }
    }

    @Override
    public void onLoadMoreRequested() {
    }
}
