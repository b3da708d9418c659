/*
 * Tests the wallet, withdrawal and bank card screens against one set of scripted replies installed
 * before each test. The wallet test waits for the balance and the out-sum, opens withdrawal from
 * the cash-out button, and checks that the transfer goes to the default card with the entered
 * amount. The refusal test opens withdrawal with a balance of 120, enters 500 and expects no
 * transfer request. The card test deletes the listed card, then adds one by picking a bank on the
 * bank list screen. That result is handed back by hand before the insert body is checked.
 */
package com.telnonor.spider.main.mine;

import static com.galvalia.chat.ChatTesting.logIn;
import static com.telnonor.spider.main.MainTesting.ok;
import static com.telnonor.spider.main.MainTesting.page;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.telnonor.spider.R;
import com.telnonor.spider.main.mine.bank.AddBankCardActivity;
import com.telnonor.spider.main.mine.bank.BankCardManageActivity;
import com.telnonor.spider.main.mine.bank.BankListActivity;
import com.telnonor.spider.testing.TestBackend;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    /**
     * One card flagged isDefault 1. The withdrawal test expects its id c1 as the target, and the
     * card test deletes it.
     */
    private static final String CARDS = page("[{\"id\":\"c1\",\"userName\":\"Ann\",\"cardNo\":\"6222000011112222\",\"bankName\":\"ICBC\",\"isDefault\":1}]");

    @Rule
    public TestBackend backend = new TestBackend();

    /**
     * Runs before each test so every screen finds its replies; the card test adds its own paths on
     * top of these.
     */
    @Before
    public void setUp() throws Exception {
        logIn("42");
        backend.answer("api-shop-user/v1/person/account/balance", ok("{\"balance\":120}"))
                .answer("api-shop-user/v1/person/account/count", ok("{\"in\":\"200\",\"out\":\"80\"}"))
                .answer("api-shop-user/v1/person/account/details", page("[]"))
                .answer("api-shop-user/v1/person/userBank/list", CARDS)
                .answer("api-shop-user/v1/person/userBank/getRate", ok("{\"rate\":\"0.01\"}"))
                .answer("api-shop-user/v1/person/userBank/transfer", ok("{}"));
    }

    /** Job 13: the wallet shows the balance and the month's sums; a withdrawal goes to the default card. */
    @Test
    public void withdrawToTheDefaultCard() throws Exception {
        MyWalletActivity wallet = Robolectric.buildActivity(MyWalletActivity.class).setup().get();
        // Balance 120 is shown with two decimals as 120.00. It and the out-sum come from separate
        // requests, so both are awaited.
        TestBackend.waitFor(() -> ((TextView) wallet.findViewById(R.id.tv_expend)).getText().toString().contains("80")
                && "120.00".equals(((TextView) wallet.findViewById(R.id.tvWalletBalance)).getText().toString()));
        wallet.findViewById(R.id.tv_cash_out).performClick();
        Intent next = shadowOf(wallet).getNextStartedActivity();

        WalletWithdrawActivity withdraw = Robolectric.buildActivity(WalletWithdrawActivity.class, next).setup().get();
        TestBackend.waitFor(() -> ((TextView) withdraw.findViewById(R.id.tv_yu_e)).getText().toString().contains("120")
                && backend.server().lastRequest("/api-shop-user/v1/person/userBank/list") != null);
        // Waits until the card list has data, so the default card is known before submit.
        TestBackend.waitFor(() -> ((BaseQuickAdapter<?, ?>) ((RecyclerView) withdraw.findViewById(R.id.recycler_view)).getAdapter()).getData().size() > 0);
        ((EditText) withdraw.findViewById(R.id.et_withdraw_money)).setText("50");
        withdraw.findViewById(R.id.tv_submit).performClick();
        TestBackend.waitFor(() -> withdraw.isFinishing());
        String request = backend.server().lastRequest("/api-shop-user/v1/person/userBank/transfer").toString();
        // The request's text holds its form fields: card id c1 and money 50.
        assertTrue(request, request.contains("bankCard=c1") && request.contains("money=50"));
    }

    /** More than the balance is not sent. */
    @Test
    public void withdrawingMoreThanTheBalanceIsRefused() throws Exception {
        WalletWithdrawActivity withdraw = Robolectric.buildActivity(WalletWithdrawActivity.class,
                WalletWithdrawActivity.getIntent(org.robolectric.RuntimeEnvironment.getApplication(), "120")).setup().get();
        TestBackend.waitFor(() -> ((TextView) withdraw.findViewById(R.id.tv_yu_e)).getText().toString().contains("120"));
        ((EditText) withdraw.findViewById(R.id.et_withdraw_money)).setText("500");
        withdraw.findViewById(R.id.tv_submit).performClick();
        assertNull(backend.server().lastRequest("/api-shop-user/v1/person/userBank/transfer"));
    }

    /** The bank cards: a card is added with the bank picked from the list, and deleted by its icon. */
    @Test
    public void addAndDeleteABankCard() throws Exception {
        // Extra paths for this test only: the bank list, card insert and card delete.
        backend.answer("api-shop-user/v1/person/bank/list", page("[{\"id\":\"b9\",\"bankName\":\"CCB\"}]"))
                .answer("api-shop-user/v1/person/userBank/insert", ok("{}"))
                .answer("api-shop-user/v1/person/userBank/delete", ok("{}"));
        BankCardManageActivity cards = Robolectric.buildActivity(BankCardManageActivity.class).setup().get();
        RecyclerView list = cards.findViewById(R.id.recycler_view);
        TestBackend.waitFor(() -> list.getChildCount() > 0 && list.getChildAt(0).findViewById(R.id.iv_delete) != null);
        list.getChildAt(0).findViewById(R.id.iv_delete).performClick();
        TestBackend.waitFor(() -> backend.server().lastRequest("/api-shop-user/v1/person/userBank/delete") != null);
        // The delete query is exactly id=c1, with no other parameters.
        assertEquals("id=c1", backend.server().lastRequest("/api-shop-user/v1/person/userBank/delete").query);

        cards.findViewById(R.id.tvRight).performClick();
        Intent add = shadowOf(cards).getNextStartedActivity();
        AddBankCardActivity addScreen = Robolectric.buildActivity(AddBankCardActivity.class, add).setup().get();
        addScreen.findViewById(R.id.tv_bank).performClick();
        // The bank field starts the bank list screen, and the add screen expects its result back.
        Intent pick = shadowOf(addScreen).getNextStartedActivity();
        BankListActivity banks = Robolectric.buildActivity(BankListActivity.class, pick).setup().get();
        RecyclerView bankList = banks.findViewById(R.id.recycler_view);
        TestBackend.waitFor(() -> bankList.getChildCount() > 0);
        // Tapping a bank sets the bank screen's result. Robolectric does not deliver that result,
        // so receiveResult passes it to the add screen with the same request intent.
        bankList.getChildAt(0).performClick();
        shadowOf(addScreen).receiveResult(pick, shadowOf(banks).getResultCode(), shadowOf(banks).getResultIntent());
        ((EditText) addScreen.findViewById(R.id.et_name)).setText("Ann");
        ((EditText) addScreen.findViewById(R.id.et_card_no)).setText("6222000033334444");
        addScreen.findViewById(R.id.tv_submit).performClick();
        TestBackend.waitFor(addScreen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(addScreen).getResultCode());
        String body = backend.server().lastRequest("/api-shop-user/v1/person/userBank/insert").body;
        // The body holds b9, the id of the bank picked on the list, which proves the result was
        // applied, along with the typed card number.
        assertTrue(body, body.contains("\"bankId\":\"b9\"") && body.contains("6222000033334444"));
    }
}
