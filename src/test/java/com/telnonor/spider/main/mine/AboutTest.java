/*
 * Checks the about screen. With the about text scripted on the backend, it waits for that text,
 * then logs out and expects no logged-in user and a started login screen. The second test calls
 * the help centre jump with the about screen as context, builds the started help screen from its
 * intent, and checks its title and the address loaded in its web view.
 */
package com.telnonor.spider.main.mine;

import static com.galvalia.chat.ChatTesting.logIn;
import static com.telnonor.spider.main.MainTesting.ok;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.frame.user.LoginActivity;
import com.frame.user.LoginManager;
import com.telnonor.spider.common.PageJumpUtil;
import com.telnonor.spider.common.webview.X5WebView;
import com.telnonor.spider.R;
import com.telnonor.spider.main.mine.about.HelpCenterWebViewActivity;
import com.telnonor.spider.testing.TestBackend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AboutTest {

    @Rule
    public TestBackend backend = new TestBackend();

    /** Job 17: the about page shows the server's text; logging out forgets the user and opens the login. */
    @Test
    public void aboutAndLogOut() throws Exception {
        logIn("42");
        backend.answer("api-shop-user/v1/person/about/get", ok("{\"content\":\"Spider 1.0\"}"));
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        // The about text arrives asynchronously, so the test polls until the text view shows the
        // scripted content.
        TestBackend.waitFor(() -> "Spider 1.0".equals(((TextView) about.findViewById(R.id.tvAboutInfo)).getText().toString()));
        about.findViewById(R.id.btnLoginOut).performClick();
        // Checked right after the click, with no wait, so the user must be cleared during the
        // click itself.
        assertNull(LoginManager.getLoginUser());
        Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
    }

    /** Job 17: the help centre opens on its page, in the web view that carries the page's bridge. */
    @Test
    public void helpCentreShowsItsPage() {
        // This test neither logs in nor scripts any reply; the help screen is driven by the jump's
        // intent.
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        // The jump starts the help screen from the given context, so the started intent is read
        // from the about screen's shadow.
        PageJumpUtil.getInstance().jumpToHelpCenter(about);
        HelpCenterWebViewActivity help = Robolectric.buildActivity(HelpCenterWebViewActivity.class,
                shadowOf(about).getNextStartedActivity()).setup().get();
        assertEquals("帮助中心", ((TextView) help.findViewById(R.id.tvTitle)).getText().toString());
        // getUrl returns the address the web view was told to load, which confirms the help screen
        // loaded its page on setup.
        assertEquals("http://www.helpdesk.example/help/help.html", ((X5WebView) help.findViewById(R.id.webView)).getUrl());
    }
}
