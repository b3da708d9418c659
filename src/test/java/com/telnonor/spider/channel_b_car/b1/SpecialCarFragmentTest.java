/*
 * Drives the passenger side of a special-car order from the car channel's main fragment.
 * placeOrder() locates the device, picks a destination through the location screen's result, opens
 * the car-selection dialog, waits for the reference prices and submits. The backend's answer gives
 * order id 77, which the screen stores in "tuisong_shared" before showing its waiting layout. The
 * second test builds on that state to check that a cancelled result from the cancel screen leaves
 * the order in place.
 */
package com.telnonor.spider.channel_b_car.b1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.telnonor.spider.Entity.MapInfo;
import com.telnonor.spider.R;
import com.telnonor.spider.channel_b_car.CancelCarOrderPassengerActivity;
import com.telnonor.spider.channel_e_food.FoodScreensTest;
import com.telnonor.spider.channel_main.LocationActivity;
import com.telnonor.spider.channel_main.fragment.CheFragment;
import com.telnonor.spider.testing.TestBackend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SpecialCarFragmentTest {
    @Rule
    public TestBackend backend = new TestBackend();

    /** Job 1: the car channel's 专车 tab, located, takes a destination and places the special-car order; the screen then waits for a driver. */
    @Test
    public void theSpecialCarTabPlacesAnOrder() throws Exception {
        placeOrder();
    }

    /** The passenger opens the cancel screen and backs out: the order stays and the screen still waits for a driver. */
    @Test
    public void backingOutOfTheCancelScreenKeepsTheOrder() throws Exception {
        AppCompatActivity host = placeOrder();
        host.findViewById(R.id.ll_cancel_order).performClick();
        // The cancel screen is started for a result. receiveResult hands back RESULT_CANCELED, as
        // when the passenger leaves it.
        ShadowActivity.IntentForResult cancel = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(CancelCarOrderPassengerActivity.class.getName(), cancel.intent.getComponent().getClassName());
        shadowOf(host).receiveResult(cancel.intent, Activity.RESULT_CANCELED, null);
        // Draining the main looper lets the result reach the fragment before the checks.
        shadowOf(Looper.getMainLooper()).idle();

        // Still 77, so the cancelled result did not clear the stored order.
        assertEquals("77", host.getSharedPreferences("tuisong_shared", Context.MODE_PRIVATE).getString("order", ""));
        assertEquals(View.VISIBLE, host.findViewById(R.id.wait_layout).getVisibility());
    }

    /** Places order 77 from the 专车 tab; the screen then waits for a driver. */
    private AppCompatActivity placeOrder() throws Exception {
        // Reference prices come as one-key objects. car_money 15 is the special-car price that the
        // dialog waits for.
        backend.answer("home/Index/getReferencePrice", "{\"status\":true,\"data\":[{\"mo_money\":\"5\"},"
                + "{\"san_money\":\"6\"},{\"gszc_money\":\"20\"},{\"car_money\":\"15\"}]}")
                .answer("Na/Api/UploadPassengerLocationById", "{\"status\":true,\"data\":{\"id\":\"77\",\"order_sn\":\"SN77\"}}");
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The navigation history "0,0" is stored before the fragment is added, so it is in place
        // when the fragment starts.
        host.getSharedPreferences("spiderConfig", Context.MODE_PRIVATE).edit().putString("Key_Navigation_history", "0,0").commit();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, CheFragment.newInstance()).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        // The location step comes from the food tests. Idling the looper before and after lets the
        // fragment settle and then take the fix.
        FoodScreensTest.locate();
        shadowOf(Looper.getMainLooper()).idle();

        host.findViewById(R.id.fragment_special_org_txt).performClick();
        ShadowActivity.IntentForResult place = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(LocationActivity.class.getName(), place.intent.getComponent().getClassName());
        // The destination comes back as a MapInfo under "mapInfo", in the result the location
        // screen was started for.
        shadowOf(host).receiveResult(place.intent, Activity.RESULT_OK,
                new Intent().putExtra("mapInfo", new MapInfo("机场", "渝北", "29.72", "106.64")));
        shadowOf(Looper.getMainLooper()).idle();
        host.findViewById(R.id.special_car_btn).performClick();

        Dialog order = ShadowDialog.getLatestDialog();
        assertTrue(order instanceof SpecialPassengerSelectCarDialog);
        // The price text fills in once getReferencePrice answers, so the wait looks for the 15
        // from car_money.
        TestBackend.waitFor(() -> ((TextView) order.findViewById(R.id.special_cars_txt)).getText().toString().contains("15"));
        // The special-car option is chosen before submitting; the order request's user_car_type=1
        // is checked below.
        order.findViewById(R.id.fragment_special_cars).performClick();
        order.findViewById(R.id.tv_submit).performClick();

        // Both must hold: order 77 from UploadPassengerLocationById is saved, and the waiting
        // layout is visible.
        TestBackend.waitFor(() -> "77".equals(host.getSharedPreferences("tuisong_shared", Context.MODE_PRIVATE).getString("order", ""))
                && host.findViewById(R.id.wait_layout).getVisibility() == View.VISIBLE);
        assertTrue(backend.server().lastRequest("/Na/Api/UploadPassengerLocationById").body.contains("user_car_type=1"));
        return host;
    }
}
