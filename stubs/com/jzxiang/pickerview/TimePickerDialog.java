/*
 * Stand-in for the jzxiang pickerview (com.jzxiang.pickerview, not served by any registry): a
 * dialog of number wheels (year, month, day, hour, minute, as its Type says) between a minimum and
 * a maximum time; "确定" hands the chosen time in milliseconds to its OnDateSetListener.
 */
package com.jzxiang.pickerview;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.fragment.app.DialogFragment;

import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;

import java.util.Calendar;

public class TimePickerDialog extends DialogFragment {
    private Type type = Type.ALL;
    private OnDateSetListener callBack;
    private String title;
    private int themeColor;
    private long minMillseconds = Long.MIN_VALUE;
    private long maxMillseconds = Long.MAX_VALUE;
    private long currentMillseconds = System.currentTimeMillis();

    private final Calendar chosen = Calendar.getInstance();
    private NumberPicker year;
    private NumberPicker month;
    private NumberPicker day;
    private NumberPicker hour;
    private NumberPicker minute;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        chosen.setTimeInMillis(clamp(currentMillseconds));
        chosen.set(Calendar.SECOND, 0);
        chosen.set(Calendar.MILLISECOND, 0);
        LinearLayout wheels = new LinearLayout(getActivity());
        wheels.setGravity(Gravity.CENTER);
        boolean hasDate = type != Type.HOURS_MINS;
        if (hasDate) {
            Calendar min = calendarAt(minMillseconds);
            Calendar max = calendarAt(maxMillseconds);
            year = addWheel(wheels, minMillseconds == Long.MIN_VALUE ? 1900 : min.get(Calendar.YEAR),
                    maxMillseconds == Long.MAX_VALUE ? 2100 : max.get(Calendar.YEAR), chosen.get(Calendar.YEAR));
        }
        if (type == Type.ALL || type == Type.YEAR_MONTH_DAY || type == Type.YEAR_MONTH) {
            // Months run from 1 to 12 here, and days to the month's length, whatever the bounds.
            // The library narrows its wheels to the min and max times, while here only the final
            // clamp keeps the result inside them.
            month = addWheel(wheels, 1, 12, chosen.get(Calendar.MONTH) + 1);
        }
        if (type == Type.ALL || type == Type.YEAR_MONTH_DAY) {
            day = addWheel(wheels, 1, chosen.getActualMaximum(Calendar.DAY_OF_MONTH), chosen.get(Calendar.DAY_OF_MONTH));
        }
        if (type == Type.ALL || type == Type.HOURS_MINS) {
            hour = addWheel(wheels, 0, 23, chosen.get(Calendar.HOUR_OF_DAY));
            minute = addWheel(wheels, 0, 59, chosen.get(Calendar.MINUTE));
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                .setView(wheels)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (callBack != null) {
                            callBack.onDateSet(TimePickerDialog.this, getChosenMillseconds());
                        }
                    }
                });
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        final AlertDialog dialog = builder.create();
        if (themeColor != 0) {
            dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface d) {
                    dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(themeColor);
                    dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(themeColor);
                }
            });
        }
        return dialog;
    }

    private NumberPicker addWheel(LinearLayout wheels, int min, int max, int value) {
        NumberPicker wheel = new NumberPicker(getActivity());
        wheel.setMinValue(min);
        wheel.setMaxValue(max);
        wheel.setValue(Math.max(min, Math.min(max, value)));
        wheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateDays();
            }
        });
        wheels.addView(wheel);
        return wheel;
    }

    /** The day wheel follows the length of the chosen month. */
    private void updateDays() {
        if (day == null) {
            return;
        }
        Calendar month = Calendar.getInstance();
        month.clear();
        month.set(year.getValue(), this.month.getValue() - 1, 1);
        day.setMaxValue(month.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    /** The time of the wheels (columns not shown keep the starting time's values), within min and max. */
    public long getChosenMillseconds() {
        Calendar time = (Calendar) chosen.clone();
        if (day != null) {
            time.set(Calendar.DAY_OF_MONTH, 1);
        }
        if (year != null) {
            time.set(Calendar.YEAR, year.getValue());
        }
        if (month != null) {
            time.set(Calendar.MONTH, month.getValue() - 1);
        }
        if (day != null) {
            time.set(Calendar.DAY_OF_MONTH, day.getValue());
        }
        if (hour != null) {
            time.set(Calendar.HOUR_OF_DAY, hour.getValue());
            time.set(Calendar.MINUTE, minute.getValue());
        }
        return clamp(time.getTimeInMillis());
    }

    private long clamp(long millseconds) {
        return Math.max(minMillseconds, Math.min(maxMillseconds, millseconds));
    }

    private static Calendar calendarAt(long millseconds) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millseconds);
        return calendar;
    }

    public static class Builder {
        private final TimePickerDialog dialog = new TimePickerDialog();

        public Builder setType(Type type) {
            dialog.type = type;
            return this;
        }

        public Builder setCallBack(OnDateSetListener listener) {
            dialog.callBack = listener;
            return this;
        }

        public Builder setTitleStringId(String title) {
            dialog.title = title;
            return this;
        }

        public Builder setThemeColor(int color) {
            dialog.themeColor = color;
            return this;
        }

        public Builder setMinMillseconds(long millseconds) {
            dialog.minMillseconds = millseconds;
            return this;
        }

        public Builder setMaxMillseconds(long millseconds) {
            dialog.maxMillseconds = millseconds;
            return this;
        }

        public Builder setCurrentMillseconds(long millseconds) {
            dialog.currentMillseconds = millseconds;
            return this;
        }

        public TimePickerDialog build() {
            return dialog;
        }
    }
}
