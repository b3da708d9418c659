/*
 * A bottom sheet style dialog: each constructor runs init, which pins the window to the bottom
 * edge at full width and content height.
 */
package com.telnonor.spider.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.telnonor.spider.R;

/***
 * 公用的底部弹出dialog
 */

public class BottomDialog extends Dialog {

    public BottomDialog(Context context) {
        // Without an explicit theme the dialog uses the ActionSheetDialogStyle style.
        super(context, R.style.ActionSheetDialogStyle);
        init();
    }

    public BottomDialog(Context context, int themeResId) {
        super(context, themeResId);
        init();
    }

    protected BottomDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init();
    }


    private void init(){
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams wl = window.getAttributes();
        View view = window.getDecorView();
        // Clearing the decor view padding lets the content reach both side edges instead of
        // stopping at the theme's inset.
        view.setPadding(0, 0, 0, 0);
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // A zero offset keeps the dialog flush with the bottom edge.
        wl.y = 0;
        window.setAttributes(wl);


    }

    @Override
    public void show() {
        super.show();
    }


}
