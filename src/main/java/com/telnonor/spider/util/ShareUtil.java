/*
 * Registers the app with WeChat through its SDK, using Constant.APP_ID and the application
 * instance. It is meant to be called at start.
 */
package com.telnonor.spider.util;

import com.frame.app.AppStart;
import com.telnonor.spider.Constant;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Sharing set-up at start: registers the app with WeChat under its app id, which sharing to
 * WeChat and WeChat pay go through.
 */
public class ShareUtil {

    public static void init() {
        // The last argument asks the SDK to check the app's signature.
        IWXAPI api = WXAPIFactory.createWXAPI(AppStart.getInstance(), Constant.APP_ID, true);
        api.registerApp(Constant.APP_ID);
    }
}
