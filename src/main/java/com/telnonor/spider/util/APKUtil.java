package com.telnonor.spider.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * The downloaded installers of app updates: where they go, whether one is there, installing it.
 */
public class APKUtil {

    /** The public folder DownloadManager saves the installers in. */
    public static String getDownloadApkPath(Context context) {
        return Environment.DIRECTORY_DOWNLOADS;
    }

    /** The installer's file name for a version: the version and the last part of the address. */
    public static String getDownloadApkFileName(String versionName, String downloadUrl) {
        String name = downloadUrl.substring(downloadUrl.lastIndexOf('/') + 1);
        if (!name.endsWith(".apk")) {
            name = name + ".apk";
        }
        return versionName + "_" + name;
    }

    public static boolean isApkHasDownLoaded(Context context, String versionName, String downloadUrl) {
        return downloadedFile(getDownloadApkFileName(versionName, downloadUrl)).isFile();
    }

    private static File downloadedFile(String fileName) {
        return new File(Environment.getExternalStoragePublicDirectory(getDownloadApkPath(null)), fileName);
    }

    /**
     * Opens the installer on the downloaded file (the Uri DownloadManager gave, or else the file
     * of that name in the download folder, shared through the app's file provider from Android 7);
     * -1 when there is none or nothing can install it.
     */
    public static int installAPK(Uri apkUri, Context context, String fileName) {
        Uri uri = apkUri;
        if (uri == null) {
            File file = fileName == null ? null : downloadedFile(fileName);
            if (file == null || !file.isFile()) {
                return -1;
            }
            uri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                    ? FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file) : Uri.fromFile(file);
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            context.startActivity(intent);
            return 0;
        } catch (RuntimeException e) {
            return -1;
        }
    }
}
