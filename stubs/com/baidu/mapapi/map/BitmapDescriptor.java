/*
 * Stand-in for the Baidu map SDK (com.baidu.mapapi), which no registry serves: the image of a
 * marker, a drawable resource or a bitmap.
 */
package com.baidu.mapapi.map;

import android.graphics.Bitmap;
import android.widget.ImageView;

public class BitmapDescriptor {
    private final int resourceId;
    private final Bitmap bitmap;

    BitmapDescriptor(int resourceId, Bitmap bitmap) {
        this.resourceId = resourceId;
        this.bitmap = bitmap;
    }

    void showIn(ImageView image) {
        if (bitmap != null) {
            image.setImageBitmap(bitmap);
        } else {
            image.setImageResource(resourceId);
        }
    }
}
