/*
 * Tests the long-distance driver's list of orders that wait for offers. The activity loads the
 * list, shows the backend's underway count, and opens a bid dialog from a row. Submitting the
 * dialog sends the offer and then a push to that order's passenger. The logged-in driver's uid
 * goes into the offer and is cleared after the test.
 */
package com.telnonor.spider.channel_b_car.b4.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telnonor.spider.Entity.Login;
import com.telnonor.spider.R;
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
public class LongDistanceDriverLookOrderListActivityTest {
    @Rule
    public TestBackend backend = new TestBackend();

    @After
    public void logOut() {
        ResearchCommon.setUid("");
    }

    /** Job 6: the driver sees the orders waiting for offers and bids on one; the passenger is told. */
    @Test
    public void theDriverBidsOnAWaitingOrder() throws Exception {
        Login driver = new Login();
        driver.uid = "d-1";
        ResearchCommon.saveLoginResult(RuntimeEnvironment.getApplication(), driver);
        // total_underway is 2 while data holds one row. The count view shows the 2, so it does not
        // come from the row count.
        backend.answer("b4/B4ALongDistanceCar/listPassengerPlacedOrders", "{\"status\":true,\"total_underway\":2,\"data\":[{\"order_sn\":\"LD1\","
                        + "\"passenger_uid\":\"p-1\",\"status\":\"1\",\"start_time\":\"1700000000000\",\"start_address\":\"Chongqing\",\"end_address\":\"Chengdu\"}]}")
                .answer("b4/B4ALongDistanceCar/driverSubmitOffer", "{\"status\":true,\"msg\":\"ok\"}")
                .answer("Na/Api/pushSingle", "{\"state\":{\"code\":0}}");
        LongDistanceDriverLookOrderListActivity list = Robolectric.buildActivity(LongDistanceDriverLookOrderListActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        // The list is loaded in the background, so the test waits until the adapter holds the
        // single row.
        TestBackend.waitFor(() -> ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().size() == 1);
        assertEquals("2", ((android.widget.TextView) list.findViewById(R.id.tv_ing_count)).getText().toString());

        // The view is laid out by hand so that Robolectric creates the view holder for row 0.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_grab).performClick();
        Dialog bid = ShadowDialog.getLatestDialog();
        ((EditText) bid.findViewById(R.id.reason_edit)).setText("300");
        // The 300 typed into the dialog is expected back as driver_offer=300.
        bid.findViewById(R.id.yes).performClick();

        // The push is sent last, so once it has arrived the offer request can be read.
        TestBackend.waitFor(() -> backend.server().lastRequest("/Na/Api/pushSingle") != null);
        String offer = backend.server().lastRequest("/b4/B4ALongDistanceCar/driverSubmitOffer").body;
        assertTrue(offer, offer.contains("order_sn=LD1") && offer.contains("driver_offer=300") && offer.contains("driver_uid=d-1"));
        // The push goes to the row's passenger_uid, p-1.
        assertTrue(backend.server().lastRequest("/Na/Api/pushSingle").body.startsWith("uid=p-1&"));
    }
}
