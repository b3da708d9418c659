/*
 * Answers user, network and image questions from LoginManager and the platform, with no state of
 * its own beyond the compiled pattern; the user id is read from the logged-in user on each call.
 */
package com.telnonor.spider.logininfo;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.bumptech.glide.request.RequestOptions;
import com.frame.user.LoginManager;
import com.telnonor.spider.R;

import java.util.regex.Pattern;

/**
 * What the screens ask about the logged-in user, the network and the default image.
 */
public class ResearchCommon {
    /**
     * Compiled once and reused; ^ and $ add nothing under matches(), which already needs the whole
     * string.
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    /** The logged-in user's id, "" when nobody is logged in. */
    public static String getUserId(Context context) {
        // isLogin is checked first so getLoginUser is only asked while someone is logged in.
        return LoginManager.isLogin() ? LoginManager.getLoginUser().getUserId() : "";
    }

    /** The token of the logged-in user: the WeChat login keeps none, so it is "". */
    public static String getUserToken(Context context) {
        return "";
    }

    public static boolean verifyNetwork(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** A mainland mobile number: 11 digits starting with 13 to 19. */
    public static boolean isMobileNum(String number) {
        return number != null && MOBILE.matcher(number).matches();
    }

    /** Glide's options for pictures that may be missing: the default image shows meanwhile. */
    public static RequestOptions getOptionsImageDefault() {
        // A new options object on each call, with the same image as the placeholder while loading
        // and after a failed load.
        return new RequestOptions().placeholder(R.mipmap.voucher_default_image).error(R.mipmap.voucher_default_image);
    }
}
