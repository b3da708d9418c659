/*
 * Base fragment that gives subclasses a private preferences store, a progress dialog and a Handler
 * that runs dialog and toast requests. onCreate builds mConfigSP and mProgressDialog, so the
 * dialog helpers and the handler's SHOW_DIALOG and DISMISS_DIALOG cases depend on onCreate having
 * run first. showToast goes through mBaseHandler rather than calling Toast directly, so it can be
 * called from threads other than the one that built the fragment.
 */
package com.telnonor.spider.channel_main;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;
import android.widget.Toast;

import com.telnonor.spider.R;
import com.telnonor.spider.net.SpiderAsyncHttpClient;
import com.telnonor.spider.widget.CustomProgressDialog;

public abstract class BaseNewFragment extends Fragment {
    private static final String TAG = "BaseNewFragment";

    protected SharedPreferences mConfigSP;
    protected CustomProgressDialog mProgressDialog;

    public static final int SHOW_DIALOG = 20001;
    public static final int DISMISS_DIALOG = 20002;
    public static final int TOAST_TEXT = 20003;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 初始化Config 存储  SharedPreferences
        mConfigSP = getActivity().getSharedPreferences("spiderConfig", Context.MODE_PRIVATE);

        // 初始化进度框
        mProgressDialog = new CustomProgressDialog(getActivity());
    }

    /**
     * Handler(Callback) binds to the Looper of the thread that constructs the fragment. The show
     * and dismiss cases check isShowing first, so repeated messages don't stack calls, and
     * SHOW_DIALOG uses the default refreshloading text. Returning false lets the Handler's own
     * handleMessage run after this callback.
     */
    protected Handler mBaseHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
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
                    // TOAST_TEXT messages must carry a String in obj, as showToast sets it.
                    String toastStr = (String) msg.obj;
                    Toast.makeText(getActivity(), toastStr, Toast.LENGTH_SHORT).show();
                    break;
            }
            return false;
        }
    });

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Ties request cancellation to the view's lifetime by passing the host activity to
        // SpiderAsyncHttpClient.cancel.
        SpiderAsyncHttpClient.cancel(getActivity());
    }

    /**
     * Shows the dialog with this text when it isn't already up. Otherwise it only swaps the text,
     * posted to the UI thread so a worker thread may call it.
     */
    protected void setProgressDialogMessage(final String message) {
        if (mProgressDialog == null || !mProgressDialog.isShowing()) {
            showProgressDialog(message);
        } else {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mProgressDialog.setMessage(message);
                }
            });
        }
    }

    protected void showProgressDialog(String message) {
        mProgressDialog.setMessage(message);
        mProgressDialog.show();
    }

    protected void showProgressDialog(@StringRes int messageResId) {
        mProgressDialog.setMessage(getString(messageResId));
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

    protected void showToast(String toastStr) {
        Message msg = new Message();
        msg.obj = toastStr;
        msg.what = TOAST_TEXT;

        mBaseHandler.sendMessage(msg);
    }
}
