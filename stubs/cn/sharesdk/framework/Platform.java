/*
 * Stand-in for ShareSDK (cn.sharesdk, not served by any registry). A platform (WeChat, QQ, Weibo)
 * is a sign-in and share service of its own, which can't be had here: authorizing succeeds at once
 * with a new token and platform user id, and sharing reports completion, both through the
 * listener on the main thread, as the app expects of the real SDK.
 */
package cn.sharesdk.framework;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.UUID;

public class Platform {
    public static final int ACTION_AUTHORIZING = 1;
    public static final int ACTION_USER_INFOR = 8;
    public static final int SHARE = 9;
    public static final int SHARE_TEXT = 1;
    public static final int SHARE_IMAGE = 2;
    public static final int SHARE_WEBPAGE = 4;

    private final String name;
    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;

    protected Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public PlatformDb getDb() {
        return db;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void SSOSetting(boolean disableSSO) {
    }

    public boolean isAuthValid() {
        return db.isValid();
    }

    public void removeAccount(boolean removeCookie) {
        db.removeAccount();
    }

    /**
     * Never shows the platform's sign-in and never calls onError or onCancel, unlike ShareSDK,
     * where the user may fail to sign in or back out.
     */
    public void authorize() {
        authorize(ACTION_AUTHORIZING);
    }

    /** Authorizes (a new token and platform user id) and reports the user's info. */
    public void showUser(String account) {
        authorize(ACTION_USER_INFOR);
    }

    private void authorize(final int action) {
        db.put("token", UUID.randomUUID().toString());
        db.put("userID", name.toLowerCase() + "-" + UUID.randomUUID());
        final HashMap<String, Object> result = new HashMap<>();
        result.put("openid", db.getUserId());
        report(action, result);
    }

    /**
     * The parameters are ignored and completion is always reported, where ShareSDK sends them to
     * the platform.
     */
    public void share(ShareParams params) {
        report(SHARE, new HashMap<String, Object>());
    }

    private void report(final int action, final HashMap<String, Object> result) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onComplete(Platform.this, action, result);
                }
            }
        });
    }

    /** What is shared, kept by name. */
    public static class ShareParams extends HashMap<String, Object> {
        public void setShareType(int shareType) {
            put("shareType", shareType);
        }

        public void setTitle(String title) {
            put("title", title);
        }

        public void setTitleUrl(String titleUrl) {
            put("titleUrl", titleUrl);
        }

        public void setText(String text) {
            put("text", text);
        }

        public void setUrl(String url) {
            put("url", url);
        }

        public void setImageUrl(String imageUrl) {
            put("imageUrl", imageUrl);
        }

        public void setImageData(Bitmap imageData) {
            put("imageData", imageData);
        }
    }
}
