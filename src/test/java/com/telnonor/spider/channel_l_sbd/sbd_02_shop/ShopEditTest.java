/*
 * Drives a shop's editing screens end to end in Robolectric. Each test logs in through
 * ShopManagementTest.logIn, registers canned JSON answers per server path on TestBackend and
 * builds the shop dashboard. It then clicks into a screen and builds the next activity from the
 * intent the previous one started. TestBackend.waitFor polls until asynchronous loads have filled
 * the views, and server().lastRequest shows the form body the app sent, or null if the path was
 * never asked. SHOP with htype 1 gives a food shop whose screens use e1 paths, and htype 2 gives
 * the recreation screens on f1 paths.
 */
package com.telnonor.spider.channel_l_sbd.sbd_02_shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.telnonor.spider.R;
import com.telnonor.spider.channel_l_sbd.sbd_02_shop.manage.BusinessManagementListActivity;
import com.telnonor.spider.channel_l_sbd.sbd_02_shop.manage.ShopManagementTest;
import com.telnonor.spider.global.ResearchCommon;
import com.telnonor.spider.testing.TestBackend;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.URLEncoder;

@RunWith(RobolectricTestRunner.class)
public class ShopEditTest {
    @Rule
    public TestBackend backend = new TestBackend();

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * The login is kept statically in ResearchCommon, so without clearing it the next test would
     * start logged in.
     */
    @After
    public void logOut() {
        ResearchCommon.setUid("");
        ResearchCommon.setToken("");
    }

    /** Job 16: a food shop's goods open from its dashboard, counted by tab, and a row's edit loads that goods into the form. */
    @Test
    public void aFoodShopsGoodsAreEdited() throws Exception {
        ShopManagementTest.logIn(context);
        backend.answer("/Communal/Other/getShops", "{\"status\":true,\"data\":{\"list\":[" + ShopManagementTest.SHOP + "]}}")
                .answer("/e1/E1C/getGoodsList", "{\"status\":true,\"data\":{\"on_sale_num\":1,\"off_sale_num\":2,"
                        + "\"list\":[{\"id\":\"g1\",\"titles\":\"双人餐\",\"price\":\"99\",\"promotion_price\":\"66\",\"score\":\"4.5\",\"status\":1}]}}")
                .answer("/e1/E1C/getGoodsInfo", "{\"status\":true,\"data\":{\"id\":\"g1\",\"titles\":\"双人餐\",\"stock\":\"8\",\"picture\":[]}}");
        // category_type_flag 1 matches SHOP's htype 1.
        Intent open = new Intent(context, BusinessManagementListActivity.class).putExtra("category_type_flag", 1);
        BusinessManagementListActivity shop = Robolectric.buildActivity(BusinessManagementListActivity.class, open).setup().get();
        // Waiting for the shop's name means the clicks below are made only after the dashboard
        // holds the shop from getShops.
        TestBackend.waitFor(() -> "老火锅".contentEquals(((TextView) shop.findViewById(R.id.tv_name)).getText()));
        shop.findViewById(R.id.tv_goods_manager).performClick();

        Intent list = shadowOf(shop).getNextStartedActivity();
        E1CommodityListActivity goods = Robolectric.buildActivity(E1CommodityListActivity.class, list).setup().get();
        TabLayout tabs = goods.findViewById(R.id.tab_layout);
        RecyclerView rows = goods.findViewById(R.id.recycler_view);
        // The tab titles carry the counts from getGoodsList: off_sale_num 2 becomes the second
        // tab's 2 and on_sale_num 1 the first tab's 1. loaded also waits until the one goods row
        // is laid out, so its edit button can be clicked.
        TestBackend.waitFor(() -> "仓库中（2）".equals(String.valueOf(tabs.getTabAt(1).getText()))
                && ShopManagementTest.loaded(rows, 0));
        assertEquals("出售中（1）", String.valueOf(tabs.getTabAt(0).getText()));
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_edit).performClick();

        Intent edit = shadowOf(goods).getNextStartedActivity();
        E1CommodityManagementActivity form = Robolectric.buildActivity(E1CommodityManagementActivity.class, edit).setup().get();
        ViewGroup content = form.findViewById(R.id.layout_content);
        // The form's fields are rows inside layout_content. The second child holds the name field
        // that getGoodsInfo's titles fills.
        EditText name = content.getChildAt(1).findViewById(R.id.et_content);
        TestBackend.waitFor(() -> "双人餐".contentEquals(name.getText()));
        // The goods id sent is the clicked row's id g1, so the form loads the goods that was
        // picked.
        assertTrue(backend.server().lastRequest("/e1/E1C/getGoodsInfo").body.contains("goods_id=g1"));
    }

    /** A recreation shop's promotion opens from its vouchers: the current one is shown, an empty one is refused, a new one is saved. */
    @Test
    public void aRecreationShopsPromotionIsSaved() throws Exception {
        ShopManagementTest.logIn(context);
        // Turning htype 1 into 2 makes the same shop a recreation shop, so its voucher and
        // promotion paths are under f1.
        backend.answer("/Communal/Other/getShops", "{\"status\":true,\"data\":{\"list\":["
                        + ShopManagementTest.SHOP.replace("\"htype\":1", "\"htype\":2") + "]}}")
                .answer("/f1/F1C/getVoucherList", "{\"status\":true,\"data\":{\"list\":[]}}")
                .answer("/f1/F1C/getSellerPromotion", "{\"status\":true,\"data\":\"满100减20\"}")
                .answer("/f1/F1C/addSellerPromotion", "{\"status\":true,\"msg\":\"已保存\"}");
        // Unlike the food tests, no category_type_flag extra is passed here.
        Intent open = new Intent(context, BusinessManagementListActivity.class);
        BusinessManagementListActivity shop = Robolectric.buildActivity(BusinessManagementListActivity.class, open).setup().get();
        TestBackend.waitFor(() -> "老火锅".contentEquals(((TextView) shop.findViewById(R.id.tv_name)).getText()));
        shop.findViewById(R.id.tv_promotion_manager).performClick();
        Intent list = shadowOf(shop).getNextStartedActivity();
        F1VoucherListActivity vouchers = Robolectric.buildActivity(F1VoucherListActivity.class, list).setup().get();
        // The voucher list is answered empty, and the promotion row is clicked regardless of
        // vouchers.
        vouchers.findViewById(R.id.layout_promotion).performClick();

        Intent next = shadowOf(vouchers).getNextStartedActivity();
        F1PromotionActivity promotion = Robolectric.buildActivity(F1PromotionActivity.class, next).setup().get();
        EditText content = promotion.findViewById(R.id.et_content);
        // Waiting for getSellerPromotion's text shows the form has loaded the current promotion
        // before it is cleared.
        TestBackend.waitFor(() -> "满100减20".contentEquals(content.getText()));
        content.setText("");
        promotion.findViewById(R.id.tv_submit).performClick();
        TestBackend.waitFor(() -> "请填写内容".equals(ShadowToast.getTextOfLatestToast()));
        // The empty promotion is refused on the phone, so the add path is never asked.
        assertNull(backend.server().lastRequest("/f1/F1C/addSellerPromotion"));

        content.setText("满200减50");
        promotion.findViewById(R.id.tv_submit).performClick();
        TestBackend.waitFor(() -> "已保存".equals(ShadowToast.getTextOfLatestToast()));
        String saved = backend.server().lastRequest("/f1/F1C/addSellerPromotion").body;
        // seller_id is 7, the uid of both the login and the shop. The promotion goes out
        // URL-encoded as UTF-8, as form bodies are. The body is the message if the check fails.
        assertTrue(saved, saved.contains("seller_id=7") && saved.contains("promotion=" + URLEncoder.encode("满200减50", "UTF-8")));
    }

    /** A food shop's comment is answered from its comment management: an empty reply is refused, a reply goes to that comment. */
    @Test
    public void aFoodShopRepliesToAComment() throws Exception {
        // Only the reply path is answered here. openComments adds the login, the shop and its
        // comment list.
        backend.answer("/e1/E1C/reply", "{\"status\":true,\"msg\":\"ok\"}");
        E1CommentActivity comments = openComments();
        RecyclerView rows = comments.findViewById(R.id.recycler_view);
        // The one comment sits at adapter position 1, which is the position openComments waits
        // for. Its reply button opens the bottom reply bar.
        rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.btn_reply).performClick();
        assertEquals(View.VISIBLE, comments.findViewById(R.id.layout_bottom).getVisibility());
        // Submitting with no text is refused with a toast and sends nothing.
        comments.findViewById(R.id.btn_submit).performClick();
        TestBackend.waitFor(() -> "请输入评论内容".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(backend.server().lastRequest("/e1/E1C/reply"));

        ((EditText) comments.findViewById(R.id.et_comment)).setText("谢谢");
        comments.findViewById(R.id.btn_submit).performClick();
        // Success both sends the reply and hides the reply bar. Waiting on both keeps the
        // assertion from landing between the two.
        TestBackend.waitFor(() -> backend.server().lastRequest("/e1/E1C/reply") != null
                && comments.findViewById(R.id.layout_bottom).getVisibility() == View.GONE);
        // The reply carries the comment's id c9 from commentList.
        assertTrue(backend.server().lastRequest("/e1/E1C/reply").body.contains("id=c9"));
    }

    /** A reply the server refuses is reported, and the reply bar stays open with the text. */
    @Test
    public void aRefusedReplyKeepsTheReplyBar() throws Exception {
        // With status false the server refuses the reply. The toast awaited below differs from
        // this msg, so it is the app's own failure text.
        backend.answer("/e1/E1C/reply", "{\"status\":false,\"msg\":\"失败\"}");
        E1CommentActivity comments = openComments();
        RecyclerView rows = comments.findViewById(R.id.recycler_view);
        rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.btn_reply).performClick();
        ((EditText) comments.findViewById(R.id.et_comment)).setText("谢谢");
        comments.findViewById(R.id.btn_submit).performClick();

        TestBackend.waitFor(() -> "回复失败".equals(ShadowToast.getTextOfLatestToast()));
        // A refusal leaves the reply bar open with its text, unlike the success in the previous
        // test.
        assertEquals(View.VISIBLE, comments.findViewById(R.id.layout_bottom).getVisibility());
    }

    /** Opens a food shop's comment management from its dashboard, once its one comment is listed. */
    private E1CommentActivity openComments() throws Exception {
        ShopManagementTest.logIn(context);
        backend.answer("/Communal/Other/getShops", "{\"status\":true,\"data\":{\"list\":[" + ShopManagementTest.SHOP + "]}}")
                .answer("/e1/E1C/commentList", "{\"status\":true,\"data\":[{\"id\":\"c9\",\"nickname\":\"小王\",\"content\":\"好吃\",\"star\":5}]}");
        // This is the same food-channel dashboard as the goods test, and its comment list path is
        // under e1.
        Intent open = new Intent(context, BusinessManagementListActivity.class).putExtra("category_type_flag", 1);
        BusinessManagementListActivity shop = Robolectric.buildActivity(BusinessManagementListActivity.class, open).setup().get();
        TestBackend.waitFor(() -> "老火锅".contentEquals(((TextView) shop.findViewById(R.id.tv_name)).getText()));
        shop.findViewById(R.id.tv_evaluate_manager).performClick();

        Intent next = shadowOf(shop).getNextStartedActivity();
        E1CommentActivity comments = Robolectric.buildActivity(E1CommentActivity.class, next).setup().get();
        RecyclerView rows = comments.findViewById(R.id.recycler_view);
        // Position 1 rather than 0 is where the single comment row lands. loaded also requires the
        // adapter's data to be non-empty, so an empty view alone does not end the wait.
        TestBackend.waitFor(() -> ShopManagementTest.loaded(rows, 1));
        return comments;
    }
}
