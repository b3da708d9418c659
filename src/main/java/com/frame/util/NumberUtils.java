/*
 * Converts between strings and numbers for display, by trimming or rounding decimals and by
 * parsing with fallbacks, and masks phone numbers and emails. Each parseX(String, default) returns
 * the default for blank or unparsable input, and its one-argument overload passes zero or false.
 * doubleTrans(String) builds on parseDouble. The formatting methods turn empty input into "0"
 * first, and the masking methods return an empty string for input of seven characters or fewer.
 */
package com.frame.util;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;

/**
 * 数字转换工具类
 */

public class NumberUtils {

    /**去掉多余的0*/
    public static String subZeroAndDot(String s){
        // Empty input becomes "0", but any other non-numeric text makes the BigDecimal constructor
        // throw NumberFormatException. For example, "12.500" strips to "12.5", and toPlainString
        // keeps "100" from printing as "1E+2".
        if (TextUtils.isEmpty(s))s = "0";
        BigDecimal bigDecimal = new BigDecimal(s);
        return bigDecimal.stripTrailingZeros().toPlainString();
    }

    /**
     * 保留两位小数
     */
    public static String formatDoubleStr(String doubleStr){
        if (TextUtils.isEmpty(doubleStr)){
            doubleStr="0";
        }
        try {
            double v = Double.parseDouble(doubleStr);
            // Always two decimals with at least one integer digit: "3.14159" gives "3.14" and
            // "0.5" gives "0.50". If parsing fails, the input text is returned unchanged.
            DecimalFormat   decimalFormat = new DecimalFormat("#0.00");
            String   s   = decimalFormat.format(v);
            return s;
        }catch (Exception e){
            e.printStackTrace();
        }
        return doubleStr;
    }

    /**
     * 保留小数点后一位
     */
    public static String formatDoubleStrOne(String doubleStr){
        if (TextUtils.isEmpty(doubleStr)){
            doubleStr="0";
        }
        try {
            double v = Double.parseDouble(doubleStr);
            // Same flow as formatDoubleStr but with one decimal, so "2.46" gives "2.5".
            DecimalFormat   decimalFormat = new DecimalFormat("#0.0");
            String   s   = decimalFormat.format(v);
            return s;
        }catch (Exception e){
            e.printStackTrace();
        }
        return doubleStr;
    }

    public static int parseInt(String string, int defaultValue) {
        if (StringUtils.isBlank(string)) {
            return defaultValue;
        }

        try {
            // A decimal such as "12.5", or a value outside int range, throws here, so the default
            // is returned.
            return Integer.parseInt(string);
        } catch (Exception e) {
        }
        return defaultValue;
    }

    public static int parseInt(String string) {
        return parseInt(string,0);
    }

    public static long parseLong(String string, long defaultValue) {
        if (StringUtils.isBlank(string)) {
            return defaultValue;
        }

        try {
            return Long.parseLong(string);
        } catch (Exception e) {
        }
        return defaultValue;
    }

    public static long parseLong(String string) {
        return parseLong(string,0);
    }

    public static float parseFloat(String string, float defaultValue) {
        if (StringUtils.isBlank(string)) {
            return defaultValue;
        }

        try {
            return Float.parseFloat(string);
        } catch (Exception e) {
        }
        return defaultValue;
    }

    public static float parseFloat(String string) {
        return parseFloat(string,0f);
    }

    public static double parseDouble(String string, double defaultValue) {
        if (StringUtils.isBlank(string)) {
            return defaultValue;
        }

        try {
            return Double.parseDouble(string);
        } catch (Exception e) {
        }
        return defaultValue;
    }

    public static double parseDouble(String string) {
        return parseDouble(string,0);
    }

    public static boolean parseBoolean(String string, boolean defaultValue) {
        if (StringUtils.isBlank(string)) {
            return defaultValue;
        }

        try {
            // Boolean.parseBoolean does not throw, so any non-blank text other than "true" in any
            // case yields false rather than the default.
            return Boolean.parseBoolean(string);
        } catch (Exception e) {
        }
        return defaultValue;
    }
    public static boolean parseBoolean(String string) {
        return parseBoolean(string,false);
    }


    public static String doubleTrans(double num) {
        // A whole number prints without a fraction, so 3.0 gives "3", while 2.5 fails the check
        // and gives "2.5".
        if (Math.round(num) - num == 0) {
            return String.valueOf((long) num);
        }
        return String.valueOf(num);
    }

    public static String doubleTrans(float num) {
        if (Math.round(num) - num == 0) {
            return String.valueOf((long) num);
        }
        return String.valueOf(num);
    }

    public static String doubleTrans(String numStr) {
        if (StringUtils.isNotBlank(numStr)) {
            // Non-blank text that cannot be parsed becomes 0 and returns "0", while blank text
            // returns an empty string.
            return doubleTrans(parseDouble(numStr));
        }
        return "";
    }

    /**隐藏手机中间4位*/
    public static String encodePhone(String phone){
        String result="";
        if (StringUtils.isNotEmpty(phone)&&(phone.length()>7)) {
            // Matches three digits, four hidden digits and four more, so "13812345678" becomes
            // "138*****5678". Text with no such run of digits comes back unchanged.
            String pattern = "(\\d{3})\\d{4}(\\d{4})";
                result = phone.replaceAll(pattern,"$1*****$2");
        }
        return result;
    }

    /**
     * 邮箱隐私化
     *
     * @param email 原始邮箱
     * @return 隐私化邮箱
     */
    public static String encodeEmail(String email) {
        String result="";
        if (StringUtils.isNotEmpty(email)&&(email.length()>7)) {
            String pattern = "(\\w?)(\\w+)(\\w)(@\\w+\\.[a-z]+(\\.[a-z]+)?)";
            result = email.replaceAll(pattern,"$1****$3$4");
        }
        return result;
    }
}
