/*
 * Number-to-string helpers for display, plus a login check. Both formatting methods turn an empty
 * input into "0" before parsing.
 */
package com.telnonor.spider.channel_l_sbd.utils;

import android.content.Context;
import android.text.TextUtils;

import com.telnonor.spider.Entity.Login;
import com.telnonor.spider.global.ResearchCommon;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class NumberUtils {

    /**
     * 为空按0处理，舍弃小数点后面无用的0
     */
    public static String subZeroAndDot(String value) {
        if (TextUtils.isEmpty(value)) {
            value = "0";
        }
        // Non-numeric text throws NumberFormatException here, since this method catches nothing.
        BigDecimal bigDecimal = new BigDecimal(value);
        // toPlainString avoids exponent form: "12.50" becomes "12.5", "3.00" becomes "3", and
        // "100" stays "100" rather than "1E+2".
        return bigDecimal.stripTrailingZeros().toPlainString();
    }

    /**
     * 未登录或未绑定手机号时返回true
     */
    public static boolean isBindPhone(Context context) {
        Login loginBean = ResearchCommon.getLoginResult(context);
        // Returns true when there is no login, or when the login's phone is null or empty.
        return loginBean == null ? true : TextUtils.isEmpty(loginBean.phone);
    }

    /**
     * 按"#.00"格式化为两位小数，解析失败时原样返回
     */
    public static String formatDoubleStr(String value) {
        if (TextUtils.isEmpty(value)) {
            value = "0";
        }
        try {
            double aDouble = Double.parseDouble(value);
            // "#.00" keeps exactly two decimals and no leading zero: 3.456 gives "3.46", 0.5 gives
            // ".50", and an empty input ("0") gives ".00".
            DecimalFormat df = new DecimalFormat("#.00");
            return df.format(aDouble);
        } catch (Exception e) {
            e.printStackTrace();
            // On a parse failure the stack trace is printed and the input string is returned
            // unchanged.
            return value;
        }
    }

}
