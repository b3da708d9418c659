/*
 * Drives the goods page and the coin order screen under Robolectric against a canned backend. Each
 * test registers JSON answers per path, builds an activity from an Intent, and waits until those
 * answers have been read and shown. It then taps views and checks either the next started Intent
 * or the body the backend recorded. The @Before step saves a login marked as having a pay
 * password, and the @After step blanks the uid and token so the next test does not start with that
 * login. GOODS supplies the goods record that two of the tests share.
 */
package com.telnonor.spider.channel_l_sbd.sbd_02_shop.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.telnonor.spider.Entity.Login;
import com.telnonor.spider.R;
import com.telnonor.spider.channel_k_quan.PaySuccessActivity;
import com.telnonor.spider.channel_l_sbd.sbd_02_shop.detail.ProductGoodsDetail;
import com.telnonor.spider.global.ResearchCommon;
import com.telnonor.spider.testing.TestBackend;
import com.telnonor.spider.utils.zhimapay.PayFragment;
import com.telnonor.spider.utils.zhimapay.PayPwdView;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BuyTest {
    /**
     * As a JUnit rule, the backend is set up and torn down around every test, and the tests read
     * the requests it recorded through backend.server().
     */
    @Rule
    public TestBackend backend = new TestBackend();

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * One goods record shared by two tests. Its id 5 and uid 31 are what the buy button must pass
     * on as goodsId and sellerUid, and its titles value is what the first test waits to see.
     */
    private static final String GOODS = "{\"status\":true,\"data\":{\"id\":\"5\",\"uid\":\"31\",\"seller_name\":\"老火锅\",\"titles\":\"双人餐\","
            + "\"score\":\"4\",\"rule\":\"当日有效\",\"gameCurrency\":\"20\",\"stock\":\"9\",\"price\":\"99\",\"promotion_price\":\"79\",\"discount\":\"8\"}}";

    @Before
    public void logIn() {
        Login login = new Login();
        login.uid = "7";
        login.api_token = "t-7";
        login.phone = "13800000000";
        // The login carries isSetPayPwd 1, the state in which the second test expects tapping
        // tv_save to open the pay pad.
        login.isSetPayPwd = 1;
        ResearchCommon.saveLoginResult(context, login);
    }

    @After
    public void logOut() {
        ResearchCommon.setUid("");
        ResearchCommon.setToken("");
    }

    /** Job 6: a food goods page shows the goods and its buy button opens the order in coins for that goods and shop. */
    @Test
    public void theGoodsPageBuysTheGoods() throws Exception {
        // These three answers cover the requests the goods page is expected to send when it opens:
        // the detail, an empty comment list and a favourite status of 0.
        backend.answer("/e1/E1D/getGoodsDetail", GOODS)
                .answer("/e1/E1D/goodsCommentList", "{\"status\":true,\"data\":[]}")
                .answer("/communal/Communal/getFavorite", "{\"status\":true,\"data\":{\"status\":\"0\"}}");
        // type and htype are both 1, the food case the test describes, and goodsId 5 selects the
        // goods in GOODS.
        Intent intent = new Intent(context, ProductGoodsDetail.class).putExtra("goodsId", "5").putExtra("type", "1").putExtra("htype", "1");
        ProductGoodsDetail activity = Robolectric.buildActivity(ProductGoodsDetail.class, intent).setup().get();
        TextView title = activity.findViewById(R.id.tv_title);
        // Clicking before the title shows would act on goods not yet loaded; seeing the titles
        // value from GOODS proves the detail answer has been applied.
        TestBackend.waitFor(() -> "双人餐".contentEquals(title.getText()));

        activity.findViewById(R.id.tv_bottom_pay).performClick();

        // getNextStartedActivity takes the Intent the click started. The asserts check that GOODS'
        // uid 31 became sellerUid and that category_type_flag is 1; the 0 passed is only the
        // default used if the extra is absent.
        Intent order = shadowOf(activity).getNextStartedActivity();
        assertEquals(CreateOrderByGoldActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("5", order.getStringExtra("goodsId"));
        assertEquals("31", order.getStringExtra("sellerUid"));
        assertEquals(1, order.getIntExtra("category_type_flag", 0));
    }

    /** Job 7: the order is paid in coins with the pay password typed on the pad, and the paid order shows its success page. */
    @Test
    public void anOrderIsPaidInCoinsWithThePayPassword() throws Exception {
        // Answers for the goods, the default contact, a balance of 100 gold coins, and a pay call
        // that returns order S1.
        backend.answer("/e1/E1D/getGoodsDetail", GOODS)
                .answer("/e1/E1D/getDefaultContact", "{\"status\":true,\"data\":{\"id\":\"3\",\"name\":\"张三\",\"phone\":\"13800000000\"}}")
                .answer("/communal/Communal/getMoneyInfo", "{\"status\":true,\"data\":{\"money\":10,\"gold_coin\":100}}")
                .answer("/e1/E1D/orderPay", "{\"status\":true,\"data\":{\"order_sn\":\"S1\"}}");
        // These extras match what the first test showed the goods page sending, so this test
        // starts the order screen directly without going through the goods page.
        Intent intent = new Intent(context, CreateOrderByGoldActivity.class).putExtra("goodsId", "5").putExtra("sellerUid", "31")
                .putExtra("category_type_flag", 1);
        CreateOrderByGoldActivity activity = Robolectric.buildActivity(CreateOrderByGoldActivity.class, intent).setup().get();
        // All three must hold before tapping: both requests have gone out, and the seller name has
        // been filled in from the goods answer.
        TestBackend.waitFor(() -> backend.server().lastRequest("/communal/Communal/getMoneyInfo") != null
                && backend.server().lastRequest("/e1/E1D/getDefaultContact") != null
                && ((TextView) activity.findViewById(R.id.tv_seller_name)).length() > 0);

        // The balance's answer is read on the main looper after the request arrives: tap until the pay pad opens.
        TestBackend.waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("Pay") != null
                || !activity.findViewById(R.id.tv_save).performClick());
        // The wait above ends once the Pay fragment exists. On each pass without it, tv_save was
        // clicked once, and because performClick returns true when a listener runs, the negation
        // kept the condition false so the wait retried.
        PayFragment pay = (PayFragment) activity.getSupportFragmentManager().findFragmentByTag("Pay");
        PayPwdView pad = pay.getDialog().findViewById(R.id.payPwdView);
        // The six digits go in one at a time, like key presses. No confirm button is tapped, so
        // the pad must send the payment by itself once it is full.
        for (char digit : "123456".toCharArray()) {
            pad.receive(String.valueOf(digit));
        }
        // Two waits in order: first the pay request reaches the backend, then its answer has been
        // handled and has started the next screen.
        TestBackend.waitFor(() -> backend.server().lastRequest("/e1/E1D/orderPay") != null);
        TestBackend.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);

        // The form body is also passed as the assertion message, so a failure prints it. The test
        // pins pay_type to 3 for a coin payment.
        String body = backend.server().lastRequest("/e1/E1D/orderPay").body;
        assertTrue(body, body.contains("pay_password=123456") && body.contains("goods_id=5") && body.contains("pay_type=3"));
        assertEquals(PaySuccessActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** The add button tapped before the goods has loaded leaves the quantity at one. */
    @Test
    public void addingBeforeTheGoodsLoadsIsIgnored() throws Exception {
        // No goods answer is registered in this test, so the screen has no goods when the tap
        // lands.
        Intent intent = new Intent(context, CreateOrderByGoldActivity.class).putExtra("goodsId", "5").putExtra("sellerUid", "31")
                .putExtra("category_type_flag", 1);
        CreateOrderByGoldActivity activity = Robolectric.buildActivity(CreateOrderByGoldActivity.class, intent).setup().get();
        // The wait is only for the request to arrive, not for an answer, so the click below comes
        // before any goods is known.
        TestBackend.waitFor(() -> backend.server().lastRequest("/e1/E1D/getGoodsDetail") != null);

        activity.findViewById(R.id.tv_add).performClick();

        // The quantity must still read 1, since the add button has no loaded goods to count
        // against.
        assertEquals("1", ((TextView) activity.findViewById(R.id.tv_number)).getText().toString());
    }
}
