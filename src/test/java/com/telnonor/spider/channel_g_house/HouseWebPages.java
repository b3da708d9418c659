/*
 * Reaches into the X5WebView under R.id.webview and takes the platform WebView it wraps, so
 * Robolectric's shadow can report the last loaded URL and the registered "android" interface. Both
 * public helpers go through system() to get there.
 */
package com.telnonor.spider.channel_g_house;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.telnonor.spider.R;
import com.telnonor.spider.utils.X5WebView;

import java.lang.reflect.Method;

/** The house pages' web view as a test sees it: the page it loaded, and its "android" bridge called as the page's script would. */
public final class HouseWebPages {
    private HouseWebPages() {
    }

    public static String lastLoadedUrl(Activity page) {
        return shadowOf(system(page)).getLastLoadedUrl();
    }

    public static void callBridge(Activity page, String name, Object... args) throws Exception {
        Object bridge = shadowOf(system(page)).getJavascriptInterface("android");
        // Matches on name and argument count only, and takes the first such public method.
        // Arguments are passed as given, so their runtime types must fit the parameters, or invoke
        // throws.
        for (Method method : bridge.getClass().getMethods()) {
            if (method.getName().equals(name) && method.getParameterCount() == args.length) {
                method.setAccessible(true);
                method.invoke(bridge, args);
                return;
            }
        }
        // Reached when no public method has this name and argument count.
        throw new NoSuchMethodException(name);
    }

    /**
     * The cast holds only while the X5 view is backed by a platform WebView. Any other view type
     * fails here with ClassCastException.
     */
    private static android.webkit.WebView system(Activity page) {
        X5WebView webView = page.findViewById(R.id.webview);
        return (android.webkit.WebView) webView.getView();
    }
}
