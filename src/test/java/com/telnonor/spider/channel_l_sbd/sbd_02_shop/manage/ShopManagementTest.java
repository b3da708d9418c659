/*
 * Drives a shop owner's management screens in Robolectric. The dashboard
 * BusinessManagementListActivity is reached from the mine tab or built directly, and it leads to
 * the notice, shop-pick, order, payment-status, service-centre, recharge and help screens. Tests
 * log in with logIn, answer server paths on TestBackend with canned JSON and build each activity
 * from the intent the previous one started. They poll with TestBackend.waitFor until asynchronous
 * loads show in the views. SHOP, logIn and loaded are public so other shop tests reuse the same
 * shop, login and row check, and logOut clears the static login after each test.
 */
package com.telnonor.spider.channel_l_sbd.sbd_02_shop.manage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;

import com.telnonor.spider.Entity.Login;
import com.telnonor.spider.MainNewActivity;
import com.telnonor.spider.R;
import com.telnonor.spider.channel_l_sbd.common.HelpCenterWebViewActivity;
import com.telnonor.spider.channel_l_sbd.sbd_02_shop.F1CommodityListActivity;
import com.telnonor.spider.channel_l_sbd.sbd_02_shop.ServiceCenterActivity;
import com.telnonor.spider.channel_l_sbd.sbd_02_shop.ShopFragment;
import com.telnonor.spider.channel_l_sbd.sbd_02_shop.ShopBalanceRefundActivity;
import com.telnonor.spider.channel_l_sbd.sbd_02_shop.order.MerchantOrderManageActivity;
import com.telnonor.spider.channel_l_sbd.sbd_04_mine.MyFragment;
import com.telnonor.spider.channel_l_sbd.sbd_04_mine.NoticeDetailActivity;
import com.telnonor.spider.channel_l_sbd.sbd_04_mine.NoticeListActivity;
import com.telnonor.spider.channel_l_sbd.sbd_04_mine.WalletRechargeActivity;
import com.telnonor.spider.global.ResearchCommon;
import com.telnonor.spider.testing.TestBackend;
import com.tencent.smtt.sdk.WebView;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ShopManagementTest {
    @Rule
    public TestBackend backend = new TestBackend();

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * One food shop. uid 7 matches the login's uid, and htype 1 leads to the e1 screens.
     * seller_type e1c and money 520.00 come back as refund extras and as balance text. state "3"
     * is the state of the accepted shop these tests run.
     */
    public static final String SHOP = "{\"uid\":\"7\",\"seller_name\":\"老火锅\",\"seller_type\":\"e1c\",\"htype\":1,\"state\":\"3\",\"level\":\"2\",\"money\":\"520.00\"}";

    /**
     * Saves a login with uid 7 and token t-7 through ResearchCommon, the call UserServiceTest uses
     * too. isSetPayPwd is left at its default.
     */
    public static void logIn(Context context) {
        Login login = new Login();
        login.uid = "7";
        login.api_token = "t-7";
        login.phone = "13800000000";
        ResearchCommon.saveLoginResult(context, login);
    }

    @After
    public void logOut() {
        // uid and token are static, so clearing them keeps this login from reaching the next test.
        ResearchCommon.setUid("");
        ResearchCommon.setToken("");
    }

    /** Job 14: my accepted shop is run from the "mine" tab: its name and balance show, and a low balance offers the shop's recharge. */
    @Test
    public void myShopIsRunFromTheMineTab() throws Exception {
        logIn(context);
        // getMoneyInfo's shopstate 3 lets the mine tab open the shop, and moneyWarning's warming 1
        // raises the low-balance tip. orderList's pay_order_num 3 becomes the dashboard's order
        // count, and foodRecommend fills the shop tab's list.
        backend.answer("/communal/Game/getMoneyInfo", "{\"status\":true,\"data\":{\"shopstate\":3,\"shopCategoryType\":1}}")
                .answer("/Communal/Other/getShops", "{\"status\":true,\"data\":{\"list\":[" + SHOP + "]}}")
                .answer("/Communal/shop/moneyWarning", "{\"status\":true,\"data\":{\"money\":\"20\",\"warming\":1}}")
                .answer("/e1/E1C/orderList", "{\"status\":true,\"data\":{\"pay_order_num\":3}}")
                .answer("/e1/E1D/foodRecommend", "{\"status\":true,\"data\":{\"list\":[{\"id\":\"5\",\"type\":\"goods\",\"htype\":\"1\",\"title\":\"双人餐\",\"score\":\"4\",\"price\":\"99\"}]}}");
        MainNewActivity main = Robolectric.buildActivity(MainNewActivity.class).setup().get();
        // The shop tab resends its list request on every failure: it has to be answered before the
        // server stops, or the resends go on into the next tests.
        Fragment home = main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof ShopFragment).findFirst().get();
        TestBackend.waitFor(() -> loaded(home.getView().findViewById(R.id.recycler_view), 0));
        // Tab index 3 is the one holding MyFragment.
        main.switchTab(3);
        MyFragment mine = (MyFragment) main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof MyFragment).findFirst().get();
        // This is a one-slot array because the lambda cannot assign a local. It carries the
        // started intent out of waitFor.
        Intent[] open = new Intent[1];
        // The click is repeated inside the poll because it starts nothing until the tab has its
        // money info. The first click that starts an activity ends the wait.
        TestBackend.waitFor(() -> {
            mine.getView().findViewById(R.id.shop_manager).performClick();
            return (open[0] = shadowOf(main).getNextStartedActivity()) != null;
        });
        assertEquals(BusinessManagementListActivity.class.getName(), open[0].getComponent().getClassName());
        BusinessManagementListActivity shop = Robolectric.buildActivity(BusinessManagementListActivity.class, open[0]).setup().get();
        TextView orders = shop.findViewById(R.id.tv_order_number);
        // Waits for orderList's count 3 and for the "tip" dialog from moneyWarning, since both
        // arrive asynchronously after the shop loads.
        TestBackend.waitFor(() -> "3".contentEquals(orders.getText())
                && shop.getSupportFragmentManager().findFragmentByTag("tip") != null);
        assertEquals("老火锅", ((TextView) shop.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("520.00", ((TextView) shop.findViewById(R.id.tvAccountBalanceWithdraw)).getText().toString());
        // type=1 matches shopCategoryType 1 from getMoneyInfo and is sent with the balance warning
        // request.
        assertTrue(backend.server().lastRequest("/Communal/shop/moneyWarning").body.contains("type=1"));

        DialogFragment tip = (DialogFragment) shop.getSupportFragmentManager().findFragmentByTag("tip");
        // The tip's confirm button opens the wallet recharge for the shop, marked by TYPE "SHOP".
        tip.getDialog().findViewById(R.id.btn_sure).performClick();

        Intent recharge = shadowOf(shop).getNextStartedActivity();
        assertEquals(WalletRechargeActivity.class.getName(), recharge.getComponent().getClassName());
        assertEquals("SHOP", recharge.getStringExtra("TYPE"));
    }

    /** The shop's newest notice shows on its dashboard; the notices list from there, and one opens its text. */
    @Test
    public void theShopsNoticesOpenFromTheDashboard() throws Exception {
        logIn(context);
        // getNotice answers an object keyed "0" rather than an array, and noticeDetail's content
        // is HTML.
        backend.answer("/Communal/Other/getShops", "{\"status\":true,\"data\":{\"list\":[" + SHOP + "]}}")
                .answer("/e1/E1C/getNewNotice", "{\"status\":true,\"data\":{\"title\":\"审核通过\",\"num\":150}}")
                .answer("/e1/E1C/getNotice", "{\"status\":true,\"data\":{\"0\":{\"id\":\"n1\",\"title\":\"审核通过\"}}}")
                .answer("/e1/E1C/noticeDetail", "{\"status\":true,\"data\":{\"title\":\"审核通过\",\"createtime\":\"05-01\",\"content\":\"<b>欢迎</b>\"}}");
        Intent open = new Intent(context, BusinessManagementListActivity.class).putExtra("category_type_flag", 1);
        BusinessManagementListActivity shop = Robolectric.buildActivity(BusinessManagementListActivity.class, open).setup().get();
        TextView count = shop.findViewById(R.id.tv_msg_number);
        // num 150 is over the badge's cap, so it shows "99+". The same answer's title fills
        // tv_msg.
        TestBackend.waitFor(() -> "99+".contentEquals(count.getText()));
        assertEquals("审核通过", ((TextView) shop.findViewById(R.id.tv_msg)).getText().toString());
        shop.findViewById(R.id.layout_notice).performClick();

        Intent list = shadowOf(shop).getNextStartedActivity();
        NoticeListActivity notices = Robolectric.buildActivity(NoticeListActivity.class, list).setup().get();
        RecyclerView rows = notices.findViewById(R.id.recycler_view);
        TestBackend.waitFor(() -> loaded(rows, 0));
        // The first notice row, id n1, opens its detail.
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(notices).getNextStartedActivity();
        NoticeDetailActivity detail = Robolectric.buildActivity(NoticeDetailActivity.class, next).setup().get();
        TextView text = detail.findViewById(R.id.tv_content);
        // The content is HTML, so the bold tags are rendered away and only the text is compared.
        TestBackend.waitFor(() -> "欢迎".contentEquals(text.getText().toString()));
        assertTrue(backend.server().lastRequest("/e1/E1C/noticeDetail").body.contains("id=n1"));
    }

    /** Another open shop is picked from the dashboard's shop name; the menu then opens that shop's channel. */
    @Test
    public void anotherShopIsPickedAndManagedInItsChannel() throws Exception {
        logIn(context);
        // This is a second shop: uid 8, htype 2 and its own balance 9.00, listed after SHOP at
        // position 1.
        String ktv = "{\"uid\":\"8\",\"seller_name\":\"KTV\",\"htype\":2,\"state\":\"3\",\"money\":\"9.00\"}";
        backend.answer("/Communal/Other/getShops", "{\"status\":true,\"data\":{\"list\":[" + SHOP + "," + ktv + "]}}");
        Intent open = new Intent(context, BusinessManagementListActivity.class).putExtra("category_type_flag", 1);
        BusinessManagementListActivity shop = Robolectric.buildActivity(BusinessManagementListActivity.class, open).setup().get();
        TextView name = shop.findViewById(R.id.tv_name);
        TestBackend.waitFor(() -> "老火锅".contentEquals(name.getText()));
        // Tapping the name opens the shop picker for a result.
        name.performClick();

        ShadowActivity.IntentForResult pick = shadowOf(shop).getNextStartedActivityForResult();
        BusinessShopSelectActivity select = Robolectric.buildActivity(BusinessShopSelectActivity.class, pick.intent).setup().get();
        RecyclerView rows = select.findViewById(R.id.rvCommonList);
        TestBackend.waitFor(() -> loaded(rows, 1));
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Robolectric does not pass results between activities, so the picker's result code and
        // intent are handed to the dashboard by hand.
        shadowOf(shop).receiveResult(pick.intent, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());

        // The picked KTV shop replaces the name and the balance on the same dashboard.
        assertEquals("KTV", name.getText().toString());
        assertEquals("9.00", ((TextView) shop.findViewById(R.id.tvAccountBalanceWithdraw)).getText().toString());
        shop.findViewById(R.id.tv_goods_manager).performClick();
        // The dashboard came with category_type_flag 1, yet goods management follows the picked
        // shop's htype 2 to the recreation goods list.
        assertEquals(F1CommodityListActivity.class.getName(), shadowOf(shop).getNextStartedActivity().getComponent().getClassName());
    }

    /** Job 15: the shop's orders open from its dashboard, listed for the shop and its channel by status tab. */
    @Test
    public void theShopsOrdersAreListedByStatus() throws Exception {
        logIn(context);
        backend.answer("/Communal/Other/getShops", "{\"status\":true,\"data\":{\"list\":[" + SHOP + "]}}")
                .answer("/Communal/Order/getShopOrderList", "{\"status\":true,\"data\":{\"list\":[{\"id\":\"5\",\"order_sn\":\"S5\","
                        + "\"goods_name\":\"双人餐\",\"status\":0,\"price\":\"88\"}]}}");
        Intent open = new Intent(context, BusinessManagementListActivity.class).putExtra("category_type_flag", 1);
        BusinessManagementListActivity shop = Robolectric.buildActivity(BusinessManagementListActivity.class, open).setup().get();
        TestBackend.waitFor(() -> "老火锅".contentEquals(((TextView) shop.findViewById(R.id.tv_name)).getText()));
        shop.findViewById(R.id.tv_order_manager).performClick();

        Intent manage = shadowOf(shop).getNextStartedActivity();
        MerchantOrderManageActivity orders = Robolectric.buildActivity(MerchantOrderManageActivity.class, manage).setup().get();
        RecyclerView rows = orders.findViewById(R.id.recycler_view);
        TestBackend.waitFor(() -> loaded(rows, 0));
        TextView state = rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvOrderManageStatus);
        // The row's status 0 is shown with the unpaid label.
        assertEquals("待付款", state.getText().toString());
        String asked = backend.server().lastRequest("/Communal/Order/getShopOrderList").body;
        // sell_id 7 is SHOP's uid, v_source 1 matches the food channel 1, and status 0 belongs to
        // the first tab. The body is the message if the check fails.
        assertTrue(asked, asked.contains("sell_id=7") && asked.contains("v_source=1") && asked.contains("status=0"));

        TabLayout tabs = orders.findViewById(R.id.tab_layout);
        // Selecting the third tab asks the same path again with status=2. Only that request is
        // checked.
        tabs.getTabAt(2).select();
        TestBackend.waitFor(() -> backend.server().lastRequest("/Communal/Order/getShopOrderList").body.contains("status=2"));
    }

    /** A scanned payment still paying asks the server until the buyer has paid, then shows it paid and how. */
    @Test
    public void aPayingOrderIsAskedForUntilItIsPaid() throws Exception {
        logIn(context);
        // The poll path is answered as paid from the first request on.
        backend.answer("/Communal/Order/businessPollSaoQuan", "{\"status\":true,\"data\":{\"pay_type\":1,\"pay_time\":\"12:00\"}}");
        PayOrderInfo order = new PayOrderInfo();
        order.setOrder_sn("S5");
        // STATUS PAYING opens the screen in its waiting state. The order info carries order_sn S5,
        // which the poll sends.
        Intent open = new Intent(context, PyaStatusActivity.class).putExtra("STATUS", PyaStatusActivity.PAYING)
                .putExtra("flag_pay_order_info", order);
        PyaStatusActivity activity = Robolectric.buildActivity(PyaStatusActivity.class, open).setup().get();
        TextView status = activity.findViewById(R.id.tv_status);
        // Before any poll the screen shows the waiting text from STATUS alone.
        assertEquals("等待买家付款", status.getText().toString());

        // Advancing the main looper's clock by five seconds runs the delayed poll; without it no
        // request would be made during the test.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        TestBackend.waitFor(() -> "买家已付款".contentEquals(status.getText()));
        // pay_type 1 is shown with its payment-way label.
        assertEquals("支付宝支付", ((TextView) activity.findViewById(R.id.tv_pay_type)).getText().toString());
        assertTrue(backend.server().lastRequest("/Communal/Order/businessPollSaoQuan").body.contains("order_sn=S5"));
    }

    /** The service centre waits for the shop, then hands the shop's balance and type to the balance refund. */
    @Test
    public void theServiceCentreRefundsTheShopsBalance() throws Exception {
        logIn(context);
        Intent open = new Intent(context, BusinessManagementListActivity.class).putExtra("category_type_flag", 1);
        BusinessManagementListActivity shop = Robolectric.buildActivity(BusinessManagementListActivity.class, open).setup().get();
        // No getShops answer is registered yet, so the dashboard's request brings no shop.
        TestBackend.waitFor(() -> backend.server().lastRequest("/Communal/Other/getShops") != null);
        shop.findViewById(R.id.tv_service).performClick();
        // Without a shop the service button only shows the waiting toast and starts nothing.
        TestBackend.waitFor(() -> "店铺信息获取中...".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(shop).getNextStartedActivity());

        // Once getShops answers, a fresh dashboard is built from the same intent, because the
        // first one has already made its request.
        backend.answer("/Communal/Other/getShops", "{\"status\":true,\"data\":{\"list\":[" + SHOP + "]}}");
        shop = Robolectric.buildActivity(BusinessManagementListActivity.class, open).setup().get();
        TextView name = shop.findViewById(R.id.tv_name);
        TestBackend.waitFor(() -> "老火锅".contentEquals(name.getText()));
        shop.findViewById(R.id.tv_service).performClick();
        Intent service = shadowOf(shop).getNextStartedActivity();
        ServiceCenterActivity centre = Robolectric.buildActivity(ServiceCenterActivity.class, service).setup().get();
        centre.findViewById(R.id.tv_refund).performClick();

        Intent refund = shadowOf(centre).getNextStartedActivity();
        assertEquals(ShopBalanceRefundActivity.class.getName(), refund.getComponent().getClassName());
        // The balance 520.00 and seller_type e1c come from SHOP and pass through the service
        // centre to the refund.
        assertEquals("520.00", refund.getStringExtra("price"));
        assertEquals("e1c", refund.getStringExtra("seller_type"));
    }

    /** A shop's recharge takes at least 100 with at most two decimals, and only then asks for the shop's order. */
    @Test
    public void aShopRechargeNeedsAHundredWithTwoDecimals() throws Exception {
        logIn(context);
        // getShopIntent with 2 opens the recharge for a shop, and that 2 comes back in the order
        // request as type=2.
        WalletRechargeActivity recharge = Robolectric.buildActivity(WalletRechargeActivity.class,
                WalletRechargeActivity.getShopIntent(context, 2)).setup().get();
        EditText amount = recharge.findViewById(R.id.et_recharge_money);
        // 99.99 is below the 100 minimum and is refused first.
        amount.setText("99.99");
        recharge.findViewById(R.id.tv_submit).performClick();
        assertEquals("最低充值100元", ShadowToast.getTextOfLatestToast());
        // 100.005 passes the minimum but has three decimals, so it is refused as a wrong amount.
        amount.setText("100.005");
        // Idling the main looper before the click lets any work queued by the text change run
        // first.
        shadowOf(Looper.getMainLooper()).idle();
        recharge.findViewById(R.id.tv_submit).performClick();
        assertEquals("请输入正确的金额", ShadowToast.getTextOfLatestToast());
        // Neither refusal reaches the server.
        assertNull(backend.server().lastRequest("/pay/recharge/shop"));

        // 100.5 is at least 100 with one decimal, so it is accepted and sent.
        amount.setText("100.5");
        shadowOf(Looper.getMainLooper()).idle();
        recharge.findViewById(R.id.tv_submit).performClick();
        TestBackend.waitFor(() -> backend.server().lastRequest("/pay/recharge/shop") != null);
        String asked = backend.server().lastRequest("/pay/recharge/shop").body;
        // uid 7 is the login's uid, and amount is sent as typed. The body is the message if the
        // check fails.
        assertTrue(asked, asked.contains("type=2") && asked.contains("amount=100.5") && asked.contains("uid=7"));
    }

    /** Job 17: the help centre opens from my shop's dashboard, its page on the server the app points at. */
    @Test
    public void theHelpCentreOpensFromTheDashboard() throws Exception {
        logIn(context);
        Intent open = new Intent(context, BusinessManagementListActivity.class).putExtra("category_type_flag", 1);
        BusinessManagementListActivity shop = Robolectric.buildActivity(BusinessManagementListActivity.class, open).setup().get();
        // No getShops answer is set, so the help icon works without a loaded shop.
        shop.findViewById(R.id.iv_help).performClick();

        Intent help = shadowOf(shop).getNextStartedActivity();
        assertEquals(HelpCenterWebViewActivity.class.getName(), help.getComponent().getClassName());
        HelpCenterWebViewActivity page = Robolectric.buildActivity(HelpCenterWebViewActivity.class, help).setup().get();
        assertEquals("帮助中心", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        // The WebView type imported here wraps a platform WebView, reached through getView, whose
        // shadow records the last URL loaded.
        android.webkit.WebView system = (android.webkit.WebView) ((WebView) page.findViewById(R.id.webview)).getView();
        // The page is the test server's base URL plus /help/help.html, so the help page follows
        // the server the app is pointed at.
        assertEquals(backend.server().url() + "/help/help.html", shadowOf(system).getLastLoadedUrl());
    }

    /** Whether the list's rows have come (not only its empty view) and the row at the position is laid out. */
    public static boolean loaded(RecyclerView rows, int position) {
        // These are the same measure and layout steps as layOut, so holders exist before the
        // check.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        // The cast works only for lists whose adapter is a BaseQuickAdapter. Data size above 0
        // separates real rows from an empty view, and the holder check shows that position is laid
        // out.
        return ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().size() > 0
                && rows.findViewHolderForAdapterPosition(position) != null;
    }
}
