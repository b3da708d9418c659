/*
 * Robolectric tests of ChatLocationActivity opened on a shared-place chat message. Each test
 * builds the screen from the same Intent, then checks the shown address, the two items of the menu
 * behind tv_sure (0 forwards to the contact picker, 1 saves to favourites through a canned backend
 * answer), and that destroying the screen unregisters its receiver and removes the place's marker
 * from the map.
 */
package com.telnonor.spider.channel_a_chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.TextView;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.telnonor.spider.Entity.MessageInfo;
import com.telnonor.spider.R;
import com.telnonor.spider.testing.TestBackend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ChatLocationActivityTest {
    @Rule
    public TestBackend backend = new TestBackend();

    /**
     * The place goes in twice: as lat, lng and address extras, and inside the MessageInfo extra,
     * whose fromid "5" later shows up as uid=5 in the save request.
     */
    private static Intent location() {
        MessageInfo message = new MessageInfo();
        message.typechat = 100;
        message.fromid = "5";
        message.mLat = 29.5;
        message.mLng = 106.5;
        message.mAddress = "Jiefangbei";
        return new Intent(RuntimeEnvironment.getApplication(), ChatLocationActivity.class)
                .putExtra("lat", 29.5).putExtra("lng", 106.5).putExtra("address", "Jiefangbei").putExtra("message", message);
    }

    /** A sent place shows with its address; "save" keeps it in the favourites and closes the screen. */
    @Test
    public void aSentPlaceIsSavedToTheFavourites() throws Exception {
        // code 0 is the success answer for the favourites request.
        backend.answer("/Na/Api/favoreiteMoving", "{\"state\":{\"code\":0,\"msg\":\"saved\"}}");
        ChatLocationActivity activity = Robolectric.buildActivity(ChatLocationActivity.class, location()).setup().get();
        assertEquals("Jiefangbei", ((TextView) activity.findViewById(R.id.tv_address)).getText().toString());

        activity.findViewById(R.id.tv_sure).performClick();
        AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
        shadowOf(menu).clickOnItem(1);
        // The screen closes only after the save answer arrives, so the test polls for isFinishing.
        TestBackend.waitFor(activity::isFinishing);

        String body = backend.server().lastRequest("/Na/Api/favoreiteMoving").body;
        // The body is also the failure message, so a mismatch prints what was sent.
        assertTrue(body, body.contains("uid=5") && body.contains("Jiefangbei"));
    }

    /** The back icon closes the screen, which then hears no more location fixes. */
    @Test
    public void closedScreenStopsListeningForFixes() {
        ActivityController<ChatLocationActivity> screen = Robolectric.buildActivity(ChatLocationActivity.class, location()).setup();
        ChatLocationActivity activity = screen.get();
        // The receiver must be registered while the screen is shown, or the later check would
        // prove nothing.
        assertTrue(listening(activity));
        activity.findViewById(R.id.left_icon).performClick();
        assertTrue(activity.isFinishing());
        screen.pause().stop().destroy();
        assertFalse(listening(activity));
    }

    /** A closed screen releases its map: the shared place's marker is taken off it. */
    @Test
    public void closedScreenReleasesItsMap() {
        ActivityController<ChatLocationActivity> screen = Robolectric.buildActivity(ChatLocationActivity.class, location()).setup();
        MapView map = screen.get().findViewById(R.id.map_view);
        // The marker is the map's last child, tagged with a Marker.
        assertTrue(map.getChildAt(map.getChildCount() - 1).getTag() instanceof Marker);
        screen.pause().stop().destroy();
        for (int i = 0; i < map.getChildCount(); i++) {
            assertFalse(map.getChildAt(i).getTag() instanceof Marker);
        }
    }

    private static boolean listening(ChatLocationActivity activity) {
        for (ShadowApplication.Wrapper wrapper : shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers()) {
            // Matches by identity against the activity's own receiver among all those registered
            // with the application.
            if (wrapper.getBroadcastReceiver() == activity.mReceiver) {
                return true;
            }
        }
        return false;
    }

    /** "Forward" hands the message to the contact picker. */
    @Test
    public void forwardOpensTheContactPicker() {
        ChatLocationActivity activity = Robolectric.buildActivity(ChatLocationActivity.class, location()).setup().get();
        activity.findViewById(R.id.tv_sure).performClick();
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);

        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChooseUserActivity.class.getName(), pick.getComponent().getClassName());
        // The forwarded message keeps the place's address.
        assertEquals("Jiefangbei", ((MessageInfo) pick.getSerializableExtra("forward_msg")).mAddress);
    }
}
