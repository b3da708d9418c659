/*
 * Shows a 250×250 QR code and, when a list of voucher codes is given, lists each code with used
 * ones struck through and a count of the unused ones. It listens for the same redemption broadcast
 * as QRCodeDialog and handles it the same way. The base constructor inflates the view, encodes the
 * image and registers the receiver. The other constructors delegate to it and then store a
 * WebView, a listener or codes. Only the four-argument form fills the code list or hides it.
 * dismiss unregisters the receiver once, guarded by isRgis.
 */
package com.telnonor.spider.widget.dialog;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Paint;
import androidx.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.telnonor.spider.R;
import com.telnonor.spider.widget.dialog.QRCodeDialog.refreashQRcodeListener;
import com.tencent.smtt.sdk.WebView;

import es.dmoral.toasty.Toasty;

/**
 * 显示二维码、具体的券码及可用张数
 */
public class QRCodeWithCodeDialog extends Dialog{

    private Context mContext;
    private final LayoutInflater inflater;
    private final View view;

    private ImageView maxCardImg;
    private ImageView ivBack;
    private boolean isRgis = false;
    private LinearLayout llCodeList;
    /**
     * Entries are objects with "code" and "status", where status 1 marks a code that has already
     * been used.
     */
    private JSONArray codes;
    private TextView tvNumberTime;

    private refreashQRcodeListener listener;
    private WebView mWebView;

    public QRCodeWithCodeDialog(@NonNull Context context, String barCodeString) {
        super(context);
        mContext = context;

        inflater = LayoutInflater.from(context);
        view = inflater.inflate(R.layout.dialog_webview_show_qr_code_with_code,null);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        setContentView(view);

        maxCardImg = view.findViewById(R.id.maxCard);

        ivBack = view.findViewById(R.id.left_icon);

        llCodeList = view.findViewById(R.id.ll_code_list);
        tvNumberTime = view.findViewById(R.id.tv_number_time);

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        if (TextUtils.isEmpty(barCodeString)) {
            Toasty.error(context,"二维码字符串不能为空").show();
            dismiss();
        }

        // encodeAsBitmap returns null on failure, and passing null leaves the image view without a
        // picture.
        maxCardImg.setImageBitmap(encodeAsBitmap(barCodeString));

        IntentFilter filter = new IntentFilter();
        filter.addAction("com.research.intent.action.PUSH_REFREASH_CONSUMER_ORDER_QRCODE");
        mContext.registerReceiver(broadcastReceiver, filter);
        isRgis = true;
    }

    public QRCodeWithCodeDialog(@NonNull Context context, String barCodeString, WebView webView) {
        this(context, barCodeString);
        this.mWebView = webView;
    }

    public QRCodeWithCodeDialog(@NonNull Context context, String barCodeString, refreashQRcodeListener listener) {
        this(context, barCodeString);
        this.listener = listener;
    }

    /**
     * The code list and the count label are touched only here. The other constructors leave them
     * as the layout defines them.
     */
    public QRCodeWithCodeDialog(Context context, String barCodeString, JSONArray codes, refreashQRcodeListener listener) {
        this(context, barCodeString);
        this.listener = listener;
        this.codes = codes;
        // A null or empty array hides both the list and the count label.
        if (this.codes == null || codes.size() <= 0) {
            llCodeList.setVisibility(View.GONE);
            tvNumberTime.setVisibility(View.GONE);
        }else{
            ShowCode();
        }
    }

    /**
     * Adds one TextView per entry, in array order, and counts the entries whose status is not 1.
     * fastjson's getIntValue gives 0 for a missing status, so such entries count as usable. With
     * statuses [1, 0, 0], the first code is struck through and the label reads "2张可用".
     */
    private void ShowCode() {
        if (codes != null) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            if (codes != null) {
                int count = codes.size();
                int available = 0;  //可用的券码数量
                for (int i = 0; i < count; i++) {
                    TextView textView = new TextView(mContext);
                    JSONObject object = codes.getJSONObject(i);
                    textView.setText(object.getString("code"));
                    if (object.getIntValue("status") == 1) {  //已核销
                        textView.getPaint().setAntiAlias(true);
                        // setFlags replaces every paint flag with strike-through plus
                        // anti-aliasing, so anti-aliasing has to be part of the mask.
                        textView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                    }else{
                        available++;
                    }

                    llCodeList.addView(textView,params);
                }

                tvNumberTime.setText(available + "张可用");
            }
        }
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

    /**
     * Opaque ARGB values for dark and light QR modules.
     */
    final int WHITE = 0xFFFFFFFF;
    final int BLACK = 0xFF000000;

    /**
     * 生成二维码 250*250
     * @param contents 转化的String信息
     * @return 生成的Bitmap，失败时为null
     */
    Bitmap encodeAsBitmap(String contents) {
        // ZXing's QR writer throws IllegalArgumentException for empty contents. Both exception
        // types are caught, so an empty string yields null instead of a crash.
        MultiFormatWriter writer = new MultiFormatWriter();

        BitMatrix result = null;
        try {
            result = writer.encode(contents, BarcodeFormat.QR_CODE,250,250);
            // Width and height come from the matrix ZXing produced rather than the requested 250.
            int width = result.getWidth();
            int height = result.getHeight();
            int[] pixels = new int[width * height];//像素个数

            for (int y = 0; y < height; y++) {
                // Pixels are stored row by row. With width 250, the pixel at x 3, y 2 goes to
                // index 2 × 250 + 3 = 503.
                int offset = y * width;
                for (int x = 0; x < width; x++) {
                    pixels[offset + x] = result.get(x, y) ? BLACK : WHITE;
                }
            }

            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            // 这里设置Bitmap的像素
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);

            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e){
            e.printStackTrace();
        }
        return null;

    }
}
