/*
 * Robolectric tests of the one-to-one chat screen. Each test runs against a ChatServer set as the
 * app's backend, with user "42" logged in. Chats are opened through the router as the app does, so
 * the started intent carries the partner's uid. The tests cover history loading and sending, row
 * recycling in the message list, and socket messages reaching only their own session. They also
 * cover the emoticon panel, the voice button's permission and recording popup, and refusing a chat
 * with oneself.
 */
package com.galvalia.chat.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.galvalia.chat.ChatTesting.logIn;
import static com.galvalia.chat.ChatTesting.store;
import static com.galvalia.chat.ChatTesting.stored;

import android.Manifest;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.frame.Router;
import com.frame.app.AppStart;
import com.frame.model.ChatMessage;
import com.galvalia.chat.R;
import com.galvalia.chat.emoji.EmoticonsManager;
import com.galvalia.chat.service.WebSocketService;
import com.telnonor.spider.testing.TestBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.time.Duration;

import backend.ChatServer;

@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest {
    @Rule
    public TestBackend backend = new TestBackend();
    private ChatServer chat;

    @Before
    public void setUp() throws Exception {
        // The chat server sits on the TestBackend's server. Its url goes into the property named
        // by AppStart.BACKEND_PROPERTY before any screen or service starts.
        chat = new ChatServer(backend.server());
        System.setProperty(AppStart.BACKEND_PROPERTY, chat.url());
        logIn("42");
    }

    @After
    public void tearDown() throws Exception {
        // Closed after each test, so the next test starts its own server.
        chat.close();
    }

    /**
     * Routes as the app does, then builds the activity from the intent the router started, so the
     * uid extra arrives as it would in real use.
     */
    private static ChatActivity open(String uid) {
        Router.build("/chat/ChatActivity").withString("uid", uid).navigation();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
    }

    private static int rows(ChatActivity activity) {
        // Number of rows the message list's adapter holds.
        return ((RecyclerView) activity.findViewById(R.id.list)).getAdapter().getItemCount();
    }

    /** Job 1: the routed chat shows the history, marks it read, and sends a typed message, storing the server's copy. */
    @Test
    public void chatShowsHistoryAndSendsAMessage() throws Exception {
        // One message each way, received at timestamp 1 and sent at timestamp 2.
        store("7", "42", 100, 1);
        store("42", "7", 100, 2);
        // The canned reply to the send request is the server's copy of the message with timestamp
        // 3, which must become the third stored row.
        backend.answer("api/send", "{\"status\":true,\"data\":{\"sender\":\"42\",\"receiversUid\":\"7\",\"code\":100,\"type\":202,\"content\":\"hello\",\"timestamp\":3}}");

        ChatActivity activity = open("7");
        // Waits for both stored rows to show and for the first stored row to be marked read (isRed
        // 1).
        TestBackend.waitFor(() -> rows(activity) == 2 && stored().get(0).getIsRed() == 1);

        ((EditText) activity.findViewById(R.id.toolbox_et_message)).setText("hello");
        activity.findViewById(R.id.toolbox_btn_send).performClick();
        // The typed message shows at once, before the server's copy is stored.
        assertEquals(3, rows(activity));
        TestBackend.waitFor(() -> stored().size() == 3);

        String body = backend.server().lastRequest("/api/send").body;
        assertTrue(body, body.contains("\"content\":\"hello\"") && body.contains("\"receiversUid\":\"7\""));
        ChatMessage copy = stored().get(2);
        // The copy's session joins the logged-in uid and the partner's uid as "42_7", and it is
        // stored already read.
        assertEquals("42_7", copy.getSession());
        assertEquals(1, copy.getIsRed());
    }

    /** Rows scrolled back into view hold one bubble each. */
    @Test
    public void recycledRowsHoldOneBubble() throws Exception {
        // Twenty messages, so that scrolling from the first to the last makes the list rebind
        // rows.
        for (int i = 1; i <= 20; i++) {
            store("7", "42", 100, i);
        }
        ChatActivity activity = open("7");
        TestBackend.waitFor(() -> rows(activity) == 20);
        RecyclerView list = activity.findViewById(R.id.list);
        list.scrollToPosition(0);
        // Idling the main looper lets each scroll lay out before the next step.
        shadowOf(Looper.getMainLooper()).idle();
        list.scrollToPosition(19);
        shadowOf(Looper.getMainLooper()).idle();
        // After rebinding, each visible row's content container must hold exactly one child; a
        // second child would mean a bubble was added again.
        for (int i = 0; i < list.getChildCount(); i++) {
            assertEquals(1, ((ViewGroup) list.getChildAt(i).findViewById(R.id.rl_content)).getChildCount());
        }
    }

    /** The chat server's messages reach the open chat of their session only, and are stored read there. */
    @Test
    public void incomingMessagesOfThisSessionAreAppended() throws Exception {
        // Starts the socket service and waits until the chat server has seen its connection before
        // the chat opens.
        Robolectric.buildService(WebSocketService.class).create().startCommand(0, 1);
        TestBackend.waitFor(() -> !chat.requests().isEmpty());
        ChatActivity activity = open("7");

        // The first message comes from uid 9, another session, and the second from the open chat's
        // partner 7. Both must be stored, but only the second shows as a row.
        chat.deliver("{\"data\":{\"sender\":\"9\",\"receiversUid\":\"42\",\"code\":100,\"content\":\"other\"}}");
        chat.deliver("{\"data\":{\"sender\":\"7\",\"receiversUid\":\"42\",\"code\":100,\"content\":\"mine\"}}");
        TestBackend.waitFor(() -> stored().size() == 2 && rows(activity) == 1);

        for (ChatMessage message : stored()) {
            // Only the message of the open session is stored read.
            assertEquals(message.getSender().equals("7") ? 1 : 0, message.getIsRed());
        }
    }

    /**
     * Opens a toolbox panel by its button and lets it lay out for 100 ms. It then takes the
     * index-th item of the pager's first page, reached through the inner RecyclerView that is
     * ViewPager2's first child.
     */
    private static View panelItem(ChatActivity activity, int button, int index) {
        activity.findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        RecyclerView pages = (RecyclerView) ((ViewPager2) activity.findViewById(R.id.pager)).getChildAt(0);
        return ((RecyclerView) pages.getChildAt(0)).getChildAt(index);
    }

    /** A tapped emoticon is typed into the message. */
    @Test
    public void emoticonIsTyped() {
        ChatActivity activity = open("7");
        panelItem(activity, R.id.toolbox_btn_face, 2).performClick();
        // Tapping item 2 of the first page must type entry 2 of the first emoticon list.
        assertEquals(EmoticonsManager.getEmoticonsList().get(0).get(2),
                ((EditText) activity.findViewById(R.id.toolbox_et_message)).getText().toString());
    }

    /** VOICE asks for the recording permission; granted, holding the voice button shows the record popup, and a short press is dropped. */
    @Test
    public void voiceAsksPermissionThenRecordsWhileHeld() {
        ChatActivity activity = open("7");
        // Item 1 of the "more" panel is the voice category.
        View voiceCategory = panelItem(activity, R.id.toolbox_btn_more, 1);
        voiceCategory.performClick();
        // Without the permission, the first tap only requests RECORD_AUDIO.
        assertEquals(Manifest.permission.RECORD_AUDIO, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);

        // Granting the permissions and mounting external storage lets the second tap show the
        // voice button.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.WAKE_LOCK, Manifest.permission.READ_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        voiceCategory.performClick();
        View voice = activity.findViewById(R.id.chat_btn_voice);
        assertEquals(View.VISIBLE, voice.getVisibility());

        // Down and then up with no time in between is a press too short to keep. The popup
        // switches to the voice_short text and closes within a second.
        voice.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        voice.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        assertEquals(activity.getString(R.string.voice_short),
                ((TextView) popup.getContentView().findViewById(R.id.rc_audio_state_text)).getText().toString());
        // Idling a second lets the popup's delayed dismissal run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(popup.isShowing());
    }

    /** A hold on the voice button that the system cancels ends the recording and its popup. */
    @Test
    public void cancelledVoiceHoldEndsTheRecording() {
        // Permissions are granted before opening, so the first tap on the voice category already
        // shows the button.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.WAKE_LOCK, Manifest.permission.READ_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ChatActivity activity = open("7");
        panelItem(activity, R.id.toolbox_btn_more, 1).performClick();
        View voice = activity.findViewById(R.id.chat_btn_voice);

        voice.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        // ACTION_CANCEL, as sent when the system takes over the gesture, must close the popup just
        // as a release does.
        voice.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_CANCEL, 0, 0, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(popup.isShowing());
    }

    /** Chatting with oneself is refused. */
    @Test
    public void chatWithOneselfIsRefused() {
        // The logged-in uid is 42, so routing a chat to 42 makes the activity finish during setup.
        assertTrue(open("42").isFinishing());
    }
}
