/*
 * Contract a camera screen implements: show a bitmap, play or stop video from a URL, reset or
 * confirm state by an int type, set a tip, focus at x,y.
 */
package com.telnonor.cameralibrary.view;

import android.graphics.Bitmap;

public interface CameraView {

    void showPicture(Bitmap bitmap, boolean isVertial);

    void playVideo(Bitmap firstFrame, String url);

    void stopVideo();

    void resetState(int type);

    void confirmState(int type);

    void setTip(String tip);

    boolean handlerFoucs(float x, float y);

    void startPreviewCallback();
}
