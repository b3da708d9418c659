/*
 * Shows one field prefilled with the stored login's nickname and hides the number field of the
 * shared layout. Save posts the trimmed nickname with the user id. An ok answer returns RESULT_OK
 * with an empty Intent and closes the screen, and anything else shows the message and stays. This
 * code never updates the stored login, so whichever screen shows the name must fetch it again
 * after RESULT_OK.
 */
package com.telnonor.spider.channel_l_sbd.sbd_04_mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.telnonor.spider.Entity.Login;
import com.telnonor.spider.Entity.Response;
import com.telnonor.spider.R;
import com.telnonor.spider.channel_main.BaseActivity;
import com.telnonor.spider.global.ResearchCommon;
import com.telnonor.spider.net.SpiderAsyncHttpClient;

import cz.msebera.android.httpclient.Header;

/**
 * Edits my nickname (我的 > 头像 / 个人资料): sent to /communal/Communal/editUserInfo; a saved
 * change returns RESULT_OK to the personal centre, which reloads what it shows.
 */
public class EditUserProfileActivity extends BaseActivity {

    private EditText etName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_l_sbd_list);
        ((TextView) findViewById(R.id.tv_title)).setText("个人资料");
        findViewById(R.id.ll_form).setVisibility(View.VISIBLE);
        findViewById(R.id.et_number).setVisibility(View.GONE);
        etName = findViewById(R.id.et_name);
        etName.setHint("昵称");
        // With no stored login the field simply starts empty.
        Login login = ResearchCommon.getLoginResult(mContext);
        if (login != null) {
            etName.setText(login.nickname);
        }
        TextView tvSave = findViewById(R.id.tv_bottom);
        tvSave.setText("保存");
        tvSave.setVisibility(View.VISIBLE);
        tvSave.setOnClickListener(this);
        findViewById(R.id.left_icon).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.left_icon) {
            finish();
        } else if (v.getId() == R.id.tv_bottom) {
            String nickname = etName.getText().toString().trim();
            // After trimming, a blank or whitespace-only name is rejected before any request is
            // sent.
            if (TextUtils.isEmpty(nickname)) {
                showToastE("请输入昵称");
                return;
            }
            RequestParams params = new RequestParams();
            params.put("uid", ResearchCommon.getUserId(mContext));
            params.put("nickname", nickname);
            SpiderAsyncHttpClient.post("/communal/Communal/editUserInfo", params, new TextHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, String responseString) {
                    Response response = new Response(responseString);
                    if (response.ok()) {
                        // The Intent carries no extras. Only the result code tells the caller that
                        // the name changed.
                        setResult(RESULT_OK, new Intent());
                        finish();
                    } else {
                        showToastE(response.getMsg());
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    // On a transport failure the typed nickname stays in the field, so tapping
                    // save again retries.
                    showToastE(throwable.getMessage());
                }
            });
        }
    }
}
