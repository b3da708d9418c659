/*
 * Holds one version entry and can keep the game app's entry as JSON in preferences.
 * saveGameAppInfo writes it with Gson under GAME_APP_INFO, and getGameAppInfo reads the same key
 * and turns the JSON back into an AppBean.
 */
package com.telnonor.spider.common.update;

import android.content.Context;

import com.frame.util.SPUtils;
import com.google.gson.Gson;

/**
 * A version entry of the server: type 1 is this app's update, type 2 the game app; with the
 * version name, the download address and whether the update must be taken (isMandatory 1).
 */
public class AppBean {
    private static final String GAME_APP_INFO = "GAME_APP_INFO";

    private int type;
    private String vname;
    private String updateUrl;
    private int isMandatory;

    public int getType() {
        return type;
    }

    public String getVname() {
        return vname;
    }

    public String getUpdateUrl() {
        return updateUrl;
    }

    public int getIsMandatory() {
        return isMandatory;
    }

    /** Keeps the game app's entry for the game tab's download. */
    public static void saveGameAppInfo(Context context, AppBean appBean) {
        SPUtils.putString(context, GAME_APP_INFO, new Gson().toJson(appBean));
    }

    /** The kept game app entry, or null. */
    public static AppBean getGameAppInfo(Context context) {
        String json = SPUtils.getString(context, GAME_APP_INFO);
        // Gson maps the JSON fields type, vname, updateUrl and isMandatory back by name, so
        // renaming a field loses what was saved before.
        return json.isEmpty() ? null : new Gson().fromJson(json, AppBean.class);
    }
}
