/*
 * Hands video capture to a camera app. When it returns, the recording is copied into the app's
 * video cache folder, its first frame is saved as a JPEG beside it, and both paths are returned.
 * The target file is chosen before the camera opens and is kept through recreation in the saved
 * state. A cancel, a missing video or any failure finishes without setting a result.
 */
package com.telnonor.spider.common;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Records a short video with the phone's camera and hands it back with its first frame: result
 * 102 with the extras "video_path" and "bitmap_path".
 */
public class CameraActivity extends Activity {
    /**
     * Request code for the camera; callers test RESULT_VIDEO rather than RESULT_OK.
     */
    private static final int RECORD = 1;
    public static final int RESULT_VIDEO = 102;

    private File videoFile;

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("video_file", videoFile.getAbsolutePath());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Recreated while the camera is open: only the path is restored, and the camera is not
            // started a second time.
            videoFile = new File(savedInstanceState.getString("video_file"));
            return;
        }
        File dir = new File(FileUtils.getVideoCacheDir());
        FileUtils.newFolder(dir.getAbsolutePath());
        videoFile = new File(dir, "video_" + System.currentTimeMillis() + ".mp4");
        Intent record = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        // Asks for recordings of at most 10 seconds through the standard duration extra.
        record.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 10);
        try {
            startActivityForResult(record, RECORD);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "没有可以录像的相机", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Uri video = data == null ? null : data.getData();
        if (requestCode != RECORD || resultCode != RESULT_OK || video == null) {
            finish();
            return;
        }
        try {
            try (InputStream in = getContentResolver().openInputStream(video);
                 FileOutputStream out = new FileOutputStream(videoFile)) {
                byte[] buffer = new byte[8192];
                // Copies the content URI into videoFile in 8 KB chunks until read stops returning
                // bytes.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            }
            // The frame's name follows the video's, e.g. video_5.mp4 gives video_5.jpg in the same
            // folder.
            File frameFile = new File(videoFile.getParent(), videoFile.getName().replace(".mp4", ".jpg"));
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            retriever.setDataSource(videoFile.getAbsolutePath());
            Bitmap frame = retriever.getFrameAtTime(0);
            retriever.release();
            try (FileOutputStream out = new FileOutputStream(frameFile)) {
                // A null frame makes this throw, and the catch below turns that into the failure
                // toast.
                frame.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            Intent result = new Intent();
            result.putExtra("video_path", videoFile.getAbsolutePath());
            result.putExtra("bitmap_path", frameFile.getAbsolutePath());
            setResult(RESULT_VIDEO, result);
        } catch (IOException | RuntimeException e) {
            Toast.makeText(this, "录像保存失败", Toast.LENGTH_SHORT).show();
        }
        finish();
    }
}
