/*
 * Drives the merchant video screen under Robolectric against the fake server held by the rule. The
 * first test saves with no recording and expects a toast and no upload. It then feeds the screen a
 * recording result, saves again, and checks two requests: the file upload, and the save request
 * that carries the returned path and the shop id. The second test loads shop details whose stored
 * video is an https address, and checks that back then finishes the screen without a confirmation
 * dialog.
 */
package com.telnonor.spider.main.home.manage.function;

import static com.galvalia.chat.ChatTesting.logIn;
import static com.telnonor.spider.main.MainTesting.ok;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.telnonor.spider.R;
import com.telnonor.spider.testing.TestBackend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class UploadMerchantVideoTest {

    /**
     * Holds the fake server the screen talks to. answer() scripts replies by path, and
     * server().lastRequest() reads back what was sent; it returns null for a path never called,
     * which the first assertion relies on.
     */
    @Rule
    public TestBackend backend = new TestBackend();

    /** Job 22: a recorded video is uploaded and its address saved as the shop's video. */
    @Test
    public void uploadTheShopVideo() throws Exception {
        logIn("42");
        // The upload replies with a bare relative path. The save check below expects it
        // form-encoded behind a file/ prefix, so v/42.mp4 must come back as file%2Fv%2F42.mp4.
        backend.answer("api-shop-user/v1/user/file/upload", ok("\"v/42.mp4\""))
                .answer("api-shop-user/v1/merchant/shop/insertShopVideo", ok("{}"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UploadMerchantVideoActivity.class).putExtra("SHOP_ID", "s1");
        UploadMerchantVideoActivity upload = Robolectric.buildActivity(UploadMerchantVideoActivity.class, intent).setup().get();
        // This save comes before any recording, so it must be refused on the device and no upload
        // request may exist yet.
        upload.findViewById(R.id.tv_save).performClick();
        assertEquals("请先录制视频", ShadowToast.getTextOfLatestToast());
        assertNull(backend.server().lastRequest("/api-shop-user/v1/user/file/upload"));

        File video = File.createTempFile("shop", ".mp4");
        video.deleteOnExit();
        // Writes a few bytes so the file handed to the screen is not empty when it is read for
        // upload.
        Files.write(video.toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        // What the recording screen hands back (its result code 102).
        upload.onActivityResult(100, 102, new Intent().putExtra("bitmap_path", video.getPath()).putExtra("video_path", video.getPath()));
        // Runs the main-thread work queued by onActivityResult, so the recorded video is in place
        // before the second save.
        shadowOf(Looper.getMainLooper()).idle();
        upload.findViewById(R.id.tv_save).performClick();
        // The upload and the save complete asynchronously, and the screen finishing marks that the
        // save reply was handled.
        TestBackend.waitFor(upload::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(upload).getResultCode());
        // The upload body names the video/mp4 type, so the file was sent as video.
        assertTrue(backend.server().lastRequest("/api-shop-user/v1/user/file/upload").body.contains("video/mp4"));
        String saved = backend.server().lastRequest("/api-shop-user/v1/merchant/shop/insertShopVideo").toString();
        // The recorded request's text holds its form fields, which is why the path is matched in
        // its encoded form.
        assertTrue(saved, saved.contains("shopId=s1") && saved.contains("file%2Fv%2F42.mp4"));
    }

    /** The shop's stored video, saved here as an https address, counts as saved: back leaves without asking. */
    @Test
    public void aStoredHttpsVideoCountsAsSaved() throws Exception {
        logIn("42");
        backend.answer("api-shop-user/v1/home/shop/details", ok("{\"id\":\"s1\",\"video\":\"https://api.example/file/v/42.mp4\"}"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UploadMerchantVideoActivity.class).putExtra("SHOP_ID", "s1");
        UploadMerchantVideoActivity upload = Robolectric.buildActivity(UploadMerchantVideoActivity.class, intent).setup().get();
        RecyclerView videos = upload.findViewById(R.id.recycler_view);
        // View type 2 marks the row for an already stored video. Waiting for it makes sure the
        // details reply was applied before back is pressed.
        TestBackend.waitFor(() -> videos.getAdapter().getItemViewType(0) == 2);

        upload.onBackPressed();
        assertTrue(upload.isFinishing());
        // Passes either when no dialog was ever created or when the last one created is not
        // showing.
        assertFalse(ShadowAlertDialog.getLatestDialog() != null && ShadowAlertDialog.getLatestDialog().isShowing());
    }
}
