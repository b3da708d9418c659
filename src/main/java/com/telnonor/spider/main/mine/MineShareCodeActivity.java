/*
 * Screen that shows the user's sales QR code. On initView it requests the user's QR data, then
 * fills in the nickname, avatar and QR image. The loaded UserModel is kept in a field so the share
 * button can build a link from its qrCode. Saving works only from the drawable the QR ImageView
 * holds at click time, writing it as a JPEG into the shared image collection through MediaStore.
 */
package com.telnonor.spider.main.mine;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.frame.app.AppStart;
import com.frame.base.BaseActivity;
import com.frame.base.BaseModelImpl;
import com.frame.base.MvpListener;
import com.frame.util.LogUtil;
import com.telnonor.spider.R;
import com.telnonor.spider.common.ShareUtils;
import com.telnonor.spider.main.ComViewFill;
import com.telnonor.spider.main.mine.bean.UserModel;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.IOException;
import java.io.OutputStream;

import retrofit2.Call;

/**
 * 我的销售码
 */
public class MineShareCodeActivity extends BaseActivity {

    @BindView(R.id.tvMineNumber)
    TextView tvMineNumber;
    @BindView(R.id.ivMineCodeHead)
    CircleImageView ivMineCodeHead;
    @BindView(R.id.tvMineName)
    TextView tvMineName;
    @BindView(R.id.ivMineTwoCode)
    ImageView ivMineTwoCode;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_share_code;
    }

    /**
     * Null until getUserQRCode succeeds with non-null data, and the share action does nothing
     * while it is null.
     */
    UserModel userModel;
    @Override
    protected void initView() {
        tvMineNumber.setText("销售码");
        getUserQRCode();
    }

    /**
     * A separate BaseModelImpl is created only to reuse its createDataReturn helper, and the
     * loading indicator shown here is hidden in both callbacks. A null success payload hides
     * loading but leaves the views and userModel unchanged.
     */
    private void getUserQRCode() {
        showLoading();
        MineCenterApi api = AppStart.getRetrofit().create(MineCenterApi.class);
        BaseModelImpl model = new BaseModelImpl();
        Call call = api.getUserQRCode("v1");
        model.createDataReturn(new MvpListener<UserModel>() {
            @Override
            public void onSuccess(UserModel userData) {
                hideLoading();
                if (userData != null) {
                    userModel = userData;
                    // String concatenation turns a null nickname into the text null instead of
                    // throwing.
                    tvMineName.setText("" + userModel.getNickname());
                    ComViewFill.getInstance().loadImageToView(mContext, userData.getHeadsmall(), ivMineCodeHead);
                    ComViewFill.getInstance().loadImageToView(mContext, userData.getQrCode(), ivMineTwoCode);
                }
            }

            @Override
            public void onError(String msg) {
                hideLoading();
                showError(msg);
            }
        }, call);
    }


    @OnClick({R.id.ivTitleBack, R.id.tvMineCodeSave, R.id.tvMineCodeShare})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivTitleBack:
                mContext.finish();
                break;
            case R.id.tvMineCodeSave:
                // 保存二维码图片到相册
                boolean resultSave = SaveJpg(ivMineTwoCode);
                // A false result, such as when no image has been loaded into the view yet, gives
                // no message; only success shows a toast.
                if (resultSave) {
                    showToast("保存成功!");
                }
                break;
            case R.id.tvMineCodeShare:
                if (userModel != null) {
                    // The link is a fixed prefix followed by the raw qrCode value, so a qrCode of
                    // abc.png is appended directly after the /file/ path segment.
                    ShareUtils.getInstance().goShare(mContext, "https://api.shop.example/file/" + userModel.getQrCode());
                }
                break;
        }
    }


    /**
     * Static, so it needs only the ImageView. It returns true only when the view has a drawable,
     * MediaStore accepts a new image row and the JPEG is written. A missing drawable or a null
     * insert Uri returns false before anything is written. The drawable must be a BitmapDrawable,
     * since the cast below is not guarded and only IOException is caught.
     */
    public static boolean SaveJpg(ImageView view) {
        boolean result = false;
        try {
            Drawable drawable = view.getDrawable();
            if (drawable == null) {
                return result;
            }

            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            ContentResolver resolver = view.getContext().getContentResolver();
            Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

            if (uri == null) {
                return result;
            }

            OutputStream output = view.getContext().getContentResolver().openOutputStream(uri);
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            // Quality 100 is the top of the 0 to 100 JPEG scale.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, output);
            output.flush();
            output.close();
            // Announces the new picture's Uri with the camera NEW_PICTURE action, for receivers
            // that listen for it.
            view.getContext().sendBroadcast(new Intent("com.android.camera.NEW_PICTURE", uri));
            result = true;
        } catch (IOException e) {
            // I/O failures are logged and reported to the caller as false.
            LogUtil.e(e);
        }
        return result;
    }
}
