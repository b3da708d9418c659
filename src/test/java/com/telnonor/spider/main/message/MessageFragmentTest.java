/*
 * Tests the message tab of the main screen against chat messages stored in the local database. A
 * helper binds the web socket service, builds the main activity, switches to the third tab and
 * returns its chat list. The first test stores three messages with two partners and expects one
 * row per partner. A tap on a row must open the chat with partner 7, and a confirmed delete must
 * remove that conversation from both the list and the store. The second test empties the store and
 * posts a message event to trigger a reload, expecting no rows.
 */
package com.telnonor.spider.main.message;

import static com.galvalia.chat.ChatTesting.logIn;
import static com.galvalia.chat.ChatTesting.store;
import static com.galvalia.chat.ChatTesting.stored;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.frame.db.DBManager;
import com.frame.model.ChatMessage;
import com.galvalia.chat.service.WebSocketService;
import com.telnonor.spider.MainActivity;
import com.telnonor.spider.R;
import com.telnonor.spider.testing.BoundService;
import com.telnonor.spider.testing.TestBackend;

import org.greenrobot.eventbus.EventBus;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MessageFragmentTest {

    @Rule
    public TestBackend backend = new TestBackend();

    private RecyclerView openTheMessageTab() {
        // Makes a bind to the web socket service work under Robolectric before the main activity
        // is built and set up.
        BoundService.serve(WebSocketService.class);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.llTab3).performClick();
        return activity.findViewById(R.id.chat_list);
    }

    /** Job 10: the message tab lists one row a conversation; a row opens the chat, delete removes the conversation. */
    @Test
    public void messageTabListsOpensAndDeletesConversations() throws Exception {
        logIn("42");
        // Messages between 42 and 7 in both directions, plus one from 42 to 9. That is three
        // stored messages but two conversations, hence the wait for two rows.
        store("7", "42", 100, 1);
        store("42", "7", 100, 2);
        store("42", "9", 100, 3);
        RecyclerView list = openTheMessageTab();
        @SuppressWarnings("unchecked")
        BaseQuickAdapter<ChatMessage, ?> adapter = (BaseQuickAdapter<ChatMessage, ?>) list.getAdapter();
        TestBackend.waitFor(() -> adapter.getData().size() == 2);

        // The row order is not fixed, so the conversation with 7 is found by looking at row 0:
        // index 0 if its receiver or sender is 7, otherwise 1.
        int withSeven = "7".equals(adapter.getData().get(0).getReceiversUid()) || "7".equals(adapter.getData().get(0).getSender()) ? 0 : 1;
        list.findViewHolderForAdapterPosition(withSeven).itemView.findViewById(R.id.front_layout).performClick();
        Intent chat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The chat screen is named by class string, and the uid extra tells it which partner to
        // open.
        assertEquals("com.galvalia.chat.activity.ChatActivity", chat.getComponent().getClassName());
        assertEquals("7", chat.getStringExtra("uid"));

        // Lets the UI work from the open tap finish before the delete control on the same row is
        // used.
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(withSeven).itemView.findViewById(R.id.delete_layout).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Deleting the conversation removes both messages with 7 from the store, leaving only the
        // one sent to 9.
        TestBackend.waitFor(() -> stored().size() == 1);
        assertEquals(1, adapter.getData().size());
        assertTrue(stored().get(0).getReceiversUid().equals("9"));
    }

    /** A reload that finds no conversations clears the rows still shown. */
    @Test
    public void aReloadWithNoConversationsLeavesNoRows() throws Exception {
        logIn("42");
        store("7", "42", 100, 1);
        RecyclerView list = openTheMessageTab();
        @SuppressWarnings("unchecked")
        BaseQuickAdapter<ChatMessage, ?> adapter = (BaseQuickAdapter<ChatMessage, ?>) list.getAdapter();
        TestBackend.waitFor(() -> !adapter.getData().isEmpty());

        // Empties the store without touching the adapter. The empty ChatMessage posted next on the
        // default bus makes the tab reload, and that reload must clear the stale row.
        DBManager.getInstance().getNewSession().getChatMessageDao().deleteAll();
        EventBus.getDefault().post(new ChatMessage());
        TestBackend.waitFor(() -> adapter.getData().isEmpty());
    }
}
