/*
 * Stand-in for ShareSDK (cn.sharesdk, not served by any registry): the callback of a platform
 * action, as LoginActivity and the share code implement it.
 */
package cn.sharesdk.framework;

import java.util.HashMap;

public interface PlatformActionListener {
    void onComplete(Platform platform, int action, HashMap<String, Object> result);

    void onError(Platform platform, int action, Throwable throwable);

    void onCancel(Platform platform, int action);
}
