/*
 * Bridges UpdateService progress onto EventBus. On connection it installs a listener that turns
 * each fraction into a percentage and posts a single reused UpdateProgressEvent. When the end
 * signal UNBIND_SERVICE arrives, it unbinds itself, clears its bound flag and copies the APK URI
 * and file name into the event before the final post. isBind lets VersionUpdate avoid unbinding a
 * second time.
 */
package com.telnonor.spider.common.update;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.telnonor.spider.common.update.event.UpdateProgressEvent;

import org.greenrobot.eventbus.EventBus;

public class VersionUpdateServiceConn implements ServiceConnection {
    private static final String TAG = VersionUpdateServiceConn.class.getSimpleName();

    private boolean isBindService;
    /**
     * One event object is mutated and reposted each time, so a subscriber that keeps it sees later
     * values.
     */
    private UpdateProgressEvent updateProgressEvent;
    private Context context;

    public VersionUpdateServiceConn(Context context) {
        this.context = context;
    }

    public boolean isBind() {
        return isBindService;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        final UpdateService.DownloadBinder binder = (UpdateService.DownloadBinder) service;
        final UpdateService downloadService = binder.getService();
        isBindService = true;
        updateProgressEvent = new UpdateProgressEvent();
        downloadService.setOnProgressListener(new UpdateService.OnProgressListener() {
            @Override
            public void onProgress(float progress) {
                // For example, 0.25 becomes 25, and the end signal 2 becomes 200.
                updateProgressEvent.progress = (int) (progress * 100);
                // The flag check ensures the self-unbind and the filling of URI and file name
                // happen only once.
                if (progress == UpdateService.UNBIND_SERVICE && isBindService) {
                    context.unbindService(VersionUpdateServiceConn.this);
                    isBindService = false;
                    updateProgressEvent.apkUri = downloadService.getDownIdUri();
                    updateProgressEvent.fileName = downloadService.getFileName();
                }
                //发布下载进度
                EventBus.getDefault().post(updateProgressEvent);
            }
        });
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {

    }

}
