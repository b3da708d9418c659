/*
 * Covers the mine tab and the income order list. The first test scripts the user, balance, coin
 * and invite replies, binds the web socket service and opens the fourth tab. It checks the tab's
 * texts and top menu, then drives a menu click by title and checks the screen it starts. The
 * second test pages the income list on to order 11, goes back to the top, taps the first order and
 * takes the screen through stop and restart. It then expects a reload from page 1 holding ten
 * orders, not the merged eleven.
 */
package com.telnonor.spider.main.mine;

import static com.galvalia.chat.ChatTesting.logIn;
import static com.telnonor.spider.main.MainTesting.ok;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galvalia.chat.service.WebSocketService;
import com.telnonor.spider.MainActivity;
import com.telnonor.spider.R;
import com.telnonor.spider.main.mine.bank.BankCardManageActivity;
import com.telnonor.spider.main.mine.bean.MenuItem;
import com.telnonor.spider.main.mine.adapter.MenusAdapter;
import com.telnonor.spider.main.mine.order.IncomeOrderListActivity;
import com.telnonor.spider.testing.TestBackend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {

    @Rule
    public TestBackend backend = new TestBackend();

    /**
     * Written without a leading slash; the server's request records carry the slash, so requests()
     * and lastRequest add it.
     */
    private static final String INCOME_ORDERS = "api-shop-user/v1/order/income/list";

    /** Job 11: the mine tab shows the user, the balances and the invites; a menu opens its screen. */
    @Test
    public void mineTabShowsUserAndBalances() throws Exception {
        logIn("42");
        backend.answer("api-shop-user/v1/person/user/get", ok("{\"nickname\":\"Ann\",\"phone\":\"13800000000\",\"qrCode\":\"ann\"}"))
                .answer("api-shop-user/v1/person/account/balance", ok("{\"balance\":12.5}"))
                .answer("api-shop-user/v1/person/ddCoin/balance", ok("{\"score\":\"30\"}"))
                .answer("api-shop-user/v1/person/invite/info", ok("{\"inviteCount\":3,\"allCoin\":9,\"effectiveCount\":2}"));
        Application app = RuntimeEnvironment.getApplication();
        // Returns a real service's onBind binder to any bind for that component, so the main
        // activity's bind during setup gets a working binder.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, WebSocketService.class),
                Robolectric.buildService(WebSocketService.class).create().get().onBind(new Intent()));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.llTab4).performClick();
        // Nickname and invite count come from different requests, so both are awaited before any
        // other check.
        TestBackend.waitFor(() -> "Ann".equals(text(activity, R.id.tvMineNickName))
                && "3".equals(text(activity, R.id.tvNumber0)));
        assertEquals("已认证", text(activity, R.id.tvMineLevel));
        // allCoin 9 is shown with a unit suffix appended.
        assertEquals("9豆", text(activity, R.id.tvNumber1));
        RecyclerView top = mine(activity).findViewById(R.id.menu_top);
        // The coin score 30 becomes the first data item of the top menu's adapter, compared as a
        // string.
        TestBackend.waitFor(() -> "30".equals(((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) top.getAdapter()).getData().get(0)));

        MenusAdapter menus = (MenusAdapter) ((RecyclerView) mine(activity).findViewById(R.id.list)).getAdapter();
        // A bare MenuItem with only its title set is passed straight to the click callback, so the
        // callback picks the screen by title alone.
        MenuItem account = new MenuItem();
        account.title = "账户管理";
        menus.onClickMenu.onClick(account);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(BankCardManageActivity.class.getName(), next.getComponent().getClassName());
    }

    /** Coming back to my income orders after paging on and tapping an order reloads them from the first page, each order once. */
    @Test
    public void returningToIncomeOrdersReloadsThemFromTheFirstPage() throws Exception {
        logIn("42");
        // Page 1 of 2, holding orders 1 to 10.
        backend.answer(INCOME_ORDERS, incomeOrders(1, 1, 10));
        ActivityController<IncomeOrderListActivity> screen = Robolectric.buildActivity(IncomeOrderListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), IncomeOrderListActivity.class)).setup();
        RecyclerView list = screen.get().findViewById(R.id.rvCommonList);
        BaseQuickAdapter<?, ?> orders = (BaseQuickAdapter<?, ?>) list.getAdapter();
        TestBackend.waitFor(() -> orders.getData().size() == 10 && list.getChildCount() > 0);

        // Scrolling to the end brings page 2; back at the top, the first order is tapped.
        backend.answer(INCOME_ORDERS, incomeOrders(2, 11, 11));
        // Showing the last row makes the list load the next page, which brings the data to 11.
        list.scrollToPosition(orders.getItemCount() - 1);
        TestBackend.waitFor(() -> orders.getData().size() == 11);
        // Scripts page 1 again for the reload expected after returning to the screen.
        backend.answer(INCOME_ORDERS, incomeOrders(1, 1, 10));
        list.scrollToPosition(0);
        TestBackend.waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Takes the screen out of view and back, as happens when the order screen opened by the
        // tap is closed.
        screen.pause().stop().restart().start().resume();
        // Three calls are expected: first page, second page and the reload. A size still at 11
        // would mean the reload's data has not replaced the old list yet.
        TestBackend.waitFor(() -> requests(INCOME_ORDERS) == 3 && orders.getData().size() != 11);
        String query = backend.server().lastRequest("/" + INCOME_ORDERS).query;
        assertTrue(query, query.contains("pageIndex=1"));
        // Ten means the reload replaced the data: not 20 from appending page 1 again, and not the
        // old 11.
        assertEquals(10, orders.getData().size());
    }

    /** Page index of two pages, holding the orders numbered first to last. */
    private static String incomeOrders(int index, int first, int last) {
        // Example: incomeOrders(2, 11, 11) gives pageIndex 2, pageCount 2 and a list with the one
        // object titled Order 11. pageCount is always 2.
        StringBuilder list = new StringBuilder();
        for (int i = first; i <= last; i++) {
            // A comma goes before every element except the first.
            list.append(i == first ? "" : ",").append("{\"title\":\"Order ").append(i).append("\"}");
        }
        return ok("{\"pageIndex\":" + index + ",\"pageCount\":2,\"list\":[" + list + "]}");
    }

    private long requests(String path) {
        // Counts every recorded request whose path equals this one with a leading slash, across
        // the whole test so far.
        return backend.server().requests().stream().filter(request -> request.path.equals("/" + path)).count();
    }

    /** The mine tab's view: other tabs use some of the same ids. */
    private static View mine(MainActivity activity) {
        // Scans the support fragment manager's fragments and returns the first MineFragment's
        // view, or null when none is added.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MineFragment) {
                return fragment.getView();
            }
        }
        return null;
    }

    private static String text(MainActivity activity, int id) {
        TextView view = mine(activity).findViewById(id);
        // Yields null when the id is absent from the mine view, so waitFor conditions can compare
        // with equals as views appear.
        return view == null ? null : view.getText().toString();
    }
}
