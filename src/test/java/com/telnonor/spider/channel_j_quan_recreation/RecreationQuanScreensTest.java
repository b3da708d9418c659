/*
 * Robolectric tests drive the recreation channel's screens against canned server replies. Each
 * test registers JSON answers on the TestBackend rule, builds an activity with the extras it
 * reads, and waits until the screen has filled from those replies. It then taps views and checks
 * what followed: the request bodies the server recorded, a fragment, a dialog, a started activity
 * or a result code. The @Before step stores a logged-in user with uid u8 before every test. The
 * private builders shopPage and goodsForCoins each set up one screen for a pair of tests, and the
 * public coins helper is also used by the k_quan tests.
 */
package com.telnonor.spider.channel_j_quan_recreation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telnonor.spider.Entity.Login;
import com.telnonor.spider.R;
import com.telnonor.spider.channel_j_quan_recreation.business.VoucherListActivity;
import com.telnonor.spider.channel_j_quan_recreation.customer.BuyMerchantGoodsByCurrencyActivity;
import com.telnonor.spider.channel_j_quan_recreation.customer.BuyMerchantQuanActivity;
import com.telnonor.spider.channel_j_quan_recreation.customer.MerchantPreview;
import com.telnonor.spider.channel_j_quan_recreation.group.GroupCreate;
import com.telnonor.spider.channel_j_quan_recreation.guide.CarGuideListActivity;
import com.telnonor.spider.channel_j_quan_recreation.guide.CarGuidePreview;
import com.telnonor.spider.channel_j_quan_recreation.guide.CarGuideRegister;
import com.telnonor.spider.channel_k_quan.entity.Quan;
import com.telnonor.spider.global.ResearchCommon;
import com.telnonor.spider.main.home.bean.Goods;
import com.telnonor.spider.testing.TestBackend;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class RecreationQuanScreensTest {
    /**
     * JUnit builds a new test instance per test, so each test gets its own backend; its answers
     * are what the screens' calls receive, and server() keeps the requests they sent.
     */
    @Rule
    public TestBackend backend = new TestBackend();

    @Before
    public void logIn() {
        // Only uid and phone are filled in. The result is saved against the Robolectric
        // application, so every screen built later in the same test sees this login.
        Login login = new Login();
        login.uid = "u8";
        login.phone = "13800000000";
        ResearchCommon.saveLoginResult(RuntimeEnvironment.getApplication(), login);
    }

    /** The coin balance as the screen has read it from the server. */
    public static int coins(Object screen) {
        try {
            // getDeclaredField looks only at the screen's own class, not its superclasses, so the
            // field must be declared on the activity itself; setAccessible allows a private field
            // to be read.
            java.lang.reflect.Field field = screen.getClass().getDeclaredField("gameCurrency");
            field.setAccessible(true);
            // getInt also accepts byte, short and char fields by widening; a field of any other
            // type throws IllegalArgumentException, which the catch below does not cover.
            return field.getInt(screen);
        } catch (ReflectiveOperationException e) {
            // A missing or unreadable field fails the test as an unchecked assertion error, so
            // lambdas passed to waitFor can call this helper without handling a checked exception.
            throw new AssertionError(e);
        }
    }

    private MerchantPreview shopPage(String more) throws Exception {
        // more is pasted between worktime and voucher inside the data object, so it must be empty
        // or end with a comma, as in "first_picture":"",. The reply offers one voucher, which the
        // first test counts.
        backend.answer("f1/F1D/sellerDetail", "{\"status\":true,\"data\":{\"uid\":\"s3\",\"seller_name\":\"欢乐KTV\",\"level\":\"3\","
                + "\"address\":\"观音桥2号\",\"consume\":\"80\",\"order_num\":\"12\",\"worktime\":\"10:00-24:00\"," + more
                + "\"voucher\":[{\"id\":\"q9\",\"titles\":\"50元券\"}]}}");
        // SellerUId tells the screen which seller to ask for; the first test checks that it
        // arrives in the request as seller_id=s3.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MerchantPreview.class).putExtra("SellerUId", "s3");
        MerchantPreview screen = Robolectric.buildActivity(MerchantPreview.class, intent).setup().get();

        // The callers read the other fields only after the seller name from the reply has
        // appeared.
        TestBackend.waitFor(() -> ((TextView) screen.findViewById(R.id.tv_name)).getText().toString().equals("欢乐KTV"));
        return screen;
    }

    /** Job 1: a recreation shop's page is filled from the recreation seller detail. */
    @Test
    public void aShopPageShowsTheSeller() throws Exception {
        MerchantPreview screen = shopPage("");
        // consume 80 from the reply is shown with a per-person prefix and a currency sign, giving
        // 人均￥80.
        assertEquals("人均￥80", ((TextView) screen.findViewById(R.id.tv_person_price)).getText().toString());
        assertTrue(backend.server().lastRequest("/f1/F1D/sellerDetail").body.contains("seller_id=s3"));
        // The voucher array has one entry, so the adapter count is 1.
        assertEquals(1, ((android.widget.ListView) screen.findViewById(R.id.list_view_quan)).getAdapter().getCount());
    }

    /** Job 1: a shop without a first picture still shows the rest of its page. */
    @Test
    public void aShopWithoutAFirstPictureIsShown() throws Exception {
        // The empty first_picture sits before voucher in the reply; the page must still show its
        // name, which shopPage waits for, and its price.
        MerchantPreview screen = shopPage("\"first_picture\":\"\",");
        TestBackend.waitFor(() -> true);
        assertEquals("人均￥80", ((TextView) screen.findViewById(R.id.tv_person_price)).getText().toString());
    }

    /** Job 2: goods bought with coins are ordered on the recreation calls and paid with the wallet password. */
    @Test
    public void goodsAreBoughtWithCoins() throws Exception {
        // goodsForCoins sets a unit price of 30 coins against a balance of 100.
        BuyMerchantGoodsByCurrencyActivity screen = goodsForCoins("30");

        screen.findViewById(R.id.tv_save).performClick();

        // Saving sends orderPay and then attaches a fragment tagged Pay; the wait ends once that
        // fragment exists.
        TestBackend.waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag("Pay") != null);
        String order = backend.server().lastRequest("/f1/f1D/orderPay").body;
        // One unit at 30 coins gives price=30.0, and c4 is the id from the default-contact reply.
        // Passing order as the message prints the whole body if the check fails.
        assertTrue(order, order.contains("goods_id=g1") && order.contains("price=30.0") && order.contains("pay_type=4") && order.contains("contact=c4"));
    }

    /** Job 2: goods priced at part of a coin are counted up at that price. */
    @Test
    public void goodsAtAFractionalCoinPriceCountUp() throws Exception {
        BuyMerchantGoodsByCurrencyActivity screen = goodsForCoins("2.5");

        // The count starts at one, so one tap makes two units.
        screen.findViewById(R.id.tv_add).performClick();

        // 2 × 2.5 = 5, and the total is shown as a whole number with a space before the coin name.
        assertEquals("5 多多豆", ((TextView) screen.findViewById(R.id.tv_price_pay)).getText().toString());
    }

    /**
     * Registers the four replies the coin purchase needs and opens the screen with a Goods that
     * holds only its id. It returns once the contact, the seller name and the balance of 100 have
     * all loaded.
     */
    private BuyMerchantGoodsByCurrencyActivity goodsForCoins(String gameCurrency) throws Exception {
        backend.answer("f1/f1D/getGoodsDetail", "{\"status\":true,\"data\":{\"id\":\"g1\",\"seller_name\":\"欢乐KTV\","
                + "\"titles\":\"欢唱三小时\",\"gameCurrency\":\"" + gameCurrency + "\",\"stock\":\"4\",\"price\":\"60\"}}")
                .answer("f1/f1D/getDefaultContact", "{\"status\":true,\"data\":{\"id\":\"c4\",\"name\":\"王五\",\"phone\":\"13600000000\"}}")
                .answer("communal/Communal/getMoney", "{\"status\":true,\"data\":{\"money\":100}}")
                .answer("f1/f1D/orderPay", "{\"status\":true,\"msg\":\"ok\",\"data\":{\"order_sn\":\"S7\",\"pay_type\":\"4\",\"total_amount\":\"30\",\"subject\":\"欢唱三小时\"}}");
        // Only the id is set; the title, price and stock on screen come from the getGoodsDetail
        // reply.
        Goods goods = new Goods();
        goods.setId("g1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BuyMerchantGoodsByCurrencyActivity.class)
                .putExtra("goods", goods).putExtra("sellerUid", "s3");
        BuyMerchantGoodsByCurrencyActivity screen = Robolectric.buildActivity(BuyMerchantGoodsByCurrencyActivity.class, intent).setup().get();
        // All three conditions must hold at once, since each comes from a separate call and those
        // calls can finish in any order.
        TestBackend.waitFor(() -> ((TextView) screen.findViewById(R.id.tv_order_name_phone)).getText().toString().startsWith("王五")
                && ((TextView) screen.findViewById(R.id.tv_seller_name)).getText().toString().equals("欢乐KTV")
                && coins(screen) == 100);
        return screen;
    }

    /** Job 2: a voucher bought three at a time shows the exact total of three units. */
    @Test
    public void threeVouchersShowTheirExactTotal() throws Exception {
        backend.answer("f1/f1D/getVoucherDetail", "{\"status\":true,\"data\":{\"id\":\"q1\",\"titles\":\"50元券\","
                + "\"price\":\"100\",\"promotion_price\":\"98\",\"stock\":\"5\"}}")
                .answer("f1/f1D/getDefaultContact", "{\"status\":true,\"data\":{\"id\":\"c4\",\"name\":\"王五\",\"phone\":\"13600000000\"}}")
                .answer("communal/Communal/getMoney", "{\"status\":true,\"data\":{\"money\":100}}");
        Quan quan = new Quan();
        quan.setId("q1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BuyMerchantQuanActivity.class)
                .putExtra("goods", quan).putExtra("sellerUid", "s3").putExtra("sellerName", "欢乐KTV");
        BuyMerchantQuanActivity screen = Robolectric.buildActivity(BuyMerchantQuanActivity.class, intent).setup().get();
        // A unit price of ￥0.1 in tv_price_new marks the detail reply as applied; the count is not
        // touched before that.
        TestBackend.waitFor(() -> ((TextView) screen.findViewById(R.id.tv_price_new)).getText().toString().equals("￥0.1"));

        screen.findViewById(R.id.tv_add).performClick();
        // Running the queued main-thread work between the taps lets the first tap's update finish
        // before the second tap.
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(R.id.tv_add).performClick();

        // Two taps take the count from one to three. In plain double arithmetic 3 × 0.1 is
        // 0.30000000000000004, so only a total free of that error matches ￥0.3.
        assertEquals("￥0.3", ((TextView) screen.findViewById(R.id.tv_price_pay)).getText().toString());
    }

    /** Job 3: the shop's vouchers are listed, and a confirmed tap changes one's sale state. */
    @Test
    public void theSellerTakesAVoucherOffSale() throws Exception {
        // The list reply holds one voucher with status 1, and the status change is answered on the
        // e1/E1C path.
        backend.answer("f1/F1C/getVoucherList", "{\"status\":true,\"data\":{\"on_sale_num\":1,\"off_sale_num\":2,"
                + "\"list\":[{\"id\":\"v6\",\"titles\":\"50元代金券\",\"status\":1,\"price\":\"50\"}]}}")
                .answer("e1/E1C/changeVoucherStatus", "{\"status\":true,\"msg\":\"ok\"}");
        VoucherListActivity screen = Robolectric.buildActivity(VoucherListActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        // Rows exist only after the RecyclerView is measured and laid out, and its data arrives
        // later, so layout is repeated on every check until row 0 is bound.
        TestBackend.waitFor(() -> {
            list.measure(1080, 1920);
            list.layout(0, 0, 1080, 1920);
            return list.findViewHolderForAdapterPosition(0) != null && list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_from_sale) != null;
        });
        TextView offSale = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_from_sale);

        offSale.performClick();
        // Tapping the sale button opens a confirmation, and only its positive button sends the
        // change.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        TestBackend.waitFor(() -> backend.server().lastRequest("/e1/E1C/changeVoucherStatus") != null);
        // The id sent is that of the one listed voucher, v6.
        assertTrue(backend.server().lastRequest("/e1/E1C/changeVoucherStatus").body.contains("id=v6"));
    }

    /** Job 4: the guides come from the food guide list; a guide opens this channel's guide page. */
    @Test
    public void guidesAreListedAndOpen() throws Exception {
        // One guide, whose uid 9 must come out as the guideId extra.
        backend.answer("e1/E1A/guideList", "{\"status\":true,\"data\":[{\"uid\":\"9\",\"truename\":\"周导\",\"score\":\"5\",\"recommend\":\"0\"}]}");
        // An empty BDLocation meets the screen's need for a location extra; no coordinates are set
        // on it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CarGuideListActivity.class).putExtra("bdLocation", new com.baidu.location.BDLocation());
        CarGuideListActivity screen = Robolectric.buildActivity(CarGuideListActivity.class, intent).setup().get();
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        TestBackend.waitFor(() -> {
            list.measure(1080, 1920);
            list.layout(0, 0, 1080, 1920);
            return list.findViewHolderForAdapterPosition(0) != null && list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_name) != null;
        });

        list.findViewHolderForAdapterPosition(0).itemView.performClick();

        // getNextStartedActivity returns the intent the tap started, without launching that
        // activity.
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(CarGuidePreview.class.getName(), next.getComponent().getClassName());
        assertEquals("9", next.getStringExtra("guideId"));
    }

    /** Job 5: a guide's saved details come back into the form, which is sent again. */
    @Test
    public void aGuideRegisters() throws Exception {
        // state 0 with filled fields: the form is loaded from this reply, and the submission must
        // repeat gender 2 and birth 1992-03 from it.
        backend.answer("e1/E1A/getGiudeInfo", "{\"status\":true,\"data\":{\"state\":0,\"truename\":\"赵六\","
                + "\"trueheadsmall\":\"http://img.example/h.png\",\"gender\":\"2\",\"phone\":\"13500000000\","
                + "\"birth\":\"1992-03\",\"worktime\":\"2018-01\"}}")
                .answer("e1/E1A/identify", "{\"status\":true,\"msg\":\"ok\"}");
        CarGuideRegister screen = Robolectric.buildActivity(CarGuideRegister.class).setup().get();
        // A non-empty name means the saved details have been copied into the form.
        TestBackend.waitFor(() -> ((EditText) screen.findViewById(R.id.et_name)).getText().length() > 0);

        screen.findViewById(R.id.tv_submit).performClick();

        // The screen finishes after the identify reply, and it must leave RESULT_OK for its
        // caller.
        TestBackend.waitFor(screen::isFinishing);
        String form = backend.server().lastRequest("/e1/E1A/identify").body;
        assertTrue(form, form.contains("gender=2") && form.contains("birth=1992-03"));
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }

    /** Job 6: a group with a name and a company is added. */
    @Test
    public void aGroupIsCreated() throws Exception {
        backend.answer("e1/E1B/add", "{\"status\":true,\"msg\":\"ok\"}");
        // GroupCreate needs no extras. Both fields are filled before the submit tap, so the add
        // request is expected to go out on the first try.
        GroupCreate screen = Robolectric.buildActivity(GroupCreate.class).setup().get();
        ((EditText) screen.findViewById(R.id.et_name)).setText("K歌群");
        ((EditText) screen.findViewById(R.id.et_company)).setText("某某娱乐");

        screen.findViewById(R.id.tv_submit).performClick();

        TestBackend.waitFor(screen::isFinishing);
        // Only the presence of the add request is checked here, not its body.
        assertNotNull(backend.server().lastRequest("/e1/E1B/add"));
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }
}
