/*
 * Lets a screen's bindService reach a real service under Robolectric. It builds the service
 * through onCreate only and registers the binder from onBind with the shadow application for an
 * intent naming the class, so it must run before the screen binds.
 */
package com.telnonor.spider.testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Robolectric hands a bound connection no service of its own: this makes the service and hands
 * its binder to the screens that bind it, as Android would.
 */
public class BoundService {

    public static <S extends Service> S serve(Class<S> type) {
        Application app = RuntimeEnvironment.getApplication();
        S service = Robolectric.buildService(type).create().get();
        Intent intent = new Intent(app, type);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, new ComponentName(app, type), service.onBind(intent));
        return service;
    }
}
