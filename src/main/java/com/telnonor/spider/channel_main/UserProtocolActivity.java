/*
 * Puts the agreement's title and page into its own intent before the parent's onCreate runs.
 */
package com.telnonor.spider.channel_main;

import android.os.Bundle;

import com.telnonor.spider.channel_l_sbd.common.HelpCenterWebViewActivity;

/**
 * The user agreement, the page that the log-in screen shows under the same title.
 */
public class UserProtocolActivity extends HelpCenterWebViewActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // getIntent(this, ...) builds the parent's extras, and putExtras merges them into this
        // screen's intent.
        getIntent().putExtras(getIntent(this, "用户协议", "http://www.appsite.example/help/protocol.html"));
        super.onCreate(savedInstanceState);
    }
}
