/*
 * Shows the signed-in user's card: a QR code of the text "phoneNum:" plus the stored phone, along
 * with the nickname, the province and city ids, and the avatar. Without a login or a phone number,
 * it asks the user to bind a phone, opens the binding screen and closes itself.
 */
package com.telnonor.spider.channel_main;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.telnonor.spider.Entity.Login;
import com.telnonor.spider.R;
import com.telnonor.spider.SpiderApplication;
import com.telnonor.spider.channel_l_sbd.common.BindPhoneDialogActivity;
import com.telnonor.spider.global.ResearchCommon;

import es.dmoral.toasty.Toasty;

public class QrCodeActivity extends BaseActivity {

    private ImageView maxCardImg;
    private ImageView ivHead;

    private TextView tvName;
    private TextView tvSign;
    private ImageView ivBack;
    private Login mLogin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_qr_code);
        mLogin = ResearchCommon.getLoginResult(mContext);
        //拿到控件
        maxCardImg = (ImageView) findViewById(R.id.maxCard);
        ivHead = (ImageView) findViewById(R.id.head_img);
        tvName = (TextView) findViewById(R.id.tv_name);
        tvSign = (TextView) findViewById(R.id.tv_sign);
        ivBack = (ImageView) findViewById(R.id.left_icon);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //显示的内容
        if (mLogin != null && !TextUtils.isEmpty(mLogin.phone)) {
            Bitmap qrCodeBitmap = encodeAsBitmap("phoneNum:" + mLogin.phone);
            //给ImageView赋值
            maxCardImg.setImageBitmap(qrCodeBitmap);
            tvName.setText(mLogin.nickname);
            tvSign.setText(mLogin.provinceid + "  " + mLogin.cityid);
            Glide.with(mContext).load(mLogin.headsmall).apply(SpiderApplication.optionsHead).into(ivHead);
        } else {
            Toasty.info(mContext, "请先绑定手机", 0).show();
            startActivity(new Intent(mContext, BindPhoneDialogActivity.class));
            // Finishing here stops an empty card from staying behind the binding screen.
            finish();
        }


    }


    /**
     * Opaque ARGB colours for set and unset QR modules.
     */
    final int WHITE = 0xFFFFFFFF;
    final int BLACK = 0xFF000000;

    /**
     * Encodes the text as a QR code at a requested size of 250 by 250 and copies it into an
     * ARGB_8888 bitmap. It returns null when ZXing rejects the input.
     */
    Bitmap encodeAsBitmap(String phone) {
        Bitmap bitmap = null;

        MultiFormatWriter writer = new MultiFormatWriter();
        BitMatrix matrix = null;
        // 生成二维矩阵, 编码时指定大小
        try {
            matrix = writer.encode(phone
                    , BarcodeFormat.QR_CODE
                    , 250
                    , 250);
        } catch (WriterException e) {
            e.printStackTrace();
            return null;
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            // 参数非法
            return null;
        }
        // 二维矩阵转为一维像素数组, 也就是一直横着排了
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        // Pixels are laid out row by row: pixel (x, y) sits at y*width + x, so on a 250-wide
        // matrix (3, 2) is index 503.
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            int offset = y * width;
            for (int x = 0; x < width; x++) {
                pixels[offset + x] = matrix.get(x, y) ?
                        BLACK : WHITE;
            }
        }
        bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // The stride equals the width because the rows are packed without padding.
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

}
