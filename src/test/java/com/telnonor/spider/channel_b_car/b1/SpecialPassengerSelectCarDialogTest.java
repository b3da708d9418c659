/*
 * Exercises the special-car order dialog outside any real screen. dialog() builds it on a bare
 * activity with a route from A to B of distance 4200, a close listener that dismisses it, and a
 * goto listener that stores whatever string the dialog hands back. The tests fetch reference
 * prices, tick or untick car types, submit, and inspect the order request the backend recorded.
 * The stored string is "id,order_sn" for an accepted order and empty for a refused one.
 */
package com.telnonor.spider.channel_b_car.b1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.RouteNode;
import com.baidu.mapapi.search.route.DrivingRouteLine;
import com.telnonor.spider.R;
import com.telnonor.spider.testing.TestBackend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class SpecialPassengerSelectCarDialogTest {
    @Rule
    public TestBackend backend = new TestBackend();

    /**
     * Builds a route end from a latitude and longitude alone.
     */
    private static RouteNode node(double lat, double lng) {
        RouteNode node = new RouteNode();
        node.setLocation(new LatLng(lat, lng));
        return node;
    }

    private SpecialPassengerSelectCarDialog dialog(AtomicReference<String> placed) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The TextView argument is a throwaway view that these tests never read.
        SpecialPassengerSelectCarDialog dialog = new SpecialPassengerSelectCarDialog(activity, new TextView(activity));
        DrivingRouteLine line = new DrivingRouteLine();
        line.setStarting(node(29.5, 106.5));
        line.setTerminal(node(29.6, 106.6));
        // This distance reappears as travel_mileage=4200 in the order body.
        line.setDistance(4200);
        dialog.setLine(line);
        dialog.setAddr("A", "B");
        dialog.setCloseClickListener(dialog::dismiss);
        // The AtomicReference lets the listener lambda set the placed order and the test read it
        // after waiting.
        dialog.setGotoListener(placed::set);
        dialog.show();
        return dialog;
    }

    /** The passenger's chosen car types and the route's reference price go with the new order. */
    @Test
    public void submittingPlacesTheOrderWithTheChosenCarsAndPrice() throws Exception {
        backend.answer("home/Index/getReferencePrice", "{\"status\":true,\"data\":[{\"mo_money\":\"5\"},"
                + "{\"san_money\":\"6\"},{\"gszc_money\":\"20\"},{\"car_money\":\"15\"}]}")
                .answer("Na/Api/UploadPassengerLocationById",
                        "{\"status\":true,\"data\":{\"id\":\"77\",\"order_sn\":\"SN77\"}}");
        AtomicReference<String> placed = new AtomicReference<>();
        SpecialPassengerSelectCarDialog dialog = dialog(placed);
        // Asks for reference prices between the route's two ends; the answer lists one price per
        // car type, each under its own key.
        dialog.setCarPrice(new LatLng(29.5, 106.5), new LatLng(29.6, 106.6));
        // 15 is the car_money value in the answer, so seeing it on the special-car row shows that
        // prices arrived before any tick.
        TestBackend.waitFor(() -> ((TextView) dialog.findViewById(R.id.special_cars_txt)).getText().toString().contains("15"));

        // Ticks the special-car type alongside the type that starts out ticked.
        dialog.findViewById(R.id.fragment_special_cars).performClick();
        dialog.findViewById(R.id.tv_submit).performClick();

        TestBackend.waitFor(() -> placed.get() != null);
        // The accepted answer's id 77 and order_sn SN77 come back joined by a comma.
        assertEquals("77,SN77", placed.get());
        String body = backend.server().lastRequest("/Na/Api/UploadPassengerLocationById").body;
        // listen_car_type is URL-encoded: %5B0%2C3%5D decodes to [0,3], the two ticked types.
        // line_price=15 is the special-car price from car_money.
        assertTrue(body, body.contains("listen_car_type=%5B0%2C3%5D") && body.contains("line_price=15")
                && body.contains("travel_mileage=4200") && body.contains("user_car_type=1"));
    }

    /** A car type ticked and unticked again leaves the price of the car type still ticked. */
    @Test
    public void anUntickedCarTypeLeavesThePriceOfTheTickedOne() throws Exception {
        backend.answer("home/Index/getReferencePrice", "{\"status\":true,\"data\":[{\"mo_money\":\"5\"},"
                + "{\"san_money\":\"6\"},{\"gszc_money\":\"20\"},{\"car_money\":\"15\"}]}")
                .answer("Na/Api/UploadPassengerLocationById",
                        "{\"status\":true,\"data\":{\"id\":\"77\",\"order_sn\":\"SN77\"}}");
        AtomicReference<String> placed = new AtomicReference<>();
        SpecialPassengerSelectCarDialog dialog = dialog(placed);
        dialog.setCarPrice(new LatLng(29.5, 106.5), new LatLng(29.6, 106.6));
        TestBackend.waitFor(() -> ((TextView) dialog.findViewById(R.id.special_cars_txt)).getText().toString().contains("15"));

        dialog.findViewById(R.id.fragment_special_cars).performClick();
        // A second tap unticks the same type again.
        dialog.findViewById(R.id.fragment_special_cars).performClick();
        dialog.findViewById(R.id.tv_submit).performClick();

        TestBackend.waitFor(() -> placed.get() != null);
        String body = backend.server().lastRequest("/Na/Api/UploadPassengerLocationById").body;
        // Only type 3 is left (%5B3%5D decodes to [3]), and line_price follows it to 20, the
        // gszc_money value.
        assertTrue(body, body.contains("listen_car_type=%5B3%5D") && body.contains("line_price=20"));
    }

    /** With every car type unticked nothing is sent; a refused order hands back no id. */
    @Test
    public void noCarTypeSendsNothingAndARefusedOrderHasNoId() throws Exception {
        backend.answer("Na/Api/UploadPassengerLocationById", "{\"status\":false,\"msg\":\"busy\",\"data\":null}");
        AtomicReference<String> placed = new AtomicReference<>();
        SpecialPassengerSelectCarDialog dialog = dialog(placed);

        // This tap unticks the one type ticked at the start, leaving none.
        dialog.findViewById(R.id.fragment_special_1_cars).performClick();
        dialog.findViewById(R.id.tv_submit).performClick();
        // A request that is never made raises no event to wait on, so a fixed sleep comes before
        // the check that nothing was sent.
        Thread.sleep(200);
        assertNull(backend.server().lastRequest("/Na/Api/UploadPassengerLocationById"));

        // Ticking it again makes the order sendable; the backend then refuses it with status
        // false.
        dialog.findViewById(R.id.fragment_special_1_cars).performClick();
        dialog.findViewById(R.id.tv_submit).performClick();
        TestBackend.waitFor(() -> placed.get() != null);
        // A refused order hands the goto listener an empty string rather than leaving it unset.
        assertEquals("", placed.get());
    }
}
