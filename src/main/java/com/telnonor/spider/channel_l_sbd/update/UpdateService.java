/*
 * Downloads an APK through the system DownloadManager when a client binds, reports progress to one
 * registered listener, and starts installation once the download completes. The URL and version
 * come as extras on the bind intent. onBind enqueues the request, registers a content observer on
 * the downloads provider and registers a receiver for completion broadcasts. An observed change
 * schedules a task on a single-thread executor that queries bytes so far and total size every two
 * seconds and posts them to a main-thread Handler, which turns them into a fraction for the
 * listener. On completion the service stops polling, launches the installer and sends the listener
 * UNBIND_SERVICE as an end signal.
 */
package com.telnonor.spider.channel_l_sbd.update;

import android.annotation.SuppressLint;
import android.app.DownloadManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;

import com.telnonor.spider.util.APKUtil;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * 版本更新的服务，下载最新的安装包并执行安装
 */
public class UpdateService extends Service {
    /**
     * 版本号
     */
    public static final String BUNDLE_KEY_VERSION     = "version";
    /**
     * 下载地址
     */
    public static final String BUNDLE_KEY_DOWNLOAD_URL    = "downloadurl";
    private static final String TAG                       = "UpdateService";
    /**
     * This executor is created in the DownloadChangeObserver constructor, so it stays null until
     * downloadApk has run; close checks for that.
     */
    private       ScheduledExecutorService scheduledExecutorService;
    private       DownloadManager          downloadManager;
    private       DownloadChangeObserver   downloadObserver;
    private       BroadcastReceiver        downLoadBroadcast;
    private       String                   downloadUrl;
    private       String                   version;
    private       String                   fileName;
    /**
     * The id returned by enqueue. It filters the progress queries and lets the receiver ignore
     * completion broadcasts for other downloads.
     */
    private       long                     downloadId;
    private       Uri                      downIdUri;
    private       DownloadBinder           binder;
    private       String                   DOWNLOAD_PATH        = "";
    private       OnProgressListener       onProgressListener;
    public static final int                HANDLE_DOWNLOAD      = 1;
    //解绑服务
    public static final float UNBIND_SERVICE = 2;
    @SuppressLint("HandlerLeak")
    public Handler           downLoadHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // Only progress messages with a known total reach the listener; the arg2 > 0 check
            // filters out the query's default total of -1. Example: arg1 = 512 and arg2 = 2048
            // give 0.25.
            if (onProgressListener != null
                    && HANDLE_DOWNLOAD == msg.what
                    && msg.arg1 >= 0
                    && msg.arg2 > 0) {

                onProgressListener.onProgress((float) msg.arg1 / (float) msg.arg2);
            }
        }
    };

    private Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                // The exception is caught here because an uncaught exception would cancel every
                // later run of the fixed-rate task.
                updateProgress();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();

        binder = new DownloadBinder();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // The download starts inside onBind, so binding triggers it and startService alone does
        // not.
        downloadUrl = intent.getStringExtra(BUNDLE_KEY_DOWNLOAD_URL);
        version = intent.getStringExtra(BUNDLE_KEY_VERSION);
        downloadApk(downloadUrl);

        return binder;
    }

    private void downloadApk(String url) {
        DOWNLOAD_PATH = APKUtil.getDownloadApkPath(getApplicationContext());
        downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
        // The observer is registered before enqueue, so changes from the very start of the
        // download are seen.
        if (downloadObserver == null) {
            downloadObserver = new DownloadChangeObserver();
        }
        registerContentObserver();

        DownloadManager.Request req = new DownloadManager.Request(Uri.parse(url));
        // The download may use Wi-Fi or mobile data but not roaming. It shows a visible
        // notification and an entry in the system downloads list.
        req.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
        req.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
        req.setAllowedOverRoaming(false);
        req.setVisibleInDownloadsUi(true);
        // APKUtil derives the file name from the version and the URL. The same name is used for
        // the destination, the notification title and later the installer.
        fileName = APKUtil.getDownloadApkFileName(version, downloadUrl);
        req.setDestinationInExternalPublicDir(DOWNLOAD_PATH, fileName);
        req.setTitle(fileName);
        downloadId = downloadManager.enqueue(req);
        registerBroadcast();
    }

    private void registerBroadcast() {
        IntentFilter intFilter = new IntentFilter();
        intFilter.addAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        intFilter.addAction(DownloadManager.ACTION_NOTIFICATION_CLICKED);

        downLoadBroadcast = new DownLoadBroadcast();
        this.registerReceiver(downLoadBroadcast, intFilter);
    }

    private void unregisterBroadcast() {
        if (downLoadBroadcast != null) {
            this.unregisterReceiver(downLoadBroadcast);
            downLoadBroadcast = null;
        }
    }

    private class DownLoadBroadcast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // The value -1 is the default when the broadcast carries no id, which is why it is
            // rejected explicitly.
            long completeDownloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);

            // Only completion of this service's own download is acted on; notification clicks are
            // received but fall through.
            if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(action)
                    && downloadId == completeDownloadId
                    && completeDownloadId != -1
                    && downloadManager != null) {

                // The Uri is fetched before close so clients can read it through getDownIdUri. It
                // is null when the manager has no file for the id.
                downIdUri = downloadManager.getUriForDownloadedFile(downloadId);
                // This stops the content observer, the polling executor and any queued handler
                // messages before the install, so no further progress messages are queued after
                // the end signal.
                close();
                if (downIdUri != null) {
                    APKUtil.installAPK(downIdUri, context, fileName);
                }

                if (onProgressListener != null) {
                    onProgressListener.onProgress(UNBIND_SERVICE);
                }
            }
        }
    }

    private class DownloadChangeObserver extends ContentObserver {
        public DownloadChangeObserver() {
            super(downLoadHandler);
            scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
        }

        @Override
        public void onChange(boolean selfChange) {
            // Polling starts immediately and repeats every two seconds.
            scheduledExecutorService.scheduleAtFixedRate(progressRunnable, 0, 2, TimeUnit.SECONDS);
        }
    }

    private void registerContentObserver() {
        if (downloadObserver != null) {
            getContentResolver().registerContentObserver(Uri.parse("content://downloads/my_downloads"), false, downloadObserver);
        }
    }

    private void unregisterContentObserver() {
        if (downloadObserver != null) {
            getContentResolver().unregisterContentObserver(downloadObserver);
            downloadObserver = null;
        }
    }

    private void close() {
        unregisterContentObserver();
        if (scheduledExecutorService != null && !scheduledExecutorService.isShutdown()) {
            scheduledExecutorService.shutdown();
        }
        if (downLoadHandler != null) {
            downLoadHandler.removeCallbacksAndMessages(null);
        }
    }

    private void updateProgress() {
        int[] bytesAndStatus = getBytesAndStatus(downloadId);
        // The message's what value is 1, which matches HANDLE_DOWNLOAD; arg1 and arg2 carry the
        // downloaded and total bytes.
        downLoadHandler.sendMessage(downLoadHandler.obtainMessage(1, bytesAndStatus[0], bytesAndStatus[1], bytesAndStatus[2]));
    }

    /**
     * 通过query查询下载状态，包括已下载数据大小，总大小，下载状态
     *
     * @return int[] {已下载字节数, 下载总字节数, 下载状态}
     */
    private int[] getBytesAndStatus(long downloadId) {
        // These defaults (-1 downloaded, -1 total, status 0) are returned when the query finds no
        // row or throws, and the handler then ignores the message.
        int[] bytesAndStatus = new int[] { -1, -1, 0 };
        DownloadManager.Query query = new DownloadManager.Query().setFilterById(downloadId);
        Cursor c = null;
        try {
            c = downloadManager.query(query);
            if (c != null && c.moveToFirst()) {
                bytesAndStatus[0] = c.getInt(c.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                bytesAndStatus[1] = c.getInt(c.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                bytesAndStatus[2] = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (c != null) {
                // The cursor is closed on every path, including after an exception.
                c.close();
            }
        }
        return bytesAndStatus;
    }

    public Uri getDownIdUri() {
        return downIdUri;
    }

    public String getFileName() {
        return fileName;
    }

    public void setOnProgressListener(OnProgressListener onProgressListener) {
        this.onProgressListener = onProgressListener;
    }

    public interface OnProgressListener {
        void onProgress(float progress);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Each unregister step is skipped when its field is already null, so running after close
        // does not unregister twice.
        unregisterBroadcast();
        unregisterContentObserver();
    }

    @Override
    public boolean onUnbind(Intent intent) {
        // Dropping the listener on unbind means progress and the end signal reach a client only
        // while it is bound.
        onProgressListener = null;
        return super.onUnbind(intent);
    }

    public class DownloadBinder extends Binder {
        /**
         * Hands a bound client the service instance itself, which is how VersionUpdateServiceConn
         * installs its progress listener.
         */
        public UpdateService getService() {
            return UpdateService.this;
        }
    }
}
