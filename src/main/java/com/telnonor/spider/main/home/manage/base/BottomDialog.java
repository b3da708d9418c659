/*
 * Dialog that sits at the bottom of the screen at full width. Every constructor calls init, which
 * adjusts the window before the dialog is shown, and the one-argument form also applies the
 * action-sheet style.
 */
package com.telnonor.spider.main.home.manage.base;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.telnonor.spider.R;

public class BottomDialog extends Dialog {

    public BottomDialog(Context context) {
        super(context, R.style.ActionSheetDialogStyle);
        init();
    }

    protected BottomDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init();
    }

    public BottomDialog(Context context, int themeResId) {
        super(context, themeResId);
        init();
    }

    /**
     * Width matches the screen and height wraps the content, with bottom gravity and zero decor
     * padding so the content reaches both side edges.
     */
    private void init() {
        Window window = getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.y = 0;
        // 以下这两句是为了保证按钮可以水平满屏
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;

        // 设置显示位置
        window.setGravity(Gravity.BOTTOM);
        window.getDecorView().setPadding(0, 0, 0, 0);

        // 将属性设置给窗口
        window.setAttributes(wl);
    }


    @Override
    public void show() {
        super.show();
    }


}
