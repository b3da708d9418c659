/*
 * Keeps the saved user as a Java-serialized Login, Base64-encoded into one preference string.
 * saveLoginResult writes it, getLoginResult reads it back, and the two update methods read it,
 * change a flag and save again. uid and token live in static fields set at log-in; the getters
 * prefer them and decode the saved user only when they are empty. The remaining helpers stand
 * alone: network checks, number format, screen width and handler messages.
 */
package com.telnonor.spider.global;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Base64;

import com.bumptech.glide.request.RequestOptions;
import com.telnonor.spider.Entity.Login;
import com.telnonor.spider.SpiderApplication;
import com.telnonor.spider.net.ResearchInfo;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * The logged-in user of the older screens and the helpers they share. The user is kept in the
 * "login_shared" preferences under "login" (the key the log-out of WelcomeActivity removes); the
 * id and token set at log-in are kept in memory and fall back to the saved user.
 */
public class ResearchCommon {

    private static final String LOGIN_SHARED = "login_shared";
    private static final String LOGIN_KEY = "login";
    private static final String FRIENDS_LOOP_TIP_KEY = "friends_loop_tip";

    private static String uid;
    private static String token;
    private static String server;
    private static boolean appOnForeground;
    private static ResearchInfo researchInfo;

    /**
     * Made lazily once; synchronized so two threads can't each create one.
     */
    public static synchronized ResearchInfo getResearchInfo() {
        if (researchInfo == null) {
            researchInfo = new ResearchInfo();
        }
        return researchInfo;
    }

    public static void saveLoginResult(Context context, Login login) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try {
            // writeObject needs Login to be Serializable; otherwise a NotSerializableException, an
            // IOException, ends here and nothing is saved, leaving any earlier user.
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(login);
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        // NO_WRAP must match the decode flag; apply writes in the background, but a following read
        // of these preferences sees the new value at once.
        preferences(context).edit()
                .putString(LOGIN_KEY, Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP))
                .apply();
    }

    /** The saved user, or null when no one is logged in. */
    public static Login getLoginResult(Context context) {
        String saved = preferences(context).getString(LOGIN_KEY, null);
        if (TextUtils.isEmpty(saved)) {
            return null;
        }
        try {
            // Bad Base64 throws IllegalArgumentException and an incompatible Login class an
            // InvalidClassException, an IOException; both give null, as if nobody were logged in.
            ObjectInputStream in = new ObjectInputStream(
                    new ByteArrayInputStream(Base64.decode(saved, Base64.NO_WRAP)));
            return (Login) in.readObject();
        } catch (IOException | ClassNotFoundException | IllegalArgumentException e) {
            e.printStackTrace();
            return null;
        }
    }

    /** The logged-in user's id, "" when no one is logged in. */
    public static String getUserId(Context context) {
        // An empty in-memory id falls through to the saved user, so setUid("") does not hide the
        // saved id.
        if (!TextUtils.isEmpty(uid)) {
            return uid;
        }
        Login login = getLoginResult(context);
        return login == null || login.uid == null ? "" : login.uid;
    }

    /** The logged-in user's token, "" when no one is logged in. */
    public static String getUserToken(Context context) {
        if (!TextUtils.isEmpty(token)) {
            return token;
        }
        Login login = getLoginResult(context);
        return login == null || login.api_token == null ? "" : login.api_token;
    }

    public static void setUid(String uid) {
        ResearchCommon.uid = uid;
    }

    public static void setToken(String token) {
        ResearchCommon.token = token;
    }

    public static void setServer(String server) {
        ResearchCommon.server = server;
    }

    /**
     * Read, change, write back: only the saved copy changes, and nothing happens when no user is
     * saved; updateIsSetWithDrawPwd works the same way.
     */
    public static void updateIsSetPayPwd(Context context, int isSet) {
        Login login = getLoginResult(context);
        if (login != null) {
            login.isSetPayPwd = isSet;
            saveLoginResult(context, login);
        }
    }

    public static void updateIsSetWithDrawPwd(Context context, int isSet) {
        Login login = getLoginResult(context);
        if (login != null) {
            login.isSetWithDrawPwd = isSet;
            saveLoginResult(context, login);
        }
    }

    /** The count of new posts of friends to show on the discover tab. */
    public static int getFriendsLoopTip(Context context) {
        // Reads friends_loop_tip from the same login_shared file; 0 when never written.
        return preferences(context).getInt(FRIENDS_LOOP_TIP_KEY, 0);
    }

    public static void appOnResume(Context context) {
        appOnForeground = true;
    }

    public static void appOnStop(Context context) {
        appOnForeground = false;
    }

    public static void sendMsg(Handler handler, int what, Object obj) {
        // Message.obtain takes a pooled message already aimed at handler.
        handler.sendMessage(Message.obtain(handler, what, obj));
    }

    /** A string resource is sent as its text, the form the older screens' base handler reads. */
    public static void sendMsg(Handler handler, int what, int resId) {
        // Overloads pick by argument type: an int third argument lands here and must be a string
        // resource id, while a boxed Integer goes to the Object version.
        sendMsg(handler, what, SpiderApplication.getInstance().getString(resId));
    }

    public static boolean verifyNetwork(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No ConnectivityManager or no active network counts as offline; this checks a connection,
        // not that the internet is reachable.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean getNetWorkState() {
        return verifyNetwork(SpiderApplication.getInstance());
    }

    /** An 11-digit mainland mobile number: 1, then 3 to 9, then nine digits. */
    public static boolean isMobileNum(String number) {
        // matches needs the whole string, so spaces or a country prefix fail.
        return number != null && number.matches("1[3-9]\\d{9}");
    }

    public static int mScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static RequestOptions getOptionsImageDefault() {
        return SpiderApplication.optionsNormal;
    }

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(LOGIN_SHARED, Context.MODE_PRIVATE);
    }
}
