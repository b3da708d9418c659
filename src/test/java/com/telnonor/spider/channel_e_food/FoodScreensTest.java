/*
 * Robolectric tests that drive the food channel's screens against canned server answers and check
 * what they show, start or send. A TestBackend rule serves a JSON answer for each endpoint path
 * registered with backend.answer and records every request, so tests read
 * backend.server().lastRequest(path).body. Each test starts a screen through start or hosts a
 * fragment, acts on its views, polls with TestBackend.waitFor until the asynchronous answer has
 * reached the views, then asserts on the views, the next started intent, the result, or the
 * recorded request. here, locate, markers and SELLERS are public static so that the recreation
 * channel's tests reuse them. Utility.e1TitleTypes is static state shared across tests, so the map
 * tests clear it first.
 */
package com.telnonor.spider.channel_e_food;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.Marker;
import com.google.android.material.tabs.TabLayout;
import com.telnonor.spider.Entity.GuideOrderLinkman;
import com.telnonor.spider.R;
import com.telnonor.spider.audio.ReaderImplCount;
import com.telnonor.spider.channel_e_food.business.E1BusinessManagementActivity;
import com.telnonor.spider.channel_e_food.customer.BuyMerchantQuanActivity;
import com.telnonor.spider.channel_e_food.customer.BuySelectAddressActivity;
import com.telnonor.spider.channel_e_food.entity.Quan;
import com.telnonor.spider.channel_e_food.group.GroupCreate;
import com.telnonor.spider.channel_e_food.guide.CarGuideListActivity;
import com.telnonor.spider.channel_e_food.guide.CarGuideManage;
import com.telnonor.spider.channel_e_food.widget.CanteenSelectTypeCateActivity;
import com.telnonor.spider.net.Utility;
import com.telnonor.spider.testing.TestBackend;
import com.tencent.smtt.sdk.WebView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Every test begins with no screen open; each builds its own activity or fragment host.
 */
@RunWith(RobolectricTestRunner.class)
public class FoodScreensTest {
    /**
     * JUnit makes a new instance of this class for each test method, so each test gets its own
     * backend and its own registered answers.
     */
    @Rule
    public TestBackend backend = new TestBackend();

    /**
     * Points the caller's intent at screen in the application context, then runs the activity
     * through Robolectric's setup lifecycle (create, start, resume, visible), so views exist and
     * first requests have been fired when it returns. The intent passed in is changed, not copied.
     */
    private static <T extends Activity> T start(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent.setClass(RuntimeEnvironment.getApplication(), screen)).setup().get();
    }

    /** A fix in a city, as the location service reports it. */
    public static BDLocation here() {
        // Builds the location by writing values into a parcel and reading them back through the
        // library's creator, which reads fields by position in the order they were written.
        Parcel parcel = Parcel.obtain();
        parcel.writeDouble(29.56);
        parcel.writeDouble(106.55);
        parcel.writeString("重庆市");
        parcel.writeString("解放碑");
        // Rewinds to the start; without this the creator would begin reading at the end of the
        // written data.
        parcel.setDataPosition(0);
        BDLocation location = BDLocation.CREATOR.createFromParcel(parcel);
        // The parcel goes back to the pool once the location has been read; nothing uses it
        // afterwards.
        parcel.recycle();
        return location;
    }

    /** The position broadcast that the map screens wait for. */
    public static void locate() {
        // The receiver looks for the location under "bdLocation" inside a bundle stored as the
        // "date" extra, so both keys must stay as written here.
        Bundle date = new Bundle();
        date.putParcelable("bdLocation", here());
        // Only receivers already registered for this action get the fix, so callers start the
        // screen or add the fragment before calling this.
        RuntimeEnvironment.getApplication().sendBroadcast(
                new Intent("com.research.intent.action.ACTION_GET_GPS").putExtra("date", date));
    }

    /** The restaurant markers on a map, as the map stand-in shows them. */
    public static List<View> markers(ViewGroup map) {
        // Scans direct children of the map only; a view counts as a marker when its tag is a
        // Marker, so markers nested deeper are not found.
        List<View> markers = new ArrayList<>();
        for (int i = 0; i < map.getChildCount(); i++) {
            if (map.getChildAt(i).getTag() instanceof Marker) {
                markers.add(map.getChildAt(i));
            }
        }
        // A new list on each call, so a polling lambda sees the current children every time.
        return markers;
    }

    /**
     * One seller, uid 8, at 29.57/106.56, close to here() at 29.56/106.55; each map test that uses
     * it waits for exactly one marker.
     */
    public static final String SELLERS = "{\"status\":true,\"data\":[{\"uid\":\"8\",\"seller_name\":\"老火锅\","
            + "\"lat\":\"29.57\",\"lng\":\"106.56\",\"score\":\"4\",\"level\":\"2\"}]}";


    /** Job 1: located, the channel's map lists the categories (/e1/E1C/getType) and shows the first one's restaurants. */
    @Test
    public void theChannelMapShowsRestaurants() throws Exception {
        // Clears the cached categories so the fragment must request them from e1/E1C/getType
        // instead of reusing a list left by another test.
        Utility.e1TitleTypes = null;
        backend.answer("e1/E1C/getType", "{\"status\":true,\"data\":[{\"id\":\"1\",\"title\":\"美食\","
                + "\"cates\":[{\"id\":\"11\",\"title\":\"推荐\"},{\"id\":\"12\",\"title\":\"火锅\"}]}]}");
        backend.answer("e1/E1D/getSellerList", SELLERS);
        // A bare activity hosts the fragment; commitNow attaches it synchronously, so its views
        // and its location receiver exist before locate() runs.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, E1Fragment.newInstance()).commitNow();
        // Sent after the fragment is attached; a broadcast sent earlier would reach no receiver
        // and no seller list would be requested.
        locate();
        ViewGroup map = host.findViewById(R.id.mapView);
        // Polls until the seller list has come back and been drawn as exactly one marker.
        TestBackend.waitFor(() -> markers(map).size() == 1);
        // Clicking the marker fills the card, whose tv_name then carries the seller's name.
        markers(map).get(0).performClick();

        assertEquals("老火锅", ((TextView) host.findViewById(R.id.tv_name)).getText().toString());
        // "title=&" means the title parameter went out empty and was followed by another
        // parameter, so the request did not carry the second category's title.
        assertTrue(backend.server().lastRequest("/e1/E1D/getSellerList").body.contains("title=&"));
    }

    /** Job 7: the seller's dashboard shows the restaurant from /e1/E1C/getSellerInfo. */
    @Test
    public void theDashboardShowsTheRestaurant() throws Exception {
        // Level "3" in the answer is expected to appear as "LV3" on screen.
        backend.answer("e1/E1C/getSellerInfo", "{\"status\":true,\"data\":{\"seller_name\":\"老火锅\",\"level\":\"3\"}}");
        E1BusinessManagementActivity activity = start(E1BusinessManagementActivity.class, new Intent());
        TextView level = activity.findViewById(R.id.tv_level);
        // Waiting on the level proves the seller info has been applied before the name is read
        // below.
        TestBackend.waitFor(() -> "LV3".contentEquals(level.getText()));
        // Clicking the video link is expected to start FoodGuideVideoActivity, checked through the
        // shadow's next started intent.
        activity.findViewById(R.id.tv_video_detail).performClick();

        assertEquals("老火锅", ((TextView) activity.findViewById(R.id.tv_name)).getText().toString());
        // getNextStartedActivity removes the intent it returns, so a second call would see the
        // next one or null.
        assertEquals(FoodGuideVideoActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** Job 2: a search shows the restaurants found (/e1/E1D/getSellerList) on the map; a marker shows its card. */
    @Test
    public void searchedRestaurantsShowOnTheMap() throws Exception {
        // The search text goes in the "searchContent" extra and is expected back in the request's
        // title parameter.
        backend.answer("e1/E1D/getSellerList", SELLERS);
        CanteenMapListActivity activity = start(CanteenMapListActivity.class, new Intent().putExtra("searchContent", "火锅"));
        // Sent after start so the map screen's receiver is registered; the seller list is only
        // expected after a fix arrives.
        locate();
        ViewGroup map = activity.findViewById(R.id.map_view);
        TestBackend.waitFor(() -> markers(map).size() == 1);
        markers(map).get(0).performClick();

        assertEquals("老火锅", ((TextView) activity.findViewById(R.id.tv_name)).getText().toString());
        // The search text, percent-encoded as UTF-8, must appear as the title parameter.
        assertTrue(backend.server().lastRequest("/e1/E1D/getSellerList").body.contains("title=%E7%81%AB%E9%94%85"));
    }

    /** Job 3: the food H5 page loads from the server the app points at; its bridge opens a group. */
    @Test
    public void theH5PageOpensAGroup() {
        // A relative path: the screen prefixes the backend's URL and the channel's "/e1" segment,
        // as the first assertion checks.
        EWebViewActivity activity = start(EWebViewActivity.class, new Intent().putExtra(EWebViewActivity.URL, "/index?id=1"));
        WebView page = activity.findViewById(R.id.webview);
        // Under Robolectric the wrapper's view is the platform WebView, which lets shadowOf read
        // its loaded URL and its registered JavaScript interfaces.
        android.webkit.WebView system = (android.webkit.WebView) page.getView();
        ((EWebViewActivity.CompletePerInfoJSI) shadowOf(system).getJavascriptInterface("android")).jumpToFoodGroupDetailAct("7");

        // For "/index?id=1" the page loaded must be backend URL + "/e1/index?id=1".
        assertEquals(backend.server().url() + "/e1/index?id=1", shadowOf(system).getLastLoadedUrl());
        // The bridge call jumpToFoodGroupDetailAct("7") must start the group page with "7" under
        // GROUPID.
        Intent group = shadowOf(activity).getNextStartedActivity();
        assertEquals(FoodGroupDetailActivity.class.getName(), group.getComponent().getClassName());
        assertEquals("7", group.getStringExtra(FoodGroupDetailActivity.GROUPID));
    }

    /** Job 3: the categories come from /e1/E1C/getType; the ticked ones go back joined. */
    @Test
    public void pickedCategoriesGoBackJoined() throws Exception {
        // One group with two categories, which the list shows as three rows.
        backend.answer("e1/E1C/getType", "{\"status\":true,\"data\":[{\"id\":\"1\",\"title\":\"中餐\","
                + "\"cates\":[{\"id\":\"11\",\"title\":\"火锅\"},{\"id\":\"12\",\"title\":\"小面\"}]}]}");
        // "initValue" ticks the matching category beforehand, so it is part of the result without
        // a click.
        CanteenSelectTypeCateActivity activity = start(CanteenSelectTypeCateActivity.class,
                new Intent().putExtra("initValue", "火锅"));
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // Waits for three rows: one group and its two categories; position 2 is the last category.
        TestBackend.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        // RecyclerView creates view holders only during layout; without measuring and laying out,
        // findViewHolderForAdapterPosition returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        // Ticks the second category in addition to the one preset by initValue.
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        activity.findViewById(R.id.tv_sure).performClick();

        // Confirming finishes the screen with RESULT_OK and the picks in the "value" extra.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The preset category comes first and the clicked one second, joined by a comma with no
        // spaces.
        assertEquals("火锅,小面", shadowOf(activity).getResultIntent().getStringExtra("value"));
    }

    /** Job 3: confirming before the categories have come (their request failed) keeps the screen open. */
    @Test
    public void confirmingBeforeTheCategoriesKeepsTheScreen() throws Exception {
        // No answer is registered for e1/E1C/getType, so the category request fails and the list
        // stays empty.
        CanteenSelectTypeCateActivity activity = start(CanteenSelectTypeCateActivity.class, new Intent());
        activity.findViewById(R.id.tv_sure).performClick();

        // The confirm click must neither crash nor finish the screen while no categories are
        // present.
        assertFalse(activity.isFinishing());
    }

    /** Job 1: clearing the choice before the categories have loaded leaves the map without tabs. */
    @Test
    public void clearingTheChoiceBeforeTheCategories() throws Exception {
        // Cleared so the fragment has no cached categories and builds no tabs from them.
        Utility.e1TitleTypes = null;
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, E1Fragment.newInstance()).commitNow();
        // The clear button is pressed before any category answer exists; no answer is registered
        // for e1/E1C/getType here.
        host.findViewById(R.id.iv_clear_choice).performClick();

        // The tab bar must stay empty rather than fail on the missing list.
        assertEquals(0, ((TabLayout) host.findViewById(R.id.tab_layout)).getTabCount());
    }

    /** Job 4: a group's page shows the group; joining asks /e1/E1B/joinGroup for it. */
    @Test
    public void aGroupIsShownAndJoined() throws Exception {
        // The detail answer carries an empty member list, so only the text fields are filled.
        backend.answer("e1/E1B/detail", "{\"status\":true,\"data\":{\"id\":\"7\",\"group_name\":\"吃货群\","
                + "\"group_introduce\":\"火锅\",\"group_address\":\"解放碑\",\"group_user\":[]}}");
        // The join is refused with a message; the test checks only that the request was sent with
        // the group's id.
        backend.answer("e1/E1B/joinGroup", "{\"status\":false,\"msg\":\"已申请\"}");
        FoodGroupDetailActivity activity = start(FoodGroupDetailActivity.class,
                new Intent().putExtra(FoodGroupDetailActivity.GROUPID, "7"));
        TextView address = activity.findViewById(R.id.tv_address);
        // Waits for the address so the detail has been applied before the join button is used.
        TestBackend.waitFor(() -> "解放碑".contentEquals(address.getText()));
        activity.findViewById(R.id.btn_join).performClick();
        // The join request goes out asynchronously, so the test polls for it before reading its
        // body.
        TestBackend.waitFor(() -> backend.server().lastRequest("/e1/E1B/joinGroup") != null);

        // The group id "7" from the intent extra must be part of the join request.
        assertTrue(backend.server().lastRequest("/e1/E1B/joinGroup").body.contains("7"));
    }

    /** Job 5: the guides around the user come from /e1/E1A/guideList; a guide opens the guide's page. */
    @Test
    public void guidesAreListedAndOpen() throws Exception {
        // One guide, uid 5; its uid is expected as the "guideId" extra of the page it opens.
        backend.answer("e1/E1A/guideList", "{\"status\":true,\"data\":[{\"uid\":\"5\",\"truename\":\"王师傅\",\"score\":\"4.5\",\"recommend\":\"1\"}]}");
        // Passes the fixed location from here() as the "bdLocation" extra.
        CarGuideListActivity activity = start(CarGuideListActivity.class, new Intent().putExtra("bdLocation", here()));
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // Lays the list out again on every poll, since rows appear only after the answer arrives
        // and view holders only exist after a layout.
        TestBackend.waitFor(() -> {
            list.measure(0, 0);
            list.layout(0, 0, 1000, 2000);
            // Checking tv_name makes sure position 0 holds a guide row, not some other row without
            // that view.
            return list.findViewHolderForAdapterPosition(0) != null && list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_name) != null;
        });
        list.findViewHolderForAdapterPosition(0).itemView.performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        // The guide page is compared by class name as a string.
        assertEquals("com.telnonor.spider.channel_e_food.guide.CarGuidePreview", next.getComponent().getClassName());
        // The guide's uid "5" from the answer is passed on as "guideId".
        assertEquals("5", next.getStringExtra("guideId"));
    }

    /** Job 5: on the guides' map, a guide's voice whose download fails leaves no file in the cache for later plays. */
    @Test
    public void aFailedVoiceDownloadLeavesNoFile() throws Exception {
        // The guide has an audio URL and a "readerTime"; its file name in the cache is the URL's
        // last segment, "9.mp3".
        backend.answer("e1/E1A/guideList", "{\"status\":true,\"data\":[{\"uid\":\"5\",\"truename\":\"王师傅\",\"lat\":\"29.57\","
                + "\"lng\":\"106.56\",\"score\":\"4.5\",\"audio\":\"http://audio.example/v/9.mp3\",\"readerTime\":\"9\"}]}");
        // The map screen gets its position from the "bdLocation" extra, so no broadcast is sent.
        FoodGuideMapListActivity activity = start(FoodGuideMapListActivity.class, new Intent().putExtra("bdLocation", here()));
        ViewGroup map = activity.findViewById(R.id.map_view);
        // Waits for two marker views; the one at index 1 is tapped to open the guide's card and
        // its voice button.
        TestBackend.waitFor(() -> markers(map).size() == 2);
        markers(map).get(1).performClick();
        // Starts the download of the guide's voice, which the backend records under "/v/9.mp3".
        activity.findViewById(R.id.tv_voice).performClick();
        // The request has arrived, but the failing answer has not yet been handled on the app
        // side.
        TestBackend.waitFor(() -> backend.server().lastRequest("/v/9.mp3") != null);
        // The answer (a 404), handled once it is back.
        Thread.sleep(300);
        // Runs what the download's failure posted to the main thread, so any cleanup of the
        // partial file has happened before the check.
        shadowOf(Looper.getMainLooper()).idle();

        // The cache file must not exist, so a later play does not find a broken file and treat it
        // as downloaded.
        assertFalse(new File(ReaderImplCount.getAudioPath(activity), "9.mp3").exists());
    }

    /** Job 6: the guide's page shows the guide (/e1/E1A/getGiudeInfo), takes the service down and opens the work step. */
    @Test
    public void aGuideRunsTheService() throws Exception {
        // The guide's service status is 1, so one tap on the switch is expected to send status=0.
        backend.answer("e1/E1A/getGiudeInfo", "{\"status\":true,\"data\":{\"status\":1,\"truename\":\"王师傅\",\"level\":\"2\"}}");
        // work 0 is expected to show the "待完善" label on the work row.
        backend.answer("communal/Communal/getGuideStatus", "{\"status\":true,\"data\":{\"work\":0,\"education\":1}}");
        backend.answer("e1/E1A/setServer", "{\"status\":true}");
        CarGuideManage activity = start(CarGuideManage.class, new Intent());
        TextView name = activity.findViewById(R.id.tv_name);
        TextView work = activity.findViewById(R.id.tv_work);
        // Waiting on both fields proves both answers have been applied before the switch is
        // tapped.
        TestBackend.waitFor(() -> "王师傅".contentEquals(name.getText()) && "待完善".contentEquals(work.getText()));
        // Toggles the service; the new status goes to e1/E1A/setServer.
        activity.findViewById(R.id.iv_server_status).performClick();
        TestBackend.waitFor(() -> backend.server().lastRequest("/e1/E1A/setServer") != null);
        // The work row is expected to start FoodGuideWorkActivity.
        activity.findViewById(R.id.rl_work).performClick();

        // Status 1 toggled gives status=0 in the request body.
        assertTrue(backend.server().lastRequest("/e1/E1A/setServer").body.contains("status=0"));
        assertEquals(FoodGuideWorkActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** Job 6: a guide's job is added through /e1/E1A/addWork. */
    @Test
    public void aGuideAddsAJob() throws Exception {
        // An empty list of jobs, so the form starts without entries.
        backend.answer("e1/E1A/getWork", "{\"status\":true,\"data\":[]}");
        backend.answer("e1/E1A/addWork", "{\"status\":true,\"msg\":\"ok\"}");
        FoodGuideWorkActivity activity = start(FoodGuideWorkActivity.class, new Intent());
        // Opens the add form whose fields are filled below.
        activity.findViewById(R.id.tv_list_add).performClick();
        ((EditText) activity.findViewById(R.id.et_university_name)).setText("老火锅");
        ((EditText) activity.findViewById(R.id.et_education_name)).setText("厨师");
        ((TextView) activity.findViewById(R.id.tv_start_time)).setText("2015-01");
        ((TextView) activity.findViewById(R.id.tv_end_time)).setText("2018-06");
        // The dates were set directly on the text views, skipping the picker; saving sends them as
        // they read.
        activity.findViewById(R.id.tv_add_save).performClick();
        TestBackend.waitFor(() -> backend.server().lastRequest("/e1/E1A/addWork") != null);

        // The start time must reach the server exactly as entered.
        assertTrue(backend.server().lastRequest("/e1/E1A/addWork").body.contains("start_time=2015-01"));
    }

    /** Job 6: with no contact saved, leaving the contact screen (back key or back arrow) hands back no contact, so the booking keeps its own. */
    @Test
    public void anEmptyContactListHandsBackNoContact() throws Exception {
        // An empty contact list for both rounds of the loop.
        backend.answer("e1/E1A/getAddress", "{\"status\":true,\"data\":[]}");
        // Round 0 leaves by the back key, round 1 by the back arrow; each round starts a new
        // screen.
        for (int way = 0; way < 2; way++) {
            FoodGuideSubscribeAddressActivity contacts = start(FoodGuideSubscribeAddressActivity.class, new Intent());
            // Waits until the list has been requested so the screen has handled its load before
            // leaving.
            TestBackend.waitFor(() -> backend.server().lastRequest("/e1/E1A/getAddress") != null);
            if (way == 0) {
                contacts.onBackPressed();
            } else {
                contacts.findViewById(R.id.left_icon).performClick();
            }

            // Either way of leaving must finish the screen.
            assertTrue(contacts.isFinishing());
            // The result intent must carry no "linkman" extra, so the booking screen keeps the
            // contact it had.
            assertFalse(shadowOf(contacts).getResultIntent().hasExtra("linkman"));
        }
    }

    /** Job 8: a coupon is bought for the default contact: /e1/E1D/orderPay with the count and price. */
    @Test
    public void aCouponIsOrdered() throws Exception {
        // Default contact with id 9; the order is expected to send contact=9.
        backend.answer("e1/E1D/getDefaultContact", "{\"status\":true,\"data\":{\"id\":\"9\",\"name\":\"张三\",\"phone\":\"13800000000\"}}");
        // A balance of 0, so the balance payment is not used in this test.
        backend.answer("communal/Communal/getMoney", "{\"status\":true,\"data\":{\"money\":\"0\"}}");
        // The order is refused; the test checks only the request that was sent.
        backend.answer("e1/E1D/orderPay", "{\"status\":false,\"msg\":\"下单失败\"}");
        Quan quan = new Quan();
        quan.setId("3");
        quan.setTitles("双人餐");
        quan.setPromotion_price("50");
        // The coupon goes in as the "goods" extra, with the seller's uid and name beside it.
        BuyMerchantQuanActivity activity = start(BuyMerchantQuanActivity.class, new Intent()
                .putExtra("goods", quan).putExtra("sellerUid", "8").putExtra("sellerName", "老火锅"));
        TextView contact = activity.findViewById(R.id.tv_order_name_phone);
        // Waits until the default contact is shown, so the order has a contact id to send.
        TestBackend.waitFor(() -> contact.getText().toString().startsWith("张三"));
        // Raises the count from 1 to 2.
        activity.findViewById(R.id.tv_add).performClick();
        // Runs what the click posted to the main thread so the new count and price are in place
        // before saving.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.tv_save).performClick();
        TestBackend.waitFor(() -> backend.server().lastRequest("/e1/E1D/orderPay") != null);

        String body = backend.server().lastRequest("/e1/E1D/orderPay").body;
        // Count 2 at 50 gives price=100.0; the contact id comes from the default contact.
        assertTrue(body, body.contains("goods_num=2") && body.contains("price=100.0") && body.contains("contact=9"));
    }

    /** Job 8: a count changed after the order was made is ordered anew, not paid with the old order. */
    @Test
    public void aChangedCountIsOrderedAgain() throws Exception {
        backend.answer("e1/E1D/getDefaultContact", "{\"status\":true,\"data\":{\"id\":\"9\",\"name\":\"张三\",\"phone\":\"13800000000\"}}");
        backend.answer("communal/Communal/getMoney", "{\"status\":true,\"data\":{\"money\":\"0\"}}");
        // The order succeeds with order number N1 for 50.0, the price of one coupon.
        backend.answer("e1/E1D/orderPay", "{\"status\":true,\"msg\":\"ok\",\"data\":{\"order_sn\":\"N1\",\"pay_type\":\"2\",\"total_amount\":\"50.0\",\"subject\":\"双人餐\"}}");
        Quan quan = new Quan();
        quan.setPromotion_price("50");
        BuyMerchantQuanActivity activity = start(BuyMerchantQuanActivity.class, new Intent()
                .putExtra("goods", quan).putExtra("sellerUid", "8").putExtra("sellerName", "老火锅"));
        TextView contact = activity.findViewById(R.id.tv_order_name_phone);
        TestBackend.waitFor(() -> contact.getText().toString().startsWith("张三"));
        // First save at count 1, which creates order N1.
        activity.findViewById(R.id.tv_save).performClick();
        // The "ok" toast shows the first order has come back.
        TestBackend.waitFor(() -> "ok".equals(ShadowToast.getTextOfLatestToast()));
        // The count goes from 1 to 2 after an order already exists.
        activity.findViewById(R.id.tv_add).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.tv_save).performClick();
        // A second orderPay request with goods_num=2 shows that a new order is made, not N1 paid
        // again.
        TestBackend.waitFor(() -> backend.server().lastRequest("/e1/E1D/orderPay").body.contains("goods_num=2"));

        // Count 2 at 50 gives price=100.0 in the new order.
        assertTrue(backend.server().lastRequest("/e1/E1D/orderPay").body.contains("price=100.0"));
    }

    /** Job 8: a contact edit the server turns down is not handed back: leaving the list returns the saved contact. */
    @Test
    public void aRejectedContactEditIsNotHandedBack() throws Exception {
        // answer returns the backend, so answers are chained; the edit request is refused with a
        // message.
        backend.answer("e1/E1D/getOrderContact", "{\"status\":true,\"data\":[{\"id\":\"9\",\"name\":\"张三\",\"phone\":\"13800000000\",\"status\":1}]}")
                .answer("e1/E1D/editOrderContact", "{\"status\":false,\"msg\":\"修改失败\"}");
        BuySelectAddressActivity contacts = start(BuySelectAddressActivity.class, new Intent());
        RecyclerView list = contacts.findViewById(R.id.recycler_view);
        TestBackend.waitFor(() -> {
            list.measure(0, 0);
            list.layout(0, 0, 1000, 2000);
            return list.findViewHolderForAdapterPosition(0) != null;
        });
        // Opens the edit form for the only contact, held at position 0.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_modify).performClick();
        ((EditText) contacts.findViewById(R.id.et_university_name_1)).setText("李四");
        ((EditText) contacts.findViewById(R.id.et_education_name_1)).setText("13900000000");
        // Sends the edit, which the server refuses.
        contacts.findViewById(R.id.tv_modify_save).performClick();
        // The refusal's message as a toast shows the answer has been handled.
        TestBackend.waitFor(() -> "修改失败".equals(ShadowToast.getTextOfLatestToast()));

        // Leaving now must hand back the contact as saved, not the edited values.
        contacts.onBackPressed();
        GuideOrderLinkman returned = shadowOf(contacts).getResultIntent().getParcelableExtra("linkman");
        assertEquals("张三", returned.getName());
        assertEquals("13800000000", returned.getPhone());
    }

    /** Paying with sesame needs a balance that covers the price: no order is sent otherwise. */
    @Test
    public void sesamePayNeedsTheBalance() throws Exception {
        // A balance of 20, less than the coupon's price of 50.
        backend.answer("communal/Communal/getMoney", "{\"status\":true,\"data\":{\"money\":\"20\"}}");
        Quan quan = new Quan();
        quan.setPromotion_price("50");
        BuyMerchantQuanActivity activity = start(BuyMerchantQuanActivity.class, new Intent()
                .putExtra("goods", quan).putExtra("sellerUid", "8").putExtra("sellerName", "老火锅"));
        TextView sesame = activity.findViewById(R.id.tv_zhima);
        // Waits for the balance to show, ending in "20.0", so the payment screen knows it.
        TestBackend.waitFor(() -> sesame.getText().toString().endsWith("20.0"));
        // Picks payment from the balance, which cannot cover 50.
        activity.findViewById(R.id.rl_zhima).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.tv_save).performClick();
        // Runs what the save posted to the main thread before checking that nothing was sent.
        shadowOf(Looper.getMainLooper()).idle();

        // No orderPay request was recorded.
        assertEquals(null, backend.server().lastRequest("/e1/E1D/orderPay"));
    }

    /** Job 9: a group is created through /e1/E1B/add and the form closes. */
    @Test
    public void aGroupIsCreated() throws Exception {
        // Creating the group succeeds, so the form is expected to close with RESULT_OK.
        backend.answer("e1/E1B/add", "{\"status\":true}");
        GroupCreate activity = start(GroupCreate.class, new Intent());
        ((EditText) activity.findViewById(R.id.et_name)).setText("吃货群");
        ((EditText) activity.findViewById(R.id.et_company)).setText("老火锅");
        // Both name and company are set, so the form's request goes out.
        activity.findViewById(R.id.tv_submit).performClick();
        // Waits for the form to finish once the answer has come back.
        TestBackend.waitFor(activity::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The company field is sent under the "company" key.
        assertTrue(backend.server().lastRequest("/e1/E1B/add").body.contains("company="));
    }
}
