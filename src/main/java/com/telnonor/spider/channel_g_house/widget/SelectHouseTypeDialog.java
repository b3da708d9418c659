/*
 * Bottom-sheet picker with three 0–9 wheels for room, hall and bathroom counts, passing the parsed
 * numbers to houseTypeListener on OK and closing on either button. No request or shared state is
 * involved. The digit list is built in the constructor before initView hands it to the wheels.
 */
package com.telnonor.spider.channel_g_house.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.telnonor.spider.R;
import com.telnonor.spider.widget.BottomDialog;
import com.telnonor.spider.widget.wheelviewdate.WheelViewDate;

import java.util.ArrayList;
import java.util.List;

public class SelectHouseTypeDialog extends BottomDialog implements View.OnClickListener {

    private Context context;
    private View view;
    private WheelViewDate wheelViewDate1;
    private WheelViewDate wheelViewDate2;
    private WheelViewDate wheelViewDate3;
    private houseTypeListener listener;

    /**
     * The strings "0" through "9", shared by all three wheels.
     */
    private List<String> numbers;
    public SelectHouseTypeDialog(Context context, houseTypeListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
        numbers = new ArrayList<>();
        for (int i = 0;i < 10;i++){
            numbers.add(String.valueOf(i));
        }
        initView();
    }

    private void initView() {
        this.view = LayoutInflater.from(context).inflate(R.layout.dialog_house_select_house_type, null);
        this.setContentView(view);

        this.view.findViewById(R.id.tv_cancel).setOnClickListener(this);
        this.view.findViewById(R.id.tv_ok).setOnClickListener(this);

        this.wheelViewDate1 = this.view.findViewById(R.id.wheel_view_1);
        this.wheelViewDate2 = this.view.findViewById(R.id.wheel_view_2);
        this.wheelViewDate3 = this.view.findViewById(R.id.wheel_view_3);


        // Preselects positions 2, 1 and 1, which in the digit list are the values 2 rooms, 1 hall
        // and 1 bathroom.
        this.wheelViewDate1.setItems(numbers,2);
        this.wheelViewDate2.setItems(numbers,1);
        this.wheelViewDate3.setItems(numbers,1);
    }



    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;

            case R.id.tv_ok:
                // These are the selected texts, not positions. Every item is a single digit
                // string, so parseInt turns "3" into 3.
                String index1 = wheelViewDate1.getSelectedItem();
                String index2 = wheelViewDate2.getSelectedItem();
                String index3 = wheelViewDate3.getSelectedItem();

                if (listener != null){
                    listener.number(Integer.parseInt(index1),Integer.parseInt(index2),Integer.parseInt(index3));
                }

                dismiss();
                break;
        }
    }


    public interface houseTypeListener {
        /**
         * Arguments arrive in wheel order: first, second, third.
         */
        void number(int room,int hall,int wc);
    }
}
