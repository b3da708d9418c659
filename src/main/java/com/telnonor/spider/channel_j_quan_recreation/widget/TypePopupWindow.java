/*
 * Shows types in a popup as wide as the screen and half as high, each row a title with its cates
 * as tappable tags. Tapping a tag passes that TypeCate to the TypePopLister's reback and then
 * dismisses the popup; the down arrow dismisses it without a callback. The constructor builds the
 * content view and hands the types, the popup itself and the listener to the inner adapter, which
 * binds each row as it comes into view.
 */
package com.telnonor.spider.channel_j_quan_recreation.widget;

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
import com.telnonor.spider.channel_j_quan_recreation.entity.Type;
import com.telnonor.spider.channel_j_quan_recreation.entity.TypeCate;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class TypePopupWindow extends PopupWindow {
    private View view;
    private RecyclerView recyclerView;
    private MyAdapter myAdapter;
    private List<Type> types;
    private TypePopLister lister;

    public TypePopupWindow(final Context context, List<Type> types, TypePopLister lister) {
        super(context);
        // Focusable and outside-touchable, so the popup takes input and a tap outside it closes
        // it.
        setFocusable(true);
        setOutsideTouchable(true);
        this.types = types;
        this.lister = lister;
        view = LayoutInflater.from(context).inflate(R.layout.pop_e_type_cate, null);
        setContentView(view);
        setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.shape_solid_white));
        setWidth(ScreenUtils.getScreenWidth(context));
        // Half the screen height, truncated to an int: 1920 gives 960, 1081 gives 540.
        setHeight((int) (ScreenUtils.getScreenHeight(context) * 0.5));
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        View ivDown = view.findViewById(R.id.iv_down);
        ivDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The popup passes itself so that a tag tap inside a row can dismiss it.
        myAdapter = new MyAdapter(types, this, lister);

        recyclerView.setAdapter(myAdapter);

    }


    /**
     * Binds one Type per row; window and li are kept so a tag click can report back and close the
     * popup.
     */
    private class MyAdapter extends BaseQuickAdapter<Type, BaseViewHolder> {
        private PopupWindow window;
        private TypePopLister li;

        public MyAdapter(List<Type> list, PopupWindow window, TypePopLister li) {
            super(R.layout.item_k_type_cate_content, list);
            this.window = window;
            this.li = li;
        }

        @Override
        protected void convert(BaseViewHolder helper, Type item) {
            helper.setText(R.id.tv_title, item.getTitle());
            TagFlowLayout flowLayout = helper.getView(R.id.flow_layout);
            // A type whose cates are null gets no tags.
            final List<TypeCate> cates = item.getCates();
            List<String> titles = new ArrayList<>();
            if (cates != null) {
                for (TypeCate typeCate : cates) {
                    titles.add(typeCate.getTitle());
                }
            }
            // A new TagAdapter is built every time a row is bound, because a recycled row is
            // rebound with another type's tags.
            flowLayout.setAdapter(new TagAdapter<String>(titles) {
                @Override
                public View getView(FlowLayout parent, int position, String o) {
                    TextView textView = (TextView) mLayoutInflater.inflate(R.layout.tv_e1, flowLayout, false);
                    textView.setText(o);
                    return textView;
                }

                @Override
                public void onSelected(int position, View view) {
                    if (view instanceof TextView) {
                        ((TextView) view).setTextColor(ContextCompat.getColor(mContext, R.color.green));
                    }
                }

                @Override
                public void unSelected(int position, View view) {
                    if (view instanceof TextView) {
                        ((TextView) view).setTextColor(ContextCompat.getColor(mContext, R.color.text_color));
                    }
                }
            });
            flowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    // Positions line up because titles was built from cates in the same order.
                    // cates is non-null here, since a null list produces no tags to click.
                    TypeCate typeCate = cates.get(position);
                    // Without a listener the tap changes nothing and the popup stays open.
                    if (li != null) {
                        li.reback(typeCate);
                        window.dismiss();
                    }

                    return true;
                }
            });
        }
    }

    /**
     * Receives the tapped TypeCate; it is called before the popup is dismissed.
     */
    public interface TypePopLister {
        void reback(TypeCate typeCate);
    }
}
