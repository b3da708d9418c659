/*
 * init builds the pages once and getEmoticonsList serves the same static list afterwards; that
 * list is empty until init has run.
 */
package com.galvalia.chat.emoji;

import java.util.ArrayList;

/**
 * The emoticons of the chat keyboard's face panel: the Unicode face emoji (U+1F600 to U+1F64F),
 * in pages of PAGE_SIZE, made once when the app starts.
 */
public class EmoticonsManager {
    public static final int PAGE_SIZE = 20;
    private static final int FIRST = 0x1F600;
    private static final int LAST = 0x1F64F;

    private static final ArrayList<ArrayList<String>> emoticonsList = new ArrayList<>();

    public static synchronized void init() {
        // Clearing first lets init run again without doubling the pages.
        emoticonsList.clear();
        ArrayList<String> page = null;
        // 0x1F600 to 0x1F64F is 80 code points, which makes four full pages of 20.
        for (int codePoint = FIRST; codePoint <= LAST; codePoint++) {
            if (page == null || page.size() == PAGE_SIZE) {
                page = new ArrayList<>();
                emoticonsList.add(page);
            }
            // toChars gives a surrogate pair, so each string has length 2.
            page.add(new String(Character.toChars(codePoint)));
        }
    }

    public static ArrayList<ArrayList<String>> getEmoticonsList() {
        return emoticonsList;
    }
}
