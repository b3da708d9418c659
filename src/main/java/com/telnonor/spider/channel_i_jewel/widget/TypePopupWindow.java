/*
 * Pop-up panel that lists Types, each as a title over a flow of tappable category tags, and
 * reports the tapped Type and category back. The constructor sizes the window to the full screen
 * width and half its height, inflates the layout and wires a vertical RecyclerView to MyAdapter.
 * MyAdapter fills one TagFlowLayout per row from that Type's categories. A tag tap joins the Type
 * and category titles, sends them with the Type to the listener and dismisses this window, and the
 * down arrow also dismisses it.
 */
package com.telnonor.spider.channel_i_jewel.widget;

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
import com.telnonor.spider.channel_i_jewel.entity.Type;
import com.telnonor.spider.channel_i_jewel.entity.TypeCate;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class TypePopupWindow extends PopupWindow {
    private View view;
    private List<Type> types;
    private RecyclerView recyclerView;
    private TypePopLister lister;
    private MyAdapter myAdapter;

    public TypePopupWindow(Context context, List<Type> types, TypePopLister lister) {
        super(context);
        // Focusable together with outside-touchable lets a touch outside the panel or the back key
        // close it.
        setFocusable(true);
        setOutsideTouchable(true);
        this.types = types;
        this.lister = lister;
        view = LayoutInflater.from(context).inflate(R.layout.pop_i_type_cate, null);
        setContentView(view);
        setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.shape_solid_white));
        setWidth(ScreenUtils.getScreenWidth(context));
        // The cast truncates, so a 1921-pixel screen gives 960.5 and the window is 960 pixels
        // tall.
        setHeight((int) (ScreenUtils.getScreenHeight(context) * 0.5));

        recyclerView = view.findViewById(R.id.recycler_view);

        view.findViewById(R.id.iv_down).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        LinearLayoutManager layoutManager1 = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        // Fixed size lets the RecyclerView skip re-measuring itself when its items change.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager1);
        // This window is passed in so a tag tap inside a row can dismiss it.
        myAdapter = new MyAdapter(this.types, this, lister);
        recyclerView.setAdapter(myAdapter);
    }


    public interface TypePopLister {
        void reback(Type type, String typeCate);
    }


    /**
     * Binds each Type row. window and li are the outer popup and its listener, held so a tag tap
     * can report and close.
     */
    private class MyAdapter extends BaseQuickAdapter<Type, BaseViewHolder> {

        private PopupWindow window;
        private TypePopLister li;

        public MyAdapter(List<Type> data, PopupWindow window, TypePopLister lister) {
            super(R.layout.item_e_type_cate_content, data);
            this.window = window;
            this.li = lister;
        }

        @Override
        protected void convert(BaseViewHolder helper, Type item) {
            helper.setText(R.id.tv_title, item.getTitle());

            TagFlowLayout flowLayout = helper.getView(R.id.flow_layout);
            List<TypeCate> cates = item.getCates();
            // A Type with no categories keeps only its title; the flow layout is cleared.
            if (cates == null) {
                flowLayout.removeAllViews();
                flowLayout.setOnTagClickListener(null);
                return;
            }
            // Tag titles are collected in the same order as cates, so a tag's position indexes
            // straight back into cates in the click handler.
            List<String> strings = new ArrayList<>();
            for (TypeCate typeCate : cates) {
                strings.add(typeCate.getTitle());
            }

            TagAdapter tagAdapter = new TagAdapter<String>(strings) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    // Each tag is a new TextView inflated against the flow layout without
                    // attaching it, so its layout params suit that parent.
                    TextView textView = (TextView) mLayoutInflater.inflate(R.layout.tv_e1, flowLayout, false);
                    textView.setText(s);
                    return textView;
                }

                @Override
                public void onSelected(int position, View view) {
                    // Selected tags turn green and unselected ones go back to the normal text
                    // color, and tag views that are not TextViews are left as they are.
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
            };
            flowLayout.setAdapter(tagAdapter);

            // Set on every bind, replacing the listener a recycled row held for its previous Type.
            flowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {

                    TypeCate typeCate = cates.get(position);
                    if (li != null) {
                        // For example, Type "Ring" with category "Gold" reports "Ring_Gold". The
                        // window closes only when a listener is set.
                        li.reback(item, item.getTitle() + "_" + typeCate.getTitle());
                        window.dismiss();
                    }
                    // Returning true marks the tap as consumed.
                    return true;
                }
            });
        }
    }
}
