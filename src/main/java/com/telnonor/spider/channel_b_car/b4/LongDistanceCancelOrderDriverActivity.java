/*
 * Lets a driver cancel a long-distance order by picking one of four preset reasons or typing their
 * own, then posts that reason with the order number. The launching intent is expected to carry
 * order_sn. The typed-text limit is read from the initial text of tvCount, and a TextWatcher keeps
 * tvCount showing the characters left while cutting off longer input. Tapping a row sets remack
 * and marks only that row. On submit, non-empty typed text takes precedence; submit() then
 * requires a reason, posts it, and closes with RESULT_OK when the server answers ok.
 */
package com.telnonor.spider.channel_b_car.b4;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.telnonor.spider.Entity.Response;
import com.telnonor.spider.R;
import com.telnonor.spider.channel_main.BaseActivity;
import com.telnonor.spider.global.ResearchCommon;
import com.telnonor.spider.net.SpiderAsyncHttpClient;

import cz.msebera.android.httpclient.Header;

import es.dmoral.toasty.Toasty;

/**
 * @desc 描述 司机取消
 */

public class LongDistanceCancelOrderDriverActivity extends BaseActivity {
    public static final int ORDER_CANCEL = 1011;
    /**
     * On an ORDER_CANCEL message it dismisses the progress dialog, sets RESULT_OK and closes the
     * screen. Returning false lets the Handler's own handleMessage run afterwards as well.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case ORDER_CANCEL: {
                    dismissProgressDialog();
                    setResult(RESULT_OK);
                    finish();
                }
                break;
            }
            return false;
        }
    });
    @BindView(R.id.left_icon)
    ImageView leftIcon;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.iv_01)
    ImageView iv01;
    @BindView(R.id.tv_01)
    TextView tv01;
    @BindView(R.id.rl_item_01)
    RelativeLayout rlItem01;
    @BindView(R.id.iv_02)
    ImageView iv02;
    @BindView(R.id.tv_02)
    TextView tv02;
    @BindView(R.id.rl_item_02)
    RelativeLayout rlItem02;
    @BindView(R.id.iv_03)
    ImageView iv03;
    @BindView(R.id.tv_03)
    TextView tv03;
    @BindView(R.id.rl_item_03)
    RelativeLayout rlItem03;
    @BindView(R.id.iv_04)
    ImageView iv04;
    @BindView(R.id.iv_05)
    ImageView iv05;
    @BindView(R.id.tv_04)
    TextView tv04;
    @BindView(R.id.rl_item_04)
    RelativeLayout rlItem04;
    @BindView(R.id.et_other)
    EditText etOther;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.iv_item_01)
    ImageView ivItem01;
    @BindView(R.id.iv_item_02)
    ImageView ivItem02;
    @BindView(R.id.iv_item_03)
    ImageView ivItem03;
    @BindView(R.id.iv_item_04)
    ImageView ivItem04;
    /**
     * Holds the reason to send: the label of the last tapped row, replaced at submit time by typed
     * text when the field is non-empty.
     */
    private String remack;
    private String mOrderSn;
    /**
     * Maximum number of characters allowed in etOther, taken once from tvCount's text in the
     * layout.
     */
    private int count;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cancel_car_order_b4_driver_long_distance);
        ButterKnife.bind(this);
        // finish() only ends the activity later, so the lines below still run, and mOrderSn is
        // null if the extra is missing.
        if (!getIntent().hasExtra("order_sn")) {
            finish();
        }
        mOrderSn = getIntent().getStringExtra("order_sn");
        // parseInt throws NumberFormatException unless tvCount's layout text is a plain integer,
        // so that text must stay numeric.
        count = Integer.parseInt(tvCount.getText().toString());
        etOther.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String content = s.toString();
                // With count 50, typing up to 53 characters cuts the text to 50, moves the cursor
                // to the end and shows "0". That setText fires this watcher again; on the second
                // pass the length equals 50, so the else branch shows 50 - 50 = "0". At 20
                // characters it shows "30".
                if (content.length() > LongDistanceCancelOrderDriverActivity.this.count) {
                    etOther.setText(content.substring(0, LongDistanceCancelOrderDriverActivity.this.count));
                    etOther.setSelection(LongDistanceCancelOrderDriverActivity.this.count);
                    tvCount.setText("0");
                } else {
                    tvCount.setText(String.valueOf(LongDistanceCancelOrderDriverActivity.this.count - content.length()));
                }
            }
        });
    }


    @OnClick({R.id.left_icon, R.id.rl_item_01, R.id.rl_item_02, R.id.rl_item_03, R.id.rl_item_04, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_icon:
                finish();
                break;
            // Each row case records its own label as the reason and makes only its own check image
            // visible, so exactly one row is marked at a time.
            case R.id.rl_item_01: {
                remack = tv01.getText().toString();
                ivItem01.setVisibility(View.VISIBLE);
                ivItem02.setVisibility(View.GONE);
                ivItem03.setVisibility(View.GONE);
                ivItem04.setVisibility(View.GONE);
            }
            break;
            case R.id.rl_item_02: {
                remack = tv02.getText().toString();
                ivItem01.setVisibility(View.GONE);
                ivItem02.setVisibility(View.VISIBLE);
                ivItem03.setVisibility(View.GONE);
                ivItem04.setVisibility(View.GONE);
            }
            break;
            case R.id.rl_item_03: {
                remack = tv03.getText().toString();
                ivItem01.setVisibility(View.GONE);
                ivItem02.setVisibility(View.GONE);
                ivItem03.setVisibility(View.VISIBLE);
                ivItem04.setVisibility(View.GONE);
            }
            break;
            case R.id.rl_item_04: {
                remack = tv04.getText().toString();

                ivItem01.setVisibility(View.GONE);
                ivItem02.setVisibility(View.GONE);
                ivItem03.setVisibility(View.GONE);
                ivItem04.setVisibility(View.VISIBLE);
            }
            break;
            case R.id.tv_submit: {
                // Non-empty typed text overrides a selected row. An empty field keeps the earlier
                // row selection, so that row's label is what gets sent.
                String other = etOther.getText().toString();
                if (!TextUtils.isEmpty(other)) {
                    remack = other;
                }
                submit();
            }
            break;
        }
    }

    private void submit() {
        // With no row tapped and nothing typed, remack is still null, so a toast asks for a choice
        // and nothing is posted.
        if (TextUtils.isEmpty(remack)) {
            Toasty.info(mContext, "请选择一项或填写原因", Toast.LENGTH_SHORT).show();
            return;
        }

        RequestParams requestParams = new RequestParams();
        // driver_uid is the current user, order_sn comes from the launching intent, and
        // cancel_reason is the chosen or typed text.
        requestParams.put("driver_uid", ResearchCommon.getUserId(mContext));
        requestParams.put("order_sn", mOrderSn);
        requestParams.put("cancel_reason", remack);

        SpiderAsyncHttpClient.post("/b4/B4ALongDistanceCar/driverCancelOrder", requestParams, new TextHttpResponseHandler() {

            @Override
            public void onStart() {
                // The progress dialog appears when the request starts and is dismissed in
                // onFinish.
                LongDistanceCancelOrderDriverActivity.this.showProgressDialog("取消订单中...");
            }

            @Override
            public void onFinish() {

                LongDistanceCancelOrderDriverActivity.this.dismissProgressDialog();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String s) {
                Response response = new Response(s);
                // The server message is shown whether or not the response is ok. Only an ok
                // response sets RESULT_OK and closes the screen, so after a refusal the driver
                // stays here and can submit again.
                Toast.makeText(mContext, response.getMsg(), Toast.LENGTH_SHORT).show();
                if (response.ok()) {
                    setResult(RESULT_OK);
                    finish();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }
        });
    }
}
