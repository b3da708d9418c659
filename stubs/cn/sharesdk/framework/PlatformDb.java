/*
 * Stand-in for ShareSDK (cn.sharesdk, not served by any registry): the stored authorization of a
 * platform (token, the platform's user id, name, icon, gender), kept as key/value pairs.
 */
package cn.sharesdk.framework;

import java.util.HashMap;

public class PlatformDb {
    /**
     * Kept in memory only and lost with the process, unlike ShareSDK, which stores the
     * authorization on the device.
     */
    private final HashMap<String, String> values = new HashMap<>();

    public void put(String key, String value) {
        values.put(key, value);
    }

    public String get(String key) {
        return values.get(key);
    }

    public void removeAccount() {
        values.clear();
    }

    public String getToken() {
        return get("token");
    }

    public String getUserId() {
        return get("userID");
    }

    public String getUserName() {
        return get("nickname");
    }

    public String getUserIcon() {
        return get("icon");
    }

    public String getUserGender() {
        return get("gender");
    }

    public boolean isValid() {
        return getToken() != null;
    }
}
