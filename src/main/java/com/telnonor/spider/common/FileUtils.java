/*
 * Static helpers for the app's cache storage. getVideoCacheDir builds a video folder under the
 * external cache, or the internal cache when there is none, and newFolder creates it. deleteDir
 * and getFileOrFilesSize each walk a tree recursively through a private helper.
 */
package com.telnonor.spider.common;

import android.content.Context;

import java.io.File;

/**
 * Folders and files of the app: the cache folders, sizes, making and deleting.
 */
public class FileUtils {
    /** Units of getFileOrFilesSize. */
    public static final int SIZETYPE_B = 1;
    public static final int SIZETYPE_KB = 2;
    public static final int SIZETYPE_MB = 3;

    /** The app's cache folder on external storage, or the internal one when there is none. */
    public static File getExternalCacheDir(Context context) {
        File dir = context.getExternalCacheDir();
        return dir != null ? dir : context.getCacheDir();
    }

    /** The folder where recorded videos and their frames are kept. */
    public static String getVideoCacheDir() {
        // Uses the frame's application instance as the context, so callers need not pass one.
        return new File(getExternalCacheDir(com.frame.app.AppStart.getInstance()), "video").getAbsolutePath();
    }

    /** Makes the folder if it isn't there; false when it can't be made. */
    public static boolean newFolder(String path) {
        File dir = new File(path);
        // Also true when the folder already exists; false when the path is a plain file.
        return dir.isDirectory() || dir.mkdirs();
    }

    /** Deletes the folder with all it holds. */
    public static void deleteDir(String path) {
        deleteFile(new File(path));
    }

    private static void deleteFile(File file) {
        // listFiles gives null for a plain file, so the file is deleted directly. Children go
        // first because a folder can only be deleted once it is empty.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
        file.delete();
    }

    /** The size of a file or of a folder's files, in bytes, KB or MB (SIZETYPE_*). */
    public static double getFileOrFilesSize(String path, int sizeType) {
        long bytes = sizeOf(new File(path));
        switch (sizeType) {
            case SIZETYPE_KB:
                // For example, 1536 bytes gives 1.5 KB; any other sizeType, SIZETYPE_B included,
                // returns bytes.
                return bytes / 1024d;
            case SIZETYPE_MB:
                return bytes / 1048576d;
            default:
                return bytes;
        }
    }

    private static long sizeOf(File file) {
        File[] children = file.listFiles();
        // A path that doesn't exist also ends here, with a length of 0.
        if (children == null) {
            return file.length();
        }
        long size = 0;
        for (File child : children) {
            size += sizeOf(child);
        }
        return size;
    }
}
