/*
 * Bottom-sheet picker offering three fixed explanation strings and handing the chosen text itself
 * to soldOutExplainListener. Either button closes it. Nothing is loaded over the network, and the
 * list is complete before initView gives it to the wheel.
 */
package com.telnonor.spider.channel_g_house.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.telnonor.spider.R;
import com.telnonor.spider.widget.BottomDialog;
import com.telnonor.spider.widget.wheelviewdate.WheelViewDate;

import java.util.ArrayList;
import java.util.List;

public class SelectSoldOutExplainDialog extends BottomDialog implements View.OnClickListener {

    private Context context;
    private View view;
    private WheelViewDate wheelViewDate1;
    private soldOutExplainListener listener;

    private List<String> numbers;
    public SelectSoldOutExplainDialog(Context context, soldOutExplainListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
        numbers = new ArrayList<>();

        // Options appear in this order, and the first one is preselected by initView.
        numbers.add("不想卖了");
        numbers.add("其它平台卖了");
        numbers.add("其它原因");
        initView();
    }

    private void initView() {
        this.view = LayoutInflater.from(context).inflate(R.layout.dialog_house_select_sale_status, null);
        this.setContentView(view);

        this.view.findViewById(R.id.tv_cancel).setOnClickListener(this);
        TextView tvType = this.view.findViewById(R.id.tv_type);
        // The shared sale-status layout is reused, so the header is relabeled for this choice.
        tvType.setText("下架说明");
        this.view.findViewById(R.id.tv_ok).setOnClickListener(this);

        this.wheelViewDate1 = this.view.findViewById(R.id.wheel_view_1);

        this.wheelViewDate1.setItems(numbers,0);
    }



    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;

            case R.id.tv_ok:
                // The selected text is passed on as is, not its position, so the listener receives
                // one of the three strings above.
                String index1 = wheelViewDate1.getSelectedItem();
                if (listener != null){
                    listener.explain(index1);
                }

                dismiss();
                break;
        }
    }


    /**
     * Receives the exact option text chosen.
     */
    public interface soldOutExplainListener {
        void explain(String explain);
    }
}
