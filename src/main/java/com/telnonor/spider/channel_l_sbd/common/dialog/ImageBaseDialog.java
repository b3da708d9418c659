/*
 * Dialog that shows a code as both a caption and a QR image and lets the user copy it. The
 * constructor builds the layout once and wires the back icon to dismiss. showByCodeImage then
 * fills the views for one code and shows the dialog, and can be called again to replace them.
 */
package com.telnonor.spider.channel_l_sbd.common.dialog;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import androidx.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.luck.picture.lib.tools.ScreenUtils;
import com.telnonor.spider.R;
import com.telnonor.spider.channel_l_sbd.common.util.QRCodeUtil;

import es.dmoral.toasty.Toasty;

public class ImageBaseDialog extends Dialog {


    private Context mContext;
    private final LayoutInflater inflater;
    private final View view;
    private ImageView ivTwoCode;
    private TextView tvCodeContent;
    private ImageView ivBack;

    public ImageBaseDialog(@NonNull Context context) {
        super(context);
        this.mContext = context;
        inflater = LayoutInflater.from(mContext);
        view = inflater.inflate(R.layout.dialog_webview_show_qr_code, null);

        // The title feature must be removed before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(true);
        setCancelable(false);
        setContentView(view);
        ivTwoCode = (ImageView) view.findViewById(R.id.ivTwoCode);
        tvCodeContent = (TextView) view.findViewById(R.id.tvCodeContent);
        ivBack = (ImageView) view.findViewById(R.id.left_icon);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }

    public void showByCodeImage(final String title, final String imageCode) {
        // An empty code shows an error toast and never shows the dialog.
        if (TextUtils.isEmpty(imageCode)) {
            Toasty.error(mContext, "券码信息有误").show();
            dismiss();
            return;
        }

        tvCodeContent.setText(title + ":" + imageCode);

        int screenWidth = ScreenUtils.getScreenWidth(mContext);
        // The QR bitmap is square at three quarters of the screen width, e.g. a screen 1080 px
        // wide gives 810 × 810.
        final int leg = (int) (screenWidth * 0.75);
        //生成二维码
        Bitmap qrCodeBitmap = QRCodeUtil.createQRCodeBitmap(imageCode, leg, leg);

        ivTwoCode.setImageBitmap(qrCodeBitmap);
        // Tapping the caption copies only the code, with the title as the clip label.
        tvCodeContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                copy(title, imageCode);
                Toasty.info(mContext, title + "已复制到粘贴板").show();
            }
        });
        // show() comes last so the dialog appears with the new text, image and click handler
        // already set.
        show();
    }

    private void copy(String title, String info) {
        ClipboardManager clipboardManager = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboardManager.setPrimaryClip(ClipData.newPlainText(title, info));
    }

}
