/*
 * Shows a popup listing each Type as a title above a flow of its cate titles; tapping a tag hands
 * that TypeCate to the TypePopLister and closes the popup. The constructor inflates
 * pop_e_type_cate, sizes the window, makes the down arrow dismiss it and fills the RecyclerView
 * through MyAdapter.
 */
package com.telnonor.spider.channel_e_food.widget;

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
import com.telnonor.spider.channel_e_food.entity.Type;
import com.telnonor.spider.channel_e_food.entity.TypeCate;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class TypePopupWindow extends PopupWindow {
  private RecyclerView recyclerView;
  private MyAdapter myAdapter;
  private View view;
  private List<Type> types;
  private TypePopLister lister;
  public TypePopupWindow(Context context, List<Type> types, TypePopLister  lister) {
    super(context);
    // Focusable and outside-touchable, together with the background drawable set below, let a
    // touch outside the popup dismiss it.
    setFocusable(true);
    setOutsideTouchable(true);
    this.types=types;
    this.lister=lister;

    view = LayoutInflater.from(context).inflate(R.layout.pop_e_type_cate, null);
    setContentView(view);
    setBackgroundDrawable(ContextCompat.getDrawable(context
        , R.drawable.shape_solid_white));
    setWidth(ScreenUtils.getScreenWidth(context));
    // Half the screen height, truncated to int; for example, a 1920-pixel screen gives 960.
    setHeight((int)(ScreenUtils.getScreenHeight(context)*0.5));

    recyclerView = view.findViewById(R.id.recycler_view);
    view.findViewById(R.id.iv_down).setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        TypePopupWindow.this.dismiss();
      }
    });


        LinearLayoutManager layoutManager
      = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
    recyclerView.setHasFixedSize(true);
    recyclerView.setLayoutManager(layoutManager);
    myAdapter = new MyAdapter(types,this,lister);
    recyclerView.setAdapter(myAdapter);



  }





  /**
   * Receives the window and the listener through its constructor, so a tag click can dismiss the
   * popup and report the choice.
   */
  private class MyAdapter extends BaseQuickAdapter<Type, BaseViewHolder> {
    private PopupWindow window;
    private TypePopLister li ;
    public MyAdapter(List<Type> data,PopupWindow window,TypePopLister li) {
      super(R.layout.item_e_type_cate_content,data);
      this.window=window;
      this.li=li;
    }

    @Override protected void convert(BaseViewHolder helper, Type item) {
      helper.setText(R.id.tv_title, item.getTitle());
      // Captured by the anonymous TagAdapter below, which uses it as the parent when inflating
      // each tag.
      TagFlowLayout  flowLayout = (TagFlowLayout) helper.getView(R.id.flow_layout);

      List<TypeCate> cates = item.getCates();
      List<String> list=new ArrayList<>();
      // A Type without cates gets an empty tag list, so its row shows only the title.
      if (cates != null) {
        for (TypeCate s:cates){
          list.add(s.getTitle());
        }
      }

      // Tags keep the same order as cates, so a tag's position indexes straight into cates in the
      // click handler.
      TagAdapter<String> tagAdapter = new TagAdapter<String>(list) {
        @Override public View getView(FlowLayout parent, int position, String t) {
          TextView tv = (TextView) mLayoutInflater.inflate(R.layout.tv_e1, flowLayout, false);
          tv.setText(t);
          return tv;
        }

        // Selection only changes the text color (green when selected, the default color
        // otherwise); reporting the choice is done by the click listener.
        @Override public void onSelected(int position, View view) {
          if (view instanceof TextView) {
            ((TextView) view).setTextColor(ContextCompat.getColor(mContext, R.color.green));
          }
        }
        @Override public void unSelected(int position, View view) {
          if (view instanceof TextView) {
            ((TextView) view).setTextColor(
                ContextCompat.getColor(mContext, R.color.text_color));
          }
        }
      };
      flowLayout.setAdapter(tagAdapter);
      flowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
        @Override public boolean onTagClick(View view, int position, FlowLayout parent) {
         // cates cannot be null here, because a null cates list produces no tags to click.
         TypeCate cate=cates.get(position);
          // Without a listener, the tap is consumed but the popup stays open.
          if (li!=null){
            li.reback(cate);
            window.dismiss();
          }
          return true;
        }
      });

    }

  }


  /**
   * Receives the TypeCate whose tag was tapped, just before the popup dismisses itself.
   */
  public interface TypePopLister{
     void reback(TypeCate cate);
  }
}
