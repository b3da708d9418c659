/*
 * Extends the frame string helpers with one more method that puts plain text on the clipboard.
 */
package com.telnonor.spider.channel_l_sbd.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/**
 * {@link com.frame.util.StringUtils} with the copy to the clipboard of the shop screens.
 */
public class StringUtils extends com.frame.util.StringUtils {

    public static void copy(Context context, String label, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Replaces whatever the primary clip held; the label only describes the clip, and the text
        // is what gets pasted.
        clipboard.setPrimaryClip(ClipData.newPlainText(label, text));
    }
}
