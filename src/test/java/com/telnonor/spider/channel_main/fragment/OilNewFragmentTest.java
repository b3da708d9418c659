/*
 * Drives the fuel-card top-up in OilNewFragment against canned answers for the net status, the
 * card on file, the order and the payment. tapTopUp100 sets the uid, waits for the card number and
 * the private net-status flag, taps the 100 top-up and waits for the order request; topUp100 then
 * waits for the pay dialog tagged "Pay". Tests type a password on that dialog's number pad, then
 * check the pay request, the toast, and whether my orders open.
 */
package com.telnonor.spider.channel_main.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import com.telnonor.spider.R;
import com.telnonor.spider.channel_main.order.ConsumptionOrdersActivity;
import com.telnonor.spider.global.ResearchCommon;
import com.telnonor.spider.testing.TestBackend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class OilNewFragmentTest {
    @Rule
    public TestBackend backend = new TestBackend();

    /**
     * Set by tapTopUp100 and read by the other helpers and the tests, so it only ever holds the
     * current test's activity.
     */
    private AppCompatActivity host;

    /** Tops up the card on file with 100 and returns the wallet-password pay dialog that opens. */
    private Dialog topUp100(String payAnswer) throws Exception {
        tapTopUp100("3", payAnswer);
        TestBackend.waitFor(() -> {
            // Each poll advances the main looper by 1300 ms so delayed work can run, and only then
            // looks up the dialog tagged "Pay".
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1300));
            return host.getSupportFragmentManager().findFragmentByTag("Pay") != null;
        });
        return ((DialogFragment) host.getSupportFragmentManager().findFragmentByTag("Pay")).getDialog();
    }

    /** Taps a top-up of 100 on the card on file; the order comes back with the pay type given. */
    private void tapTopUp100(String payType, String payAnswer) throws Exception {
        ResearchCommon.setUid("42");
        // All four answers are registered before the fragment is added, so its first requests
        // already get them; the pay type is spliced into the order reply as a string.
        backend.answer("home/OilcardRechargeNetstatusSetting/getStatus", "{\"status\":true,\"data\":{\"net_status\":1}}")
                .answer("h1/H1/getUserOilcardInfo", "{\"status\":true,\"data\":{\"status\":4,\"sub_card_no\":\"1000113\"}}")
                .answer("h1/H1/chargeOilcard", "{\"status\":true,\"msg\":\"下单成功\",\"data\":{\"order_sn\":\"H1\",\"pay_type\":\"" + payType + "\",\"total_amount\":\"100\",\"subject\":\"油卡充值\"}}")
                .answer("pay/Pay/pay", payAnswer);
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        OilNewFragment oil = OilNewFragment.newInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, oil).commitNow();
        // A tap tops up only once the net status is in, which the fragment keeps in a field alone.
        VarHandle netNormal = MethodHandles.privateLookupIn(OilNewFragment.class, MethodHandles.lookup())
                .findVarHandle(OilNewFragment.class, "isOilNetNormal", boolean.class);
        // Both conditions are needed: the card number shows the card is loaded, and the flag, read
        // through a private VarHandle, shows the net status is in.
        TestBackend.waitFor(() -> "1000113".equals(((TextView) host.findViewById(R.id.et_oil_card)).getText().toString())
                && (boolean) netNormal.get(oil));
        // A last idle runs any posted UI work before the tap.
        shadowOf(Looper.getMainLooper()).idle();

        host.findViewById(R.id.ll_oil_100).performClick();
        TestBackend.waitFor(() -> backend.server().lastRequest("/h1/H1/chargeOilcard") != null);
    }

    private void typePassword(Dialog pay, String digits) {
        ViewGroup pad = pay.findViewById(R.id.inputMethodView);
        for (char digit : digits.toCharArray()) {
            // Maps a digit to a pad key: '1' to '9' become 0 to 8 and are read as row d/3, column
            // d%3, so '5' is row 1, column 1; '0' becomes 10, which is row 3, column 1. The pad is
            // thus taken as four rows of three keys, with 0 in the middle of the last row.
            int d = digit == '0' ? 10 : digit - '1';
            ((ViewGroup) pad.getChildAt(d / 3)).getChildAt(d == 10 ? 1 : d % 3).performClick();
        }
    }

    /** Job 5: a top-up of the card on file makes a fuel order and asks for the wallet password. */
    @Test
    public void aTopUpOrdersAndAsksForThePayPassword() throws Exception {
        Dialog pay = topUp100("{\"status\":true}");

        String order = backend.server().lastRequest("/h1/H1/chargeOilcard").toString();
        // The order request must carry the card number from the card answer and the amount as
        // 100.0; the message argument prints the whole request if the check fails.
        assertTrue(order, order.contains("card_no=1000113") && order.contains("amount=100.0"));
        assertEquals("支付：¥ 100", ((TextView) pay.findViewById(R.id.tv_content)).getText().toString());
    }

    /** Job 9: six digits of the wallet password pay the order; my orders open after it. */
    @Test
    public void theWalletPasswordPaysTheOrder() throws Exception {
        Dialog pay = topUp100("{\"status\":true}");

        // Six digits are typed and no further tap follows, so the dialog is expected to submit
        // after the sixth digit.
        typePassword(pay, "123450");

        // Waits for both the started activity and the pay request, since either may come first.
        TestBackend.waitFor(() -> shadowOf(host).peekNextStartedActivity() != null && backend.server().lastRequest("/pay/Pay/pay") != null);
        assertEquals(ConsumptionOrdersActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        String request = backend.server().lastRequest("/pay/Pay/pay").toString();
        assertTrue(request, request.contains("order_sn=H1") && request.contains("pay_password=123450") && request.contains("uid=42"));
    }

    /** An order with no pay type is paid by WeChat, the type the server is asked for. */
    @Test
    public void anOrderWithoutAPayTypeIsPaidByWechat() throws Exception {
        // The order answer carries pay type "0", yet the pay request below must ask for
        // pay_type=2; the pay answer carries the fields a client-side payment start needs.
        tapTopUp100("0", "{\"status\":true,\"data\":{\"partnerid\":\"p\",\"prepay_id\":\"w1\",\"noncestr\":\"n\",\"timestamp\":\"1\",\"paySign\":\"s\"}}");

        // No WeChat on the device: the WeChat payment starts and reports that.
        TestBackend.waitFor(() -> {
            // Waits, advancing the main looper on each poll, until the failure toast appears.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1300));
            return "支付失败:1".equals(ShadowToast.getTextOfLatestToast());
        });
        String request = backend.server().lastRequest("/pay/Pay/pay").toString();
        assertTrue(request, request.contains("pay_type=2") && request.contains("order_sn=H1"));
    }

    /** A refused password keeps the dialog open for another try and says why. */
    @Test
    public void aRefusedPasswordIsAskedAgain() throws Exception {
        Dialog pay = topUp100("{\"status\":false,\"msg\":\"支付密码错误\"}");

        typePassword(pay, "111111");

        TestBackend.waitFor(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // The dialog still shows and nothing was started, so a refused password neither closes it
        // nor opens my orders.
        assertTrue(pay.isShowing());
        assertNull(shadowOf(host).peekNextStartedActivity());
    }
}
