/*
 * Checks ChatDBManager's queries against messages stored through the ChatTesting helper, with user
 * 42 logged in before every test. Each store call's last argument comes back as the message
 * timestamp, and its third is the code that getChatListByCode matches. Every query returns a
 * stream that blockingFirst waits on, so each result is complete before the assertions read it.
 * Page numbers start at 1.
 */
package com.galvalia.chat.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.galvalia.chat.ChatTesting.logIn;
import static com.galvalia.chat.ChatTesting.store;

import com.frame.model.ChatMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ChatDBManagerTest {

    @Before
    public void setUp() {
        // Sessions, unread counts and isMySession are all judged relative to this user.
        logIn("42");
    }

    /** Sessions are named by the pair of users, whichever of them sends. */
    @Test
    public void bothDirectionsShareOneSession() {
        assertEquals(ChatMessage.createSession("42", "7"), ChatMessage.createSession("7", "42"));
        // A message sent one way is checked against the session of a message sent the other way.
        assertTrue(store("7", "42", 100, 1).isMySession(store("42", "7", 100, 2).getSession()));
    }

    /** A chat page holds the newest 20 messages of both directions, oldest first; older ones come next. */
    @Test
    public void privateChatPagesNewestTwentyOldestFirst() {
        for (int i = 1; i <= 25; i++) {
            // Odd timestamps go from 7 to 42 and even ones from 42 to 7, so the 25 messages cover
            // both directions of one session.
            store(i % 2 == 0 ? "42" : "7", i % 2 == 0 ? "7" : "42", 100, i);
        }
        // The assertions count exactly 25 rows across both pages, so neither this message from 8
        // nor the code-104 message below may join the chat with 7.
        store("8", "42", 100, 30);
        store("7", "42", 104, 31);

        List<ChatMessage> first = ChatDBManager.getPrivateChatList("7", 1, 20).blockingFirst();
        assertEquals(20, first.size());
        // The newest 20 of timestamps 1..25 are 6..25, listed ascending, so the page starts at 6
        // and ends at 25.
        assertEquals(6, first.get(0).getTimestamp());
        assertEquals(25, first.get(19).getTimestamp());
        List<ChatMessage> second = ChatDBManager.getPrivateChatList("7", 2, 20).blockingFirst();
        // Page 2 holds the remaining five, timestamps 1 to 5, again oldest first.
        assertEquals(5, second.size());
        assertEquals(1, second.get(0).getTimestamp());
    }

    /** The session list has one row a session with its unread count; reading a sender's messages clears it. */
    @Test
    public void sessionListCountsUnreadUntilRead() {
        store("7", "42", 100, 1);
        store("42", "7", 100, 2);
        store("7", "42", 100, 3);
        store("9", "42", 100, 4);

        List<ChatMessage> sessions = ChatDBManager.getChatGroupList(1, 20).blockingFirst();
        assertEquals(2, sessions.size());
        // Row order isn't asserted here, so the session with 7 is picked by its name.
        ChatMessage with7 = "42_7".equals(sessions.get(0).getSession()) ? sessions.get(0) : sessions.get(1);
        // The count is 3 even though message 2 was sent by 42.
        assertEquals(3, with7.getCount());

        ChatDBManager.readAllByUid("7").blockingFirst();
        sessions = ChatDBManager.getChatGroupList(1, 20).blockingFirst();
        with7 = "42_7".equals(sessions.get(0).getSession()) ? sessions.get(0) : sessions.get(1);
        // Only the two messages from 7 are cleared, so the one 42 sent to 7 still counts.
        assertEquals(1, with7.getCount());
    }

    /** The session list is empty with no messages; each session shows its newest message, newest session first. */
    @Test
    public void sessionListShowsEachSessionsNewestMessage() {
        assertTrue(ChatDBManager.getChatGroupList(1, 20).blockingFirst().isEmpty());

        store("7", "42", 100, 1);
        store("9", "42", 100, 3);
        store("7", "42", 100, 5);
        List<ChatMessage> sessions = ChatDBManager.getChatGroupList(1, 20).blockingFirst();
        // The session with 7 has timestamp 5, newer than the session with 9 at 3, so it comes
        // first and shows 5 rather than its older 1.
        assertEquals("42_7", sessions.get(0).getSession());
        assertEquals(5, sessions.get(0).getTimestamp());
        assertEquals(3, sessions.get(1).getTimestamp());
    }

    /** Messages of a code come newest first, a page at a time; deleting a session leaves the others. */
    @Test
    public void codePagesAndSessionDelete() {
        for (int i = 1; i <= 3; i++) {
            store("0", "42", 104, i);
        }
        // A message in another session, which must survive the delete below.
        store("7", "42", 100, 9);

        List<ChatMessage> page = ChatDBManager.getChatListByCode("104", 1, 2).blockingFirst();
        // Newest first: with a page size of 2, page 1 starts at timestamp 3, unlike the
        // oldest-first private chat pages.
        assertEquals(3, page.get(0).getTimestamp());
        // Page 2 holds the single message left of the three.
        assertEquals(1, ChatDBManager.getChatListByCode("104", 2, 2).blockingFirst().size());

        ChatDBManager.delChatSession("0_42").blockingFirst();
        assertTrue(ChatDBManager.getChatListByCode("104", 1, 20).blockingFirst().isEmpty());
        // Only the session with 7 remains in the list.
        assertEquals(1, ChatDBManager.getChatGroupList(1, 20).blockingFirst().size());
    }
}
