/*
 * Shows a form for requesting an oil card. On creation it binds the views, sets the title, and
 * asks the server for the user's phone number to prefill the phone field. Clicks on back, the
 * agreement text and submit all go to onViewClicked. The agreement dialog checks or clears the
 * checkbox, and submit validates the form in order before posting it. A successful post returns
 * RESULT_OK to the caller and closes the page; a rejected or failed post leaves the form open and
 * shows a toast.
 */
package com.telnonor.spider.channel_main;

import android.content.DialogInterface;
import android.os.Bundle;
import androidx.appcompat.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.telnonor.spider.Entity.Response;
import com.telnonor.spider.R;
import com.telnonor.spider.global.ResearchCommon;
import com.telnonor.spider.net.SpiderAsyncHttpClient;
import com.telnonor.spider.utils.LogUtil;
import com.telnonor.spider.utils.Utils;

import cz.msebera.android.httpclient.Header;

import es.dmoral.toasty.Toasty;

/**
 * 申请油卡页
 */

public class OilApplyActivity extends BaseActivity {

    /**
     * These fields are filled by ButterKnife.bind in onCreate; they are null before that call and
     * after the binding is released.
     */
    @BindView(R.id.iv_titile_back)
    ImageView ivTitileBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_sure)
    TextView tvTitleSure;
    @BindView(R.id.et_person)
    EditText etPerson;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.cb_all_day)
    CheckBox cbAllDay;
    @BindView(R.id.tv_agree)
    TextView tvAgree;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oil_apply);
        // Must follow setContentView, because binding looks up ids in the layout that was just
        // set.
        ButterKnife.bind(this);
        tvTitle.setText("油卡申请");
        // Runs after bind, so etPhone exists when the asynchronous reply arrives.
        getPhone();
    }

    private void getPhone() {
        RequestParams params = new RequestParams();
        // The request is keyed by the stored user id.
        params.put("uid", ResearchCommon.getUserId(mContext));
        SpiderAsyncHttpClient.post("/h1/H1/getUserPhone", params, new TextHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Response response = new Response(responseString);
                // The phone field is filled only when the reply reports data; on any other reply
                // or on failure it is left as it is.
                if (response.okData()) {
                    etPhone.setText(response.getContentString());
                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }
        });
    }

    @OnClick({R.id.iv_titile_back, R.id.tv_agree, R.id.tv_submit})
    public void onViewClicked(View view) {
        // A single handler serves all three bound views, and the branch is chosen by view id.
        switch (view.getId()) {
            case R.id.iv_titile_back:
                finish();
                break;
            case R.id.tv_agree:
                // The agreement text is shown in a dialog whose buttons set cbAllDay: agreeing
                // checks it and refusing clears it.
                new AlertDialog.Builder(mContext)
                        .setMessage(R.string.oil_appley_server_xie_yi)
                        .setPositiveButton("同意", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                cbAllDay.setChecked(true);
                            }
                        })
                        .setNegativeButton("不同意", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                cbAllDay.setChecked(false);
                            }
                        }).show();
                break;
            case R.id.tv_submit:
                submit();
                break;
        }
    }

    /**
     * Validates in this order: name, phone presence, phone format, address, agreement. The first
     * check that fails shows a toast and returns, so nothing is sent; for example, a blank name
     * with a valid phone stops at the first check.
     */
    private void submit() {
        // Trimmed, so input made only of spaces counts as empty.
        String person = etPerson.getText().toString().trim();
        if (TextUtils.isEmpty(person)) {
            Toasty.info(mContext, "请填写收卡人姓名", Toast.LENGTH_SHORT).show();
            return;
        }
        String phone = etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            Toasty.info(mContext, "请填写收卡人手机号", Toast.LENGTH_SHORT).show();
            return;
        }
        // The format rule lives in Utils.isPhoneNumber; this check runs only on a non-empty,
        // trimmed value.
        if (!Utils.isPhoneNumber(phone)) {
            Toasty.info(mContext, "请填写正确的手机号", Toast.LENGTH_SHORT).show();
            return;
        }
        String address = etAddress.getText().toString().trim();
        if (TextUtils.isEmpty(address)) {
            Toasty.info(mContext, "请填写详细收卡地址", Toast.LENGTH_SHORT).show();
            return;
        }
        // The checkbox serves as the acceptance flag that the agreement dialog sets.
        if (!cbAllDay.isChecked()) {
            Toasty.info(mContext, "请先仔细阅读服务协议", Toast.LENGTH_SHORT).show();
            return;
        }
        RequestParams params = new RequestParams();
        params.put("uid", ResearchCommon.getUserId(mContext));
        params.put("apply_username", person);
        params.put("apply_phone", phone);
        params.put("district", "重庆");
        params.put("address", address);
        // The remark is optional and is sent untrimmed, possibly empty.
        params.put("remark", etRemark.getText().toString());
        LogUtil.dTag("OilApplyActivity", "申请=" + params.toString());
        SpiderAsyncHttpClient.post("/h1/H1/applyOilcard", params, new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                // The progress dialog stays up for the whole request; onFinish closes it after
                // both success and failure.
                showProgressDialog("提交资料中...");
            }

            @Override
            public void onFinish() {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                // A body consisting of the literal text null returns without a toast and without
                // closing the page.
                if (responseString.equals("null")) {
                    return;
                }
                Response response = new Response(responseString);
                if (response.ok()) {
                    // Tells a caller that started this page for a result that the application went
                    // through.
                    setResult(RESULT_OK);
                    finish();
                } else {
                    // Shows the server's message and keeps the form filled for another try.
                    Toasty.error(mContext, response.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            // A network failure shows an error toast; onFinish still closes the progress dialog.
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                Toasty.error(mContext, "提交失败，请检查网络后重试", Toast.LENGTH_SHORT).show();
            }
        });

    }
}
