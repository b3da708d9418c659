/*
 * A bottom sheet that picks a number from 0 to 999 using three wheels, one for each decimal digit.
 * The constructor caps the starting value at 999, builds the digit labels "0" to "9" and sets each
 * wheel to the matching digit. OK reads the three wheels back into a number, passes it to the
 * listener and closes. Cancel closes without a callback.
 */
package com.telnonor.spider.widget.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.telnonor.spider.R;
import com.telnonor.spider.widget.BottomDialog;
import com.telnonor.spider.widget.wheelviewdate.WheelViewDate;

import java.util.ArrayList;
import java.util.List;

public class SelectParkLotNumberDialog extends BottomDialog implements View.OnClickListener {
    private Context context;
    private View view;
    private WheelViewDate wheelViewDate1;
    private WheelViewDate wheelViewDate2;
    private WheelViewDate wheelViewDate3;

    /**
     * Starting value. It is split into hundreds, tens and ones in initView.
     */
    private int initValue = 1;
    private List<String> numbers;

    public interface numberListener {
        void number(int number);
    }

    private numberListener listener;


    public SelectParkLotNumberDialog(Context context, int initValue, numberListener listener) {
        super(context);
        this.context = context;
        // Capping at 999 keeps the hundreds digit within a single wheel. An input of 1200 starts
        // at 999.
        if (initValue > 999) {
            initValue = 999;
        }
        this.initValue = initValue;
        this.listener = listener;

        numbers = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            numbers.add(String.valueOf(i));
        }
        initView();
    }

    private void initView() {
        view = LayoutInflater.from(context).inflate(R.layout.dialog_b6_select_park_lot_cout,
                null);
        setContentView(view);
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);
        view.findViewById(R.id.tv_ok).setOnClickListener(this);

        wheelViewDate1 = view.findViewById(R.id.wheel_view_1);
        wheelViewDate2 = view.findViewById(R.id.wheel_view_2);
        wheelViewDate3 = view.findViewById(R.id.wheel_view_3);

        // For 305 the wheels start at 3, 0 and 5. The ones expression equals initValue % 10.
        wheelViewDate1.setItems(numbers, initValue/100);
        wheelViewDate2.setItems(numbers, initValue%100/10);
        wheelViewDate3.setItems(numbers, initValue%100%10);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_ok:

                String selectNumberHundred = wheelViewDate1.getSelectedItem();
                String selectNumberTen = wheelViewDate2.getSelectedItem();
                String selectNumberOne = wheelViewDate3.getSelectedItem();
                // The wheels' labels are parsed back into digits. "0", "4" and "2" give 42.
                int number = Integer.parseInt(selectNumberHundred) * 100 + Integer.parseInt(selectNumberTen) * 10
                        + Integer.parseInt(selectNumberOne);

                if (listener != null) {
                    listener.number(number);
                }
                // Closes after the callback, whether or not a listener was set.
                dismiss();

                break;
        }
    }
}
