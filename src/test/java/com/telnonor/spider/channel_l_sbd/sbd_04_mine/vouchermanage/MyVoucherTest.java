/*
 * Covers the voucher list's row actions. Using a voucher shows a QR dialog that closes once a poll
 * reports the scan; paying an unpaid row opens a pay sheet; selling a row opens the sale screen. A
 * separate test checks the code content that TwoCodeHandler builds. Each list test registers a
 * one-row voucher list, builds the activity, and reaches a button in row 0 through firstRow, which
 * forces layout passes until the row exists. codeDialog finds the QR dialog among the dialogs
 * Robolectric has recorded as shown.
 */
package com.telnonor.spider.channel_l_sbd.sbd_04_mine.vouchermanage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.telnonor.spider.Entity.Login;
import com.telnonor.spider.R;
import com.telnonor.spider.channel_l_sbd.common.ThirdPayFragment;
import com.telnonor.spider.channel_l_sbd.sbd_02_shop.manage.TwoCodeHandler;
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

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MyVoucherTest {
    @Rule
    public TestBackend backend = new TestBackend();

    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void logOut() {
        ResearchCommon.setUid("");
        ResearchCommon.setToken("");
    }

    /** Job 8: a voucher to use shows its QR code, and the screen asks until the shop has scanned it; then the code closes. */
    @Test
    public void aUsedVoucherShowsItsCodeUntilTheShopScansIt() throws Exception {
        // This test saves a whole login with uid and token, while the other tests set only the
        // uid.
        Login login = new Login();
        login.uid = "7";
        login.api_token = "t-7";
        ResearchCommon.saveLoginResult(context, login);
        // The same voucher record serves both the list row and the use answer, so the dialog shows
        // code C-889.
        String voucher = "{\"id\":\"11\",\"code\":\"C-889\",\"status\":0,\"voucher_name\":\"50元券\",\"seller_name\":\"老火锅\"}";
        // The poll answers at once with an order_sn, and the test expects the code dialog to close
        // on that answer.
        backend.answer("/Communal/Order/getUserVoucherList", "{\"status\":true,\"data\":{\"list\":[" + voucher + "],\"pageCount\":1}}")
                .answer("/Communal/Order/userUseQuan", "{\"status\":true,\"data\":" + voucher + "}")
                .answer("/Communal/Order/userPollSaoQuan", "{\"status\":true,\"data\":{\"order_sn\":\"S1\"}}");
        MyVoucherManageActivity activity = Robolectric.buildActivity(MyVoucherManageActivity.class).setup().get();

        firstRow(activity, R.id.tvUse).performClick();
        // The dialog appears only after the use answer has been handled, so it is looked up by
        // polling rather than right after the click.
        TestBackend.waitFor(() -> codeDialog() != null);
        Dialog code = codeDialog();
        assertEquals("券码信息:C-889", ((TextView) code.findViewById(R.id.tvCodeContent)).getText().toString());

        // Moves the paused main looper's clock on by five seconds so that any poll the screen
        // delayed gets to run; the test then waits for the dialog to close.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        TestBackend.waitFor(() -> !code.isShowing());
        // The poll must name the voucher by its id, 11.
        assertTrue(backend.server().lastRequest("/Communal/Order/userPollSaoQuan").body.contains("id=11"));
    }

    /** Job 8: an unpaid voucher is paid from its row: the pay sheet shows the balance and pays by the way picked. */
    @Test
    public void anUnpaidVoucherIsPaidByTheWayPicked() throws Exception {
        ResearchCommon.setUid("7");
        // The row has status 1, needpay true and useneedmoney 20, and that 20 must reach the
        // request as total_amount.
        backend.answer("/Communal/Order/getUserVoucherList", "{\"status\":true,\"data\":{\"list\":[{\"id\":\"12\",\"order_sn\":\"S12\","
                        + "\"status\":1,\"needpay\":true,\"useneedmoney\":\"20\",\"voucher_name\":\"50元券\"}],\"pageCount\":1}}")
                .answer("/communal/Communal/getMoneyInfo", "{\"status\":true,\"data\":{\"money\":88.5}}")
                .answer("/pay/PayQuan/pay", "{\"status\":false,\"msg\":\"未支付\"}");
        MyVoucherManageActivity activity = Robolectric.buildActivity(MyVoucherManageActivity.class).setup().get();

        firstRow(activity, R.id.tvPay).performClick();
        // The pay sheet is a fragment tagged ThirdPayFragment, and its dialog holds both the
        // balance and the pay choices.
        TestBackend.waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("ThirdPayFragment") != null);
        Dialog pay = ((ThirdPayFragment) activity.getSupportFragmentManager().findFragmentByTag("ThirdPayFragment")).getDialog();
        TextView balance = pay.findViewById(R.id.tvBalance);
        // Waiting for the balance text shows the 88.5 from getMoneyInfo has been applied before a
        // way to pay is picked.
        TestBackend.waitFor(() -> "余额:88.5".contentEquals(balance.getText()));
        // Picking rl_zhifubao must send pay_type 1. The pay answer reports failure, which does not
        // matter because only the request body is checked.
        pay.findViewById(R.id.rl_zhifubao).performClick();
        pay.findViewById(R.id.btn_sure).performClick();

        TestBackend.waitFor(() -> backend.server().lastRequest("/pay/PayQuan/pay") != null);
        String body = backend.server().lastRequest("/pay/PayQuan/pay").body;
        assertTrue(body, body.contains("order_sn=S12") && body.contains("pay_type=1") && body.contains("total_amount=20"));
    }

    /** Job 8: a voucher is put up for sale in the count and at the discount chosen. */
    @Test
    public void aVoucherIsSoldInTheCountChosen() throws Exception {
        ResearchCommon.setUid("7");
        // The row holds count 3, and one tap on add below takes the sale count from 1 to 2.
        backend.answer("/Communal/Order/getUserVoucherList", "{\"status\":true,\"data\":{\"list\":[{\"id\":\"13\",\"voucher_id\":\"v5\","
                        + "\"status\":0,\"count\":3,\"voucher_name\":\"50元券\"}],\"pageCount\":1}}")
                .answer("/Communal/Order/saleVoucher", "{\"status\":true,\"data\":[]}");
        MyVoucherManageActivity activity = Robolectric.buildActivity(MyVoucherManageActivity.class).setup().get();

        firstRow(activity, R.id.tvSale).performClick();
        // The Intent the row started is built into a real sale screen, so that screen gets the
        // row's id and voucher_id as extras.
        SaleVoucherActivity sale = Robolectric.buildActivity(SaleVoucherActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        sale.findViewById(R.id.tv_add).performClick();
        TestBackend.waitFor(() -> "2".contentEquals(((TextView) sale.findViewById(R.id.tv_number)).getText()));
        ((RadioButton) sale.findViewById(R.id.rb_sale_discount_3)).setChecked(true);
        sale.findViewById(R.id.btn_sbd_sale_submit).performClick();

        TestBackend.waitFor(() -> backend.server().lastRequest("/Communal/Order/saleVoucher") != null);
        String body = backend.server().lastRequest("/Communal/Order/saleVoucher").body;
        // Choosing rb_sale_discount_3 must send saleDiscount 30, and both of the row's ids must go
        // along.
        assertTrue(body, body.contains("id=13") && body.contains("voucher_id=v5") && body.contains("saleCount=2") && body.contains("saleDiscount=30"));
    }

    /** The code carries the voucher's code, owner and id, which the shop's scan hands to the server as it is. */
    @Test
    public void theCodeNamesTheVoucherAndItsOwner() {
        // handlerCreateCode takes code, uid and id in that order and returns JSON text; parsing it
        // checks that each value sits under its own key.
        JSONObject content = JSON.parseObject(TwoCodeHandler.handlerCreateCode("C-889", "7", "11"));
        assertEquals("C-889", content.getString("code"));
        assertEquals("7", content.getString("uid"));
        assertEquals("11", content.getString("id"));
        assertFalse(content.containsKey("pwd"));
    }

    /**
     * Returns the first shown dialog that is a QRCodeShowDialog, or null if none has been shown
     * yet, which keeps a waitFor around it polling.
     */
    private static Dialog codeDialog() {
        return ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof QRCodeShowDialog).findFirst().orElse(null);
    }

    /** The view of the id in the list's first row, once the row is loaded and laid out (the empty view has none). */
    private static View firstRow(MyVoucherManageActivity activity, int id) throws InterruptedException {
        RecyclerView rows = activity.findViewById(R.id.recycler_view);
        // Because && binds tighter than ||, layOut runs only when row 0 or its view is missing.
        // Since it returns false, the wait keeps polling, and each forced layout gives the list a
        // chance to bind row 0 after the data arrives.
        TestBackend.waitFor(() -> rows.findViewHolderForAdapterPosition(0) != null
                && rows.findViewHolderForAdapterPosition(0).itemView.findViewById(id) != null || layOut(rows));
        return rows.findViewHolderForAdapterPosition(0).itemView.findViewById(id);
    }

    /**
     * Measuring with 0 for both specs asks for an unspecified size, and the layout at 1000 by 2000
     * pixels binds the first rows. It always returns false, so it can be or-ed into a wait
     * condition without ending the wait.
     */
    static boolean layOut(RecyclerView rows) {
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        return false;
    }
}
