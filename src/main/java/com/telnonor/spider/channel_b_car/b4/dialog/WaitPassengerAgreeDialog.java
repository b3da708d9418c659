/*
 * Shows a full-width notice while the passenger decides. The dialog cannot be cancelled, so its
 * confirm button is the only way to close it.
 */
package com.telnonor.spider.channel_b_car.b4.dialog;

import android.app.Dialog;
import android.content.Context;
import androidx.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;

import com.telnonor.spider.R;
import com.telnonor.spider.channel_b_car.b4.Entity.LongDistanceDriverOrder;

/**
 * 等待乘客同意
 */
public class WaitPassengerAgreeDialog extends Dialog {
    private Button btnYes;
    private LongDistanceDriverOrder mOrder;

    public WaitPassengerAgreeDialog(@NonNull Context context) {
        super(context, R.style.dialog);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.dialog_b4_wait_passenger_agree, null);
        setContentView(layout);
        // Blocks back-button and outside-touch dismissal, so the user must tap the button.
        setCancelable(false);
        Window window = getWindow();
        if (window != null) {
            // Widens the window to the screen width, with height following the layout.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        initView(layout);
        initListener();
    }

    private void initView(View view) {
        btnYes = view.findViewById(R.id.yes);
    }

    private void initListener() {

        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only closes the dialog, with no callback to the caller.
                WaitPassengerAgreeDialog.this.dismiss();
            }
        });
    }

}
