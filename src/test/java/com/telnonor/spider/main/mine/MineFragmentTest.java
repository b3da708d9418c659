package com.telnonor.spider.main.mine;

import static com.galvalia.chat.ChatTesting.logIn;
import static com.telnonor.spider.main.MainTesting.ok;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import androidx.recyclerview.widget.RecyclerView;

import com.galvalia.chat.service.WebSocketService;
import com.telnonor.spider.MainActivity;
import com.telnonor.spider.R;
import com.telnonor.spider.main.mine.bank.BankCardManageActivity;
import com.telnonor.spider.main.mine.bean.MenuItem;
import com.telnonor.spider.main.mine.adapter.MenusAdapter;
import com.telnonor.spider.testing.TestBackend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {

    @Rule
    public TestBackend backend = new TestBackend();

    /** Job 11: the mine tab shows the user, the balances and the invites; a menu opens its screen. */
    @Test
    public void mineTabShowsUserAndBalances() throws Exception {
        logIn("42");
        backend.answer("api-shop-user/v1/person/user/get", ok("{\"nickname\":\"Ann\",\"phone\":\"13800000000\",\"qrCode\":\"ann\"}"))
                .answer("api-shop-user/v1/person/account/balance", ok("{\"balance\":12.5}"))
                .answer("api-shop-user/v1/person/ddCoin/balance", ok("{\"score\":\"30\"}"))
                .answer("api-shop-user/v1/person/invite/info", ok("{\"inviteCount\":3,\"allCoin\":9,\"effectiveCount\":2}"));
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, WebSocketService.class),
                Robolectric.buildService(WebSocketService.class).create().get().onBind(new Intent()));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.llTab4).performClick();
        TestBackend.waitFor(() -> "Ann".equals(text(activity, R.id.tvMineNickName))
                && "3".equals(text(activity, R.id.tvNumber0)));
        assertEquals("已认证", text(activity, R.id.tvMineLevel));
        assertEquals("9豆", text(activity, R.id.tvNumber1));
        RecyclerView top = mine(activity).findViewById(R.id.menu_top);
        TestBackend.waitFor(() -> "30".equals(((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) top.getAdapter()).getData().get(0)));

        MenusAdapter menus = (MenusAdapter) ((RecyclerView) mine(activity).findViewById(R.id.list)).getAdapter();
        MenuItem account = new MenuItem();
        account.title = "账户管理";
        menus.onClickMenu.onClick(account);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(BankCardManageActivity.class.getName(), next.getComponent().getClassName());
    }

    /** The mine tab's view: other tabs use some of the same ids. */
    private static View mine(MainActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MineFragment) {
                return fragment.getView();
            }
        }
        return null;
    }

    private static String text(MainActivity activity, int id) {
        TextView view = mine(activity).findViewById(id);
        return view == null ? null : view.getText().toString();
    }
}
