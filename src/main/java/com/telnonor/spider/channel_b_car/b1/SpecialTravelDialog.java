/*
 * A bottom-anchored, full-width dialog that cannot be cancelled and has one button to end the
 * trip. The button stops the application's trace gathering and then its trace service, each only
 * if the application reports it as started. It then calls the travel listener, which must be
 * registered through setTravelListener before the button is tapped.
 */
package com.telnonor.spider.channel_b_car.b1;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.telnonor.spider.R;
import com.telnonor.spider.SpiderApplication;
import com.telnonor.spider.global.ResearchCommon;

public class SpecialTravelDialog extends Dialog implements View.OnClickListener {
    Context context;
    private Button specialTravelBtn;
    private OnTravelListener mTravelListener;

    public SpecialTravelDialog(Context context) {
        super(context, R.style.MyReasonDialog);
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        // Sets the enter and exit animations on the window before it is shown.
        dialogWindow.setWindowAnimations(R.style.MyReasonDialogAnim);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_special_travel);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = ResearchCommon.mScreenWidth(context);
        dialogWindow.setAttributes(lp);
        // Touching outside and the back key are both disabled, so the button is the only way to
        // act on the dialog.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        initView();
    }

    private void initView() {
        specialTravelBtn = (Button) findViewById(R.id.fragment_special_travel_btn);
        specialTravelBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fragment_special_travel_btn:
                // Gathering is stopped before the trace itself. Each stop call is skipped when
                // that part is not running.
                if (SpiderApplication.getInstance().isGatherStarted()) {
                    SpiderApplication.getInstance().getmTraceClient().stopGather(SpiderApplication.getInstance().getmTraceListener());
                }
                if (SpiderApplication.getInstance().isTraceStarted()) {
                    SpiderApplication.getInstance().getmTraceClient().stopTrace(SpiderApplication.getInstance().getmTrace(), SpiderApplication.getInstance().getmTraceListener());
                }
                // The listener is called even when neither gathering nor the trace was running.
                mTravelListener.travelClick();
                break;
        }
    }

    public interface OnTravelListener {
        void travelClick();
    }

    public void setTravelListener(OnTravelListener Listener) {
        this.mTravelListener = Listener;
    }
}
