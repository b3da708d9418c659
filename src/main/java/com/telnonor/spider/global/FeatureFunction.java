/*
 * Stateless static helpers; each works alone from its arguments or the application context.
 * Several turn failure into a neutral value such as "", null, false or 0 instead of throwing.
 */
package com.telnonor.spider.global;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.Toast;

import com.telnonor.spider.SpiderApplication;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Small helpers the older screens share: files, sizes, times and the app's version.
 */
public class FeatureFunction {

    /** True for a picture's file name, extension or type: jpg, jpeg, png, gif, bmp or webp. */
    public static boolean isPic(String name) {
        // The whole name must end in an extension: "a.PNG" is true after lowercasing, "a.png.txt"
        // false; (?s) lets line breaks match.
        return name != null && name.toLowerCase(Locale.ROOT).matches("(?s).*(jpg|jpeg|png|gif|bmp|webp)");
    }

    /** Makes the folder when it isn't there; true when it is there afterwards. */
    public static boolean newFolder(String path) {
        File folder = new File(path);
        // isDirectory comes first because mkdirs returns false when nothing new was made; a plain
        // file at the path gives false.
        return folder.isDirectory() || folder.mkdirs();
    }

    public static int dip2px(Context context, float dp) {
        // Adding 0.5 before the cast rounds to nearest: 10 dp at density 2.75 is 27.5, plus 0.5
        // gives 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int sp2px(Context context, float sp) {
        return (int) (sp * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    /** Opens WeChat, or says that it isn't installed. */
    public static void startWechatAPP(Context context) {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.setComponent(new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI"));
        // Needed when context is not an Activity, which can't otherwise start one.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            Toast.makeText(context, "未安装微信", Toast.LENGTH_SHORT).show();
            return;
        }
        context.startActivity(intent);
    }

    public static String getAppVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** A time in seconds since 1970, as text, in the given pattern; "" when it isn't a number. */
    public static String formartTime(String seconds, String pattern) {
        try {
            // Seconds become milliseconds for Date, and the default time zone decides the text:
            // "60" with "mm:ss" gives "01:00" in a whole-hour zone. Null or non-numeric input ends
            // in the catch.
            return new SimpleDateFormat(pattern, Locale.getDefault())
                    .format(new Date(Long.parseLong(seconds.trim()) * 1000));
        } catch (NumberFormatException | NullPointerException e) {
            return "";
        }
    }

    public static File getExternalCacheDir(Context context) {
        File dir = context.getExternalCacheDir();
        // The external cache is null when shared storage is unavailable.
        return dir != null ? dir : context.getCacheDir();
    }

    /** The file path behind a content URI of the media store, or the URI's own path. */
    public static String getFilePathByContentResolver(Context context, Uri uri) {
        if (!"content".equals(uri.getScheme())) {
            return uri.getPath();
        }
        Cursor cursor = context.getContentResolver().query(uri,
                new String[]{MediaStore.MediaColumns.DATA}, null, null, null);
        if (cursor == null) {
            return null;
        }
        try {
            // No row gives null; the cursor is closed on every path.
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            cursor.close();
        }
    }

    /** A new photo's file name from the time now, with the number when it isn't 0. */
    public static String getPhotoFileName(int number) {
        String time = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ROOT).format(new Date());
        // number 2 gives "IMG_" + time + "_2.jpg"; two calls in one second with the same number
        // give the same name.
        return "IMG_" + time + (number == 0 ? "" : "_" + number) + ".jpg";
    }

    /** The id of the app's drawable of that name, 0 when there is none. */
    public static int getSourceIdByName(String name) {
        Context context = SpiderApplication.getInstance();
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }
}
