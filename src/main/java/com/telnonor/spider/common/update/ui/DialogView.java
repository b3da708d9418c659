/*
 * Wraps a Dialog that is built lazily around a view, either inflated from a layout or passed in
 * directly. The setters only record gravity, height, animation and outside-touch cancellation.
 * build() applies them once, when it first creates the dialog, so setting them after build() does
 * not change the window. show() builds the dialog and then displays it. isShowing() and
 * setCancelListener() need the dialog to exist first, through build(), show() or setBv().
 */
package com.telnonor.spider.common.update.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 对话框
 */
public abstract class DialogView {
    private View convertView;
    protected Context context;
    private Dialog dialog;
    private int gravity = Gravity.CENTER;
    private boolean canceledOnTouchOutside = true;
    private int height = -1; // 设置高度，-1 表示不设置
    private int animationStyle; // 设置动画风格
    private int theme;

    protected DialogView(Context context, int theme, int layout) {
        this.theme = theme;
        this.context = context;
        this.convertView = View.inflate(context, layout, null);
    }

    protected DialogView(Context context, int theme, View childView) {
        this.theme = theme;
        this.context = context;
        this.convertView = childView;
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

    public void build() {
        // Construction only happens while no dialog exists, so a dialog handed in through setBv()
        // is used as it is and none of the stored settings reach it.
        if (dialog == null) {
            if (theme == 0)
                dialog = new Dialog(context);
            else
                dialog = new Dialog(context, theme);
            // 点击空白区域，dialog消失
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            // 无标题
            dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            // The no-title feature is requested before setContentView because window features
            // cannot be requested after content has been added.
            dialog.setContentView(convertView);
            Window dialogWindow = dialog.getWindow();
            // 根据屏幕分辨率 获取适合的dialog宽
            Display d = dialogWindow.getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams p = dialogWindow.getAttributes();
            // The width always matches the default display's width. The height is only overridden
            // when setHeight() was given zero or more.
            p.width = d.getWidth();
            if (height > -1)
                p.height = height;
            p.gravity = gravity;
            if (animationStyle != 0)
                dialogWindow.setWindowAnimations(animationStyle);

            dialogWindow.setAttributes(p);
        }
    }

    public DialogView show() {
        try {
            build();
            // The cast requires the context to be an Activity. Any failure in the cast, build or
            // show is swallowed, and the dialog then simply stays hidden.
            Activity activity = (Activity) context;
            if (null != activity && !activity.isFinishing()) {
                dialog.show();
            }
        } catch (Throwable t) {
        }
        return this;
    }

    public boolean isShowing() {
        // Needs build(), show() or setBv() to have run first, because dialog starts out null.
        return dialog.isShowing();
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setAnimation(int animation) {
        this.animationStyle = animation;
    }

    public View getView() {
        return convertView;
    }

    public void setCancelListener(DialogInterface.OnCancelListener listener) {
        if (listener != null) {
            dialog.setOnCancelListener(listener);
        }
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

}
