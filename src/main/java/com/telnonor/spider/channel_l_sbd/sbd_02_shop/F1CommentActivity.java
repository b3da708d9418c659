/*
 * Shows the seller's received comments under a header that summarizes the ratings and offers tag
 * and score filters, and lets the seller post a reply. onCreate binds the views and builds the
 * adapter and header in initComponents. initData then sends three independent POSTs: the rating
 * summary with its score breakdown, the first page of comments, and the tag list. Each response
 * fills its own part of the header or list when it arrives. The filter fields tagSelected and
 * score are set by the tag click handler and the score row handler, and requestComments sends
 * whichever of them are set. Every filter change and every successful reply resets pageNow to 1
 * and reloads the list.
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

public class F1CommentActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {
    private static final String TAG = "F1CommentActivity";

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.layout_bottom)
    RelativeLayout layoutBottom;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.et_comment)
    EditText etComment;
    /**
     * Container of tag rows inside the header. Each row holds up to three tag TextViews;
     * requestTagList fills them and the default branch of onClick restyles them.
     */
    private LinearLayout layoutTags;
    private CommentManagementAdapter mCommentManagementAdapter;

    private TabLayout.Tab tabSelected = null;
    /**
     * Page number sent as "p". When it is 1, requestComments empties the list before fetching.
     */
    private int pageNow = 1;
    /**
     * Backing list handed to the adapter. It is cleared and appended in place, so the adapter
     * shows the changes after notifyDataSetChanged.
     */
    private List<Comment> comments = new ArrayList<>();
    /**
     * Header view inflated once in initComponents. The summary, score rows and tags are all looked
     * up inside it, so it must exist before any request from initData returns.
     */
    private View header = null;

    /**
     * Index of the comment just replied to. The next successful list load scrolls there and then
     * sets this back to 0.
     */
    private int lastPosition = 0;
    /**
     * Id of the selected tag as a string, or null when no tag filter applies.
     */
    private String tagSelected = null;
    /**
     * Selected score as a string such as "5", or null when no score filter applies.
     */
    private String score = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_b5_comment_m);
        ButterKnife.bind(this);
        // initComponents must run first because the callbacks started by initData write into the
        // header and layoutTags that it creates.
        initComponents();
        initData();
    }

    private void initComponents() {
        findViewById(R.id.left_icon).setOnClickListener(this);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(mLayoutManager);

        mCommentManagementAdapter = new CommentManagementAdapter(comments);
        header = getLayoutInflater().inflate(R.layout.header_b7_comment_m, null);
        header.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // Keeps the header visible when the list is empty, so the filters stay reachable after a
        // filter returns no comments.
        mCommentManagementAdapter.setHeaderAndEmpty(true);
        mCommentManagementAdapter.setHeaderView(header);
        findViewById(R.id.btn_submit).setOnClickListener(this);

        recyclerView.setAdapter(mCommentManagementAdapter);

        mCommentManagementAdapter.setEnableLoadMore(true);
        mCommentManagementAdapter.setOnLoadMoreListener(this);
        // setEmptyView with a layout id inflates against the bound RecyclerView, so the binding
        // must come before it.
        mCommentManagementAdapter.bindToRecyclerView(recyclerView);
        mCommentManagementAdapter.setEmptyView(R.layout.layout_recycler_empty);

        // Any touch on the list hides the reply bar and the keyboard. Returning false lets the
        // RecyclerView still handle the touch and scroll.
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
     * Hides the bottom reply bar only if it is showing. If a focused view still has a window
     * token, it also closes the soft keyboard for that view. Calling it again while the bar is
     * hidden does nothing.
     */
    private void bottomLayoutCheck() {
        if (findViewById(R.id.layout_bottom).getVisibility() != View.GONE) {
            findViewById(R.id.layout_bottom).setVisibility(View.GONE);
            // Checking for a focused view first means hideSoftInputFromWindow is only called with
            // a real window token.
            if (mContext.getCurrentFocus() != null && mContext.getCurrentFocus()
                    .getWindowToken() != null) {
                InputMethodManager imm = (InputMethodManager) mContext.getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(mContext.getCurrentFocus()
                        .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * Fetches the seller's comment tags and lays them out three per row in layoutTags. Each
     * TextView carries its B7CommentTag as its view tag and this activity as its click listener.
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
                Log.e(TAG, responseString);
                ResponseList responseList = new ResponseList(responseString);
                if (responseList.okData()) {
                    List<B7CommentTag> list = responseList.getResponseDataArray(B7CommentTag.class);
                    // Clearing first means a repeated response rebuilds the rows instead of adding
                    // more.
                    layoutTags.removeAllViews();
                    for (int i = 0; i < list.size(); i++) {
                        // three tags per row
                        int loca = i % 3;
                        // A new row is inflated at every multiple of three, and each tag goes into
                        // the last row added. For index 4, loca is 1, so the tag lands in the
                        // second cell of the second row.
                        if (loca == 0) {
                            layoutTags.addView(getLayoutInflater().inflate(R.layout.row_b7_comment_tag, null));
                        }
                        LinearLayout rowLayout = (LinearLayout) layoutTags.getChildAt(layoutTags.getChildCount() - 1);
                        TextView tv = (TextView) rowLayout.getChildAt(loca);

                        B7CommentTag tag = list.get(i);
                        tv.setText(tag.getTags() + "  " + tag.getNum());
                        tv.setVisibility(View.VISIBLE);
                        tv.setTag(tag);
                        tv.setBackgroundResource(R.drawable.shape_solid_white_round_orange);
                        tv.setTextColor(getResources().getColor(R.color.orange));
                        tv.setOnClickListener(F1CommentActivity.this);
                    }
                }
            }
        });
    }

    /**
     * Fetches the rating summary and shows the overall score and total count in the header. It
     * then adds one clickable row per score with a progress bar, and clicking a row filters the
     * list by that score.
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
                Response response = new Response(responseString);
                if (response.okData()) {
                    B5CommentTotal total = response.getResponseObject(B5CommentTotal.class);
                    RatingBar ratingBar = header.findViewById(R.id.ratingBar);
                    TextView tv_scoreTotal = header.findViewById(R.id.tv_score_total);
                    TextView tv_totalNum = header.findViewById(R.id.tv_total_num);
                    LinearLayout layoutScore = header.findViewById(R.id.layout_score);

                    // A missing score becomes "0" and a missing seller name becomes "" before
                    // either value is used.
                    if (total.getScore() == null) {
                        total.setScore("0");
                    }
                    if (total.getSeller_name() == null) {
                        total.setSeller_name("");
                    }

                    tv_totalNum.setText(total.getTotal_num() + "");
                    ViewCommonFill.getInstance().initRatingScore(ratingBar, tv_scoreTotal,
                            total.getScore());

                    layoutScore.removeAllViews();
                    // layoutScore is emptied first so the rows are rebuilt rather than duplicated.
                    for (B5CommentTotal.ArrBean bean : total.getArr()) {
                        View view = getLayoutInflater().inflate(R.layout.item_comment_management_score_b7, null);
                        TextView tv_score = view.findViewById(R.id.tv_score);
                        TextView tv_num = view.findViewById(R.id.tv_num);
                        ProgressBar progressbar = view.findViewById(R.id.progressbar);
                        tv_score.setText(bean.getScore() + "分");
                        // The percent string loses its percent sign before parsing, so "45%" sets
                        // the bar to 45. Text that is not a whole number after that would throw
                        // NumberFormatException.
                        progressbar.setProgress(Integer.parseInt(bean.getPercent()
                                .replace("%", "")));
                        tv_num.setText(bean.getNum());
                        // The row's tag is the score as an Integer; the click handler below reads
                        // it back as a string.
                        view.setTag(Integer.valueOf(bean.getScore()));
                        layoutScore.addView(view);

                        view.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                LinearLayout parent = (LinearLayout) v.getParent();
                                int count = parent.getChildCount();
                                // Every arrow is shown first, so only the newly chosen row ends up
                                // with its arrow hidden.
                                for (int i = 0; i < count; i++) {
                                    View sub = parent.getChildAt(i);
                                    sub.findViewById(R.id.iv_arr)
                                            .setVisibility(View.VISIBLE);
                                }

                                String scoreTag = v.getTag() + "";
                                // Clicking the row that is already selected clears the score
                                // filter and leaves every arrow visible. Clicking another row
                                // selects it; for example, a row tagged 4 sets score to "4".
                                if (scoreTag.equals(score)) {
                                    score = null;
                                } else {
                                    score = scoreTag;
                                    v.findViewById(R.id.iv_arr)
                                            .setVisibility(View.INVISIBLE);
                                }
                                // A new filter starts again from page 1, which also clears the
                                // current list.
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
     * The three requests are sent back to back and their responses may arrive in any order. Each
     * response writes to a different part of the screen.
     */
    private void initData() {
        requestCommentArrange();
        requestComments();
        requestTagList();
    }

    /**
     * Posts the seller id, the page number and any tag or score filter that is set, then appends
     * the returned comments to the list.
     */
    private void requestComments() {
        RequestParams params = new RequestParams();
        params.put("seller_id", ResearchCommon.getUserId(mContext));
        params.put("p", pageNow);
        if (tagSelected != null) {
            params.put("tags", tagSelected);
            Log.e(TAG, "tags=" + tagSelected);
        }
        if (score != null) {
            params.put("score", score);
        }
        // The list is cleared before the request is sent, so it stays empty while the first page
        // loads and also if the request fails.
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
                ResponseList responseList = new ResponseList(responseString);
                if (responseList.okData()) {
                    List<Comment> comments_new = responseList.getResponseDataArray(Comment.class);
                    comments.addAll(comments_new);
                    mCommentManagementAdapter.notifyDataSetChanged();
                    // Returns to the replied-to comment after a reload. lastPosition is then reset
                    // so later loads start at the top.
                    recyclerView.scrollToPosition(lastPosition);
                    lastPosition = 0;
                }
            }
        });
    }

    /**
     * Handles the back icon and the reply submit button. The default branch handles clicks on the
     * tag TextViews created by requestTagList.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.left_icon:
                finish();
                break;
            case R.id.btn_submit:
                String content = etComment.getText()
                        .toString();
                // An empty reply shows a toast and sends nothing.
                if (content.length() == 0) {
                    showToast("请输入评论内容");
                    return;
                }
                // The submit button's view tag must hold the Comment being replied to; that
                // comment's id is sent as "id".
                Comment comment = (Comment) v.getTag();
                RequestParams params = new RequestParams();
                params.put("content", content);
                params.put("seller_id", ResearchCommon.getUserId(mContext));
                params.put("id", comment.getId());
                // Remembered so the reload after a successful reply can scroll back to this
                // comment.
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
                    public void onFailure(int statusCode, Header[] headers, String responseString,
                                          Throwable throwable) {
                        dismissProgressDialog();
                        throwable.printStackTrace();
                        showToast("回复失败");
                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, String responseString) {
                        // Only a response that reports ok counts as success. Otherwise the same
                        // failure toast as for a network error is shown.
                        if (!new Response(responseString).ok()) {
                            showToast("回复失败");
                            return;
                        }
                        // On success the reply bar is hidden and the list is reloaded with the
                        // current page and filters.
                        bottomLayoutCheck();
                        requestComments();
                    }
                });
                break;
            default:
                // a tag was clicked
                String tag = String.valueOf(((B7CommentTag) v.getTag()).getId());
                // Every tag is first styled gray; only the newly selected tag is then styled
                // orange again.
                for (int i = 0; i < layoutTags.getChildCount(); i++) {
                    LinearLayout rowLayout = (LinearLayout) layoutTags.getChildAt(i);
                    for (int j = 0; j < rowLayout.getChildCount(); j++) {
                        TextView tv = (TextView) rowLayout.getChildAt(j);
                        tv.setBackgroundResource(R.drawable.shape_solid_white_round_gray);
                        tv.setTextColor(Color.GRAY);
                    }
                }

                // Clicking the already selected tag clears the filter and leaves every tag gray.
                if (tag.equals(tagSelected)) {
                    tagSelected = null;
                } else {
                    tagSelected = tag;
                    v.setBackgroundResource(R.drawable.shape_solid_white_round_orange);
                    ((TextView) v).setTextColor(getResources().getColor(R.color.orange));
                }
                // Changing the tag filter reloads the list from page 1.
                pageNow = 1;
                requestComments();
                break;
        }
    }

    @Override
    public void onLoadMoreRequested() {

    }
}
