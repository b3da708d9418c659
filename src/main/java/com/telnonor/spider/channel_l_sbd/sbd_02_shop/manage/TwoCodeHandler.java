/*
 * Covers both halves of the voucher scan. The static handlerCreateCode builds the JSON text the
 * code carries, and handler posts scanned text together with the current user id. The instance
 * keeps the activity it was built with and uses it for the progress dialog, toasts and the jump to
 * the result screen.
 */
package com.telnonor.spider.channel_l_sbd.sbd_02_shop.manage;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.telnonor.spider.Entity.Response;
import com.telnonor.spider.channel_main.BaseActivity;
import com.telnonor.spider.global.ResearchCommon;
import com.telnonor.spider.net.SpiderAsyncHttpClient;

import cz.msebera.android.httpclient.Header;

/**
 * The voucher QR code: the user's screen shows the code that handlerCreateCode makes, the shop
 * scans it and handler sends it to the server, which uses the voucher and answers the order paid;
 * the shop then sees the payment result (request code 107, after which its shop list reloads).
 */
public class TwoCodeHandler {

    /**
     * Held for the callbacks below; handler checks that it is still alive before sending.
     */
    private BaseActivity mContext;

    public TwoCodeHandler(BaseActivity context) {
        mContext = context;
    }

    /**
     * The content of a voucher's QR code: its code, its owner and its id.
     */
    public static String handlerCreateCode(String code, String uid, String id) {
        // For example, code "A1", uid "7" and id "3" give a JSON object with keys code, uid and id
        // holding those three texts.
        JSONObject content = new JSONObject();
        content.put("code", code);
        content.put("uid", uid);
        content.put("id", id);
        return content.toJSONString();
    }

    public void handler(String content) {
        // Nothing is sent when there is no activity or it is already destroyed.
        if (mContext == null || mContext.isDestroyed()) {
            return;
        }
        // Null or empty content is refused with a toast, whose message then ends in "null" or
        // nothing.
        if (TextUtils.isEmpty(content)) {
            mContext.showToastE("无法解析:" + content);
            return;
        }
        RequestParams params = new RequestParams();
        // The id ResearchCommon gives for this context is sent beside the scanned text, which is
        // passed on unchanged.
        params.put("uid", ResearchCommon.getUserId(mContext));
        params.put("content", content);
        // The progress dialog opens in onStart and closes in onFinish, which runs after success
        // and failure alike.
        SpiderAsyncHttpClient.post("/Communal/Order/businessSaoQuan", params, new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                mContext.showProgressDialog();
            }

            @Override
            public void onFinish() {
                mContext.dismissProgressDialog();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Response response = new Response(responseString);
                // An order comes only when okData is true and the data maps to PayOrderInfo;
                // otherwise the server's message is shown.
                PayOrderInfo info = response.okData() ? response.getResponseObject(PayOrderInfo.class) : null;
                if (info != null) {
                    // 107 is the request code the result screen returns with to this activity.
                    mContext.pageJumpUtil.jumpToMerchantPyaSuccess(mContext, info, 107);
                } else {
                    mContext.showToastE(response.getMsg());
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // A transport failure shows the exception's own message.
                mContext.showToastE(throwable.getMessage());
            }
        });
    }
}
