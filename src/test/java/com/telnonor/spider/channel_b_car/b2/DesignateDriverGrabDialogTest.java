/*
 * Tests for DesignateDriverGrabDialog, where the backend's queryOrder answer decides whether a tap
 * on grab claims the order. grab() stores the pending order, passenger and work value in the
 * "tuisong_shared" preferences, shows the dialog and taps grab. The listeners only set the flags,
 * which the tests poll.
 */
package com.telnonor.spider.channel_b_car.b2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Context;

import com.telnonor.spider.R;
import com.telnonor.spider.testing.TestBackend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicBoolean;

@RunWith(RobolectricTestRunner.class)
public class DesignateDriverGrabDialogTest {
    @Rule
    public TestBackend backend = new TestBackend();

    /**
     * JUnit makes a new instance for each test, so these flags start false every time.
     */
    private final AtomicBoolean grabbed = new AtomicBoolean();
    private final AtomicBoolean closed = new AtomicBoolean();

    /** A driver on duty is offered order 88 of passenger p-2 and taps grab. */
    private void grab() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // commit() writes at once, so the values are in place before the dialog is built and
        // shown.
        activity.getSharedPreferences("tuisong_shared", Context.MODE_PRIVATE).edit()
                .putString("order", "88").putString("uid", "p-2").putString("work", "99").commit();
        DesignateDriverGrabDialog dialog = new DesignateDriverGrabDialog(activity);
        dialog.setGrabListener(() -> grabbed.set(true));
        dialog.setCloseListener(new DesignateDriverGrabDialog.OnCloseListener() {
            @Override
            public void closeClick() {
                closed.set(true);
            }

            @Override
            public void offWork() {
            }
        });
        dialog.show();
        dialog.setNewOrder("A", "B", "1.2");
        dialog.findViewById(R.id.fragment_designate_driver_grab).performClick();
    }

    /**
     * Builds the queryOrder answer for order 88 of p-2; only its status varies. Here "0" is
     * expected to be grabbed and "3" to be refused as already taken.
     */
    private static String order(String status) {
        return "{\"status\":true,\"data\":{\"id\":\"88\",\"uid\":\"p-2\",\"status\":\"" + status + "\",\"start_lng\":\"106.5\","
                + "\"start_lat\":\"29.5\",\"end_lng\":\"106.6\",\"end_lat\":\"29.6\",\"start_address\":\"A\",\"end_address\":\"B\","
                + "\"travel_mileage\":\"1200\",\"line_price\":\"20\",\"real_total_price\":\"0\",\"type\":\"99\"}}";
    }

    /** A waiting order is grabbed (status 2) and the passenger is told who took it. */
    @Test
    public void aWaitingOrderIsGrabbedAndThePassengerTold() throws Exception {
        backend.answer("Na/Api/queryOrder", order("0"))
                .answer("Na/Api/driverGrabOrder", "{\"status\":true}")
                .answer("Na/Api/pushSingle", "{\"state\":{\"code\":0}}");
        grab();

        TestBackend.waitFor(grabbed::get);
        // This is an exact string match, so the order of the form parameters matters. The uid and
        // oid come from the stored "uid" and "order" preferences.
        assertEquals("uid=p-2&oid=88&status=2&user_car_type=99",
                backend.server().lastRequest("/Na/Api/driverGrabOrder").body);
        String push = backend.server().lastRequest("/Na/Api/pushSingle").body;
        // The push must go to the passenger and carry the order id somewhere in its content.
        assertEquals(true, push.startsWith("uid=p-2&content=") && push.contains("88"));
    }

    /** An order another driver already took is not grabbed; the driver is told and it is dropped. */
    @Test
    public void anOrderTakenByAnotherDriverIsDropped() throws Exception {
        // Only queryOrder is answered, so a null lastRequest for driverGrabOrder shows that the
        // grab was never sent.
        backend.answer("Na/Api/queryOrder", order("3"));
        grab();

        TestBackend.waitFor(closed::get);
        // The toast is polled because it comes after the asynchronous order check.
        TestBackend.waitFor(() -> "该订单已被抢".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(backend.server().lastRequest("/Na/Api/driverGrabOrder"));
    }
}
