/*
 * Runs the X5 web core set-up once on the IntentService worker thread, so the start screen is not
 * blocked. When the view set-up finishes it logs the flag the SDK reports.
 */
package com.telnonor.spider.service;

import android.app.IntentService;
import android.content.Intent;

import com.telnonor.spider.utils.LogUtil;
import com.tencent.smtt.sdk.QbSdk;

/**
 * Loads the X5 web core in the background at start, so that the older web screens find it ready.
 */
public class X5NetService extends IntentService {

    public X5NetService() {
        super("X5NetService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        QbSdk.initX5Environment(getApplicationContext(), new QbSdk.PreInitCallback() {
            @Override
            public void onCoreInitFinished() {
            }

            @Override
            public void onViewInitFinished(boolean x5) {
                // x5 is the flag passed by the SDK when the view set-up is done, logged as is.
                LogUtil.dTag("X5NetService", "X5 core loaded: " + x5);
            }
        });
    }
}
