/*
 * Works out one writable base folder for the app and makes sub-folders of it on demand;
 * getRootDirectory decides where it is, and getFilePath and initDirectory create folders below it.
 */
package com.frame.util;

import android.os.Environment;

import com.frame.app.AppStart;

import java.io.File;

/**
 * The app's own folder for files it writes (recordings, downloads), under the app's external
 * files directory, or its internal one when no external storage is mounted.
 */
public class FileTools {

    public static boolean checkSDCard() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    public static File getRootDirectory() {
        // getExternalFilesDir can still return null while storage reads as mounted, so that null
        // also falls through to the internal files directory.
        File root = checkSDCard() ? AppStart.getInstance().getExternalFilesDir(null) : null;
        return root != null ? root : AppStart.getInstance().getFilesDir();
    }

    /** The path of a sub-folder of the app's folder, such as "/video"; the folder is made. */
    public static String getFilePath(String subPath) {
        File dir = new File(getRootDirectory(), subPath);
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    public static void initDirectory() {
        getRootDirectory().mkdirs();
    }
}
