/*
 * Connects a VersionUpdate to UpdateService by installing a progress listener on the service. The
 * listener rescales the service's fraction to a percentage, posts it on the default EventBus, and
 * unbinds the connection when the end signal arrives.
 */
package com.telnonor.spider.channel_l_sbd.update;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.telnonor.spider.channel_l_sbd.update.event.UpdateProgressEvent;

import de.greenrobot.event.EventBus;

public class VersionUpdateServiceConn implements ServiceConnection {
    private static final String TAG = "VersionUpdateServiceConn";
    /**
     * One event object is created per connection and reposted on every update, so subscribers
     * receive the same mutable instance each time.
     */
    private UpdateProgressEvent updateProgressEvent;
    private boolean             isBindService;
    private Context             context;

    public VersionUpdateServiceConn(Context ctx) {
        context = ctx;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        final UpdateService downloadService = ((UpdateService.DownloadBinder) service).getService();
        isBindService = true;
        updateProgressEvent = new UpdateProgressEvent();
        downloadService.setOnProgressListener(new UpdateService.OnProgressListener() {
            @Override
            public void onProgress(float progress) {
                // Example: a fraction of 0.25 becomes 25, and the end value of 2 becomes 200.
                updateProgressEvent.progress = (int) (progress * 100);

                // On the end signal the connection unbinds once and clears its flag, so destroy
                // will not unbind again. It also attaches the downloaded file's Uri and name to
                // this final event.
                if (progress == UpdateService.UNBIND_SERVICE && isBindService) {
                    context.unbindService(VersionUpdateServiceConn.this);
                    isBindService = false;
                    updateProgressEvent.apkUri = downloadService.getDownIdUri();
                    updateProgressEvent.fileName = downloadService.getFileName();
                }
                EventBus.getDefault().post(updateProgressEvent);
            }
        });
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
    }

    public boolean isBind() {
        return isBindService;
    }
}
