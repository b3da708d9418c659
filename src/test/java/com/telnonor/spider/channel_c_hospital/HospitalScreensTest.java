/*
 * Robolectric tests for the hospital channel's screens: the hospital map, the H5 page and its
 * JavaScript bridge, the video grid, doctor groups, hospital guides with booking and payment, and
 * group creation. Each test registers canned answers on the TestBackend rule and opens a screen
 * through start() or a fragment host. It waits for the asynchronous answers to reach the views,
 * then drives taps, long presses, bridge calls or activity results. Location and map markers come
 * from helpers on FoodScreensTest, and longPress is public so other tests can reuse it. Checks
 * read the recorded requests, the started Intents, dialogs and the URLs loaded into the page's
 * WebView.
 */
package com.telnonor.spider.channel_c_hospital;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.telnonor.spider.Entity.Login;
import com.telnonor.spider.R;
import com.telnonor.spider.channel_a_chat.ChatMerchantActivity;
import com.telnonor.spider.channel_c_hospital.group.GroupCreate;
import com.telnonor.spider.channel_main.fragment.HospitalFragment;
import com.telnonor.spider.channel_c_hospital.guide.CarGuideManage;
import com.telnonor.spider.channel_c_hospital.guide.CarGuideRegister;
import com.telnonor.spider.channel_c_hospital.guide.CarGuideSubscribeActivity;
import com.telnonor.spider.channel_c_hospital.widget.SelectHospitalTypeActivity;
import com.telnonor.spider.channel_e_food.FoodScreensTest;
import com.telnonor.spider.testing.TestBackend;
import com.telnonor.spider.widget.BottomDialog;
import com.telnonor.spider.widget.TimeQuantumBottomDialog;
import com.tencent.smtt.sdk.WebView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class HospitalScreensTest {
    @Rule
    public TestBackend backend = new TestBackend();

    /**
     * One hospital, uid 8 with phone 12345, so the map gets a single marker and its card dials
     * tel:12345.
     */
    static final String HOSPITALS = "{\"status\":true,\"type\":1,\"data\":[{\"uid\":\"8\",\"seller_name\":\"人民医院\","
            + "\"rank\":\"三甲\",\"lat\":\"29.57\",\"lng\":\"106.56\",\"score\":\"4\",\"level\":\"2\",\"phone\":\"12345\"}]}";

    /**
     * Points the caller's Intent at the screen and runs it through create, start and resume;
     * extras already set on the Intent are kept.
     */
    static <T extends Activity> T start(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent.setClass(RuntimeEnvironment.getApplication(), screen)).setup().get();
    }

    /** The channel's screens open with the extras their callers give (their views all bound). */
    @Test
    public void theChannelScreensOpen() {
        // Each screen gets both extras its callers pass, searchContent and bdLocation. A screen
        // that throws while opening fails the test.
        for (Class<? extends Activity> screen : java.util.Arrays.asList(HospitalMapListActivity.class, ConsumerSearchC1Activity.class,
                HospitalSubscribeSortActivity.class, HospitalVideoActivity.class, DoctorGroupMapListActivity.class,
                DoctorGuideMapListActivity.class, GroupCreate.class, CarGuideManage.class, CarGuideRegister.class,
                CarGuideSubscribeActivity.class, DoctorGuideEducationActivity.class, DoctorGuideVoiceActivity.class)) {
            Activity activity = start(screen, new Intent().putExtra("searchContent", "医院").putExtra("bdLocation", FoodScreensTest.here()));
            // The manifest must resolve each class, so a screen missing from it is reported by its
            // class name.
            assertNotNull(screen.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                    .resolveActivity(new Intent(activity, screen), 0));
        }
    }

    /** Job 1: located, the channel's map tab (in the hospital channel's tab strip) shows the hospitals near by; a marker shows its card, whose call dials it. */
    @Test
    public void theChannelMapShowsHospitals() throws Exception {
        backend.answer("c1/C1D/allSellerList", HOSPITALS);
        // A bare AppCompatActivity hosts HospitalFragment, so the tab strip is tested without the
        // app's own main screen.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The channel's tab strip, on the history the splash screen starts with.
        host.getSharedPreferences("spiderConfig", 0).edit().putString("Key_Navigation_history", "0,0").commit();
        // commitNow adds the fragment at once, and idle() runs what it posted before a location is
        // delivered.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, HospitalFragment.newInstance()).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        // Delivers the test location, which the fragment needs before it asks for nearby
        // hospitals.
        FoodScreensTest.locate();
        ViewGroup map = host.findViewById(R.id.mapView);
        // The answer holds one seller, so one marker appears once the list comes back.
        TestBackend.waitFor(() -> FoodScreensTest.markers(map).size() == 1);
        FoodScreensTest.markers(map).get(0).performClick();
        // With the marker's card shown, its call button starts a dial Intent.
        host.findViewById(R.id.ll_call).performClick();

        assertEquals("人民医院", ((TextView) host.findViewById(R.id.tv_name)).getText().toString());
        // The request carries the located latitude, which begins with 29.5.
        assertTrue(backend.server().lastRequest("/c1/C1D/allSellerList").body.contains("lat=29.5"));
        assertEquals("tel:12345", shadowOf(host).getNextStartedActivity().getDataString());
    }

    /** Job 2: the hospital's H5 page loads from the server the app points at; its rank picker (/c1/C1C/getRank) hands the chosen rank to the page, and its bridge opens the hospital's videos. */
    @Test
    public void theH5PagePicksARankAndOpensTheVideos() throws Exception {
        backend.answer("c1/C1C/getRank", "{\"status\":true,\"data\":[{\"id\":\"1\",\"title\":\"三甲\"}]}");
        // The URL is relative: /index is loaded under the backend's url() with the channel prefix,
        // giving url() + /c1/index.
        CWebViewActivity activity = start(CWebViewActivity.class, new Intent().putExtra(CWebViewActivity.URL, "/index"));
        // The SDK WebView wraps a platform WebView. getView() returns that inner view, so the
        // Robolectric shadow can report loaded URLs and registered bridges.
        android.webkit.WebView system = (android.webkit.WebView) ((WebView) activity.findViewById(R.id.webview)).getView();
        assertEquals(backend.server().url() + "/c1/index", shadowOf(system).getLastLoadedUrl());
        // The bridge object is registered under the name android and is called here directly, as
        // the page's script would call it.
        CWebViewActivity.CompletePerInfoJSI bridge = (CWebViewActivity.CompletePerInfoJSI) shadowOf(system).getJavascriptInterface("android");
        bridge.selectHospitalClass();
        // The rank dialog appears only after getRank answers, and other dialogs may also be shown,
        // so it is found by type.
        TestBackend.waitFor(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof BottomDialog));
        ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof BottomDialog).findFirst().get().findViewById(R.id.tv_ok).performClick();
        assertEquals("javascript:hybrid.getHospitalClassValue('\\u4e09\\u7532')", shadowOf(system).getLastLoadedUrl());

        // The bridge starts HospitalVideoActivity, and opening it with that Intent must request
        // its videos.
        bridge.jumpToVideoAct("C1C");
        Intent videos = shadowOf(activity).getNextStartedActivity();
        assertEquals(HospitalVideoActivity.class.getName(), videos.getComponent().getClassName());
        start(HospitalVideoActivity.class, videos);
        TestBackend.waitFor(() -> backend.server().lastRequest("/c1/C1C/getVideo") != null);
    }

    /** Long-presses a cell of a grid as laid out on the screen. */
    public static void longPress(RecyclerView grid, int position) {
        // Idling first lets the grid finish layout, so the holder at the position has real bounds.
        shadowOf(Looper.getMainLooper()).idle();
        View cell = grid.findViewHolderForAdapterPosition(position).itemView;
        // The touch goes to the middle of the cell, in the grid's coordinates.
        float x = cell.getLeft() + cell.getWidth() / 2f;
        float y = cell.getTop() + cell.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        grid.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // Advancing the main looper clock by one second lets the long-press timeout pass while the
        // finger is down.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The up keeps the same down time and the same point with a later event time, so it ends
        // the held touch without moving it.
        grid.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Job 2: the videos screen (/c1/C1C/getVideo) keeps its add cell until two videos are there and offers no delete on it; a recorded photo is deleted like a video. */
    @Test
    public void theVideosKeepTheirAddCell() throws Exception {
        backend.answer("c1/C1C/getVideo", "{\"status\":true,\"data\":[]}");
        HospitalVideoActivity activity = start(HospitalVideoActivity.class, new Intent());
        TestBackend.waitFor(() -> backend.server().lastRequest("/c1/C1C/getVideo") != null);
        // The answer, handled once it is back.
        Thread.sleep(300);
        // Runs what the answer posted, so the empty list is shown before any result arrives.
        shadowOf(Looper.getMainLooper()).idle();
        // What the recording screen hands back: a video (its result code 102), then a photo (101).
        activity.onActivityResult(100, 102, new Intent().putExtra("bitmap_path", "/v/1.jpg").putExtra("video_path", "/v/1.mp4"));
        RecyclerView grid = activity.findViewById(R.id.recycler_view);
        // The recorded video plus the add cell make two cells.
        assertEquals(2, grid.getAdapter().getItemCount());
        // Position 1 is the add cell, and a long press on it must not offer a delete dialog.
        longPress(grid, 1);
        assertNull(ShadowDialog.getLatestDialog());

        // A photo comes back with result code 101 and a single path extra, where a video used 102
        // with two paths.
        activity.onActivityResult(100, 101, new Intent().putExtra("path", "/v/2.jpg"));
        // Position 1 again, now that a photo has been added; this time the delete dialog appears
        // and is confirmed.
        longPress(grid, 1);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // After the delete the grid is back to two cells, and the cell at position 1 has view type
        // 1.
        assertEquals(2, grid.getAdapter().getItemCount());
        assertEquals(1, grid.getAdapter().getItemViewType(1));
    }

    /** Job 2: the H5 page's hospital type picker (/c1/C1C/getType) hands the tapped type to the page. */
    @Test
    public void theH5PagePicksAHospitalType() throws Exception {
        backend.answer("c1/C1C/getType", "{\"status\":true,\"data\":[{\"id\":\"1\",\"title\":\"General\"}]}");
        CWebViewActivity activity = start(CWebViewActivity.class, new Intent().putExtra(CWebViewActivity.URL, "/index"));
        android.webkit.WebView system = (android.webkit.WebView) ((WebView) activity.findViewById(R.id.webview)).getView();
        ((CWebViewActivity.CompletePerInfoJSI) shadowOf(system).getJavascriptInterface("android")).selectHospitalType();
        // selectHospitalType starts the type picker for a result. The Intent is captured so the
        // picker's answer can be fed back.
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        // The picker is opened with that same Intent, so it sees whatever extras the H5 screen
        // gave it.
        SelectHospitalTypeActivity types = Robolectric.buildActivity(SelectHospitalTypeActivity.class, pick.intent).setup().get();
        RecyclerView rows = types.findViewById(R.id.recycler_view);
        TestBackend.waitFor(() -> rows.getAdapter().getItemCount() == 1);
        // Layout gives the picker's rows view holders that can be clicked.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();

        // The picker's result code and Intent are handed back to the H5 screen, as its
        // onActivityResult would receive them.
        shadowOf(activity).receiveResult(pick.intent, shadowOf(types).getResultCode(), shadowOf(types).getResultIntent());
        // The tapped type's title reaches the page through a javascript: call.
        assertEquals("javascript:hybrid.getHospitalTypeValue('General')", shadowOf(system).getLastLoadedUrl());
    }

    /** Job 3: the doctor groups around the place come from /c1/C1B/groupList; joining one opens its chat. */
    @Test
    public void aDoctorGroupIsJoined() throws Exception {
        // The answer holds one group, id 7, so one marker is drawn.
        backend.answer("c1/C1B/groupList", "{\"status\":true,\"data\":[{\"id\":\"7\",\"company\":\"心内科群\","
                + "\"lat\":\"29.57\",\"lng\":\"106.56\"}]}");
        // The join answer carries the group's company name and an empty logo.
        backend.answer("c1/C1B/joinGroup", "{\"status\":true,\"data\":{\"company\":\"心内科群\",\"logo\":\"\"}}");
        // This screen takes its location from the location extra, unlike the screens given
        // bdLocation.
        DoctorGroupMapListActivity activity = start(DoctorGroupMapListActivity.class, new Intent().putExtra("location", FoodScreensTest.here()));
        ViewGroup map = activity.findViewById(R.id.map_view);
        TestBackend.waitFor(() -> FoodScreensTest.markers(map).size() == 1);
        FoodScreensTest.markers(map).get(0).performClick();
        // ll_zi_xun joins the group whose card is shown, and the chat is started only after the
        // join answer; hence the poll for a started activity.
        activity.findViewById(R.id.ll_zi_xun).performClick();
        TestBackend.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);

        Intent chat = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChatMerchantActivity.class.getName(), chat.getComponent().getClassName());
        // The chat receives a Login whose uid is the group id 7, not the user's uid.
        assertEquals("7", ((Login) chat.getSerializableExtra("data")).uid);
        assertTrue(backend.server().lastRequest("/c1/C1B/joinGroup").body.contains("groupid=7"));
    }

    /** Job 4: the H5 page opens the guides' map (/c1/C1A/guideList); a guide's card opens the guide's page; booking asks the guide (/c1/C1A/getGiudeInfo). */
    @Test
    public void aHospitalGuideIsFoundAndBooked() throws Exception {
        backend.answer("c1/C1A/guideList", "{\"status\":true,\"data\":[{\"uid\":\"5\",\"truename\":\"李导\","
                + "\"lat\":\"29.57\",\"lng\":\"106.56\",\"score\":\"5\"}]}");
        // The page is also given a location, because the map it opens draws a marker for the
        // place.
        CWebViewActivity page = start(CWebViewActivity.class, new Intent().putExtra(CWebViewActivity.URL, "/index")
                .putExtra(CWebViewActivity.LOCATION, FoodScreensTest.here()));
        android.webkit.WebView system = (android.webkit.WebView) ((WebView) page.findViewById(R.id.webview)).getView();
        ((CWebViewActivity.CompletePerInfoJSI) shadowOf(system).getJavascriptInterface("android")).jumpToDoctorGuideMapListAct();
        // The map screen is started with exactly the Intent the bridge started.
        DoctorGuideMapListActivity activity = start(DoctorGuideMapListActivity.class, shadowOf(page).getNextStartedActivity());
        ViewGroup map = activity.findViewById(R.id.map_view);
        // The place's own marker, then the guide's.
        TestBackend.waitFor(() -> FoodScreensTest.markers(map).size() == 2);
        // Index 1 is the guide's marker; index 0 is the place's own marker.
        FoodScreensTest.markers(map).get(1).performClick();
        // ll_detail opens the guide's page as a CWebViewActivity whose URL carries userid=5.
        activity.findViewById(R.id.ll_detail).performClick();

        assertEquals("李导", ((TextView) activity.findViewById(R.id.tv_name)).getText().toString());
        assertTrue(shadowOf(activity).getNextStartedActivity().getStringExtra(CWebViewActivity.URL).contains("userid=5"));
        // Booking is opened the way its callers open it, with the guide's uid in GUIDE_UID.
        start(CarGuideSubscribeActivity.class, new Intent().putExtra(CarGuideSubscribeActivity.GUIDE_UID, "5"));
        TestBackend.waitFor(() -> backend.server().lastRequest("/c1/C1A/getGiudeInfo") != null);
        // The uid given as GUIDE_UID is sent as server_id.
        assertTrue(backend.server().lastRequest("/c1/C1A/getGiudeInfo").body.contains("server_id=5"));
    }

    /** Job 4: a booking whose payment did not go through is ordered anew (/c1/C1A/orderServer) once the pay way is changed, not paid with the old order. */
    @Test
    public void aChangedPayWayIsOrderedAnew() throws Exception {
        // Canned answers for the booking screen: the guide with one service, the days, a default
        // contact and one free slot. /pay/PayQuan/pay is left unanswered on purpose.
        backend.answer("c1/C1A/getGiudeInfo", "{\"status\":true,\"data\":{\"truename\":\"李导\",\"score\":\"5\",\"server\":{\"server_week\":\"0,1,2,3,4,5,6\","
                + "\"server_content\":[{\"money\":\"30\",\"name\":\"陪诊\",\"sid\":\"1\",\"type\":\"1\",\"type_name\":\"小时\"}]}}}");
        backend.answer("c1/C1A/getServerTime", "{\"status\":true,\"data\":{\"week\":0,\"today\":\"2026-12-16\","
                + "\"time\":[{\"date\":\"2026-12-16\",\"day\":\"16\",\"status\":1}]}}");
        backend.answer("c1/C1A/getDefaultAddress", "{\"status\":true,\"data\":{\"id\":\"3\",\"name\":\"张三\",\"phone\":\"13800000000\"}}");
        backend.answer("c1/C1A/getServerTimeslot", "{\"status\":true,\"allday\":0,\"data\":[{\"t\":9,\"s\":1,\"remark\":\"可约\"}]}");
        // The first order comes back with pay_type 2; the test later expects a second order sent
        // with pay_type 1.
        backend.answer("c1/C1A/orderServer", "{\"status\":true,\"data\":{\"order_sn\":\"S1\",\"pay_type\":\"2\",\"total_amount\":\"30.0\",\"subject\":\"陪诊\"}}");
        CarGuideSubscribeActivity activity = start(CarGuideSubscribeActivity.class, new Intent().putExtra(CarGuideSubscribeActivity.GUIDE_UID, "5"));
        RecyclerView days = activity.findViewById(R.id.recycler_view_week);
        TextView contact = activity.findViewById(R.id.tv_order_name_phone);
        // Polls until the day strip has 14 cells and the default contact from getDefaultAddress
        // fills tv_order_name_phone.
        TestBackend.waitFor(() -> days.getAdapter().getItemCount() == 14 && contact.getText().length() > 0);
        // Layout gives the day strip view holders; tapping the first day then opens the slot
        // dialog.
        days.measure(0, 0);
        days.layout(0, 0, 1000, 2000);
        days.findViewHolderForAdapterPosition(0).itemView.performClick();
        TimeQuantumBottomDialog dialog = (TimeQuantumBottomDialog) ShadowDialog.getLatestDialog();
        GridView slots = dialog.findViewById(R.id.gridview);
        // The slots come from getServerTimeslot after the dialog opens, so the test polls the
        // grid's adapter for the single slot.
        TestBackend.waitFor(() -> slots.getAdapter().getCount() == 1);
        // getView builds the slot's view, so performItemClick gets a real view along with position
        // 0.
        slots.performItemClick(slots.getAdapter().getView(0, null, slots), 0, 0);
        dialog.findViewById(R.id.tv_ok).performClick();
        ((ViewGroup) activity.findViewById(R.id.flow_layout)).getChildAt(0).performClick();
        // The first save orders the chosen service on the chosen day and slot, and starts a
        // payment.
        activity.findViewById(R.id.tv_save).performClick();
        // The payment (/pay/PayQuan/pay) gets no answer, so it does not go through.
        TestBackend.waitFor(() -> payments() == 1);
        // rl_zhifubao changes the pay way, and idle() runs what the tap posted before the test
        // saves again.
        activity.findViewById(R.id.rl_zhifubao).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.tv_save).performClick();
        // The second save leads to a second payment request.
        TestBackend.waitFor(() -> payments() == 2);

        // The last order carries pay_type=1 from the changed way, not the 2 of the first order.
        String order = backend.server().lastRequest("/c1/C1A/orderServer").body;
        assertTrue(order, order.contains("pay_type=1"));
    }

    /**
     * Counts every recorded request to the payment path. Each save's payment attempt raises the
     * count by one, even though none is answered.
     */
    private long payments() {
        return backend.server().requests().stream().filter(r -> r.path.equals("/pay/PayQuan/pay")).count();
    }

    /** Job 4: on the guides' map a tap on the place's own marker is ignored; the guide's marker still shows its card. */
    @Test
    public void theGuidesMapIgnoresThePlaceMarker() throws Exception {
        backend.answer("c1/C1A/guideList", "{\"status\":true,\"data\":[{\"uid\":\"5\",\"truename\":\"李导\","
                + "\"lat\":\"29.57\",\"lng\":\"106.56\",\"score\":\"5\"}]}");
        DoctorGuideMapListActivity activity = start(DoctorGuideMapListActivity.class, new Intent().putExtra("bdLocation", FoodScreensTest.here()));
        ViewGroup map = activity.findViewById(R.id.map_view);
        TestBackend.waitFor(() -> FoodScreensTest.markers(map).size() == 2);
        FoodScreensTest.markers(map).get(0).performClick();
        FoodScreensTest.markers(map).get(1).performClick();

        assertEquals("李导", ((TextView) activity.findViewById(R.id.tv_name)).getText().toString());
    }

    /** Job 5: the guide's page shows the guide, puts the service up (/c1/C1A/setServer) and opens the schooling step. */
    @Test
    public void aHospitalGuideRunsTheService() throws Exception {
        // With the guide's status at 0, the tap on iv_server_status is expected to send status=1.
        backend.answer("c1/C1A/getGiudeInfo", "{\"status\":true,\"data\":{\"status\":0,\"truename\":\"李导\",\"level\":\"1\"}}");
        backend.answer("c1/C1A/setServer", "{\"status\":true}");
        CarGuideManage activity = start(CarGuideManage.class, new Intent());
        TextView name = activity.findViewById(R.id.tv_name);
        // contentEquals is used because getText() returns a CharSequence that need not be a
        // String.
        TestBackend.waitFor(() -> "李导".contentEquals(name.getText()));
        activity.findViewById(R.id.iv_server_status).performClick();
        // setServer is sent asynchronously, so the test polls for it before the next tap.
        TestBackend.waitFor(() -> backend.server().lastRequest("/c1/C1A/setServer") != null);
        activity.findViewById(R.id.rl_education).performClick();

        assertTrue(backend.server().lastRequest("/c1/C1A/setServer").body.contains("status=1"));
        assertEquals(DoctorGuideEducationActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** Job 6: a doctor group is created at the located place through /c1/C1B/add; without a name nothing is sent. */
    @Test
    public void aDoctorGroupIsCreated() throws Exception {
        backend.answer("c1/C1B/add", "{\"status\":true}");
        // GroupCreate finds its own location, and tv_address is filled once a place is known,
        // which the test waits for.
        GroupCreate activity = start(GroupCreate.class, new Intent());
        TextView place = activity.findViewById(R.id.tv_address);
        TestBackend.waitFor(() -> place.getText().length() > 0);
        ((EditText) activity.findViewById(R.id.et_company)).setText("人民医院");
        // Only the company is filled, so submitting must send nothing.
        activity.findViewById(R.id.tv_submit).performClick();
        assertNull(backend.server().lastRequest("/c1/C1B/add"));
        // idle() runs what the rejected submit posted before the name is typed.
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) activity.findViewById(R.id.et_name)).setText("心内科群");
        activity.findViewById(R.id.tv_submit).performClick();
        // With both fields set, submit sends the add request, and the screen finishes once the
        // answer is handled.
        TestBackend.waitFor(activity::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The latitude sent is the located place's, 29.559059.
        assertTrue(backend.server().lastRequest("/c1/C1B/add").body.contains("lat=29.559059"));
    }
}
