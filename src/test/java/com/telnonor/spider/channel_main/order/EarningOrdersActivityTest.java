/*
 * Tests the earnings orders: the list, switching tabs, the order detail, and confirming a
 * customer's order from a scanned code. showAnnsOrder sets uid 7 and the type and list answers,
 * then waits until Ann's row shows; an answer a test sets later takes over for the next request to
 * that path. The confirm flow runs from the scan result to a dialog whose count comes from
 * getConfirmNum, then a confirm tap sends orderConfirm and a success view appears. shows searches
 * a view tree for text.
 */
package com.telnonor.spider.channel_main.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import com.telnonor.spider.R;
import com.telnonor.spider.global.ResearchCommon;
import com.telnonor.spider.testing.TestBackend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class EarningOrdersActivityTest {
    @Rule
    public TestBackend backend = new TestBackend();

    /** Job 7: my earnings orders open their detail, where the customer's scanned code confirms the order. */
    @Test
    public void aScannedCodeConfirmsTheCustomersOrder() throws Exception {
        ResearchCommon.setUid("7");
        // Five answers cover the whole flow: the types for the tabs, one list row for Ann, her
        // detail, the confirm count with max 2, and the confirm reply.
        backend.answer("orders/Orders/getTypes", "{\"status\":true,\"data\":[{\"type\":\"E1C\",\"type_name\":\"美食\"}]}")
                .answer("orders/Orders/profitOrderListV2", "{\"status\":true,\"data\":{\"pageCount\":1,\"list\":[{\"id\":\"5\",\"order_sn\":\"S5\","
                        + "\"order_type\":\"E1C\",\"status\":1,\"name\":\"Ann\",\"price\":\"30\"}]}}")
                .answer("orders/Orders/profitOrderDetail", "{\"status\":true,\"data\":{\"order_sn\":\"S5\",\"status\":1,\"name\":\"Ann\",\"price\":\"30\"}}")
                .answer("communal/Communal/getConfirmNum", "{\"status\":true,\"data\":{\"money\":15,\"max\":2,\"endDate\":\"2027-01-01\",\"consumerUid\":\"\"}}")
                .answer("communal/Communal/orderConfirm", "{\"status\":true,\"useOver\":true}");
        EarningOrdersActivity orders = Robolectric.buildActivity(EarningOrdersActivity.class).setup().get();
        RecyclerView list = orders.findViewById(R.id.recycler_view);
        java.util.ArrayList<android.view.View> rows = new java.util.ArrayList<>();
        // rows is filled on every poll; findViewsWithText adds matches to it, so it is non-empty
        // once any row shows "Ann".
        TestBackend.waitFor(() -> {
            list.findViewsWithText(rows, "Ann", android.view.View.FIND_VIEWS_WITH_TEXT);
            return !rows.isEmpty();
        });

        list.getChildAt(0).performClick();
        Intent next = shadowOf(orders).getNextStartedActivity();
        assertEquals(EarningOrdersDetail_C_Activity.class.getName(), next.getComponent().getClassName());
        // Robolectric does not launch a started activity itself, so the intent is fed to a detail
        // activity built here.
        EarningOrdersDetail_C_Activity detail = Robolectric.buildActivity(EarningOrdersDetail_C_Activity.class, next).setup().get();
        TestBackend.waitFor(() -> backend.server().lastRequest("/orders/Orders/profitOrderDetail") != null);

        // The scanned text, which ends with the order number S5, goes straight to handScanResult
        // in place of a camera scan.
        detail.handScanResult("JFBORDERCONFIRMS5");
        Dialog confirm = ShadowDialog.getLatestDialog();
        // Waits until the count reads "2", the max from the getConfirmNum answer, which the
        // confirm request then sends as num=2.
        TestBackend.waitFor(() -> "2".equals(((TextView) confirm.findViewById(R.id.tv_number)).getText().toString()));
        confirm.findViewById(R.id.tv_confirm).performClick();

        TestBackend.waitFor(() -> confirm.findViewById(R.id.ll_success).getVisibility() == View.VISIBLE
                && backend.server().lastRequest("/communal/Communal/orderConfirm") != null);
        String request = backend.server().lastRequest("/communal/Communal/orderConfirm").toString();
        // seller_id must be the uid set above, 7.
        assertTrue(request, request.contains("order_sn=S5") && request.contains("seller_id=7") && request.contains("num=2"));
    }

    /** Opens my earnings orders, which list Ann's order. */
    private EarningOrdersActivity showAnnsOrder() throws Exception {
        ResearchCommon.setUid("7");
        backend.answer("orders/Orders/getTypes", "{\"status\":true,\"data\":[{\"type\":\"E1C\",\"type_name\":\"美食\"}]}")
                .answer("orders/Orders/profitOrderListV2", "{\"status\":true,\"data\":{\"pageCount\":1,\"list\":[{\"id\":\"5\",\"order_sn\":\"S5\","
                        + "\"order_type\":\"E1C\",\"status\":1,\"name\":\"Ann\",\"price\":\"30\"}]}}");
        EarningOrdersActivity orders = Robolectric.buildActivity(EarningOrdersActivity.class).setup().get();
        // Polls until the list shows "Ann", so callers can tap row 0.
        TestBackend.waitFor(() -> shows(orders.findViewById(R.id.recycler_view), "Ann"));
        return orders;
    }

    /** A row shown again for another tab's order shows that order's remark. */
    @Test
    public void aReusedRowShowsTheNextOrdersRemark() throws Exception {
        EarningOrdersActivity orders = showAnnsOrder();
        RecyclerView list = orders.findViewById(R.id.recycler_view);

        // Set before the tab change, so the second tab's request gets Bob's order, whose remark
        // the reused row must show.
        backend.answer("orders/Orders/profitOrderListV2", "{\"status\":true,\"data\":{\"pageCount\":1,\"list\":[{\"id\":\"6\",\"order_sn\":\"S6\","
                + "\"order_type\":\"E1C\",\"status\":1,\"name\":\"Bob\",\"price\":\"20\",\"remark\":\"少放辣\"}]}}");
        ((TabLayout) orders.findViewById(R.id.tab_layout)).getTabAt(1).select();
        TestBackend.waitFor(() -> shows(list, "Bob"));
        // Once Bob shows, the same row must also show his remark, which Ann's order did not have.
        assertTrue(shows(list, "少放辣"));
    }

    /** A tab with no orders shows none, not the last tab's rows. */
    @Test
    public void aTabWithNoOrdersShowsNone() throws Exception {
        EarningOrdersActivity orders = showAnnsOrder();
        RecyclerView list = orders.findViewById(R.id.recycler_view);

        // A null data answer for the second tab; the wait passes only once Ann's row is gone, so
        // the list must be emptied rather than left as it was.
        backend.answer("orders/Orders/profitOrderListV2", "{\"status\":true,\"data\":null}");
        ((TabLayout) orders.findViewById(R.id.tab_layout)).getTabAt(1).select();
        TestBackend.waitFor(() -> !shows(list, "Ann"));
    }

    /** Confirm tapped again before the answer arrives sends one /communal/Communal/orderConfirm. */
    @Test
    public void aSecondTapOnConfirmSendsNoSecondConfirm() throws Exception {
        EarningOrdersActivity orders = showAnnsOrder();
        backend.answer("orders/Orders/profitOrderDetail", "{\"status\":true,\"data\":{\"order_sn\":\"S5\",\"status\":1,\"name\":\"Ann\",\"price\":\"30\"}}")
                .answer("communal/Communal/getConfirmNum", "{\"status\":true,\"data\":{\"money\":15,\"max\":2,\"endDate\":\"2027-01-01\",\"consumerUid\":\"\"}}")
                .answer("communal/Communal/orderConfirm", "{\"status\":true,\"useOver\":true}");
        ((RecyclerView) orders.findViewById(R.id.recycler_view)).getChildAt(0).performClick();
        // Ann's row was tapped just above, and its started intent builds the detail.
        EarningOrdersDetail_C_Activity detail = Robolectric.buildActivity(EarningOrdersDetail_C_Activity.class,
                shadowOf(orders).getNextStartedActivity()).setup().get();
        TestBackend.waitFor(() -> backend.server().lastRequest("/orders/Orders/profitOrderDetail") != null);
        detail.handScanResult("JFBORDERCONFIRMS5");
        Dialog confirm = ShadowDialog.getLatestDialog();
        TestBackend.waitFor(() -> "2".equals(((TextView) confirm.findViewById(R.id.tv_number)).getText().toString()));

        View button = confirm.findViewById(R.id.tv_confirm);
        // The first tap is a programmatic click, and it sends the confirm.
        button.performClick();
        // The second tap is a touch, which (unlike performClick) a disabled view does not take; no answer can come
        // before it, as the main looper has not run since the first tap.
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        // Waiting for the success view lets the single answer be handled before the requests are
        // counted.
        TestBackend.waitFor(() -> confirm.findViewById(R.id.ll_success).getVisibility() == View.VISIBLE);

        // Counts over all recorded requests, so exactly one confirm must have reached the server.
        assertEquals(1, backend.server().requests().stream().filter(r -> r.path.equals("/communal/Communal/orderConfirm")).count());
    }

    private static boolean shows(View view, String text) {
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        // findViewsWithText matches views whose text contains the given text, ignoring case, so a
        // row holding "Ann" inside longer text also counts.
        view.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }
}
