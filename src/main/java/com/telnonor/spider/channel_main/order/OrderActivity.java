/*
 * Opens the buyer order list web page for the current user and lets that page open a route screen
 * for a single order. The page calls lookRoute through the bridge named android, and the route
 * screen starts with request code 998. When that screen returns RESULT_OK, its mark and status
 * pass through jsEscape and go back to the page through hybrid.getOrderStatus.
 */
package com.telnonor.spider.channel_main.order;

import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.webkit.JavascriptInterface;

import com.telnonor.spider.channel_b_car.LookOrderRouteActivity;
import com.telnonor.spider.channel_main.BaseWebViewActivity;
import com.telnonor.spider.global.ResearchCommon;
import com.telnonor.spider.net.ResearchInfo;
import com.telnonor.spider.utils.BaseJavaScriptInterface;
import com.tencent.smtt.sdk.WebView;

@Deprecated
public class OrderActivity extends BaseWebViewActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String module="/buyerlist";
        module+="?ismainpage=1";
        module+="&uid="+ResearchCommon.getUserId(mContext);

        mmodule="G0";
        mJavaScriptInterface = new CompletePerInfoJSI(this, webView);
        webView.addJavascriptInterface(mJavaScriptInterface, "android");
        String urlStr = ResearchInfo.ORDER_BASE_URL + module;
        // Unlike the sales list, the address is loaded as built, with no backendUrl call and no
        // code parameter.
        webView.loadUrl(urlStr);
    }

    public class CompletePerInfoJSI extends BaseJavaScriptInterface {
        public CompletePerInfoJSI(AppCompatActivity mContext, WebView webView) {
            super(mContext, webView);
        }

        /**
         * Callable from page script. name is sent as the mark extra, and 998 is the request code
         * that onActivityResult checks for.
         */
        @JavascriptInterface
        public void lookRoute(String name,String id,String orderType){

            Intent lookroute = new Intent(mContext,LookOrderRouteActivity.class);
            lookroute.putExtra("oid",id);
            lookroute.putExtra("orderType",orderType);
            lookroute.putExtra("mark",name);

            startActivityForResult(lookroute,998);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode==RESULT_OK&&requestCode==998){
            String status=data.getStringExtra("status");
            String mark =data.getStringExtra("mark");
            // The mark and status are escaped before being inserted into the script string
            // inside single quotes.
            webView.loadUrl("javascript:hybrid.getOrderStatus('"+jsEscape(mark)+"','"+jsEscape(status)+"')");
        }
    }

    private static String jsEscape(String s) {
        // A null value becomes the four letters null, which the caller wraps in quotes, so the
        // page receives the string 'null' and not a null value.
        if (s == null) return "null";
        String hex = "0123456789abcdef";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')) {
                sb.append(c);
            } else {
                sb.append("\\u").append(hex.charAt((c >> 12) & 0xF)).append(hex.charAt((c >> 8) & 0xF))
                        .append(hex.charAt((c >> 4) & 0xF)).append(hex.charAt(c & 0xF));
            }
        }
        return sb.toString();
    }

    /**
     * Scan results are ignored on this screen.
     */
    @Override
    public void handScanResult(String result) {

    }
}
