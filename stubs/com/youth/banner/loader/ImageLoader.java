/*
 * Stand-in for the youth banner 1.4 API (com.youth.banner, not served by any registry in that form):
 * makes the image view of a banner page and shows an image (a URL, path or resource, as the app's
 * loader handles it) in it.
 */
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {
    public ImageView createImageView(Context context) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
