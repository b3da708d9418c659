/*
 * Shows the update dialog and starts either an in-app or a browser download of the new APK. The
 * first button installs an already finished APK, or otherwise asks for storage permissions and
 * then starts and binds UpdateService. The second button opens the update URL in a browser, and a
 * cancel button exists only when the update is optional. Progress and completion are pushed in
 * from outside through setUpdateProgress and onUpdateFinished, which both require showUpdateDialog
 * to have run first. destroy dismisses the dialog and unbinds the service if still bound.
 */
package com.telnonor.spider.common.update;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.frame.util.PermissionUtils;
import com.frame.util.StringUtils;
import com.frame.util.ToastUtil;
import com.telnonor.spider.common.update.event.UpdateVersionEvent;
import com.telnonor.spider.common.update.ui.ZUpdateDialog;
import com.telnonor.spider.util.APKUtil;

import es.dmoral.toasty.Toasty;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class VersionUpdate {

    private Context context;
    private ZUpdateDialog updateDialog;
    private Uri apkUri;
    private String downLoadLink;
    private String fileName;
    private VersionUpdateServiceConn serviceConn;
    private boolean canCancel;

    public VersionUpdate(Context context) {
        this.context = context;
        // One connection object is reused, so destroy can unbind exactly what startUpdateService
        // bound.
        serviceConn = new VersionUpdateServiceConn(this.context);
    }

    public void showUpdateDialog(final AppBean updateInfo, final boolean canCancel) {
        // No update info means no dialog is shown.
        if (updateInfo == null) {
            return;
        }
        updateDialog = new ZUpdateDialog(context);
        updateDialog.setTitle("发现新版本")
                .setContent("您还没有安装最新版本，请前往安装")
                .setCanceledOnTouchOutside(canCancel);
        downLoadLink = updateInfo.getUpdateUrl();
        if (StringUtils.isNotEmpty(downLoadLink)) {
            updateDialog.addButton("立即下载", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickButton(updateInfo, 0, canCancel);
                }
            }, true);
            // The name uses the same version and link that UpdateService later uses, so the stored
            // name matches the file the service writes. The dialog is also told whether that APK
            // already exists locally.
            fileName = APKUtil.getDownloadApkFileName(updateInfo.getVname(), downLoadLink);

            //校验本地是否下载过更新apk了，有则告诉弹窗
            updateDialog.setUpdateStatus(APKUtil.isApkHasDownLoaded(context,updateInfo.getVname(), downLoadLink));
        }
        if (StringUtils.isNotEmpty(downLoadLink)) {
            updateDialog.addButton("外部下载", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickButton(updateInfo, 1, canCancel);
                }
            }, false);
        }
        // Without this button, and with touch-outside cancel disabled, a forced update leaves the
        // dialog open.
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

    private void clickButton(AppBean updateData, int clickId, boolean canCancel) {
        // Stored for the permission callback in downApk, which reads the field later.
        this.canCancel = canCancel;
        if (updateData == null) {
            return;
        }
        switch (clickId) {
            case 0:
                // The dialog counts as finished either because the APK existed locally or because
                // onUpdateFinished ran. In the first case apkUri is still null when passed with
                // the file name. If installAPK returns -1, the status is reset so the next tap
                // downloads.
                if (updateDialog.isUpdatedFinish()) {
                    if (APKUtil.installAPK(apkUri, context, fileName) == -1) {
                        updateDialog.resetUpdatedStatus();
                    }
                } else {
                    // The context must be an Activity here, or the cast throws.
                    downApk((Activity) context, updateData);
                }
                break;
            case 1:
                Intent intent = new Intent(Intent.ACTION_VIEW);
                Uri content_url = Uri.parse(updateData.getUpdateUrl());
                intent.setData(content_url);
                // Needed when the context is not an Activity, since starting an activity then
                // requires a new task.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(Intent.createChooser(intent, "请选择浏览器"));
                break;
        }
    }

    private void downApk(final Activity context, final AppBean updateInfo) {
        // onGranted runs only when both storage permissions are granted.
        PermissionUtils.permission("android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE").callback(new PermissionUtils.FullCallback() {
            @Override
            public void onGranted(List<String> permissionsGranted) {
                startUpdateService(updateInfo.getVname(), updateInfo.getUpdateUrl());
                // Posted sticky so a subscriber that registers later still receives the download
                // link.
                if (canCancel){
                    //如果可以取消弹窗，则后台通过全局弹窗下载
                    EventBus.getDefault().postSticky(new UpdateVersionEvent(downLoadLink));
                }
                Toasty.info(context, "已进入后台下载").show();
            }

            @Override
            public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                // A toast appears only when permissionsDenied is non-empty; either way nothing is
                // downloaded.
                if (!permissionsDenied.isEmpty()) {
                    ToastUtil.showToast("您拒绝了安装需要使用的权限,无法自动下载安装!");
                }
            }
        }).request();
    }


    /**
     * 更新更新下载进度
     *
     * @param progress 进度
     */
    public void setUpdateProgress(int progress) {
        updateDialog.setProgress(progress);
    }

    /**
     * 更新下载完成
     *
     * @param apkUri apk Uri
     */
    public void onUpdateFinished(Uri apkUri, String fileName) {
        // From now on the first button installs instead of downloading again.
        updateDialog.setUpdateStatus(true);
        this.apkUri = apkUri;
        this.fileName = fileName;
    }

    public void destroy() {
        if (updateDialog != null) updateDialog.dismiss();
        // The connection clears its own flag after unbinding at download end, so this check
        // prevents a second unbind.
        if (serviceConn.isBind()) {
            context.unbindService(serviceConn);
        }
    }

    private void startUpdateService(String versionName, String downloadUrl) {
        // 启动更新后台服务
        Intent intent = new Intent(context, UpdateService.class);
        intent.putExtra(UpdateService.BUNDLE_KEY_DOWNLOAD_URL, downloadUrl);
        intent.putExtra(UpdateService.BUNDLE_KEY_VERSION, versionName);
        // Starting as well as binding keeps the service running after the unbind in destroy, so
        // the download continues.
        context.startService(intent);
        context.bindService(intent, serviceConn, Context.BIND_AUTO_CREATE);
    }


    /**
     * 更新状态变化监听
     */
    interface UpdateStateListener {
        /**
         * 更新进度
         */
        void onUpdateProgress();

        /**
         * 更新停止
         */
        void onUpdateStop();
    }
}
