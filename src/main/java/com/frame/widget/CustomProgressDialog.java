/*
 * A centered loading dialog with a message line and a close icon. All constructors end in the
 * three-argument one, which uses R.style.loading_dialog unless a theme is given. setShowClose
 * makes the icon visible and stores a callback, which onClick runs after dismissing. The dialog
 * also dismisses itself when its window loses focus.
 */
package com.frame.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.frame.base.R;

public class CustomProgressDialog extends Dialog implements View.OnClickListener {

	private TextView mMessageView;
	private ImageView mIvClose;
	private ProgressDialogDismiss dialogDismiss;
	public CustomProgressDialog(Context context) {
		this(context, "");
	}

	public CustomProgressDialog(Context context, String str) {
		this(context, R.style.loading_dialog, str);
	}

	public CustomProgressDialog(Context context, int themeResId, String message) {
		super(context, themeResId);
		setContentView(R.layout.custom_progress_dialog);
		getWindow().getAttributes().gravity = Gravity.CENTER;
		mMessageView = (TextView) findViewById(R.id.tipTextView);
		mIvClose = (ImageView) findViewById(R.id.iv_user_close);
		mIvClose.setOnClickListener(this);
		if (mMessageView != null) {
			mMessageView.setText(message);
		}
	}
	public void setMessage(String msg) {
		mMessageView.setText(msg);
	}

	public void setShowClose(ProgressDialogDismiss dismiss) {
		mIvClose.setVisibility(View.VISIBLE);
		this.dialogDismiss = dismiss;
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		// Losing focus, for example when another window comes to the front, closes the dialog.
		if (!hasFocus){
			dismiss();
		}
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.iv_user_close) {
			// Dismisses first, then notifies the listener stored by setShowClose, if one was set.
			this.dismiss();
			if (dialogDismiss != null) {
				dialogDismiss.dismiss();
			}
		}

	}

	public interface ProgressDialogDismiss{
		void dismiss();
	}
}
