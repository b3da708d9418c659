/*
 * Checks the discover fragment inside a bare AppCompatActivity. Each of its three entries starts
 * its own screen. The friends'-circle badge follows two app broadcasts and reads the count to show
 * from the "login_shared" preferences. Started intents are popped in click order, and the main
 * looper is drained after each broadcast so the fragment's receiver has run before the badge is
 * read.
 */
package com.telnonor.spider.channel_a_chat.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.telnonor.spider.R;
import com.telnonor.spider.channel_a_chat.FriensLoopActivity;
import com.telnonor.spider.channel_a_chat.MettingActivity;
import com.telnonor.spider.channel_a_chat.NearbyPeopleActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RenFoundFragmentTest {

    /** The discover page opens its three entries and shows the friends' circle badge with the new count. */
    @Test
    public void theDiscoverPageOpensItsEntriesAndShowsTheBadge() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so its views can be found on the next
        // line.
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, RenFoundFragment.newInstance()).commitNow();

        host.findViewById(R.id.outlander_content).performClick();
        // getNextStartedActivity removes the intent it returns, so each check sees only the screen
        // started by the click just before it.
        assertEquals(FriensLoopActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        host.findViewById(R.id.app_news_content).performClick();
        assertEquals(MettingActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        host.findViewById(R.id.people_nearby_content).performClick();
        assertEquals(NearbyPeopleActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());

        // commit() writes synchronously, so the count is stored before the broadcast asks the
        // fragment to show it.
        host.getSharedPreferences("login_shared", Context.MODE_PRIVATE).edit().putInt("friends_loop_tip", 3).commit();
        host.sendBroadcast(new Intent("research_action_show_new_friends_loop"));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        TextView badge = host.findViewById(R.id.friends_message_count);
        assertEquals(View.VISIBLE, badge.getVisibility());
        // The badge text is the stored int: 3 is shown as "3".
        assertEquals("3", badge.getText().toString());

        host.sendBroadcast(new Intent("research_action_hide_new_friends_loop"));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(View.GONE, badge.getVisibility());
    }
}
