/*
 * Every screen runs the same onCreate sequence: it registers with AppManager, takes a new
 * uniqueStr, passes the saved state on, sets and binds the layout, then calls initView; onDestroy
 * undoes this in reverse. One CustomProgressDialog is made on first use and reused. showLoading,
 * hideLoading, showToast and showError map the BaseView calls onto that dialog and onto Toasty
 * messages.
 */
package com.frame.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.frame.widget.CustomProgressDialog;

import es.dmoral.toasty.Toasty;

import java.util.UUID;

/**
 * Base of the app's screens: sets the layout that getLayoutId names, binds its views, then calls
 * initView; keeps itself in AppManager while it lives and shows the loading dialog and messages.
 */
public abstract class BaseActivity extends AppCompatActivity implements BaseView {
    /** This screen, as the screens' helpers take it. */
    protected BaseActivity mContext;
    protected Resources resources;
    protected AppManager appManager;
    /** Sent with orders and withdrawals so the server can tell a repeated request from a new one. */
    public String uniqueStr;
    /** Fifty years in milliseconds: how far the date pickers reach before and after now. */
    protected long mFiftyYears = 50L * 365 * 24 * 60 * 60 * 1000;

    private Unbinder unbinder;
    private CustomProgressDialog progressDialog;

    protected abstract int getLayoutId();

    protected abstract void initView();

    /** Hands the saved state to a screen whose views need it (a map view), before initView. */
    protected void onCreateSavedInstanceState(Bundle savedInstanceState) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        resources = getResources();
        appManager = AppManager.getAppManager();
        appManager.addActivity(this);
        // Made anew on every creation, so a recreated screen sends a different value.
        uniqueStr = UUID.randomUUID().toString();
        // Called before the layout is set and bound, so an override can't reach the bound views
        // yet.
        onCreateSavedInstanceState(savedInstanceState);
        setContentView(getLayoutId());
        // Binding needs the views, so it follows setContentView; initView comes last so it can use
        // the bound fields.
        unbinder = ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed while the window still exists; a dialog left showing past
        // destroy leaks its window.
        dismissProgressDialog();
        if (unbinder != null) {
            unbinder.unbind();
        }
        appManager.removeActivity(this);
        super.onDestroy();
    }

    public void showProgressDialog(String msg) {
        // Skipped on a screen that is finishing, because its window may be going away.
        if (isFinishing()) {
            return;
        }
        // One dialog per screen: it is made on the first call, and after that only its message
        // changes.
        if (progressDialog == null) {
            progressDialog = new CustomProgressDialog(this, msg);
        } else {
            progressDialog.setMessage(msg);
        }
        progressDialog.show();
    }

    public void showProgressDialog() {
        showProgressDialog("加载中...");
    }

    public void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void showLoading() {
        showProgressDialog("加载中...");
    }

    @Override
    public void hideLoading() {
        dismissProgressDialog();
    }

    @Override
    public void showToast(String msg) {
        Toasty.info(this, msg).show();
    }

    public void showToastE(String msg) {
        Toasty.error(this, msg).show();
    }

    @Override
    public void showError(String msg) {
        Toasty.error(this, msg).show();
    }

    public static void hideSoftInput(Context context) {
        // Only an Activity has a focused view to read; any other context is ignored, and so is a
        // screen with no focused view.
        if (!(context instanceof Activity)) {
            return;
        }
        View focus = ((Activity) context).getCurrentFocus();
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    public void gotoActivity(Class<? extends Activity> activity) {
        startActivity(new Intent(this, activity));
    }
}
