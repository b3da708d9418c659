/*
 * A bottom dialog holding one wheel of strings. The listener is given at construction, setData
 * fills the wheel, OK reports the selected index and its string and then dismisses, and cancel
 * only dismisses.
 */
package com.telnonor.spider.main.home.manage.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.frame.widget.wheelviewdate.WheelViewDate;
import com.telnonor.spider.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部滚轮列表选择弹窗
 */
public class ListBottomDialog extends BottomDialog implements View.OnClickListener {
    private List<String> array = new ArrayList<>();
    private View view;
    private WheelViewDate wheelViewDate1;
    private Context context = null;
    private OnItemClickListener listener = null;


    public ListBottomDialog(Context context, OnItemClickListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
        // Built in the constructor so setTitle and setData can use the view at once.
        initView();
    }

    /**
     * 设置标题文本
     */
    public void setTitle(String title) {
        ((TextView) view.findViewById(R.id.tv_type)).setText(title);
    }

    private void initView() {
        view = LayoutInflater.from(context).inflate(R.layout.dialog_house_select_sale_status, null);
        setContentView(view);
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);
        view.findViewById(R.id.tv_ok).setOnClickListener(this);
        wheelViewDate1 = (WheelViewDate) view.findViewById(R.id.wheel_view_1);
    }

    /**
     * The wheel starts at index 0, and the same list is used in onClick to look up the text, so it
     * must match the wheel's items.
     */
    public void setData(List<String> array) {
        this.array = array;
        wheelViewDate1.setItems(array, 0);
    }

    public interface OnItemClickListener {
        void onItemClick(int index, String string);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_ok:
                // With items ["A","B","C"] and the wheel on 1, the listener gets (1, "B"); a null
                // listener still dismisses the dialog.
                int sel = wheelViewDate1.getSelectedPosition();
                if(listener != null) listener.onItemClick(sel, array.get(sel));
                dismiss();
                break;
        }
    }
}
