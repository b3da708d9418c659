/*
 * Exercises the wallet screen and the withdraw and recharge screens it leads to, each after a
 * login saved through PayPasswordTest.logIn. The first test answers the balance and the record
 * list, waits until both show, and follows the cash-out tap to the withdraw Intent. The other two
 * build the withdraw and recharge screens directly and type a lone dot: submit must turn off, or a
 * toast must refuse the amount. Each test clears the uid and token afterwards.
 */
package com.telnonor.spider.channel_l_sbd.sbd_04_mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.telnonor.spider.R;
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

@RunWith(RobolectricTestRunner.class)
public class WalletTest {
    @Rule
    public TestBackend backend = new TestBackend();

    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void logOut() {
        ResearchCommon.setUid("");
        ResearchCommon.setToken("");
    }

    /** Job 11: the wallet shows the balance and the month's sums, and a withdrawal starts from that balance. */
    @Test
    public void theWalletShowsItsBalanceAndWithdrawsIt() throws Exception {
        PayPasswordTest.logIn(context, "13800000000");
        // The money arrives as the string 88.50, and the screen must show it with the trailing
        // zero kept.
        backend.answer("/communal/Communal/getMoneyInfo", "{\"status\":true,\"data\":{\"money\":\"88.50\"}}")
                .answer("/communal/Communal/getRecordList", "{\"status\":true,\"data\":{\"income\":\"100.00\",\"expend\":\"11.50\",\"list\":[]}}");
        MyWalletActivity activity = Robolectric.buildActivity(MyWalletActivity.class).setup().get();
        TextView balance = activity.findViewById(R.id.tv_balance);
        TextView income = activity.findViewById(R.id.tv_income);
        // One wait covers both answers: the balance from getMoneyInfo, and the income from
        // getRecordList, which is shown after a fixed label and the yen sign.
        TestBackend.waitFor(() -> "88.50".contentEquals(balance.getText()) && "收入￥100.00".contentEquals(income.getText()));
        // The expense comes in the same answer as the income, so once the wait has passed it can
        // be read directly.
        assertEquals("支出￥11.50", ((TextView) activity.findViewById(R.id.tv_expend)).getText().toString());

        activity.findViewById(R.id.tv_cash_out).performClick();

        Intent withdraw = shadowOf(activity).getNextStartedActivity();
        assertEquals(WalletWithdrawActivity.class.getName(), withdraw.getComponent().getClassName());
        // The withdraw screen receives the balance under the key yue as the same text that was
        // shown, not as a parsed number.
        assertEquals("88.50", withdraw.getExtras().getString("yue"));
    }

    /** A lone "." as the withdrawal amount leaves submit off instead of crashing the text watcher. */
    @Test
    public void aLoneDotAsTheWithdrawalTurnsSubmitOff() throws Exception {
        PayPasswordTest.logIn(context, "13800000000");
        // getIntent is given the balance as text, the same form the wallet passes on.
        WalletWithdrawActivity withdraw = Robolectric.buildActivity(WalletWithdrawActivity.class,
                WalletWithdrawActivity.getIntent(context, "88.50")).setup().get();
        ((EditText) withdraw.findViewById(R.id.et_withdraw_money)).setText(".");
        // setText fires the text watchers synchronously, so the submit state can be read straight
        // away with no wait.
        assertFalse(withdraw.findViewById(R.id.tv_submit).isClickable());
    }

    /** A lone "." as the recharge amount is refused with a hint instead of crashing the click. */
    @Test
    public void aLoneDotAsTheRechargeIsRefused() throws Exception {
        PayPasswordTest.logIn(context, "13800000000");
        WalletRechargeActivity recharge = Robolectric.buildActivity(WalletRechargeActivity.class,
                WalletRechargeActivity.getIntent(context)).setup().get();
        ((EditText) recharge.findViewById(R.id.et_recharge_money)).setText(".");
        recharge.findViewById(R.id.tv_submit).performClick();
        // ShadowToast gives the text of the latest toast, which must be the recharge screen's
        // message refusing the amount.
        assertEquals("请输入正确的金额", ShadowToast.getTextOfLatestToast());
    }
}
