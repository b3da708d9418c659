/*
 * Loads one notice and shows its title, creation time and HTML content. onCreate picks the
 * endpoint prefix from the category_type_flag extra, finds the views, then posts the notice id
 * taken from the Serializable data extra. The response either fills the three views or closes the
 * screen.
 */
package com.telnonor.spider.channel_l_sbd.sbd_04_mine;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.telnonor.spider.R;
import com.telnonor.spider.channel_l_sbd.sbd_04_mine.entity.Notice;
import com.telnonor.spider.channel_main.BaseActivity;
import com.telnonor.spider.global.ResearchCommon;
import com.telnonor.spider.net.SpiderAsyncHttpClient;

import cz.msebera.android.httpclient.Header;

import org.json.JSONException;
import org.json.JSONObject;

public class NoticeDetailActivity extends BaseActivity {

    private TextView tv_content;
    private TextView tv_title;
    private TextView tv_tip;
    /**
     * The endpoint prefix chosen in onCreate. Flag 1, which is also the default, gives /e1/E1C/,
     * so the request goes to /e1/E1C/noticeDetail; flag 2 gives /f1/F1C/.
     */
    private String prefixCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_b5_notice_detail);
        int type = getIntent().getIntExtra("category_type_flag", 1);
        if (type == 1)
            prefixCode = "/e1/E1C/";
        else if (type == 2)
            prefixCode = "/f1/F1C/";

        // initView runs first so the text views exist before any response arrives.
        initView();
        initData();
    }

    private void initData() {
        RequestParams params = new RequestParams();
        params.put("seller_id", ResearchCommon.getUserId(mContext));
        Notice notice = (Notice) getIntent().getSerializableExtra("data");
        params.put("id", notice.getId());

        SpiderAsyncHttpClient.post(prefixCode + "noticeDetail", params, new TextHttpResponseHandler() {

            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onFinish() {
                dismissProgressDialog();
            }

            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                dismissProgressDialog();
                throwable.printStackTrace();
            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {

                try {
                    JSONObject object = new JSONObject(s);
                    // A false status shows the server's msg and closes the screen. A missing or
                    // mistyped key throws JSONException, which also closes the screen.
                    if (object.getBoolean("status")) {
                        JSONObject detailObject = object.getJSONObject("data");
                        tv_title.setText(detailObject.getString("title"));
                        tv_tip.setText(detailObject.getString("createtime"));
                        // The content is parsed as HTML, so markup from the server appears as
                        // styled text.
                        tv_content.setText(Html.fromHtml(detailObject.getString("content")));
                    } else {
                        showToast(object.getString("msg"));
                        finish();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    finish();
                }
            }
        });
    }

    private void initView() {
        tv_content = (TextView) findViewById(R.id.tv_content);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_tip = (TextView) findViewById(R.id.tv_tip);

        // The activity itself is the listener, so the tap reaches onClick below.
        findViewById(R.id.left_btn).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Lets BaseActivity handle the click first; this class handles only the left button, by
        // closing the screen.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.left_btn:
                finish();
                break;
        }
    }
}
