/*
 * Forwards the intent's image list and start index to the photo picker's preview with deleting
 * turned off, then finishes at once.
 */
package com.telnonor.spider.channel_main;

import android.app.Activity;
import android.os.Bundle;

import java.util.ArrayList;

import me.iwf.photopicker.PhotoPreview;

/**
 * Shows the pictures of the "imageUrls" extra one a page, from the one at "position": the photo
 * pager does it, this screen hands on to it and closes.
 */
public class ShowImagesActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<String> imageUrls = getIntent().getStringArrayListExtra("imageUrls");
        // A missing or empty list opens nothing, and the screen still finishes.
        if (imageUrls != null && !imageUrls.isEmpty()) {
            PhotoPreview.builder()
                    .setPhotos(imageUrls)
                    .setCurrentItem(getIntent().getIntExtra("position", 0))
                    .setShowDeleteButton(false)
                    .start(this);
        }
        // Runs on every path, so this screen never stays open under the preview.
        finish();
    }
}
