/*
 * A bottom dialog where the user picks an hour and a minute on two wheels, both starting at the
 * current time, and can switch on repetition by ticking a checkbox and toggling seven day labels.
 * Each label click flips one flag in the shared reRepetition array and recolours that label.
 * Confirming reads both wheels and checks that at least one flag is set when repetition is on. It
 * then reports the checkbox state, the array and the two time strings to the listener and
 * dismisses.
 */
package com.telnonor.spider.widget.dialog;

import android.content.Context;
import androidx.core.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.telnonor.spider.R;
import com.telnonor.spider.widget.BottomDialog;
import com.telnonor.spider.widget.wheelviewdate.WheelViewDate;

import java.util.ArrayList;
import java.util.Calendar;

public class SetChatGroupStartEndTime extends BottomDialog implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    private Context context;
    private WheelViewDate wheelViewDate1, wheelViewDate2;


    private ChatGroupStartEndTimeListener listener;

    public interface ChatGroupStartEndTimeListener {
        /**
         * select is the dialog's own reRepetition array itself, so the receiver sees later toggles
         * too. startH and startM are the two-digit wheel labels, not numbers.
         */
        void timeNumber(boolean isSet, int[] select, String startH, String startM);
    }

    private View view;
    private TextView tvTitle, tv01, tv02, tv03, tv04, tv05, tv06, tv07;

    private String titleName;

    /**
     * Seven flags, where index i belongs to label tv0(i+1). By default indices 1 to 5 are set and
     * indices 0 and 6 are cleared.
     */
    private int[] reRepetition = {0, 1, 1, 1, 1, 1, 0};
    //1 包含，0不包含
    private CheckBox checkBox;
    private LinearLayout llRepetition;

    /**
     * initView runs inside the constructor, so every widget and wheel exists before the dialog is
     * shown.
     */
    public SetChatGroupStartEndTime(Context context, String type, ChatGroupStartEndTimeListener listener) {
        super(context);
        this.context = context;
        this.titleName = type;
        this.listener = listener;
        initView();

    }

    private void initView() {

        // The layout is inflated without a parent and then installed as the content view. All
        // later lookups go through this view.
        view = LayoutInflater.from(context).inflate(R.layout.dialog_b_chat_select_group_time, null);
        setContentView(view);
        tvTitle = (TextView) view.findViewById(R.id.tv_type);

        // A null or empty type keeps whatever title text the layout already defines.
        if (!TextUtils.isEmpty(titleName)) {
            tvTitle.setText(titleName);
        }
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);
        view.findViewById(R.id.tv_ok).setOnClickListener(this);
        llRepetition = (LinearLayout) view.findViewById(R.id.ll_repetition);
        llRepetition.setOnClickListener(this);
        checkBox = (CheckBox) view.findViewById(R.id.cb_1);
        // The repetition row's visibility changes only when the checked state changes, so its
        // starting visibility comes from the layout.
        checkBox.setOnCheckedChangeListener(this);
        tv01 = (TextView) view.findViewById(R.id.tv_01);
        tv02 = (TextView) view.findViewById(R.id.tv_02);
        tv03 = (TextView) view.findViewById(R.id.tv_03);
        tv04 = (TextView) view.findViewById(R.id.tv_04);
        tv05 = (TextView) view.findViewById(R.id.tv_05);
        tv06 = (TextView) view.findViewById(R.id.tv_06);
        tv07 = (TextView) view.findViewById(R.id.tv_07);
        tv01.setOnClickListener(this);
        tv02.setOnClickListener(this);
        tv03.setOnClickListener(this);
        tv04.setOnClickListener(this);
        tv05.setOnClickListener(this);
        tv06.setOnClickListener(this);
        tv07.setOnClickListener(this);

        wheelViewDate1 = ((WheelViewDate) view.findViewById(R.id.wheel_view_1));
        wheelViewDate2 = ((WheelViewDate) view.findViewById(R.id.wheel_view_2));


        // Hour labels run from "00" to "23", so a label's list index equals its hour value. For
        // example, hour 9 sits at index 9 as "09".
        ArrayList<String> str0 = new ArrayList<String>();
        for (int i = 0; i < 24; i++) {
            // 两位数显示，0-9前补0
            str0.add((i < 10 ? "0" : "") + i);

        }

        ArrayList<String> str1 = new ArrayList<String>();
        // Minute labels run from "00" to "59", again with index equal to value.
        for (int i = 0; i < 60; i++) {

            // 两位数显示，0-9前补0
            str1.add((i < 10 ? "0" : "") + i);

        }

        Calendar instance = Calendar.getInstance();
        // HOUR_OF_DAY gives 0 to 23 and MINUTE gives 0 to 59, so both can be used directly as
        // initial wheel indices without range checks.
        int hour = instance.get(Calendar.HOUR_OF_DAY);
        int minute = instance.get(Calendar.MINUTE);

        wheelViewDate1.setItems(str0, hour);
        wheelViewDate2.setItems(str1, minute);


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_ok:

                // The selected labels are passed on as strings, for example "07" and "05" for
                // 07:05.
                String str1 = wheelViewDate1.getSelectedItem();
                String str2 = wheelViewDate2.getSelectedItem();

                boolean isSet = checkBox.isChecked();
                // Day validation applies only when repetition is checked. When it is unchecked,
                // the array is still passed on unvalidated.
                if (isSet) {

                    boolean isSuccess = false;
                    // The loop stops at the first set flag. If all seven are 0, the toast is shown
                    // and the method returns before dismiss, so the dialog stays open for
                    // correction.
                    for (int a : reRepetition) {
                        if (a == 1) {
                            isSuccess = true;
                            break;

                        }
                    }
                    if (!isSuccess) {
                        Toast.makeText(context, "请选择重复天", Toast.LENGTH_SHORT).show();
                        return;
                    }


                }


                // With no listener the choice is discarded, but the dialog still closes.
                if (listener != null) {
                    listener.timeNumber(isSet, reRepetition, str1, str2);
                }
                dismiss();
                break;
            // Each day case follows one toggle: a 0 becomes 1 and turns the label green, and a 1
            // becomes 0 and restores text_color. tv_02 to tv_07 do the same for indices 1 to 6.
            case R.id.tv_01:
                if (reRepetition[0] == 0) {
                    reRepetition[0] = 1;
                    tv01.setTextColor(ContextCompat.getColor(context, R.color.green));
                } else {
                    reRepetition[0] = 0;
                    tv01.setTextColor(ContextCompat.getColor(context, R.color.text_color));
                }

                break;
            case R.id.tv_02:
                if (reRepetition[1] == 0) {
                    reRepetition[1] = 1;
                    tv02.setTextColor(ContextCompat.getColor(context, R.color.green));
                } else {
                    reRepetition[1] = 0;
                    tv02.setTextColor(ContextCompat.getColor(context, R.color.text_color));
                }
                break;
            case R.id.tv_03:
                if (reRepetition[2] == 0) {
                    reRepetition[2] = 1;
                    tv03.setTextColor(ContextCompat.getColor(context, R.color.green));
                } else {
                    reRepetition[2] = 0;
                    tv03.setTextColor(ContextCompat.getColor(context, R.color.text_color));
                }
                break;
            case R.id.tv_04:
                if (reRepetition[3] == 0) {
                    reRepetition[3] = 1;
                    tv04.setTextColor(ContextCompat.getColor(context, R.color.green));
                } else {
                    reRepetition[3] = 0;
                    tv04.setTextColor(ContextCompat.getColor(context, R.color.text_color));
                }
                break;
            case R.id.tv_05:
                if (reRepetition[4] == 0) {
                    reRepetition[4] = 1;
                    tv05.setTextColor(ContextCompat.getColor(context, R.color.green));
                } else {
                    reRepetition[4] = 0;
                    tv05.setTextColor(ContextCompat.getColor(context, R.color.text_color));
                }
                break;
            case R.id.tv_06:
                if (reRepetition[5] == 0) {
                    reRepetition[5] = 1;
                    tv06.setTextColor(ContextCompat.getColor(context, R.color.green));
                } else {
                    reRepetition[5] = 0;
                    tv06.setTextColor(ContextCompat.getColor(context, R.color.text_color));
                }
                break;
            case R.id.tv_07:
                if (reRepetition[6] == 0) {
                    reRepetition[6] = 1;
                    tv07.setTextColor(ContextCompat.getColor(context, R.color.green));
                } else {
                    reRepetition[6] = 0;
                    tv07.setTextColor(ContextCompat.getColor(context, R.color.text_color));
                }
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // GONE also removes the row's space from the layout. Hiding it keeps the day flags, which
        // are still reported on confirm.
        if (isChecked) {
            llRepetition.setVisibility(View.VISIBLE);
        } else {
            llRepetition.setVisibility(View.GONE);
        }
    }
}
