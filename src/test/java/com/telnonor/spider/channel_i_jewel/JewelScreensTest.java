/*
 * Exercises the jewellery channel's screens in five jobs. The jobs cover the channel map fragment
 * and its shop markers, the H5 page and its android bridge, and the guide list, map and more tab
 * with paging and retry. They also cover the guide's registration and management pages, and the
 * shop's video and voice screens. Each test registers TestBackend answers by path, builds a
 * screen, and uses TestBackend.waitFor until the request or view state the answer produces
 * appears. Map marker and location helpers are shared with FoodScreensTest, and the long press
 * helper with HospitalScreensTest.
 */
package com.telnonor.spider.channel_i_jewel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.location.BDLocation;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.telnonor.spider.R;
import com.telnonor.spider.channel_c_hospital.HospitalScreensTest;
import com.telnonor.spider.channel_e_food.FoodScreensTest;
import com.telnonor.spider.channel_i_jewel.guide.CarGuideListActivity;
import com.telnonor.spider.channel_i_jewel.guide.CarGuideManage;
import com.telnonor.spider.channel_i_jewel.guide.CarGuidePreview;
import com.telnonor.spider.channel_i_jewel.widget.ProductSelectTypeActivity;
import com.telnonor.spider.channel_i_jewel.guide.CarGuideRegister;
import com.telnonor.spider.net.Utility;
import com.telnonor.spider.testing.TestBackend;
import com.telnonor.spider.utils.BaseJavaScriptInterface;
import com.telnonor.spider.utils.video.CameraActivity;
import com.tencent.smtt.sdk.WebView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class JewelScreensTest {
    @Rule
    public TestBackend backend = new TestBackend();

    /**
     * Points the given intent at the screen class, keeping its extras, then builds the screen
     * through setup to a resumed, visible state.
     */
    private static <T extends Activity> T start(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent.setClass(RuntimeEnvironment.getApplication(), screen)).setup().get();
    }

    /** Job 1: located, the channel's map shows the shops of the first type (/i1/i1C/getType, /i1/I1D/getSellerList). */
    @Test
    public void theChannelMapShowsShops() throws Exception {
        // Clears the static type cache in Utility, which outlives a single test, so the fragment
        // loads its types from this test's answer.
        Utility.i1TitleTypes = null;
        backend.answer("i1/i1C/getType", "{\"status\":true,\"data\":[{\"id\":\"1\",\"title\":\"Gold\","
                + "\"cates\":[{\"id\":\"11\",\"title\":\"Ring\"}]}]}");
        backend.answer("i1/I1D/getSellerList", FoodScreensTest.SELLERS);
        // One type with one subtype is served; the shops are then asked for by that first type and
        // come from the food tests' shared seller answer.
        AppCompatActivity host = locatedChannelMap();
        ViewGroup map = host.findViewById(R.id.mapView);
        // One marker is awaited; tapping it fills the shop card with that seller's name.
        TestBackend.waitFor(() -> FoodScreensTest.markers(map).size() == 1);
        FoodScreensTest.markers(map).get(0).performClick();

        assertEquals("老火锅", ((TextView) host.findViewById(R.id.tv_name)).getText().toString());
    }

    /** Job 1: located while the types failed to load (/i1/i1C/getType), locating again asks no shops, as there is no type to ask by. */
    @Test
    public void locatingWithoutTypesAsksNoShops() throws Exception {
        Utility.i1TitleTypes = null;
        // A refused answer leaves no types, so the later locate press has no type to send with a
        // shop request.
        backend.answer("i1/i1C/getType", "{\"status\":false}");
        AppCompatActivity host = locatedChannelMap();
        TestBackend.waitFor(() -> backend.server().lastRequest("/i1/i1C/getType") != null);
        // The absence of a seller request is checked right after the locate press.
        host.findViewById(R.id.iv_ding_wei).performClick();

        assertNull(backend.server().lastRequest("/i1/I1D/getSellerList"));
    }

    private static AppCompatActivity locatedChannelMap() {
        // Hosts the fragment in a plain activity. commitNow attaches it at once, so its views
        // exist before the food tests' helper delivers a location.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, JewelFragment.newInstance()).commitNow();
        FoodScreensTest.locate();
        return host;
    }

    /** Job 2: the jewellery H5 page loads from the server the app points at; its bridge opens a group. */
    @Test
    public void theH5PageOpensAGroup() {
        JewelWebViewActivity activity = start(JewelWebViewActivity.class, new Intent().putExtra(JewelWebViewActivity.URL, "/index"));
        // The screen's X5 WebView is unwrapped to the system WebView it holds. Robolectric's
        // shadow can then read its bridge, registered as android, and its loaded URLs.
        android.webkit.WebView system = (android.webkit.WebView) ((WebView) activity.findViewById(R.id.webview)).getView();
        ((JewelWebViewActivity.CompletePerInfoJSI) shadowOf(system).getJavascriptInterface("android")).jumpToJeWelGroupDetailAct("7");

        // The relative /index is loaded under the server's /i5 prefix; the bridge call loads
        // nothing further, so that URL is still the last one.
        assertEquals(backend.server().url() + "/i5/index", shadowOf(system).getLastLoadedUrl());
        // The group id passed to the bridge travels as the GROUPID extra of the started screen.
        assertEquals("7", shadowOf(activity).getNextStartedActivity().getStringExtra(JewelGroupDetailActivity.GROUPID));
    }

    /** Job 2: text the H5 page saved with a quote in it comes back to the page as one script string. */
    @Test
    public void theH5PageGetsBackSavedTextWithAQuote() {
        JewelWebViewActivity activity = start(JewelWebViewActivity.class, new Intent().putExtra(JewelWebViewActivity.URL, "/index"));
        android.webkit.WebView system = (android.webkit.WebView) ((WebView) activity.findViewById(R.id.webview)).getView();
        BaseJavaScriptInterface bridge = (BaseJavaScriptInterface) shadowOf(system).getJavascriptInterface("android");
        // The saved value holds an apostrophe.
        bridge.saveLocalData("note", "It's");

        bridge.getLocalData("note");

        // The value comes back inside double quotes, so the apostrophe stays within one script
        // string rather than ending it.
        assertEquals("javascript:hybrid.getLocalData(\"It's\")", shadowOf(system).getLastLoadedUrl());
    }

    /** Job 2: the H5 page's product type picker (/i1/i1C/getType) hands the ticked types back to the page's field. */
    @Test
    public void theH5PagePicksProductTypes() throws Exception {
        backend.answer("i1/i1C/getType", "{\"status\":true,\"data\":[{\"id\":\"1\",\"title\":\"Gold\","
                + "\"cates\":[{\"id\":\"11\",\"title\":\"Ring\"}]}]}");
        JewelWebViewActivity activity = start(JewelWebViewActivity.class, new Intent().putExtra(JewelWebViewActivity.URL, "/index"));
        android.webkit.WebView system = (android.webkit.WebView) ((WebView) activity.findViewById(R.id.webview)).getView();
        ((JewelWebViewActivity.CompletePerInfoJSI) shadowOf(system).getJavascriptInterface("android")).selectIProductType("f1", "");
        // The bridge started the type picker for a result; f1 names the page field the answer goes
        // back to.
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        ProductSelectTypeActivity types = Robolectric.buildActivity(ProductSelectTypeActivity.class, pick.intent).setup().get();
        RecyclerView rows = types.findViewById(R.id.recycler_view);
        TestBackend.waitFor(() -> rows.getAdapter() != null);
        // Measuring and laying out the list at a fixed 1000 by 2000 binds its rows, so
        // findViewHolderForAdapterPosition can find them.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        // With one type and one subtype served, row 0 holds Gold and row 1 holds Ring; ticking row
        // 1 yields the parent and child titles joined by an underscore, Gold_Ring.
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        types.findViewById(R.id.tv_sure).performClick();

        // Hands the picker's own result code and intent to the H5 screen, which then sends the
        // page a script with the field id and the ticked value; the whole script text, spacing
        // included, must match.
        shadowOf(activity).receiveResult(pick.intent, shadowOf(types).getResultCode(), shadowOf(types).getResultIntent());
        assertEquals("javascript:hybrid.getIProductTypeValue ('f1','Gold_Ring')", shadowOf(system).getLastLoadedUrl());
    }

    /** Job 2: a ticked parent type (/i1/i1C/getType) comes back as its own title. */
    @Test
    public void theProductTypePickerReturnsATickedParentType() throws Exception {
        backend.answer("i1/i1C/getType", "{\"status\":true,\"data\":[{\"id\":\"1\",\"title\":\"Gold\","
                + "\"cates\":[{\"id\":\"11\",\"title\":\"Ring\"}]}]}");
        ProductSelectTypeActivity types = start(ProductSelectTypeActivity.class, new Intent());
        RecyclerView rows = types.findViewById(R.id.recycler_view);
        TestBackend.waitFor(() -> rows.getAdapter() != null);
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        // Row 0 is the parent type, and ticking it alone returns just its title, Gold, in the
        // value extra.
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        types.findViewById(R.id.tv_sure).performClick();

        assertEquals("Gold", shadowOf(types).getResultIntent().getStringExtra("value"));
    }

    /** Job 2: the product type picker, its types not loaded (/i1/i1C/getType), stays open on confirm. */
    @Test
    public void theProductTypePickerStaysOpenWithoutTypes() throws Exception {
        // With the type request refused there is nothing to tick, and confirm must leave the
        // picker open.
        backend.answer("i1/i1C/getType", "{\"status\":false}");
        ProductSelectTypeActivity types = start(ProductSelectTypeActivity.class, new Intent());
        // Confirm is pressed only after the refused request was served, so the picker has already
        // handled the refusal.
        TestBackend.waitFor(() -> backend.server().lastRequest("/i1/i1C/getType") != null);
        types.findViewById(R.id.tv_sure).performClick();

        assertFalse(types.isFinishing());
    }

    /** Job 3: the guides come from /i1/I1A/guideList; a guide opens this channel's guide page. */
    @Test
    public void guidesAreListedAndOpen() throws Exception {
        backend.answer("i1/I1A/guideList", "{\"status\":true,\"data\":[{\"uid\":\"5\",\"truename\":\"李导\",\"score\":\"5\",\"recommend\":\"0\"}]}");
        // The list is started with an empty BDLocation as its location extra.
        CarGuideListActivity activity = start(CarGuideListActivity.class, new Intent().putExtra("bdLocation", new BDLocation()));
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // Rows arrive after the answer, so each poll lays the list out again before looking for
        // the first row and its name view.
        TestBackend.waitFor(() -> {
            list.measure(0, 0);
            list.layout(0, 0, 1000, 2000);
            return list.findViewHolderForAdapterPosition(0) != null && list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_name) != null;
        });
        list.findViewHolderForAdapterPosition(0).itemView.performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CarGuidePreview.class.getName(), next.getComponent().getClassName());
        // The guide's uid from the list answer becomes the preview's guideId.
        assertEquals("5", next.getStringExtra("guideId"));
    }

    /** Job 3: the more tab lists its own guides, so with its filter popup closed unsubmitted, the next page (/i1/I1A/guideList) follows them. */
    @Test
    public void theMoreTabLoadsMoreOfItsOwnGuides() throws Exception {
        // The first answer reports three pages; the list then holds one guide plus one more row,
        // hence the awaited count of 2.
        backend.answer("i1/I1A/guideList", "{\"status\":true,\"maxpage\":3,\"data\":[{\"uid\":\"5\",\"truename\":\"李导\",\"score\":\"5\",\"recommend\":\"0\"}]}")
                .answer("i1/I1A/filter", "{\"status\":true,\"data\":[{\"name\":\"Gender\",\"key\":\"gender\",\"options\":[{\"name\":\"Man\",\"value\":\"1\"}]}]}");
        CarGuideListActivity activity = start(CarGuideListActivity.class, new Intent().putExtra("bdLocation", new BDLocation()));
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        TestBackend.waitFor(() -> list.getAdapter().getItemCount() == 2);
        // Swapped before the more tab is opened, so the tab's own list and any next page are
        // served 王导 with two pages in all.
        backend.answer("i1/I1A/guideList", "{\"status\":true,\"maxpage\":2,\"data\":[{\"uid\":\"6\",\"truename\":\"王导\",\"score\":\"5\",\"recommend\":\"0\"}]}");
        activity.findViewById(R.id.tv_condition_more).performClick();
        TestBackend.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        // Dismissing the popup closes the filter without submitting it.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().dismiss();
        // Lets an answer still on its way be handled before the user scrolls.
        for (int i = 0; i < 50; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Each poll lays the list out so reaching its end can ask for the next page. Three rows
        // with 王导 first show the list is the more tab's own, extended by its next page, not the
        // first tab's list starting with 李导.
        TestBackend.waitFor(() -> {
            list.measure(0, 0);
            list.layout(0, 0, 1000, 2000);
            return list.getAdapter().getItemCount() == 3;
        });

        assertEquals("王导", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_name)).getText().toString());
    }

    /** Job 3: a page of guides that the server refuses (/i1/I1A/guideList) shows a retry row, and a retry asks for that page again. */
    @Test
    public void aRefusedPageOfGuidesIsAskedForAgain() throws Exception {
        // Three pages are reported, so reaching the end of page 1 asks for page 2.
        String page = "{\"status\":true,\"maxpage\":3,\"data\":[{\"uid\":\"5\",\"truename\":\"李导\",\"score\":\"5\",\"recommend\":\"0\"}]}";
        backend.answer("i1/I1A/guideList", page);
        CarGuideListActivity activity = start(CarGuideListActivity.class, new Intent().putExtra("bdLocation", new BDLocation()));
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        TestBackend.waitFor(() -> list.getAdapter().getItemCount() == 2);
        // Page 2 is now refused. Laying the list out during the wait lets it ask for that page,
        // and row 1 then turns into the retry row with the load-failed text.
        backend.answer("i1/I1A/guideList", "{\"status\":false,\"msg\":\"busy\"}");
        TestBackend.waitFor(() -> {
            list.measure(0, 0);
            list.layout(0, 0, 1000, 2000);
            return list.findViewHolderForAdapterPosition(1) != null
                    && "加载失败，点击重试".contentEquals(((TextView) list.findViewHolderForAdapterPosition(1).itemView).getText());
        });
        // The retry is served a page reporting two pages in all. Afterwards the list holds the
        // first guide, the second page's guide and a last row, three in all, and the request must
        // name page 2.
        backend.answer("i1/I1A/guideList", page.replace("\"maxpage\":3", "\"maxpage\":2"));
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        TestBackend.waitFor(() -> {
            list.measure(0, 0);
            list.layout(0, 0, 1000, 2000);
            return list.getAdapter().getItemCount() == 3;
        });

        String body = backend.server().lastRequest("/i1/I1A/guideList").body;
        assertTrue(body, body.contains("page=2"));
    }

    /** Job 3: the list's map button opens the guides' map (/i1/I1A/guideList); a guide's marker shows the guide. */
    @Test
    public void theGuidesMapShowsAGuide() throws Exception {
        backend.answer("i1/I1A/guideList", "{\"status\":true,\"data\":[{\"uid\":\"5\",\"truename\":\"李导\",\"score\":\"5\","
                + "\"recommend\":\"0\",\"lat\":\"29.57\",\"lng\":\"106.56\"}]}");
        // The list gets a real location from the food tests' helper. Its map button starts the
        // guide map, which is then built from that same intent.
        CarGuideListActivity list = start(CarGuideListActivity.class, new Intent().putExtra("bdLocation", FoodScreensTest.here()));
        list.findViewById(R.id.right_map_icon).performClick();
        JewelGuideMapListActivity activity = start(JewelGuideMapListActivity.class, shadowOf(list).getNextStartedActivity());
        ViewGroup map = activity.findViewById(R.id.map_view);
        // The place's own marker, then the guide's.
        TestBackend.waitFor(() -> FoodScreensTest.markers(map).size() == 2);
        // Index 1 is the guide's marker; tapping it fills the card with the guide's truename.
        FoodScreensTest.markers(map).get(1).performClick();

        assertEquals("李导", ((TextView) activity.findViewById(R.id.tv_name)).getText().toString());
    }

    /** Job 4: a guide registers: the head photo picked in the picture picker is uploaded and sent with the form (/i1/I1A/identify). */
    @Test
    public void aGuideRegistersWithAHeadPhoto() throws Exception {
        // The info answer fills the form, so a non-empty name field marks it as loaded; the upload
        // answer gives a small and a large address.
        backend.answer("i1/I1A/getGiudeInfo", "{\"status\":true,\"data\":{\"state\":0,\"truename\":\"李导\",\"gender\":\"1\","
                + "\"phone\":\"13500000000\",\"birth\":\"1992-03\",\"worktime\":\"2018-01\"}}")
                .answer("communal/Communal/uploadFile", "{\"status\":true,\"data\":[{\"urlsmall\":\"http://img.example/s.png\","
                        + "\"urllarge\":\"http://img.example/h.png\"}]}")
                .answer("i1/I1A/identify", "{\"status\":true,\"msg\":\"ok\"}");
        CarGuideRegister screen = start(CarGuideRegister.class, new Intent());
        EditText name = screen.findViewById(R.id.et_name);
        TestBackend.waitFor(() -> name.getText().length() > 0);
        screen.findViewById(R.id.rl_head).performClick();
        Intent pick = shadowOf(screen).getNextStartedActivity();
        // The head row starts the picture picker, which must resolve to an activity the app
        // declares.
        assertNotNull(screen.getPackageManager().resolveActivity(pick, 0));
        LocalMedia photo = new LocalMedia();
        // createTempFile makes a real, empty file, so the upload has a file at the compressed
        // path.
        photo.setCompressPath(File.createTempFile("head", ".jpg").getPath());
        // PictureSelector's own result format carries the one picked photo back as an OK result.
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(photo))));
        // The upload's progress dialog, gone once the photo's address is kept.
        TestBackend.waitFor(() -> ShadowDialog.getLatestDialog() != null && !ShadowDialog.getLatestDialog().isShowing());
        // Submit is pressed only after the upload dialog has closed, so the form already holds the
        // photo's address.
        screen.findViewById(R.id.tv_submit).performClick();

        // The screen finishes once identify answers ok, so the form body is read after the request
        // was made.
        TestBackend.waitFor(screen::isFinishing);
        String form = backend.server().lastRequest("/i1/I1A/identify").body;
        // The form is URL-encoded, so the colon and slashes show as %3A and %2F; the trueheadsmall
        // field carries the upload's urllarge address.
        assertTrue(form, form.contains("trueheadsmall=http%3A%2F%2Fimg.example%2Fh.png"));
    }

    /** Job 4: the guide's page shows the guide, puts the service up and opens the schooling step. */
    @Test
    public void aGuideRunsTheService() throws Exception {
        // A service status of 0 is served, so pressing the status button must send status=1.
        backend.answer("i1/I1A/getGiudeInfo", "{\"status\":true,\"data\":{\"status\":0,\"truename\":\"李导\",\"level\":\"1\"}}");
        backend.answer("i1/I1A/setServer", "{\"status\":true}");
        CarGuideManage activity = start(CarGuideManage.class, new Intent());
        TextView name = activity.findViewById(R.id.tv_name);
        TestBackend.waitFor(() -> "李导".contentEquals(name.getText()));
        activity.findViewById(R.id.iv_server_status).performClick();
        // The education row is pressed only after the status request went out, so the later body
        // check sees that request.
        TestBackend.waitFor(() -> backend.server().lastRequest("/i1/I1A/setServer") != null);
        activity.findViewById(R.id.rl_education).performClick();

        assertTrue(backend.server().lastRequest("/i1/I1A/setServer").body.contains("status=1"));
        assertEquals(JewelGuideEducationActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** Job 5: the shop's video and voice screens ask their records from /i1/i1C/getVideo and getAudio. */
    @Test
    public void theShopMediaScreensAskTheirRecords() throws Exception {
        backend.answer("i1/i1C/getVideo", "{\"status\":false}");
        backend.answer("i1/i1C/getAudio", "{\"status\":false}");
        // Both answers are refused because only the requests matter here; each screen asks for its
        // records as it starts.
        start(CanteenVideoActivity.class, new Intent());
        start(CanteenVoiceActivity.class, new Intent());
        // Passes only once both screens have sent their request.
        TestBackend.waitFor(() -> backend.server().lastRequest("/i1/i1C/getVideo") != null
                && backend.server().lastRequest("/i1/i1C/getAudio") != null);
    }

    /** Job 5: a video recorded before the stored ones arrive (/i1/i1C/getVideo) stays in front of them; deleting the stored one sends its own key (/i1/i1C/delVideo). */
    @Test
    public void aStoredVideoBehindARecordingIsDeletedByItsKey() throws Exception {
        backend.answer("i1/i1C/getVideo", "{\"status\":true,\"data\":[{\"key\":\"k1\",\"url\":\"http://v/1.mp4\",\"first_screen\":\"http://v/1.jpg\"}]}")
                .answer("i1/i1C/delVideo", "{\"status\":true,\"msg\":\"ok\"}");
        // Only create runs at first, so a camera result can be delivered before the screen starts.
        org.robolectric.android.controller.ActivityController<CanteenVideoActivity> screen =
                Robolectric.buildActivity(CanteenVideoActivity.class, new Intent(RuntimeEnvironment.getApplication(), CanteenVideoActivity.class)).create();
        // The camera's answer, come back before the stored videos.
        screen.get().onActivityResult(0, CameraActivity.RESULT_VIDEO, new Intent().putExtra("bitmap_path", "/local.jpg").putExtra("video_path", "/local.mp4"));
        // The rest of the lifecycle runs after the recording is in place, so the stored videos'
        // answer is handled behind it.
        CanteenVideoActivity videos = screen.start().postCreate(null).resume().visible().get();
        RecyclerView grid = videos.findViewById(R.id.recycler_view);
        // Waiting for a video item at position 1 means the stored video has arrived behind the
        // recording.
        TestBackend.waitFor(() -> grid.getAdapter().getItemViewType(1) == CanteenVideoActivity.VideoAdapter.TYPE_VIDEO);
        // Long-pressing position 1 and confirming the dialog's positive button deletes the stored
        // video, so the request must carry its key, k1.
        HospitalScreensTest.longPress(grid, 1);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestBackend.waitFor(() -> backend.server().lastRequest("/i1/i1C/delVideo") != null);

        assertTrue(backend.server().lastRequest("/i1/i1C/delVideo").body.contains("key=k1"));
    }
}
