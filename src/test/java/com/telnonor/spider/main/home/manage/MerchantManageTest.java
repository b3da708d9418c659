/*
 * Robolectric tests drive the merchant management screen and the screens it starts, with a
 * TestBackend rule that answers server paths with canned JSON and records each request. Every test
 * starts from the state setUp builds: user 42 logged in, one shop in business, and the balance
 * already shown. A test then answers the endpoints the next screen needs and clicks the view that
 * starts that screen. It builds the screen from the captured Intent, so extras such as SHOP_ID
 * arrive as they would in the app. Server calls finish asynchronously, so checks wait through
 * TestBackend.waitFor on a visible result before they read the recorded query or body.
 */
package com.telnonor.spider.main.home.manage;

import static com.galvalia.chat.ChatTesting.logIn;
import static com.telnonor.spider.main.MainTesting.ok;
import static com.telnonor.spider.main.MainTesting.page;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telnonor.spider.R;
import com.telnonor.spider.main.home.manage.function.PyaStatusSuccessActivity;
import com.telnonor.spider.main.home.manage.function.ShopCapitalRecodeActivity;
import com.telnonor.spider.main.home.manage.function.ScanQRAndInputActivity;
import com.telnonor.spider.main.home.manage.order.MerchantOrderManageActivity;
import com.telnonor.spider.main.home.manage.service.ServiceCenterActivity;
import com.telnonor.spider.main.home.manage.service.ShopBalanceRefundActivity;
import com.telnonor.spider.testing.TestBackend;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MerchantManageTest {

    /**
     * As a JUnit rule on a per-test instance field, a new backend with its own answers and request
     * log wraps each test.
     */
    @Rule
    public TestBackend backend = new TestBackend();

    /**
     * Built once in setUp and shared by every test as the screen whose buttons start the others.
     */
    private MerchantManageActivity manage;

    /** A shop in business (audit status 3) that the user manages with the order permission only. */
    @Before
    public void setUp() throws Exception {
        // The login comes before the activity is built, because the screen starts asking the
        // server for the shop and balance while it is set up.
        logIn("42");
        // The page holds one shop whose authority list has only admin_order, so the tests can
        // expect orders to open and comments to be refused.
        backend.answer("api-shop-user/v1/merchant/shop/selectShop", page("[{\"id\":\"s1\",\"shopName\":\"Noodles\",\"auditStatus\":3,"
                        + "\"role\":\"manager\",\"authority\":[{\"id\":\"a2\",\"code\":\"admin_order\",\"name\":\"订单\"}]}]"))
                .answer("api-shop-user/v1/merchant/shop/account/balance", ok("{\"balance\":500}"));
        // setup() takes the activity through create, start and resume, so its first requests are
        // already sent.
        manage = Robolectric.buildActivity(MerchantManageActivity.class).setup().get();
        // The balance of 500 is shown as "500.0", so waiting for that text proves both answers
        // have arrived before any test clicks.
        TestBackend.waitFor(() -> "500.0".equals(((TextView) manage.findViewById(R.id.tvAccountBalanceWithdraw)).getText().toString()));
    }

    /** Job 20: a manager opens what the permissions allow: the shop's orders, not its comments. */
    @Test
    public void managerOpensTheShopsOrders() throws Exception {
        // The title joins shopName with the role label in brackets, so role "manager" shows as
        // Noodles(店长).
        assertEquals("Noodles(店长)", ((TextView) manage.findViewById(R.id.tv_name)).getText().toString());
        // Comments need an authority code that the shop lacks, so the click only gives a toast and
        // starts no screen.
        manage.findViewById(R.id.tvCommentManager).performClick();
        assertEquals("你没有该权限，请联系商家开通!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(manage).getNextStartedActivity());

        // The order list is answered before the click, and the looper is idled to run pending
        // main-thread work first.
        backend.answer("api-shop-user/v1/merchant/shop/order/list", page("[{\"id\":\"o1\",\"orderNo\":\"N1\",\"title\":\"Noodle set\",\"payStatus\":2}]"));
        shadowOf(Looper.getMainLooper()).idle();
        manage.findViewById(R.id.tvOrderManager).performClick();
        Intent orders = shadowOf(manage).getNextStartedActivity();
        // The selected shop's id travels to the order screen as the SHOP_ID extra.
        assertEquals("s1", orders.getStringExtra("SHOP_ID"));
        MerchantOrderManageActivity orderScreen = Robolectric.buildActivity(MerchantOrderManageActivity.class, orders).setup().get();
        RecyclerView list = orderScreen.findViewById(R.id.recycler_view);
        // Waits until a row is laid out and bound, since the list fills only after the async
        // answer.
        TestBackend.waitFor(() -> list.getChildCount() > 0 && list.getChildAt(0).findViewById(R.id.tvOrderManageStatus) != null);
        // payStatus 2 is shown as 待使用.
        assertEquals("待使用", ((TextView) list.getChildAt(0).findViewById(R.id.tvOrderManageStatus)).getText().toString());
        // The order list request is filtered by the shop id from the extra.
        assertEquals(true, backend.server().lastRequest("/api-shop-user/v1/merchant/shop/order/list").query.contains("shopId=s1"));
    }

    /** The service centre shows the platform's contacts; a refund with a reason closes it and reports back. */
    @Test
    public void serviceCentreRefundsTheBalance() throws Exception {
        // Answers the contacts, the two refund reasons and the refund itself before the service
        // centre is opened.
        backend.answer("api-shop-user/v1/merchant/shop/shopCustomerService", ok("{\"phone\":\"4000\",\"email\":\"s@x.example\",\"qq\":\"123\"}"))
                .answer("api-shop-user/v1/merchant/shop/refundCause", page("[{\"id\":\"r1\",\"cause\":\"停业\"},{\"id\":\"r2\",\"cause\":\"其他\"}]"))
                .answer("api-shop-user/v1/merchant/shop/refund", ok("{}"));
        manage.findViewById(R.id.tvService).performClick();
        Intent service = shadowOf(manage).getNextStartedActivity();
        ServiceCenterActivity centre = Robolectric.buildActivity(ServiceCenterActivity.class, service).setup().get();
        TestBackend.waitFor(() -> ((TextView) centre.findViewById(R.id.tv_phone)).getText().toString().contains("4000"));

        centre.findViewById(R.id.tv_refund).performClick();
        Intent refund = shadowOf(centre).getNextStartedActivity();
        ShopBalanceRefundActivity refundScreen = Robolectric.buildActivity(ShopBalanceRefundActivity.class, refund).setup().get();
        // Done is pressed before any reason is picked, which must be refused with a toast.
        refundScreen.findViewById(R.id.tvRight).performClick();
        assertEquals("请选择退款原因", ShadowToast.getTextOfLatestToast());
        RecyclerView reasons = refundScreen.findViewById(R.id.recycler_view);
        // Both reasons have to be bound as rows before the second one (r2) can be clicked.
        TestBackend.waitFor(() -> reasons.getChildCount() == 2);
        reasons.getChildAt(1).performClick();
        refundScreen.findViewById(R.id.tvRight).performClick();
        // The refund screen finishes only after the refund request succeeds.
        TestBackend.waitFor(refundScreen::isFinishing);
        String body = backend.server().lastRequest("/api-shop-user/v1/merchant/shop/refund").body;
        // The refund body is JSON carrying the picked cause and the shop id, e.g. causeId r2 and
        // shopId s1.
        assertEquals(true, body.contains("\"causeId\":\"r2\"") && body.contains("\"shopId\":\"s1\""));

        // Hands the refund screen's result code back to the centre, and the centre then sets
        // RESULT_OK on itself.
        shadowOf(centre).receiveResult(refund, shadowOf(refundScreen).getResultCode(), null);
        assertEquals(Activity.RESULT_OK, shadowOf(centre).getResultCode());
    }

    /** Job 20: a voucher code typed on the scan screen is collected for the shop and its receipt shown. */
    @Test
    public void collectATypedVoucherCode() throws Exception {
        // The scan answer has success true and the order number P9 that the receipt must show.
        backend.answer("api-shop-user/v1/merchant/shop/scanCode", ok("{\"success\":true,\"orderNo\":\"P9\",\"title\":\"Noodle set\",\"promotionPrice\":\"30\"}"));
        shadowOf(Looper.getMainLooper()).idle();
        manage.findViewById(R.id.tvScanReceive).performClick();
        Intent scan = shadowOf(manage).getNextStartedActivity();
        ScanQRAndInputActivity scanScreen = Robolectric.buildActivity(ScanQRAndInputActivity.class, scan).setup().get();
        // Switches the scan screen to typed input before the code field is filled.
        scanScreen.findViewById(R.id.tv_code_input).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) scanScreen.findViewById(R.id.et_code)).setText(" V-123 ");
        // The typed code has spaces around it, and the query check below expects content=V-123
        // without them.
        scanScreen.findViewById(R.id.btn_submit).performClick();
        // A one-slot array lets the lambda keep the found Intent, because a captured local must be
        // effectively final.
        Intent[] shown = new Intent[1];
        // The scan screen's camera asks for its permission too: the receipt is looked for among what starts.
        TestBackend.waitFor(() -> {
            // getNextStartedActivity removes each Intent it returns, so other started screens (the
            // permission request) are passed over until the receipt appears.
            Intent next = shadowOf(scanScreen).getNextStartedActivity();
            if (next != null && next.getComponent() != null && next.getComponent().getClassName().equals(PyaStatusSuccessActivity.class.getName())) {
                shown[0] = next;
            }
            return shown[0] != null;
        });
        String query = backend.server().lastRequest("/api-shop-user/v1/merchant/shop/scanCode").query;
        assertEquals(true, query.contains("shopId=s1") && query.contains("content=V-123"));

        PyaStatusSuccessActivity receipt = Robolectric.buildActivity(PyaStatusSuccessActivity.class, shown[0]).setup().get();
        assertEquals("P9", ((TextView) receipt.findViewById(R.id.tvUseVoucherPayNum)).getText().toString());
    }

    /** Job 20: a shop recharge needs 100 at least; then WeChat Pay is asked for, and with no WeChat nothing is paid. */
    @Test
    public void rechargeNeedsAHundred() throws Exception {
        // The recharge answer carries the WeChat Pay fields the screen hands to the payment call.
        backend.answer("api-shop-user/v1/merchant/shop/recharge", ok("{\"partnerid\":\"p\",\"prepay_id\":\"w\",\"noncestr\":\"n\",\"timestamp\":\"1\",\"paySign\":\"s\"}"));
        shadowOf(Looper.getMainLooper()).idle();
        manage.findViewById(R.id.tvRecharge).performClick();
        WalletRechargeActivity recharge = Robolectric.buildActivity(WalletRechargeActivity.class, shadowOf(manage).getNextStartedActivity()).setup().get();
        ((EditText) recharge.findViewById(R.id.et_recharge_money)).setText("99.99");
        // 99.99 is below the 100 minimum, so the screen gives a toast and no recharge request is
        // recorded.
        recharge.findViewById(R.id.tv_submit).performClick();
        assertEquals("最低充值100元", ShadowToast.getTextOfLatestToast());
        assertNull(backend.server().lastRequest("/api-shop-user/v1/merchant/shop/recharge"));

        // Idles the looper so the first toast and click are done before the next amount is typed.
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) recharge.findViewById(R.id.et_recharge_money)).setText("100");
        // 100 meets the minimum, so the request is sent.
        recharge.findViewById(R.id.tv_submit).performClick();
        // The test environment has no WeChat, so paying fails with the 支付失败 toast.
        TestBackend.waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        String query = backend.server().lastRequest("/api-shop-user/v1/merchant/shop/recharge").query;
        // The request names the shop and payType=1.
        assertEquals(true, query.contains("shopId=s1") && query.contains("payType=1"));
        // A failed payment keeps the recharge screen open.
        assertEquals(false, recharge.isFinishing());
    }

    /** The shop's income and spending are asked for again for the month picked, with that month. */
    @Test
    public void theRecordsOfAPickedMonthAreAskedFor() throws Exception {
        String details = "/api-shop-user/v1/merchant/shop/account/details";
        backend.answer(details, page("[]"));
        shadowOf(Looper.getMainLooper()).idle();
        manage.findViewById(R.id.tvAccountBalanceDetail).performClick();
        ShopCapitalRecodeActivity records = Robolectric.buildActivity(ShopCapitalRecodeActivity.class, shadowOf(manage).getNextStartedActivity()).setup().get();
        // Opening the records screen makes its first details request for the current month.
        TestBackend.waitFor(() -> backend.server().lastRequest(details) != null);

        records.findViewById(R.id.tv_time).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        // The picker's custom view holds a layout of wheels, and its second child is the month
        // wheel.
        ViewGroup wheels = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.custom)).getChildAt(0);
        NumberPicker month = (NumberPicker) wheels.getChildAt(1);
        // Moves to the next month, wrapping 12 to 1: for example 5 becomes 6 and 12 becomes 1, so
        // the value always changes.
        month.setValue(month.getValue() % 12 + 1);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // A second details request shows that the list was asked for again after the pick.
        TestBackend.waitFor(() -> backend.server().requests().stream().filter(r -> r.path.equals(details)).count() == 2);

        String label = ((TextView) records.findViewById(R.id.tv_time)).getText().toString();
        String query = backend.server().lastRequest(details).query;
        // The date in the query must equal the label now shown on tv_time.
        assertEquals(query, true, query.contains("date=" + label) && query.contains("shopId=s1"));
    }

    /** Job 20: a shop with more records than one page asks for the next page at the list's end and adds it below. */
    @Test
    public void theNextPageOfRecordsIsAskedFor() throws Exception {
        String details = "/api-shop-user/v1/merchant/shop/account/details";
        // The same answer serves every page: pageCount 2 with one record, so a second page exists
        // after page 1.
        backend.answer(details, ok("{\"pageIndex\":1,\"pageCount\":2,\"list\":[{\"income\":\"1\",\"money\":\"5\",\"mark\":\"sale\"}]}"));
        shadowOf(Looper.getMainLooper()).idle();
        manage.findViewById(R.id.tvAccountBalanceDetail).performClick();
        ShopCapitalRecodeActivity records = Robolectric.buildActivity(ShopCapitalRecodeActivity.class, shadowOf(manage).getNextStartedActivity()).setup().get();
        RecyclerView list = records.findViewById(R.id.rv_pay_record);
        // Passes only once a pageIndex=2 request is recorded and the adapter holds more than two
        // items.
        TestBackend.waitFor(() -> backend.server().requests().stream().anyMatch(r -> r.path.equals(details) && r.query.contains("pageIndex=2"))
                && list.getAdapter().getItemCount() > 2);
    }

    /** Done tapped before the shop types have loaded asks for a type. */
    @Test
    public void typeDoneBeforeTheTypesLoadAsksForAType() {
        // No type list is answered, so the types have not loaded when Done is pressed.
        MerchantSelectTypeCateActivity select = Robolectric.buildActivity(MerchantSelectTypeCateActivity.class).setup().get();
        select.findViewById(R.id.tvRight).performClick();
        assertEquals("请选择类型", ShadowToast.getTextOfLatestToast());
    }
}
