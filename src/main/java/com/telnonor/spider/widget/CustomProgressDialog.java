/*
 * A centered loading dialog that shows a message and can show a close icon. It dismisses itself
 * whenever its window loses focus. A tap on the close icon dismisses it and then notifies the
 * listener given to setShowClose.
 */
package com.telnonor.spider.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.telnonor.spider.R;

public class CustomProgressDialog extends Dialog implements View.OnClickListener {
    private TextView mMessageView;
    private ImageView mIvClose;
    private ProgressDialogDismiss dialogDismiss;

    public CustomProgressDialog(Context context) {
        // The dialog starts with an empty message.
        this(context, "");
    }

    public CustomProgressDialog(Context context, String message) {
        this(context, R.style.loading_dialog, message);
    }

    public CustomProgressDialog(Context context, int theme, String message) {
        super(context, theme);
        setContentView(R.layout.custom_progress_dialog);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        mMessageView = (TextView) findViewById(R.id.tipTextView);
        mIvClose = (ImageView) findViewById(R.id.iv_user_close);
        mIvClose.setOnClickListener(this);
        // The message is applied only when the layout supplies tipTextView.
        if (mMessageView != null) {
            mMessageView.setText(message);
        }
    }

    public void setMessage(String message) {
        mMessageView.setText(message);
    }

    /**
     * This shows the close icon, and a later call replaces the stored listener.
     */
    public void setShowClose(ProgressDialogDismiss dialogDismiss) {
        this.mIvClose.setVisibility(View.VISIBLE);
        this.dialogDismiss = dialogDismiss;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Losing focus, for example to another window placed on top, closes the dialog.
        if (!hasFocus) {
            dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_user_close) {
            dismiss();
            // The listener runs after the dialog has been dismissed.
            if (dialogDismiss != null)
                dialogDismiss.dismiss();
        }
    }

    public interface ProgressDialogDismiss {
        void dismiss();
    }
}
