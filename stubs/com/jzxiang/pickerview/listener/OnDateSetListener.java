/*
 * Stand-in for the jzxiang pickerview (com.jzxiang.pickerview, not served by any registry): called
 * with the time chosen in a TimePickerDialog.
 */
package com.jzxiang.pickerview.listener;

import com.jzxiang.pickerview.TimePickerDialog;

public interface OnDateSetListener {
    void onDateSet(TimePickerDialog timePickerView, long millseconds);
}
