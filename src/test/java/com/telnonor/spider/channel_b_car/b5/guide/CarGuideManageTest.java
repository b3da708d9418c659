/*
 * Robolectric test of a b5 shop guide's management screen. It logs in a guide, answers the guide
 * info and the per-step status flags, and checks the labels each flag produces. Then a tap on the
 * service switch sends a setServer request naming the guide.
 */
package com.telnonor.spider.channel_b_car.b5.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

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

@RunWith(RobolectricTestRunner.class)
public class CarGuideManageTest {
    @Rule
    public TestBackend backend = new TestBackend();

    @After
    public void logOut() {
        ResearchCommon.setUid("");
    }

    /** Job 11: a shop guide sees what of the profile is still to fill in and goes on duty. */
    @Test
    public void aGuideSeesTheProfileAndGoesOnDuty() throws Exception {
        Login guide = new Login();
        guide.uid = "g-1";
        // The setServer request must carry this uid as server_id, so the login is saved first.
        ResearchCommon.saveLoginResult(RuntimeEnvironment.getApplication(), guide);
        // In the status reply each step is flagged 1 when filled and 0 when not. Here server and
        // picture are filled and video, audio, education and work are not. The guide info has
        // status 0, so the guide is off duty.
        backend.answer("b5/B5A/getGiudeInfo", "{\"status\":true,\"data\":{\"status\":0,\"truename\":\"Wang\",\"level\":\"2\"}}")
                .answer("communal/Communal/getGuideStatus", "{\"status\":true,\"data\":{\"server\":1,\"video\":0,\"audio\":0,\"picture\":1,\"education\":0,\"work\":0}}")
                .answer("b5/B5A/setServer", "{\"status\":true}");
        CarGuideManage manage = Robolectric.buildActivity(CarGuideManage.class).setup().get();
        TextView video = manage.findViewById(R.id.tv_video);
        // Video is flagged 0, so its row shows the still-to-fill label; server is flagged 1 and
        // shows the other label.
        TestBackend.waitFor(() -> "待完善".equals(video.getText().toString()));
        assertEquals("修改", ((TextView) manage.findViewById(R.id.tv_server_project)).getText().toString());
        // Tapping the switch before the guide info is handled could act on a screen that does not
        // yet know the guide's status.
        TestBackend.waitFor(() -> backend.server().lastRequest("/b5/B5A/getGiudeInfo") != null);

        manage.findViewById(R.id.iv_server_status).performClick();
        TestBackend.waitFor(() -> backend.server().lastRequest("/b5/B5A/setServer") != null);
        String sent = backend.server().lastRequest("/b5/B5A/setServer").body;
        // The guide info status was 0, so the tap asks for status=1 for server_id g-1.
        assertTrue(sent, sent.contains("server_id=g-1") && sent.contains("status=1"));
    }
}
