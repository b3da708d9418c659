/*
 * Shows the settings screen on the shared list layout, with a help entry in the title bar's right
 * text, a log-out button at the bottom and a back icon, all handled by one onClick.
 */
package com.telnonor.spider.channel_l_sbd.sbd_04_mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.telnonor.spider.R;
import com.telnonor.spider.channel_main.BaseActivity;
import com.telnonor.spider.channel_main.LoginNewActivity;
import com.telnonor.spider.global.ResearchCommon;
import com.telnonor.spider.service.SnsService;

/**
 * Settings of 我的: the help centre (标题右侧) and logging out, which forgets the saved user, stops
 * the chat service and opens the log-in screen on its own.
 */
public class SettingActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_l_sbd_list);
        ((TextView) findViewById(R.id.tv_title)).setText("设置");
        TextView tvHelp = findViewById(R.id.tv_title_sure);
        tvHelp.setText("帮助中心");
        tvHelp.setOnClickListener(this);
        TextView tvLogout = findViewById(R.id.tv_bottom);
        tvLogout.setText("退出登录");
        tvLogout.setVisibility(View.VISIBLE);
        tvLogout.setOnClickListener(this);
        findViewById(R.id.left_icon).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // BaseActivity's own handling runs first for every click; only these three ids add
        // anything more.
        super.onClick(v);
        if (v.getId() == R.id.left_icon) {
            finish();
        } else if (v.getId() == R.id.tv_title_sure) {
            pageJumpUtil.jumpToHelpCenter(mContext);
        } else if (v.getId() == R.id.tv_bottom) {
            // All three are cleared together, since any one left set would keep part of the old
            // session.
            ResearchCommon.saveLoginResult(mContext, null);
            ResearchCommon.setUid(null);
            ResearchCommon.setToken(null);
            stopService(new Intent(mContext, SnsService.class));
            // NEW_TASK with CLEAR_TASK empties the back stack, so Back from the log-in screen
            // cannot reach any screen of the old session.
            startActivity(new Intent(mContext, LoginNewActivity.class)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            finish();
        }
    }
}
