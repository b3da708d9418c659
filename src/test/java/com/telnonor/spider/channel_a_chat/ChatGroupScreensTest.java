/*
 * Exercises three group screens. On the clock-in records screen a manager picks a member, and the
 * records for that member and group are fetched. On the owner-transfer screen a confirm dialog
 * guards the change-owner request. The records screen's date dialog must rebuild its day wheel for
 * the month shown. Group data arrives as a Room parsed from JSON and member lists as Login
 * objects, both passed through intent extras. The records screen opens its date dialog during
 * setup.
 */
package com.telnonor.spider.channel_a_chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telnonor.spider.Entity.Login;
import com.telnonor.spider.Entity.Room;
import com.telnonor.spider.R;
import com.telnonor.spider.testing.TestBackend;
import com.telnonor.spider.widget.scrollerpicker.WheelView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class ChatGroupScreensTest {
    @Rule
    public TestBackend backend = new TestBackend();

    /**
     * Builds a member with only the uid and nickname that the transfer list shows and sends.
     */
    private static Login user(String uid, String name) {
        Login user = new Login();
        user.uid = uid;
        user.nickname = name;
        return user;
    }

    /** A group manager picks a member and sees that member's clock-in records. */
    @Test
    public void aManagerSeesAMembersClockIns() throws Exception {
        backend.answer("/session/api/getTimeClockList", "{\"state\":{\"code\":0,\"msg\":\"\"},\"data\":[{\"user_name\":\"Bo\","
                + "\"clock_time\":\"2020-01-06 09:30:00\",\"clock_address\":\"Gate 1\"}]}");
        // Role 1 and the two-member list make the current user a manager with someone to pick; the
        // groupId is sent as sessionid in the request.
        Room group = new Room("{\"data\":{\"groupId\":\"g-3\",\"role\":1,\"list\":[{\"uid\":\"1\",\"nickname\":\"Me\"},{\"uid\":\"2\",\"nickname\":\"Bo\"}]}}");
        ChatGroupDaKaRecodeActivity activity = Robolectric.buildActivity(ChatGroupDaKaRecodeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ChatGroupDaKaRecodeActivity.class).putExtra("GroupDetail", group))
                .setup().get();
        // Setup leaves the date dialog on top, so it is dismissed before the activity is used.
        ShadowDialog.getLatestDialog().dismiss();

        // Tapping the title opens the member panel rl_user.
        activity.findViewById(R.id.tv_title).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_user).getVisibility());
        RecyclerView members = activity.findViewById(R.id.recycler_view_user);
        View screen = activity.getWindow().getDecorView();
        screen.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        // A RecyclerView creates its holders only after measure and layout, so without this
        // 480x800 pass findViewHolderForAdapterPosition would return null.
        screen.layout(0, 0, 480, 800);
        shadowOf(Looper.getMainLooper()).idle();
        // Position 1 is the second member, uid 2, which the request body must carry.
        members.findViewHolderForAdapterPosition(1).itemView.performClick();

        RecyclerView records = activity.findViewById(R.id.recycler_view);
        // The adapter holds one item once the backend's single clock-in row has been loaded.
        TestBackend.waitFor(() -> ((BaseQuickAdapter<?, ?>) records.getAdapter()).getData().size() == 1);
        String body = backend.server().lastRequest("/session/api/getTimeClockList").body;
        assertTrue(body, body.contains("uid=2") && body.contains("sessionid=g-3"));
    }

    /** The owner hands the group to a member after confirming; the screen closes with OK. */
    @Test
    public void theOwnerHandsTheGroupOn() throws Exception {
        backend.answer("/Na/Api/changeGroupOwner", "{\"state\":{\"code\":0,\"msg\":\"done\"}}");
        ArrayList<Login> members = new ArrayList<>();
        members.add(user("2", "Bo"));
        ChatGroupTransferActivity activity = Robolectric.buildActivity(ChatGroupTransferActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ChatGroupTransferActivity.class)
                        .putExtra("sessionid", "g-3").putExtra("list", members)).setup().get();
        ListView list = activity.findViewById(R.id.contact_list);
        // The row view is taken straight from the adapter because the list is never laid out.
        View row = list.getAdapter().getView(0, null, list);

        row.findViewById(R.id.cancelbtn).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The change-owner request goes out only after the dialog's positive button is pressed,
        // and the screen finishes when its answer arrives.
        TestBackend.waitFor(activity::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        String body = backend.server().lastRequest("/Na/Api/changeGroupOwner").body;
        // The group id is sent as groupid and the chosen member's uid as fuid.
        assertTrue(body, body.contains("groupid=g-3") && body.contains("fuid=2"));
    }

    /** A start date scrolled to 15 June and shown again offers June's 30 days: after the 30th comes the 1st. */
    @Test
    public void aStartDateInJuneOffersThirtyDaysWhenShownAgain() throws Exception {
        Room group = new Room("{\"data\":{\"groupId\":\"g-3\",\"role\":1,\"list\":[{\"uid\":\"1\",\"nickname\":\"Me\"}]}}");
        Robolectric.buildActivity(ChatGroupDaKaRecodeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ChatGroupDaKaRecodeActivity.class).putExtra("GroupDetail", group))
                .setup();
        Dialog dates = ShadowDialog.getLatestDialog();
        // Scrolled to 15 June 2024; the year wheel starts at 1900.
        ((WheelView) dates.findViewById(R.id.year)).setCurrentItem(2024 - 1900);
        ((WheelView) dates.findViewById(R.id.month)).setCurrentItem(5);
        ((WheelView) dates.findViewById(R.id.day)).setCurrentItem(14);

        // Switching to the end time and back makes the dialog show the start date again, which
        // rebuilds the day wheel for the month already scrolled to.
        dates.findViewById(R.id.tv_tclEndTime).performClick();
        dates.findViewById(R.id.tv_tclBeginTime).performClick();
        WheelView day = dates.findViewById(R.id.day);
        // Item 29 is the 30th day, counting from zero.
        day.setCurrentItem(29);

        assertEquals("30", ((TextView) day.getChildAt(2)).getText().toString());
        // The visible child after the 30th reads "01", so the wheel wraps after 30 days instead of
        // offering a 31st.
        assertEquals("01", ((TextView) day.getChildAt(3)).getText().toString());
    }
}
