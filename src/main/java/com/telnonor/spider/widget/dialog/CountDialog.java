/*
 * Shows a bottom dialog with a message, confirm and cancel buttons, and an optional countdown that
 * cancels the dialog when it runs out. Both constructors build the same view and differ only in
 * whether the message is a SpannableString or a plain String. For counts below 10000, a Runnable
 * posted to MyHandler shows the remaining seconds and reposts itself each second; at zero it calls
 * the listener's cancelDialog and dismisses. Button taps clear the handler's queue first, so the
 * countdown cannot fire after the user's choice. setListener must be called before either path
 * runs, since the listener is used directly.
 */
package com.telnonor.spider.widget.dialog;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.NonNull;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.telnonor.spider.R;
import com.telnonor.spider.widget.BottomDialog;

import java.lang.ref.WeakReference;

    public class CountDialog extends BottomDialog implements View.OnClickListener {

        /**
         * Seconds left, decremented in place by the countdown Runnable.
         */
        private int mCountTime = 0;

        private CountDialogListener listener;

        private Activity activity;

        private TextView tvCancel ,tvConfirm ,tvMessage ,tvTime;
        private LayoutInflater inflater;
        private View view;
        /**
         * Created with no Looper argument, so countdown steps run on the looper of the thread that
         * built the dialog.
         */
        MyHandler myHandler;


        public interface CountDialogListener{
            void confirmDialog();
            void cancelDialog();
        }

        public CountDialog(@NonNull Activity activity, SpannableString message, int countTime) {
            super(activity);
            this.activity = activity;
            myHandler=new MyHandler(activity);
            inflater = LayoutInflater.from(activity);
            view = inflater.inflate(R.layout.dialog_count_layout, null);
            tvCancel = (TextView)view.findViewById(R.id.tv_cancel);
            tvConfirm = (TextView)view.findViewById(R.id.tv_confirm);
            tvMessage = (TextView)view.findViewById(R.id.tv_message);
            tvTime = (TextView)view.findViewById(R.id.tv_time);
            // requestWindowFeature has to come before setContentView; Android throws if the
            // feature is requested after content is set.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            setCanceledOnTouchOutside(false);
            setCancelable(false);

            setContentView(view);

            tvCancel.setOnClickListener(this);
            tvConfirm.setOnClickListener(this);

            initValue(message, countTime);
        }

        public CountDialog(@NonNull Activity activity, String message, int countTime) {
            super(activity);
            this.activity = activity;
            myHandler=new MyHandler(activity);
            inflater = LayoutInflater.from(activity);
            view = inflater.inflate(R.layout.dialog_count_layout, null);
            tvCancel = (TextView)view.findViewById(R.id.tv_cancel);
            tvConfirm = (TextView)view.findViewById(R.id.tv_confirm);
            tvMessage = (TextView)view.findViewById(R.id.tv_message);
            tvTime = (TextView)view.findViewById(R.id.tv_time);
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            setCanceledOnTouchOutside(false);
            setCancelable(false);

            setContentView(view);

            tvCancel.setOnClickListener(this);
            tvConfirm.setOnClickListener(this);

            initValue1(message, countTime);
        }


        private void initValue(SpannableString message, int countTime) {
            tvMessage.setText(message);
            mCountTime = countTime;
            // A count of 10000 or more hides the timer and starts no countdown, so the dialog
            // stays open until a button is tapped.
            if (mCountTime >= 10000) {
                tvTime.setVisibility(View.GONE);
            } else {
                // The first step is posted rather than run, so it happens after the constructor
                // returns and a listener set right after construction is already in place.
                myHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // If the activity is finishing, the step returns without reposting, which
                        // ends the countdown without calling the listener.
                        if (activity.isFinishing()) {
                            return;
                        }
                        tvTime.setText(String.valueOf(mCountTime));
                        // Trace for countTime 3: the timer shows 3, then 2 a second later, then 1
                        // a second after that, when the count reaches 0 and the dialog cancels. A
                        // count of 0 or less shows its value and cancels on the first step.
                        mCountTime--;
                        if (mCountTime > 0) {
                            myHandler.postDelayed(this, 1000);
                        } else {
                            listener.cancelDialog();
                            dismiss();
                        }
                    }
                });
            }
        }

        /**
         * Same countdown as initValue, for a plain String message.
         */
        private void initValue1(String message, int countTime) {
            tvMessage.setText(message);
            mCountTime = countTime;
            if (mCountTime >= 10000) {
                tvTime.setVisibility(View.GONE);
            } else {
                myHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (activity.isFinishing()) {
                            return;
                        }
                        tvTime.setText(String.valueOf(mCountTime));
                        mCountTime--;
                        if (mCountTime > 0) {
                            myHandler.postDelayed(this, 1000);
                        } else {
                            listener.cancelDialog();
                            dismiss();
                        }
                    }
                });
            }
        }

        public void setListener(CountDialogListener listener) {
            this.listener = listener;
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.tv_cancel:
                    // Clearing every pending callback drops the queued countdown step before the
                    // listener runs, so the countdown cannot call cancelDialog after the dialog is
                    // closed.
                    myHandler.removeCallbacksAndMessages(null);
                    listener.cancelDialog();
                    dismiss();
                    break;
                case R.id.tv_confirm:
                    myHandler.removeCallbacksAndMessages(null);
                    listener.confirmDialog();
                    dismiss();
                    break;
            }
        }



        /**
         * Static nested class that refers to the activity only through a WeakReference.
         */
        static class MyHandler extends Handler {
            WeakReference<Activity> mWeakReference;

            public MyHandler(Activity activity) {
                mWeakReference = new WeakReference<Activity>(activity);
            }

            @Override
            public void handleMessage(Message msg) {
                final Activity activity = mWeakReference.get();

            }
        }
    }
