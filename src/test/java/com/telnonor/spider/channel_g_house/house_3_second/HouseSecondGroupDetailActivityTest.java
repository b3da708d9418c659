/*
 * Checks two second-hand house screens against canned TestBackend answers. The group detail screen
 * loads a group by its id extra, and on joining it finishes and opens the group's chat. The guide
 * voice screen shows the stored recording's length. Because answers arrive off the main thread,
 * each test waits for what the screen shows before acting.
 */
package com.telnonor.spider.channel_g_house.house_3_second;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.telnonor.spider.Entity.Login;
import com.telnonor.spider.R;
import com.telnonor.spider.channel_a_chat.ChatMerchantActivity;
import com.telnonor.spider.testing.TestBackend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HouseSecondGroupDetailActivityTest {
    @Rule
    public TestBackend backend = new TestBackend();

    /** A second-hand house group shows from the /g3/G3B calls; joining it opens the group's chat. */
    @Test
    public void aGroupIsJoinedAndItsChatOpens() throws Exception {
        // The detail answer gives the name the screen must show; the join answer gives the company
        // name that later becomes the chat's nickname.
        backend.answer("/g3/G3B/detail", "{\"status\":true,\"data\":{\"id\":\"31\",\"group_name\":\"Riverside owners\","
                + "\"group_introduce\":\"intro\",\"group_address\":\"North bank\",\"group_user\":[{\"uid\":\"2\",\"nickname\":\"Bo\"}]}}");
        backend.answer("/g3/G3B/joinGroup", "{\"status\":true,\"data\":{\"company\":\"Agency\",\"logo\":\"\"}}");
        HouseSecondGroupDetailActivity group = Robolectric.buildActivity(HouseSecondGroupDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HouseSecondGroupDetailActivity.class).putExtra("id", "31")).setup().get();
        TextView name = group.findViewById(R.id.tv_name);
        TestBackend.waitFor(() -> "Riverside owners".equals(name.getText().toString()));

        group.findViewById(R.id.btn_join).performClick();
        // The screen finishes only after the join answer is handled, so waiting for isFinishing
        // puts the chat checks after the request.
        TestBackend.waitFor(group::isFinishing);

        Intent chat = shadowOf(group).getNextStartedActivity();
        assertEquals(ChatMerchantActivity.class.getName(), chat.getComponent().getClassName());
        // The chat gets a Login whose uid is the group id, 31, and whose nickname is the company,
        // Agency, taken from the join answer.
        Login room = (Login) chat.getSerializableExtra("data");
        assertEquals("31", room.uid);
        assertEquals("Agency", room.nickname);
        // The join is sent as a form body carrying the group id from the intent extra.
        assertTrue(backend.server().lastRequest("/g3/G3B/joinGroup").body.contains("groupid=31"));
    }

    /** The guide's voice screen (/g3/G3A/getAudio) shows the stored recording's length; a press too short to keep leaves it shown. */
    @Test
    public void aRejectedPressKeepsTheStoredLength() throws Exception {
        // A reply is also registered for the path that ends the recording's address, v/7.mp3.
        backend.answer("/g3/G3A/getAudio", "{\"status\":true,\"data\":{\"audio\":\"http://audio.example/v/7.mp3\",\"readerTime\":\"9\"}}")
                .answer("v/7.mp3", "{}");
        HouseSecondGuideVoiceActivity voice = Robolectric.buildActivity(HouseSecondGuideVoiceActivity.class).setup().get();
        TextView length = voice.findViewById(R.id.tv_long_time);
        // A readerTime of 9 is shown as 9 followed by the seconds unit.
        TestBackend.waitFor(() -> "9 秒".equals(length.getText().toString()));

        View record = voice.findViewById(R.id.tv_voice);
        // Down and up both at time 0 give a press of zero length, too short to be kept as a new
        // recording.
        record.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        record.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        // After the rejected press, both the length label and the current-length line still show
        // the stored 9 seconds.
        assertEquals("9 秒", length.getText().toString());
        assertEquals("当前录音时长：9 秒", ((TextView) voice.findViewById(R.id.tv_voice_time)).getText().toString());
    }
}
