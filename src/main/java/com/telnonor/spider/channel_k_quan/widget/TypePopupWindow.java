/*
 * Shows a popup, full screen width and half the screen tall, where each Type is a titled row and
 * its TypeCate titles are tags in a flow layout. Tapping a tag passes that TypeCate to the
 * TypePopLister given to the constructor and closes the popup. The down-arrow view closes it
 * without a choice. MyAdapter receives the popup and the listener so its row callbacks can reach
 * both.
 */
package com.telnonor.spider.channel_k_quan.widget;

import android.content.Context;
import androidx.annotation.Nullable;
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
import com.telnonor.spider.channel_k_quan.entity.Type;
import com.telnonor.spider.channel_k_quan.entity.TypeCate;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class TypePopupWindow extends PopupWindow{

    private View view;
    private RecyclerView recyclerView;
    private MyAdapter myAdapter;
    private List<Type> types;
    private TypePopLister lister;

    public TypePopupWindow(Context context, List<Type> types, TypePopLister pLister) {
        super(context);
        // Focusable plus outside-touchable lets a touch outside the window dismiss the popup; the
        // background drawable set below is also needed by older platform versions before outside
        // touches dismiss it.
        setFocusable(true);
        setOutsideTouchable(true);
        this.types = types;
        this.lister = pLister;
        view = LayoutInflater.from(context).inflate(R.layout.pop_e_type_cate, null);
        setContentView(view);
        setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.bg_white));
        setWidth(ScreenUtils.getScreenWidth(context));
        // Half the screen height, truncated to an int: 1920 px gives 960.
        setHeight((int) (ScreenUtils.getScreenHeight(context) * 0.5));
        recyclerView = view.findViewById(R.id.recycler_view);

        view.findViewById(R.id.iv_down).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        LinearLayoutManager manager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(manager);

        myAdapter = new MyAdapter(types, TypePopupWindow.this, pLister);
        recyclerView.setAdapter(myAdapter);
    }

    /**
     * Binds one row per Type and holds the popup and listener so a tag tap can report the choice
     * and close the window.
     */
    private class MyAdapter extends BaseQuickAdapter<Type, BaseViewHolder>{
        private PopupWindow window;
        private TypePopLister li;

        public MyAdapter(@Nullable List<Type> data, PopupWindow pPopupWindow, TypePopLister plister) {
            super(R.layout.item_k_type_cate_content, data);

            this.window = pPopupWindow;
            li = plister;
        }

        @Override
        protected void convert(BaseViewHolder helper, final Type item) {
            helper.setText(R.id.tv_title, item.getTitle());

            TagFlowLayout flowLayout = helper.getView(R.id.flow_layout);
            // A Type whose cates list is null gets no tags.
            final List<TypeCate> cates = item.getCates();
            List<String> strings = new ArrayList<>();
            if (cates != null) {
                for (TypeCate cate : cates) {
                    strings.add(cate.getTitle());
                }
            }
            flowLayout.setAdapter(new TagAdapter<String>(strings) {

                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    // Inflated without attaching so that the flow layout adds the tag itself with
                    // its own layout params.
                    TextView tv = (TextView) mLayoutInflater.inflate(R.layout.tv_e1, flowLayout, false);
                    tv.setText(s);
                    return tv;
                }

                @Override
                public void onSelected(int position, View view) {
                    // A tag turns green while selected and goes back to text_color when
                    // unselected; the instanceof checks skip any tag view that is not a TextView.
                    if (view instanceof TextView) {
                        TextView textView = (TextView) view;
                        textView.setTextColor(ContextCompat.getColor(mContext, R.color.green));
                    }
                }

                @Override
                public void unSelected(int position, View view) {
                    if (view instanceof TextView) {
                        TextView textView = (TextView) view;
                        textView.setTextColor(ContextCompat.getColor(mContext, R.color.text_color));
                    }
                }
            });
            flowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    // Tag positions follow cates in the same order, since strings was built from
                    // it. Tags exist only when cates is non-null, so cates is not null when this
                    // runs.
                    TypeCate typeCate = cates.get(position);
                    // With no listener, the tap changes nothing outside the popup and the popup
                    // stays open.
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
     * Callback that receives the TypeCate behind the tapped tag.
     */
    public interface TypePopLister {
        void reback(TypeCate cate);
    }
}
