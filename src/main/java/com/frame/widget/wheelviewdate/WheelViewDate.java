package com.frame.widget.wheelviewdate;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import java.util.List;

/**
 * A wheel to pick one of a list of texts.
 */
public class WheelViewDate extends NumberPicker {

    public WheelViewDate(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
    }

    /** Shows the texts with the one at selected picked. */
    public void setItems(List<String> items, int selected) {
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(Math.max(items.size() - 1, 0));
        setDisplayedValues(items.isEmpty() ? null : items.toArray(new String[0]));
        setValue(selected);
        setWrapSelectorWheel(false);
    }

    public int getSelectedPosition() {
        return getValue();
    }
}
