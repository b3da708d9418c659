/*
 * Robolectric tests drive the k_quan channel's buying, exchange, seller, guide, type-picking,
 * comment and group screens. The TestBackend rule answers each server path with a canned JSON
 * reply and records what each screen sent. Every test first saves a login with uid u7, which shows
 * up as seller_id or uid in the request bodies checked later. Helpers set up shared flows:
 * exchange runs a coin purchase of coupons up to the save tap, goodsForMoney loads a money
 * purchase of goods, sellerMap opens the map screen, and layOut gives a RecyclerView real bounds.
 * Tests then tap views and check requests, toasts, results and started activities.
 */
package com.telnonor.spider.channel_k_quan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.tools.DateUtils;
import com.telnonor.spider.Entity.Login;
import com.telnonor.spider.R;
import com.telnonor.spider.Entity.MapInfo;
import com.telnonor.spider.channel_k_quan.business.CommentActivity;
import com.telnonor.spider.channel_k_quan.business.CommodityListActivity;
import com.telnonor.spider.channel_k_quan.customer.BuyMerchantGoodsActivity;
import com.telnonor.spider.channel_k_quan.customer.BuyMerchantQuanByCurrencyActivity;
import com.telnonor.spider.channel_k_quan.customer.MerchantListActivity;
import com.telnonor.spider.channel_k_quan.customer.MerchantPreview;
import com.telnonor.spider.channel_k_quan.guide.CarGuideListActivity;
import com.telnonor.spider.channel_k_quan.guide.CarGuidePreview;
import com.telnonor.spider.channel_k_quan.entity.Quan;
import com.telnonor.spider.channel_k_quan.group.GroupCreate;
import com.telnonor.spider.channel_k_quan.guide.CarGuideRegister;
import com.telnonor.spider.channel_k_quan.widget.CanteenSelectTypeCateActivity;
import com.telnonor.spider.channel_l_sbd.sbd_04_mine.vouchermanage.MyVoucherManageActivity;
import com.telnonor.spider.global.ResearchCommon;
import com.telnonor.spider.main.home.bean.Goods;
import com.telnonor.spider.testing.TestBackend;
import com.telnonor.spider.utils.zhimapay.PayFragment;
import com.telnonor.spider.utils.zhimapay.PayPwdView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class QuanScreensTest {
    @Rule
    public TestBackend backend = new TestBackend();

    @Before
    public void logIn() {
        Login login = new Login();
        login.uid = "u7";
        login.phone = "13800000000";
        ResearchCommon.saveLoginResult(RuntimeEnvironment.getApplication(), login);
    }

    /**
     * Measuring and laying out over a 1080×1920 area makes the RecyclerView bind rows for the
     * positions that fit. Without this, findViewHolderForAdapterPosition returns null even when
     * the adapter has items.
     */
    static void layOut(RecyclerView list) {
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
    }

    /**
     * Loads a coupon priced at 50 coins with stock 5 against a balance of coins, taps add once to
     * reach two units, then taps save. The caller's balance decides the outcome against the 100
     * needed: 120 leads to an order, 60 to the shortage toast.
     */
    private BuyMerchantQuanByCurrencyActivity exchange(double coins) throws Exception {
        backend.answer("e1/E1D/getVoucherDetail", "{\"status\":true,\"data\":{\"id\":\"q1\",\"titles\":\"10元券\","
                + "\"gameCurrency\":\"50\",\"stock\":\"5\",\"price\":\"10\",\"promotion_price\":\"8\",\"discount\":\"8\"}}")
                .answer("e1/E1D/getDefaultContact", "{\"status\":true,\"data\":{\"id\":\"c3\",\"name\":\"张三\",\"phone\":\"13900000000\"}}")
                .answer("communal/Communal/getCurrency", "{\"status\":true,\"data\":{\"money\":" + coins + "}}")
                .answer("e1/E1D/orderPay", "{\"status\":true,\"msg\":\"下单成功\",\"data\":{\"order_sn\":\"S9\",\"pay_type\":\"4\",\"total_amount\":\"100\",\"subject\":\"10元券\"}}");
        Quan quan = new Quan();
        quan.setId("q1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BuyMerchantQuanByCurrencyActivity.class)
                .putExtra("goods", quan).putExtra("sellerUid", "s2").putExtra("sellerName", "老火锅");
        BuyMerchantQuanByCurrencyActivity screen = Robolectric.buildActivity(BuyMerchantQuanByCurrencyActivity.class, intent).setup().get();
        TextView contact = screen.findViewById(R.id.tv_order_name_phone);
        // The screen's balance field is an int and is compared with the cast value; (int)
        // truncates, so 120.0 becomes 120.
        TestBackend.waitFor(() -> contact.getText().toString().startsWith("张三")
                && com.telnonor.spider.channel_j_quan_recreation.RecreationQuanScreensTest.coins(screen) == (int) coins);
        // 50多多豆 is the one-unit total, 1 × 50, shown before any tap; this channel writes it
        // without a space.
        TestBackend.waitFor(() -> ((TextView) screen.findViewById(R.id.tv_price_pay)).getText().toString().equals("50多多豆"));
        // One tap makes two units, so 2 × 50 = 100 coins is the amount the order and the balance
        // check use.
        screen.findViewById(R.id.tv_add).performClick();
        TestBackend.waitFor(() -> true);
        // The screen is returned right after save, so each caller waits for its own outcome: the
        // order, the Pay fragment or a toast.
        screen.findViewById(R.id.tv_save).performClick();
        return screen;
    }

    /** Job 1: goods are ordered at their trade price with the default contact and the order goes to payment. */
    @Test
    public void goodsAreBoughtWithMoney() throws Exception {
        // A trade price of 20 appears on the pay line as ￥20.0.
        BuyMerchantGoodsActivity screen = goodsForMoney("20", "￥20.0");

        screen.findViewById(R.id.tv_save).performClick();

        // The payment call is expected only after orderPay answers, so waiting for it also means
        // the order request has been recorded.
        TestBackend.waitFor(() -> backend.server().lastRequest("/pay/PayQuan/pay") != null);
        String order = backend.server().lastRequest("/e1/E1D/orderPay").body;
        // One unit at 20 gives price=20.0, pay_type is 2 for this money purchase, and c3 is the
        // default-contact id.
        assertTrue(order, order.contains("goods_id=g2") && order.contains("price=20.0") && order.contains("pay_type=2") && order.contains("contact=c3"));
        // order_sn S5 from the orderPay reply must be passed on to the payment call.
        assertTrue(backend.server().lastRequest("/pay/PayQuan/pay").body.contains("order_sn=S5"));
    }

    /** Job 1: three goods at a tenth each are ordered for their exact total. */
    @Test
    public void goodsAtATenthAreOrderedAtTheirExactTotal() throws Exception {
        BuyMerchantGoodsActivity screen = goodsForMoney("0.1", "￥0.1");
        screen.findViewById(R.id.tv_add).performClick();
        TestBackend.waitFor(() -> true);
        // Starting from one, the two taps raise the count to three.
        screen.findViewById(R.id.tv_add).performClick();
        TestBackend.waitFor(() -> true);

        screen.findViewById(R.id.tv_save).performClick();

        TestBackend.waitFor(() -> backend.server().lastRequest("/e1/E1D/orderPay") != null);
        String order = backend.server().lastRequest("/e1/E1D/orderPay").body;
        // 0.1 × 3 in doubles is 0.30000000000000004, whose text starts with price=0.30. The
        // negative check therefore rules out that error as well as a trailing zero.
        assertTrue(order, order.contains("goods_num=3") && order.contains("price=0.3") && !order.contains("price=0.30"));
    }

    /**
     * promotionPriceTrade sets the unit trade price, and shown is the text the pay line must reach
     * before the screen is returned. The wallet reply gives a balance of 5.
     */
    private BuyMerchantGoodsActivity goodsForMoney(String promotionPriceTrade, String shown) throws Exception {
        backend.answer("e1/E1D/getGoodsDetail", "{\"status\":true,\"data\":{\"id\":\"g2\",\"seller_name\":\"老火锅\",\"titles\":\"双人餐\","
                + "\"stock\":\"3\",\"price\":\"30\",\"promotionPriceTrade\":\"" + promotionPriceTrade + "\",\"priceTrade\":\"30\",\"discountTrade\":\"6.7\"}}")
                .answer("e1/E1D/getDefaultContact", "{\"status\":true,\"data\":{\"id\":\"c3\",\"name\":\"张三\",\"phone\":\"13900000000\"}}")
                .answer("communal/Communal/getMoney", "{\"status\":true,\"data\":{\"money\":5}}")
                .answer("e1/E1D/orderPay", "{\"status\":true,\"msg\":\"ok\",\"data\":{\"order_sn\":\"S5\",\"pay_type\":\"2\",\"total_amount\":\"20\",\"subject\":\"双人餐\"}}");
        Goods goods = new Goods();
        goods.setId("g2");
        // Only the id is sent in; the rest of the goods is filled from the getGoodsDetail reply.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BuyMerchantGoodsActivity.class).putExtra("goods", goods).putExtra("sellerUid", "s2");
        BuyMerchantGoodsActivity screen = Robolectric.buildActivity(BuyMerchantGoodsActivity.class, intent).setup().get();
        TestBackend.waitFor(() -> ((TextView) screen.findViewById(R.id.tv_order_name_phone)).getText().toString().startsWith("张三")
                && ((TextView) screen.findViewById(R.id.tv_price_pay)).getText().toString().equals(shown));
        return screen;
    }

    /** Job 3: the result names what was done, and the button opens my vouchers. */
    @Test
    public void theExchangeResultLeadsToMyVouchers() {
        // The TYPE extra selects which result the screen shows; the exchange type must give the
        // 兑换成功 state.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaySuccessActivity.class)
                .putExtra(PaySuccessActivity.TYPE, PaySuccessActivity.TYPE_EXCHANGE_SUCCESS);
        PaySuccessActivity screen = Robolectric.buildActivity(PaySuccessActivity.class, intent).setup().get();
        assertEquals("兑换成功", ((TextView) screen.findViewById(R.id.tv_sbd_action_state)).getText().toString());

        screen.findViewById(R.id.tv_go_my_order).performClick();

        // The button starts the voucher manager and also finishes this screen.
        assertEquals(MyVoucherManageActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    /** Job 4: the seller's place is shown with its name and address. */
    @Test
    public void theSellerIsShownOnTheMap() {
        FoodGuideMapListActivity screen = sellerMap();

        // No reply is registered for this screen, so the panel, the name and the address all come
        // from the intent.
        assertEquals(android.view.View.VISIBLE, screen.findViewById(R.id.ll_info).getVisibility());
        assertEquals("老火锅", ((TextView) screen.findViewById(R.id.tv_name)).getText().toString());
        // The address 解放碑1号 is expected in tv_distance.
        assertEquals("解放碑1号", ((TextView) screen.findViewById(R.id.tv_distance)).getText().toString());
    }

    /** Job 4: the panel's detail area has no guide to open, so a tap leaves the map as it is. */
    @Test
    public void theSellersDetailTapKeepsTheMap() {
        FoodGuideMapListActivity screen = sellerMap();

        screen.findViewById(R.id.ll_detail).performClick();

        // No intent is started from ll_detail, so the next started activity is null.
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    private FoodGuideMapListActivity sellerMap() {
        // MapInfo carries the name, the address, a latitude and a longitude as strings;
        // seller_name and address are also passed as plain extras.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FoodGuideMapListActivity.class)
                .putExtra(FoodGuideMapListActivity.DATA, new MapInfo("老火锅", "解放碑1号", "29.56", "106.57"))
                .putExtra("seller_name", "老火锅").putExtra("address", "解放碑1号");
        return Robolectric.buildActivity(FoodGuideMapListActivity.class, intent).setup().get();
    }

    /** Job 2: two coupons at 50 coins each are ordered for 100 coins with the default contact. */
    @Test
    public void couponsAreExchangedForCoins() throws Exception {
        // A balance of 120 covers the 100 coins needed for two coupons.
        BuyMerchantQuanByCurrencyActivity screen = exchange(120);

        TestBackend.waitFor(() -> backend.server().lastRequest("/e1/E1D/orderPay") != null);
        String order = backend.server().lastRequest("/e1/E1D/orderPay").body;
        // goods_num 2 at 50 coins each gives price=100.0; seller_id s2 comes from the sellerUid
        // extra, not from the login.
        assertTrue(order, order.contains("goods_num=2") && order.contains("price=100.0")
                && order.contains("pay_type=4") && order.contains("contact=c3") && order.contains("seller_id=s2"));

    }

    /** Job 2: a coin payment that fails on the network (/pay/Pay/pay unanswered) tells so and clears the pad for another try. */
    @Test
    public void aPaymentFailingOnTheNetworkClearsThePadForAnotherTry() throws Exception {
        BuyMerchantQuanByCurrencyActivity screen = exchange(120);
        // After the save tap the Pay fragment is attached, and its dialog holds the password pad.
        TestBackend.waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag("Pay") != null);
        PayFragment pay = (PayFragment) screen.getSupportFragmentManager().findFragmentByTag("Pay");
        PayPwdView pad = pay.getDialog().findViewById(R.id.payPwdView);
        // No reply is registered for /pay/Pay/pay, which the test treats as a network failure.
        typePassword(pad);
        // The wait ends once the payment request has been recorded and the latest dialog has been
        // dismissed.
        TestBackend.waitFor(() -> backend.server().lastRequest("/pay/Pay/pay") != null && !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("网络错误", ShadowToast.getTextOfLatestToast());

        // The same pad object receives six digits again, and the test passes only when this
        // produces a second payment request.
        typePassword(pad);

        // This counts every recorded request to the payment path, not just the last one.
        TestBackend.waitFor(() -> backend.server().requests().stream().filter(r -> r.path.equals("/pay/Pay/pay")).count() == 2);
    }

    /**
     * Feeds 123456 to the pad one character at a time, since receive takes a single string per
     * key.
     */
    private static void typePassword(PayPwdView pad) {
        for (char digit : "123456".toCharArray()) {
            pad.receive(String.valueOf(digit));
        }
    }

    /**
     * With 60 coins, the two-coupon total of 100 exceeds the balance. The shortage toast must
     * appear, and orderPay must never be requested.
     */
    @Test
    public void tooFewCoinsSendNoOrder() throws Exception {
        exchange(60);

        TestBackend.waitFor(() -> true);
        assertEquals("多多豆余额不足,无法兑换", ShadowToast.getTextOfLatestToast());
        assertNull(backend.server().lastRequest("/e1/E1D/orderPay"));
    }

    /** Job 5: the seller's goods are listed, and a confirmed tap takes one off sale. */
    @Test
    public void theSellerTakesGoodsOffSale() throws Exception {
        // One on-sale item with status 1, whose button must read 下架.
        backend.answer("e1/E1C/getGoodsList", "{\"status\":true,\"data\":{\"on_sale_num\":1,\"off_sale_num\":0,"
                + "\"list\":[{\"id\":\"g5\",\"titles\":\"双人套餐\",\"status\":1,\"stock\":\"9\",\"price\":\"99\"}]}}")
                .answer("e1/E1C/changeGoodsStatus", "{\"status\":true,\"msg\":\"ok\"}");
        CommodityListActivity screen = Robolectric.buildActivity(CommodityListActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        TestBackend.waitFor(() -> {
            layOut(list);
            return list.findViewHolderForAdapterPosition(0) != null && list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_from_sale) != null;
        });
        TextView offSale = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_from_sale);
        assertEquals("下架", offSale.getText().toString());

        offSale.performClick();
        // Only confirming the dialog sends the status change.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        TestBackend.waitFor(() -> backend.server().lastRequest("/e1/E1C/changeGoodsStatus") != null);
        BackendServer.Request change = backend.server().lastRequest("/e1/E1C/changeGoodsStatus");
        // seller_id u7 is the logged-in uid from logIn, not a field of the list reply; id g5 is
        // the listed goods.
        assertTrue(change.body, change.body.contains("id=g5") && change.body.contains("seller_id=u7"));
    }

    /** Job 7: a guide sent back by the audit sees why, and sends the form again. */
    @Test
    public void aRejectedGuideRegistersAgain() throws Exception {
        // state 2 with audit_info: the screen must show the reason and refill the form from the
        // saved fields.
        backend.answer("e1/E1A/getGiudeInfo", "{\"status\":true,\"data\":{\"state\":2,\"audit_info\":\"照片不清楚\","
                + "\"truename\":\"李四\",\"trueheadsmall\":\"http://img.example/h.png\",\"gender\":\"1\",\"phone\":\"13700000000\","
                + "\"birth\":\"1990-01\",\"worktime\":\"2015-06\",\"idcard\":\"5001\"}}")
                .answer("e1/E1A/identify", "{\"status\":true,\"msg\":\"ok\"}");
        CarGuideRegister screen = Robolectric.buildActivity(CarGuideRegister.class).setup().get();
        EditText name = screen.findViewById(R.id.et_name);
        TestBackend.waitFor(() -> name.getText().length() > 0);
        assertEquals("照片不清楚", ((TextView) screen.findViewById(R.id.tv_audit_info)).getText().toString());

        screen.findViewById(R.id.tv_submit).performClick();

        TestBackend.waitFor(screen::isFinishing);
        String form = backend.server().lastRequest("/e1/E1A/identify").body;
        // gender 1 and worktime 2015-06 come back from the saved details, and uid u7 comes from
        // the login.
        assertTrue(form, form.contains("gender=1") && form.contains("worktime=2015-06") && form.contains("uid=u7"));
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }

    /** Job 8: the types come as headers with their kinds; the kinds ticked are given back. */
    @Test
    public void tickedTypesAreGivenBack() throws Exception {
        // One type with two kinds becomes three rows: the 美食 header at position 0, then 火锅 and 烧烤.
        backend.answer("e1/E1C/getType", "{\"status\":true,\"data\":[{\"id\":\"1\",\"title\":\"美食\",\"cates\":["
                + "{\"id\":\"11\",\"title\":\"火锅\"},{\"id\":\"12\",\"title\":\"烧烤\"}]}]}");
        // initValue 火锅 starts that kind as ticked.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CanteenSelectTypeCateActivity.class).putExtra("initValue", "火锅");
        CanteenSelectTypeCateActivity screen = Robolectric.buildActivity(CanteenSelectTypeCateActivity.class, intent).setup().get();
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        // The wait ends when all three rows are in the adapter, and the layout after it binds
        // them.
        TestBackend.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        layOut(list);

        // Position 2 is 烧烤; tapping it adds that kind to the 火锅 that was already ticked.
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        screen.findViewById(R.id.tv_sure).performClick();

        // The ticked titles come back joined by commas, in row order, under the value extra.
        assertEquals("火锅,烧烤", shadowOf(screen).getResultIntent().getStringExtra("value"));
    }

    /** Job 6: the guides near the fix are listed; a guide opens this channel's guide page. */
    @Test
    public void guidesAreListedAndOpen() throws Exception {
        // The reply's uid 6 must come out as the guideId extra.
        backend.answer("e1/E1A/guideList", "{\"status\":true,\"data\":[{\"uid\":\"6\",\"truename\":\"刘导\",\"score\":\"4\",\"recommend\":\"0\"}]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CarGuideListActivity.class).putExtra("bdLocation", new com.baidu.location.BDLocation());
        CarGuideListActivity screen = Robolectric.buildActivity(CarGuideListActivity.class, intent).setup().get();
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        TestBackend.waitFor(() -> {
            layOut(list);
            return list.findViewHolderForAdapterPosition(0) != null && list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_name) != null;
        });

        list.findViewHolderForAdapterPosition(0).itemView.performClick();

        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(CarGuidePreview.class.getName(), next.getComponent().getClassName());
        assertEquals("6", next.getStringExtra("guideId"));
    }

    /** Job 8: the merchants are listed, the bottom button says the seller's state, a merchant opens its page. */
    @Test
    public void merchantsAreListedAndOpen() throws Exception {
        // The merchant list and the seller's own state come from two separate calls; state 3 must
        // label the bottom button 商家管理.
        backend.answer("e1/E1D/serchSellerList", "{\"status\":true,\"data\":{\"list\":[{\"uid\":\"s2\",\"seller_name\":\"老火锅\"}],\"pageCount\":1}}")
                .answer("e1/E1C/getSellerInfo", "{\"status\":true,\"data\":{\"state\":3}}");
        MerchantListActivity screen = Robolectric.buildActivity(MerchantListActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        TextView status = screen.findViewById(R.id.tv_bottom_status);
        // contentEquals compares the CharSequence on screen without converting it to a String
        // first.
        TestBackend.waitFor(() -> "商家管理".contentEquals(status.getText()));
        TestBackend.waitFor(() -> {
            layOut(list);
            return list.findViewHolderForAdapterPosition(0) != null && list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_name) != null;
        });

        list.findViewHolderForAdapterPosition(0).itemView.performClick();

        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(MerchantPreview.class.getName(), next.getComponent().getClassName());
        // The row's uid s2 is passed as SellerUId, the extra the merchant page reads.
        assertEquals("s2", next.getStringExtra("SellerUId"));
    }

    /** The seller's comments show each comment's time formatted, not as the raw number. */
    @Test
    public void aCommentShowsItsTimeFormatted() throws Exception {
        backend.answer("e1/E1C/commentList", "{\"status\":true,\"data\":[{\"id\":\"c9\",\"nickname\":\"小王\",\"content\":\"好吃\",\"star\":5,\"createtime\":\"1700000000\"}]}");
        CommentActivity screen = Robolectric.buildActivity(CommentActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        TestBackend.waitFor(() -> {
            layOut(list);
            // The only comment is read at adapter position 1, so position 0 holds a different row
            // ahead of it.
            return list.findViewHolderForAdapterPosition(1) != null && list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_date) != null;
        });

        TextView date = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_date);
        // The expected text comes from the same DateUtils.formatDurationTime call on 1700000000,
        // so the test checks that formatting was applied rather than a fixed string.
        assertEquals(DateUtils.formatDurationTime(1700000000L), date.getText().toString());
    }

    /** Job 9: a group needs a name and a company; with both it is added. */
    @Test
    public void aGroupIsCreated() throws Exception {
        backend.answer("e1/E1B/add", "{\"status\":true,\"msg\":\"ok\"}");
        GroupCreate screen = Robolectric.buildActivity(GroupCreate.class).setup().get();
        ((EditText) screen.findViewById(R.id.et_name)).setText("吃货群");
        // With only the name filled in, submitting must show the company prompt and send nothing.
        screen.findViewById(R.id.tv_submit).performClick();
        TestBackend.waitFor(() -> true);
        assertEquals("请填写企业名称", ShadowToast.getTextOfLatestToast());
        assertNull(backend.server().lastRequest("/e1/E1B/add"));

        ((EditText) screen.findViewById(R.id.et_company)).setText("某某餐饮");
        // With both fields filled, the second tap sends the add request.
        screen.findViewById(R.id.tv_submit).performClick();

        TestBackend.waitFor(screen::isFinishing);
        String group = backend.server().lastRequest("/e1/E1B/add").body;
        // Only the company key is checked, not its value; uid u7 is the logged-in user.
        assertTrue(group, group.contains("company=") && group.contains("uid=u7"));
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }
}
