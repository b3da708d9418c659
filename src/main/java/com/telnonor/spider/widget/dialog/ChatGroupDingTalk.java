/*
 * Shows a bottom dialog with one button that posts a clock-in for a session member to the
 * timeClock endpoint, sending the session id, member id, slot type and address. On a success code,
 * today's date is stored in SharedPreferences under a per-session key for the morning or afternoon
 * slot. show(boolean, int) reads that key, so the dialog only appears when that slot has no record
 * for today. setAddress should be called before the button is tapped, since ding sends the address
 * field as it stands.
 */
package com.telnonor.spider.widget.dialog;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.telnonor.spider.R;
import com.telnonor.spider.net.SpiderAsyncHttpClient;
import com.telnonor.spider.widget.BottomDialog;

import cz.msebera.android.httpclient.Header;

import es.dmoral.toasty.Toasty;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ChatGroupDingTalk extends BottomDialog implements View.OnClickListener{

    private View view;
    private ProgressBar progressBar;
    private TextView tvDing;
    //参会者 id
    private String uid;
    private String type;
    private String address;
    //    会议 id
    private String sessionid;
    private SharedPreferences msp;

    /**
     * Keys are built from the session id, so session "42" gives chatGroupDaKaForenoon_42 and each
     * session keeps its own record for each slot.
     */
    private String spKeyForenoon;
    private String spKeyAfternoon;

    /**
     * Produces a yyyy-MM-dd string, so stored values compare equal only within the same calendar
     * day.
     */
    SimpleDateFormat sfAll = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);

    private Context context;

    public ChatGroupDingTalk(Context context, String sessionid, String uid, String type) {
        super(context);
        this.context = context;
        this.sessionid = sessionid;
        this.uid = uid;
        this.type = type;
        // type  1 为 上午
        //      2 为 下午
        this.spKeyForenoon = "chatGroupDaKaForenoon_" + sessionid;
        this.spKeyAfternoon = "chatGroupDaKaAfternoon_" + sessionid;
        msp = context.getSharedPreferences("spiderConfig", Context.MODE_PRIVATE);

        initView();
    }

    public void setAddress(String address) {
        this.address = address;
    }

    private void initView() {
        view = LayoutInflater.from(context).inflate(R.layout.dialog_b_chat_group_ding_talk, null);

        setContentView(view);
        setCancelable(false);

        view.findViewById(R.id.tv_cancel).setOnClickListener(this);
        tvDing = (TextView) view.findViewById(R.id.tv_ding);
        tvDing.setOnClickListener(this);
        progressBar = (ProgressBar) view.findViewById(R.id.progressbar);
    }

    private void ding() {
        RequestParams params = new RequestParams();

        params.put("sessionid", sessionid);
        params.put("uid", uid);
        params.put("type", type);

        params.put("address", address);
        Log.d("ChatGroupDingTalk", sessionid + ":" + uid + ":" + type + ":" + address);
        SpiderAsyncHttpClient.post("/session/api/timeClock", params, new TextHttpResponseHandler() {

            @Override
            public void onStart() {
                super.onStart();
                progressBar.setVisibility(View.VISIBLE);
                // Hiding the button while the request runs stops a second tap from sending a
                // duplicate clock-in.
                tvDing.setVisibility(View.GONE);
            }

            @Override
            public void onFinish() {
                super.onFinish();

                // The client calls onFinish after onSuccess or onFailure, so the dialog is
                // dismissed after every completed request, including a failure or a non-zero code.
                dismiss();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                Toasty.error(context, "打卡失败").show();
                progressBar.setVisibility(View.GONE);
                tvDing.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                // The state field is parsed again as its own object, as in
                // {"state":{"code":0,"msg":"..."}}, and code 0 means success.
                JSONObject state = JSON.parseObject(JSON.parseObject(responseString).getString("state"));
                if (state.getIntValue("code") == 0) {
                    Toasty.success(context, state.getString("msg")).show();
                    // Type "1" writes the morning key and any other type writes the afternoon key;
                    // the value is today's date from sfAll.
                    msp.edit().putString(type.equals("1") ? spKeyForenoon : spKeyAfternoon, sfAll.format(new Date())).apply();
                    dismiss();
                } else {
                    Toasty.error(context, state.getString("msg")).show();
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_ding:
                ding();
                break;
        }
    }

    public void show(boolean isSession, int type) {
            // The defaults "1" and "2" can never equal a yyyy-MM-dd string, so when nothing is
            // stored the dialog is shown.
            String daKaForenoon = msp.getString(spKeyForenoon, "1");
            String daKaAfternoon = msp.getString(spKeyAfternoon, "2");
            // Only types 1 and 2 can show the dialog, and any other value shows nothing; this int
            // is independent of the String type field sent with the request.
            if (type == 1 ) {
                if (!daKaForenoon.equals(sfAll.format(new Date()))) {
                    show();
                }
            } else if (type == 2) {
                if (!daKaAfternoon.equals(sfAll.format(new Date()))) {
                    show();
                }
            }
    }
}
