/*
 * A PopupWindowBuilder fills the private fields of one CustomPopWindow, and create builds the
 * Android PopupWindow from them; showing or dismissing before create finds popupWindow null. The
 * popup is focusable, closes on an outside touch and has a transparent background. With background
 * darkening on, showing sets the host activity window's alpha, and the dismiss listener sets it
 * back to 1, so any way of closing restores the screen.
 */
package com.telnonor.spider.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * A pop-up built step by step; it can darken the screen behind it while it shows.
 */
public class CustomPopWindow {

    private final Context context;
    private PopupWindow popupWindow;
    private View view;
    private int width = WindowManager.LayoutParams.WRAP_CONTENT;
    private int height = WindowManager.LayoutParams.WRAP_CONTENT;
    /**
     * -1 means no animation was chosen, so create leaves the PopupWindow's default animation.
     */
    private int animationStyle = -1;
    private boolean backgroundDark;
    /**
     * The window alpha used while showing: 0.7 leaves the screen behind at 70 percent opacity.
     */
    private float bgDarkAlpha = 0.7f;

    private CustomPopWindow(Context context) {
        this.context = context;
    }

    public CustomPopWindow showAsDropDown(View anchor, int xOff, int yOff) {
        if (backgroundDark) {
            setWindowAlpha(bgDarkAlpha);
        }
        popupWindow.showAsDropDown(anchor, xOff, yOff);
        return this;
    }

    public CustomPopWindow showAsDropDown(View anchor) {
        return showAsDropDown(anchor, 0, 0);
    }

    public void dissmiss() {
        popupWindow.dismiss();
    }

    private void setWindowAlpha(float alpha) {
        // Only an Activity has a window to dim; any other Context leaves the screen as it is.
        if (context instanceof Activity) {
            WindowManager.LayoutParams params = ((Activity) context).getWindow().getAttributes();
            params.alpha = alpha;
            ((Activity) context).getWindow().setAttributes(params);
        }
    }

    public static class PopupWindowBuilder {
        private final CustomPopWindow window;

        public PopupWindowBuilder(Context context) {
            window = new CustomPopWindow(context);
        }

        public PopupWindowBuilder setView(View view) {
            window.view = view;
            return this;
        }

        public PopupWindowBuilder size(int width, int height) {
            window.width = width;
            window.height = height;
            return this;
        }

        public PopupWindowBuilder enableBackgroundDark(boolean dark) {
            window.backgroundDark = dark;
            return this;
        }

        public PopupWindowBuilder setBgDarkAlpha(float alpha) {
            window.bgDarkAlpha = alpha;
            return this;
        }

        public PopupWindowBuilder setAnimationStyle(int animationStyle) {
            window.animationStyle = animationStyle;
            return this;
        }

        public CustomPopWindow create() {
            final CustomPopWindow w = window;
            // The popup takes the builder's values at this moment; view, size and animation set on
            // the builder after create no longer reach this PopupWindow.
            w.popupWindow = new PopupWindow(w.view, w.width, w.height, true);
            // Setting a background alongside setOutsideTouchable lets a touch outside the popup
            // close it.
            w.popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            w.popupWindow.setOutsideTouchable(true);
            if (w.animationStyle != -1) {
                w.popupWindow.setAnimationStyle(w.animationStyle);
            }
            w.popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    if (w.backgroundDark) {
                        w.setWindowAlpha(1f);
                    }
                }
            });
            return w;
        }
    }
}
