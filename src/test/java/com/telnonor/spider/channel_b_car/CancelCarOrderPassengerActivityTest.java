/*
 * Drives the special-car cancel screens for passenger and driver under Robolectric against a
 * TestBackend that answers by API path and records each request. Before each test a passenger
 * login with uid p-1 is saved, and the push preferences hold order 66 and driver d-9. The tests
 * check four things: a cancel carries that order id and the chosen reason, the push goes to d-9, a
 * refused push is sent four times while the screen still closes, and a failed or reasonless cancel
 * leaves the screen open.
 */
package com.telnonor.spider.channel_b_car;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.telnonor.spider.Entity.Login;
import com.telnonor.spider.R;
import com.telnonor.spider.global.ResearchCommon;
import com.telnonor.spider.testing.TestBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URLDecoder;

@RunWith(RobolectricTestRunner.class)
public class CancelCarOrderPassengerActivityTest {
    @Rule
    public TestBackend backend = new TestBackend();

    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void aBookedRide() {
        Login passenger = new Login();
        passenger.uid = "p-1";
        ResearchCommon.saveLoginResult(context, passenger);
        // The screens read these two keys back: the cancel body carries oid=66 and the push body
        // starts with uid=d-9. commit() writes them synchronously, before any screen is built.
        context.getSharedPreferences("tuisong_shared", Context.MODE_PRIVATE).edit().putString("order", "66").putString("uid", "d-9").commit();
    }

    @After
    public void logOut() {
        // Resets the uid that ResearchCommon keeps, so the next test does not start already logged
        // in as p-1.
        ResearchCommon.setUid("");
    }

    private CancelCarOrderPassengerActivity screen() {
        // As the special-car tab opens it for its order.
        Intent open = new Intent(context, CancelCarOrderPassengerActivity.class).putExtra("userCarType", 1);
        // setup() takes the activity through create, start and resume, so its views can be clicked
        // at once.
        return Robolectric.buildActivity(CancelCarOrderPassengerActivity.class, open).setup().get();
    }

    /** Job 1: the passenger cancels the booked special car with a reason; the driver is told. */
    @Test
    public void thePassengerCancelsWithAReason() throws Exception {
        backend.answer("Na/Api/cancelCarOrder", "{\"status\":true}").answer("Na/Api/pushSingle", "{\"state\":{\"code\":0}}");
        CancelCarOrderPassengerActivity cancel = screen();
        // Read before the tap, because the remark that is sent must equal the text shown on this
        // second reason row.
        String reason = ((TextView) cancel.findViewById(R.id.tv_02)).getText().toString();
        cancel.findViewById(R.id.rl_item_02).performClick();
        // Waits on a condition that already holds, as a pause between choosing the reason and
        // submitting.
        TestBackend.waitFor(() -> true);
        cancel.findViewById(R.id.tv_submit).performClick();

        TestBackend.waitFor(cancel::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(cancel).getResultCode());
        // The body is URL-decoded first because the reason travels form-encoded. The expected
        // string is built from the row text read above, so a changed label does not break the
        // test.
        assertEquals("oid=66&user_car_type=1&remark=" + reason,
                URLDecoder.decode(backend.server().lastRequest("/Na/Api/cancelCarOrder").body, "UTF-8"));
        // Only the prefix is checked: the push must go to the driver stored under uid, and its
        // other fields are left free.
        assertTrue(backend.server().lastRequest("/Na/Api/pushSingle").body.startsWith("uid=d-9&"));
    }

    /** A push that the server keeps refusing is sent a few times; the cancel still closes the screen. */
    @Test
    public void aRefusedPushIsSentAFewTimesAndThePassengerCancelStillCloses() throws Exception {
        // Push answer code 1 is the refusal here; the first test answers code 0.
        backend.answer("Na/Api/cancelCarOrder", "{\"status\":true}").answer("Na/Api/pushSingle", "{\"state\":{\"code\":1}}");
        CancelCarOrderPassengerActivity cancel = screen();
        cancel.findViewById(R.id.rl_item_02).performClick();
        TestBackend.waitFor(() -> true);
        cancel.findViewById(R.id.tv_submit).performClick();

        TestBackend.waitFor(cancel::isFinishing);
        // One cancel records four pushSingle requests in total, and the screen still finished, so
        // the refusals do not block closing.
        assertEquals(4, pushes());
    }

    /** The same for the driver's cancel screen. */
    @Test
    public void aRefusedPushIsSentAFewTimesAndTheDriverCancelStillCloses() throws Exception {
        backend.answer("Na/Api/cancelCarOrder", "{\"status\":true}").answer("Na/Api/pushSingle", "{\"state\":{\"code\":1}}");
        Intent open = new Intent(context, CancelCarOrderDriverActivity.class).putExtra("userCarType", 1);
        CancelCarOrderDriverActivity cancel = Robolectric.buildActivity(CancelCarOrderDriverActivity.class, open).setup().get();
        cancel.findViewById(R.id.rl_item_02).performClick();
        TestBackend.waitFor(() -> true);
        cancel.findViewById(R.id.tv_submit).performClick();

        TestBackend.waitFor(cancel::isFinishing);
        assertEquals(4, pushes());
    }

    /** A cancel that fails on the network closes the progress and says so; the passenger can try again. */
    @Test
    public void aFailedPassengerCancelSaysSo() throws Exception {
        // No answer is registered for cancelCarOrder here, and the test expects that to surface as
        // the network-error toast.
        CancelCarOrderPassengerActivity cancel = screen();
        cancel.findViewById(R.id.rl_item_02).performClick();
        TestBackend.waitFor(() -> true);
        cancel.findViewById(R.id.tv_submit).performClick();

        String error = context.getString(R.string.network_error);
        TestBackend.waitFor(() -> error.equals(ShadowToast.getTextOfLatestToast()));
        // The progress dialog must be closed again and the activity must not be finishing, so the
        // passenger can retry on the same screen.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(cancel.isFinishing());
    }

    /** The same for the driver's cancel screen. */
    @Test
    public void aFailedDriverCancelSaysSo() throws Exception {
        Intent open = new Intent(context, CancelCarOrderDriverActivity.class).putExtra("userCarType", 1);
        CancelCarOrderDriverActivity cancel = Robolectric.buildActivity(CancelCarOrderDriverActivity.class, open).setup().get();
        cancel.findViewById(R.id.rl_item_02).performClick();
        TestBackend.waitFor(() -> true);
        cancel.findViewById(R.id.tv_submit).performClick();

        String error = context.getString(R.string.network_error);
        TestBackend.waitFor(() -> error.equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(cancel.isFinishing());
    }

    private long pushes() {
        // Counts every recorded request to pushSingle. Recorded paths carry a leading slash, while
        // answer() is given them without one.
        return backend.server().requests().stream().filter(r -> r.path.equals("/Na/Api/pushSingle")).count();
    }

    /** Without a reason nothing is cancelled. */
    @Test
    public void withoutAReasonNothingIsCancelled() throws Exception {
        CancelCarOrderPassengerActivity cancel = screen();
        // Submit is tapped without any reason row having been chosen.
        cancel.findViewById(R.id.tv_submit).performClick();

        TestBackend.waitFor(() -> true);
        // A null last request means cancelCarOrder was never called.
        assertNull(backend.server().lastRequest("/Na/Api/cancelCarOrder"));
    }
}
