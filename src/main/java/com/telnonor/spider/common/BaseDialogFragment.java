/*
 * Base for bottom-sheet dialogs: it builds a full-width, bottom-aligned dialog with no title from
 * the layout a subclass supplies, binds its views with ButterKnife, and then calls the
 * initDialogView hook. Loading, toast and error helpers forward to the host BaseActivity, and
 * calls are skipped if that host is missing or destroyed.
 */
package com.telnonor.spider.common;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;

import com.frame.base.BaseActivity;
import com.telnonor.spider.R;

public abstract class BaseDialogFragment extends DialogFragment {

  public BaseActivity baseActivity;

  /**
   * Read only when the dialog is built, so setCancelable must be called before the dialog is shown
   * to have an effect.
   */
  private boolean isCancelable = false;

  @Override
  public void setCancelable(boolean cancelable) {
    // Does not call the DialogFragment version; the flag only controls whether a touch outside
    // dismisses the dialog.
    isCancelable = cancelable;
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    // The cast assumes the host is a BaseActivity; any other host throws ClassCastException here.
    baseActivity = (BaseActivity) getActivity();

    Dialog dialog = new Dialog(getActivity(), R.style.ActionSheetDialogStyle);
    // Must come before setContentView, since window features cannot be requested after content is
    // set.
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    dialog.setContentView(getLayoutId());
    dialog.setCanceledOnTouchOutside(isCancelable);

    Window window = dialog.getWindow();
    WindowManager.LayoutParams mParams = window.getAttributes();
    window.setWindowAnimations(R.style.AnimBottom);
    // A transparent window background lets the layout's own shape and corners show instead of the
    // default dialog frame.
    window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    mParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
    mParams.gravity = Gravity.BOTTOM;
    window.setAttributes(mParams);
    // Binding happens after setContentView so the subclass's annotated views exist in the decor
    // view.
    if (window.getDecorView() != null) {
      ButterKnife.bind(this, window.getDecorView());
    }
    initDialogView();
    return dialog;
  }

  /**
   * Hook that runs once views are bound; empty by default.
   */
  protected void initDialogView() {
  }

  protected abstract int getLayoutId();

  public void showLoading() {
    // The isDestroyed check keeps a late callback, for example from a network reply, from touching
    // a finished activity.
    if (baseActivity != null && !baseActivity.isDestroyed()) {
      baseActivity.showLoading();
    }
  }

  public void hideLoading() {
    if (baseActivity != null && !baseActivity.isDestroyed()) {
      baseActivity.hideLoading();
    }
  }

  public void showToast(String msg) {
    if (baseActivity != null && !baseActivity.isDestroyed()) {
      baseActivity.showToast(msg);
    }
  }

  public void showToastE(String msg) {
    if (baseActivity != null && !baseActivity.isDestroyed()) {
      baseActivity.showToastE(msg);
    }
  }

  /**
   * Errors are shown the same way as showToastE.
   */
  public void showError(String msg) {
    showToastE(msg);
  }

}
