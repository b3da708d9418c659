/*
 * Robolectric tests of the chat socket service, with a ChatServer as the backend and user "42"
 * logged in. The test registers itself on the default EventBus and collects every ChatMessage
 * posted. A test can therefore wait for posts and then compare them with the rows in the chat
 * database. Binding goes through the service's ClientBinder, as a screen would.
 */
package com.galvalia.chat.service;

import static org.junit.Assert.assertEquals;
import static com.galvalia.chat.ChatTesting.logIn;
import static com.galvalia.chat.ChatTesting.stored;

import android.content.Intent;

import com.frame.app.AppStart;
import com.frame.model.ChatMessage;
import com.telnonor.spider.testing.TestBackend;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import backend.ChatServer;

@RunWith(RobolectricTestRunner.class)
public class WebSocketServiceTest {
    @Rule
    public TestBackend backend = new TestBackend();
    private ChatServer chat;
    /**
     * Filled by onChatEvent for every ChatMessage posted; tests read it through waitFor.
     */
    private final List<ChatMessage> posted = new ArrayList<>();

    @Subscribe
    public void onChatEvent(ChatMessage message) {
        posted.add(message);
    }

    @Before
    public void setUp() throws Exception {
        chat = new ChatServer(backend.server());
        System.setProperty(AppStart.BACKEND_PROPERTY, chat.url());
        logIn("42");
        // Registered after login and unregistered before the server closes, so posts from one test
        // do not reach another.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() throws Exception {
        EventBus.getDefault().unregister(this);
        chat.close();
    }

    /**
     * Only creates and binds the service. The first test's wait for the socket request shows that
     * this alone opens the connection.
     */
    private WebSocketService bindService() {
        WebSocketService service = Robolectric.buildService(WebSocketService.class).create().get();
        return ((WebSocketService.ClientBinder) service.onBind(new Intent())).getService();
    }

    /** The server's push is stored under the session of the two users and posted for the screens. */
    @Test
    public void pushedMessageIsStoredAndPosted() throws Exception {
        bindService();
        // The socket request carries the logged-in uid as its query.
        TestBackend.waitFor(() -> chat.requests().contains("/websocket?uid=42"));

        // A push from 7 to 42 with no chat open; it must be stored under "42_7" as unread (isRed
        // 0).
        chat.deliver("{\"data\":{\"sender\":\"7\",\"receiversUid\":\"42\",\"code\":100,\"content\":\"hi\",\"timestamp\":5}}");
        TestBackend.waitFor(() -> posted.size() == 1);

        ChatMessage message = stored().get(0);
        assertEquals("hi", message.getContent());
        assertEquals("42_7", message.getSession());
        assertEquals(0, message.getIsRed());
        assertEquals("hi", posted.get(0).getContent());
    }

    /** The bound service's unread list, asked for with the user's uid, is stored and posted. */
    @Test
    public void unreadListIsStoredAndPosted() throws Exception {
        // Two unread messages from different senders with different codes; each is stored under
        // its own session and posted.
        backend.answer("api/get/unread", "{\"status\":true,\"data\":["
                + "{\"data\":{\"sender\":\"7\",\"receiversUid\":\"42\",\"code\":100,\"content\":\"a\"}},"
                + "{\"data\":{\"sender\":\"9\",\"receiversUid\":\"42\",\"code\":104,\"content\":\"b\"}}]}");

        bindService().getUnreadMessageList();
        TestBackend.waitFor(() -> posted.size() == 2);

        // The unread request asks with the logged-in uid only.
        assertEquals("uid=42", backend.server().lastRequest("/api/get/unread").query);
        List<ChatMessage> rows = stored();
        assertEquals(2, rows.size());
        // The second row, from sender 9, gets session "42_9", with the receiver's uid first.
        assertEquals("42_9", rows.get(1).getSession());
    }
}
