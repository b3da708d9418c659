package com.galvalia.chat.tools.keeplive;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.galvalia.chat.service.WebSocketService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WakeReceiverTest {

    /** Job 4: the wake broadcast reaches the manifest's receiver, which starts the message service. */
    @Test
    public void wakeBroadcastStartsTheMessageService() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).clearStartedServices();
        app.sendBroadcast(new Intent(WakeReceiver.GRAY_WAKE_ACTION));
        shadowOf(Looper.getMainLooper()).idle();

        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(WebSocketService.class.getName(), started.getComponent().getClassName());
    }
}
