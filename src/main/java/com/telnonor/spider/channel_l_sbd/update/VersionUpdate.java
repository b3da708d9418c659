/*
 * Shows the new-version dialog and carries out the user's choice. The user can install an APK that
 * is already downloaded, download it in the app through UpdateService once storage permissions are
 * granted, or open the link in a browser. Progress and completion arrive from outside through
 * setUpdateProgress and onUpdateFinished, which update the dialog and record the file to install.
 * destroy dismisses the dialog and unbinds the service if it is still bound.
 */
package com.telnonor.spider.channel_l_sbd.update;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.telnonor.spider.channel_l_sbd.common.bean.AppBean;
import com.telnonor.spider.util.APKUtil;
import com.telnonor.spider.channel_l_sbd.update.event.UpdateVersionEvent;
import com.telnonor.spider.channel_l_sbd.update.ui.ZUpdateDialog;
import com.telnonor.spider.channel_l_sbd.utils.StringUtils;
import com.telnonor.spider.utils.PermissionUtils;

import de.greenrobot.event.EventBus;

import es.dmoral.toasty.Toasty;

import java.util.List;

/**
 * 版本更新管理类，显示版本更新的dialog，后台下载更新并安装
 */
public class VersionUpdate {
    private VersionUpdateServiceConn serviceConn;
    private String                   downLoadLink;
    private String                   fileName;
    private ZUpdateDialog            updateDialog;
    private Context                  context;
    private Uri                      apkUri;
    private boolean                  canCancel;

    public VersionUpdate(Context context) {
        this.context = context;
        // One connection object serves the whole instance: startUpdateService binds with it and
        // destroy unbinds with it.
        serviceConn = new VersionUpdateServiceConn(this.context);
    }

    public void showUpdateDialog(final AppBean updateInfo, final boolean canCancel) {
        // Null info shows nothing and leaves updateDialog unset, so setUpdateProgress and
        // onUpdateFinished must not be called before a dialog has been shown.
        if (updateInfo == null) {
            return;
        }

        updateDialog = new ZUpdateDialog(context);
        updateDialog.setTitle("发现新版本").setContent("您还没有安装最新版本，请前往安装").setCanceledOnTouchOutside(canCancel);

        downLoadLink = updateInfo.getUrl();
        // Without a link neither download button is added, and the dialog then has only the cancel
        // button, and only when canCancel is true.
        if (StringUtils.isNotEmpty(downLoadLink)) {
            updateDialog.addButton("立即下载", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickButton(updateInfo, 0, canCancel);
                }
            }, true);


            //更新按钮状态
            fileName = APKUtil.getDownloadApkFileName(updateInfo.getVersion(), downLoadLink);
            // If the APK for this version and link is already on disk, the dialog starts in its
            // finished state, so a click on the first button takes the install branch.
            updateDialog.setUpdateStatus(APKUtil.isApkHasDownLoaded(context, updateInfo.getVersion(), downLoadLink));
        }

        if (StringUtils.isNotEmpty(downLoadLink)) {
            updateDialog.addButton("外部下载", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickButton(updateInfo, 1, canCancel);
                }
            }, false);

        }

        if (canCancel) {
            updateDialog.addButton("取消", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    updateDialog.dismiss();
                }
            }, false);
        }

        updateDialog.build();
        updateDialog.show();
    }

    private void clickButton(AppBean updateInfo, int index, boolean canCancel) {
        // Stored so that the permission callback, which runs later, knows whether to post the
        // sticky event.
        this.canCancel = canCancel;
        if (updateInfo != null) {
            // 直接下载APK
            if (index == 0) {
                if (updateDialog.isUpdatedFinish()) {
                    //安装apk
                    int installStatus = APKUtil.installAPK(apkUri, context, fileName);
                    // A result of -1 puts the dialog back in its download state, so the next click
                    // downloads again.
                    if (installStatus == -1) {
                        updateDialog.resetUpdatedStatus();
                    }
                } else {
                    // The context given to the constructor must be an Activity at this point, or
                    // this cast throws.
                    downApk((Activity) context, updateInfo);
                }
            }
            // 使用浏览器下载
            else {
                Intent broswerIntent = new Intent("android.intent.action.VIEW");
                broswerIntent.setData(Uri.parse(updateInfo.getUrl()));
                // The new-task flag lets the chooser start even when the context is not an
                // Activity.
                broswerIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(Intent.createChooser(broswerIntent, "请选择浏览器"));
            }
        }
    }

    private void downApk(final Activity context, final AppBean updateInfo) {
        PermissionUtils.permission("android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE").callback(new PermissionUtils.FullCallback() {
            @Override
            public void onGranted(List<String> permissionsGranted) {
                // The download starts only after both storage permissions are granted.
                startUpdateService(updateInfo.getVersion(), updateInfo.getUrl());

                if (canCancel) {
                    // The event is posted sticky so that a subscriber registered later still
                    // receives the link; this happens only for cancelable dialogs.
                    EventBus.getDefault().postSticky(new UpdateVersionEvent(downLoadLink));
                }
            }

            @Override
            public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                if (!permissionsDenied.isEmpty()) {
                    Toasty.info(context,"您拒绝了安装需要使用的权限,无法自动下载安装!").show();
                }
            }
        }).request();
    }

    public void setUpdateProgress(int progress) {
        updateDialog.setProgress(progress);
    }

    public void onUpdateFinished(Uri apkUri,String filename) {
        updateDialog.setUpdateStatus(true);
        // Stored for the next click on the first button, which will then install instead of
        // downloading.
        this.apkUri = apkUri;
        this.fileName = filename;
    }

    public void destroy() {
        if (updateDialog != null) {
            updateDialog.dismiss();
        }
        // Guarded by the connection's own flag, because unbinding a connection that is not bound
        // throws.
        if (serviceConn.isBind()) {
            context.unbindService(serviceConn);
        }
    }


    private void startUpdateService(String version, String downloadUrl) {
        Intent intent = new Intent(context, UpdateService.class);
        intent.putExtra(UpdateService.BUNDLE_KEY_DOWNLOAD_URL, downloadUrl);
        intent.putExtra(UpdateService.BUNDLE_KEY_VERSION, version);
        // The service is started as well as bound, so it keeps running after the connection
        // unbinds; the bind is what calls onBind and begins the download.
        context.startService(intent);

        context.bindService(intent, serviceConn, Context.BIND_AUTO_CREATE);
    }

    /**
     * 升级状态监听器
     */
    interface UpdateStateListener {
        // 开始UPDATING
        void onUpdateProgress();

        // 更新结束
        void onUpdateStop();
    }
}
