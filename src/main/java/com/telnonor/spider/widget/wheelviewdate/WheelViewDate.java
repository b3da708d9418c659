/*
 * Wraps Android's NumberPicker so that it shows a list of strings. The picker's values run from 0
 * to the last index and its displayed values are the strings, so the picker value is always the
 * list index. A change of value reaches the item listener together with the string at that index.
 * The list starts empty until setItems fills it.
 */
package com.telnonor.spider.widget.wheelviewdate;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

/**
 * A wheel of texts to pick one from (days, hours, minutes), turned as Android's number picker.
 */
public class WheelViewDate extends NumberPicker {

    public interface OnItemSelectedListener {
        void onItemSelected(int index, String item);
    }

    private List<String> items = new ArrayList<String>();
    private OnItemSelectedListener listener;

    public WheelViewDate(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Keeps the picker's inner edit field from taking focus, so the wheel can only be turned,
        // not typed into.
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        // The wheel stops at both ends instead of wrapping from the last item back to the first.
        setWrapSelectorWheel(false);
        setOnValueChangedListener(new OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (listener != null) {
                    // The new value is a list index because setItems sets the range to 0 through
                    // size - 1.
                    listener.onItemSelected(newVal, items.get(newVal));
                }
            }
        });
    }

    /** Shows the texts with the one at the index picked (the first when the index is outside). */
    public void setItems(List<String> list, int selectedIndex) {
        items = new ArrayList<String>(list);
        // Clears the old displayed values before the range changes, so the picker never holds a
        // range wider than the array it indexes by value.
        setDisplayedValues(null);
        setMinValue(0);
        // An empty list still gets the range 0 to 0, with no displayed texts set.
        setMaxValue(Math.max(items.size() - 1, 0));
        if (!items.isEmpty()) {
            setDisplayedValues(items.toArray(new String[0]));
        }
        // An index outside the list falls back to 0; for example, five items with index 7 pick
        // item 0.
        setValue(selectedIndex >= 0 && selectedIndex < items.size() ? selectedIndex : 0);
    }

    public int getSelectedPosition() {
        return getValue();
    }

    /** The picked text, or null when there are none. */
    public String getSelectedItem() {
        // The picker value is the index into items, so this is the text shown as picked.
        return items.isEmpty() ? null : items.get(getValue());
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }
}
