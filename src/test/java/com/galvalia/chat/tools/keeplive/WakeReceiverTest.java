/*
 * Checks under Robolectric that sending WakeReceiver's action as a broadcast ends with
 * WebSocketService among the services started. It then reads every service start the broadcast
 * caused from the application's shadow.
 */
package com.galvalia.chat.tools.keeplive;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.galvalia.chat.service.WebSocketService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WakeReceiverTest {

    /** Job 4: the wake broadcast reaches the manifest's receiver, which starts the message service. */
    @Test
    public void wakeBroadcastStartsTheMessageService() {
        Application app = RuntimeEnvironment.getApplication();
        // Runs the work queued during start-up, then clears the services started so far, so only
        // starts caused by the broadcast remain.
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(app).clearStartedServices();
        app.sendBroadcast(new Intent(WakeReceiver.GRAY_WAKE_ACTION));
        // The broadcast is delivered on the main looper, so the looper must run before the started
        // services are read.
        shadowOf(Looper.getMainLooper()).idle();

        List<String> started = new ArrayList<>();
        // Drains the recorded starts one by one; getNextStartedService returns null once the queue
        // is empty.
        for (Intent service; (service = shadowOf(app).getNextStartedService()) != null; ) {
            started.add(service.getComponent().getClassName());
        }
        // On failure, the message lists every class that was started.
        assertTrue(started.toString(), started.contains(WebSocketService.class.getName()));
    }
}
