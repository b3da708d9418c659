/*
 * Covers the taxi driver's main screen against a TestBackend in three cases: taking an offered
 * order, opening the grab dialog before a first fix, and resuming an unfinished order. The offer
 * arrives as the app's driver-grab intent, which carries a Bundle under "date" holding the order,
 * its id and the passenger's push id. Grabbing sends the grab request and then a push to that
 * passenger. Each test saves a driver login with uid d-1, and the shared uid is cleared after
 * every test.
 */
package com.telnonor.spider.channel_b_car.b3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.telnonor.spider.Entity.Login;
import com.telnonor.spider.R;
import com.telnonor.spider.channel_b_car.DriverTrip;
import com.telnonor.spider.channel_b_car.Entity.OrderInfo;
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
public class TaxiDriverRushedToActivityTest {
    @Rule
    public TestBackend backend = new TestBackend();

    @After
    public void logOut() {
        // Clears the uid ResearchCommon keeps, so the next test starts logged out.
        ResearchCommon.setUid("");
    }

    /**
     * Job 4: a driver on duty is offered a passenger's taxi order and grabs it;
     * the passenger is told. The driver then reports the pick-up and the arrival, which opens the settlement.
     */
    @Test
    public void aDriverOnDutyGrabsAnOfferedOrderAndCompletesTheTrip() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Login driver = new Login();
        driver.uid = "d-1";
        ResearchCommon.saveLoginResult(context, driver);
        // This test puts the driver on duty through the "work" entry in the push preferences.
        context.getSharedPreferences("tuisong_shared", Context.MODE_PRIVATE).edit().putString("work", "car-1").commit();
        // Every endpoint that the grab and the push reach is answered up front; code 0 and status
        // true are the accepted forms.
        backend.answer("Na/Api/UploadDriverLatAndLong", "{\"state\":{\"code\":0}}")
                .answer("Na/Api/getLocationById", "{\"status\":true,\"data\":{\"uid\":\"p-1\",\"lat\":\"29.56\",\"lng\":\"106.55\"}}")
                .answer("Na/Api/queryOrder", "{\"status\":true,\"data\":{\"id\":\"77\",\"uid\":\"p-1\",\"status\":\"0\",\"type\":\"2\"}}")
                .answer("Na/Api/driverGrabOrder", "{\"status\":true}")
                .answer("Na/Api/pushSingle", "{\"state\":{\"code\":0}}");
        TaxiDriverRushedToActivity screen = Robolectric.buildActivity(TaxiDriverRushedToActivity.class).setup().get();
        // Waiting for the first position upload shows the screen is running before the offer is
        // sent.
        TestBackend.waitFor(() -> backend.server().lastRequest("/Na/Api/UploadDriverLatAndLong") != null);

        OrderInfo order = new OrderInfo();
        order.setType("2");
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
        // Sent as a real broadcast, so it reaches the receiver registered by the running screen.
        screen.sendBroadcast(new Intent("com.research.intent.action.ACTION_DRIVER_GRAB").putExtra("date", date));
        // The grab dialog appears asynchronously, so the wait is for it to be both present and
        // showing.
        TestBackend.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog grab = ShadowDialog.getLatestDialog();
        grab.findViewById(R.id.fragment_taxi_driver_grab).performClick();

        // Both conditions are needed: the push to the passenger is the last request, and the
        // dialog has to close after the grab.
        TestBackend.waitFor(() -> backend.server().lastRequest("/Na/Api/pushSingle") != null && !grab.isShowing());
        // The grab body is compared in full, so this assertion fixes its field order: uid, oid,
        // status, user_car_type.
        assertEquals("uid=p-1&oid=77&status=2&user_car_type=2", backend.server().lastRequest("/Na/Api/driverGrabOrder").body);
        assertFalse(grab.isShowing());
        // Carries the same screen on through pick-up and arrival for order type "2".
        DriverTrip.pickUpAndArrive(backend, screen, "2");
    }

    /** An order offered before the driver's first location fix still opens the grab dialog. */
    @Test
    public void anOrderOfferedBeforeTheFirstFixOpensTheGrabDialog() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Login driver = new Login();
        driver.uid = "d-1";
        ResearchCommon.saveLoginResult(context, driver);
        backend.answer("Na/Api/getLocationById", "{\"status\":true,\"data\":{\"uid\":\"p-1\",\"lat\":\"29.56\",\"lng\":\"106.55\"}}");
        // create() is called without setup(), so the activity is never started or resumed and has
        // made no position upload yet.
        TaxiDriverRushedToActivity screen = Robolectric.buildActivity(TaxiDriverRushedToActivity.class).create().get();

        OrderInfo order = new OrderInfo();
        order.setType("2");
        order.setStatus("0");
        order.setStart_lat("29.56");
        order.setStart_lng("106.55");
        order.setEnd_lat("29.6");
        order.setEnd_lng("106.6");
        Bundle date = new Bundle();
        date.putParcelable("orderInfo", order);
        date.putString("orderId", "77");
        date.putString("tuisongId", "p-1");
        // The intent is handed straight to the screen's receiver field, so delivery does not
        // depend on the receiver being registered at this stage.
        screen.mReceiver.onReceive(screen, new Intent("com.research.intent.action.ACTION_DRIVER_GRAB").putExtra("date", date));

        TestBackend.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
    }

    /** An unfinished order is resumed with nothing stored: its passenger is looked up by the order's uid. */
    @Test
    public void aResumedOrderLooksUpItsPassenger() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Login driver = new Login();
        driver.uid = "d-1";
        ResearchCommon.saveLoginResult(context, driver);
        // This order has status 2 and carries its own route and prices, so the screen can resume
        // it from the server answer alone.
        backend.answer("Na/Api/UploadDriverLatAndLong", "{\"state\":{\"code\":0}}")
                .answer("Na/Api/getLocationById", "{\"status\":true,\"data\":{\"uid\":\"p-1\",\"lat\":\"29.56\",\"lng\":\"106.55\"}}")
                .answer("Na/Api/queryOrder", "{\"status\":true,\"data\":{\"id\":\"77\",\"uid\":\"p-1\",\"status\":\"2\",\"type\":\"2\","
                        + "\"start_lat\":\"29.56\",\"start_lng\":\"106.55\",\"end_lat\":\"29.6\",\"end_lng\":\"106.6\",\"start_address\":\"A\","
                        + "\"end_address\":\"B\",\"travel_mileage\":\"0\",\"line_price\":\"0\",\"real_total_price\":\"0\"}}");
        // Only an orderId extra is passed; this test stores no push preferences.
        Robolectric.buildActivity(TaxiDriverRushedToActivity.class, new Intent().putExtra("orderId", "77")).setup();

        TestBackend.waitFor(() -> backend.server().lastRequest("/Na/Api/getLocationById") != null);
        // The lookup must use the uid from the queried order, p-1, and nothing else.
        assertEquals("uid=p-1", backend.server().lastRequest("/Na/Api/getLocationById").body);
    }
}
