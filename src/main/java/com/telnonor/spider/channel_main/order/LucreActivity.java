/*
 * Opens the sales list web page for the current user in the base web-view screen and handles
 * order-confirmation QR codes. onCreate builds the page address from the user id and an optional
 * code extra, registers the JavaScript bridge under the name android, and loads the address
 * through AppStart.backendUrl. A submitted confirmation asks the page to refresh itself.
 */
package com.telnonor.spider.channel_main.order;

import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.util.Log;

import com.frame.app.AppStart;
import com.telnonor.spider.channel_main.BaseWebViewActivity;
import com.telnonor.spider.global.ResearchCommon;
import com.telnonor.spider.net.ResearchInfo;
import com.telnonor.spider.utils.BaseJavaScriptInterface;
import com.telnonor.spider.widget.dialog.MerchantOrderConfirmDialog;
import com.tencent.smtt.sdk.WebView;

@Deprecated
public class LucreActivity extends BaseWebViewActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String module="/saleslist";
        module+="?ismainpage=1";
        module+="&uid="+ResearchCommon.getUserId(mContext);
        String code="0";
        // Without a code extra the page gets code=0, e.g. uid 42 gives
        // /saleslist?ismainpage=1&uid=42&code=0.
        if(getIntent().hasExtra("code")){
            code=getIntent().getStringExtra("code");
        }
        module+="&code="+code;

        mmodule="G0";
        mJavaScriptInterface = new CompletePerInfoJSI(this, webView);
        // Registered before loadUrl, so the interface is present when the page's scripts first
        // run.
        webView.addJavascriptInterface(mJavaScriptInterface, "android");
        String urlStr = ResearchInfo.ORDER_BASE_URL + module;
        Log.e("urlStr",urlStr);
        webView.loadUrl(AppStart.backendUrl(urlStr));
    }

    /**
     * Adds no methods beyond the base bridge.
     */
    public class CompletePerInfoJSI extends BaseJavaScriptInterface {
        public CompletePerInfoJSI(AppCompatActivity mContext, WebView webView) {
            super(mContext, webView);
        }
    }

    @Override
    public void handScanResult(String result) {
        if (result.startsWith("JFBORDERCONFIRM")) {// 订单确认二维码
            String order=result.substring("JFBORDERCONFIRM".length());
            MerchantOrderConfirmDialog confirmdialog = new MerchantOrderConfirmDialog(mContext,order);
            confirmdialog.setListener(new MerchantOrderConfirmDialog.merchantOrderConfirmListener() {
                @Override
                public void dissmiss(boolean isSubmit) {
                    // The page is told to refresh only when the dialog was submitted; a plain
                    // dismissal leaves it unchanged.
                    if (isSubmit) {
                        webView.loadUrl("javascript:hybrid.refreshH5Page()");
                    }
                }

            });
            confirmdialog.show();
        }
    }
}
