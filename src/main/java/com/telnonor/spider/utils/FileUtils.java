/*
 * Adds small file and picture helpers to the common FileUtils: deleting a plain file, encoding a
 * picture as JPEG in Base64, decoding an image file, and an app-installed check passed through to
 * the map NavigationUtil. Each method stands alone and none keeps state.
 */
package com.telnonor.spider.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import com.telnonor.spider.common.map.NavigationUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;

/**
 * {@link com.telnonor.spider.common.FileUtils} with the single files, pictures as Base64 and the
 * installed-app check of the older screens.
 */
public class FileUtils extends com.telnonor.spider.common.FileUtils {

    public static boolean deleteFile(File file) {
        // False for a directory or a missing path, without trying to delete; otherwise the result
        // of delete.
        return file.isFile() && file.delete();
    }

    /** The picture as JPEG in Base64, "" when there is none. */
    public static String bitmapToBase64(Bitmap bitmap) {
        if (bitmap == null) {
            return "";
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Quality 100 keeps the most detail; NO_WRAP gives a single line with no newlines in it.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    /** The picture of the file, or null when it can't be read. */
    public static Bitmap getSDCardImg(String path) {
        return BitmapFactory.decodeFile(path);
    }

    public static boolean isInstallByread(Context context, String packageName) {
        return NavigationUtil.isInstallByread(context, packageName);
    }
}
