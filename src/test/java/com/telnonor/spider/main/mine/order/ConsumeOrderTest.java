/*
 * Robolectric tests for the consume-order list and the screens it opens, with each test logging in
 * as "42" itself. In the pay test, the same order JSON answers both the list and detail endpoints,
 * so every screen sees one unpaid order. That row shows pay and hides comment. The pay button
 * starts the pay screen with the order id, and that screen fills the amount from the order and
 * sends a pay request. In the detail test, a completed order's row opens the voucher detail
 * screen, which requests the order by id and shows its number and status.
 */
package com.telnonor.spider.main.mine.order;

import static com.galvalia.chat.ChatTesting.logIn;
import static com.telnonor.spider.main.MainTesting.ok;
import static com.telnonor.spider.main.MainTesting.page;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telnonor.spider.R;
import com.telnonor.spider.testing.TestBackend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ConsumeOrderTest {

    @Rule
    public TestBackend backend = new TestBackend();

    /** Job 16: an unpaid order offers pay and cancel; paying opens the pay screen, which asks the server for WeChat Pay. */
    @Test
    public void payAnUnpaidOrder() throws Exception {
        logIn("42");
        // payStatus 1 is the value the list must treat as unpaid, giving a visible pay button and
        // a hidden comment button. promotionPrice 49 inside voucherVO is what the pay screen's
        // amount field is expected to contain.
        String order = "{\"id\":\"o7\",\"title\":\"Hotpot\",\"amount\":2,\"payStatus\":1,\"voucherVO\":{\"promotionPrice\":\"49\"}}";
        backend.answer("api-shop-user/v1/order/consume/list", page("[" + order + "]"))
                .answer("api-shop-user/v1/order/consume/details", ok(order))
                .answer("api-shop-user/v1/order/consume/pay", ok("{\"partnerid\":\"p\",\"prepay_id\":\"w1\",\"noncestr\":\"n\",\"timestamp\":\"1\",\"paySign\":\"s\"}"));
        ConsumeOrderListActivity orders = Robolectric.buildActivity(ConsumeOrderListActivity.class).setup().get();
        RecyclerView list = orders.findViewById(R.id.rvOrderList);
        // Rows bind after the list reply arrives, so the test waits for the first row's pay button
        // before checking visibilities.
        TestBackend.waitFor(() -> list.getChildCount() > 0 && list.getChildAt(0).findViewById(R.id.tvPay) != null);
        View row = list.getChildAt(0);
        assertEquals(View.VISIBLE, row.findViewById(R.id.tvPay).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.tvComment).getVisibility());
        row.findViewById(R.id.tvPay).performClick();
        Intent pay = shadowOf(orders).getNextStartedActivity();
        // The order's id o7 travels to the pay screen as the CONSUME_ORDER_ID extra, which is the
        // id later sent in the pay query.
        assertEquals("o7", pay.getStringExtra("CONSUME_ORDER_ID"));

        OrderPayActivity payScreen = Robolectric.buildActivity(OrderPayActivity.class, pay).setup().get();
        // The amount field is filled only after the pay screen's detail request returns. The
        // submit waits for it so that the order is known before paying.
        TestBackend.waitFor(() -> ((EditText) payScreen.findViewById(R.id.et_recharge_money)).getText().toString().contains("49"));
        payScreen.findViewById(R.id.tv_submit).performClick();
        // The pay request goes out asynchronously, and the failure toast comes after its reply, so
        // waiting on the toast guarantees that the request has been recorded.
        TestBackend.waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        String query = backend.server().lastRequest("/api-shop-user/v1/order/consume/pay").query;
        // payType=2 is the pay type this screen must send, together with the order id.
        assertTrue(query, query.contains("id=o7") && query.contains("payType=2"));
        // No WeChat on the device: the order stays unpaid and the screen open.
        assertFalse(payScreen.isFinishing());
    }

    /** Job 16: a row opens the order's detail, which shows the order from the server. */
    @Test
    public void aRowOpensTheOrdersDetail() throws Exception {
        logIn("42");
        // payStatus 4 is the value expected to render as the completed status text checked below.
        // orderNo NO8 is what the detail screen shows.
        String order = "{\"id\":\"o8\",\"orderNo\":\"NO8\",\"title\":\"Tea\",\"payStatus\":4}";
        backend.answer("api-shop-user/v1/order/consume/list", page("[" + order + "]"))
                .answer("api-shop-user/v1/order/consume/details", ok(order));
        ConsumeOrderListActivity orders = Robolectric.buildActivity(ConsumeOrderListActivity.class).setup().get();
        RecyclerView list = orders.findViewById(R.id.rvOrderList);
        TestBackend.waitFor(() -> list.getChildCount() > 0 && list.getChildAt(0).findViewById(R.id.tvPay) != null);
        // Clicking the row itself rather than one of its buttons is what opens the detail screen.
        list.getChildAt(0).performClick();
        Intent detail = shadowOf(orders).getNextStartedActivity();
        OrderDetailVoucherActivity detailScreen = Robolectric.buildActivity(OrderDetailVoucherActivity.class, detail).setup().get();
        TestBackend.waitFor(() -> "NO8".equals(((TextView) detailScreen.findViewById(R.id.tvOrderDetailNo)).getText().toString()));
        assertEquals("已完成", ((TextView) detailScreen.findViewById(R.id.tvOrderStatusTop)).getText().toString());
        // Exact equality shows that the detail request sends the order id and nothing else.
        assertEquals("id=o8", backend.server().lastRequest("/api-shop-user/v1/order/consume/details").query);
    }
}
