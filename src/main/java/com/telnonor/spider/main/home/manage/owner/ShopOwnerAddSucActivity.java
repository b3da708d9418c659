/*
 * Success screen shown after a shop manager is added. It reads an invitation link from the
 * launching intent and either closes or shares that link to WeChat as a web page card. Callers
 * should build the launch intent with the static getIntent so the link is stored under the key
 * that initView reads.
 */
package com.telnonor.spider.main.home.manage.owner;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.frame.base.BaseActivity;
import com.telnonor.spider.R;

import java.util.HashMap;

public class ShopOwnerAddSucActivity extends BaseActivity{

    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvRight)
    TextView tvRight;
    /**
     * Extra key shared by getIntent and initView; changing it in one place alone means url is read
     * back as null.
     */
    private static final String KEY_DATA = "DATA";
    private String url;

    /**
     * Static overload taking arguments; it does not replace Activity.getIntent(), so the
     * no-argument call in initView still returns the launching intent.
     */
    public static Intent getIntent(Context context,String url){
        Intent intent = new Intent(context,ShopOwnerAddSucActivity.class);
        intent.putExtra(KEY_DATA,url);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shopowner_addsuc;
    }

    @Override
    protected void initView() {
        tvTitle.setText(resources.getString(R.string.title_shopwiner_add));
        // If the activity was started without this extra, url stays null.
        url = getIntent().getStringExtra(KEY_DATA);
    }

    @OnClick({R.id.ivLeft, R.id.tv_share})
    public void onViewClicked(View view) {
        // Both ids are wired to this method by the binding class; tv_share has no field and exists
        // only as a click target.
        switch (view.getId()) {
            case R.id.ivLeft:
                finish();
                break;
            case R.id.tv_share:
                shareToFriend();
                break;
        }
    }

    /**
     * Builds a web-page share card from the stored url, using the launcher icon decoded as the
     * thumbnail and a fixed title and text.
     */
    private void shareToFriend() {
        Platform.ShareParams shareParams = new Platform.ShareParams();
        Bitmap bitmap = BitmapFactory.decodeResource(this.getResources(), R.mipmap.ic_launcher);
        shareParams.setUrl(url);
        shareParams.setShareType(Platform.SHARE_WEBPAGE);
        shareParams.setImageData(bitmap);
        shareParams.setTitle("店长邀请");
        shareParams.setText("邀请您成为店长");
        Platform platform = ShareSDK.getPlatform(Wechat.NAME);
        platform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                showToast("分享成功!");
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                showToast("分享失败!");
            }

            @Override
            public void onCancel(Platform platform, int i) {
                showToast("取消分享!");
            }
        });
        // The outcome is reported only through the listener set above, each case as a toast.
        platform.share(shareParams);
    }
}
