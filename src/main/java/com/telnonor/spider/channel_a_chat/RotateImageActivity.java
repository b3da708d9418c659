/*
 * Decodes the picture at a reduced size and shows it. Each rotate tap turns only the view by a
 * further quarter; the bitmap itself stays as decoded. Confirm draws a rotated copy of that
 * bitmap, writes it as a JPEG into the app's external cache directory and returns its path, unless
 * the turns add up to zero. If the picture cannot be read, the screen shows a toast and closes
 * right after creation.
 */
package com.telnonor.spider.channel_a_chat;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.telnonor.spider.R;
import com.telnonor.spider.global.FeatureFunction;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Turns the picture at the "path" extra a quarter at a time. Confirming gives back, as "path", the
 * picture as turned (a new file when it was turned, else the same one); cancelling gives nothing.
 */
public class RotateImageActivity extends Activity implements View.OnClickListener {

    /** Pictures are read at most this wide or high. */
    private static final int MAX_SIZE = 1280;

    private String path;
    private Bitmap bitmap;
    /**
     * Rotation in degrees, always 0, 90, 180 or 270.
     */
    private int degrees;
    private ImageView ivImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rotate_image);
        ivImage = findViewById(R.id.iv_image);
        findViewById(R.id.tv_rotate).setOnClickListener(this);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
        findViewById(R.id.tv_confirm).setOnClickListener(this);
        path = getIntent().getStringExtra("path");
        // A missing extra and an unreadable file both leave bitmap null and close the screen.
        bitmap = path == null ? null : decode(path);
        if (bitmap == null) {
            Toast.makeText(this, R.string.rotate_image_unreadable, Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        ivImage.setImageBitmap(bitmap);
    }

    private static Bitmap decode(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This first pass reads only the dimensions and allocates no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // The sample doubles until both sides fit: a 4000 by 3000 picture goes 1, 2, 4 and is read
        // at 1000 by 750. If the bounds pass failed, the sizes are -1 and the sample stays 1.
        while (options.outWidth / sample > MAX_SIZE || options.outHeight / sample > MAX_SIZE) {
            sample *= 2;
        }
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_rotate) {
            // Four taps wrap back to 0, and confirm then returns the original path without writing
            // a file.
            degrees = (degrees + 90) % 360;
            ivImage.setRotation(degrees);
        } else if (id == R.id.tv_cancel) {
            setResult(RESULT_CANCELED);
            finish();
        } else if (id == R.id.tv_confirm) {
            confirm();
        }
    }

    private void confirm() {
        String result = path;
        if (degrees != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(degrees);
            Bitmap turned = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            File file = new File(FeatureFunction.getExternalCacheDir(this), FeatureFunction.getPhotoFileName(degrees));
            try (FileOutputStream out = new FileOutputStream(file)) {
                turned.compress(Bitmap.CompressFormat.JPEG, 90, out);
            } catch (IOException e) {
                Toast.makeText(this, R.string.rotate_image_unsaved, Toast.LENGTH_SHORT).show();
                // A failed write shows a toast and leaves the screen open, setting no result.
                return;
            }
            result = file.getAbsolutePath();
        }
        setResult(RESULT_OK, new Intent().putExtra("path", result));
        finish();
    }
}
