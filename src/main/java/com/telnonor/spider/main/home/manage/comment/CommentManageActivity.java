/*
 * Shows a shop's comment list under a summary header and lets the merchant reply to single
 * comments. initView reads the shop id from the intent and builds the list. getDataList then
 * fetches comments, refills the shared list, rebuilds the header's score rows and tag menu, and
 * re-runs itself when a tag is picked. A reply starts in the adapter, which puts the chosen
 * comment on the submit button's tag and shows the reply panel. onViewClicked reads that tag,
 * sends the reply, hides the panel and reloads the list.
 */
package com.telnonor.spider.main.home.manage.comment;

import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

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
import com.telnonor.spider.ApplicationStart;
import com.telnonor.spider.R;
import com.telnonor.spider.common.EmptyViewUtil;
import com.telnonor.spider.common.OnCallBackListener;
import com.telnonor.spider.main.ComViewFill;
import com.telnonor.spider.main.home.bean.CommentContent;
import com.telnonor.spider.main.home.bean.DictDataVo;
import com.telnonor.spider.main.home.bean.ResultData;
import com.telnonor.spider.main.home.manage.MerchantManageApi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

public class CommentManageActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private CommentManagementAdapter mAdapter;
    /**
     * Nothing in this class changes it from 1, so each successful fetch clears and replaces the
     * list instead of appending a page.
     */
    private int mCurrentPage = 1;
    /**
     * The same list instance is handed to the adapter, so clearing or adding here followed by
     * notifyDataSetChanged updates the rows on screen.
     */
    private List<CommentContent> shopCommentVos = new ArrayList<>();
    private View header = null;
    private LinearLayout llMerchantCommentTags;//评论标签
    private int lastPosition = 0;
    private String shopId = "";
    /**
     * While empty, requests are not filtered by tag. Once a tag is picked it stays set for every
     * later fetch, including the reload after a reply.
     */
    private String dictId = "";//标签id
    @BindView(R.id.btnMerchantCommentManagerReplySubmit)
    Button btnSubmit;
    @BindView(R.id.etMerchantCommentManagerReply)
    EditText etMerchantCommentManagerReply;

    @Override
    protected void initView() {
        shopId = getIntent().getStringExtra("SHOP_ID");
        tvTitle.setText("评价管理");
        tvRight.setVisibility(View.GONE);
        initComponents();
        getDataList();
    }

    private void initComponents() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext,  RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        mAdapter = new CommentManagementAdapter(shopCommentVos);
        header = getLayoutInflater().inflate(R.layout.header_mm_comment_manager,null);
        header.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Keeps the summary header visible even when the empty view is shown because there are no
        // comments.
        mAdapter.setHeaderAndEmpty(true);
        mAdapter.setHeaderView(header);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setEnableLoadMore(true);
        mAdapter.setOnLoadMoreListener(this);
        mAdapter.bindToRecyclerView(recyclerView);
        mAdapter.setEmptyView(EmptyViewUtil.createDefaultEmptyView(this, "暂无数据"));
        // Returning false lets every touch pass on to the list's own scrolling and clicks.
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        // Looked up once from the header so each successful fetch can refill the tag menu in the
        // same container.
        llMerchantCommentTags = header.findViewById(R.id.llMerchantCommentTags);
    }

    /**
     * 隐藏底部回复框并收起键盘
     */
    private void bottomLayoutCheck() {
        // Does nothing if the panel is already hidden. The keyboard is only dismissed when a
        // focused view with a window token exists, because hideSoftInputFromWindow needs that
        // token. The flag 2 is InputMethodManager.HIDE_NOT_ALWAYS.
        if (findViewById(R.id.rlMerchantCommentManagerReply).getVisibility() != View.GONE){
            findViewById(R.id.rlMerchantCommentManagerReply).setVisibility(View.GONE);
            if (mContext.getCurrentFocus() != null && mContext.getCurrentFocus().getWindowToken() != null) {
                InputMethodManager imm = (InputMethodManager) mContext.getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(mContext.getCurrentFocus().getWindowToken(), 2);
            }
        }
    }

    /**
     * 填充头数据
     * @param vo data
     */
    private void initHeaderData(ShopCommentVo vo){
        // All views are looked up in the header inflated in initComponents, so this must not run
        // before initComponents.
        RatingBar ratingBar = header.findViewById(R.id.ratingBar);
        TextView tv_score_total = header.findViewById(R.id.tv_score_total);
        TextView tv_total_num = header.findViewById(R.id.tv_total_num);
        LinearLayout layout_score = header.findViewById(R.id.layout_score);

        //总评论数
        tv_total_num.setText(vo.getCommentSum() + "条");
        //总评分
        ComViewFill.getInstance().initRatingScore(ratingBar, tv_score_total, vo.getScore() + "");

        //评分图表
        layout_score.removeAllViews();
        // layout_score was emptied just above, so each fetch rebuilds the score rows instead of
        // adding to old ones. Each entry produces one row.
        List<ScoreCountVo> scoreCountList = vo.getScoreCount();

        for (ScoreCountVo scoreCountVo : scoreCountList) {
            final View scoreLevelView = getLayoutInflater().inflate(R.layout.item_mm_comment_management_score, null);
            TextView tv_score = scoreLevelView.findViewById(R.id.tv_score);
            TextView tv_num = scoreLevelView.findViewById(R.id.tv_num);
            ProgressBar progressBar = scoreLevelView.findViewById(R.id.progressbar);
            tv_score.setText(scoreCountVo.getScore() + "分");
            // The cast drops the fraction, so a ratio of 37.8 draws progress 37.
            progressBar.setProgress((int) scoreCountVo.getRatio());
            tv_num.setText(scoreCountVo.getCommentSum() + "");
            scoreLevelView.setTag(scoreCountVo.getScore());
            layout_score.addView(scoreLevelView);
            scoreLevelView.setOnClickListener(new View.OnClickListener() {
                               @Override
                               public void onClick(View v) {
                                  // Clicking any score row makes iv_arr visible on every row in
                                  // layout_score, the clicked one included.
                                  LinearLayout parent = (LinearLayout) v.getParent();
                                  int count = parent.getChildCount();
                                  for (int j = 0; j < count; j++) {
                                      View view = parent.getChildAt(j);
                                      view.findViewById(R.id.iv_arr).setVisibility(View.VISIBLE);
                                  }
                               }
                           });
        }
    }

    /**
     * 获取评价列表 dictId 不为空时通过标签筛选
     */
    private void getDataList() {
        showLoading();
        BaseModelImpl model = new BaseModelImpl();
        MerchantManageApi api = ApplicationStart.getRetrofit().create(MerchantManageApi.class);
        // Requests page mCurrentPage with 10 comments per page.
        Map<String,Object> map = model.getListMap(mCurrentPage,10);
        // Only when a tag has been picked are queryId and dictId added. Otherwise all comments of
        // the shop are requested.
        if (!TextUtils.isEmpty(dictId)) {
            map.put("queryId", 4);//评价标签查询
            map.put("dictId", dictId);
        }
        map.put("shopId", shopId);
        Call call = api.getCommentList("v1", map);
        model.createDataReturn(new MvpListener<BaseListData<List<ShopCommentVo>>>() {
            @Override
            public void onSuccess(BaseListData<List<ShopCommentVo>> list) {
                hideLoading();
                // A missing or empty result only ends load-more. The current rows, header and tag
                // menu stay as they were.
                if (list == null || list.getList() == null || list.getList().isEmpty() || list.getList().get(0) == null) {
                    mAdapter.loadMoreEnd();
                    return;
                }
                // Only the first element is used. It carries both the summary for the header and
                // the comments of this page.
                ShopCommentVo vo = list.getList().get(0);
                List<CommentContent> listData = vo.getCommentVOList();
                if (mCurrentPage == 1) {
                    shopCommentVos.clear();
                }
                shopCommentVos.addAll(listData);
                mAdapter.notifyDataSetChanged();
                // More pages exist while the index is below the count. Page 2 of 3 keeps load-more
                // open, while page 3 of 3 ends it.
                if (list.getPageIndex() < list.getPageCount()) {
                    mAdapter.loadMoreComplete();
                } else {
                    mAdapter.loadMoreEnd();
                }
                initHeaderData(vo);
                // The tag menu is rebuilt on every success from the label counts. Picking a tag
                // stores its id and fetches again, which replaces the list with the filtered
                // comments.
                ComViewFill.getInstance().initCommentTagMenu(mContext, llMerchantCommentTags, vo.getCommentLabelCount(),
                        new OnCallBackListener<DictDataVo>() {
                    @Override
                    public void onCallBack(DictDataVo data) {
                        dictId = data.getId();
                        getDataList();
                    }
                });
            }

            @Override
            public void onError(String error) {
                hideLoading();
                showError(error);
            }
        }, call);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mm_comment_manager;
    }

    @Override
    public void onLoadMoreRequested() {
    }

    @OnClick({R.id.ivLeft, R.id.ivMerchantCommentManagerReplyClose, R.id.btnMerchantCommentManagerReplySubmit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
                finish();
                break;
            case R.id.btnMerchantCommentManagerReplySubmit:
                String content = etMerchantCommentManagerReply.getText().toString();
                if (content.length() == 0) {
                    showToast("请输入回复评论的内容!");
                    return;
                }
                // The adapter's reply button stored the comment being answered on this button's
                // tag. The submit button therefore only works after a reply button was tapped.
                CommentContent c = (CommentContent) view.getTag();
                lastPosition = shopCommentVos.indexOf(c);
                showLoading();
                MerchantManageApi api = AppStart.getRetrofit().create(MerchantManageApi.class);
                BaseModelImpl model = new BaseModelImpl();
                Map<String, Object> param = new HashMap<>();
                // The comment id is sent as text.
                param.put("commentId", c.getId() + "");
                param.put("replyContent", content);
                Call call = api.replyComment("v1", param);
                model.createDataReturn(new MvpListener<ResultData>() {
                    @Override
                    public void onSuccess(ResultData data) {
                        hideLoading();
                        // Hides the panel and keyboard, then reloads the list so the new reply
                        // appears. The reload keeps the tag filter that is currently set.
                        bottomLayoutCheck();//隐藏键盘
                        getDataList();
                    }

                    @Override
                    public void onError(String error) {
                        hideLoading();
                        showError(error);
                    }
                }, call);
                break;
            // Closing only hides the panel and keyboard. Typed text stays in the field and no
            // request is sent.
            case R.id.ivMerchantCommentManagerReplyClose:
                bottomLayoutCheck();//隐藏键盘
                break;
        }
    }
}
