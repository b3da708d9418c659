/*
 * Checks that the car channel fragment reads its last chosen tab from the "spiderConfig"
 * preferences, opens its pager at that tab, and writes the newly chosen tab back in the same
 * comma-separated form.
 */
package com.telnonor.spider.channel_main.fragment;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.telnonor.spider.R;
import com.telnonor.spider.testing.TestBackend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CheFragmentTest {
    @Rule
    public TestBackend backend = new TestBackend();

    /** Job 4: the car channel shows its seven tabs at the one last chosen, and keeps the one chosen next. */
    @Test
    public void theCarTabsOpenAtTheLastChosen() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The history "0,5" is written with commit before the fragment is added, so it is in place
        // when the fragment reads it; its second value matches the pager's current item checked
        // below.
        host.getSharedPreferences("spiderConfig", Context.MODE_PRIVATE).edit().putString("Key_Navigation_history", "0,5").commit();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, CheFragment.newInstance()).commitNow();

        TabLayout tabs = host.findViewById(R.id.tab_layout);
        assertEquals(7, tabs.getTabCount());
        assertEquals("停车", String.valueOf(tabs.getTabAt(5).getText()));
        assertEquals(5, ((ViewPager) host.findViewById(R.id.pager)).getCurrentItem());

        tabs.getTabAt(6).select();
        // Selecting tab 6 rewrites only the second value, which gives "0,6".
        assertEquals("0,6", host.getSharedPreferences("spiderConfig", Context.MODE_PRIVATE).getString("Key_Navigation_history", ""));
    }
}
