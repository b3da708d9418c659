/*
 * Stand-in for ShareSDK (cn.sharesdk, not served by any registry): one platform object per name,
 * as the real SDK keeps them.
 */
package cn.sharesdk.framework;

import java.util.HashMap;

public class ShareSDK {
    private static final HashMap<String, Platform> platforms = new HashMap<>();

    public static synchronized Platform getPlatform(String name) {
        Platform platform = platforms.get(name);
        if (platform == null) {
            // Always a plain Platform, never a Wechat, QQ or SinaWeibo object, unlike ShareSDK.
            platform = new Platform(name) {
            };
            platforms.put(name, platform);
        }
        return platform;
    }
}
