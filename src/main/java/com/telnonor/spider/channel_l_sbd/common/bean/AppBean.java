/*
 * Holds an app version entry from the older server. It can hand the game app's entry to the shared
 * update bean by rebuilding it as JSON under that bean's key names.
 */
package com.telnonor.spider.channel_l_sbd.common.bean;

import android.content.Context;

import com.google.gson.JsonObject;
import com.google.gson.Gson;

/**
 * A version entry of the older server: its type (2 the game app), version and download address.
 * The game app's entry is kept where the game tab reads it
 * ({@link com.telnonor.spider.common.update.AppBean}).
 */
public class AppBean {

    private int type;
    private String version;
    private String url;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Only type 2 counts; any other value, including an unset 0, returns false.
     */
    public boolean isGameApk() {
        return type == 2;
    }

    public static void saveGameAppInfo(Context context, AppBean app) {
        // The JSON detour renames fields: version goes out as vname and url as updateUrl, so those
        // keys must match what the other AppBean's Gson mapping reads. A null version or url
        // becomes JSON null and leaves that field null.
        JsonObject entry = new JsonObject();
        entry.addProperty("type", app.type);
        entry.addProperty("vname", app.version);
        entry.addProperty("updateUrl", app.url);
        com.telnonor.spider.common.update.AppBean.saveGameAppInfo(context,
                new Gson().fromJson(entry, com.telnonor.spider.common.update.AppBean.class));
    }
}
