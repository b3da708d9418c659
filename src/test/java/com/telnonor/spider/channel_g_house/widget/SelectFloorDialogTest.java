package com.telnonor.spider.channel_g_house.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.telnonor.spider.R;
import com.telnonor.spider.testing.TestBackend;
import com.telnonor.spider.widget.wheelviewdate.WheelViewDate;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SelectFloorDialogTest {
    @Rule
    public TestBackend backend = new TestBackend();

    /** The estate's buildings come from the server; the one picked is handed on by its id and name. */
    @Test
    public void thePickedBuildingIsHandedOn() throws Exception {
        backend.answer("/g1/G1C/getFloorList", "{\"status\":true,\"data\":[{\"id\":7,\"build\":\"3\"},{\"id\":8,\"build\":\"5\"}]}");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        final String[] picked = new String[2];
        SelectFloorDialog dialog = new SelectFloorDialog(host, "12", new SelectFloorDialog.houseFloorListener() {
            @Override
            public void floor(String id, String title) {
                picked[0] = id;
                picked[1] = title;
            }
        });
        dialog.show();
        final WheelViewDate wheel = dialog.findViewById(R.id.wheel_view_1);
        TestBackend.waitFor(() -> "5#".equals(wheel.getDisplayedValues() == null ? null : wheel.getDisplayedValues()[wheel.getMaxValue()]));

        wheel.setValue(1);
        dialog.findViewById(R.id.tv_ok).performClick();

        assertEquals("8", picked[0]);
        assertEquals("5", picked[1]);
        assertFalse(dialog.isShowing());
        assertTrue(backend.server().lastRequest("/g1/G1C/getFloorList").body.contains("id=12"));
    }
}
