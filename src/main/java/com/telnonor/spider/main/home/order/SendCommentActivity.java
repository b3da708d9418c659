/*
 * Fetches the comment tags for the shop type in SHOP_TYPE_KEY as soon as the screen opens and lets
 * ComViewFill build the tag menu. The menu's callback keeps the last tag picked. The back arrow
 * and the submit button both go through onViewClicked, which tells them apart by view id.
 * Submitting needs a non-zero star rating and non-blank text, then posts the shop and order ids
 * with the rating, text and an optional tag. Only a successful post closes the screen with
 * RESULT_OK.
 */
package com.telnonor.spider.main.home.order;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.frame.app.AppStart;
import com.frame.base.BaseActivity;
import com.frame.base.BaseModelImpl;
import com.frame.base.MvpListener;
import com.telnonor.spider.R;
import com.telnonor.spider.common.OnCallBackListener;
import com.telnonor.spider.main.ComViewFill;
import com.telnonor.spider.main.home.HomeApi;
import com.telnonor.spider.main.home.bean.DictDataVo;
import com.telnonor.spider.main.home.bean.ResultData;

import java.util.List;
import java.util.Map;

/**
 * Writes a comment on a shop (extras SHOP_ID, CONSUME_ORDER_ID, SHOP_TYPE_KEY): stars, one of the
 * shop type's comment tags and a text; a sent comment closes the screen with RESULT_OK.
 */
public class SendCommentActivity extends BaseActivity {
    private TextView tvTitle;
    private RatingBar rbCommentStar;
    private LinearLayout llCommentTag;
    private EditText etCommentContent;

    /**
     * The last tag chosen in the menu. It stays null when none was chosen or the tags failed to
     * load, and then no commentLabel is sent.
     */
    private DictDataVo pickedTag;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_send_comment;
    }

    @Override
    protected void initView() {
        tvTitle = findViewById(R.id.tvTitle);
        rbCommentStar = findViewById(R.id.rbCommentStar);
        llCommentTag = findViewById(R.id.llCommentTag);
        etCommentContent = findViewById(R.id.etCommentContent);
        // Both views share onViewClicked, which treats any id other than ivLeft as submit.
        findViewById(R.id.ivLeft).setOnClickListener(this::onViewClicked);
        findViewById(R.id.tvCommentSubmit).setOnClickListener(this::onViewClicked);
        tvTitle.setText("发表评论");
        HomeApi api = AppStart.getRetrofit().create(HomeApi.class);
        new BaseModelImpl().createListDataReturn(new MvpListener<List<DictDataVo>>() {
            @Override
            public void onSuccess(List<DictDataVo> tags) {
                ComViewFill.getInstance().initCommentTagMenu(SendCommentActivity.this, llCommentTag, tags, new OnCallBackListener<DictDataVo>() {
                    @Override
                    public void onCallBack(DictDataVo tag) {
                        pickedTag = tag;
                    }
                });
            }

            @Override
            public void onError(String errorInfo) {
                // Hides the tag row instead of showing an error, so a failed tag load still lets
                // the user comment without a tag.
                llCommentTag.setVisibility(View.GONE);
            }
        }, api.getCommentLabel("v1", getIntent().getStringExtra("SHOP_TYPE_KEY")));
    }

    public void onViewClicked(View view) {
        if (view.getId() == R.id.ivLeft) {
            finish();
            return;
        }
        // Trimmed, so text made only of spaces counts as empty.
        String content = etCommentContent.getText().toString().trim();
        // A rating of 0 means no star has been set, and the request is not sent.
        if (rbCommentStar.getRating() == 0) {
            showToast("请给商家打分");
            return;
        }
        if (TextUtils.isEmpty(content)) {
            showToast("请输入评论内容");
            return;
        }
        showLoading();
        BaseModelImpl model = new BaseModelImpl();
        Map<String, Object> params = model.getBaseMap();
        // The extras are read at submit time; a missing one puts null into the map.
        params.put("shopId", getIntent().getStringExtra("SHOP_ID"));
        params.put("consumeOrderId", getIntent().getStringExtra("CONSUME_ORDER_ID"));
        // Sent as the float the bar returns, for example 4.0 for four stars, or 3.5 if the bar's
        // step allows halves.
        params.put("star", rbCommentStar.getRating());
        params.put("content", content);
        if (pickedTag != null) {
            // The tag is sent by its query key, not by its display text.
            params.put("commentLabel", pickedTag.getQueryKey());
        }
        model.createDataReturn(new MvpListener<ResultData>() {
            @Override
            public void onSuccess(ResultData data) {
                hideLoading();
                showToast("评论成功");
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onError(String errorInfo) {
                hideLoading();
                showError(errorInfo);
            }
        }, AppStart.getRetrofit().create(HomeApi.class).sendComment("v1", params));
    }
}
