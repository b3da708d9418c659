/*
 * Drives three main-channel screens under Robolectric, each built from an intent that carries the
 * extras the screen reads, and checks what each gives back. The location screen sets a result
 * intent, the image screen starts the photo pager at once, and the register page shows a toast for
 * a picked file. Each test builds its own activity and shares no state with the others.
 */
package com.telnonor.spider.channel_main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.ListView;

import com.telnonor.spider.Entity.MapInfo;
import com.telnonor.spider.R;
import com.telnonor.spider.testing.TestBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

import me.iwf.photopicker.PhotoPagerActivity;
import me.iwf.photopicker.PhotoPicker;

@RunWith(RobolectricTestRunner.class)
public class MainScreensTest {

    /** Opened at the caller's place, the screen lists the places there and gives back the one picked. */
    @Test
    public void locationGivesBackThePickedPlace() throws Exception {
        // The coordinates go in as strings, and the picked MapInfo must echo these same strings,
        // so "30.5" and "114.25" have to match as text, not as numbers.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LocationActivity.class)
                .putExtra("show", true).putExtra("lat", "30.5").putExtra("lng", "114.25")
                .putExtra("addr", "Here").putExtra("fuid", "7");
        LocationActivity activity = Robolectric.buildActivity(LocationActivity.class, intent).setup().get();
        ListView places = activity.findViewById(R.id.lv_places);
        // Places arrive asynchronously, so the click waits until the list has at least one row;
        // clicking row 0 any earlier would hit an empty list.
        TestBackend.waitFor(() -> places.getCount() > 0);

        places.performItemClick(places, 0, 0);

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The result intent carries the pick as a Serializable under "mapInfo"; the cast fails if
        // the screen puts another type there.
        MapInfo picked = (MapInfo) shadowOf(activity).getResultIntent().getSerializableExtra("mapInfo");
        assertEquals("30.5", picked.getLat());
        assertEquals("114.25", picked.getLng());
    }

    /** The pictures open in the photo pager at the tapped one. */
    @Test
    public void showImagesPagesThroughThePictures() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShowImagesActivity.class)
                .putStringArrayListExtra("imageUrls", new ArrayList<>(Arrays.asList("https://a.example/1.jpg", "https://a.example/2.jpg")))
                .putExtra("position", 1);
        ShowImagesActivity activity = Robolectric.buildActivity(ShowImagesActivity.class, intent).setup().get();

        // The image screen forwards during setup, so the pager intent is already the next started
        // activity; it must hold both URLs under the picker's selected-photos key, and position 1
        // as CURRENT_ITEM.
        Intent pager = shadowOf(activity).getNextStartedActivity();
        assertEquals(PhotoPagerActivity.class.getName(), pager.getComponent().getClassName());
        assertEquals(2, pager.getStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS).size());
        assertEquals(1, pager.getIntExtra("CURRENT_ITEM", 0));
    }

    /** A web page's picked file whose name has no dot is turned down as no picture. */
    @Test
    public void aPickedFileWithoutADotIsNoPicture() {
        RegisterActivity page = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // 10021 is passed as the request code; the URI's last segment "photo" has no dot, so no
        // extension can be taken from it, and the page must answer with the picture hint.
        page.onActivityResult(10021, Activity.RESULT_OK, new Intent().setData(Uri.parse("file:///sdcard/DCIM/photo")));
        assertEquals(page.getString(R.string.met_pic_hint), ShadowToast.getTextOfLatestToast());
    }
}
