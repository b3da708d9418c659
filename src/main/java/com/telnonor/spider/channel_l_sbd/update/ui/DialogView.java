/*
 * Base for custom dialogs. A subclass supplies a content view, either inflated from a layout or
 * passed in, and the setters record gravity, height, animation and whether a touch outside
 * cancels. build() turns these settings into a Dialog once, so settings changed after the first
 * build() are not applied. show() builds and then displays the dialog. getBv, isShowing and
 * setCancelListener use the dialog directly, so build() or setBv() must have run before them.
 */
package com.telnonor.spider.channel_l_sbd.update.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * 对话框基类 可自定义
 */

public abstract class DialogView {

    private Dialog dialog;
    private int theme;
    protected Context context;
    private View convertView;
    private int gravity = Gravity.CENTER;
    private boolean canceledOnTouchOutside = true;
    private int height = ViewGroup.LayoutParams.MATCH_PARENT;
    private int animationStyle;

    protected DialogView(Context context, int theme, int layoutResID) {
        this.theme = theme;
        this.context = context;
        convertView = View.inflate(context, layoutResID, null);
    }

    protected DialogView(Context context, int theme, View view) {
        this.theme = theme;
        this.context = context;
        convertView = view;
    }

    public Dialog getBv() {
        return dialog;
    }

    public void setBv(Dialog dialog) {
        this.dialog = dialog;
    }

    public void setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        this.canceledOnTouchOutside = canceledOnTouchOutside;
    }

    /**
     * The dialog is created only once; a theme of 0 means the platform's default dialog theme.
     */
    public void build() {
        if (dialog == null) {
            if (theme == 0)
                dialog = new Dialog(context);
            else
                dialog = new Dialog(context, theme);

            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            // requestFeature has to run before setContentView, because the window rejects feature
            // requests once content is set.
            dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(convertView);
            Window window = dialog.getWindow();
            Display d = window.getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams p = window.getAttributes();

            // The width is always the full display width, whatever the layout declares.
            p.width = d.getWidth();

            // The height defaults to MATCH_PARENT (-1), so this check skips it; setHeight(300)
            // gives a 300-pixel window, while -1 or WRAP_CONTENT (-2) leave the window's own
            // height.
            if (height > -1) {
                p.height = height;
            }
            p.gravity = gravity;
            if (animationStyle != 0) {
                window.setWindowAnimations(animationStyle);
            }
            window.setAttributes(p);

        }
    }

    public DialogView show() {
        try {
            build();
            // The cast expects an Activity context. Any failure here, including a
            // ClassCastException, is swallowed, so show() never throws. A finishing Activity gets
            // no dialog.
            Activity activity = (Activity) context;
            if (activity != null && !activity.isFinishing()) {
                dialog.show();
            }
        } catch (Throwable e) {
        }

        return this;
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setAnimation(int ResSty) {
        this.animationStyle = ResSty;
    }

    public View getView() {
        return convertView;
    }

    /**
     * A null listener is ignored rather than clearing the existing one.
     */
    public void setCancelListener(DialogInterface.OnCancelListener listener) {
        if (listener != null)
            dialog.setOnCancelListener(listener);

    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

}
