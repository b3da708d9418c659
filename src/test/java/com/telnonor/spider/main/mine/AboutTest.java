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
import com.telnonor.spider.R;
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
        TestBackend.waitFor(() -> "Spider 1.0".equals(((TextView) about.findViewById(R.id.tvAboutInfo)).getText().toString()));
        about.findViewById(R.id.btnLoginOut).performClick();
        assertNull(LoginManager.getLoginUser());
        Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
    }
}
