/*
 * Robolectric tests for the recreation channel's screens, built like the food channel's tests but
 * against the "f1" endpoint paths. Each test registers canned answers with the TestBackend rule,
 * starts a screen with start or hosts a fragment, acts on its views, polls with
 * TestBackend.waitFor until answers have reached the views, and asserts on views, started intents,
 * results or recorded request bodies. It reuses locate, markers and SELLERS from FoodScreensTest
 * and longPress from HospitalScreensTest. Utility.f1TitleTypes is static state shared across tests
 * and is cleared before the channel map test. One test calls the web page's bridge from a separate
 * thread and checks the result on the main looper.
 */
package com.telnonor.spider.channel_f_recreation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.location.BDLocation;
import com.telnonor.spider.R;
import com.telnonor.spider.channel_c_hospital.HospitalScreensTest;
import com.telnonor.spider.channel_e_food.FoodScreensTest;
import com.telnonor.spider.channel_f_recreation.business.F1BusinessManagementActivity;
import com.telnonor.spider.channel_f_recreation.customer.BuyMerchantQuanActivity;
import com.telnonor.spider.channel_f_recreation.entity.Quan;
import com.telnonor.spider.channel_f_recreation.group.GroupCreate;
import com.telnonor.spider.channel_f_recreation.guide.CarGuideListActivity;
import com.telnonor.spider.channel_f_recreation.guide.CarGuideManage;
import com.telnonor.spider.channel_f_recreation.widget.CanteenSelectTypeCateActivity;
import com.telnonor.spider.channel_l_sbd.sbd_02_shop.RecreationGuideVideoActivity;
import com.telnonor.spider.net.Utility;
import com.telnonor.spider.testing.TestBackend;
import com.telnonor.spider.widget.TimeQuantumBottomDialog;
import com.tencent.smtt.sdk.WebView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.net.URLDecoder;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Every test begins with no screen open; each builds its own activity or fragment host.
 */
@RunWith(RobolectricTestRunner.class)
public class RecreationScreensTest {
    /**
     * JUnit makes a new instance per test method, so each test gets its own backend and answers.
     */
    @Rule
    public TestBackend backend = new TestBackend();

    /**
     * Points the caller's intent at screen and runs the activity through Robolectric's setup
     * lifecycle; the intent passed in is changed, not copied.
     */
    private static <T extends Activity> T start(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent.setClass(RuntimeEnvironment.getApplication(), screen)).setup().get();
    }

    /**
     * RecyclerView creates view holders only during layout; calling this inside a polling lambda
     * picks up rows that arrived since the last poll.
     */
    private static void layOut(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
    }

    /** Job 1: located, the channel's map shows the venues of the first category (/f1/F1C/getType, /f1/F1D/getSellerList). */
    @Test
    public void theChannelMapShowsVenues() throws Exception {
        // Cleared so the fragment requests its categories from f1/F1C/getType rather than reusing
        // a cached list.
        Utility.f1TitleTypes = null;
        backend.answer("f1/F1C/getType", "{\"status\":true,\"data\":[{\"id\":\"1\",\"title\":\"娱乐\","
                + "\"cates\":[{\"id\":\"11\",\"title\":\"KTV\"}]}]}");
        // The food channel's one-seller answer is reused; its coordinates sit near the fix that
        // locate sends.
        backend.answer("f1/F1D/getSellerList", FoodScreensTest.SELLERS);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so its location receiver is registered
        // before the broadcast.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, F1Fragment.newInstance()).commitNow();
        // Sends the fix; without it no seller list is requested.
        FoodScreensTest.locate();
        ViewGroup map = host.findViewById(R.id.mapView);
        // Waits for exactly one marker from the one seller.
        TestBackend.waitFor(() -> FoodScreensTest.markers(map).size() == 1);
        FoodScreensTest.markers(map).get(0).performClick();

        assertEquals("老火锅", ((TextView) host.findViewById(R.id.tv_name)).getText().toString());
        // With one category, its title "KTV" is the one sent with the seller list request.
        assertTrue(backend.server().lastRequest("/f1/F1D/getSellerList").body.contains("title=KTV"));
    }

    /** Job 2: a search shows the venues found on the map; a marker shows its card. */
    @Test
    public void searchedVenuesShowOnTheMap() throws Exception {
        backend.answer("f1/F1D/getSellerList", FoodScreensTest.SELLERS);
        // The search text is the "searchContent" extra.
        CanteenMapListActivity activity = start(CanteenMapListActivity.class, new Intent().putExtra("searchContent", "KTV"));
        // Sent after start so the screen's receiver exists.
        FoodScreensTest.locate();
        ViewGroup map = activity.findViewById(R.id.map_view);
        TestBackend.waitFor(() -> FoodScreensTest.markers(map).size() == 1);
        FoodScreensTest.markers(map).get(0).performClick();

        // The marker's card shows the seller's name from the shared answer.
        assertEquals("老火锅", ((TextView) activity.findViewById(R.id.tv_name)).getText().toString());
    }

    /** Job 3: the recreation H5 page loads from the server the app points at; its bridge opens a group. */
    @Test
    public void theH5PageOpensAGroup() {
        // A relative path: the screen prefixes the backend's URL and "/f1".
        FWebViewActivity activity = start(FWebViewActivity.class, new Intent().putExtra(FWebViewActivity.URL, "/index"));
        // Under Robolectric the wrapper's view is the platform WebView, so shadowOf can read its
        // loaded URL and JavaScript interfaces.
        android.webkit.WebView system = (android.webkit.WebView) ((WebView) activity.findViewById(R.id.webview)).getView();
        ((FWebViewActivity.CompletePerInfoJSI) shadowOf(system).getJavascriptInterface("android")).jumpToRecreationGroupDetailAct("7");

        // "/index" becomes backend URL + "/f1/index".
        assertEquals(backend.server().url() + "/f1/index", shadowOf(system).getLastLoadedUrl());
        // The bridge call with "7" must start the group page with "7" under GROUPID.
        assertEquals("7", shadowOf(activity).getNextStartedActivity().getStringExtra(RecreationGroupDetailActivity.GROUPID));
    }

    /** Job 3: the page asks for a time slot on the bridge's own thread; the picker shows. */
    @Test
    public void theTimeSlotPickerShowsFromTheBridgeThread() throws Exception {
        // Same page as above; only the bridge is used.
        FWebViewActivity activity = start(FWebViewActivity.class, new Intent().putExtra(FWebViewActivity.URL, "/index"));
        android.webkit.WebView system = (android.webkit.WebView) ((WebView) activity.findViewById(R.id.webview)).getView();
        FWebViewActivity.CompletePerInfoJSI bridge = (FWebViewActivity.CompletePerInfoJSI) shadowOf(system).getJavascriptInterface("android");
        // Holds an exception thrown on the other thread, which JUnit would not see otherwise.
        AtomicReference<Throwable> thrown = new AtomicReference<>();
        // Calls the bridge off the main thread, as the page's calls can arrive.
        Thread thread = new Thread(() -> bridge.showTimeQuantumDialog("1", "2", "2026-12-16", "场次"));
        thread.setUncaughtExceptionHandler((t, e) -> thrown.set(e));
        thread.start();
        // join makes sure the bridge call has returned before the main looper is run.
        thread.join();
        // Runs what the call posted to the main thread, such as showing the dialog.
        shadowOf(Looper.getMainLooper()).idle();

        // The call must not throw on the bridge's thread.
        assertNull(thrown.get());
        // The dialog shown must be the time slot picker.
        assertTrue(ShadowDialog.getLatestDialog() instanceof TimeQuantumBottomDialog);
    }

    /** Job 3: with "all day" ticked, tapping one slot gives back the day's other slots (/f1/F1A/getServerTimeslot). */
    @Test
    public void aSlotTappedOffAllDayLeavesTheOthersPicked() throws Exception {
        // All day is set and three free slots, 9, 10 and 11, are listed.
        backend.answer("f1/F1A/getServerTimeslot", "{\"status\":true,\"allday\":1,\"data\":[{\"t\":9,\"s\":1,\"remark\":\"可约\"},"
                + "{\"t\":10,\"s\":1,\"remark\":\"可约\"},{\"t\":11,\"s\":1,\"remark\":\"可约\"}]}");
        FWebViewActivity activity = start(FWebViewActivity.class, new Intent().putExtra(FWebViewActivity.URL, "/index"));
        android.webkit.WebView system = (android.webkit.WebView) ((WebView) activity.findViewById(R.id.webview)).getView();
        ((FWebViewActivity.CompletePerInfoJSI) shadowOf(system).getJavascriptInterface("android")).showTimeQuantumDialog("1", "2", "2026-12-16", "场次");
        // Called on the main thread here, so the dialog is already the latest one.
        TimeQuantumBottomDialog dialog = (TimeQuantumBottomDialog) ShadowDialog.getLatestDialog();
        GridView slots = dialog.findViewById(R.id.gridview);
        // Waits until the three slots from the answer are in the grid.
        TestBackend.waitFor(() -> slots.getAdapter().getCount() == 3);

        // Clicks the all day box, leaving all three slots picked.
        dialog.findViewById(R.id.cb_all_day).performClick();
        // Clicking slot 9 at position 0 unpicks it; a fresh item view is passed because
        // performItemClick needs one.
        slots.performItemClick(slots.getAdapter().getView(0, null, slots), 0, 0);
        // Confirming sends the picked slots back to the page through a javascript: URL.
        dialog.findViewById(R.id.tv_ok).performClick();

        // The page gets "1 10:00,1 11:00", with the bridge's escapes for ' ', ':' and ','.
        assertEquals("javascript:hybrid.getTimeQuantum('1','1\\u002010\\u003a00\\u002c1\\u002011\\u003a00','0')",
                shadowOf(system).getLastLoadedUrl());
    }

    /** Job 3: the categories come from /f1/F1C/getType; the ticked one goes back. */
    @Test
    public void aPickedCategoryGoesBack() throws Exception {
        // One group with two categories, shown as three rows.
        backend.answer("f1/F1C/getType", "{\"status\":true,\"data\":[{\"id\":\"1\",\"title\":\"娱乐\","
                + "\"cates\":[{\"id\":\"11\",\"title\":\"KTV\"},{\"id\":\"12\",\"title\":\"桌游\"}]}]}");
        // No "initValue", so nothing is ticked beforehand.
        CanteenSelectTypeCateActivity activity = start(CanteenSelectTypeCateActivity.class, new Intent());
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // Waits for the group row and its two category rows.
        TestBackend.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        layOut(list);
        // Position 2 is the last category.
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        activity.findViewById(R.id.tv_sure).performClick();

        // A single pick goes back alone, with no separator.
        assertEquals("桌游", shadowOf(activity).getResultIntent().getStringExtra("value"));
    }

    /** Job 4: a group's page shows the group; joining asks /f1/F1B/joinGroup. */
    @Test
    public void aGroupIsShownAndJoined() throws Exception {
        // The detail answer has an empty member list, so only text fields are filled.
        backend.answer("f1/F1B/detail", "{\"status\":true,\"data\":{\"id\":\"7\",\"group_name\":\"桌游群\","
                + "\"group_introduce\":\"周末\",\"group_address\":\"观音桥\",\"group_user\":[]}}");
        // The join is refused; the test only waits for the request to be sent.
        backend.answer("f1/F1B/joinGroup", "{\"status\":false,\"msg\":\"已申请\"}");
        RecreationGroupDetailActivity activity = start(RecreationGroupDetailActivity.class,
                new Intent().putExtra(RecreationGroupDetailActivity.GROUPID, "7"));
        TextView address = activity.findViewById(R.id.tv_address);
        // Waits on the address so the detail has been applied before joining.
        TestBackend.waitFor(() -> "观音桥".contentEquals(address.getText()));
        activity.findViewById(R.id.btn_join).performClick();
        // The join request goes out asynchronously and is polled for.
        TestBackend.waitFor(() -> backend.server().lastRequest("/f1/F1B/joinGroup") != null);
    }

    /** Job 5: the guides come from /f1/F1A/guideList; a guide opens this channel's guide page. */
    @Test
    public void guidesAreListedAndOpen() throws Exception {
        // One guide, uid 5, expected as "guideId" on the page it opens.
        backend.answer("f1/F1A/guideList", "{\"status\":true,\"data\":[{\"uid\":\"5\",\"truename\":\"李导\",\"score\":\"5\",\"recommend\":\"0\"}]}");
        // An empty location is enough here; the list does not depend on its values.
        BDLocation here = new BDLocation();
        CarGuideListActivity activity = start(CarGuideListActivity.class, new Intent().putExtra("bdLocation", here));
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // Re-lays the list on each poll until a guide row with tv_name is at position 0.
        TestBackend.waitFor(() -> {
            layOut(list);
            return list.findViewHolderForAdapterPosition(0) != null && list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_name) != null;
        });
        // Clicking the guide row starts this channel's guide page.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        // Compared by class name as a string.
        assertEquals("com.telnonor.spider.channel_f_recreation.guide.CarGuidePreview", next.getComponent().getClassName());
        // The uid "5" is passed on as "guideId".
        assertEquals("5", next.getStringExtra("guideId"));
    }

    /** Job 5: a page of guides that the server refuses shows a retry row, and a retry asks for that page again. */
    @Test
    public void aRefusedPageOfGuidesIsAskedForAgain() throws Exception {
        // Reports three pages, so a next page is requested after the first.
        String page = "{\"status\":true,\"maxpage\":3,\"data\":[{\"uid\":\"5\",\"truename\":\"李导\",\"score\":\"5\",\"recommend\":\"0\"}]}";
        // The first page succeeds with one guide.
        backend.answer("f1/F1A/guideList", page);
        CarGuideListActivity activity = start(CarGuideListActivity.class, new Intent().putExtra("bdLocation", new BDLocation()));
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        TestBackend.waitFor(() -> {
            layOut(list);
            return list.findViewHolderForAdapterPosition(0) != null && list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_name) != null;
        });
        // A later answer for the same path replaces the earlier one, so the next page request is
        // refused.
        backend.answer("f1/F1A/guideList", "{\"status\":false,\"msg\":\"busy\"}");
        // Waits for the retry text in the row right after the one guide.
        TestBackend.waitFor(() -> {
            layOut(list);
            return list.findViewHolderForAdapterPosition(1) != null
                    && "加载失败，点击重试".contentEquals(((TextView) list.findViewHolderForAdapterPosition(1).itemView).getText());
        });
        // The retry is answered with a page that reports two pages in all.
        backend.answer("f1/F1A/guideList", page.replace("\"maxpage\":3", "\"maxpage\":2"));
        // Tapping the retry row asks for the page again.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        TestBackend.waitFor(() -> {
            layOut(list);
            // Waits until the list holds three rows after the retried page arrives.
            return list.getAdapter().getItemCount() == 3;
        });

        // The retried request must ask for page 2 again, not move on to page 3.
        String body = backend.server().lastRequest("/f1/F1A/guideList").body;
        assertTrue(body, body.contains("page=2"));
    }

    /** Job 6: the guide's page shows the guide, puts the service up and opens the schooling step. */
    @Test
    public void aGuideRunsTheService() throws Exception {
        // Status 0, so one tap on the switch is expected to send status=1.
        backend.answer("f1/F1A/getGiudeInfo", "{\"status\":true,\"data\":{\"status\":0,\"truename\":\"李导\",\"level\":\"1\"}}");
        // The switch's request succeeds.
        backend.answer("f1/F1A/setServer", "{\"status\":true}");
        CarGuideManage activity = start(CarGuideManage.class, new Intent());
        TextView name = activity.findViewById(R.id.tv_name);
        // Waits for the name so the guide's data is applied before tapping.
        TestBackend.waitFor(() -> "李导".contentEquals(name.getText()));
        // Toggles the service status.
        activity.findViewById(R.id.iv_server_status).performClick();
        TestBackend.waitFor(() -> backend.server().lastRequest("/f1/F1A/setServer") != null);
        // The schooling row is expected to start RecreationGuideEducationActivity.
        activity.findViewById(R.id.rl_education).performClick();

        // Status 0 toggled gives status=1 in the request body.
        assertTrue(backend.server().lastRequest("/f1/F1A/setServer").body.contains("status=1"));
        assertEquals(RecreationGuideEducationActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** Job 6: a service picked on the service hours screen is saved (/f1/F1A/editServer) with its id from /f1/F1A/getServerType. */
    @Test
    public void aPickedServiceIsSavedWithItsId() throws Exception {
        // Two service types: id 4 and id 9.
        backend.answer("f1/F1A/getServerType", "{\"status\":true,\"data\":[{\"id\":\"4\",\"server_type\":\"陪玩\",\"type\":\"1\",\"type_name\":\"小时\"},"
                + "{\"id\":\"9\",\"server_type\":\"教练\",\"type\":\"1\",\"type_name\":\"小时\"}]}");
        // The saved service uses type 4 and carries the goodness text that the test waits for.
        backend.answer("f1/F1A/getServer", "{\"status\":true,\"data\":{\"server_week\":\"1\",\"server_time\":\"9\","
                + "\"server_content\":[{\"sid\":\"4\",\"name\":\"陪玩\",\"money\":\"50\",\"type\":\"1\"}],\"goodness\":\"会玩\"}}");
        backend.answer("f1/F1A/editServer", "{\"status\":true}");
        RecreationGuideServerInfoActivity hours = start(RecreationGuideServerInfoActivity.class, new Intent());
        EditText goodness = hours.findViewById(R.id.et_content);
        // The goodness text being shown proves the saved service was loaded.
        TestBackend.waitFor(() -> "会玩".contentEquals(goodness.getText()));
        ListView rows = hours.findViewById(R.id.recycler_view_server_type);
        // ListView creates its rows only during layout, so getChildAt(0) would be null without it.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        // Tapping the name on the first row opens the type picker dialog.
        rows.getChildAt(0).findViewById(R.id.ll_name).performClick();
        // Item 1 of the picker is the type with id 9.
        shadowOf((android.app.AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(1);
        // Saving finishes the screen after the server accepts it.
        hours.findViewById(R.id.tv_save).performClick();
        TestBackend.waitFor(hours::isFinishing);

        // The body is form-encoded, so it is decoded to read the JSON of the services.
        String server = URLDecoder.decode(backend.server().lastRequest("/f1/F1A/editServer").body, "UTF-8");
        // The new name and its id 9 must both be sent, not the new name with the old id 4.
        assertTrue(server, server.contains("\"name\":\"教练\"") && server.contains("\"sid\":\"9\""));
    }

    /** Job 7: the dashboard shows the venue (/f1/F1C/getSellerInfo) and opens its videos (/f1/F1A/getVideo). */
    @Test
    public void theDashboardShowsTheVenue() throws Exception {
        // Level "2" is expected to show as "LV2".
        backend.answer("f1/F1C/getSellerInfo", "{\"status\":true,\"data\":{\"seller_name\":\"欢乐谷\",\"level\":\"2\"}}");
        F1BusinessManagementActivity activity = start(F1BusinessManagementActivity.class, new Intent());
        TextView level = activity.findViewById(R.id.tv_level);
        // Waiting on the level proves the seller info is applied.
        TestBackend.waitFor(() -> "LV2".contentEquals(level.getText()));
        activity.findViewById(R.id.tv_video_detail).performClick();
        // The video link must start RecreationGuideVideoActivity.
        Intent videos = shadowOf(activity).getNextStartedActivity();
        assertEquals(RecreationGuideVideoActivity.class.getName(), videos.getComponent().getClassName());

        // Starts the video screen with the intent it was given, so its extras carry over.
        start(RecreationGuideVideoActivity.class, videos);
        // The video screen must request its videos from f1/F1A/getVideo.
        TestBackend.waitFor(() -> backend.server().lastRequest("/f1/F1A/getVideo") != null);
    }

    /** Job 8: a coupon is bought for the default contact through /f1/F1D/orderPay. */
    @Test
    public void aCouponIsOrdered() throws Exception {
        // Default contact with id 9.
        backend.answer("f1/F1D/getDefaultContact", "{\"status\":true,\"data\":{\"id\":\"9\",\"name\":\"张三\",\"phone\":\"13800000000\"}}");
        // The order is refused; only the request body is checked.
        backend.answer("f1/F1D/orderPay", "{\"status\":false,\"msg\":\"下单失败\"}");
        Quan quan = new Quan();
        quan.setId("3");
        quan.setPromotion_price("30");
        // The coupon goes in as the "goods" extra with the seller's uid and name.
        BuyMerchantQuanActivity activity = start(BuyMerchantQuanActivity.class, new Intent()
                .putExtra("goods", quan).putExtra("sellerUid", "8").putExtra("sellerName", "欢乐谷"));
        TextView contact = activity.findViewById(R.id.tv_order_name_phone);
        // Waits until the default contact is shown, so its id can be sent.
        TestBackend.waitFor(() -> contact.getText().toString().startsWith("张三"));
        // Saves at the starting count of 1.
        activity.findViewById(R.id.tv_save).performClick();
        TestBackend.waitFor(() -> backend.server().lastRequest("/f1/F1D/orderPay") != null);

        String body = backend.server().lastRequest("/f1/F1D/orderPay").body;
        // Count 1 at 30 gives price=30.0; goods_id is the coupon's id and contact the default
        // contact's id.
        assertTrue(body, body.contains("goods_id=3") && body.contains("price=30.0") && body.contains("contact=9"));
    }

    /** Job 9: a group is created through /f1/F1B/add; without a name nothing is sent. */
    @Test
    public void aGroupIsCreated() throws Exception {
        // Creating the group succeeds, so the form should close with RESULT_OK.
        backend.answer("f1/F1B/add", "{\"status\":true}");
        GroupCreate activity = start(GroupCreate.class, new Intent());
        ((EditText) activity.findViewById(R.id.et_company)).setText("欢乐谷");
        activity.findViewById(R.id.tv_submit).performClick();
        // Checked right after the click: the empty name stopped the request.
        assertEquals(null, backend.server().lastRequest("/f1/F1B/add"));
        // Runs what the first click posted to the main thread before filling in the name.
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) activity.findViewById(R.id.et_name)).setText("桌游群");
        // With a name the request goes out.
        activity.findViewById(R.id.tv_submit).performClick();
        // Waits until the form finishes after the answer comes back.
        TestBackend.waitFor(activity::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    /** The venue's videos (/f1/F1C/delVideo) and the guide's photos (/f1/F1A/delPhoto), long-pressed and deleted one after another, each send their own key. */
    @Test
    public void deletedVideosAndPhotosSendTheirOwnKeys() throws Exception {
        // Two videos, k1 and k2, and two photos, p1 and p2, with both deletions succeeding.
        backend.answer("f1/F1C/getVideo", "{\"status\":true,\"data\":[{\"key\":\"k1\",\"url\":\"http://v/1.mp4\",\"first_screen\":\"http://v/1.jpg\"},"
                + "{\"key\":\"k2\",\"url\":\"http://v/2.mp4\",\"first_screen\":\"http://v/2.jpg\"}]}")
                .answer("f1/F1C/delVideo", "{\"status\":true,\"msg\":\"ok\"}")
                .answer("f1/F1A/getPhoto", "{\"status\":true,\"data\":[{\"key\":\"p1\",\"originUrl\":\"http://p/1.jpg\"},"
                        + "{\"key\":\"p2\",\"originUrl\":\"http://p/2.jpg\"}]}")
                .answer("f1/F1A/delPhoto", "{\"status\":true}");
        // Both screens are started first, so their grids load before any deletion.
        CanteenVideoActivity videos = start(CanteenVideoActivity.class, new Intent());
        RecyclerView videoGrid = videos.findViewById(R.id.recycler_view);
        // Waits for the two videos.
        TestBackend.waitFor(() -> videoGrid.getAdapter().getItemCount() == 2);
        RecreationGuidePhotosActivity photos = start(RecreationGuidePhotosActivity.class, new Intent());
        RecyclerView photoGrid = photos.findViewById(R.id.recycler_view);
        // The photo grid holds three items for the two photos.
        TestBackend.waitFor(() -> photoGrid.getAdapter().getItemCount() == 3);

        // Always long-presses position 0; after k1 is removed, k2 must be at position 0, so a
        // stale list would send k1 again.
        for (String key : new String[]{"k1", "k2"}) {
            // Long-pressing an item opens a confirm dialog; its positive button sends the delete.
            HospitalScreensTest.longPress(videoGrid, 0);
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // Waits until the last delete request carries this round's key.
            TestBackend.waitFor(() -> backend.server().lastRequest("/f1/F1C/delVideo") != null && backend.server().lastRequest("/f1/F1C/delVideo").body.contains("key=" + key));
        }
        for (String key : new String[]{"p1", "p2"}) {
            // Same as the videos: position 0 each round, so the second round must send p2.
            HospitalScreensTest.longPress(photoGrid, 0);
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // Waits until the last photo delete request carries this round's key.
            TestBackend.waitFor(() -> backend.server().lastRequest("/f1/F1A/delPhoto") != null && backend.server().lastRequest("/f1/F1A/delPhoto").body.contains("key=" + key));
        }
    }
}
