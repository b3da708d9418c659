/*
 * Lets a passenger cancel a long-distance order by choosing one of four preset reasons or typing a
 * reason, then posting the cancellation to the server. onCreate reads the order number from the
 * launching intent and limits the free-text field to the length shown in the counter view.
 * onViewClicked records the chosen reason in remack, and on submit a typed reason replaces the
 * chosen one before submit sends the request. When the server accepts, the screen broadcasts an
 * order-update action and closes.
 */
package com.telnonor.spider.channel_b_car.b4;

import android.app.Activity;
import android.content.Intent;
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

public class LongDistanceCancelOrderPassengerActivity extends BaseActivity {

    /**
     * Message code the handler below reacts to by closing the screen with RESULT_OK.
     */
    public static final int ORDER_CANCEL = 1011;

    /**
     * Filled by ButterKnife.bind in onCreate from the matching layout ids; every field here is
     * null until that call and again after the bindings are cleared.
     */
    @BindView(R.id.left_icon)
    ImageView leftIcon;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.iv_01)
    ImageView iv01;
    @BindView(R.id.tv_01)
    TextView tv01;
    @BindView(R.id.iv_item_01)
    ImageView ivItem01;
    @BindView(R.id.rl_item_01)
    RelativeLayout rlItem01;
    @BindView(R.id.iv_02)
    ImageView iv02;
    @BindView(R.id.tv_02)
    TextView tv02;
    @BindView(R.id.iv_item_02)
    ImageView ivItem02;
    @BindView(R.id.rl_item_02)
    RelativeLayout rlItem02;
    @BindView(R.id.iv_03)
    ImageView iv03;
    @BindView(R.id.tv_03)
    TextView tv03;
    @BindView(R.id.iv_item_03)
    ImageView ivItem03;
    @BindView(R.id.rl_item_03)
    RelativeLayout rlItem03;
    @BindView(R.id.iv_04)
    ImageView iv04;
    @BindView(R.id.tv_04)
    TextView tv04;
    @BindView(R.id.iv_item_04)
    ImageView ivItem04;
    @BindView(R.id.rl_item_04)
    RelativeLayout rlItem04;
    @BindView(R.id.iv_05)
    ImageView iv05;
    @BindView(R.id.et_other)
    EditText etOther;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    /**
     * Order number taken from the "order_sn" intent extra and sent as the order to cancel.
     */
    private String mOrderSn;
    /**
     * Reason sent to the server; set by tapping a preset row or by non-empty typed text at submit,
     * and null until one of those happens.
     */
    private String remack;
    /**
     * Maximum length of the typed reason, read once from the counter's initial text.
     */
    private int count;

    /**
     * The callback runs on the thread whose looper this handler was created with, which is the
     * activity's construction thread.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == ORDER_CANCEL) {
                dismissProgressDialog();

                setResult(Activity.RESULT_OK);
                finish();
            }

            // Returning false lets Handler's own handleMessage run after this callback.
            return false;
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_cancel_car_order_b4_passenger_long_distance);
        ButterKnife.bind(this);

        // finish() only schedules the close, so the lines below still run; without the extra,
        // mOrderSn is read as null.
        if (!getIntent().hasExtra("order_sn")) {
            finish();
        }
        mOrderSn = getIntent().getStringExtra("order_sn");

        // The layout's initial counter text sets the limit; Integer.parseInt throws
        // NumberFormatException if that text is not a plain integer.
        count = Integer.parseInt(tvCount.getText().toString());
        // The count parameters of the two empty callbacks shadow the field; only afterTextChanged
        // uses the field limit.
        etOther.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                // Example with count 50: a paste that makes 52 characters is cut back to the first
                // 50 and the cursor is placed at the end.
                if (s.length() > count) {
                    // setText fires this watcher again; on that pass the length equals count, so
                    // the else branch runs with a residue of 0 and no further trimming happens.
                    etOther.setText(text.substring(0, count));
                    etOther.setSelection(count);

                    tvCount.setText("0");
                } else {
                    // Example with count 50 and 30 characters typed: the counter shows 20.
                    int residue = count - s.length();
                    tvCount.setText(String.valueOf(residue));
                }
            }
        });
    }

    /**
     * Serves as a single-choice list: each row shows only its own check image and stores its label
     * as the reason, so the last row tapped wins.
     */
    @OnClick({R.id.left_icon, R.id.rl_item_01, R.id.rl_item_02, R.id.rl_item_03, R.id.rl_item_04,
            R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_icon:
                finish();
                break;
            case R.id.rl_item_01:
                ivItem01.setVisibility(View.VISIBLE);
                ivItem02.setVisibility(View.GONE);
                ivItem03.setVisibility(View.GONE);
                ivItem04.setVisibility(View.GONE);

                remack = tv01.getText().toString();
                break;
            case R.id.rl_item_02:
                ivItem01.setVisibility(View.GONE);
                ivItem02.setVisibility(View.VISIBLE);
                ivItem03.setVisibility(View.GONE);
                ivItem04.setVisibility(View.GONE);

                remack = tv02.getText().toString();
                break;
            case R.id.rl_item_03:
                ivItem01.setVisibility(View.GONE);
                ivItem02.setVisibility(View.GONE);
                ivItem03.setVisibility(View.VISIBLE);
                ivItem04.setVisibility(View.GONE);

                remack = tv03.getText().toString();
                break;
            case R.id.rl_item_04:
                ivItem01.setVisibility(View.GONE);
                ivItem02.setVisibility(View.GONE);
                ivItem03.setVisibility(View.GONE);
                ivItem04.setVisibility(View.VISIBLE);

                remack = tv04.getText().toString();
                break;
            // Non-empty typed text overrides any row chosen earlier; empty text keeps the row
            // choice.
            case R.id.tv_submit:
                String text = etOther.getText().toString();
                if (!TextUtils.isEmpty(text)) {
                    remack = text;
                }

                submit();
                break;
        }
    }

    private void submit() {
        // With no row chosen and nothing typed, an info toast is shown and no request is sent.
        if (TextUtils.isEmpty(remack)) {
            Toasty.info(mContext, "请选择一项或填写原因", Toast.LENGTH_SHORT).show();
            return;
        }

        // The three form fields sent: the logged-in passenger's id, the order number and the
        // reason.
        RequestParams params = new RequestParams();
        params.put("passenger_uid", ResearchCommon.getUserId(mContext));
        params.put("order_sn", mOrderSn);
        params.put("cancel_reason", remack);

        // Posted asynchronously; the progress dialog shown in onStart is dismissed in onFinish
        // whether the call succeeds or fails.
        SpiderAsyncHttpClient.post("/b4/B4ALongDistanceCar/passengerCancelOrder", params,
                new TextHttpResponseHandler() {
                    @Override
                    public void onStart() {
                        showProgressDialog("取消订单中...");
                    }

                    @Override
                    public void onFinish() {
                        dismissProgressDialog();
                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers,
                                          String responseString) {
                        // Response parses the raw body; its message is toasted whether or not the
                        // result is ok.
                        Response response = new Response(responseString);

                        Toast.makeText(mContext, response.getMsg(), Toast.LENGTH_SHORT).show();
                        // Only an ok result sends the update broadcast and closes the screen;
                        // otherwise the screen stays open so the user can try again.
                        if (response.ok()) {
                            sendBroadcast(new Intent("com.research.intent.action.ACTION_FREE_CAR_PASSENGER_ORDER_UPDATE"));
                            finish();
                        }
                    }

                    // A transport or HTTP failure shows nothing beyond the dismissed progress
                    // dialog, and the screen stays open.
                    @Override
                    public void onFailure(int statusCode, Header[] headers,
                                          String responseString, Throwable throwable) {

                    }
                });
    }
}
