/*
 * Base fragment that turns setUserVisibleHint and view creation into two lazy-loading hooks:
 * onFragmentFirstVisible, fired once, and onFragmentVisibleChange, fired on visibility changes. It
 * also gives subclasses a progress dialog, toasts and a fast-click check. initVariable resets the
 * flags in onCreate and onDestroy, and visibility hooks only fire once onViewCreated has set
 * rootView, which also replays a visible hint that arrived earlier. mBaseHandler lets other
 * threads show or hide the dialog and toast through messages, and it needs onCreate to have built
 * mProgressDialog first.
 */
package com.telnonor.spider.channel_main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;
import android.view.View;

import com.telnonor.spider.R;
import com.telnonor.spider.widget.CustomProgressDialog;

import es.dmoral.toasty.Toasty;

public abstract class BaseFragment extends Fragment {
    private static final String TAG = "BaseFragment";


    /**
     * Fragment当前状态是否可见
     */
    protected boolean isFragmentVisible;

    /**
     * 是否第一次可见
     */
    private boolean isFirstVisible;
    /**
     * 是否重用view
     */
    private boolean isReuseView;
    /**
     * Set by the first onViewCreated and cleared only in onDestroy, not in onDestroyView, so a
     * later onViewCreated on the same instance fires no hooks.
     */
    private View rootView;

    protected SharedPreferences mConfigSP;

    protected CustomProgressDialog mProgressDialog;


    /**
     * SHOW_DIALOG and DISMISS_DIALOG only act when the dialog is in the other state; TOAST_TEXT
     * shows the string in obj as a Toasty info toast.
     */
    public static final int SHOW_DIALOG = 20001;
    public static final int DISMISS_DIALOG = 20002;
    public static final int TOAST_TEXT = 20003;

    /**
     * Uses the looper of the thread that constructs the fragment. mProgressDialog is used without
     * a null check, so dialog messages must arrive after onCreate.
     */
    protected Handler mBaseHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            String content;
            switch (msg.what) {
                case SHOW_DIALOG:
                    if (!mProgressDialog.isShowing()) {
                        showProgressDialog();
                    }
                    break;
                case DISMISS_DIALOG:
                    if (mProgressDialog.isShowing()) {
                        dismissProgressDialog();
                    }
                    break;
                case TOAST_TEXT:
                    content = (String) msg.obj;
                    Toasty.info(getActivity(), content).show();
                    break;
            }
            return false;
        }
    });


    /**
     * 根据可见状态分发首次可见与可见状态变化的回调
     *
     * @param isVisibleToUser
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Hints that arrive before the view exists are dropped here, and onViewCreated applies the
        // current hint instead.
        if (rootView == null) {
            return;
        }
        if (isFirstVisible && isVisibleToUser) {
            onFragmentFirstVisible();
            isFirstVisible = false;
        }
        // The true callback fires on every visible hint, even a repeated one, while false fires
        // only on a change from visible to hidden.
        if (isVisibleToUser) {
            onFragmentVisibleChange(true);
            isFragmentVisible = true;
            return;
        }
        if (isFragmentVisible) {
            isFragmentVisible = false;
            onFragmentVisibleChange(false);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // All fragments share the private spiderConfig preferences file.
        mConfigSP = getActivity().getSharedPreferences("spiderConfig", Context.MODE_PRIVATE);
        mProgressDialog = new CustomProgressDialog(getActivity());

        // Resetting the flags here makes the first visible moment trigger onFragmentFirstVisible.
        initVariable();
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = view;
            if (getUserVisibleHint()) {
                if (isFirstVisible) {
                    onFragmentFirstVisible();
                    isFirstVisible = false;
                }
                onFragmentVisibleChange(true);
                isFragmentVisible = true;
            }
        }
        // With reuse on, super receives rootView, which is the earlier view if the view was
        // recreated without an onDestroy in between.
        super.onViewCreated(isReuseView && rootView != null ? rootView : view, savedInstanceState);

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // A fragment instance that is created again after this gets its first-visible hook again.
        initVariable();
    }

    /**
     * 初始化变量
     */
    private void initVariable() {
        isFirstVisible = true;
        isFragmentVisible = false;
        rootView = null;
        isReuseView = true;
    }

    /**
     * Fragment首次可见
     */
    protected void onFragmentFirstVisible() {

    }

    /**
     * Fragment可见状态＝发生变化
     *
     * @param isVisible 当前Fragment是否可见
     */
    protected void onFragmentVisibleChange(boolean isVisible) {

    }


    protected long lastBaseClick = 0;

    /*
        判断是不是快速点击
    */
    protected boolean isFastClick() {
        long curClickTime = System.currentTimeMillis();
        // Example: a click at 1000 ms returns false and is stored. A click at 1150 ms returns true
        // and is not stored. A click at 1250 ms is 250 ms after the stored time, so it returns
        // false.
        if ((curClickTime - lastBaseClick) >= 200) {
            lastBaseClick = curClickTime;    //更新上次点击的时间
            return false;  //非快速点击
        } else {
            return true;  //快速点击
        }

    }


    /**
     * 设置是否重用view
     *
     * @param reuseView
     */
    protected void reuseView(boolean reuseView) {
        isReuseView = reuseView;
    }


    /**
     * 返回当前Fragment是否可见
     */

    protected boolean isFragmentVisible() {
        return isFragmentVisible;
    }

    protected void setProgressDialogMessage(String _message) {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            final String message = _message;
            // Updating a dialog that is already showing is posted to the UI thread, but the show
            // branch below runs on the caller's thread.
            this.getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mProgressDialog.setMessage(message);
                }
            });
        } else {
            showProgressDialog(_message);
        }
    }


    protected void showProgressDialog(String _message) {
        mProgressDialog.setMessage(_message);
        mProgressDialog.show();
    }

    protected void showProgressDialog(@StringRes int message) {
        mProgressDialog.setMessage(getString(message));
        mProgressDialog.show();
    }


    protected void showProgressDialog() {
        showProgressDialog(R.string.refreshloading);
    }


    public void dismissProgressDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }


    /**
     * Routed through mBaseHandler, so it can be called from any thread.
     */
    protected void showToast(String text) {
        Message msg = new Message();
        msg.obj = text;
        msg.what = TOAST_TEXT;
        mBaseHandler.sendMessage(msg);
    }

    public <T extends Activity> void gotoActivity(Class<T> cls) {
        startActivity(new Intent(getActivity(), cls));
    }

    public BaseActivity getBaseActivity(){
        // Throws ClassCastException if the host activity is not a BaseActivity.
        return (BaseActivity) getActivity();
    }
}
