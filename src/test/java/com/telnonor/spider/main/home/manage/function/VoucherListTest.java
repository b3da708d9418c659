/*
 * Checks the voucher list screen for one shop. It waits for the list request, scripted to return
 * one voucher, to fill the recycler, and checks that the request asked for that shop with status
 * 2. It then taps the row's off-sale control, confirms the dialog, and checks that the switch
 * request carries the voucher id with status 1.
 */
package com.telnonor.spider.main.home.manage.function;

import static com.galvalia.chat.ChatTesting.logIn;
import static com.telnonor.spider.main.MainTesting.ok;
import static com.telnonor.spider.main.MainTesting.page;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.telnonor.spider.R;
import com.telnonor.spider.testing.TestBackend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class VoucherListTest {

    @Rule
    public TestBackend backend = new TestBackend();

    /** Job 21: a product on sale is taken off sale once the merchant confirms. */
    @Test
    public void takeAProductOffSale() throws Exception {
        logIn("42");
        backend.answer("api-shop-user/v1/merchant/voucher/list", page("[{\"id\":\"v3\",\"title\":\"Set meal\",\"stock\":5}]"))
                .answer("api-shop-user/v1/merchant/voucher/switch", ok("{}"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VoucherListActivity.class).putExtra("SHOP_ID", "s1");
        VoucherListActivity vouchers = Robolectric.buildActivity(VoucherListActivity.class, intent).setup().get();
        RecyclerView list = vouchers.findViewById(R.id.recycler_view);
        // Waits for a laid-out voucher row, not just any child, because the off-sale control is
        // looked up inside that row.
        TestBackend.waitFor(() -> list.getChildCount() > 0 && list.getChildAt(0).findViewById(R.id.tv_from_sale) != null);
        String listQuery = backend.server().lastRequest("/api-shop-user/v1/merchant/voucher/list").query;
        // The listing is fetched with status 2 while the off-sale switch below sends status 1, so
        // the two calls use different codes.
        assertTrue(listQuery, listQuery.contains("shopId=s1") && listQuery.contains("status=2"));

        list.getChildAt(0).findViewById(R.id.tv_from_sale).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The switch request goes out only after the positive button. Polling for its record keeps
        // the test from reading it before it arrives.
        TestBackend.waitFor(() -> backend.server().lastRequest("/api-shop-user/v1/merchant/voucher/switch") != null);
        String query = backend.server().lastRequest("/api-shop-user/v1/merchant/voucher/switch").query;
        assertTrue(query, query.contains("id=v3") && query.contains("status=1"));
    }
}
