/*
 * Robolectric tests of the buyer's path for a new car: the car detail, the order screen it opens,
 * the contact list, and the detail's failure case. openOrder logs in a buyer, answers the detail
 * with a 500 deposit and taps pay. It returns the order screen built from the intent the detail
 * started, and pickTheFirstVersionAndSave then chooses the first car version and saves. Whether an
 * order request is sent depends on whether the default contact reply was registered and shown
 * before saving.
 */
package com.telnonor.spider.channel_b_car.b5.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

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
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MerchantGoodsDetailTest {
    @Rule
    public TestBackend backend = new TestBackend();

    @After
    public void logOut() {
        ResearchCommon.setUid("");
    }

    /** The intent that opens car g1 of the BYD store. */
    private static Intent openCar() {
        // An empty head URL is passed on purpose so the screen gets a value for that extra without
        // loading any image.
        return new Intent(RuntimeEnvironment.getApplication(), MerchantGoodsDetail.class).putExtra("sellerUid", "s-1")
                .putExtra("sellerName", "BYD store").putExtra("sellerHeadUrl", "").putExtra("goodsId", "g1");
    }

    /** Buyer b-1 opens car g1, waits for its deposit and taps pay: the order screen that opens. */
    private BuyMerchantGoodsActivity openOrder() throws Exception {
        // The buyer is logged in before the detail is built, because the order request later
        // carries uid=b-1.
        Context context = RuntimeEnvironment.getApplication();
        Login buyer = new Login();
        buyer.uid = "b-1";
        ResearchCommon.saveLoginResult(context, buyer);
        // The detail has one car version, cs1, and a deposit of 500. The favorite and money
        // replies are answered so that the detail's other requests do not fail.
        backend.answer("b5/B5D/getCarDetail", "{\"status\":true,\"data\":{\"id\":\"g1\",\"brand\":\"BYD\",\"deposit\":\"500\",\"price\":\"10万\","
                        + "\"color\":\"白,黑\",\"buy_type\":\"全款,分期\",\"car_series\":[{\"id\":\"cs1\",\"goods_title\":\"Han EV\"}]}}")
                .answer("communal/Communal/getFavorite", "{\"status\":true,\"data\":{\"status\":\"0\"}}")
                .answer("communal/Communal/getMoney", "{\"status\":true,\"data\":{\"money\":\"20\"}}");
        MerchantGoodsDetail detail = Robolectric.buildActivity(MerchantGoodsDetail.class, openCar()).setup().get();
        TextView pay = detail.findViewById(R.id.tv_bottom_pay);
        // The pay button's text ends with the deposit once the detail reply is shown; tapping
        // earlier would not open the order screen with this car.
        TestBackend.waitFor(() -> pay.getText().toString().endsWith("500"));
        pay.performClick();

        Intent buy = shadowOf(detail).getNextStartedActivity();
        return Robolectric.buildActivity(BuyMerchantGoodsActivity.class, buy).setup().get();
    }

    private static void pickTheFirstVersionAndSave(BuyMerchantGoodsActivity order) {
        // The version list is built from the detail's car series, so position 0 is version cs1.
        ListView versions = order.findViewById(R.id.list_view);
        shadowOf(versions).populateItems();
        versions.performItemClick(versions.getChildAt(0), 0, 0);
        order.findViewById(R.id.tv_save).performClick();
    }

    /** Job 8: a buyer opens a new car, picks its version and orders it with the deposit, to the default contact. */
    @Test
    public void aBuyerOrdersANewCar() throws Exception {
        // Registered before openOrder, so the order screen's contact request finds this reply as
        // soon as the screen is built.
        backend.answer("b5/B5D/getDefaultContact", "{\"status\":true,\"data\":{\"id\":\"c1\",\"name\":\"Li\",\"phone\":\"13800000000\"}}")
                .answer("b5/B5D/orderPay", "{\"status\":true,\"msg\":\"ok\",\"data\":{\"order_sn\":\"N1\",\"pay_type\":\"2\",\"total_amount\":\"500.0\",\"subject\":\"BYD\"}}");
        BuyMerchantGoodsActivity order = openOrder();
        TextView contact = order.findViewById(R.id.tv_order_name_phone);
        // Saving before the contact is shown would act as if there were no contact, which the next
        // test shows to send nothing.
        TestBackend.waitFor(() -> contact.getText().toString().startsWith("Li"));
        pickTheFirstVersionAndSave(order);

        TestBackend.waitFor(() -> backend.server().lastRequest("/b5/B5D/orderPay") != null);
        String sent = backend.server().lastRequest("/b5/B5D/orderPay").body;
        // Each field traces to the fixtures: id from version cs1, uid from the buyer, seller_id
        // from the detail intent, contact from the default contact and price as the deposit 500
        // written as 500.0. The remaining fields are goods_num 1 and pay_type 2.
        for (String field : new String[] {"id=cs1", "uid=b-1", "seller_id=s-1", "contact=c1", "price=500.0", "goods_num=1", "pay_type=2"}) {
            assertTrue(sent, sent.contains(field));
        }
    }

    /** Job 8: a buyer with no default contact who taps pay is asked for one, and nothing is sent. */
    @Test
    public void aBuyerWithoutAContactIsAskedForOne() throws Exception {
        // No default contact reply is registered, so the order screen has no contact when saving.
        BuyMerchantGoodsActivity order = openOrder();
        pickTheFirstVersionAndSave(order);
        // The condition already holds; the following assertions rely on queued work having had its
        // turn during this wait.
        TestBackend.waitFor(() -> true);
        assertEquals("请选择联系人", ShadowToast.getTextOfLatestToast());
        assertNull(backend.server().lastRequest("/b5/B5D/orderPay"));
    }

    /** Job 8: a buyer with no contacts yet can leave the contact list; no contact is handed back. */
    @Test
    public void aBuyerWithNoContactsLeavesTheContactList() throws Exception {
        // The contact list is answered with an empty array. The test waits for the request, then
        // lets its reply be handled before pressing back.
        backend.answer("b5/B5D/getOrderContact", "{\"status\":true,\"data\":[]}");
        BuySelectAddressActivity contacts = Robolectric.buildActivity(BuySelectAddressActivity.class).setup().get();
        TestBackend.waitFor(() -> backend.server().lastRequest("/b5/B5D/getOrderContact") != null);
        TestBackend.waitFor(() -> true);

        contacts.onBackPressed();
        assertTrue(contacts.isFinishing());
        // Going back from an empty list finishes the screen without handing any contact back.
        assertNull(shadowOf(contacts).getResultIntent());
    }

    /** Job 8: a detail that cannot be had offers a retry, and the call button does nothing meanwhile. */
    @Test
    public void aFailedDetailOffersARetry() throws Exception {
        // No detail reply is registered, so the detail request fails and the screen shows an
        // AlertDialog. The wait ends only once that dialog is showing.
        MerchantGoodsDetail detail = Robolectric.buildActivity(MerchantGoodsDetail.class, openCar()).setup().get();
        TestBackend.waitFor(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof AlertDialog && d.isShowing()));

        detail.findViewById(R.id.tv_bottom_call).performClick();
        // While the detail is missing, the call button must start no activity.
        assertNull(shadowOf(detail).getNextStartedActivity());
    }
}
