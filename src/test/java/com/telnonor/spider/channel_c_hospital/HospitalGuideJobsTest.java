/*
 * Robolectric tests of the hospital guide's service-hours step. The guide page's project row opens
 * DoctorGuideServerInfoActivity. That screen loads the service types from c1/C1A/getServerType and
 * the saved hours from c1/C1A/getServer, and save sends them back through c1/C1A/editServer.
 * Screens are built with HospitalScreensTest.start, which also accepts the intent a previous
 * screen started. Without the types the screen finishes; with an invalid price it neither sends
 * nor closes.
 */
package com.telnonor.spider.channel_c_hospital;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.telnonor.spider.R;
import com.telnonor.spider.channel_c_hospital.guide.CarGuideManage;
import com.telnonor.spider.testing.TestBackend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HospitalGuideJobsTest {
    @Rule
    public TestBackend backend = new TestBackend();

    /** Job 5: the guide's page marks the steps done (/communal/Communal/getGuideStatus) and opens the service hours,
     *  which come back as saved (/c1/C1A/getServer) and are sent again through /c1/C1A/editServer. */
    @Test
    public void aGuideSetsTheServiceHours() throws Exception {
        // Server flagged 1 marks the project step as filled, so the project row shows the edit
        // label the test waits for.
        backend.answer("communal/Communal/getGuideStatus", "{\"status\":true,\"data\":{\"server\":1,\"work\":0}}");
        backend.answer("c1/C1A/getServerType", "{\"status\":true,\"data\":[{\"id\":\"1\",\"server_type\":\"陪诊\",\"type\":\"1\",\"type_name\":\"次\"}]}");
        // Saved hours: weekdays "1,3", time "9", one priced service and a strengths text. The
        // strengths text is what shows the reply has reached the form.
        backend.answer("c1/C1A/getServer", "{\"status\":true,\"data\":{\"server_week\":\"1,3\",\"server_time\":\"9\","
                + "\"server_content\":[{\"sid\":\"1\",\"name\":\"陪诊\",\"money\":\"50\",\"type\":\"1\"}],\"goodness\":\"挂号\"}}");
        backend.answer("c1/C1A/editServer", "{\"status\":true}");
        CarGuideManage manage = HospitalScreensTest.start(CarGuideManage.class, new Intent());
        TextView server = manage.findViewById(R.id.tv_server_project);
        TestBackend.waitFor(() -> "修改".contentEquals(server.getText()));
        manage.findViewById(R.id.rl_server_project).performClick();

        // Built from the intent the project row started, so the hours screen gets whatever extras
        // the guide page passes.
        DoctorGuideServerInfoActivity hours = HospitalScreensTest.start(DoctorGuideServerInfoActivity.class,
                shadowOf(manage).getNextStartedActivity());
        EditText goodness = hours.findViewById(R.id.et_content);
        TestBackend.waitFor(() -> "挂号".contentEquals(goodness.getText()));
        hours.findViewById(R.id.tv_save).performClick();
        TestBackend.waitFor(hours::isFinishing);

        String body = backend.server().lastRequest("/c1/C1A/editServer").body;
        // The body is form-encoded, so the comma in the weekdays "1,3" arrives as %2C; the hours
        // go back unchanged.
        assertTrue(body, body.contains("server_week=1%2C3") && body.contains("server_time=9"));
        assertEquals(Activity.RESULT_OK, shadowOf(hours).getResultCode());
    }

    /** Job 5: when the service types come back empty, the service hours screen closes instead of staying blocked. */
    @Test
    public void theServiceHoursCloseWithoutTheTypes() throws Exception {
        // A failed types reply gives the screen nothing to build its rows from, so it must finish
        // rather than wait.
        backend.answer("c1/C1A/getServerType", "{\"status\":false}");
        DoctorGuideServerInfoActivity hours = HospitalScreensTest.start(DoctorGuideServerInfoActivity.class, new Intent());
        TestBackend.waitFor(hours::isFinishing);
    }

    /** Job 5: a price of only a dot counts as incomplete: nothing is sent and the screen stays. */
    @Test
    public void aPriceOfOnlyADotIsNotSent() throws Exception {
        backend.answer("c1/C1A/getServerType", "{\"status\":true,\"data\":[{\"id\":\"1\",\"server_type\":\"陪诊\",\"type\":\"1\",\"type_name\":\"次\"}]}");
        backend.answer("c1/C1A/getServer", "{\"status\":true,\"data\":{\"server_week\":\"1,3\",\"server_time\":\"9\","
                + "\"server_content\":[{\"sid\":\"1\",\"name\":\"陪诊\",\"money\":\"50\",\"type\":\"1\"}],\"goodness\":\"挂号\"}}");
        // editServer is not answered here; the test expects it never to be called.
        DoctorGuideServerInfoActivity hours = HospitalScreensTest.start(DoctorGuideServerInfoActivity.class, new Intent());
        EditText goodness = hours.findViewById(R.id.et_content);
        TestBackend.waitFor(() -> "挂号".contentEquals(goodness.getText()));
        ListView rows = hours.findViewById(R.id.recycler_view_server_type);
        // Forcing a measure and layout makes the ListView create its first row so the price field
        // can be edited.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        ((EditText) rows.getChildAt(0).findViewById(R.id.et_price)).setText(".");
        hours.findViewById(R.id.tv_save).performClick();

        assertNull(backend.server().lastRequest("/c1/C1A/editServer"));
        assertFalse(hours.isFinishing());
    }
}
