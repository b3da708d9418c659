/*
 * Drives the home screens under Robolectric against a scripted backend. Each test stubs API paths
 * with canned JSON, builds an activity, waits until the answer shows on screen, and checks the
 * query the screen sent. It then taps a menu entry or list row and checks which screen the started
 * intent names and which extras it carries. setUp logs in and registers the chat socket service
 * before every test. The helpers reach list adapters by view id, fire a row's click through the
 * adapter's listener, find the home fragment's own view, and build whatever activity an intent
 * names.
 */
package com.telnonor.spider.main.home;

import static com.telnonor.spider.MainActivityTest.logIn;
import static com.telnonor.spider.main.MainTesting.ok;
import static com.telnonor.spider.MainActivityTest.screenStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.frame.util.SPUtils;
import com.galvalia.chat.service.WebSocketService;
import com.telnonor.spider.MainActivity;
import com.telnonor.spider.R;
import com.telnonor.spider.main.home.detail.MerchantDetailActivity;
import com.telnonor.spider.main.home.search.SearchByWordActivity;
import com.telnonor.spider.testing.BoundService;
import com.telnonor.spider.testing.TestBackend;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Rule
    public TestBackend backend = new TestBackend();

    /**
     * Two shops, s5 then s6, so list position 0 must open s5 and position 1 must open s6; every
     * test below reuses this answer.
     */
    private static final String SHOPS = "{\"pageIndex\":1,\"pageCount\":1,\"list\":["
            + "{\"id\":\"s5\",\"shopName\":\"Noodles\",\"score\":\"4.5\",\"lat\":\"29.56\",\"lng\":\"106.55\"},"
            + "{\"id\":\"s6\",\"shopName\":\"Tea\",\"score\":\"3\",\"lat\":\"29.57\",\"lng\":\"106.56\"}]}";

    @Before
    public void setUp() {
        // Runs before each test, so every screen here starts with a logged-in user.
        logIn("union-1");
        BoundService.serve(WebSocketService.class);
    }

    @SuppressWarnings("unchecked")
    private static BaseQuickAdapter<Object, ?> adapter(Activity activity, int list) {
        // Unchecked cast: the list under that id must hold a BaseQuickAdapter, or this throws
        // ClassCastException; getData then gives the rows the screen loaded.
        return (BaseQuickAdapter<Object, ?>) ((RecyclerView) activity.findViewById(list)).getAdapter();
    }

    /** Taps a row as the list's click would (a list laid out below the screen's end has no row views). */
    static void tapRow(RecyclerView list, int position) {
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        // Calls the adapter's click listener directly instead of clicking a row view, so the
        // screen must have set an item click listener or this fails with a null pointer.
        adapter.getOnItemClickListener().onItemClick(adapter, list, position);
    }

    private static void tapRow(Activity activity, int list, int position) {
        tapRow((RecyclerView) activity.findViewById(list), position);
    }

    /** The home tab's view: the voucher tab's lists have the same ids. */
    private static android.view.View home(MainActivity activity) {
        // Searches the attached fragments rather than the activity, because an activity-wide
        // findViewById could return the voucher tab's list with the same id; returns null when no
        // HomeFragment is attached, and callers would then fail.
        for (androidx.fragment.app.Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof HomeFragment) {
                return fragment.getView();
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Activity> T open(Intent intent) throws Exception {
        // Builds whichever activity class the intent's component names, passing the intent in, and
        // runs it through create, start and resume; the intent must be explicit, since a null
        // component fails here.
        return (T) Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
    }

    /** Job 1: the home tab shows the server's type menu and the guessed shops; a type opens its map, a shop its page. */
    @Test
    public void homeTabShowsMenuAndShops() throws Exception {
        // answer returns the backend, so stubs chain; the navigate answer holds one type with key
        // food.
        backend.answer("api-shop-user/v1/home/navigate/get", ok("{\"list\":[{\"typeName\":\"Food\",\"typeKey\":\"food\"}]}"))
                .answer("api-shop-user/v1/home/shop/guessLike", ok(SHOPS));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        LinearLayout menu = activity.findViewById(R.id.llHomeTopMenu);
        // The menu is the first child of the top layout; the answer holds one type, yet the wait
        // needs two items and the tap below uses position 1 for it, so the type follows one other
        // entry in that list.
        TestBackend.waitFor(() -> menu.getChildCount() > 0
                && ((RecyclerView) menu.getChildAt(0)).getAdapter().getItemCount() == 2);
        // The home fragment's list fills with both shops from SHOPS.
        TestBackend.waitFor(() -> ((BaseQuickAdapter<?, ?>) ((RecyclerView) home(activity).findViewById(R.id.rvCommonList)).getAdapter()).getData().size() == 2);
        // The guess-like list is asked for its first page.
        assertTrue(backend.server().lastRequest("/api-shop-user/v1/home/shop/guessLike").query.contains("pageIndex=1"));

        ((RecyclerView) menu.getChildAt(0)).findViewHolderForAdapterPosition(1).itemView.performClick();
        // Tapping the type at position 1 opens the map list for that type's key.
        Intent map = screenStarted(activity);
        assertEquals(MerchantMapListActivity.class.getName(), map.getComponent().getClassName());
        assertEquals("food", map.getStringExtra("SHOP_TYPE_KEY"));

        // Row 1 is the Tea shop, so its page must be opened for id s6.
        tapRow((RecyclerView) home(activity).findViewById(R.id.rvCommonList), 1);
        Intent shop = screenStarted(activity);
        assertEquals(MerchantDetailActivity.class.getName(), shop.getComponent().getClassName());
        assertEquals("s6", shop.getStringExtra("SHOP_ID"));
    }

    /** Job 2: a keyword search lists the shops found and keeps the keyword; a found shop opens its page. */
    @Test
    public void searchByKeyword() throws Exception {
        // Popular words and the listMap shops are both stubbed; the search screen's list fills
        // from listMap.
        backend.answer("api-shop-user/v1/home/shop/popularSearch", ok("{\"list\":[\"noodle\",\"tea\"]}"))
                .answer("api-shop-user/v1/home/shop/listMap", ok(SHOPS));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Tapping the search box starts the search screen, which is built from that very intent.
        main.findViewById(R.id.tvSearchInput).performClick();
        SearchByWordActivity search = open(screenStarted(main));

        // The list fills with the two shops before any keyword is typed.
        TestBackend.waitFor(() -> adapter(search, R.id.rvSearchList).getData().size() == 2);
        ((EditText) search.findViewById(R.id.et_search_content)).setText("noodle");
        search.findViewById(R.id.tv_search).performClick();
        // Waits for a listMap request carrying the typed keyword, since the first listMap request
        // had none.
        TestBackend.waitFor(() -> backend.server().lastRequest("/api-shop-user/v1/home/shop/listMap").query.contains("search=noodle"));
        // The one keyword is stored as the whole history string under this key.
        assertEquals("noodle", SPUtils.getString(RuntimeEnvironment.getApplication(), "search_history_data"));

        // Row 0 is s5, the Noodles shop.
        tapRow(search, R.id.rvSearchList, 0);
        assertEquals("s5", screenStarted(search).getStringExtra("SHOP_ID"));
    }

    /** Job 3: the map list of one type loads its shops by type key; the list pane opens a shop. */
    @Test
    public void merchantMapListOfOneType() throws Exception {
        // Only listMap is stubbed; the screen is opened directly with a type key and name rather
        // than from the home menu.
        backend.answer("api-shop-user/v1/home/shop/listMap", ok(SHOPS));
        MerchantMapListActivity activity = open(new Intent(RuntimeEnvironment.getApplication(), MerchantMapListActivity.class)
                .putExtra("SHOP_TYPE_KEY", "food").putExtra("SHOP_TYPE_NAME", "Food"));
        // Waits for the request, then checks it carried the type key handed in.
        TestBackend.waitFor(() -> backend.server().lastRequest("/api-shop-user/v1/home/shop/listMap") != null);
        assertTrue(backend.server().lastRequest("/api-shop-user/v1/home/shop/listMap").query.contains("shopTypeKey=food"));

        // The right-hand title button switches to the list pane; the list view exists only once
        // that pane is shown, hence the null check in the wait.
        activity.findViewById(R.id.tvRight).performClick();
        TestBackend.waitFor(() -> activity.findViewById(R.id.rvCommonList) != null
                && adapter(activity, R.id.rvCommonList).getData().size() == 2);
        // Row 0 opens s5.
        tapRow(activity, R.id.rvCommonList, 0);
        assertEquals("s5", screenStarted(activity).getStringExtra("SHOP_ID"));
    }

    /** Job 4: the nearby list asks for the type and position handed in and opens a shop. */
    @Test
    public void nearbyMerchants() throws Exception {
        // The nearby screen gets the type key and the map position as string extras.
        backend.answer("api-shop-user/v1/home/shop/nearby", ok(SHOPS));
        MerchantNearListActivity activity = open(new Intent(RuntimeEnvironment.getApplication(), MerchantNearListActivity.class)
                .putExtra("SHOP_TYPE_KEY", "food").putExtra("MAP_LAT", "29.5").putExtra("MAP_LNG", "106.5"));
        TestBackend.waitFor(() -> activity.findViewById(R.id.rvCommonList) != null
                && adapter(activity, R.id.rvCommonList).getData().size() == 2);
        String query = backend.server().lastRequest("/api-shop-user/v1/home/shop/nearby").query;
        // The query is the failure message, so a mismatch shows what was sent; latitude and
        // longitude are only checked as substrings.
        assertTrue(query, query.contains("shopTypeKey=food") && query.contains("29.5") && query.contains("106.5"));
        // Row 1 opens s6.
        tapRow(activity, R.id.rvCommonList, 1);
        assertEquals("s6", screenStarted(activity).getStringExtra("SHOP_ID"));
    }
}
