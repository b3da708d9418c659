/*
 * Shared step for driver tests, for a screen that holds grabbed order 77 of passenger p-1. It taps
 * the screen's single trip button twice: first to report the pick-up, then to report the arrival.
 * The button's label is checked before and after the first tap. Each report's form body is checked
 * for uid, order id, status and car type, and the second report must start the settlement screen.
 */
package com.telnonor.spider.channel_b_car;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import com.telnonor.spider.R;
import com.telnonor.spider.channel_b_car.b2.DesignateDriverSettlementNewActivity;
import com.telnonor.spider.testing.TestBackend;

/** The end of the drivers' jobs: after order 77 of passenger p-1 is grabbed, the driver reports the pick-up and the arrival. */
public final class DriverTrip {
    /**
     * The private constructor keeps this holder of static helpers from being instantiated.
     */
    private DriverTrip() {
    }

    /** Taps the screen's button at the pick-up (接到乘客) and at the destination (到达目的地), which opens the settlement. */
    public static void pickUpAndArrive(TestBackend backend, Activity screen, String carType) throws Exception {
        backend.answer("Na/Api/driverReceivePassengers", "{\"status\":true}").answer("Na/Api/driverArrive", "{\"status\":true}");
        TextView button = screen.findViewById(R.id.driver_rushed_txt);
        assertEquals(screen.getString(R.string.special_driver_rushed_aboard), button.getText());
        screen.findViewById(R.id.driver_rushed_layout).performClick();
        TestBackend.waitFor(() -> backend.server().lastRequest("/Na/Api/driverReceivePassengers") != null);
        assertEquals(screen.getString(R.string.special_driver_rushed_arrive), button.getText());
        String pickUp = backend.server().lastRequest("/Na/Api/driverReceivePassengers").body;
        // The car type comes from the caller. With "1", the body must end in
        // &status=3&user_car_type=1, and any fields between oid and status are not checked.
        assertTrue(pickUp, pickUp.startsWith("uid=p-1&oid=77&") && pickUp.endsWith("&status=3&user_car_type=" + carType));

        // getNextStartedActivity pops one intent per call, so this loop empties the queue. The
        // next started activity is then the one caused by the arrival.
        while (shadowOf(screen).getNextStartedActivity() != null) {
            // the screens opened before the arrival (such as the battery settings)
        }
        screen.findViewById(R.id.driver_rushed_layout).performClick();
        // peek leaves the intent in the queue for the class check below.
        TestBackend.waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        String arrival = backend.server().lastRequest("/Na/Api/driverArrive").body;
        assertTrue(arrival, arrival.startsWith("uid=p-1&oid=77&") && arrival.endsWith("&status=4&user_car_type=" + carType));
        assertEquals(DesignateDriverSettlementNewActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
