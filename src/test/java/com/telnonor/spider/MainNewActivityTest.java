/*
 * Robolectric tests of MainNewActivity, each run against a TestBackend rule that answers request
 * paths with canned JSON and records what was sent. Before each test the user id is set to "7" and
 * the shop home's requests get answers; after it the id is cleared. A test builds the activity,
 * finds a fragment or a tab, polls with TestBackend.waitFor until the asynchronous answer shows on
 * screen, then clicks and checks the next Intent the activity started or the body of the last
 * request sent to a path.
 */
package com.telnonor.spider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import com.telnonor.spider.channel_l_sbd.common.dialog.ImageBaseDialog;
import com.telnonor.spider.channel_l_sbd.sbd_02_shop.SearchByWordActivity;
import com.telnonor.spider.channel_l_sbd.sbd_02_shop.ShopFragment;
import com.telnonor.spider.channel_l_sbd.sbd_02_shop.detail.ProductCashCouponTradeDetail;
import com.telnonor.spider.channel_l_sbd.sbd_02_shop.detail.ProductGoodsDetail;
import com.telnonor.spider.channel_l_sbd.sbd_02_shop.manage.BusinessManagementListActivity;
import com.telnonor.spider.channel_l_sbd.sbd_02_shop.manage.MerchantEnterApplyActivity;
import com.telnonor.spider.channel_l_sbd.sbd_03_order.ConsumptionOrdersActivity;
import com.telnonor.spider.channel_l_sbd.sbd_03_order.IncomeOrdersActivity;
import com.telnonor.spider.channel_l_sbd.sbd_04_mine.MyFragment;
import com.telnonor.spider.channel_l_sbd.sbd_04_mine.view.PopularizeSbdActivity;
import com.telnonor.spider.global.ResearchCommon;
import com.telnonor.spider.testing.TestBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainNewActivityTest {
    /**
     * A fresh backend for each test; answer returns the backend itself, so answers can be chained,
     * and a later answer for the same path takes the place of an earlier one, as the shop-review
     * test relies on.
     */
    @Rule
    public TestBackend backend = new TestBackend();

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Two empty answers of different shape: OK carries data as an empty array, NONE carries data
     * as an object with an empty list; each path in the setup gets the shape used for it here.
     */
    private static final String OK = "{\"status\":true,\"data\":[]}";
    private static final String NONE = "{\"status\":true,\"data\":{\"list\":[]}}";

    @Before
    public void answerTheTabs() throws Exception {
        // The user id is static state shared with the screens; "7" comes back later as the game's
        // USER_ID extra and must match the uid of the shop answered in the review test.
        ResearchCommon.setUid("7");
        // The hot-word answer holds one word and the food recommendation one goods row with id
        // "5", which the first tests read back; getShops answers an empty list, so no shop is
        // found until a test answers it again.
        backend.answer("/Communal/Other/getBanner", NONE).answer("/e1/e1C/getType", OK).answer("/f1/f1C/getType", OK)
                .answer("/e1/E1D/topSearch", "{\"status\":true,\"data\":[{\"title\":\"烧烤\"}]}")
                .answer("/e1/E1D/foodRecommend", "{\"status\":true,\"data\":{\"list\":[{\"id\":\"5\",\"type\":\"goods\",\"htype\":\"1\","
                        + "\"title\":\"双人餐\",\"score\":\"4\",\"price\":\"99\"}]}}")
                .answer("/Communal/Other/getShops", NONE);
    }

    @After
    public void logOut() {
        // Clears the static uid so it does not carry into later tests in the same run.
        ResearchCommon.setUid("");
    }

    private MainNewActivity start() {
        return Robolectric.buildActivity(MainNewActivity.class).setup().get();
    }

    /**
     * Searches only the activity's own fragment manager, not child managers; findFirst().get()
     * throws if no fragment of that type is attached, failing the test at once.
     */
    private static <T> T fragment(MainNewActivity activity, Class<T> type) {
        return activity.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).map(type::cast).findFirst().get();
    }

    /** Job 1: the main screen opens on the shop home, which lists the food recommendations and the hot words; a row opens its goods. */
    @Test
    public void theShopHomeListsRecommendationsThatOpen() throws Exception {
        MainNewActivity activity = start();
        View shop = fragment(activity, ShopFragment.class).getView();
        RecyclerView rows = shop.findViewById(R.id.recycler_view);
        // The pay-password check going out is taken as the sign that the screen's startup requests
        // have been sent.
        TestBackend.waitFor(() -> backend.server().lastRequest("/communal/Communal/checkPayPass") != null);
        // && binds tighter than ||: the condition is true only once row 0 has a name view;
        // otherwise layOut runs, returns false, and waitFor polls again.
        TestBackend.waitFor(() -> rows.findViewHolderForAdapterPosition(0) != null
                && rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_name) != null || layOut(rows));
        // Page 1 is the shop home; page 0 belongs to the game tab, as the game tests show.
        assertEquals(1, activity.viewPager.getCurrentItem());
        assertEquals("双人餐", ((TextView) rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_name)).getText().toString());

        rows.findViewHolderForAdapterPosition(0).itemView.performClick();

        Intent goods = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProductGoodsDetail.class.getName(), goods.getComponent().getClassName());
        // The row's id "5" from the canned recommendation is passed on as goodsId.
        assertEquals("5", goods.getStringExtra("goodsId"));
    }

    /** The game tab starts the game with the older screens' user, the id the older splash matches with the game's. */
    @Test
    public void theGameTabStartsTheGameWithMyUser() throws Exception {
        ComponentName game = new ComponentName("com.galvalia.fangka", "org.cocos2dx.lua.AppActivity");
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        // Registers the game's activity and a MAIN/LAUNCHER filter in the shadow package manager,
        // so the game counts as installed and launchable.
        shadowOf(context.getPackageManager()).addActivityIfNotPresent(game);
        shadowOf(context.getPackageManager()).addIntentFilterForActivity(game, launcher);
        MainNewActivity activity = start();

        tab(activity, 0);

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(game, started.getComponent());
        // The "7" set in setUp is what is sent as USER_ID.
        assertEquals("7", started.getStringExtra("USER_ID"));
    }

    /** The game tab starts the game once, not a second copy of it over the first. */
    @Test
    public void theGameTabStartsTheGameOnce() throws Exception {
        ComponentName game = new ComponentName("com.galvalia.fangka", "org.cocos2dx.lua.AppActivity");
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(context.getPackageManager()).addActivityIfNotPresent(game);
        shadowOf(context.getPackageManager()).addIntentFilterForActivity(game, launcher);
        MainNewActivity activity = start();

        tab(activity, 0);

        assertEquals(game, shadowOf(activity).getNextStartedActivity().getComponent());
        // A second started Intent would mean the tab launched the game twice.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /** The server's hot words take the place of the shop home's first ones, and a hot word is searched as the brand. */
    @Test
    public void aHotWordIsSearched() throws Exception {
        MainNewActivity activity = start();
        ViewGroup words = fragment(activity, ShopFragment.class).getView().findViewById(R.id.flow_layout);
        // Exactly one child means the server's single hot word has replaced the words shown first.
        TestBackend.waitFor(() -> words.getChildCount() == 1);
        assertEquals("烧烤", ((TextView) words.getChildAt(0)).getText().toString());

        words.getChildAt(0).performClick();

        Intent search = shadowOf(activity).getNextStartedActivity();
        assertEquals(SearchByWordActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("烧烤", search.getStringExtra("brand"));
    }

    /** The shop home's coupon-market tab lists the vouchers on sale; one opens as a traded coupon. */
    @Test
    public void theCouponMarketTabOpensAVoucherOnSale() throws Exception {
        backend.answer("/Communal/Order/getUserVoucherList", "{\"status\":true,\"data\":{\"list\":[{\"id\":\"4\",\"voucher_id\":\"v8\","
                + "\"type\":2,\"htype\":2,\"voucher_name\":\"百元券\"}]}}");
        MainNewActivity activity = start();
        View shop = fragment(activity, ShopFragment.class).getView();
        RecyclerView rows = shop.findViewById(R.id.recycler_view);
        // Lets the default tab's rows lay out before the coupon-market tab at index 2 is selected.
        TestBackend.waitFor(() -> rows.findViewHolderForAdapterPosition(0) != null || layOut(rows));

        ((TabLayout) shop.findViewById(R.id.slide_tab_layout)).getTabAt(2).select();
        TestBackend.waitFor(() -> rows.findViewHolderForAdapterPosition(0) != null
                && rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_voucher_title) != null || layOut(rows));
        // The voucher list must be asked for with canBuy=1, the on-sale filter.
        assertTrue(backend.server().lastRequest("/Communal/Order/getUserVoucherList").body.contains("canBuy=1"));
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();

        Intent voucher = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProductCashCouponTradeDetail.class.getName(), voucher.getComponent().getClassName());
        // goodsId is the voucher_id "v8", not the row's own id "4".
        assertEquals("v8", voucher.getStringExtra("goodsId"));
    }

    /**
     * Forces a measure with an unspecified spec and a 1000 by 2000 layout so the RecyclerView
     * binds its view holders; it always returns false so it can stand after || inside a waitFor
     * condition without ending the wait.
     */
    static boolean layOut(RecyclerView rows) {
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        return false;
    }

    /** Job 10: the personal centre shows my balances, and with no shop yet its shop button opens the application. */
    @Test
    public void thePersonalCentreShowsBalancesAndOpensAShop() throws Exception {
        // money 12.5 and gold_coin 30 appear as "12.5" and "30"; a notice count of 150 shows as
        // "99+"; shopstate 0 means no shop yet.
        backend.answer("/communal/Game/getMoneyInfo", "{\"status\":true,\"data\":{\"money\":12.5,\"gold_coin\":30,\"score\":\"8\",\"shopstate\":0}}")
                .answer("/e1/E1C/getNewNotice", "{\"status\":true,\"data\":{\"title\":\"新公告\",\"num\":150}}");
        MainNewActivity activity = start();
        tab(activity, 3);
        View my = fragment(activity, MyFragment.class).getView();
        TextView wallet = my.findViewById(R.id.tv_qian_bao);
        TestBackend.waitFor(() -> "12.5".contentEquals(wallet.getText()));
        assertEquals("30", ((TextView) my.findViewById(R.id.tv_jin_bi)).getText().toString());
        TestBackend.waitFor(() -> "99+".contentEquals(((TextView) my.findViewById(R.id.tv_top_count)).getText()));
        // Without a promoter answer the sales-code entry stays hidden.
        assertEquals(View.GONE, my.findViewById(R.id.tv_top_16).getVisibility());

        my.findViewById(R.id.shop_manager).performClick();

        assertEquals(MerchantEnterApplyActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * The bottom view's first child holds the tab items in order: 0 starts the game, 2 opens the
     * order menu, 3 the personal centre.
     */
    private static void tab(MainNewActivity activity, int index) {
        ((ViewGroup) activity.bottomView.getChildAt(0)).getChildAt(index).performClick();
    }

    /** Job 9: the order tab's menu opens my consumption orders, where an unpaid one is cancelled, and my income orders. */
    @Test
    public void theOrderMenuListsMyOrders() throws Exception {
        // Order 9 has status 0 and pay_status 0, an unpaid order, so its row carries a cancel
        // button.
        backend.answer("/Communal/Order/consumOrderList", "{\"status\":true,\"data\":{\"list\":[{\"id\":\"9\",\"type\":2,\"status\":0,"
                + "\"pay_status\":0,\"goods_name\":\"双人餐\",\"goods_num\":\"1\",\"needmoney\":25}]}}")
                .answer("/Communal/Order/userCancelBuyQuanOrder", "{\"status\":true,\"msg\":\"已取消\"}")
                .answer("/Communal/Order/profitOrderList", "{\"status\":true,\"data\":{\"list\":[{\"id\":\"3\",\"goods_name\":\"KTV券\"}]}}");
        MainNewActivity activity = start();
        tab(activity, 2);
        // The order tab shows a menu rather than opening a list directly.
        assertEquals(View.VISIBLE, activity.llShowMenu.getVisibility());

        activity.tv_menu_2.performClick();
        // The started Intent is only recorded, so the orders screen is built from it by hand.
        ConsumptionOrdersActivity orders = Robolectric.buildActivity(ConsumptionOrdersActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        RecyclerView rows = orders.findViewById(R.id.recycler_view);
        TestBackend.waitFor(() -> rows.findViewHolderForAdapterPosition(0) != null
                && rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvCancel) != null || layOut(rows));
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvCancel).performClick();
        TestBackend.waitFor(() -> backend.server().lastRequest("/Communal/Order/userCancelBuyQuanOrder") != null);
        // The cancel request names order 9 from the canned list.
        assertTrue(backend.server().lastRequest("/Communal/Order/userCancelBuyQuanOrder").body.contains("id=9"));

        activity.tv_menu_1.performClick();
        IncomeOrdersActivity income = Robolectric.buildActivity(IncomeOrdersActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        RecyclerView incomeRows = income.findViewById(R.id.rvCommonList);
        TestBackend.waitFor(() -> incomeRows.findViewHolderForAdapterPosition(0) != null
                && incomeRows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_goods_name) != null || layOut(incomeRows));
        assertEquals("KTV券", ((TextView) incomeRows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_goods_name)).getText().toString());
    }

    /** Job 13: the personal centre opens my referrals: records, weekly and monthly rewards; the records list on a filter. */
    @Test
    public void myReferralsShowTheirRecords() throws Exception {
        MainNewActivity activity = start();
        fragment(activity, MyFragment.class).getView().findViewById(R.id.tv_top_14).performClick();
        PopularizeSbdActivity referrals = Robolectric.buildActivity(PopularizeSbdActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        // Three tabs: records, weekly and monthly rewards.
        assertEquals(3, ((TabLayout) referrals.findViewById(R.id.slide_tab_layout)).getTabCount());

        referrals.findViewById(R.id.rb_complete_all).performClick();

        RecyclerView rows = referrals.findViewById(R.id.rv_popu_record);
        TestBackend.waitFor(() -> rows.findViewHolderForAdapterPosition(0) != null
                && rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_name) != null || layOut(rows));
        assertEquals("张三", ((TextView) rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_name)).getText().toString());
    }

    /** The sales code is offered to promoters only, and shows as a QR image. */
    @Test
    public void aPromoterShowsTheSalesCode() throws Exception {
        // is_promoter 1 is what makes the sales-code entry visible.
        backend.answer("/home/user/promote_info", "{\"status\":true,\"data\":{\"is_promoter\":1,\"unionid\":\"u-7\"}}");
        MainNewActivity activity = start();
        View sales = fragment(activity, MyFragment.class).getView().findViewById(R.id.tv_top_16);
        TestBackend.waitFor(() -> sales.getVisibility() == View.VISIBLE);

        sales.performClick();

        assertTrue(ShadowDialog.getLatestDialog() instanceof ImageBaseDialog && ShadowDialog.getLatestDialog().isShowing());
    }

    /** The shop button: under review with no open shop it only asks to wait; an open shop found since is managed. */
    @Test
    public void aShopUnderReviewWaitsUnlessOneIsOpen() throws Exception {
        // shopstate 1 is under review; shopCategoryType 2 is later passed on as
        // category_type_flag.
        backend.answer("/communal/Game/getMoneyInfo", "{\"status\":true,\"data\":{\"shopstate\":1,\"shopCategoryType\":2}}");
        ActivityController<MainNewActivity> controller = Robolectric.buildActivity(MainNewActivity.class).setup();
        TextView shop = fragment(controller.get(), MyFragment.class).getView().findViewById(R.id.shop_manager);
        TestBackend.waitFor(() -> shop.getText().toString().contains("审核中"));
        shop.performClick();
        TestBackend.waitFor(() -> "店铺审核中，请耐心等待".equals(ShadowToast.getTextOfLatestToast()));
        // While under review the click only shows the toast and starts no screen.
        assertNull(shadowOf(controller.get()).getNextStartedActivity());

        // An open shop (state "3") owned by uid "7", the id set in setUp.
        backend.answer("/Communal/Other/getShops", "{\"status\":true,\"data\":{\"list\":[{\"uid\":\"7\",\"state\":\"3\"}]}}");
        // The pause/resume cycle is what lets the new getShops answer be picked up before the
        // clicks below.
        controller.pause().resume();
        // A one-element array, since the lambda may only capture effectively final locals yet must
        // hand the Intent out.
        Intent[] next = new Intent[1];
        // Clicks again on each poll until a start is recorded, because the reload answers
        // asynchronously.
        TestBackend.waitFor(() -> {
            shop.performClick();
            return (next[0] = shadowOf(controller.get()).getNextStartedActivity()) != null;
        });
        assertEquals(BusinessManagementListActivity.class.getName(), next[0].getComponent().getClassName());
        // 2 from shopCategoryType; 0 would mean the extra was missing.
        assertEquals(2, next[0].getIntExtra("category_type_flag", 0));
    }
}
