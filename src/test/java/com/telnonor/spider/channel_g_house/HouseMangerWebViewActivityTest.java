/*
 * Drives the house manager's web page screen through its JavaScript bridge, against a TestBackend
 * that serves canned JSON for each path. The tests check the script sent back to the page, the
 * screens the bridge starts, and what those screens request and open. Each test registers its
 * answers before building the screen, since the screen may ask the server while it starts. The
 * open helper builds the screen from a relative url extra, and tap simulates a finger on a grid
 * cell that has been laid out.
 */
package com.telnonor.spider.channel_g_house;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.telnonor.spider.R;
import com.telnonor.spider.channel_g_house.house_1_new.VillageVideoActivity;
import com.telnonor.spider.testing.TestBackend;
import com.telnonor.spider.utils.video.VideoExoPlayerActivity;
import com.telnonor.spider.widget.wheelviewdate.WheelViewDate;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class HouseMangerWebViewActivityTest {
    @Rule
    public TestBackend backend = new TestBackend();

    /**
     * Builds the screen with the given path as its url extra and runs it through setup to a
     * resumed, visible state; the first test shows the path is loaded under the server's
     * /house/manager prefix.
     */
    private HouseMangerWebViewActivity open(String url) {
        return Robolectric.buildActivity(HouseMangerWebViewActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HouseMangerWebViewActivity.class).putExtra("url", url)).setup().get();
    }

    /** The manager page asks for a building: the estate's buildings come from the server and the one picked goes back to the page. */
    @Test
    public void theBuildingPickedGoesBackToThePage() throws Exception {
        backend.answer("/g1/G1C/getFloorList", "{\"status\":true,\"data\":[{\"id\":7,\"build\":\"3\"},{\"id\":8,\"build\":\"5\"}]}");
        HouseMangerWebViewActivity page = open("/managerfylist?uid=1");
        assertEquals(backend.server().url() + "/house/manager/managerfylist?uid=1", HouseWebPages.lastLoadedUrl(page));

        // Asks the bridge to pick a building for the page. Idling the main looper lets the picker
        // dialog show. A wheel maximum index of 1 means both buildings from the answer are loaded.
        HouseWebPages.callBridge(page, "selectFloor", "12");
        shadowOf(Looper.getMainLooper()).idle();
        WheelViewDate wheel = ShadowDialog.getLatestDialog().findViewById(R.id.wheel_view_1);
        TestBackend.waitFor(() -> wheel.getMaxValue() == 1);
        // Index 1 is the second building, id 8 and build 5, so those two values must come back to
        // the page in that order.
        wheel.setValue(1);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();

        assertEquals("javascript:hybrid.getFloor('8','5')", HouseWebPages.lastLoadedUrl(page));
    }

    /** An estate's video button of the manager page opens the estate's videos, loaded from the server. */
    @Test
    public void anEstatesVideosOpen() throws Exception {
        backend.answer("/g1/G1C/getVillageVideo", "{\"status\":true,\"data\":[{\"key\":\"k1\",\"url\":\"http://v/1.mp4\",\"first_screen\":\"http://v/1.jpg\"}]}");
        HouseMangerWebViewActivity page = open("/managervillagelist");

        // The last part of the mark, 12, becomes the id extra of the estate video screen.
        HouseWebPages.callBridge(page, "jumpToVideoAct", "G1C_village_12");
        Intent videos = shadowOf(page).getNextStartedActivity();
        assertEquals(VillageVideoActivity.class.getName(), videos.getComponent().getClassName());
        assertEquals("12", videos.getStringExtra("id"));

        VillageVideoActivity screen = Robolectric.buildActivity(VillageVideoActivity.class, videos).setup().get();
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        // One video is served but the awaited count is two, so the list holds one row beyond the
        // served videos.
        TestBackend.waitFor(() -> list.getAdapter().getItemCount() == 2);
    }

    /** Taps a cell of a grid as laid out on the screen. */
    private static void tap(RecyclerView grid, int position) {
        // Runs pending main-thread work first so the grid has laid out;
        // findViewHolderForAdapterPosition returns null for a cell not laid out, and reading
        // itemView would then throw.
        shadowOf(Looper.getMainLooper()).idle();
        View cell = grid.findViewHolderForAdapterPosition(position).itemView;
        float x = cell.getLeft() + cell.getWidth() / 2f;
        float y = cell.getTop() + cell.getHeight() / 2f;
        // Down and up share one point, in the grid's own coordinates, and lie 50 ms apart, so the
        // grid sees a short tap at the cell's centre.
        long down = SystemClock.uptimeMillis();
        grid.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        grid.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** A second-hand and a rental house's video buttons open their videos; a photo the camera hands back (its result code 101) opens in the player when tapped. */
    @Test
    public void aHousesCameraPhotoOpensInThePlayer() throws Exception {
        // Both video lists are served empty, so cell 0 of each screen is tapped before any video
        // exists.
        backend.answer("/g3/G3C/getSecondHousVideo", "{\"status\":true,\"data\":[]}")
                .answer("/g4/G4C/getRentHouseVideo", "{\"status\":true,\"data\":[]}");
        // Grants storage, audio and camera permissions to the app before any screen is built, so
        // the tests run with them already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        HouseMangerWebViewActivity page = open("/managerfylist?uid=1");
        for (String mark : new String[]{"G3C_5", "G4C_6"}) {
            HouseWebPages.callBridge(page, "jumpToVideoAct", mark);
            Intent videos = shadowOf(page).getNextStartedActivity();
            // Builds whichever class the intent names, so one loop body serves the second-hand
            // (G3C) and rental (G4C) screens.
            Activity screen = Robolectric.buildActivity(Class.forName(videos.getComponent().getClassName()).asSubclass(Activity.class), videos).setup().get();
            // Waits for the request that matches the mark, so the grid reflects the empty answer
            // before it is tapped.
            TestBackend.waitFor(() -> backend.server().lastRequest(mark.startsWith("G3C") ? "/g3/G3C/getSecondHousVideo" : "/g4/G4C/getRentHouseVideo") != null);
            RecyclerView grid = screen.findViewById(R.id.recycler_view);
            tap(grid, 0);
            // The first tap starts an activity for a result; answering with code 101 and a path
            // extra stands for the camera handing back a photo.
            ShadowActivity.IntentForResult camera = shadowOf(screen).getNextStartedActivityForResult();
            shadowOf(screen).receiveResult(camera.intent, 101, new Intent().putExtra("path", "/v/" + mark + ".jpg"));

            // Tapping the same cell again now starts the player with the returned path instead of
            // the camera.
            tap(grid, 0);
            Intent player = shadowOf(screen).getNextStartedActivity();
            assertEquals(VideoExoPlayerActivity.class.getName(), player.getComponent().getClassName());
            assertEquals("/v/" + mark + ".jpg", player.getStringExtra("path"));
        }
    }
}
