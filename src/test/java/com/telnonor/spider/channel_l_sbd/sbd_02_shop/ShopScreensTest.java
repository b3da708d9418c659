/*
 * Walks the customer-facing shop screens in Robolectric: the search, a channel's merchant list,
 * the coupon list, a merchant's page and the canteen list. Each test answers the paths the screen
 * asks, builds the activity and waits with TestBackend.waitFor for the answer to reach the views.
 * It then clicks and checks only the intent the activity started, its target class and extras,
 * without running the next screen. MERCHANT is one recreation merchant row, and list wraps rows in
 * the paged envelope the list paths answer with. layOut lets polled conditions find RecyclerView
 * rows that have data but no layout yet.
 */
package com.telnonor.spider.channel_l_sbd.sbd_02_shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telnonor.spider.R;
import com.telnonor.spider.channel_l_sbd.sbd_02_shop.detail.MerchantDetailPreview;
import com.telnonor.spider.channel_l_sbd.sbd_02_shop.detail.ProductGoodsDetail;
import com.telnonor.spider.channel_l_sbd.sbd_02_shop.manage.BusinessManagementListActivity;
import com.telnonor.spider.testing.TestBackend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.URLEncoder;

@RunWith(RobolectricTestRunner.class)
public class ShopScreensTest {
    @Rule
    public TestBackend backend = new TestBackend();

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * uid becomes the SellerUId extra, and htype "2" becomes the category_type_flag 2 of the page
     * the row opens.
     */
    static final String MERCHANT = "{\"uid\":\"31\",\"htype\":\"2\",\"seller_name\":\"KTV\",\"score\":\"4.5\",\"level\":\"1\"}";

    static String list(String rows) {
        // Wraps the rows as one page, with pageCount 1 and count 1 whatever the rows are, so it
        // fits a single row.
        return "{\"status\":true,\"data\":{\"list\":[" + rows + "],\"pageCount\":1,\"count\":1}}";
    }

    /** Job 2: a keyword is searched and a merchant found opens its page in its channel. */
    @Test
    public void aSearchedMerchantOpensItsPage() throws Exception {
        backend.answer("/e1/E1D/topSearch", "{\"status\":true,\"data\":[{\"title\":\"火锅\"}]}")
                .answer("/communal/Communal/keywordSearch", "{\"status\":true,\"data\":{\"list\":[],\"count\":0}}");
        SearchByWordActivity activity = Robolectric.buildActivity(SearchByWordActivity.class).setup().get();
        TextView found = activity.findViewById(R.id.tvSearchHasDataNum);
        // The first keywordSearch answer is empty, so "0个" shows the page has loaded before the
        // real answer is set.
        TestBackend.waitFor(() -> "0个".contentEquals(found.getText()));
        // Answering the same path again replaces the empty answer for the search that follows.
        backend.answer("/communal/Communal/keywordSearch", list(MERCHANT));
        ((EditText) activity.findViewById(R.id.et_search_content)).setText("KTV");
        activity.findViewById(R.id.tv_search).performClick();
        RecyclerView results = activity.findViewById(R.id.rvSearchList);
        // The && terms bind before ||. When a row isn't ready, layOut measures and lays out the
        // list and returns false, so the next poll finds the holder that layout created.
        TestBackend.waitFor(() -> "1个".contentEquals(found.getText()) && results.findViewHolderForAdapterPosition(0) != null
                && results.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_name) != null || layOut(results));
        assertTrue(backend.server().lastRequest("/communal/Communal/keywordSearch").body.contains("KTV"));

        results.findViewHolderForAdapterPosition(0).itemView.performClick();

        Intent detail = shadowOf(activity).getNextStartedActivity();
        // Only the intent is checked here; the page itself is driven in aMerchantIsKeptAndCalled.
        assertEquals(MerchantDetailPreview.class.getName(), detail.getComponent().getClassName());
        assertEquals("31", detail.getStringExtra("SellerUId"));
        // MERCHANT's htype "2" arrives as the int 2. The default 0 would show if the extra were
        // missing.
        assertEquals(2, detail.getIntExtra("category_type_flag", 0));
    }

    /** Job 3: the recreation merchants are listed; my shop, accepted, is managed from the list's bottom bar. */
    @Test
    public void theRecreationListLeadsToMyShop() throws Exception {
        backend.answer("/f1/F1D/serchSellerList", list(MERCHANT))
                .answer("/Communal/Other/getMerchantState", "{\"status\":true,\"data\":{\"state\":\"3\",\"type\":\"f1c\"}}");
        Intent intent = new Intent(context, MerchantListCommonActivity.class).putExtra("category_type_flag", 2);
        MerchantListCommonActivity activity = Robolectric.buildActivity(MerchantListCommonActivity.class, intent).setup().get();
        TextView status = activity.findViewById(R.id.tv_bottom_status);
        TestBackend.waitFor(() -> "商家管理".contentEquals(status.getText()));
        assertTrue(backend.server().lastRequest("/f1/F1D/serchSellerList") != null);

        status.performClick();

        Intent manage = shadowOf(activity).getNextStartedActivity();
        assertEquals(BusinessManagementListActivity.class.getName(), manage.getComponent().getClassName());
        // The list's category_type_flag 2 is carried on to the dashboard.
        assertEquals(2, manage.getIntExtra("category_type_flag", 0));
    }

    /** Job 4: the package-coupon list shows the coupons near me; a goods row opens its goods page. */
    @Test
    public void aCouponListRowOpensItsGoods() throws Exception {
        // getType answered empty leaves the coupon list without categories, while tcCouponList
        // supplies one goods row.
        backend.answer("/communal/Communal/getType", "{\"status\":true,\"data\":[]}")
                .answer("/communal/Communal/tcCouponList", list("{\"id\":\"5\",\"type\":\"goods\",\"htype\":\"1\",\"title\":\"双人餐\",\"score\":\"4\",\"price\":\"99\"}"));
        QuanGoodsListActivity activity = Robolectric.buildActivity(QuanGoodsListActivity.class).setup().get();
        RecyclerView rows = activity.findViewById(R.id.recycler_view);
        TestBackend.waitFor(() -> rows.findViewHolderForAdapterPosition(0) != null
                && rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_name) != null || layOut(rows));

        rows.findViewHolderForAdapterPosition(0).itemView.performClick();

        Intent goods = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProductGoodsDetail.class.getName(), goods.getComponent().getClassName());
        // Both extras come from the row as strings: id "5" and htype "1".
        assertEquals("5", goods.getStringExtra("goodsId"));
        assertEquals("1", goods.getStringExtra("htype"));
    }

    /** Lays the list out so that its rows exist; never the condition itself. */
    static boolean layOut(RecyclerView rows) {
        // Measure specs of 0 are unspecified with no size. The fixed 1000 by 2000 box that follows
        // then gives rows room, so RecyclerView binds their holders.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        // Returning false keeps waitFor polling, so the caller's real condition decides on the
        // next pass.
        return false;
    }

    /** Job 5: a food merchant's page shows its detail; the merchant is kept as a favourite and called. */
    @Test
    public void aMerchantIsKeptAndCalled() throws Exception {
        backend.answer("/e1/E1D/sellerDetail", "{\"status\":true,\"data\":{\"uid\":\"31\",\"seller_name\":\"老火锅\","
                + "\"salephone\":\"023-1234\",\"level\":\"2\",\"address\":\"解放碑\",\"lat\":\"29.5\",\"lng\":\"106.5\",\"score\":\"4\"}}")
                .answer("/Na/Api/addFavorite", "{\"state\":{\"code\":0,\"msg\":\"ok\"}}");
        Intent intent = new Intent(context, MerchantDetailPreview.class).putExtra("SellerUId", "31").putExtra("category_type_flag", 1);
        MerchantDetailPreview activity = Robolectric.buildActivity(MerchantDetailPreview.class, intent).setup().get();
        TextView address = activity.findViewById(R.id.tv_address);
        // The address appears only once sellerDetail is applied, so the clicks below act on the
        // loaded merchant.
        TestBackend.waitFor(() -> "解放碑".contentEquals(address.getText()));

        activity.findViewById(R.id.ift_favorite).performClick();
        // The favourite is sent asynchronously. Waiting for its request keeps the check below from
        // racing it.
        TestBackend.waitFor(() -> backend.server().lastRequest("/Na/Api/addFavorite") != null);
        activity.findViewById(R.id.tv_bottom_call).performClick();

        assertTrue(backend.server().lastRequest("/Na/Api/addFavorite").body.contains("fid=31"));
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        // The number is the salephone from sellerDetail behind a tel: scheme. ACTION_DIAL opens
        // the dialler with it rather than placing the call.
        assertEquals("tel:023-1234", call.getDataString());
    }

    /** A search typed before the first location fix is sent with that fix, not crashing the canteen list. */
    @Test
    public void aSearchBeforeTheFirstFixIsSentWithIt() throws Exception {
        // Only create() runs, not setup(), so the activity never reaches start or resume before
        // the search is typed.
        CanteenListSbdActivity activity = Robolectric.buildActivity(CanteenListSbdActivity.class).create().get();
        ((EditText) activity.findViewById(R.id.et_content)).setText("火锅");
        activity.findViewById(R.id.tv_title_search).performClick();

        // No answer is registered for getSellerList, because the test needs only the request.
        TestBackend.waitFor(() -> backend.server().lastRequest("/e1/E1D/getSellerList") != null);
        String body = backend.server().lastRequest("/e1/E1D/getSellerList").body;
        // The title is form-encoded as UTF-8, so the expected text is encoded the same way.
        assertTrue(body, body.contains("title=" + URLEncoder.encode("火锅", "UTF-8")));
    }
}
