/*
 * Robolectric test that follows a logged-in seller from the merchant list into shop management and
 * on to the goods list. Each screen is built from the intent the previous screen started, so the
 * flow checks the extras passed between screens as well as each screen's display of its canned
 * replies. The login is written into ResearchCommon before any screen is built, and it is cleared
 * after each test.
 */
package com.telnonor.spider.channel_b_car.b5.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.google.android.material.tabs.TabLayout;
import com.telnonor.spider.Entity.Login;
import com.telnonor.spider.R;
import com.telnonor.spider.channel_b_car.b5.customer.MerchantListActivity;
import com.telnonor.spider.global.ResearchCommon;
import com.telnonor.spider.testing.TestBackend;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BusinessManagementActivityTest {
    @Rule
    public TestBackend backend = new TestBackend();

    /**
     * The login lives in ResearchCommon state shared across tests; clearing the uid keeps the next
     * test from starting as this seller.
     */
    @After
    public void logOut() {
        ResearchCommon.setUid("");
    }

    /** Job 9: an approved seller opens the shop's management from the merchant list, sees its numbers and its goods. */
    @Test
    public void anApprovedSellerManagesTheShop() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Login seller = new Login();
        seller.uid = "s-1";
        // Stores uid s-1. Later screens read it from here, and the goods request must carry it as
        // seller_id.
        ResearchCommon.saveLoginResult(context, seller);
        // An empty merchant list and a seller whose info has state 3. That state is what the
        // bottom button must react to by offering shop management.
        backend.answer("b5/B5D/serchSellerList", "{\"status\":true,\"data\":{\"list\":[]}}")
                .answer("b5/B5C/getSellerInfo", "{\"status\":true,\"data\":{\"state\":3,\"seller_name\":\"BYD store\",\"level\":\"3\"}}")
                .answer("b5/B5C/getNewNotice", "{\"status\":true,\"data\":{\"title\":\"New order\",\"num\":2}}")
                .answer("b5/B5C/orderList", "{\"status\":true,\"data\":{\"pay_order_num\":4}}")
                .answer("b5/B5C/getGoodsList", "{\"status\":true,\"data\":{\"on_sale_num\":1,\"off_sale_num\":0,\"list\":[{\"id\":\"g1\",\"brand\":\"BYD\"}]}}");
        // The merchant list is opened with a location extra, here an empty BDLocation, as its
        // callers pass one.
        Intent open = new Intent(context, MerchantListActivity.class).putExtra("bdLocation", new BDLocation());
        MerchantListActivity list = Robolectric.buildActivity(MerchantListActivity.class, open).setup().get();
        TextView status = list.findViewById(R.id.tv_bottom_status);
        // The bottom button only shows the management label once the seller info reply is handled,
        // so it is clicked only after this wait.
        TestBackend.waitFor(() -> "商家管理".equals(status.getText().toString()));
        status.performClick();

        Intent manage = shadowOf(list).getNextStartedActivity();
        BusinessManagementActivity shop = Robolectric.buildActivity(BusinessManagementActivity.class, manage).setup().get();
        TextView orders = shop.findViewById(R.id.tv_order_number);
        // The order count comes from pay_order_num in the orderList reply, which is 4. Waiting on
        // it also means the name and notice replies have been shown.
        TestBackend.waitFor(() -> "4".equals(orders.getText().toString()));
        assertEquals("BYD store", ((TextView) shop.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("New order", ((TextView) shop.findViewById(R.id.tv_msg)).getText().toString());

        shop.findViewById(R.id.tv_goods_manager).performClick();
        Intent goods = shadowOf(shop).getNextStartedActivity();
        CommodityListActivity commodities = Robolectric.buildActivity(CommodityListActivity.class, goods).setup().get();
        TabLayout tabs = commodities.findViewById(R.id.tab_layout);
        // The first tab's label carries the on-sale count from the goods reply, 1 here, in
        // full-width parentheses.
        TestBackend.waitFor(() -> "出售中（1）".equals(String.valueOf(tabs.getTabAt(0).getText())));
        String asked = backend.server().lastRequest("/b5/B5C/getGoodsList").body;
        // The goods request names the logged-in seller and asks for status=1, the on-sale list
        // that fills the first tab.
        assertTrue(asked, asked.contains("seller_id=s-1") && asked.contains("status=1"));
    }
}
