/*
 * Robolectric tests for the voucher flows reached from MainActivity and the screens it starts. The
 * flows are exchanging coins for a voucher, refusing a shipped voucher without an address, buying
 * from the trading hall, browsing exchangeable vouchers and their types, showing one's voucher
 * code until the shop scans it, selling, and returning. Each test logs in and serves
 * WebSocketService before building screens. It registers backend answers built from the shared
 * VOUCHER, SHOP and TRADED JSON, and drives the UI through the helpers. Those helpers find
 * fragments through nested managers, read list adapters, fire child clicks, wait for dialog
 * fragments by tag and build activities from started intents.
 */
package com.telnonor.spider.main.voucher;

import static com.telnonor.spider.MainActivityTest.logIn;
import static com.telnonor.spider.MainActivityTest.screenStarted;
import static com.telnonor.spider.main.MainTesting.ok;
import static com.telnonor.spider.main.MainTesting.page;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galvalia.chat.service.WebSocketService;
import com.google.android.material.tabs.TabLayout;
import com.telnonor.spider.MainActivity;
import com.telnonor.spider.R;
import com.telnonor.spider.main.home.HomeFragment;
import com.telnonor.spider.main.home.detail.ProductDetailActivity;
import com.telnonor.spider.main.home.manage.QRCodeShowDialog;
import com.telnonor.spider.main.home.detail.ProductTradeDetailActivity;
import com.telnonor.spider.main.mine.order.OrderPayActivity;
import com.telnonor.spider.testing.BoundService;
import com.telnonor.spider.testing.TestBackend;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class VoucherTest {

    @Rule
    public TestBackend backend = new TestBackend();

    /**
     * Voucher 7 costs 50 coins (ddCoin) per unit, and its id is sent as couponId. needPost 0 means
     * no delivery address is needed; the shipped-voucher test replaces it with 1.
     */
    private static final String VOUCHER = "{\"id\":\"7\",\"shopId\":\"s5\",\"title\":\"Noodle set\",\"ddCoin\":\"50\",\"stock\":3,\"needPost\":0}";
    private static final String SHOP = "{\"id\":\"s5\",\"shopName\":\"Noodles\",\"score\":\"4.5\"}";
    /**
     * A traded listing t1 of voucher 7. Its id is sent as myCouponId when buying, and its
     * voucherVO embeds VOUCHER so that the voucher's own id 7 is available as couponId.
     */
    private static final String TRADED = "{\"id\":\"t1\",\"voucherId\":\"7\",\"shopId\":\"s5\",\"inStockNum\":\"3\",\"sellPrice\":\"9.9\",\"voucherVO\":" + VOUCHER + "}";

    @Before
    public void setUp() {
        // Every test starts logged in as "union-1", and setUp serves WebSocketService before any
        // activity is built, so a MainActivity that binds to it can start.
        logIn("union-1");
        BoundService.serve(WebSocketService.class);
    }

    /**
     * Starts the search at the activity's top-level fragment manager.
     */
    private static <T extends Fragment> T fragment(MainActivity activity, Class<T> type) {
        return fragment(activity.getSupportFragmentManager(), type);
    }

    /** Looks in the manager and in its fragments' own: the home tab holds its lists in its child manager. */
    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T fragment(FragmentManager manager, Class<T> type) {
        // The search is depth first. A fragment's child managers are searched before its later
        // siblings, and the first instance found is returned.
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment)) {
                return (T) fragment;
            }
            // Only fragments that are added are searched further. When nothing in the whole tree
            // matches, the method falls through to null, and the wait conditions treat that as not
            // yet ready.
            T child = fragment.isAdded() ? fragment(fragment.getChildFragmentManager(), type) : null;
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    /**
     * Needs the fragment's view to exist. Callers only use this after the wait conditions have
     * found the fragment, and they read its rvCommonList adapter as a BaseQuickAdapter.
     */
    private static BaseQuickAdapter<?, ?> list(Fragment fragment) {
        return (BaseQuickAdapter<?, ?>) ((RecyclerView) fragment.getView().findViewById(R.id.rvCommonList)).getAdapter();
    }

    /** Taps a row's button as the list's child click would. */
    private static void tapChild(BaseQuickAdapter<?, ?> adapter, int id, int position) {
        // A detached View carrying only the id is enough, because the child-click listener is told
        // which button was hit through the view's id. The position picks the row.
        View view = new View(RuntimeEnvironment.getApplication());
        view.setId(id);
        // The registered listener is called directly, so the click reaches the screen's code
        // without a laid-out row. This throws if the adapter has no child-click listener.
        adapter.getOnItemChildClickListener().onItemChildClick(adapter, view, position);
    }

    private static Dialog dialog(FragmentActivity activity, String tag) throws InterruptedException {
        // The dialog fragment is added some time after the click, so the test waits until the tag
        // is present before reading its Dialog.
        TestBackend.waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag(tag) != null);
        return ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag)).getDialog();
    }

    /** The voucher tab's "mine" page, once its one voucher is listed. */
    private static BaseQuickAdapter<?, ?> myVouchers(MainActivity main) throws InterruptedException {
        // llTab1 is the voucher tab. The exchange test later checks currentIndex 1 after "my
        // vouchers" is tapped.
        main.findViewById(R.id.llTab1).performClick();
        // The fragment is looked up again on each poll because it may not exist yet. The wait ends
        // once its list holds exactly the one served voucher.
        TestBackend.waitFor(() -> fragment(main, VoucherMineListFragment.class) != null
                && list(fragment(main, VoucherMineListFragment.class)).getData().size() == 1);
        return list(fragment(main, VoucherMineListFragment.class));
    }

    @SuppressWarnings("unchecked")
    private static <T extends Activity> T open(Intent intent) throws Exception {
        // The activity class is taken from the intent's component, so this builds whatever screen
        // was started, with the intent's extras. The unchecked cast means a wrong expected type
        // fails at the caller.
        return (T) Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
    }

    /** Job 6: a product's page shows the voucher and its shop; two are exchanged for coins, and "my vouchers" returns to the voucher tab. */
    @Test
    public void exchangeCoinsForAVoucher() throws Exception {
        backend.answer("api-shop-user/v1/home/voucher/details", ok(VOUCHER))
                .answer("api-shop-user/v1/home/shop/details", ok(SHOP))
                .answer("api-shop-user/v1/home/voucher/exchange", ok("{}"));
        // MainActivity is built first and used as the product screen's context. The success
        // screen's "my vouchers" action must switch the tab of this instance, which is asserted at
        // the end.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ProductDetailActivity product = Robolectric.buildActivity(ProductDetailActivity.class,
                new Intent(main, ProductDetailActivity.class).putExtra("VOUCHER_ID", "7")).setup().get();
        // The shop name comes from a separate shop-details reply, so waiting for it shows both the
        // voucher and the shop requests have been answered.
        TestBackend.waitFor(() -> "Noodles".equals(((TextView) product.findViewById(R.id.tvMerchantDetailShopName)).getText().toString()));
        assertEquals("Noodle set", ((TextView) product.findViewById(R.id.tvVoucherName)).getText().toString());

        product.findViewById(R.id.btnSure).performClick();
        Dialog dialog = dialog(product, "VoucherExchangeFragment");
        // The button label carries the total price. One unit at ddCoin 50 shows 50, and after one
        // tap on tv_add it shows 100 = 2 × 50, matching quantity 2 and payableAmount 100 in the
        // exchange body.
        TestBackend.waitFor(() -> "50豆兑换".equals(((TextView) dialog.findViewById(R.id.btnSure)).getText().toString()));
        dialog.findViewById(R.id.tv_add).performClick();
        TestBackend.waitFor(() -> "100豆兑换".equals(((TextView) dialog.findViewById(R.id.btnSure)).getText().toString()));
        dialog.findViewById(R.id.btnSure).performClick();
        TestBackend.waitFor(() -> backend.server().lastRequest("/api-shop-user/v1/home/voucher/exchange") != null);
        String body = backend.server().lastRequest("/api-shop-user/v1/home/voucher/exchange").body;
        assertTrue(body, body.contains("\"quantity\":2") && body.contains("\"payableAmount\":100") && body.contains("\"couponId\":\"7\""));

        // The success screen is expected only after the exchange dialog has closed, so the test
        // waits for that before reading the started intent.
        TestBackend.waitFor(() -> !dialog.isShowing());
        ExchangeVoucherSuccessActivity success = open(screenStarted(product));
        success.findViewById(R.id.tvGoMineVoucher).performClick();
        assertEquals(1, main.currentIndex);
    }

    /** A voucher that is shipped is not exchanged while no delivery address has been chosen. */
    @Test
    public void aShippedVoucherIsNotExchangedWithoutAnAddress() throws Exception {
        // Only needPost changes, from 0 to 1. This is what makes the exchange dialog show its
        // address row and require an address.
        backend.answer("api-shop-user/v1/home/voucher/details", ok(VOUCHER.replace("\"needPost\":0", "\"needPost\":1")))
                .answer("api-shop-user/v1/home/shop/details", ok(SHOP))
                .answer("api-shop-user/v1/home/voucher/exchange", ok("{}"));
        ProductDetailActivity product = Robolectric.buildActivity(ProductDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ProductDetailActivity.class).putExtra("VOUCHER_ID", "7")).setup().get();
        TestBackend.waitFor(() -> "Noodle set".equals(((TextView) product.findViewById(R.id.tvVoucherName)).getText().toString()));

        product.findViewById(R.id.btnSure).performClick();
        Dialog dialog = dialog(product, "VoucherExchangeFragment");
        // Waiting for the address row also ensures the voucher details are loaded, so the refusal
        // below comes from the missing address and not from missing data.
        TestBackend.waitFor(() -> dialog.findViewById(R.id.llExchangeAddress).getVisibility() == View.VISIBLE);
        dialog.findViewById(R.id.btnSure).performClick();
        assertEquals("请选择收货地址", ShadowToast.getTextOfLatestToast());
        // The toast is read with no wait, and no exchange request exists, so the dialog refuses
        // before contacting the server.
        assertNull(backend.server().lastRequest("/api-shop-user/v1/home/voucher/exchange"));
    }

    /** Job 7: the home tab's trading hall opens a traded voucher, whose purchase places an order and opens its payment. */
    @Test
    public void buyAVoucherFromTheTradingHall() throws Exception {
        backend.answer("api-shop-user/v1/voucher/transaction/hall/list", page("[" + TRADED + "]"))
                .answer("api-shop-user/v1/voucher/transaction/hall/details", ok(TRADED))
                .answer("api-shop-user/v1/home/shop/details", ok(SHOP))
                .answer("api-shop-user/v1/home/voucher/buy", ok("{\"id\":\"o9\"}"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabLayout tabs = fragment(main, HomeFragment.class).getView().findViewById(R.id.tlHomeTab);
        // Tab 2 of the home fragment's tab layout is the one that shows VoucherTradeListFragment,
        // which is found through HomeFragment's child manager.
        tabs.getTabAt(2).select();
        TestBackend.waitFor(() -> fragment(main, VoucherTradeListFragment.class) != null
                && list(fragment(main, VoucherTradeListFragment.class)).getData().size() == 1);
        BaseQuickAdapter<?, ?> hall = list(fragment(main, VoucherTradeListFragment.class));
        // A null view is passed because only the position matters here. Row 0 is TRADED.
        hall.getOnItemClickListener().onItemClick(hall, null, 0);

        ProductTradeDetailActivity detail = open(screenStarted(main));
        assertEquals("t1", detail.getIntent().getStringExtra("TRADE_VOUCHER_ID"));
        TestBackend.waitFor(() -> "Noodle set".equals(((TextView) detail.findViewById(R.id.tvVoucherName)).getText().toString()));
        detail.findViewById(R.id.btnSure).performClick();
        Dialog dialog = dialog(detail, "SureVoucherBuyFragmentDialog");
        // The buy dialog's button label is set once the trade details are known. The test waits
        // for that before submitting.
        TestBackend.waitFor(() -> ((TextView) dialog.findViewById(R.id.btnSure)).getText().toString().contains("购买"));
        dialog.findViewById(R.id.btnSure).performClick();
        TestBackend.waitFor(() -> backend.server().lastRequest("/api-shop-user/v1/home/voucher/buy") != null);
        String body = backend.server().lastRequest("/api-shop-user/v1/home/voucher/buy").body;
        // Both ids are required. t1 identifies the listing bought and 7 identifies the voucher it
        // holds.
        assertTrue(body, body.contains("\"myCouponId\":\"t1\"") && body.contains("\"couponId\":\"7\""));

        TestBackend.waitFor(() -> !dialog.isShowing());
        Intent pay = screenStarted(detail);
        assertEquals(OrderPayActivity.class.getName(), pay.getComponent().getClassName());
        // The id o9 from the buy reply is handed to the pay screen as CONSUME_ORDER_ID.
        assertEquals("o9", pay.getStringExtra("CONSUME_ORDER_ID"));
    }

    /** Job 8: the voucher tab's trade page shows the trading hall; its exchange page lists the exchangeable vouchers; a row opens the product, its button the exchange dialog, a type its own list. */
    @Test
    public void voucherTabListsExchangeableVouchers() throws Exception {
        // One exchangeable row for voucher 7 and one navigation type, Food with key food. No
        // answer is registered for the hall list here, because the test only checks that the trade
        // page requests it.
        backend.answer("api-shop-user/v1/voucher/transaction/exchangeVoucher/list",
                        page("[{\"id\":\"7\",\"shopName\":\"Noodles\",\"score\":\"4.5\",\"voucherVO\":" + VOUCHER + "}]"))
                .answer("api-shop-user/v1/home/voucher/details", ok(VOUCHER))
                .answer("api-shop-user/v1/home/navigate/get", ok("{\"list\":[{\"typeName\":\"Food\",\"typeKey\":\"food\"}]}"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.llTab1).performClick();
        TestBackend.waitFor(() -> fragment(main, VoucherHomeFragment.class) != null);
        TabLayout tabs = fragment(main, VoucherHomeFragment.class).getView().findViewById(R.id.tlHomeTab);
        // Tab 1 of the voucher home's tabs holds the trade page, and tab 2 holds the exchange
        // list.
        tabs.getTabAt(1).select();
        TestBackend.waitFor(() -> fragment(main, VoucherTradeFragment.class) != null
                && backend.server().lastRequest("/api-shop-user/v1/voucher/transaction/hall/list") != null);
        tabs.getTabAt(2).select();
        TestBackend.waitFor(() -> fragment(main, VoucherExchangeListFragment.class) != null
                && list(fragment(main, VoucherExchangeListFragment.class)).getData().size() == 1);

        BaseQuickAdapter<?, ?> vouchers = list(fragment(main, VoucherExchangeListFragment.class));
        vouchers.getOnItemClickListener().onItemClick(vouchers, null, 0);
        Intent product = screenStarted(main);
        assertEquals(ProductDetailActivity.class.getName(), product.getComponent().getClassName());
        assertEquals("7", product.getStringExtra("VOUCHER_ID"));

        // The exchange button on row 0 opens the same exchange dialog as the product page, this
        // time on MainActivity.
        tapChild(vouchers, R.id.tvVoucherExchange, 0);
        Dialog dialog = dialog(main, "VoucherExchangeFragment");
        TestBackend.waitFor(() -> "50豆兑换".equals(((TextView) dialog.findViewById(R.id.btnSure)).getText().toString()));

        LinearLayout menu = fragment(main, VoucherExchangeFragment.class).getView().findViewById(R.id.llHomeTopMenu);
        // The type menu is read from the exchange fragment's llHomeTopMenu, whose first child is a
        // RecyclerView. With one served type the adapter is expected to hold two items, and
        // position 1 is the one whose key reaches the list request as shopTypeKey=food.
        TestBackend.waitFor(() -> menu.getChildCount() > 0 && ((RecyclerView) menu.getChildAt(0)).getAdapter().getItemCount() == 2);
        BaseQuickAdapter<?, ?> types = (BaseQuickAdapter<?, ?>) ((RecyclerView) menu.getChildAt(0)).getAdapter();
        types.getOnItemClickListener().onItemClick(types, null, 1);
        Intent ofType = screenStarted(main);
        assertEquals(VoucherExchangeListActivity.class.getName(), ofType.getComponent().getClassName());
        // Building the started list screen is enough to make it request exchangeable vouchers, and
        // that request must carry the chosen type's key.
        open(ofType);
        TestBackend.waitFor(() -> backend.server().lastRequest("/api-shop-user/v1/voucher/transaction/exchangeVoucher/list").query.contains("shopTypeKey=food"));
    }

    /** Job 9: my vouchers list on the voucher tab; showing one to the shop opens its code, which closes when the shop has scanned it. */
    @Test
    public void showMyVoucherToTheShop() throws Exception {
        // A status 2 voucher, for which the first row button requests a display code. The scan
        // check replies success:true.
        backend.answer("api-shop-user/v1/person/voucher/list", page("[{\"id\":\"u1\",\"voucherId\":\"7\",\"status\":2,\"voucherVO\":" + VOUCHER + "}]"))
                .answer("api-shop-user/v1/voucher/transaction/myVoucher/code", ok("\"http://files.example/qr.png\""))
                .answer("api-shop-user/v1/voucher/transaction/myVoucher/scanCodeSuccess", ok("{\"success\":true}"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        BaseQuickAdapter<?, ?> mine = myVouchers(main);
        // The first load of my vouchers asks for page 1.
        assertTrue(backend.server().lastRequest("/api-shop-user/v1/person/voucher/list").query.contains("pageIndex=1"));

        // On this status 2 row, button 0 fetches the code for voucher u1. In sellMyVoucher, the
        // same button on a status 1 row opens the sale screen instead.
        tapChild(mine, R.id.tvVoucherMineBtn0, 0);
        TestBackend.waitFor(() -> backend.server().lastRequest("/api-shop-user/v1/voucher/transaction/myVoucher/code") != null);
        assertTrue(backend.server().lastRequest("/api-shop-user/v1/voucher/transaction/myVoucher/code").query.contains("id=u1"));
        // The code is shown in a plain QRCodeShowDialog rather than a dialog fragment, so it is
        // found among Robolectric's shown dialogs.
        TestBackend.waitFor(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof QRCodeShowDialog));
        Dialog code = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof QRCodeShowDialog).findFirst().get();
        // The shown content is built from the user's voucher id u1, not from the voucher id 7.
        assertEquals("券码信息:u1", ((TextView) code.findViewById(R.id.tvCodeContent)).getText().toString());

        // Advances the main looper's clock by six seconds so that delayed tasks posted within that
        // window run. Once the scan check is answered with success, the toast appears and the
        // dialog closes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        TestBackend.waitFor(() -> "商家扫描成功!".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(code.isShowing());
    }

    /** Selling one of my vouchers: the sale screen offers the server's prices and puts it up at the one ticked. */
    @Test
    public void sellMyVoucher() throws Exception {
        // A status 1 voucher. prepSell offers two prices, 9 at position 0 and 8 at position 1.
        backend.answer("api-shop-user/v1/person/voucher/list", page("[{\"id\":\"u1\",\"voucherId\":\"7\",\"status\":1,\"voucherVO\":" + VOUCHER + "}]"))
                .answer("api-shop-user/v1/voucher/transaction/myVoucher/prepSell",
                        ok("{\"list\":[{\"sellPrice\":\"9\",\"sellDiscount\":\"9\"},{\"sellPrice\":\"8\",\"sellDiscount\":\"8\"}]}"))
                .answer("api-shop-user/v1/voucher/transaction/myVoucher/sell", ok("\"ok\""));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        BaseQuickAdapter<?, ?> mine = myVouchers(main);
        tapChild(mine, R.id.tvVoucherMineBtn0, 0);
        VoucherSaleActivity sale = open(screenStarted(main));
        assertEquals("Noodle set", ((TextView) sale.findViewById(R.id.tvVoucherName)).getText().toString());

        BaseQuickAdapter<?, ?> prices = (BaseQuickAdapter<?, ?>) ((RecyclerView) sale.findViewById(R.id.rvSalePrice)).getAdapter();
        TestBackend.waitFor(() -> prices.getData().size() == 2);
        // Ticks position 1, so the sale request must carry sellPrice=8.
        tapChild(prices, R.id.tvVoucherExchange, 1);
        sale.findViewById(R.id.tvSaleSubmit).performClick();
        TestBackend.waitFor(() -> backend.server().lastRequest("/api-shop-user/v1/voucher/transaction/myVoucher/sell") != null);
        String query = backend.server().lastRequest("/api-shop-user/v1/voucher/transaction/myVoucher/sell").query;
        assertTrue(query, query.contains("id=u1") && query.contains("sellPrice=8"));
        // The sale screen closes once the sell request succeeds.
        TestBackend.waitFor(sale::isFinishing);
    }

    /** Returning one of my vouchers: the reasons are the server's; the one ticked is sent with the voucher. */
    @Test
    public void returnMyVoucher() throws Exception {
        backend.answer("api-shop-user/v1/voucher/transaction/myVoucher/return", ok("{}"));
        VoucherReturnApplyActivity apply = openReturnApply();
        RadioGroup reasons = apply.findViewById(R.id.rg_reason);
        // The reasons come from the dict list requested with dataKey ReturnVoucherCause.
        // openReturnApply already waited for both reasons, so this request has been made.
        assertTrue(backend.server().lastRequest("/api-shop-user/v1/person/dict/list").query.contains("dataKey=ReturnVoucherCause"));
        ((RadioButton) reasons.getChildAt(1)).setChecked(true);
        apply.findViewById(R.id.tv_submit).performClick();
        TestBackend.waitFor(apply::isFinishing);
        String query = backend.server().lastRequest("/api-shop-user/v1/voucher/transaction/myVoucher/return").query;
        // Child 1 is "Shop closed". contains checks only the start, which holds however the space
        // in the cause is encoded.
        assertTrue(query, query.contains("id=u1") && query.contains("cause=Shop"));
    }

    /** Typing a reason after picking a listed one keeps every typed letter and leaves no reason picked. */
    @Test
    public void typingAReasonAfterPickingOneKeepsWhatIsTyped() throws Exception {
        VoucherReturnApplyActivity apply = openReturnApply();
        RadioGroup reasons = apply.findViewById(R.id.rg_reason);
        ((RadioButton) reasons.getChildAt(0)).setChecked(true);
        EditText other = apply.findViewById(R.id.et_other);
        // Two separate appends check that clearing the pick on the first letter does not wipe the
        // field or lose later input.
        other.append("L");
        other.append("ost");
        assertEquals("Lost", other.getText().toString());
        // -1 is RadioGroup's value for no button checked.
        assertEquals(-1, reasons.getCheckedRadioButtonId());
    }

    /** A used voucher's "return" row opens the return screen once its two listed reasons have loaded. */
    private VoucherReturnApplyActivity openReturnApply() throws Exception {
        // A status 2 row, whose third button (tvVoucherMineBtn2) opens the return screen. Two
        // reasons are served as dict entries.
        backend.answer("api-shop-user/v1/person/voucher/list", page("[{\"id\":\"u1\",\"voucherId\":\"7\",\"status\":2,\"voucherVO\":" + VOUCHER + "}]"))
                .answer("api-shop-user/v1/person/dict/list", page("[{\"dictName\":\"Moved away\"},{\"dictName\":\"Shop closed\"}]"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        BaseQuickAdapter<?, ?> mine = myVouchers(main);
        tapChild(mine, R.id.tvVoucherMineBtn2, 0);
        VoucherReturnApplyActivity apply = open(screenStarted(main));
        RadioGroup reasons = apply.findViewById(R.id.rg_reason);
        // The radio buttons are built from the dict reply, so the screen is returned only after
        // both reasons have been added.
        TestBackend.waitFor(() -> reasons.getChildCount() == 2);
        return apply;
    }
}
