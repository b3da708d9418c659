/*
 * Robolectric checks of screens and a setting shared by the app's modules. CameraActivity must
 * start video capture as soon as it is set up. CustomScanActivity must open from the intent
 * IntentIntegrator sends and show its title. A game entry saved through the channel module's
 * AppBean must be read back through common.update's AppBean under that class's own field names.
 */
package com.telnonor.spider.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.provider.MediaStore;
import android.widget.TextView;

import com.telnonor.spider.R;
import com.telnonor.spider.channel_l_sbd.common.bean.AppBean;
import com.telnonor.spider.channel_main.CustomScanActivity;
import com.telnonor.spider.utils.video.CameraActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SharedScreensTest {

    /** The video screen asks the camera for a short video. */
    @Test
    public void cameraRecordsAVideo() {
        CameraActivity activity = Robolectric.buildActivity(CameraActivity.class).setup().get();

        // getNextStartedActivity is null if the screen started nothing, and that fails the test
        // with a NullPointerException rather than an assertion message.
        assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, shadowOf(activity).getNextStartedActivity().getAction());
    }

    /** The scanner opens as IntentIntegrator starts it, under its title bar. */
    @Test
    public void theScannerOpensFromIntentIntegrator() {
        Intent scan = new Intent(RuntimeEnvironment.getApplication(), CustomScanActivity.class)
                .setAction("com.google.zxing.client.android.SCAN")
                .putExtra("SCAN_ORIENTATION_LOCKED", false);
        CustomScanActivity activity = Robolectric.buildActivity(CustomScanActivity.class, scan).setup().get();

        // Compared with the exact title text, so a changed string resource fails this line.
        assertEquals("扫一扫", ((TextView) activity.findViewById(R.id.tvTitle)).getText().toString());
    }

    /** The older server's game entry is kept where the game tab reads it. */
    @Test
    public void theGameAppIsKeptForTheGameTab() {
        Context context = RuntimeEnvironment.getApplication();
        AppBean game = new AppBean();
        game.setType(2);
        game.setVersion("1.2");
        game.setUrl("https://a.example/game.apk");

        AppBean.saveGameAppInfo(context, game);

        // There are two classes named AppBean: the values written through one with setVersion and
        // setUrl are read through the other with getVname and getUpdateUrl.
        com.telnonor.spider.common.update.AppBean kept = com.telnonor.spider.common.update.AppBean.getGameAppInfo(context);
        assertEquals("1.2", kept.getVname());
        assertEquals("https://a.example/game.apk", kept.getUpdateUrl());
    }
}
