/*
 * Static helpers that treat null as empty, and that mask numbers for display by keeping only a few
 * characters.
 */
package com.frame.util;

/**
 * String checks and masks used across the app.
 */
public class StringUtils {

    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence s) {
        return !isEmpty(s);
    }

    /** True for null, empty or whitespace only. */
    public static boolean isBlank(CharSequence s) {
        return s == null || s.toString().trim().isEmpty();
    }

    public static boolean isNotBlank(CharSequence s) {
        return !isBlank(s);
    }

    /** Null-safe equality: two nulls are equal. */
    public static boolean equal(CharSequence a, CharSequence b) {
        if (a == b) {
            return true;
        }
        // Compares by content through toString, so a String and a StringBuilder holding the same
        // characters are equal.
        return a != null && b != null && a.toString().equals(b.toString());
    }

    /** 13812345678 -> 138****5678; shorter values are returned as they are. */
    public static String hidePhone(String phone) {
        if (phone == null || phone.length() < 11) {
            return phone;
        }
        // Longer values keep their first three and last four characters: +8613812345678 becomes
        // +86****5678.
        return phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
    }

    /** Keeps only the last four digits of a card number: **** **** **** 1234. */
    public static String hideBankCard(String cardNo) {
        if (cardNo == null || cardNo.length() <= 4) {
            return cardNo;
        }
        // The prefix is fixed, so any length above four gives the same shape: 12345 becomes ****
        // **** **** 2345.
        return "**** **** **** " + cardNo.substring(cardNo.length() - 4);
    }

    /** Removes spaces, tabs and line breaks. */
    public static String replaceBlank(String s) {
        // Null comes back as "", not null.
        return s == null ? "" : s.replaceAll("\\s*|\t|\r|\n", "");
    }
}
