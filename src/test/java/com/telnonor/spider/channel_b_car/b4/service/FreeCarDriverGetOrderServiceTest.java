/*
 * Starts FreeCarDriverGetOrderService, then sends it an ACTION_FREE_CAR_DRIVER_ORDER_UPDATE
 * broadcast carrying a "date" bundle. The service is expected to look up the sender by tuisongId
 * and to show the returned nickname in its overlay.
 */
package com.telnonor.spider.channel_b_car.b4.service;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Bundle;

import com.telnonor.spider.testing.TestBackend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FreeCarDriverGetOrderServiceTest {
    @Rule
    public TestBackend backend = new TestBackend();

    /** Job 5: a passenger's carpool request reaches the driver; the overlay names the passenger. */
    @Test
    public void aPassengersRequestShowsThePassengerToTheDriver() throws Exception {
        backend.answer("Na/Api/getLocationById",
                "{\"status\":true,\"data\":{\"uid\":\"p-3\",\"nickname\":\"Lily\",\"phone\":\"13900000000\"}}");
        FreeCarDriverGetOrderService service = Robolectric.buildService(FreeCarDriverGetOrderService.class)
                .create().startCommand(0, 1).get();

        Bundle date = new Bundle();
        // orderId holds two ids joined by ";", but the lookup must use tuisongId p-3 and not
        // either of these.
        date.putString("orderId", "d-1;p-1");
        date.putString("tuisongId", "p-3");
        RuntimeEnvironment.getApplication().sendBroadcast(
                new Intent("com.research.intent.action.ACTION_FREE_CAR_DRIVER_ORDER_UPDATE").putExtra("date", date));

        // tvName is read directly from the service. getText() returns a CharSequence, so
        // contentEquals is used to compare it.
        TestBackend.waitFor(() -> "Lily".contentEquals(service.tvName.getText()));
        assertEquals("uid=p-3", backend.server().lastRequest("/Na/Api/getLocationById").body);
    }
}
