/*
 * Runs the splash screen against canned version answers. With all the permission groups granted,
 * it fetches the versions, saves the type 2 entry where AppBean reads it back, and after a delay
 * starts the main page and finishes. A splash destroyed before the reply arrives must start
 * nothing. Both tests grant the same permission groups before building the splash.
 */
package com.telnonor.spider.channel_main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.telnonor.spider.MainNewActivity;
import com.telnonor.spider.common.update.AppBean;
import com.telnonor.spider.testing.TestBackend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {
    @Rule
    public TestBackend backend = new TestBackend();

    /** Job 1: the older splash asks the versions, keeps the game app's entry and hands over to the older main page. */
    @Test
    public void theSplashOpensTheOlderMainPage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The grants are made on the application before the activity is built, so the splash finds
        // them already held.
        shadowOf(app).grantPermissions("android.permission-group.LOCATION", "android.permission-group.STORAGE",
                "android.permission-group.CAMERA", "android.permission-group.MICROPHONE", "android.permission-group.CONTACTS");
        backend.answer("Version/Api/getVersions", "{\"status\":true,\"data\":[{\"type\":1,\"version\":\"2.0\"},"
                + "{\"type\":2,\"version\":\"3.1\",\"url\":\"https://dl.example/game.apk\"}]}");
        WelcomeActivity splash = Robolectric.buildActivity(WelcomeActivity.class).setup().get();

        // Waits on the saved game entry rather than on the request, because the reply arrives
        // asynchronously; the type 2 entry carries "3.1", which getVname must return.
        TestBackend.waitFor(() -> AppBean.getGameAppInfo(app) != null);
        assertEquals("3.1", AppBean.getGameAppInfo(app).getVname());
        // Advancing the main looper by 1500 ms lets a delayed hand-over run, so the next started
        // activity is then the main page.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        Intent main = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainNewActivity.class.getName(), main.getComponent().getClassName());
        // With true as the default, this passes only if the extra is present and set to false.
        assertFalse(main.getBooleanExtra("isShowSettingDialog", true));
        // Resolving the intent checks that the main page is declared where the package manager can
        // find it.
        assertNotNull(app.getPackageManager().resolveActivity(main, 0));
        assertTrue(splash.isFinishing());
    }

    /** A splash destroyed (e.g. by rotation) before the versions come back opens no main page of its own. */
    @Test
    public void aDestroyedSplashOpensNoMainPage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions("android.permission-group.LOCATION", "android.permission-group.STORAGE",
                "android.permission-group.CAMERA", "android.permission-group.MICROPHONE", "android.permission-group.CONTACTS");
        backend.answer("Version/Api/getVersions", "{\"status\":true,\"data\":[]}");
        // Only create runs and then destroy, so the version request is still in flight while no
        // live splash is left to use its answer.
        ActivityController<WelcomeActivity> controller = Robolectric.buildActivity(WelcomeActivity.class).create();
        WelcomeActivity splash = controller.get();
        controller.destroy();

        TestBackend.waitFor(() -> backend.server().lastRequest("/Version/Api/getVersions") != null);
        // Fifty short sleeps with idles between them give the reply time to arrive and its
        // main-thread callback time to run; the 1500 ms advance below then covers any delayed
        // start.
        for (int i = 0; i < 50; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
