/*
 * Butter Knife binding for HouseSecondGuideVideoActivity. The constructor finds each required view
 * by id in the given root, or in the window's decor view, and casts it into the activity's field.
 * It also gives the back icon and the save text debounced click listeners that call onViewClicked.
 * unbind undoes this and may run only once.
 */
package com.telnonor.spider.channel_g_house.house_3_second;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnonor.spider.R;

public class HouseSecondGuideVideoActivity_ViewBinding implements Unbinder {
  private HouseSecondGuideVideoActivity target;

  private View leftIconView;
  private View tvSaveView;

  @UiThread
  public HouseSecondGuideVideoActivity_ViewBinding(HouseSecondGuideVideoActivity target) {
    // Uses the whole window as the root for the view search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HouseSecondGuideVideoActivity_ViewBinding(final HouseSecondGuideVideoActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent, naming the quoted field and method in its
    // message.
    view = Utils.findRequiredView(source, R.id.left_icon, "field 'leftIcon' and method 'onViewClicked'");
    target.leftIcon = Utils.castView(view, R.id.left_icon, "field 'leftIcon'", ImageView.class);
    leftIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HouseSecondGuideVideoActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftIcon = null;
    target.tvTitle = null;
    target.rlTitle = null;
    target.recyclerView = null;
    target.tvSave = null;

    // The listeners are removed and the held views dropped, so the binding no longer references
    // the activity's views.
    leftIconView.setOnClickListener(null);
    leftIconView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}
