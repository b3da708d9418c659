/*
 * Robolectric tests for the seller-side screens of the b5 car channel: the brand and model
 * pickers, the in-audit notice, the voice and video screens and the guide's photo upload. Each
 * test registers canned answers on the TestBackend rule and opens the screen. It waits for the
 * asynchronous answers to reach the views, then drives taps, touches or activity results. Outcomes
 * are read back from the activity's result code and Intent, the latest toast or dialog, and the
 * requests the backend recorded.
 */
package com.telnonor.spider.channel_b_car.b5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.telnonor.spider.R;
import com.telnonor.spider.audio.ReaderImplCount;
import com.telnonor.spider.channel_b_car.b5.business.InAuditActivity;
import com.telnonor.spider.net.Utility;
import com.telnonor.spider.testing.TestBackend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class CarScreensTest {
    @Rule
    public TestBackend backend = new TestBackend();

    /**
     * Opens the brand picker with three canned brands and returns once the list holds all three. A
     * null choiceType leaves the extra out, so the screen runs in its default mode.
     */
    private CarBrandsActivity brands(String choiceType) throws Exception {
        // Utility.carBrands is a static field that outlives a single test. It is nulled so the
        // screen takes its brands from this test's answer.
        Utility.carBrands = null;
        backend.answer("b5/B5C/getCarBrand", "{\"status\":true,\"data\":[{\"brand_id\":\"1\",\"brand_name\":\"宝马\"},"
                + "{\"brand_id\":\"2\",\"brand_name\":\"Audi\"},{\"brand_id\":\"3\",\"brand_name\":\"长城\"}]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CarBrandsActivity.class);
        if (choiceType != null) {
            intent.putExtra("choiceType", choiceType);
        }
        CarBrandsActivity activity = Robolectric.buildActivity(CarBrandsActivity.class, intent).setup().get();
        ListView list = activity.findViewById(R.id.lv_brands);
        // The brands arrive from the backend off the main thread, so the test polls until the
        // adapter holds all three.
        TestBackend.waitFor(() -> list.getCount() == 3);
        return activity;
    }

    /** The brands come sorted by the pinyin of their first letter; a tap gives the brand back. */
    @Test
    public void aTappedBrandIsGivenBack() throws Exception {
        CarBrandsActivity activity = brands(null);
        ListView list = activity.findViewById(R.id.lv_brands);
        // A ListView creates no child views until it is populated, so getChildAt would return null
        // without this call.
        shadowOf(list).populateItems();

        // The list is sorted by first letter: Audi (A), then 宝马 (B), then 长城 (C), even though the
        // answer listed 宝马 first.
        assertEquals("Audi", ((TextView) list.getChildAt(0)).getText().toString());
        assertEquals("宝马", ((TextView) list.getChildAt(1)).getText().toString());
        // After sorting, position 2 is 长城. The screen finishes with RESULT_OK and puts the name in
        // the carBrand extra.
        list.performItemClick(list.getChildAt(2), 2, 2);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("长城", shadowOf(activity).getResultIntent().getStringExtra("carBrand"));
    }

    /** With choiceType "2" brands are ticked and confirmed together. */
    @Test
    public void tickedBrandsAreGivenBackTogether() throws Exception {
        CarBrandsActivity activity = brands("2");
        ListView list = activity.findViewById(R.id.lv_brands);
        // Ticking positions 0 and 2 marks Audi and 长城. tv_sure joins the ticked names with a comma
        // and a space, in list order.
        list.setItemChecked(0, true);
        list.setItemChecked(2, true);
        activity.findViewById(R.id.tv_sure).performClick();

        assertEquals("Audi, 长城", shadowOf(activity).getResultIntent().getStringExtra("carBrand"));
    }

    @Test
    public void inAuditSaysTheApplicationWasSent() {
        // Started without extras; only the title text is checked.
        InAuditActivity activity = Robolectric.buildActivity(InAuditActivity.class).setup().get();

        assertEquals("申请成功", ((TextView) activity.findViewById(R.id.tvTitle)).getText().toString());
    }

    /** Job 10: a brand's models come from the server; the tapped model goes back with its brand. */
    @Test
    public void aTappedModelIsGivenBackWithItsBrand() throws Exception {
        // Reset for the same reason as in brands(), since this screen also loads the brand list.
        Utility.carBrands = null;
        backend.answer("b5/B5C/getCarBrand", "{\"status\":true,\"data\":[{\"brand_id\":\"1\",\"brand_name\":\"宝马\"},{\"brand_id\":\"2\",\"brand_name\":\"Audi\"}]}")
                .answer("b5/B5C/getCar", "{\"status\":true,\"data\":[{\"car_id\":\"9\",\"brand_id\":\"2\",\"car_name\":\"A4L\"},{\"car_id\":\"10\",\"brand_id\":\"2\",\"car_name\":\"Q5\"}]}");
        CarTypesActivity activity = Robolectric.buildActivity(CarTypesActivity.class).setup().get();
        ListView brands = activity.findViewById(R.id.lv_weibo);
        TestBackend.waitFor(() -> brands.getCount() == 2);
        shadowOf(brands).populateItems();
        // After sorting, position 0 is Audi, whose brand_id is 2, so the model request must end
        // with brand_id=2.
        brands.performItemClick(brands.getChildAt(0), 0, 0);

        ListView models = activity.findViewById(R.id.lv_cars);
        TestBackend.waitFor(() -> models.getCount() == 2);
        assertTrue(backend.server().lastRequest("/b5/B5C/getCar").body.endsWith("brand_id=2"));
        shadowOf(models).populateItems();
        models.performItemClick(models.getChildAt(1), 1, 1);
        // The result joins the brand name and the tapped model name with a space: Audi plus Q5
        // gives Audi Q5.
        assertEquals("Audi Q5", shadowOf(activity).getResultIntent().getStringExtra("car"));
    }

    /** The seller's voice screen (/b5/B5C/getAudio): after a recording too short to keep, a double tap asks to delete the stored recording (/b5/B5C/delAudio), which then is not saved again. */
    @Test
    public void aDeletedStoredRecordingIsNotSavedAgain() throws Exception {
        // The audio answer points at a file the backend also serves, with the two-byte body {}. A
        // downloaded clip of length 2 therefore shows the stored recording reached disk.
        backend.answer("b5/B5C/getAudio", "{\"status\":true,\"data\":{\"audio\":\"http://audio.example/v/5.mp3\",\"readerTime\":\"9\"}}")
                .answer("v/5.mp3", "{}")
                .answer("b5/B5C/delAudio", "{\"status\":true}")
                .answer("b5/B5C/addAudio", "{\"status\":true}");
        MerchantVoiceActivity activity = Robolectric.buildActivity(MerchantVoiceActivity.class).setup().get();
        File clip = new File(ReaderImplCount.getAudioPath(activity), "net_b5_dao_gou.mp3");
        TestBackend.waitFor(() -> clip.length() == 2);
        View record = activity.findViewById(R.id.tv_voice);
        // A down and an up with no time between them make a recording too short to keep.
        record.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        record.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        View voice = activity.findViewById(R.id.iv_voice);
        long t = SystemClock.uptimeMillis();
        // Two 50 ms taps 150 ms apart form a double tap on the voice icon, which asks whether to
        // delete the stored recording.
        voice.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, 0, 0));
        voice.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 0, 0, 0));
        voice.dispatchTouchEvent(MotionEvent.obtain(t + 150, t + 150, MotionEvent.ACTION_DOWN, 0, 0, 0));
        voice.dispatchTouchEvent(MotionEvent.obtain(t + 150, t + 200, MotionEvent.ACTION_UP, 0, 0, 0));
        Dialog asked = ShadowDialog.getLatestDialog();
        assertTrue(asked instanceof AlertDialog);
        ((AlertDialog) asked).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming sends delAudio, and the toast appears only after its answer is handled.
        TestBackend.waitFor(() -> "已删除服务器上的录音".equals(ShadowToast.getTextOfLatestToast()));
        // The stored recording is deleted and no new one was kept, so saving finds no file and
        // must not call addAudio.
        activity.findViewById(R.id.tv_save).performClick();

        assertEquals("未找到录音文件", ShadowToast.getTextOfLatestToast());
        assertNull(backend.server().lastRequest("/b5/B5C/addAudio"));
    }

    /** The seller's videos screen (/b5/B5C/getVideo): with no stored video, a recorded one keeps the add tile for the second. */
    @Test
    public void aSecondVideoCanBeAdded() throws Exception {
        backend.answer("b5/B5C/getVideo", "{\"status\":true,\"data\":[]}");
        MerchantVideoActivity activity = Robolectric.buildActivity(MerchantVideoActivity.class).setup().get();
        TestBackend.waitFor(() -> backend.server().lastRequest("/b5/B5C/getVideo") != null);
        // The answer, handled once it is back.
        Thread.sleep(300);
        // idle() runs whatever the answer posted to the main looper, so the empty video list is in
        // place before the result arrives.
        shadowOf(Looper.getMainLooper()).idle();
        // What the recording screen hands back for a video (its result code 102).
        activity.onActivityResult(100, 102, new Intent().putExtra("bitmap_path", "/v/1.jpg").putExtra("video_path", "/v/1.mp4"));
        RecyclerView grid = activity.findViewById(R.id.recycler_view);
        // One recorded video plus the add tile make two items; without the add tile the count
        // would be 1.
        assertEquals(2, grid.getAdapter().getItemCount());
    }

    /** The guide's photos screen: a head photo upload (/communal/Communal/uploadFile) answered without its address reports the failure. */
    @Test
    public void aFailedHeadPhotoUploadIsReported() throws Exception {
        backend.answer("communal/Communal/uploadFile", "{\"status\":false,\"msg\":\"文件太大\"}");
        ShopGuidePhotosActivity screen = Robolectric.buildActivity(ShopGuidePhotosActivity.class).setup().get();
        // Tapping the head photo starts the picker, which is captured here so its result can be
        // fed back.
        screen.findViewById(R.id.iv_head).performClick();
        Intent pick = shadowOf(screen).getNextStartedActivity();
        LocalMedia photo = new LocalMedia();
        // Only the cut path is set, and it points at a real temp file so the upload has something
        // to send.
        photo.setCutPath(File.createTempFile("head", ".jpg").getPath());
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(photo))));
        // The upload answer has status false, so the screen shows a failure toast. The test polls
        // for both the request and the toast.
        TestBackend.waitFor(() -> backend.server().lastRequest("/communal/Communal/uploadFile") != null && "上传失败".equals(ShadowToast.getTextOfLatestToast()));

        // A failed upload must not go on to set the head image.
        assertNull(backend.server().lastRequest("/b5/B5A/eidtHeadimg"));
    }
}
