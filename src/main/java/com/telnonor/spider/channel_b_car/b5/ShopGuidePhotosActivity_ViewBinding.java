/*
 * Binds the views of a shop-guide photos screen into fields of a ShopGuidePhotosActivity and sends
 * clicks on the back icon, the save text and the head image to its onViewClicked. The constructor
 * looks up and casts each view. It also keeps the three clickable views so unbind can later null
 * the activity's fields, detach those listeners and refuse a second call.
 */
package com.telnonor.spider.channel_b_car.b5;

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

public class ShopGuidePhotosActivity_ViewBinding implements Unbinder {
  private ShopGuidePhotosActivity target;

  private View leftIconView;
  private View tvSaveView;
  private View ivHeadView;

  @UiThread
  public ShopGuidePhotosActivity_ViewBinding(ShopGuidePhotosActivity target) {
    // Searching from the decor view requires the activity's content view to be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopGuidePhotosActivity_ViewBinding(final ShopGuidePhotosActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the expected field and method in the error thrown when
    // left_icon is missing.
    view = Utils.findRequiredView(source, R.id.left_icon, "field 'leftIcon' and method 'onViewClicked'");
    target.leftIcon = Utils.castView(view, R.id.left_icon, "field 'leftIcon'", ImageView.class);
    leftIconView = view;
    // All three listeners call one onViewClicked, which must branch on the id of v.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    // recyclerView is only assigned; filling it is left to the activity.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onViewClicked'");
    target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", ImageView.class);
    ivHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopGuidePhotosActivity target = this.target;
    // A cleared target marks the binding as already released, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftIcon = null;
    target.tvTitle = null;
    target.rlTitle = null;
    target.recyclerView = null;
    target.tvSave = null;
    target.ivHead = null;

    // The listeners reference the activity, so they are removed before the held views are dropped.
    leftIconView.setOnClickListener(null);
    leftIconView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    ivHeadView.setOnClickListener(null);
    ivHeadView = null;
  }
}
