/*
 * Lets a merchant confirm an order code by posting it with the current user's id to the
 * order-confirm endpoint. The code is either typed into a text field or read from a QR scan.
 * onCreate inflates the layout and binds the views, and clicks arrive at onViewClicked, which
 * closes the screen, submits the trimmed text, or launches a scan. A scan's result returns through
 * onActivityResult. Both paths end in submit, which shows a progress dialog while the request runs
 * and closes the screen only when the server reports success.
 */
package com.telnonor.spider.channel_b_car.b5;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.telnonor.spider.Entity.Response;
import com.telnonor.spider.R;
import com.telnonor.spider.channel_main.BaseActivity;
import com.telnonor.spider.channel_main.CustomScanActivity;
import com.telnonor.spider.global.ResearchCommon;
import com.telnonor.spider.net.SpiderAsyncHttpClient;

import cz.msebera.android.httpclient.Header;

public class MerchantGatheringActivity extends BaseActivity {


    @BindView(R.id.left_icon)
    ImageView leftIcon;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.btn_submit)
    TextView btnSubmit;
    @BindView(R.id.btn_qr)
    TextView btnQr;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_b5_merchant_gathering);
        // Binding must follow setContentView because the binder looks the views up in the window's
        // content.
        ButterKnife.bind(this);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only results tagged with the scanner's request code are parsed; results from other
        // launched activities pass through untouched.
        if (requestCode == IntentIntegrator.REQUEST_CODE) {
            IntentResult scanResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
            if (scanResult != null) {
                // handle scan result
                String cardNo = scanResult.getContents();
                // Null contents, such as from a cancelled scan, produce a long toast instead of a
                // request.
                if (cardNo == null) {
                    Toast.makeText(this, "\u672a\u83b7\u53d6\u5230\u4efb\u4f55\u5185\u5bb9", Toast.LENGTH_LONG).show();
                } else {
                    submit(cardNo);

                }
            }
        }

    }

    @OnClick({R.id.left_icon, R.id.btn_submit, R.id.btn_qr})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_icon:
                finish();
                break;
            case R.id.btn_submit:
                // Trimming means input of only spaces becomes empty and nothing is sent, while "
                // A12 " is submitted as "A12".
                String orderCode = etContent.getText().toString().trim();
                if (!TextUtils.isEmpty(orderCode))
                    submit(orderCode);
                break;
            case R.id.btn_qr:

                IntentIntegrator integrator = new IntentIntegrator(mContext);
                // Unlocking orientation lets the custom capture screen rotate with the device.
                integrator.setOrientationLocked(false);
                integrator.setCaptureActivity(CustomScanActivity.class);
                integrator.initiateScan();

                break;
        }
    }


    /**
     * 收款提交订单code
     */
    private void submit(String orderCode) {

        RequestParams params = new RequestParams();
        params.put("code", orderCode);
        // The server receives two form fields, code and seller_id, the latter read through
        // ResearchCommon for this context.
        params.put("seller_id", ResearchCommon.getUserId(mContext));

        SpiderAsyncHttpClient.post("/b5/B5C/orderConfirm", params, new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onFinish() {
                // onFinish follows both success and failure, so the dialog opened in onStart is
                // dismissed in either outcome.
                dismissProgressDialog();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String s, Throwable throwable) {
                // Network or HTTP errors show the exception's message and leave the screen open so
                // the user can try again.
                Toast.makeText(mContext, throwable.getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {

                Response response = new Response(s);

                // The server's message is shown in both branches. Only an ok response finishes the
                // activity; otherwise the user stays on the screen to correct the code.
                if (response.ok()) {
                    Toast.makeText(mContext, response.getMsg(), Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    Toast.makeText(mContext, response.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
