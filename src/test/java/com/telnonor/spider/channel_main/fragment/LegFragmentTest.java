/*
 * Adds the errands fragment to a bare host activity and checks that its web view loads the errand
 * page from the test server's base URL.
 */
package com.telnonor.spider.channel_main.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.telnonor.spider.R;
import com.telnonor.spider.testing.TestBackend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LegFragmentTest {
    @Rule
    public TestBackend backend = new TestBackend();

    /** The errands tab shows the errand service's page, from the server the app is pointed at. */
    @Test
    public void theErrandsTabShowsTheErrandPage() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow runs the transaction at once, so the fragment's view and its web view exist
        // when they are looked up on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, LegFragment.newInstance()).commitNow();

        WebView page = host.findViewById(R.id.webview);

        assertEquals(backend.server().url() + "/paotui/paotui.html", shadowOf(page).getLastLoadedUrl());
    }
}
