/*
 * Tests the consumption orders list, the food order detail and load-more paging against canned
 * answers. The list test opens a row's detail and pays an unpaid order from its row button. The
 * detail test checks the text built from the codes and the validity date. The paging test checks
 * that a failed page is requested again. listRequests filters the recorded requests by path, and
 * settleAfterListRequest waits for a given count of them, then lets the main looper handle the
 * answer.
 */
package com.telnonor.spider.channel_main.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telnonor.spider.R;
import com.telnonor.spider.global.ResearchCommon;
import com.telnonor.spider.testing.TestBackend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.stream.Collectors;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class ConsumptionOrdersActivityTest {
    @Rule
    public TestBackend backend = new TestBackend();

    /** Job 6: my orders are listed; a row opens its detail, and an unpaid one is paid from its button. */
    @Test
    public void ordersOpenAndAnUnpaidOneIsPaid() throws Exception {
        ResearchCommon.setUid("42");
        // One unpaid row (status 0) priced "25", which must come back as total_amount=25 in the
        // pay request.
        backend.answer("orders/Orders/consumerOrderListV2", "{\"status\":true,\"data\":{\"pageCount\":1,\"list\":[{\"id\":\"9\",\"order_sn\":\"S1\",\"order_type\":\"E1C\","
                + "\"status\":0,\"pay_type\":0,\"price\":\"25\",\"type_name\":\"套餐\"}]}}")
                .answer("pay/PayQuan/pay", "{\"status\":false,\"msg\":\"未支付\"}");
        ConsumptionOrdersActivity orders = Robolectric.buildActivity(ConsumptionOrdersActivity.class).setup().get();
        RecyclerView list = orders.findViewById(R.id.recycler_view);
        // Waits for the row view and its pay button, since the adapter fills only after the answer
        // arrives.
        TestBackend.waitFor(() -> list.getChildCount() > 0 && list.getChildAt(0).findViewById(R.id.tv_food_go) != null);

        list.getChildAt(0).performClick();
        Intent detail = shadowOf(orders).getNextStartedActivity();
        assertEquals(OrderDetailE1CFoodActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("S1", detail.getStringExtra("order_sn"));

        // The canned pay reply fails, so only the request that was sent is checked, not what a
        // payment would lead to.
        list.getChildAt(0).findViewById(R.id.tv_food_go).performClick();
        TestBackend.waitFor(() -> backend.server().lastRequest("/pay/PayQuan/pay") != null);
        String pay = backend.server().lastRequest("/pay/PayQuan/pay").toString();
        assertTrue(pay, pay.contains("order_sn=S1") && pay.contains("pay_type=2") && pay.contains("total_amount=25"));
    }

    /** A paid food order's codes show how many are left and the order's validity date. */
    @Test
    public void aFoodOrdersCodesShowTheirValidity() throws Exception {
        backend.answer("orders/Orders/OrderDetail", "{\"status\":true,\"data\":{\"order_sn\":\"S1\",\"status\":\"1\",\"createtime\":\"2026-12-01 10:00\","
                + "\"goods_vld\":\"2027-06-30\",\"code\":[{\"code\":\"111\",\"status\":0},{\"code\":\"222\",\"status\":1}]}}");
        OrderDetailE1CFoodActivity detail = Robolectric.buildActivity(OrderDetailE1CFoodActivity.class, new Intent().putExtra("order_sn", "S1")).setup().get();
        TextView codes = detail.findViewById(R.id.tv_number_time);
        TestBackend.waitFor(() -> codes.getText().length() > 0);
        // Only one of the two codes is counted, giving "1张可用", which is joined by "|" to the
        // goods_vld date.
        assertEquals("1张可用|2027-06-30到期", codes.getText().toString());
    }

    /** A load-more page that failed is asked for again on retry, not skipped. */
    @Test
    public void aFailedPageIsAskedAgain() throws Exception {
        ResearchCommon.setUid("42");
        ConsumptionOrdersActivity orders = Robolectric.buildActivity(ConsumptionOrdersActivity.class).setup().get();
        // This first load-more is the second list request, after the one setup makes, and it runs
        // with no list answer set; that is the failed page.
        orders.onLoadMoreRequested();
        settleAfterListRequest(2);

        backend.answer("orders/Orders/consumerOrderListV2", "{\"status\":true,\"data\":{\"pageCount\":3,\"list\":[]}}");
        orders.onLoadMoreRequested();
        settleAfterListRequest(3);
        // Request 3 must have the same body as request 2, so the page number did not move past the
        // failed page.
        assertEquals(listRequests().get(1).body, listRequests().get(2).body);
    }

    private List<BackendServer.Request> listRequests() {
        // Keeps only the list requests, in the order the server recorded them.
        return backend.server().requests().stream().filter(r -> r.path.equals("/orders/Orders/consumerOrderListV2")).collect(Collectors.toList());
    }

    /** Waits for the n-th list request and lets its answer be handled. */
    private void settleAfterListRequest(int n) throws InterruptedException {
        TestBackend.waitFor(() -> listRequests().size() == n);
        // The sleeps and idles give the answer time to arrive and its main-thread handling time to
        // run; a single idle right after the request could come too early.
        for (int i = 0; i < 50; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
