/*
 * Drives the app by hand under Robolectric instead of checking anything. start() serves a data
 * folder through a BackendServer and points the app at it, registers the WebSocketService binder,
 * builds the first screen, then clicks the named views one by one, moving on to whatever screen
 * each click opens. launch() and follow() call each other, so a chain of screens that open on
 * their own is followed to its last one. The final activity, every request the server got and the
 * screenshot's path are printed to standard output.
 */
package com.telnonor.spider.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.frame.app.AppStart;
import com.galvalia.chat.service.WebSocketService;
import com.telnonor.spider.testing.BoundService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import backend.BackendServer;

/**
 * The start command (README): the application from the manifest, then the launcher activity or
 * the one that -Dstart.activity names (with -Dstart.extras=KEY=VALUE,...), against the backend
 * stand-in on the folder of -Dstart.data. Taps the views of -Dstart.click (id names, in order),
 * follows the screens that open, prints the activity it ends on and writes target/screen.png.
 * Not a test: surefire runs it only when named with -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // The default folder is relative to the working directory.
        File data = new File(System.getProperty("start.data", "src/test/resources/start-data"));
        // Try-with-resources closes the server once the clicks, printing and screenshot are done,
        // or on the first exception.
        try (BackendServer backend = new BackendServer(data)) {
            // Set before the first activity is built; by this point the runner has already created
            // the Application.
            System.setProperty(AppStart.BACKEND_PROPERTY, backend.url());
            Application app = RuntimeEnvironment.getApplication();
            // Done before the first screen is built, so a screen that binds WebSocketService while
            // starting gets this service's binder.
            BoundService.serve(WebSocketService.class);
            Activity activity = launch(app, firstIntent(app));
            // An unset property splits into one empty name, which the blank check skips. Names are
            // trimmed, so "-Dstart.click=btnA, btnB" clicks btnA, then btnB.
            for (String id : System.getProperty("start.click", "").split(",")) {
                if (id.trim().isEmpty()) {
                    continue;
                }
                // The view is looked up by resource name on the current screen only. A name that
                // is not an id in the app's package, or a view that is not on this screen, ends
                // the run with the exception below.
                View view = activity.findViewById(activity.getResources().getIdentifier(id.trim(), "id", app.getPackageName()));
                if (view == null) {
                    throw new IllegalArgumentException("no view " + id + " on " + activity.getClass().getName());
                }
                view.performClick();
                // The next name is looked up on the screen this click led to, if it led anywhere.
                activity = follow(app, activity);
            }
            System.out.println("Ended on: " + activity.getClass().getName());
            for (BackendServer.Request request : backend.requests()) {
                System.out.println("Backend got: " + request);
            }
            screenshot(activity, new File("target/screen.png"));
        } finally {
            // Cleared even when the run fails, so later tests in the same JVM don't get the closed
            // server's address.
            System.clearProperty(AppStart.BACKEND_PROPERTY);
        }
    }

    /**
     * Builds the intent for the first screen: either the class named by start.activity, or the
     * activity the manifest marks as launcher for this package.
     */
    private static Intent firstIntent(Application app) {
        String name = System.getProperty("start.activity", "");
        Intent intent;
        if (!name.isEmpty()) {
            // The name must be the activity's full class name, because launch() loads it with
            // Class.forName.
            intent = new Intent().setComponent(new ComponentName(app, name));
        } else {
            intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
            ResolveInfo launcher = app.getPackageManager().resolveActivity(intent, 0);
            if (launcher == null) {
                throw new IllegalStateException("the manifest declares no launcher activity: name one with -Dstart.activity");
            }
            intent.setComponent(new ComponentName(app, launcher.activityInfo.name));
        }
        // Each entry splits at its first '=', so "a=b=c" puts extra a with value "b=c". Entries
        // with no '=' or with an empty key (eq is 0) are skipped, and every value is put as a
        // String.
        for (String extra : System.getProperty("start.extras", "").split(",")) {
            int eq = extra.indexOf('=');
            if (eq > 0) {
                intent.putExtra(extra.substring(0, eq).trim(), extra.substring(eq + 1).trim());
            }
        }
        return intent;
    }

    @SuppressWarnings("unchecked")
    private static Activity launch(Application app, Intent intent) throws Exception {
        // Throws ClassNotFoundException when the component names a class that is not on the test
        // class path.
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // setup() takes the activity through create, start, resume and visible before follow()
        // runs the looper.
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        return follow(app, activity);
    }

    /** Runs the looper a few seconds and starts each activity that was asked for, as Android would. */
    private static Activity follow(Application app, Activity current) throws Exception {
        // Always runs all 20 rounds, even when nothing starts, so each follow() moves the main
        // looper's clock 20 seconds on. A screen launched from here runs its own follow() first,
        // and the screen that run ends on becomes current.
        for (int round = 0; round < 20; round++) {
            runLooper(Duration.ofSeconds(1));
            // Starts requested through the current activity are taken first, then those made
            // through the application context.
            Intent next = shadowOf(current).getNextStartedActivity();
            if (next == null) {
                next = shadowOf(app).getNextStartedActivity();
            }
            if (next == null) {
                continue;
            }
            // Intents that have no component, or that no activity in the manifest resolves, are
            // printed and dropped.
            if (next.getComponent() == null || app.getPackageManager().resolveActivity(next, 0) == null) {
                System.out.println("Not an activity of the app: " + next);
                continue;
            }
            // The previous activity is not finished here; it only stops being the one followed and
            // clicked.
            current = launch(app, next);
        }
        return current;
    }

    private static void runLooper(Duration duration) throws InterruptedException {
        // Works in 100 ms steps, so one second is 10 steps, and a duration under 100 ms runs no
        // step at all.
        long steps = duration.toMillis() / 100;
        for (int i = 0; i < steps; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // The real sleep lets background threads make progress between steps; a one-second
            // round takes about 200 ms of real time.
            Thread.sleep(20);
        }
    }

    private static void screenshot(Activity activity, File file) throws Exception {
        View root = activity.getWindow().getDecorView();
        // The decor view can be 0 by 0 when nothing has laid it out, and Bitmap.createBitmap
        // rejects a zero size, so the bitmap is at least 1 by 1.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        // Drawing the real screen relies on the NATIVE graphics mode set on the class.
        root.draw(new Canvas(bitmap));
        // Creates target under the working directory if it is missing; the PNG format ignores the
        // quality argument of 100.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen: " + file.getAbsolutePath());
    }
}
