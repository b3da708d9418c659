/*
 * Lets Robolectric create ApplicationStart, with the TestBackend rule in place, and checks what
 * start-up leaves behind. It looks at the AppStart instance, the emoticon list, the router's
 * routes, the loaded city list, and the location kept in the static
 * ApplicationStart.currentLocation. Every check reads static state left by the application's
 * creation, so none of these tests creates the application itself.
 */
package com.telnonor.spider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;

import com.frame.Router;
import com.frame.app.AppStart;
import com.frame.user.LoginActivity;
import com.galvalia.chat.emoji.EmoticonsManager;
import com.lljjcoder.style.citylist.bean.CityInfoBean;
import com.lljjcoder.style.citylist.utils.CityListLoader;
import com.telnonor.spider.testing.TestBackend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystem;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ApplicationStartTest {
    /**
     * Declared as a JUnit rule, so it is set up and torn down around each test.
     */
    @Rule
    public TestBackend backend = new TestBackend();

    /** Job 1: the application's start sets up the router and the emoticons. */
    @Test
    public void startSetsUpTheRouterAndTheEmoticons() {
        ApplicationStart app = (ApplicationStart) RuntimeEnvironment.getApplication();
        // The application the runner created must be the same object that AppStart hands out.
        assertSame(app, AppStart.getInstance());
        assertFalse(EmoticonsManager.getEmoticonsList().isEmpty());

        Router.open("/MvpFrame/LoginActivity");
        // Router.open is given no activity, so the start is read from the application's shadow.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), started.getComponent().getClassName());
    }

    /** Job 1: the start reads the city list; the area pickers find the local city's districts in it. */
    @Test
    public void startLoadsTheCityListWithTheLocalCitysAreas() {
        CityInfoBean localCity = null;
        // Scans the whole list and keeps the last match; if nothing matches, localCity stays null
        // and the next assertion fails with a NullPointerException.
        for (CityInfoBean city : CityListLoader.getInstance().getCityListData()) {
            if (city.getId().equals(Constant.LocalCityCode)) {
                localCity = city;
            }
        }
        assertEquals(Constant.LocalCity, localCity.getName());
        // A non-empty child list is what the area pickers read as the local city's districts.
        assertFalse(localCity.getCityList().isEmpty());
    }

    /** Job 1: the location updates started at start-up keep the current location (AMap's, in GCJ-02). */
    @Test
    public void locationUpdatesKeepTheCurrentLocation() throws InterruptedException {
        // Cleared so the loop below only stops on a location set during this test.
        ApplicationStart.currentLocation = null;
        Context app = RuntimeEnvironment.getApplication();
        LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // The GPS provider must be enabled for simulated fixes to reach listeners.
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(29.56);
        fix.setLongitude(106.55);
        fix.setAccuracy(5);
        // The SDK works on threads of its own, so real time passes beside the simulated seconds.
        for (int second = 0; second < 60 && ApplicationStart.currentLocation == null; second++) {
            // The fix is restamped each round with the current wall-clock and elapsed time, so
            // every delivery carries the present clock rather than the first round's.
            fix.setTime(ShadowSystem.currentTimeMillis());
            fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
            shadowOf(locationManager).simulateLocation(fix);
            // Advances the simulated clock one second and runs due main-looper work; the real
            // sleep gives the SDK's own threads time. The loop stops after 60 rounds or as soon as
            // a location is kept.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            Thread.sleep(200);
        }
        // The 0.01-degree tolerance leaves room for the coordinates of the kept GCJ-02 location
        // differing slightly from the simulated fix.
        assertEquals(29.56, ApplicationStart.currentLocation.latitude, 0.01);
        assertEquals(106.55, ApplicationStart.currentLocation.longitude, 0.01);
    }
}
