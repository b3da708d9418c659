/*
 * Bound service that downloads an APK with DownloadManager, reports progress and starts
 * installation when the download finishes. Binding triggers the work: onBind reads the URL and
 * version extras, enqueues the download and registers a ContentObserver on the downloads provider
 * plus a completion receiver. A change notification starts polling every 2 seconds on a
 * single-thread executor. Each poll posts downloaded and total bytes to downLoadHandler, which
 * hands the fraction to the listener. On completion of this download, close stops polling, the APK
 * is installed if a URI exists, and UNBIND_SERVICE is sent as an end signal. onUnbind and
 * onDestroy release the listener, receivers and executor.
 */
package com.telnonor.spider.common.update;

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

public class UpdateService extends Service {
    private static final String TAG = UpdateService.class.getSimpleName();

    private DownloadChangeObserver downloadObserver;
    /**
     * Sent through onProgress as the end-of-download signal. Real progress lies between 0 and 1,
     * so the value 2 cannot be confused with it.
     */
    public static final float UNBIND_SERVICE = 2;
    public static final int HANDLE_DOWNLOAD = 1;
    public static final String BUNDLE_KEY_DOWNLOAD_URL = "downloadurl";
    public static final String BUNDLE_KEY_VERSION = "version";
    private long downloadId;
    private String downloadUrl;
    private String version;
    private String fileName;
    private String DOWNLOAD_PATH = "";
    private DownloadManager downloadManager;
    private BroadcastReceiver downLoadBroadcast;
    private DownloadBinder binder;

    private ScheduledExecutorService scheduledExecutorService;

    private Uri downIdUri;
    private OnProgressListener onProgressListener;

    /**
     * UI Handle
     */
    public Handler downLoadHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Polls where the query found no row carry -1/-1 and are dropped. arg2 > 0 also avoids
            // division by zero. For example, 512 of 2048 bytes gives 0.25.
            if (onProgressListener != null)
                if (HANDLE_DOWNLOAD == msg.what && msg.arg1 >= 0 && msg.arg2 > 0)
                    onProgressListener.onProgress((float) msg.arg1 / msg.arg2);
        }
    };

    private Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            // Catching here keeps the fixed-rate task alive, since a periodic task that throws is
            // not run again by the executor.
            try {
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
        // The download starts as soon as a client binds, using the extras of the bind intent.
        downloadUrl = intent.getStringExtra(BUNDLE_KEY_DOWNLOAD_URL);
        version = intent.getStringExtra(BUNDLE_KEY_VERSION);
        downloadApk(downloadUrl);
        return binder;
    }

    /**
     * 下载安装包
     *
     * @param url 下载链接
     */
    private void downloadApk(String url) {
        // The path must be set before the request's destination is built from it below.
        DOWNLOAD_PATH=APKUtil.getDownloadApkPath(getApplicationContext());
        downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        // The observer is created once, and its constructor also creates the polling executor, so
        // close and onChange depend on it existing.
        if (downloadObserver == null)
            downloadObserver = new DownloadChangeObserver();
        registerContentObserver();
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        // 允许使用移动网络和WiFi下载
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
        request.setAllowedOverRoaming(false);
        // 在系统下载界面中显示
        request.setVisibleInDownloadsUi(true);
        fileName = APKUtil.getDownloadApkFileName(version, downloadUrl);
        request.setDestinationInExternalPublicDir(DOWNLOAD_PATH, fileName);
        request.setTitle(fileName);
        // The returned id is what both the completion receiver and the progress query filter on.
        downloadId = downloadManager.enqueue(request);
        // Registered after enqueue so downloadId already holds the id that the receiver compares
        // against.
        registerBroadcast();
    }

    public class DownloadBinder extends Binder {
        public UpdateService getService() {
            return UpdateService.this;
        }
    }

    public interface OnProgressListener {
        void onProgress(float progress);
    }

    private class DownLoadBroadcast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            long cmpDownId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            // Matches only completion of this service's own download. NOTIFICATION_CLICKED
            // broadcasts and the -1 default id fail these checks and are ignored.
            if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(intent.getAction())
                    && downloadId == cmpDownId
                    && cmpDownId != -1
                    && downloadManager != null) {
                //下载完成后会调用
                downIdUri = downloadManager.getUriForDownloadedFile(downloadId);

                // 关闭相关资源
                close();
                // getUriForDownloadedFile can return null, for example when the download did not
                // succeed. In that case installation is skipped, but the end signal is still sent.
                if (downIdUri != null) {
                    APKUtil.installAPK(downIdUri, context, fileName);
                }

                if (onProgressListener != null) {
                    onProgressListener.onProgress(UNBIND_SERVICE);
                }
            }
        }
    }

    /**
     * 注册广播用于监听下载是否完成
     */
    private void registerBroadcast() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        // Clicking the download notification reaches the receiver too, but onReceive only acts on
        // completion.
        intentFilter.addAction( DownloadManager.ACTION_NOTIFICATION_CLICKED);
        downLoadBroadcast = new DownLoadBroadcast();
        registerReceiver(downLoadBroadcast, intentFilter);
    }

    /**
     * 取消监听广播
     */
    private void unregisterBroadcast() {
        if (downLoadBroadcast != null) {
            // Cleared so the call from onDestroy is a no-op if the receiver was already removed.
            unregisterReceiver(downLoadBroadcast);
            downLoadBroadcast = null;
        }
    }

    /**
     * 注册一个监听下载进度的ContentObserver
     */
    private void registerContentObserver() {
        if (downloadObserver != null) {
            // Observes this app's own downloads only, without descendant URIs.
            getContentResolver().registerContentObserver(Uri.parse("content://downloads/my_downloads"), false, downloadObserver);
        }
    }

    /**
     * 取消监听下载进度的ContentObserver
     */
    private void unregisterContentObserver() {
        if (downloadObserver != null) {
            getContentResolver().unregisterContentObserver(downloadObserver);
        }
    }

    /**
     * 下载进度监测
     */
    private class DownloadChangeObserver extends ContentObserver {

        public DownloadChangeObserver() {
            // Change notifications are delivered through downLoadHandler. The executor created
            // here is the one close later shuts down.
            super(downLoadHandler);
            scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
        }

        @Override
        public void onChange(boolean selfChange) {
            // Polling starts immediately and repeats every 2 seconds until close shuts the
            // executor down, after which further changes do nothing.
            if (!scheduledExecutorService.isShutdown()) {
                scheduledExecutorService.scheduleAtFixedRate(progressRunnable, 0, 2, TimeUnit.SECONDS);
            }
        }

    }

    /**
     * 关闭相关资源
     */
    private void close() {
        if (scheduledExecutorService != null && !scheduledExecutorService.isShutdown()) {
            // shutdown cancels the periodic polls, and clearing the handler queue drops pending
            // progress messages, so no fraction is delivered after the end signal.
            scheduledExecutorService.shutdown();
        }

        if (downLoadHandler != null) {
            downLoadHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * 更新下载进度
     */
    private void updateProgress() {
        // Array order is downloaded bytes, total bytes, status; the status travels as msg.obj and
        // the handler does not read it.
        int[] bytesAndStatus = getBytesAndStatus(downloadId);
        downLoadHandler.sendMessage(downLoadHandler.obtainMessage(HANDLE_DOWNLOAD,
                bytesAndStatus[0],
                bytesAndStatus[1],
                bytesAndStatus[2]));
    }

    private int[] getBytesAndStatus(long downloadId) {
        // These defaults survive when there is no matching row or the query throws, and the
        // handler filters them out.
        int[] bytesAndStatus = new int[]{-1, -1, 0};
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
                // Closed in finally so the cursor is released even when a column lookup throws.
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

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Teardown releases the receiver, the observer and then the executor, so no callback runs
        // against a destroyed service.
        unregisterBroadcast();
        unregisterContentObserver();
        close();
    }

    @Override
    public boolean onUnbind(Intent intent) {
        // Only the listener is dropped; the download keeps running, and completion still triggers
        // installation.
        onProgressListener = null;
        return super.onUnbind(intent);
    }

}
