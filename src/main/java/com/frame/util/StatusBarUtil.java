/*
 * Darkens a colour by a 0–255 amount and paints the status bar with it.
 */
package com.frame.util;

import android.app.Activity;
import android.graphics.Color;
import android.view.WindowManager;

/**
 * Colours the status bar.
 */
public class StatusBarUtil {

    /** Gives the status bar the colour, darkened by statusBarAlpha (0 leaves it as it is, 255 is black). */
    public static void setColor(Activity activity, int color, int statusBarAlpha) {
        // keep scales every channel: colour (200, 100, 50) with statusBarAlpha 51 gives keep 0.8
        // and (160, 80, 40); the colour's own alpha is dropped.
        float keep = 1 - statusBarAlpha / 255f;
        int darkened = Color.rgb((int) (Color.red(color) * keep), (int) (Color.green(color) * keep), (int) (Color.blue(color) * keep));
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        activity.getWindow().setStatusBarColor(darkened);
    }
}
