/*
 * Popup that lists TypeCate entries by title and returns the tapped one. The constructor sizes the
 * window, inflates the list layout and hands the list and callback to an inner BaseQuickAdapter.
 * That adapter binds each row's title and click handler, and a tap calls clickItem and then
 * dismisses the popup. Positioning and showing the window is left to the caller.
 */
package com.telnonor.spider.channel_l_sbd.common.dialog;

import android.content.Context;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telnonor.cameralibrary.util.ScreenUtils;
import com.telnonor.spider.R;
import com.telnonor.spider.channel_k_quan.entity.TypeCate;

import java.util.List;

public class SelectListPopupWindow extends PopupWindow {
    private View view;
    private RecyclerView recyclerView;
    private List<TypeCate> types;
    private OnTypeSelectLister lister;
    private MyAdapter myAdapter;

    //回调
    public interface OnTypeSelectLister {
        void clickItem(TypeCate type);
    }

    public SelectListPopupWindow(Context context, List<TypeCate> types, OnTypeSelectLister lister) {
        super(context);
        // Focusable and outside-touchable, together with the background drawable set below, let a
        // touch outside the list close the popup.
        this.setFocusable(true);
        this.setOutsideTouchable(true);

        this.types = types;
        this.lister = lister;

        view = LayoutInflater.from(context).inflate(R.layout.layout_pop_select_type_list, null);
        setContentView(view);
        setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.shape_no_corner_white));
        // Full screen width and 40% of screen height, e.g. a screen 1920 px tall gives 768 px;
        // longer lists scroll inside the RecyclerView.
        setWidth(ScreenUtils.getScreenWidth(context));
        setHeight((int) (ScreenUtils.getScreenHeight(context) * 0.4));

        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);

        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        // The list's own size does not depend on its items, since the window height is fixed.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);

        myAdapter = new MyAdapter(types, SelectListPopupWindow.this, lister);

        recyclerView.setAdapter(myAdapter);
    }


    private class MyAdapter extends BaseQuickAdapter<TypeCate, BaseViewHolder> {

        private PopupWindow window;
        private OnTypeSelectLister onTypeSelectLister;

        public MyAdapter(List<TypeCate> typeList, PopupWindow window, OnTypeSelectLister lister) {
            super(R.layout.layout_item_list_word_type, typeList);
            this.window = window;
            this.onTypeSelectLister = lister;
        }

        @Override
        protected void convert(final BaseViewHolder holder, final TypeCate item) {

            holder.setText(R.id.tvTitle, item.getTitle());

            TextView tvTitle = holder.getView(R.id.tvTitle);

            tvTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no callback a tap does nothing and the popup stays open.
                    if (onTypeSelectLister != null) {
                        onTypeSelectLister.clickItem(item);
                        window.dismiss();
                    }
                }
            });
        }
    }

}
