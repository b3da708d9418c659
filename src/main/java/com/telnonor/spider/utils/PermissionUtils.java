/*
 * Wraps one frame PermissionUtils request: permission builds it, callback attaches a listener,
 * request fires it, and the chained calls return the same wrapper. The SimpleCallback form adapts
 * the frame's list-bearing FullCallback down to bare granted and denied calls, dropping which
 * permissions were granted, denied or denied forever.
 */
package com.telnonor.spider.utils;

import java.util.List;

/**
 * Asks for runtime permissions as {@link com.frame.util.PermissionUtils} does, telling either just
 * granted or denied ({@link SimpleCallback}) or which ones ({@link FullCallback}).
 */
public class PermissionUtils {

    public interface SimpleCallback {
        void onGranted();

        void onDenied();
    }

    public interface FullCallback extends com.frame.util.PermissionUtils.FullCallback {
    }

    private final com.frame.util.PermissionUtils request;

    /**
     * Private so instances come only from permission.
     */
    private PermissionUtils(com.frame.util.PermissionUtils request) {
        this.request = request;
    }

    public static PermissionUtils permission(String... permissions) {
        return new PermissionUtils(com.frame.util.PermissionUtils.permission(permissions));
    }

    public PermissionUtils callback(final SimpleCallback callback) {
        request.callback(new com.frame.util.PermissionUtils.FullCallback() {
            @Override
            public void onGranted(List<String> permissionsGranted) {
                callback.onGranted();
            }

            @Override
            public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                // Reached for denials of either kind, the permanent ones included.
                callback.onDenied();
            }
        });
        return this;
    }

    public PermissionUtils callback(FullCallback callback) {
        request.callback(callback);
        return this;
    }

    public void request() {
        request.request();
    }
}
