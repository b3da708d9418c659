package com.telnonor.spider.channel_c_hospital;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.telnonor.spider.R;
import com.telnonor.spider.channel_c_hospital.group.GroupCreate;
import com.telnonor.spider.testing.TestBackend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HospitalGuideJobsTest {
    @Rule
    public TestBackend backend = new TestBackend();

    /** Job 6: a doctor group is created at the place found by location, through /c1/C1B/add, and the form closes. */
    @Test
    public void aDoctorGroupIsCreated() throws Exception {
        backend.answer("c1/C1B/add", "{\"status\":true}");
        GroupCreate activity = HospitalScreensTest.start(GroupCreate.class, new Intent());
        TextView place = activity.findViewById(R.id.tv_address);
        TestBackend.waitFor(() -> place.getText().length() > 0);
        ((EditText) activity.findViewById(R.id.et_name)).setText("心内科群");
        ((EditText) activity.findViewById(R.id.et_company)).setText("人民医院");
        activity.findViewById(R.id.tv_submit).performClick();
        TestBackend.waitFor(activity::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        String body = backend.server().lastRequest("/c1/C1B/add").body;
        assertTrue(body, body.contains("lat=29.559059") && body.contains("company="));
    }
}
