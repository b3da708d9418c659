/*
 * Drives the review screen for a completed order. onCreate requires three Intent extras, then
 * starts two independent requests. initData fills the header with the service provider, car
 * number, price and the user's score. initTag loads tag groups keyed by star score and then wires
 * the rating bar, so each star value shows its own selectable tags. listBeans is shared by the
 * rating listener, the tag clicks and submit. submit checks the text and the star value, then
 * posts the comment with the selected tag ids and returns RESULT_OK to the caller.
 */
package com.telnonor.spider.channel_main.order;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.telnonor.spider.Entity.CommentTags;
import com.telnonor.spider.Entity.Response;
import com.telnonor.spider.R;
import com.telnonor.spider.SpiderApplication;
import com.telnonor.spider.channel_main.BaseActivity;
import com.telnonor.spider.global.ResearchCommon;
import com.telnonor.spider.net.SpiderAsyncHttpClient;
import com.telnonor.spider.utils.LogUtil;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import cz.msebera.android.httpclient.Header;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

/**
 * 三合一评价
 */

public class OrderEvaluateCarB123Activity extends BaseActivity {

    @BindView(R.id.iv_titile_back)
    ImageView ivTitileBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_sure)
    TextView tvTitleSure;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_sever_name)
    TextView tvSeverName;
    @BindView(R.id.tv_class_name)
    TextView tvClassName;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_server_content)
    TextView tvServerContent;
    @BindView(R.id.rb_deng)
    RatingBar rbDeng;
    @BindView(R.id.rb_deng_change)
    RatingBar rbDengChange;
    @BindView(R.id.flow_layout)
    TagFlowLayout flowLayout;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    /**
     * Created in onCreate; the tag adapter uses it to inflate one text view per tag.
     */
    private LayoutInflater mLayoutInflater;
    /**
     * Intent extra keys callers must supply; all three are required by onCreate.
     */
    public static final String ORDER_ID = "orderId";
    public static final String ORDER_TYPE = "orderType";
    public static final String ORDER_SN = "orderSn";

    private String mOrderId;
    private String mOrderSn;
    private String mOrderType;

    /**
     * Replaced by the tag request response; each entry carries a score and that score's tag list.
     */
    private List<CommentTags> tags = new ArrayList<>();
    /**
     * The tag group for the star value currently shown. The rating listener swaps it, tag clicks
     * flip its selection flags in place, and submit reads those flags.
     */
    List<CommentTags.TagListBean> listBeans = new ArrayList<>();
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.ll_ke_fu)
    LinearLayout llKeFu;
    @BindView(R.id.ll_complain)
    LinearLayout llComplain;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_car_evaluate);
        ButterKnife.bind(this);
        mLayoutInflater = LayoutInflater.from(mContext);
        tvTitle.setText("评价");
        // Unlike a plain OR check, all three extras must be present here.
        if (getIntent().hasExtra(ORDER_ID) && getIntent().hasExtra(ORDER_TYPE) && getIntent().hasExtra(ORDER_SN)) {
            mOrderId = getIntent().getStringExtra(ORDER_ID);
            mOrderSn = getIntent().getStringExtra(ORDER_SN);
            mOrderType = getIntent().getStringExtra(ORDER_TYPE);
        } else {
            Toasty.error(mContext, "填传入订单号", Toast.LENGTH_SHORT).show();
            finish();
        }
        // Both requests run at the same time, and either response may arrive first; only the tag
        // response sets up the rating bar.
        initData();
        initTag();
    }


    private void initTag() {
        RequestParams requestParams = new RequestParams();
        requestParams.put("order_type",mOrderType);

        SpiderAsyncHttpClient.post("/orders/Orders/getCommentTags", requestParams, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Response response = new Response(responseString);
                if (response.okData()) {
                    // The parsed list replaces the field, so any earlier groups are discarded.
                    tags = response.getResponseArray(CommentTags.class);
                    initValue();
                } else {
                    Toasty.error(mContext, response.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }
        });
    }

    private void initValue() {
        rbDengChange.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {

                // The rating is compared as an exact float: 5, 4, 3 and 2 get their own labels,
                // and any other value, such as 1 or 0, shows "差".
                if (rating == 5) tvClassName.setText("非常好");
                else if (rating == 4) tvClassName.setText("很好");
                else if (rating == 3) tvClassName.setText("好");
                else if (rating == 2) tvClassName.setText("一般");
                else tvClassName.setText("差");


                CommentTags tb = null;
                // Picks the first group whose score equals the star value; for 4 stars, the group
                // with score 4.
                for (CommentTags tag : tags) {
                    if (tag.getScore() == rating) {
                        tb = tag;
                        break;
                    }
                }

                // When no group matches, the flow layout and listBeans keep the previous score's
                // tags.
                if (tb != null) {
                    listBeans = tb.getTag_list();
                    List<String> li = new ArrayList<>();
                    for (CommentTags.TagListBean tb1 : listBeans) {
                        // Clears old selections so changing stars does not carry choices over. The
                        // label list is built in the same order as listBeans, so adapter positions
                        // index listBeans directly.
                        tb1.setSelected(false);
                        li.add(tb1.getTags());
                    }
                    flowLayout.setAdapter(new TagAdapter<String>(li) {
                        @Override
                        public View getView(FlowLayout parent, int position, String o) {
                            TextView tvContent = (TextView) mLayoutInflater.inflate(R.layout.tv,
                                    flowLayout, false);
                            tvContent.setText(o);
                            return tvContent;
                        }
                    });

                    flowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                        @Override
                        public boolean onTagClick(View view, int position, FlowLayout parent) {
                            // Toggles the flag on the bean at the tapped position; returning true
                            // marks the click as handled.
                            CommentTags.TagListBean tb = listBeans.get(position);
                            tb.setSelected(!tb.isSelected());
                            return true;
                        }
                    });
                }
            }
        });
        // Called after the listener is attached, so a change to 5 runs the listener and shows
        // "非常好" with the score-5 tags by default.
        rbDengChange.setRating(5);
    }

    private void initData() {
        RequestParams requestParams = new RequestParams();
        requestParams.put("order_id", mOrderId);
        requestParams.put("order_sn", mOrderSn);
        requestParams.put("order_type", mOrderType);

        SpiderAsyncHttpClient.post("/orders/Orders/OrderDetail", requestParams, new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onFinish() {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Response response = new Response(responseString);
                if (response.ok()) {
                    JSONObject jsonObject = JSON.parseObject(response.getContentString());

                    // Loads the avatar URL with the application's shared head-image options.
                    Glide.with(mContext).load(jsonObject.getString("user_headsmall"))
                            .apply(SpiderApplication.optionsHead)
                            .into(ivHead);
                    tvSeverName.setText(jsonObject.getString("seller_name"));
                    tvServerContent.setText(jsonObject.getString("car_no"));
                    tvPrice.setText(jsonObject.getString("real_total_price"));
                    // fastjson's getFloatValue gives 0 when user_score is missing, so the
                    // read-only bar then shows no stars.
                    rbDeng.setRating(jsonObject.getFloatValue("user_score"));

                } else {
                    Toasty.error(mContext, response.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }
        });
    }

    private void submit() {
        // Text that is only whitespace trims to empty and blocks submission.
        String content = etContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            Toasty.info(mContext, "请输入评价内容", Toast.LENGTH_SHORT).show();
            return;
        }

        // selected tag ids, sent as "[id1,id2]"
        String tags = "";
        // This local string shadows the tags field. It collects the ids of selected beans from the
        // current score's group only.
        for (CommentTags.TagListBean tag : listBeans) {
            if (tag.isSelected()) {
                tags += tag.getId() + ",";
            }
        }
        // Selected ids 3 and 7 give "3,7,", the trailing comma is cut to "3,7", and the result is
        // "[3,7]"; with nothing selected the value is "[]".
        if (!TextUtils.isEmpty(tags)) {
            tags = tags.substring(0, tags.length() - 1);
        }
        tags = "[" + tags + "]";

        // A zero rating is rejected, and this check runs after the tag string is built.
        float selectedStar = rbDengChange.getRating();
        if (selectedStar == 0) {
            Toasty.info(mContext, "请选择评价等级", Toast.LENGTH_SHORT).show();
            return;
        }
        RequestParams requestParams = new RequestParams();
        requestParams.put("order_id", mOrderId);
        requestParams.put("order_type", mOrderType);
        // The user id comes from the shared ResearchCommon store, not from the Intent.
        requestParams.put("uid", ResearchCommon.getUserId(mContext));
        // The float is sent as text, so 4 stars goes out as "4.0".
        requestParams.put("star", String.valueOf(selectedStar));
        requestParams.put("tags", tags);
        requestParams.put("content", content);

        LogUtil.dTag("OrderEvaluateActivity", "评价内容==" + requestParams.toString());
        SpiderAsyncHttpClient.post("/orders/Orders/comment", requestParams, new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                showProgressDialog("评价中...");
            }

            @Override
            public void onFinish() {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Response response = new Response(responseString);
                // On success the caller receives RESULT_OK and this screen closes; on a business
                // error the screen stays open with the server message.
                if (response.ok()) {
                    Toasty.success(mContext, response.getMsg(), Toast.LENGTH_SHORT).show();
                    setResult(RESULT_OK);
                    finish();
                } else {
                    Toasty.error(mContext, response.getMsg(), Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }
        });
    }

    @OnClick({R.id.iv_titile_back, R.id.ll_ke_fu, R.id.ll_complain, R.id.tv_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_titile_back:
                finish();
                break;
            case R.id.ll_ke_fu:
                consultCustomerService();
                break;
            case R.id.ll_complain:
                startActivity(new Intent(mContext, ComplainActivity.class)
                        .putExtra("orderSn", mOrderSn));
                break;
            // On this screen the tv_pay view acts as the submit button.
            case R.id.tv_pay:
                submit();
                break;
        }
    }
}
