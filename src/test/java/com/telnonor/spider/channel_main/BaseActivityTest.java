/*
 * Checks the customer-service call that BaseActivity offers, using ApplyRefundActivity as a
 * concrete screen. The config answer lists contacts by type, and consultCustomerService must start
 * a dial Intent for the number of the type 3 entry.
 */
package com.telnonor.spider.channel_main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.telnonor.spider.channel_l_sbd.sbd_04_mine.aftersale.ApplyRefundActivity;
import com.telnonor.spider.testing.TestBackend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {
    @Rule
    public TestBackend backend = new TestBackend();

    /** Any older screen reaches customer service: it dials the first number of type 3 in the server's config. */
    @Test
    public void customerServiceDialsTheConfiguredNumber() throws Exception {
        // The type 1 entry comes first, which shows the number is chosen by its type and not by
        // its position in the list.
        backend.answer("communal/Other/getConfig", "{\"status\":true,\"data\":[{\"type\":\"1\",\"cont\":\"x@shop.example\"},{\"type\":\"3\",\"cont\":\"023-1234567\"}]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ApplyRefundActivity.class).putExtra("orderSn", "S1");
        BaseActivity screen = Robolectric.buildActivity(ApplyRefundActivity.class, intent).setup().get();

        screen.consultCustomerService();

        // The dial starts only after the config answer returns, so peekNextStartedActivity waits
        // for it without taking it, and getNextStartedActivity takes it for the asserts.
        TestBackend.waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent dial = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:023-1234567", dial.getDataString());
    }
}
