/*
 * Checks, under Robolectric with a local answering backend, how the shared application object is
 * set up and how it behaves. One instance must serve as SpiderApplication, AppStart and
 * ApplicationStart. Its trace flags must follow the trace service, and its marker-angle helper
 * must turn counter-clockwise from north. A map screen opened after start must get its position
 * from the application's location updates. TestBackend.waitFor polls wherever the result arrives
 * on another thread or after a delay.
 */
package com.telnonor.spider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import com.baidu.mapapi.model.LatLng;
import com.frame.app.AppStart;
import com.telnonor.spider.channel_e_food.CanteenMapListActivity;
import com.telnonor.spider.channel_e_food.FoodScreensTest;
import com.telnonor.spider.testing.TestBackend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SpiderApplicationTest {
    @Rule
    public TestBackend backend = new TestBackend();

    /** The manifest's one application is the older screens' one, started as ApplicationStart too. */
    @Test
    public void theRunningApplicationIsTheOlderScreensOne() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof SpiderApplication);
        // The framework, SpiderApplication.getInstance() and AppStart.getInstance() must all
        // return the same object, so a second application instance would fail these assertSame
        // checks.
        assertSame(RuntimeEnvironment.getApplication(), SpiderApplication.getInstance());
        assertSame(SpiderApplication.getInstance(), AppStart.getInstance());
        // The cast and the non-null location client show that the start-up code has already run
        // before the test body starts.
        assertTrue(((ApplicationStart) SpiderApplication.getInstance()).mlocationClient != null);
    }

    /** Starting and stopping the trace service and its gathering is kept for the car screens. */
    @Test
    public void theTraceStateFollowsTheTraceService() throws Exception {
        SpiderApplication app = SpiderApplication.getInstance();
        app.getmTraceClient().startTrace(app.getmTrace(), app.getmTraceListener());
        app.getmTraceClient().startGather(app.getmTraceListener());
        // Both flags change only through the service's callbacks, so the test polls until both are
        // set instead of asserting at once.
        TestBackend.waitFor(() -> app.isTraceStarted() && app.isGatherStarted());

        app.getmTraceClient().stopGather(app.getmTraceListener());
        TestBackend.waitFor(() -> !app.isGatherStarted());
        // Stopping gathering alone must leave the trace itself running.
        assertTrue(app.isTraceStarted());
    }

    /** A marker turns counter-clockwise from north: heading east is 270 degrees. */
    @Test
    public void theMarkerAngleFollowsTheWay() {
        // Moving one degree north gives 0, one degree east gives 270 and one degree west gives 90,
        // each exact to 1e-9.
        assertEquals(0, SpiderApplication.getAngle(new LatLng(30, 120), new LatLng(31, 120)), 1e-9);
        assertEquals(270, SpiderApplication.getAngle(new LatLng(30, 120), new LatLng(30, 121)), 1e-9);
        assertEquals(90, SpiderApplication.getAngle(new LatLng(30, 120), new LatLng(30, 119)), 1e-9);
        // A point whose longitude alone is zero is not treated as a zero point.
        assertFalse(SpiderApplication.isZeroPoint(30, 0));
    }

    /** An older map screen opened after the start is located by the application's next fix (ACTION_GET_GPS). */
    @Test
    public void anOlderMapIsLocatedByTheApplication() throws Exception {
        backend.answer("e1/E1D/getSellerList", FoodScreensTest.SELLERS);
        shadowOf(Looper.getMainLooper()).idle();
        CanteenMapListActivity activity = Robolectric.buildActivity(CanteenMapListActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                CanteenMapListActivity.class).putExtra("searchContent", "火锅")).setup().get();
        ViewGroup map = activity.findViewById(R.id.map_view);
        // Advancing the main looper's clock by three seconds lets the delayed location work run
        // before the marker count is polled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // Exactly one marker shows that the single answered seller was placed on the map once the
        // application delivered a position.
        TestBackend.waitFor(() -> FoodScreensTest.markers(map).size() == 1);
    }
}
