/*
 * Dialog that forwards its two button taps to listeners the caller sets. The constructor fixes the
 * window at the bottom with its animation, and onCreate inflates the layout and stretches the
 * window to the screen width. onClick routes the submit view to one listener and every other view
 * to the other.
 */
package com.telnonor.spider.channel_b_car.b1;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.telnonor.spider.R;
import com.telnonor.spider.global.ResearchCommon;

/**
 * Bottom-anchored, full-width dialog shown when a ride is over: its sure button and its exit
 * button each hand control to their listener.
 */
public class SpecialEvaluateDialog extends Dialog implements View.OnClickListener {
    private final Context context;
    private OnQudingListener mQudingListener;
    private OnExitListener mExitListener;

    public SpecialEvaluateDialog(Context context) {
        super(context, R.style.MyReasonDialog);
        Window dialogWindow = getWindow();
        // Gravity and the animation are set in the constructor so that they already apply the
        // first time the dialog is shown.
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.MyReasonDialogAnim);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_special_evaluate);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // The width is written into the window's current attributes after setContentView and
        // applied with setAttributes.
        lp.width = ResearchCommon.mScreenWidth(context);
        getWindow().setAttributes(lp);
        findViewById(R.id.tv_submit).setOnClickListener(this);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Both listeners must be set before a button is tapped, because they are called without a
        // null check; the dialog does not dismiss itself here, so closing it is left to the
        // listeners.
        if (v.getId() == R.id.tv_submit) {
            mQudingListener.qudingclick();
        } else {
            mExitListener.exitclick();
        }
    }

    public interface OnQudingListener {
        void qudingclick();
    }

    public interface OnExitListener {
        void exitclick();
    }

    public void setquedingclickListener(OnQudingListener listener) {
        this.mQudingListener = listener;
    }

    public void setexitListener(OnExitListener listener) {
        this.mExitListener = listener;
    }
}
