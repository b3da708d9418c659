package com.telnonor.spider.channel_l_sbd.sbd_04_mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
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
        backend.answer("/communal/Communal/getMoneyInfo", "{\"status\":true,\"data\":{\"money\":\"88.50\"}}")
                .answer("/communal/Communal/getRecordList", "{\"status\":true,\"data\":{\"income\":\"100.00\",\"expend\":\"11.50\",\"list\":[]}}");
        MyWalletActivity activity = Robolectric.buildActivity(MyWalletActivity.class).setup().get();
        TextView balance = activity.findViewById(R.id.tv_balance);
        TextView income = activity.findViewById(R.id.tv_income);
        TestBackend.waitFor(() -> "88.50".contentEquals(balance.getText()) && "收入￥100.00".contentEquals(income.getText()));
        assertEquals("支出￥11.50", ((TextView) activity.findViewById(R.id.tv_expend)).getText().toString());

        activity.findViewById(R.id.tv_cash_out).performClick();

        Intent withdraw = shadowOf(activity).getNextStartedActivity();
        assertEquals(WalletWithdrawActivity.class.getName(), withdraw.getComponent().getClassName());
        assertEquals("88.50", withdraw.getExtras().getString("yue"));
    }
}
