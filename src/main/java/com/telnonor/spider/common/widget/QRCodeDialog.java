/*
 * Dialog that shows one string as text and a QR bitmap generated from a second string. Building
 * the dialog inflates the layout, wires the back icon to dismiss, draws the code and registers a
 * broadcast receiver for one action. When that broadcast arrives, the receiver runs a JavaScript
 * function in the attached WebView (if any), calls the refresh listener (if any) and shows a
 * success toast. dismiss unregisters the receiver before closing.
 */
package com.telnonor.spider.common.widget;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.luck.picture.lib.tools.ScreenUtils;
import com.telnonor.spider.R;
import com.telnonor.spider.util.QRCodeUtil;
import com.tencent.smtt.sdk.WebView;

import es.dmoral.toasty.Toasty;

/**
 * 文件描述：展示二维码的弹出框
 */
public class QRCodeDialog extends Dialog {
    private Context context;
    private final View view;
    private final LayoutInflater inflater;
    private ImageView ivTwoCode;
    private TextView tvCodeContent;
    private ImageView ivBack;
    private WebView mWebView;
    private refreashQRcodeListener listener;
    /**
     * Records whether the receiver is registered, so dismiss unregisters it at most once.
     */
    private boolean isRgis = false;

    public QRCodeDialog(Context context, String codeContent, String codeImageStr) {
        super(context);
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        view = inflater.inflate(R.layout.dialog_webview_show_qr_code, null);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(true);
        setCancelable(false);
        setContentView(view);
        initView(codeContent, codeImageStr);
    }

    public QRCodeDialog(Context context, String codeContent, WebView webView) {
        // This constructor and the listener-only one pass codeContent twice, so the QR image
        // encodes the same text that is shown.
        this(context, codeContent, codeContent);
        mWebView = webView;
    }

    public QRCodeDialog(Context context, String codeContent, String codeImageStr, refreashQRcodeListener listener) {
        this(context, codeContent, codeImageStr);
        this.listener = listener;
    }

    public QRCodeDialog(Context context, String codeContent, refreashQRcodeListener listener) {
        this(context, codeContent, codeContent);
        this.listener = listener;
    }


    private void initView(String codeContent, String codeImageStr) {
        ivTwoCode = view.findViewById(R.id.ivTwoCode);
        tvCodeContent = view.findViewById(R.id.tvCodeContent);
        ivBack = view.findViewById(R.id.left_icon);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        if (TextUtils.isEmpty(codeContent)) {
            Toasty.error(context,"二维码字符串不能为空").show();
            dismiss();
        }
        tvCodeContent.setText("券码信息:" + codeContent);
        // The bitmap is square at three quarters of the screen width, e.g. 810 x 810 px on a 1080
        // px wide screen.
        int width = (int) (ScreenUtils.getScreenWidth(context) * 0.75);
        Bitmap bitmapQRCode = QRCodeUtil.createQRCodeBitmap(codeImageStr, width, width);
        ivTwoCode.setImageBitmap(bitmapQRCode);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.research.intent.action.PUSH_REFREASH_CONSUMER_ORDER_QRCODE");
        // Registered on the caller's context while the dialog is being built; it stays registered
        // until dismiss runs.
        context.registerReceiver(broadcastReceiver, intentFilter);
        isRgis = true;

    }

    @Override
    public void dismiss() {
        if (isRgis) {
            context.unregisterReceiver(broadcastReceiver);
            isRgis = false;
        }
        super.dismiss();
    }

    private final BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("com.research.intent.action.PUSH_REFREASH_CONSUMER_ORDER_QRCODE")) {
                if (mWebView != null) {
                    // Calls the page's hybrid.refreshH5Page() function through a javascript: URL.
                    mWebView.loadUrl("javascript:hybrid.refreshH5Page()");
                }
                if (listener != null) {
                    listener.refreash();
                }
                // Uses the dialog's stored context rather than the receiver's context parameter.
                Toasty.success(QRCodeDialog.this.context, "消费成功", Toast.LENGTH_LONG).show();
            }
        }
    };

    public interface refreashQRcodeListener {
        void refreash();
    }
}
