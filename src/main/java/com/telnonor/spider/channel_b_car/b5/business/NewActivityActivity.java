/*
 * A form for creating or editing an activity with title, content, deposit and a validity range.
 * When the intent carries a B5Activity "data" extra, the fields are prefilled and submit posts to
 * the edit path with that activity's id; otherwise it posts to the add path. The validity range is
 * picked in DoubleTimeSelectDialog and kept as the tag of tvVld, which submit requires. isLoading
 * is set when a request starts and cleared when it finishes, and submit returns early while it is
 * set.
 */
package com.telnonor.spider.channel_b_car.b5.business;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.telnonor.spider.Entity.Response;
import com.telnonor.spider.R;
import com.telnonor.spider.channel_b_car.Entity.B5Activity;
import com.telnonor.spider.channel_main.BaseActivity;
import com.telnonor.spider.global.ResearchCommon;
import com.telnonor.spider.net.SpiderAsyncHttpClient;
import com.telnonor.spider.widget.dialog.DoubleTimeSelectDialog;

import cz.msebera.android.httpclient.Header;

public class NewActivityActivity extends BaseActivity {
    private static final String TAG = "NewActivityActivity";
    private EditText etContent;
    private TextView tvVld;
    private EditText etDeposit;
    private EditText etTitle;
    private B5Activity mB5Activity;
    /**
     * True from the request's onStart until its onFinish; it blocks a second post during that
     * window.
     */
    private boolean isLoading = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_b5_new_activty);
        initView();
    }

    private void initView() {
        etContent = (EditText) findViewById(R.id.et_content);
        tvVld = (TextView) findViewById(R.id.tv_vld);
        etDeposit = (EditText) findViewById(R.id.et_deposit);
        etTitle = (EditText) findViewById(R.id.et_title);
        findViewById(R.id.tv_submit).setOnClickListener(this);
        tvVld.setOnClickListener(this);
        findViewById(R.id.left_btn).setOnClickListener(this);

        if (getIntent().getSerializableExtra("data") != null) {
            mB5Activity = (B5Activity) getIntent().getSerializableExtra("data");
            etContent.setText(mB5Activity.getContent());
            etDeposit.setText(mB5Activity.getDeposit());
            tvVld.setText(mB5Activity.getVld() + "");
            // Editing sets the tag as well as the text, so the validity check in submit passes
            // without a new pick.
            tvVld.setTag(mB5Activity.getVld());
            etTitle.setText(mB5Activity.getTitle() + "");
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.left_btn:
                finish();
                break;
            case R.id.tv_submit:
                //  提交创建的活动
                if (this.tvVld.getTag() == null) {
                    showToast("请选择有效期");
                    return;
                }
                String sTitle = etTitle.getText().toString();
                String content = etContent.getText().toString();
                String deposit = etDeposit.getText().toString();
                String vld = (String) tvVld.getTag();

                // Only emptiness is checked; a value of spaces counts as filled.
                if (sTitle.length() == 0 || content.length() == 0 || deposit.length() == 0) {
                    showToast("请填写全部内容");
                    return;
                }

                // The in-flight check comes after validation, so the toasts still appear while a
                // request is running.
                if (isLoading) {
                    return;
                }

                RequestParams rp = new RequestParams();
                rp.put("title", sTitle);
                rp.put("content", content);
                rp.put("deposit", deposit);
                rp.put("seller_id", ResearchCommon.getUserId(mContext));
                rp.put("vld", vld);

                String url = "/b5/B5C/addActivity";
                // Editing changes the path and adds the id; the other parameters are identical for
                // add and edit.
                if (mB5Activity != null) {
                    url = "/b5/B5C/editActivity";
                    rp.put("id", mB5Activity.getId());
                }
                SpiderAsyncHttpClient.post(url, rp, new TextHttpResponseHandler() {
                    @Override
                    public void onStart() {
                        isLoading = true;
                        showProgressDialog();
                    }

                    @Override
                    public void onFinish() {
                        isLoading = false;
                        dismissProgressDialog();
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                        // A failure shows no message to the user; only the stack trace is printed.
                        dismissProgressDialog();
                        throwable.printStackTrace();
                    }

                    @Override
                    public void onSuccess(final int statusCode, Header[] headers, String responseString) {
                        Log.e(TAG, responseString);
                        try {
                            // The server message is shown for both outcomes, and the screen closes
                            // only when the response reports ok; a body Response cannot parse is
                            // caught below.
                            final Response response = new Response(responseString);
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(mContext, response.getMsg(), Toast.LENGTH_LONG).show();
                                    if (response.ok()) {
                                        finish();
                                    }
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                break;
            case R.id.tv_vld:
                selectDate();
                break;
        }
    }


    private void selectDate() {
        DoubleTimeSelectDialog dialog = new DoubleTimeSelectDialog(mContext, "ymd");
        dialog.setOnDateSelectFinished(new DoubleTimeSelectDialog.OnDateSelectFinished() {
            @Override
            public void onSelectFinished(String start, String end) {
                // Hyphens inside each end become dots and a single hyphen joins the two ends, so
                // "1-2" and "3-4" give "1.2-3.4".
                String res = start.replace("-", ".") + "" + "-" + end.replace("-", ".");
                tvVld.setText(res);
                // The tag holds the same string as the text and is what gets posted as "vld".
                tvVld.setTag(res);
            }
        });

        if (!dialog.isShowing()) {
            // Button state is reset before each show of the newly created dialog.
            dialog.recoverButtonState();
            dialog.show();
        }
    }
}
