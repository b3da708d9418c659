/*
 * Lets the user share a link to WeChat or QQ. shareToFriend shows a two-item menu through MMAlert;
 * on a choice it fills ShareSDK share parameters for that platform and reports the outcome with
 * toasts. goShare first fetches the link from the server through MineCenterApi, showing the
 * activity's loading state meanwhile, then passes the returned string to shareToFriend. Apart from
 * the lazily created shared instance, the class keeps no state.
 */
package com.telnonor.spider.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.frame.app.AppStart;
import com.frame.base.BaseActivity;
import com.frame.base.BaseModelImpl;
import com.frame.base.MvpListener;
import com.telnonor.spider.Entity.GridViewMenuItem;
import com.telnonor.spider.R;
import com.telnonor.spider.main.mine.MineCenterApi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;

public class ShareUtils {

    private static ShareUtils shareUtils;

    /**
     * The first call creates the instance, and later calls return that same object.
     */
    public static ShareUtils getInstance() {
        if (shareUtils == null) {
            shareUtils = new ShareUtils();
        }
        return shareUtils;
    }

    /**
     * 分享到第三方
     *
     * @param mContext 上下文
     * @param shareUrl 分享链接
     */
    public void shareToFriend(Context mContext, final String shareUrl) {
        // Menu order matters: index 0 is WeChat and 1 is QQ, matching the cases of the switch
        // below, so reordering the items means reordering the cases.
        List<GridViewMenuItem> alertViews = new ArrayList<>();
        GridViewMenuItem menuItem = new GridViewMenuItem();
        menuItem.menu_name = "微信";
        menuItem.resource_id = R.drawable.icon_login_wei_xin;
        alertViews.add(menuItem);
        menuItem = new GridViewMenuItem();
        menuItem.menu_name = "QQ";
        menuItem.resource_id = R.drawable.icon_login_qq;
        alertViews.add(menuItem);
        String[] vaArray = mContext.getResources().getStringArray(R.array.share_item);

        MMAlert.showNiceAler(mContext, mContext.getResources().getString(R.string.share_title), alertViews, 200, new MMAlert.OnAlertSelectId() {
            @Override
            public void onClick(int whichButton) {
                // The listener receives the tapped item's index, and any index other than 0 or 1
                // does nothing.
                switch (whichButton) {
                    case 0:
                        //微信分享
                        Platform.ShareParams sp = new Platform.ShareParams();
                        // The launcher icon is decoded each time WeChat is picked and is sent as
                        // the image with the link.
                        Bitmap bitmap = BitmapFactory.decodeResource(mContext.getResources(),
                                R.mipmap.ic_launcher);

                        sp.setUrl(shareUrl);
                        // WeChat gets a webpage share, so setUrl carries the link. QQ below uses a
                        // text share with the link as its title URL.
                        sp.setShareType(Platform.SHARE_WEBPAGE);
                        sp.setImageData(bitmap);
                        sp.setTitle(mContext.getResources().getString(R.string.app_name));
                        sp.setText("示例优惠券下载:http://www.app.example/reg/reg.html");
                        Platform weChat = ShareSDK.getPlatform(Wechat.NAME);
                        // Each platform gets its own listener, and the three outcomes only show
                        // toasts.
                        weChat.setPlatformActionListener(new PlatformActionListener() {

                            @Override
                            public void onError(Platform platform, int action,
                                                Throwable throwable) {

                                Toast.makeText(mContext, "分享失败", Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onComplete(Platform platform, int action,
                                                   HashMap<String, Object> result) {
                                Toast.makeText(mContext, "分享成功", Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onCancel(Platform platform, int action) {
                                Toast.makeText(mContext, "取消分享", Toast.LENGTH_SHORT).show();
                            }

                        });
                        weChat.share(sp);
                        break;
                    case 1:
                        //QQ分享
                        Platform.ShareParams qsp = new Platform.ShareParams();
                        qsp.setShareType(Platform.SHARE_TEXT);
                        qsp.setTitle(mContext.getResources().getString(R.string.app_name));
                        qsp.setTitleUrl(shareUrl);
                        qsp.setText("示例优惠券");
                        qsp.setImageUrl("");
                        Platform qq = ShareSDK.getPlatform(QQ.NAME);
                        qq.setPlatformActionListener(new PlatformActionListener() {

                            @Override
                            public void onError(Platform platform, int action,
                                                Throwable throwable) {

                                Toast.makeText(mContext, "分享失败", Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onComplete(Platform platform, int action,
                                                   HashMap<String, Object> result) {
                                Toast.makeText(mContext, "分享成功", Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onCancel(Platform platform, int action) {
                                Toast.makeText(mContext, "取消分享", Toast.LENGTH_SHORT).show();
                            }
                        });
                        qq.share(qsp);
                        break;

                    default:
                        break;
                }
            }
        }, null);
    }


    public void goShare(Context context, String shareUrl) {
        // Delegates to the single-argument overload, so the shared link comes from the server
        // response.
        goShare(context);
    }

    /**
     * 获取邀请链接后分享
     *
     * @param mContext 须为 BaseActivity
     */
    public void goShare(final Context mContext) {

        // The cast throws ClassCastException when mContext is not a BaseActivity; the activity is
        // needed for the loading and error display.
        final BaseActivity baseActivity = (BaseActivity) mContext;
        // Loading is shown before the request and is hidden again on both success and error below.
        baseActivity.showLoading();
        MineCenterApi mHttpServerApi = AppStart.getRetrofit().create(MineCenterApi.class);
        BaseModelImpl baseModel = new BaseModelImpl();
        Call call = mHttpServerApi.inviteFriend("v1");
        // BaseModelImpl runs the call and reports through this listener. The success value is a
        // String, which is used as the share link.
        baseModel.createDataReturn(new MvpListener<String>() {
            @Override
            public void onSuccess(String bean) {
                baseActivity.hideLoading();

                // A null result only hides the loading state: no menu appears and no error is
                // shown.
                if (bean != null) {
                    shareToFriend(mContext, bean);
                }
            }

            @Override
            public void onError(String error) {
                baseActivity.hideLoading();

                // The error message from the model is handed to the activity's error display.
                baseActivity.showError(error);
            }
        }, call);
    }

}
