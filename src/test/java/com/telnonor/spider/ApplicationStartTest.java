package com.telnonor.spider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.frame.Router;
import com.frame.app.AppStart;
import com.frame.user.LoginActivity;
import com.galvalia.chat.emoji.EmoticonsManager;
import com.telnonor.spider.testing.TestBackend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ApplicationStartTest {
    @Rule
    public TestBackend backend = new TestBackend();

    /** Job 1: the application's start sets up the router and the emoticons. */
    @Test
    public void startSetsUpTheRouterAndTheEmoticons() {
        ApplicationStart app = (ApplicationStart) RuntimeEnvironment.getApplication();
        assertSame(app, AppStart.getInstance());
        assertFalse(EmoticonsManager.getEmoticonsList().isEmpty());

        Router.open("/MvpFrame/LoginActivity");
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), started.getComponent().getClassName());
    }
}
