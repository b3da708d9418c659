/*
 * Robolectric tests of the system and activity message lists, which show messages from the chat
 * database filtered by code, newest first and 20 to a page. Each screen is reached through its
 * router path and built from the intent the router starts. The list's adapter is read as a
 * BaseQuickAdapter to check its data and its empty view. Paging is driven by scrolling to the row
 * after the loaded ones and waiting for more data.
 */
package com.galvalia.chat.activity;

import static com.galvalia.chat.ChatTesting.logIn;
import static com.galvalia.chat.ChatTesting.store;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.frame.Router;
import com.frame.model.ChatMessage;
import com.galvalia.chat.R;
import com.telnonor.spider.testing.TestBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MessageListActivityTest {

    @Before
    public void setUp() {
        logIn("42");
    }

    /**
     * Resolves the activity class from the started intent's component, so one helper opens any
     * routed screen. The cast is unchecked because the class is only known at run time.
     */
    @SuppressWarnings("unchecked")
    private static Activity open(String path) throws Exception {
        Router.build(path).navigation();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static BaseQuickAdapter<ChatMessage, ?> adapter(Activity activity) {
        // The list's adapter is cast unchecked to the adapter type that exposes getData and
        // getEmptyView.
        return (BaseQuickAdapter<ChatMessage, ?>) ((RecyclerView) activity.findViewById(R.id.list)).getAdapter();
    }

    /** Job 2: system messages (code 104) come newest first, 20 a page, the next page when the list's end shows. */
    @Test
    public void systemMessagesPageNewestFirst() throws Exception {
        // Stores 25 system messages with timestamps 1 to 25, plus one ordinary message of code 100
        // that must not appear.
        for (int i = 1; i <= 25; i++) {
            store("0", "42", 104, i);
        }
        store("7", "42", 100, 30);

        Activity activity = open("/chat/SysMessageActivity");
        TestBackend.waitFor(() -> adapter(activity).getData().size() == 20);
        // Newest first, so the first page runs from timestamp 25 down to 6.
        assertEquals(25, adapter(activity).getData().get(0).getTimestamp());

        ((RecyclerView) activity.findViewById(R.id.list)).scrollToPosition(20);
        TestBackend.waitFor(() -> adapter(activity).getData().size() == 25);
        assertEquals(1, adapter(activity).getData().get(24).getTimestamp());
    }

    /** A later page ends its loading, so the page after it comes too. */
    @Test
    public void systemMessagesLoadAThirdPage() throws Exception {
        // 45 messages make two full pages and a third page of 5. This checks that loading still
        // works after the second page.
        for (int i = 1; i <= 45; i++) {
            store("0", "42", 104, i);
        }

        Activity activity = open("/chat/SysMessageActivity");
        RecyclerView list = activity.findViewById(R.id.list);
        TestBackend.waitFor(() -> adapter(activity).getData().size() == 20);
        list.scrollToPosition(20);
        TestBackend.waitFor(() -> adapter(activity).getData().size() == 40);
        list.scrollToPosition(40);
        TestBackend.waitFor(() -> adapter(activity).getData().size() == 45);
        assertEquals(1, adapter(activity).getData().get(44).getTimestamp());
    }

    /** Job 3: activity messages are those of code 112. */
    @Test
    public void activityMessagesAreCode112() throws Exception {
        store("0", "42", 112, 1);
        // A code 104 message, which this screen must leave out.
        store("0", "42", 104, 2);

        Activity activity = open("/chat/ActMessageActivity");
        TestBackend.waitFor(() -> adapter(activity).getData().size() == 1);
        assertEquals(1, adapter(activity).getData().get(0).getTimestamp());
    }

    /** With no messages the list shows its empty view. */
    @Test
    public void noMessagesShowTheEmptyView() throws Exception {
        Activity activity = open("/chat/SysMessageActivity");
        TestBackend.waitFor(() -> adapter(activity).getEmptyView() != null);
        // With empty data, the adapter counts its empty view as its single item.
        assertEquals(1, adapter(activity).getItemCount());
    }
}
