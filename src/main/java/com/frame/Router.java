/*
 * Static calls over ARouter: init it once with the application, then build a Postcard for a path,
 * or open the path directly.
 */
package com.frame;

import android.app.Application;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Opens screens by their route path ("/group/Name") through ARouter.
 */
public class Router {

    public static void init(boolean debug, Application application) {
        // The debug switches are set before ARouter.init, so they are already in force while it
        // starts.
        if (debug) {
            ARouter.openLog();
            ARouter.openDebug();
        }
        ARouter.init(application);
    }

    public static Postcard build(String path) {
        return ARouter.getInstance().build(path);
    }

    public static void open(String path) {
        build(path).navigation();
    }

    public static void destroy() {
        ARouter.getInstance().destroy();
    }
}
