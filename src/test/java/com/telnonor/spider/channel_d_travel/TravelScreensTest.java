/*
 * Robolectric tests drive the travel channel's screens against TestBackend, a JUnit rule that
 * gives a canned JSON reply for each endpoint path and records the requests the app sends. Each
 * test first registers its answers. It then launches a screen through start, or hosts the channel
 * fragment in a bare AppCompatActivity, and polls with TestBackend.waitFor until the asynchronous
 * reply has reached the views. Only then does it click through and check the views, the started or
 * result intent, or the recorded request body. The location broadcast, the marker scan and the
 * SELLERS reply come from FoodScreensTest, so both channels share one seller fixture.
 */
package com.telnonor.spider.channel_d_travel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.location.BDLocation;
import com.telnonor.spider.Entity.GuideOrderLinkman;
import com.telnonor.spider.Entity.Login;
import com.telnonor.spider.R;
import com.telnonor.spider.audio.ReaderImplCount;
import com.telnonor.spider.channel_a_chat.ChatMerchantActivity;
import com.telnonor.spider.channel_d_travel.group.GroupCreate;
import com.telnonor.spider.channel_d_travel.guide.CarGuideListActivity;
import com.telnonor.spider.channel_d_travel.guide.CarGuideManage;
import com.telnonor.spider.channel_d_travel.guide.CarGuidePreview;
import com.telnonor.spider.channel_e_food.FoodScreensTest;
import com.telnonor.spider.net.Utility;
import com.telnonor.spider.testing.TestBackend;
import com.tencent.smtt.sdk.WebView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class TravelScreensTest {
    /**
     * JUnit builds a new test instance for each test method, so every test gets a fresh backend
     * and no answers carry over between tests.
     */
    @Rule
    public TestBackend backend = new TestBackend();

    /**
     * Takes an intent that holds only extras and points it at the screen class. setup() runs
     * create, start and resume, so the views can be found as soon as this returns.
     */
    private static <T extends Activity> T start(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent.setClass(RuntimeEnvironment.getApplication(), screen)).setup().get();
    }

    /** Job 1: located, the channel's map shows the sellers of the first category (/f1/F1C/getType, /e1/E1D/getSellerList). */
    @Test
    public void theChannelMapShowsSellers() throws Exception {
        // f1TitleTypes is a static field that outlives a single test; nulling it keeps categories
        // left by another test out of this run.
        Utility.f1TitleTypes = null;
        // One top category with one sub-category; the assertion at the end expects that
        // sub-category's title, Park, in the seller-list request.
        backend.answer("f1/F1C/getType", "{\"status\":true,\"data\":[{\"id\":\"1\",\"title\":\"旅游\","
                + "\"cates\":[{\"id\":\"11\",\"title\":\"Park\"}]}]}");
        // SELLERS holds exactly one seller, which is why the wait below looks for exactly one
        // marker.
        backend.answer("e1/E1D/getSellerList", FoodScreensTest.SELLERS);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so its map view exists before the
        // location broadcast is sent.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, D1Fragment.newInstance()).commitNow();
        // Broadcast only after the fragment is attached: sendBroadcast is not sticky, so a
        // receiver registered later would never see the position.
        FoodScreensTest.locate();
        ViewGroup map = host.findViewById(R.id.mapView);
        // markers returns an empty list until the seller reply has been drawn, so this keeps
        // polling until the single marker appears.
        TestBackend.waitFor(() -> FoodScreensTest.markers(map).size() == 1);
        FoodScreensTest.markers(map).get(0).performClick();

        assertEquals("老火锅", ((TextView) host.findViewById(R.id.tv_name)).getText().toString());
        // The body is form-encoded; title=Park shows that the first category's sub-category title
        // was sent with the seller query.
        assertTrue(backend.server().lastRequest("/e1/E1D/getSellerList").body.contains("title=Park"));
    }

    /** Job 2: a search shows the sellers found on the map; a marker shows its card. */
    @Test
    public void searchedSellersShowOnTheMap() throws Exception {
        backend.answer("e1/E1D/getSellerList", FoodScreensTest.SELLERS);
        // The search text is handed in as the searchContent extra, which the map screen uses for
        // its seller request.
        CanteenMapListActivity activity = start(CanteenMapListActivity.class, new Intent().putExtra("searchContent", "景点"));
        FoodScreensTest.locate();
        ViewGroup map = activity.findViewById(R.id.map_view);
        TestBackend.waitFor(() -> FoodScreensTest.markers(map).size() == 1);
        FoodScreensTest.markers(map).get(0).performClick();

        assertEquals("老火锅", ((TextView) activity.findViewById(R.id.tv_name)).getText().toString());
    }

    /** Job 2: a sort picked on the seller list goes back to the map with the search kept. */
    @Test
    public void aPickedSortGoesBackWithTheSearch() throws Exception {
        backend.answer("e1/E1D/getSellerList", FoodScreensTest.SELLERS);
        // The list screen calls both seller endpoints and the food category endpoint; the empty
        // category data only lets that request succeed.
        backend.answer("e1/E1D/allSellerList", FoodScreensTest.SELLERS);
        backend.answer("e1/E1C/getType", "{\"status\":true,\"data\":[]}");
        CanteenListActivity activity = start(CanteenListActivity.class, new Intent()
                .putExtra("bdLocation", FoodScreensTest.here()).putExtra("searchContent", "景点"));
        RecyclerView panel = activity.findViewById(R.id.recycler_view_item);
        // The click is repeated on every poll, so a click made before the list data arrived is not
        // lost; polling stops once the panel holds its one item.
        TestBackend.waitFor(() -> {
            activity.findViewById(R.id.ll_02).performClick();
            return panel.getAdapter().getItemCount() == 1;
        });
        // Robolectric runs no layout pass by itself; measuring and laying out binds the view
        // holders so position 0 can be found.
        panel.measure(0, 0);
        panel.layout(0, 0, 1000, 2000);
        ViewGroup sorts = panel.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.flow_layout);
        // Picks the third sort option (index 2); the result intent below carries searchType "2".
        sorts.getChildAt(2).performClick();
        // The map icon closes the list with a result intent that must keep both the search text
        // and the chosen sort.
        activity.findViewById(R.id.iv_title_map).performClick();

        assertEquals("景点", shadowOf(activity).getResultIntent().getStringExtra("searchContent"));
        assertEquals("2", shadowOf(activity).getResultIntent().getStringExtra("searchType"));
    }

    /** Job 3: the travel H5 page loads from the server the app points at; its bridge opens a group. */
    @Test
    public void theH5PageOpensAGroup() {
        // A relative path is passed; the assertion below shows the screen prefixes the backend's
        // base URL and /e1.
        DWebViewActivity activity = start(DWebViewActivity.class, new Intent().putExtra(DWebViewActivity.URL, "/index"));
        // The Tencent WebView wraps a system WebView; getView exposes it so the Robolectric shadow
        // can reach the registered JS interface and the last loaded URL.
        android.webkit.WebView system = (android.webkit.WebView) ((WebView) activity.findViewById(R.id.webview)).getView();
        ((DWebViewActivity.CompletePerInfoJSI) shadowOf(system).getJavascriptInterface("android")).jumpToFoodGroupDetailAct("7");

        // Worked case: "/index" is loaded as server url + "/e1/index".
        assertEquals(backend.server().url() + "/e1/index", shadowOf(system).getLastLoadedUrl());
        assertEquals("7", shadowOf(activity).getNextStartedActivity().getStringExtra(TravelGroupDetailActivity.GROUPID));
    }

    /** Job 4: a group's page shows the group; a granted join opens the group's chat. */
    @Test
    public void aJoinedGroupOpensItsChat() throws Exception {
        // The detail reply supplies the address that the wait below watches; an empty group_user
        // list means no members need drawing.
        backend.answer("e1/E1B/detail", "{\"status\":true,\"data\":{\"id\":\"7\",\"group_name\":\"自驾群\","
                + "\"group_introduce\":\"周末\",\"group_address\":\"观音桥\",\"group_user\":[]}}");
        // A granted join; the chat screen is then opened for the group, and its Login uid is the
        // group id "7", not a user id.
        backend.answer("e1/E1B/joinGroup", "{\"status\":true,\"data\":{\"company\":\"自驾群\",\"logo\":\"\"}}");
        TravelGroupDetailActivity activity = start(TravelGroupDetailActivity.class,
                new Intent().putExtra(TravelGroupDetailActivity.GROUPID, "7"));
        TextView address = activity.findViewById(R.id.tv_address);
        // Waits for the address from the detail reply, so the join click happens after the group
        // has loaded.
        TestBackend.waitFor(() -> "观音桥".contentEquals(address.getText()));
        activity.findViewById(R.id.btn_join).performClick();
        // The detail screen finishes once the chat has been started, so the next started activity
        // can be read after this.
        TestBackend.waitFor(activity::isFinishing);

        Intent chat = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChatMerchantActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("7", ((Login) chat.getSerializableExtra("data")).uid);
    }

    /** Job 5: the guides come from /d1/D1A/guideList; a guide opens this channel's guide page. */
    @Test
    public void guidesAreListedAndOpen() throws Exception {
        backend.answer("d1/D1A/guideList", "{\"status\":true,\"data\":[{\"uid\":\"5\",\"truename\":\"李导\",\"score\":\"5\",\"recommend\":\"0\"}]}");
        // An empty BDLocation is enough here; the guide list does not need a real position for
        // this reply.
        CarGuideListActivity activity = start(CarGuideListActivity.class, new Intent().putExtra("bdLocation", new BDLocation()));
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // Layout is redone on every poll because the rows appear only after the guide reply; the
        // tv_name check makes sure a bound guide row, not an empty holder, is at position 0.
        TestBackend.waitFor(() -> {
            list.measure(0, 0);
            list.layout(0, 0, 1000, 2000);
            return list.findViewHolderForAdapterPosition(0) != null && list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_name) != null;
        });
        list.findViewHolderForAdapterPosition(0).itemView.performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CarGuidePreview.class.getName(), next.getComponent().getClassName());
        // The preview screen gets the guide's uid from the list reply as guideId.
        assertEquals("5", next.getStringExtra("guideId"));
    }

    /** Job 6: the guide's page shows the guide, puts the service up and opens the schooling step. */
    @Test
    public void aGuideRunsTheService() throws Exception {
        // The guide starts with status 0, so clicking the service switch must send status=1
        // (checked below).
        backend.answer("d1/D1A/getGiudeInfo", "{\"status\":true,\"data\":{\"status\":0,\"truename\":\"李导\",\"level\":\"1\"}}");
        backend.answer("d1/D1A/setServer", "{\"status\":true}");
        CarGuideManage activity = start(CarGuideManage.class, new Intent());
        TextView name = activity.findViewById(R.id.tv_name);
        TestBackend.waitFor(() -> "李导".contentEquals(name.getText()));
        activity.findViewById(R.id.iv_server_status).performClick();
        // Waits for the switch request before moving on, so the assertion reads a recorded body
        // and not null.
        TestBackend.waitFor(() -> backend.server().lastRequest("/d1/D1A/setServer") != null);
        activity.findViewById(R.id.rl_education).performClick();

        assertTrue(backend.server().lastRequest("/d1/D1A/setServer").body.contains("status=1"));
        assertEquals(TravelGuideEducationActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** Job 6: when the saved service hours can't be had, the form still offers a service row to fill in. */
    @Test
    public void theServiceFormHasARowWithoutSavedHours() throws Exception {
        backend.answer("d1/D1A/getServerType", "{\"status\":true,\"data\":[{\"id\":\"1\",\"server_type\":\"导游\",\"type\":\"1\",\"type_name\":\"天\"}]}");
        // A failed getServer reply means no saved hours; one server type in getServerType still
        // yields exactly one form row.
        backend.answer("d1/D1A/getServer", "{\"status\":false}");
        TravelGuideServerInfoActivity hours = start(TravelGuideServerInfoActivity.class, new Intent());
        ListView rows = hours.findViewById(R.id.recycler_view_server_type);
        TestBackend.waitFor(() -> rows.getAdapter().getCount() == 1);
    }

    /** Job 6: a contact edit that the phone check turns down is not sent, and leaving hands back the contact as saved. */
    @Test
    public void aTurnedDownContactEditKeepsTheContact() throws Exception {
        backend.answer("d1/D1A/getAddress", "{\"status\":true,\"data\":[{\"id\":\"3\",\"name\":\"张三\",\"phone\":\"13800000000\",\"status\":1}]}");
        TravelGuideSubscribeAddressActivity contacts = start(TravelGuideSubscribeAddressActivity.class, new Intent());
        RecyclerView list = contacts.findViewById(R.id.recycler_view);
        TestBackend.waitFor(() -> {
            list.measure(0, 0);
            list.layout(0, 0, 1000, 2000);
            return list.findViewHolderForAdapterPosition(0) != null;
        });
        // ll_modify opens the edit fields for that contact on the same screen.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_modify).performClick();
        ((EditText) contacts.findViewById(R.id.et_university_name_1)).setText("李四");
        ((EditText) contacts.findViewById(R.id.et_education_name_1)).setText("123");
        contacts.findViewById(R.id.tv_modify_save).performClick();
        // Leaving hands back the contact as loaded, not the edited name.
        contacts.onBackPressed();

        GuideOrderLinkman linkman = shadowOf(contacts).getResultIntent().getParcelableExtra("linkman");
        assertEquals("张三 13800000000", linkman.getName() + " " + linkman.getPhone());
        assertNull(backend.server().lastRequest("/d1/D1A/editAddress"));
    }

    /** Job 7: the seller's voice screen asks its recording from /c1/C1C/getAudio. */
    @Test
    public void theVoiceScreenAsksTheRecording() throws Exception {
        // A failed reply is enough; the test only checks that the screen asks for the recording on
        // start.
        backend.answer("c1/C1C/getAudio", "{\"status\":false}");
        start(CanteenVoiceActivity.class, new Intent());
        TestBackend.waitFor(() -> backend.server().lastRequest("/c1/C1C/getAudio") != null);
    }

    /** Job 7: saved again, the stored recording (/c1/C1C/getAudio) keeps its length. */
    @Test
    public void theStoredRecordingKeepsItsLength() throws Exception {
        // answer returns the backend, so replies chain. The recording download gets the two-byte
        // body {}, which is why the wait below looks for a 2-byte file.
        backend.answer("c1/C1C/getAudio", "{\"status\":true,\"data\":{\"audio\":\"http://audio.example/v/7.mp3\",\"readerTime\":\"12\"}}")
                .answer("v/7.mp3", "{}")
                .answer("c1/C1C/addAudio", "{\"status\":true}");
        CanteenVoiceActivity activity = start(CanteenVoiceActivity.class, new Intent());
        // The screen saves the downloaded recording under this name in the reader's audio folder.
        File clip = new File(ReaderImplCount.getAudioPath(activity), "net_dao_gou.mp3");
        // A length of 2 means the whole download was written, so the save click has a file to
        // upload.
        TestBackend.waitFor(() -> clip.length() == 2);
        activity.findViewById(R.id.tv_save).performClick();
        TestBackend.waitFor(activity::isFinishing);

        String form = backend.server().lastRequest("/c1/C1C/addAudio").body;
        // readerTime is a multipart text part; its value must be the "12" from getAudio, so saving
        // again keeps the stored length instead of resetting it.
        assertTrue(form, form.contains("name=\"readerTime\"\r\nContent-Type: text/plain; charset=UTF-8\r\n\r\n12\r\n"));
    }

    /** Job 8: a group is created through /d1/D1B/add; without a name nothing is sent. */
    @Test
    public void aGroupIsCreated() throws Exception {
        backend.answer("d1/D1B/add", "{\"status\":true}");
        GroupCreate activity = start(GroupCreate.class, new Intent());
        ((EditText) activity.findViewById(R.id.et_company)).setText("自驾游");
        // Only the company is filled, so the submit is turned down and no add request is recorded.
        activity.findViewById(R.id.tv_submit).performClick();
        assertNull(backend.server().lastRequest("/d1/D1B/add"));
        // Runs the main-thread work queued by the rejected submit before the second attempt.
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) activity.findViewById(R.id.et_name)).setText("自驾群");
        activity.findViewById(R.id.tv_submit).performClick();
        TestBackend.waitFor(activity::isFinishing);

        // A successful create closes the form with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }
}
