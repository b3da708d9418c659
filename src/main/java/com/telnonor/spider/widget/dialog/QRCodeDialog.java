/*
 * Shows a voucher's QR code with its code text while listening for a broadcast that reports the
 * consumer order was redeemed. When that broadcast arrives, the receiver reloads an optional
 * WebView page through JavaScript, calls the optional listener and shows a success toast. Every
 * constructor delegates to the three-argument one, which renders the image and registers the
 * receiver, and then stores the WebView or the listener. dismiss unregisters the receiver, and
 * isRgis makes sure that happens at most once per registration.
 */
package com.telnonor.spider.widget.dialog;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import androidx.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.luck.picture.lib.tools.ScreenUtils;
import com.telnonor.spider.R;
import com.telnonor.spider.channel_l_sbd.common.util.QRCodeUtil;
import com.tencent.smtt.sdk.WebView;

import es.dmoral.toasty.Toasty;

public class QRCodeDialog extends Dialog {
    private Context mContext;
    private final LayoutInflater inflater;
    private final View view;

    private ImageView ivBack;
    private ImageView ivTwoCode;
    private TextView tvCodeContent;
    /**
     * True from registration until the first dismiss. Unregistering a receiver twice throws
     * IllegalArgumentException, so later dismiss calls skip that step.
     */
    private boolean isRgis = false;

    private WebView mWebView;


    public interface refreashQRcodeListener {
        void refreash();
    }


    private refreashQRcodeListener listener;

    public QRCodeDialog(@NonNull Context context,
                        String codeContent,
                        String qrCodeString) {
        super(context);
        mContext = context;

        inflater = LayoutInflater.from(context);
        view = inflater.inflate(R.layout.dialog_webview_show_qr_code,null);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(true);
        setCancelable(false);
        setContentView(view);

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

        // The image is a square at 75% of the screen width. A 1080-pixel-wide screen gives 810 ×
        // 810.
        int qrCodeWidth = (int) (ScreenUtils.getScreenWidth(mContext) * 0.75);
        ivTwoCode.setImageBitmap(QRCodeUtil.createQRCodeBitmap(qrCodeString,
                qrCodeWidth, qrCodeWidth));

        IntentFilter filter = new IntentFilter();
        filter.addAction("com.research.intent.action.PUSH_REFREASH_CONSUMER_ORDER_QRCODE");
        // Registered on mContext, so dismiss must unregister it on that same context.
        mContext.registerReceiver(broadcastReceiver, filter);
        isRgis = true;
    }

    /**
     * The code text doubles as the QR payload here, so the picture and the label show the same
     * string.
     */
    public QRCodeDialog(@NonNull Context context, String codeContent, WebView webView) {
        this(context, codeContent, codeContent);
        this.mWebView = webView;
    }

    public QRCodeDialog(@NonNull Context context, String codeContent, String qrCodeString,refreashQRcodeListener listener) {
        this(context, codeContent, qrCodeString);
        this.listener = listener;
    }

    public QRCodeDialog(@NonNull Context context, String codeContent, refreashQRcodeListener listener) {
        this(context, codeContent, codeContent);
        this.listener = listener;
    }

    @Override
    public void dismiss() {
        if (isRgis) {
            mContext.unregisterReceiver(broadcastReceiver);
            isRgis = false;
        }
        super.dismiss();
    }

    private final BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Reacts only to this action, the same one added to the filter above.
            if (intent.getAction().equals("com.research.intent.action.PUSH_REFREASH_CONSUMER_ORDER_QRCODE")){
                if (mWebView != null) {
                    mWebView.loadUrl("javascript:hybrid.refreshH5Page()");
                }

                if (listener != null) {
                    listener.refreash();
                }

                Toasty.success(mContext,"消费成功",Toast.LENGTH_LONG).show();

            }

        }
    };
}
