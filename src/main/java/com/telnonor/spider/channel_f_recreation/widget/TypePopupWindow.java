/*
 * Shows a half-screen popup that lists each Type as a titled row of tappable cate tags and reports
 * the tapped cate to the caller's TypePopLister. The constructor inflates the content, sizes it to
 * the full screen width and half the screen height, and builds the inner MyAdapter. That adapter
 * receives the same types, the popup itself and the listener. Tapping a tag calls reback and then
 * closes the popup through the adapter's window reference, while the down arrow closes it without
 * a choice.
 */
package com.telnonor.spider.channel_f_recreation.widget;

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
import com.telnonor.spider.channel_f_recreation.entity.Type;
import com.telnonor.spider.channel_f_recreation.entity.TypeCate;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

/*
* 类型选择  PopupWindow
*  */
public class TypePopupWindow extends PopupWindow {
    private   View view;

    private  List<Type> types;
    private  TypePopLister lister;
    private MyAdapter myAdapter;
    private RecyclerView recyclerView;
    private TextView tvName;

    /**
     * reback receives the same TypeCate instance taken from the tapped Type's cates list.
     */
    public interface TypePopLister{
        void reback(TypeCate cate);
    }


    public TypePopupWindow(Context context, List<Type> types, TypePopLister lister) {
        super(context);
        // Together with the background drawable set below, focusable and outside-touchable let a
        // touch outside the popup or the back key dismiss it.
        setFocusable(true);
        setOutsideTouchable(true);
        this.types = types;
        this.lister = lister;

        view = LayoutInflater.from(context).inflate(R.layout.pop_e_type_cate, null);
        setContentView(view);
        setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.shape_solid_white));
        setWidth(ScreenUtils.getScreenWidth(context));
        // The height is half the screen height, truncated, e.g. a 1920-pixel screen gives 960.
        setHeight((int) (ScreenUtils.getScreenHeight(context)*0.5));

        tvName = view.findViewById(R.id.tv_name);
        // The header text is fixed and does not depend on the supplied types.
        tvName.setText("切换娱乐");

        recyclerView = view.findViewById(R.id.recycler_view);
        view.findViewById(R.id.iv_down).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();

            }
        });


        LinearLayoutManager layoutManager = new LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false);
        // The popup's size is fixed, so adapter changes need not trigger a re-measure of the list.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
      myAdapter = new MyAdapter(types,this,lister);
        recyclerView.setAdapter(myAdapter);

    }

    /**
     * Keeps its own window and listener references so a tag click can report the choice and close
     * the popup from inside a row.
     */
    private class MyAdapter extends BaseQuickAdapter<Type, BaseViewHolder>{
        private PopupWindow window;
        private TypePopLister lister;

        public MyAdapter(List<Type> data, PopupWindow window,TypePopLister lister) {
            super(R.layout.item_e_type_cate_content, data);
            this.window = window;
            this.lister = lister;
        }

        @Override
        protected void convert(BaseViewHolder helper, Type item) {
            helper.setText(R.id.tv_title, item.getTitle());
            TagFlowLayout flowLayout = helper.getView(R.id.flow_layout);
            // As in the activity, a Type without cates (null list) gets no tags.
            List<TypeCate> cates = item.getCates();

            // Tag labels are built in the same order as cates, so a tag's position indexes
            // directly into cates in the click handler.
            List<String> flows = new ArrayList<>();
            if (cates != null) {
                for (TypeCate cate : cates) {
                    flows.add(cate.getTitle());
                }
            }

            flowLayout.setAdapter(new TagAdapter<String>(flows) {

                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    // Inflated against the flow layout only for its layout params; the tag adapter
                    // adds the view itself.
                    TextView tv = (TextView) mLayoutInflater.inflate(R.layout.tv_e1,
                            flowLayout, false);
                    tv.setText(s);
                    return tv;
                }

                // 选中时文字变色
                @Override
                public void onSelected(int position, View view) {
                    if (view instanceof TextView){
                        TextView tv = (TextView) view;
                        tv.setTextColor(ContextCompat.getColor(mContext,R.color.green));
                    }

                }

                @Override
                public void unSelected(int position, View view) {
                    // Restores the normal text colour when a tag loses selection.
                    if (view instanceof TextView){
                        TextView tv = (TextView) view;
                        tv.setTextColor(ContextCompat.getColor(mContext,R.color.text_color));
                    }

                }
            });

            flowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    // A Type with null cates produces no tags, so this lookup runs only when cates
                    // is a list holding the tapped position.
                    TypeCate typeCate = cates.get(position);
                    // Without a listener the tap is consumed but nothing is reported and the popup
                    // stays open.
                    if (lister !=null){
                        lister.reback(typeCate);
                        window.dismiss();
                    }


                    // Returning true marks the tag click as handled.
                    return true;
                }
            });

    }

    }
}
