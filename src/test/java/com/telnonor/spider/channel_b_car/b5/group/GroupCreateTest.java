/*
 * Robolectric tests of the b5 group-creation form. open logs in user u-5 and builds the form;
 * submit fills the name and company fields and taps submit; form runs both. The tests check the
 * form-encoded b5/B5B/add request, decoding it first. They also check that the form finishes with
 * RESULT_OK on success and stays open with nothing sent when the name is empty. Two tests call
 * onActivityResult directly with the request codes the form uses for a camera photo and for a
 * picked logo.
 */
package com.telnonor.spider.channel_b_car.b5.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.telnonor.spider.Entity.Login;
import com.telnonor.spider.Entity.MapInfo;
import com.telnonor.spider.R;
import com.telnonor.spider.channel_a_chat.RotateImageActivity;
import com.telnonor.spider.global.ResearchCommon;
import com.telnonor.spider.testing.TestBackend;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.URLDecoder;

@RunWith(RobolectricTestRunner.class)
public class GroupCreateTest {
    @Rule
    public TestBackend backend = new TestBackend();

    @After
    public void logOut() {
        ResearchCommon.setUid("");
    }

    /**
     * Opens and submits in one call, for tests that need no step between building the form and
     * sending it.
     */
    private GroupCreate form(String name, String company) {
        return submit(open(), name, company);
    }

    private GroupCreate open() {
        Login user = new Login();
        user.uid = "u-5";
        // The add request must carry uid=u-5, so the login is saved before the form is built.
        ResearchCommon.saveLoginResult(RuntimeEnvironment.getApplication(), user);
        return Robolectric.buildActivity(GroupCreate.class).setup().get();
    }

    private GroupCreate submit(GroupCreate activity, String name, String company) {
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
        // The body is URL-encoded, so a name with a space arrives encoded. Decoding as UTF-8 lets
        // the check use the plain text.
        String body = URLDecoder.decode(backend.server().lastRequest("/b5/B5B/add").body, "UTF-8");
        assertTrue(body, body.contains("group_name=Car fans") && body.contains("company=Spider Ltd") && body.contains("uid=u-5"));
    }

    /** The address picked on the map is sent, not the one that location found before. */
    @Test
    public void thePickedAddressIsSent() throws Exception {
        backend.answer("b5/B5B/add", "{\"status\":true,\"msg\":\"ok\"}");
        GroupCreate activity = open();
        TextView address = activity.findViewById(R.id.tv_address);
        // The address field is first filled from location. Waiting for it ensures the map pick
        // below replaces a shown address rather than racing the location result.
        TestBackend.waitFor(() -> address.length() > 0);
        activity.findViewById(R.id.rl_address).performClick();
        MapInfo picked = new MapInfo();
        picked.setAddr("Picked Road 1");
        picked.setLat("29.6");
        picked.setLng("106.6");
        // Hands back what the map screen would return: a MapInfo under the mapInfo extra,
        // answering the map screen the tap just started.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("mapInfo", picked));
        TestBackend.waitFor(() -> true);
        submit(activity, "Car fans", "Spider Ltd");

        TestBackend.waitFor(activity::isFinishing);
        String body = URLDecoder.decode(backend.server().lastRequest("/b5/B5B/add").body, "UTF-8");
        // The sent address and latitude are the picked ones, not the earlier location's.
        assertTrue(body, body.contains("group_address=Picked Road 1") && body.contains("lat=29.6"));
    }

    /** A photo that the camera answers without a Uri is read from the file it was given. */
    @Test
    public void aPhotoWithoutAUriIsReadFromItsFile() {
        GroupCreate activity = open();
        // Request code 10021 with an empty intent is a camera result that carries no Uri. The form
        // falls back to its own file and opens the rotate screen.
        activity.onActivityResult(10021, Activity.RESULT_OK, new Intent());

        assertEquals(RotateImageActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** An upload that the server answers without its data is told as failed. */
    @Test
    public void anUploadAnsweredWithoutDataFails() throws Exception {
        backend.answer("communal/Communal/uploadFile", "{\"status\":false,\"msg\":\"too large\"}");
        GroupCreate activity = open();
        File logo = File.createTempFile("logo", ".jpg");
        // Request code 1241 delivers a picked logo as a path extra. A real temp file lets the
        // upload go out and receive the failure reply.
        activity.onActivityResult(1241, Activity.RESULT_OK, new Intent().putExtra("path", logo.getPath()));

        TestBackend.waitFor(() -> "上传失败".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** A group without a name is not sent. */
    @Test
    public void aGroupWithoutANameIsNotSent() throws Exception {
        // An empty name blocks sending, so no add request is recorded and the form stays open.
        GroupCreate activity = form("", "Spider Ltd");

        // The condition already holds; the assertions rely on queued work having had its turn
        // during this wait.
        TestBackend.waitFor(() -> true);
        assertNull(backend.server().lastRequest("/b5/B5B/add"));
        assertEquals(false, activity.isFinishing());
    }
}
