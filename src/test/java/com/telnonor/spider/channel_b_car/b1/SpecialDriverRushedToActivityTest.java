/*
 * Tests the driver's trip screen for a special-car order. grab() logs in driver d-1 on duty and
 * lets the screen report its position. It then delivers order 77 of passenger p-1 through the
 * driver-grab broadcast and taps grab in the dialog the screen opened, after which the passenger
 * is pushed. The returned screen is ready for DriverTrip's pick-up and arrival steps, so the
 * server statuses run 2 for the grab, 3 for the pick-up and 4 for the arrival. The teardown clears
 * the login uid.
 */
package com.telnonor.spider.channel_b_car.b1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.telnonor.spider.Entity.Login;
import com.telnonor.spider.R;
import com.telnonor.spider.channel_b_car.DriverTrip;
import com.telnonor.spider.channel_b_car.Entity.OrderInfo;
import com.telnonor.spider.channel_b_car.b2.DesignateDriverSettlementNewActivity;
import com.telnonor.spider.global.ResearchCommon;
import com.telnonor.spider.testing.TestBackend;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SpecialDriverRushedToActivityTest {
    @Rule
    public TestBackend backend = new TestBackend();

    @After
    public void logOut() {
        ResearchCommon.setUid("");
    }

    /**
     * Job 2: a driver on duty is offered a passenger's special-car order and grabs it;
     * the passenger is told. The driver then reports the pick-up and the arrival, which opens the settlement.
     */
    @Test
    public void aDriverOnDutyGrabsAnOfferedOrderAndCompletesTheTrip() throws Exception {
        DriverTrip.pickUpAndArrive(backend, grab(), "1");
    }

    /** The arrival report fails once: the driver can report it again, which opens the settlement. */
    @Test
    public void aFailedArrivalReportCanBeSentAgain() throws Exception {
        SpecialDriverRushedToActivity screen = grab();
        // Only the pick-up is answered. driverArrive has no answer yet, so the first arrival
        // report gets none.
        backend.answer("Na/Api/driverReceivePassengers", "{\"status\":true}");
        TextView button = screen.findViewById(R.id.driver_rushed_txt);
        screen.findViewById(R.id.driver_rushed_layout).performClick();
        TestBackend.waitFor(() -> backend.server().lastRequest("/Na/Api/driverReceivePassengers") != null);

        screen.findViewById(R.id.driver_rushed_layout).performClick();
        // The failed arrival is recorded, yet the button still offers the arrival, so it can be
        // tapped again.
        TestBackend.waitFor(() -> backend.server().lastRequest("/Na/Api/driverArrive") != null
                && screen.getString(R.string.special_driver_rushed_arrive).equals(button.getText().toString()));
        // No dialog is left showing after the failure.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // Registered now, so the retry is answered.
        backend.answer("Na/Api/driverArrive", "{\"status\":true}");
        // Empties the started-activity queue so the settlement check sees only what the retry
        // starts.
        while (shadowOf(screen).getNextStartedActivity() != null) {
            // the screens opened before the arrival
        }
        screen.findViewById(R.id.driver_rushed_layout).performClick();
        TestBackend.waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals(DesignateDriverSettlementNewActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    /** Order 77 of passenger p-1 offered to a driver on duty, grabbed; the passenger is told. */
    private SpecialDriverRushedToActivity grab() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Login driver = new Login();
        driver.uid = "d-1";
        ResearchCommon.saveLoginResult(context, driver);
        // The "work" value under "tuisong_shared" is what puts this driver on duty for the screen
        // in this test.
        context.getSharedPreferences("tuisong_shared", Context.MODE_PRIVATE).edit().putString("work", "car-1").commit();
        // Each endpoint on the grab path is answered up front; pushSingle is the notice to the
        // passenger.
        backend.answer("Na/Api/UploadDriverLatAndLong", "{\"state\":{\"code\":0}}")
                .answer("Na/Api/getLocationById", "{\"status\":true,\"data\":{\"uid\":\"p-1\",\"lat\":\"29.56\",\"lng\":\"106.55\"}}")
                .answer("Na/Api/queryOrder", "{\"status\":true,\"data\":{\"id\":\"77\",\"uid\":\"p-1\",\"status\":\"0\",\"type\":\"1\"}}")
                .answer("Na/Api/driverGrabOrder", "{\"status\":true}")
                .answer("Na/Api/pushSingle", "{\"state\":{\"code\":0}}");
        SpecialDriverRushedToActivity screen = Robolectric.buildActivity(SpecialDriverRushedToActivity.class).setup().get();
        // Captured right after setup, before the offer arrives; this is the dialog whose grab
        // button is tapped below.
        Dialog grab = ShadowDialog.getLatestDialog();
        // The screen reports the driver's position before the offer is sent.
        TestBackend.waitFor(() -> backend.server().lastRequest("/Na/Api/UploadDriverLatAndLong") != null);

        // The offered order travels as a Parcelable in the "date" Bundle, beside orderId 77 and
        // the passenger id p-1 under tuisongId.
        OrderInfo order = new OrderInfo();
        order.setType("1");
        order.setStatus("0");
        order.setStart_lat("29.56");
        order.setStart_lng("106.55");
        order.setEnd_lat("29.6");
        order.setEnd_lng("106.6");
        order.setTravel_mileage("1200");
        Bundle date = new Bundle();
        date.putParcelable("orderInfo", order);
        date.putString("orderId", "77");
        date.putString("tuisongId", "p-1");
        screen.sendBroadcast(new Intent("com.research.intent.action.ACTION_DRIVER_GRAB").putExtra("date", date));
        // On the broadcast, the screen stores the offered order id 77 in "tuisong_shared", and the
        // grab tap waits for that.
        TestBackend.waitFor(() -> "77".equals(context.getSharedPreferences("tuisong_shared", Context.MODE_PRIVATE).getString("order", "")));
        grab.findViewById(R.id.fragment_special_driver_grab).performClick();

        TestBackend.waitFor(() -> backend.server().lastRequest("/Na/Api/pushSingle") != null && !grab.isShowing());
        // The grab body is checked exactly: passenger p-1, order 77, status 2 and car type 1.
        assertEquals("uid=p-1&oid=77&status=2&user_car_type=1", backend.server().lastRequest("/Na/Api/driverGrabOrder").body);
        assertFalse(grab.isShowing());
        return screen;
    }
}
