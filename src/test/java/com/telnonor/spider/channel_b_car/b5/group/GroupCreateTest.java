package com.telnonor.spider.channel_b_car.b5.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import com.telnonor.spider.Entity.Login;
import com.telnonor.spider.R;
import com.telnonor.spider.global.ResearchCommon;
import com.telnonor.spider.testing.TestBackend;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.URLDecoder;

@RunWith(RobolectricTestRunner.class)
public class GroupCreateTest {
    @Rule
    public TestBackend backend = new TestBackend();

    @After
    public void logOut() {
        ResearchCommon.setUid("");
    }

    private GroupCreate form(String name, String company) {
        Login user = new Login();
        user.uid = "u-5";
        ResearchCommon.saveLoginResult(RuntimeEnvironment.getApplication(), user);
        GroupCreate activity = Robolectric.buildActivity(GroupCreate.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_name)).setText(name);
        ((EditText) activity.findViewById(R.id.et_company)).setText(company);
        activity.findViewById(R.id.tv_submit).performClick();
        return activity;
    }

    /** Job 12: a named group of a company is created for the user, and the form closes. */
    @Test
    public void aGroupIsCreated() throws Exception {
        backend.answer("b5/B5B/add", "{\"status\":true,\"msg\":\"ok\"}");
        GroupCreate activity = form("Car fans", "Spider Ltd");

        TestBackend.waitFor(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        String body = URLDecoder.decode(backend.server().lastRequest("/b5/B5B/add").body, "UTF-8");
        assertTrue(body, body.contains("group_name=Car fans") && body.contains("company=Spider Ltd") && body.contains("uid=u-5"));
    }

    /** A group without a name is not sent. */
    @Test
    public void aGroupWithoutANameIsNotSent() throws Exception {
        GroupCreate activity = form("", "Spider Ltd");

        TestBackend.waitFor(() -> true);
        assertNull(backend.server().lastRequest("/b5/B5B/add"));
        assertEquals(false, activity.isFinishing());
    }
}
