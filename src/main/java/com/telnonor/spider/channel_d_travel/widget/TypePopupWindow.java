/*
 * Shows a bottom-sheet-style popup that lists types, each with its categories laid out as tags.
 * The popup is as wide as the screen and half as tall, and a tap outside it or on the down arrow
 * closes it. Tapping a tag passes that TypeCate to the TypePopLister and then closes the popup. If
 * no listener was given, the tap does nothing and the popup stays open.
 */
package com.telnonor.spider.channel_d_travel.widget;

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
import com.telnonor.spider.channel_d_travel.entity.Type;
import com.telnonor.spider.channel_d_travel.entity.TypeCate;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 类型  切换 弹框
 */
public class TypePopupWindow extends PopupWindow {

    /**
     * Inflated content root; it is searched for the title, list and close button.
     */
    private View view;
    private List<Type> types ;
    private TypePopLister lister;
    private TextView tvName;
    private RecyclerView recyclerView;
    private MyAdapter myAdapter;


    public TypePopupWindow(Context context,List<Type> types , TypePopLister lister) {
        super(context);
        // Focusable plus outside-touchable lets a tap outside the window dismiss it.
        setFocusable(true);
        //设置点击窗口外边窗口消失
        setOutsideTouchable(true);
        this.types = types;
        this.lister = lister;

        view = LayoutInflater.from(context).inflate(R.layout.pop_e_type_cate, null);
        setContentView(view);
        setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.shape_solid_white));
        setWidth(ScreenUtils.getScreenWidth(context));
        // Half the screen height, truncated to int; for example, a 1920-pixel screen gives 960.
        setHeight((int) (ScreenUtils.getScreenHeight(context)*0.5));

        tvName = (TextView) view.findViewById(R.id.tv_name);
        tvName.setText("切换旅游");
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        view.findViewById(R.id.iv_down).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        LinearLayoutManager manager = new LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(manager);
        // The adapter gets the window and listener so a tag tap can report the choice and close
        // the popup.
        myAdapter = new MyAdapter(types,TypePopupWindow.this,lister);
        recyclerView.setAdapter(myAdapter);
    }


    /**
     * Renders one Type per row: the title, plus a TagFlowLayout with one tag per category title.
     */
    private class MyAdapter extends BaseQuickAdapter<Type, BaseViewHolder> {
        private PopupWindow window;
        private TypePopLister lister;

        public MyAdapter(List<Type> data,final PopupWindow window ,TypePopLister lister) {
            super(R.layout.item_e_type_cate_content, data);
            this.window = window;
            this.lister = lister;
        }

        @Override
        protected void convert(BaseViewHolder helper, Type item) {
            helper.setText(R.id.tv_title,item.getTitle());
            final TagFlowLayout flowLayout = helper.getView(R.id.flow_layout);
            // A type with null cates gets no tags.
            final List<TypeCate> cates = item.getCates();
            // The tag strings are built in the same order as cates, so a tag's position indexes
            // directly into cates.
            List<String> strs = new ArrayList<>();
            if (cates != null) {
                for (TypeCate cate : cates){
                    strs.add(cate.getTitle());
                }
            }
            flowLayout.setAdapter(new TagAdapter<String>(strs) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    // Each tag is a tv_e1 TextView inflated against the flow layout without being
                    // attached, because the flow layout adds it itself.
                    TextView tv = (TextView) mLayoutInflater.inflate(R.layout.tv_e1,flowLayout,false);
                    tv.setText(s);
                    return tv;
                }

                @Override
                public void onSelected(int position, View view) {
                    // Selected tags turn green and unselected ones return to the normal text
                    // colour; views that are not TextViews are left alone.
                    if (view instanceof TextView){
                        ((TextView)view).setTextColor(ContextCompat.getColor(mContext,R.color.green));
                    }
                }

                @Override
                public void unSelected(int position, View view) {
                    if (view instanceof TextView){
                        ((TextView)view).setTextColor(ContextCompat.getColor(mContext,R.color.text_color));
                    }
                }
            });
            flowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    // cates cannot be null here, because a null list produced no tags to tap.
                    TypeCate cate = cates.get(position);
                    if (MyAdapter.this.lister != null){
                        MyAdapter.this.lister.reback(cate);
                        MyAdapter.this.window.dismiss();
                    }
                    // Returning true marks the click as handled.
                    return true;
                }
            });

        }
    }

    /**
     * Callback that receives the category the user tapped.
     */
    public interface TypePopLister{
        void reback(TypeCate cate);
    }
}
