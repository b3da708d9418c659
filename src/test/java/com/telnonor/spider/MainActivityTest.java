package com.telnonor.spider;

import static com.telnonor.spider.main.MainTesting.page;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Environment;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import com.frame.model.User;
import com.frame.user.LoginManager;
import com.frame.util.SPUtils;
import com.galvalia.chat.service.WebSocketService;
import com.google.gson.Gson;
import com.telnonor.spider.common.update.AppBean;
import com.telnonor.spider.main.game.GameFragment;
import com.telnonor.spider.main.home.MerchantNearListActivity;
import com.telnonor.spider.main.home.detail.ProductDetailActivity;
import com.telnonor.spider.main.voucher.VoucherExchangeFragment;
import com.telnonor.spider.testing.BoundService;
import com.telnonor.spider.testing.TestBackend;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Rule
    public TestBackend backend = new TestBackend();

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        LoginManager.deleteLoginUser();
        MainActivity.instance = null;
        BoundService.serve(WebSocketService.class);
    }

    /** Logs a user in with the WeChat unionid (none: null). */
    public static void logIn(String unionid) {
        LoginManager.deleteLoginUser();
        User user = new User();
        user.setUserId("42");
        user.setNickname("Tom");
        user.setUnionid(unionid);
        LoginManager.saveLoginUser(user);
    }

    private WelcomeActivity splash(Intent intent) {
        return Robolectric.buildActivity(WelcomeActivity.class, intent).setup().get();
    }

    /** The next screen of the app that the activity started (the home tab first asks for permissions). */
    public static Intent screenStarted(android.app.Activity activity) {
        Intent intent;
        do {
            intent = shadowOf(activity).getNextStartedActivity();
        } while (intent != null && intent.getComponent() == null);
        return intent;
    }

    private static void wait(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** Start job 2: the first launch shows the agreement; agreeing, a user not logged in goes to the login page. */
    @Test
    public void firstLaunchAsksAgreementThenLogin() {
        WelcomeActivity activity = splash(new Intent(app, WelcomeActivity.class));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.llFirstTip).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.tvSplashSkip).getVisibility());

        activity.findViewById(R.id.btnYes).performClick();
        wait(1);
        assertTrue(SPUtils.getBoolean(app, WelcomeActivity.IS_AGREEMENT, false));
        assertEquals("com.frame.user.LoginActivity", shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    /** After the agreement, a logged-in user passes the countdown to the main page; one without a unionid is logged out. */
    @Test
    public void countdownLeadsTheUserToTheMainPage() {
        SPUtils.putBoolean(app, WelcomeActivity.IS_AGREEMENT, true);
        logIn("union-1");
        WelcomeActivity activity = splash(new Intent(app, WelcomeActivity.class));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tvSplashSkip).getVisibility());
        wait(4);
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        logIn(null);
        WelcomeActivity again = splash(new Intent(app, WelcomeActivity.class));
        again.findViewById(R.id.tvSplashSkip).performClick();
        wait(1);
        assertTrue(LoginManager.isNotLogin());
        assertEquals("com.frame.user.LoginActivity", shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    /** A skip in the countdown's last second routes once; a splash left with back routes no more. */
    @Test
    public void splashRoutesOnceAndNotAfterLeaving() {
        SPUtils.putBoolean(app, WelcomeActivity.IS_AGREEMENT, true);
        WelcomeActivity activity = splash(new Intent(app, WelcomeActivity.class));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        activity.findViewById(R.id.tvSplashSkip).performClick();
        wait(2);
        assertEquals("com.frame.user.LoginActivity", shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(app).getNextStartedActivity());

        ActivityController<WelcomeActivity> left = Robolectric.buildActivity(WelcomeActivity.class,
                new Intent(app, WelcomeActivity.class)).setup();
        left.get().onBackPressed();
        left.pause().stop().destroy();
        wait(4);
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /** The game app's user differing from the stored one asks first; "no" keeps this user and opens the main page. */
    @Test
    public void anotherGameUserIsAskedAbout() {
        SPUtils.putBoolean(app, WelcomeActivity.IS_AGREEMENT, true);
        logIn("union-1");
        WelcomeActivity activity = splash(new Intent(app, WelcomeActivity.class).putExtra("USER_ID", "union-2"));
        activity.findViewById(R.id.tvSplashSkip).performClick();
        wait(1);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(((TextView) dialog.findViewById(android.R.id.message)).getText().toString().contains("账户不一致"));
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        wait(1);
        assertTrue(LoginManager.isLogin());
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** Start job 3: a product page handed in by another app opens through a new main page; a nearby list through the open one. */
    @Test
    public void pageHandedInOpensOverTheMainPage() {
        SPUtils.putBoolean(app, WelcomeActivity.IS_AGREEMENT, true);
        logIn("union-1");
        WelcomeActivity activity = splash(new Intent(app, WelcomeActivity.class)
                .putExtra("PAGE_NAME", "ProductDetailActivity").putExtra("VOUCHER_ID", "7"));
        activity.findViewById(R.id.tvSplashSkip).performClick();
        wait(1);
        Intent toMain = shadowOf(app).getNextStartedActivity();
        assertEquals("7", toMain.getStringExtra("VOUCHER_ID"));

        MainActivity main = Robolectric.buildActivity(MainActivity.class, toMain).setup().get();
        Intent product = screenStarted(main);
        assertEquals(ProductDetailActivity.class.getName(), product.getComponent().getClassName());
        assertEquals("7", product.getStringExtra("VOUCHER_ID"));

        WelcomeActivity near = splash(new Intent(app, WelcomeActivity.class).putExtra("PAGE_NAME", "MerchantNearListActivity")
                .putExtra("SHOP_TYPE_KEY", "food").putExtra("MAP_LAT", "29.5").putExtra("MAP_LNG", "106.5"));
        near.findViewById(R.id.tvSplashSkip).performClick();
        wait(1);
        Intent list = screenStarted(main);
        assertEquals(MerchantNearListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("food", list.getStringExtra("SHOP_TYPE_KEY"));
        assertEquals("106.5", list.getStringExtra("MAP_LNG"));
    }

    /** Start job 5: five tabs switch the pages; the version check keeps the game's entry and offers a newer app; the bound chat service is asked for the unread messages. */
    @Test
    public void mainPageTabsAndVersionCheck() throws Exception {
        logIn("union-1");
        backend.answer("api-shop-user/v1/person/version/update", page("["
                + "{\"type\":2,\"vname\":\"3.1\",\"updateUrl\":\"http://files.example/game.apk\"},"
                + "{\"type\":1,\"vname\":\"2.0\",\"updateUrl\":\"http://files.example/app.apk\",\"isMandatory\":1}]"));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestBackend.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals("3.1", AppBean.getGameAppInfo(app).getVname());
        assertTrue(backend.server().requests().toString().contains("/v1/person/version/update"));
        wait(2);
        TestBackend.waitFor(() -> backend.server().lastRequest("/api/get/unread") != null);
        assertEquals("uid=42", backend.server().lastRequest("/api/get/unread").query);

        ViewPager pager = activity.findViewById(R.id.vpFragmentContainer);
        assertEquals(5, pager.getAdapter().getCount());
        int[] tabs = {R.id.llTab1, R.id.llTab3, R.id.llTab4, R.id.llTab0};
        int[] pages = {1, 3, 4, 0};
        for (int i = 0; i < tabs.length; i++) {
            activity.findViewById(tabs[i]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(pages[i], pager.getCurrentItem());
        }
        assertEquals(activity.getResources().getColor(R.color.orange), ((TextView) activity.findViewById(R.id.tvTab0)).getCurrentTextColor());
    }

    /** Job 5: an update already in the download folder opens the installer on a content Uri of the app's file provider. */
    @Test
    public void aDownloadedUpdateOpensTheInstaller() throws Exception {
        logIn("union-1");
        backend.answer("api-shop-user/v1/person/version/update", page("[{\"type\":1,\"vname\":\"2.0\",\"updateUrl\":\"http://files.example/app.apk\"}]"));
        File apk = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "2.0_app.apk");
        apk.getParentFile().mkdirs();
        apk.createNewFile();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestBackend.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.button_layout)).getChildAt(0).performClick();
        Intent install;
        do {
            install = shadowOf(activity).getNextStartedActivity();
        } while (!Intent.ACTION_VIEW.equals(install.getAction()));
        assertEquals("com.telnonor.spider.provider", install.getData().getAuthority());
    }

    /** Job 5: the main page, closed, lets go of the chat service that it bound. */
    @Test
    public void closedMainPageUnbindsTheChatService() {
        logIn("union-1");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        List<ServiceConnection> bound = new ArrayList<>(shadowOf(app).getBoundServiceConnections());
        main.get().finish();
        main.pause().stop().destroy();
        bound.removeAll(shadowOf(app).getBoundServiceConnections());
        assertEquals(1, bound.size());
    }

    /** Job 18: the game tab starts the game app; not installed, it offers the game's download, or says it is missing. */
    @Test
    public void gameTabOffersTheDownload() throws Exception {
        logIn("union-1");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.llTab2).performClick();
        TestBackend.waitFor(() -> ShadowToast.showedToast("您还未安装【星河】游戏"));

        AppBean.saveGameAppInfo(app, new Gson().fromJson("{\"type\":2,\"vname\":\"3.1\",\"updateUrl\":\"http://files.example/game.apk\"}", AppBean.class));
        activity.findViewById(R.id.tv_start).performClick();
        assertNotNull(ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    /** Job 5: a volume key passes on to the system; only back asks once more before leaving. */
    @Test
    public void onlyBackAsksBeforeLeaving() {
        logIn("union-1");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
        assertFalse(ShadowToast.showedToast("再点击一次回到桌面"));
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(ShadowToast.showedToast("再点击一次回到桌面"));
    }

    /** Job 5: the main page, made again (turned), switches the voucher tab that it shows. */
    @Test
    public void remadeMainPageSwitchesItsVoucherTab() {
        logIn("union-1");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        main.recreate();
        MainActivity activity = main.get();
        activity.switchTab(1);
        activity.switchVoucherHomeFragment(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.voucherHomeFragment.getChildFragmentManager()
                .findFragmentById(R.id.flVoucherContainer) instanceof VoucherExchangeFragment);
    }

    /** Job 18: the game tab, told it is seen before it is attached (a pager's first page is), does not crash. */
    @Test
    public void gameTabSeenBeforeItIsAttached() {
        logIn("union-1");
        GameFragment game = GameFragment.newInstance();
        game.setUserVisibleHint(true);
        assertTrue(game.getUserVisibleHint());
    }
}
