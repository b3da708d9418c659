/*
 * Binds CanteenVideoActivity's title bar, grid and save views by id. Clicks on the back icon and
 * the save text go to onViewClicked through ButterKnife's debouncing listener. The constructor
 * does all lookups, and unbind clears the fields and detaches both listeners. A second unbind
 * throws because target is already null.
 */
package com.telnonor.spider.channel_i_jewel;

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

public class CanteenVideoActivity_ViewBinding implements Unbinder {
  private CanteenVideoActivity target;

  /**
   * The two clickable views are kept so that unbind can remove their listeners.
   */
  private View view7f09066a;

  private View view7f090ff0;

  @UiThread
  public CanteenVideoActivity_ViewBinding(CanteenVideoActivity target) {
    // Searches the whole window, starting from the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CanteenVideoActivity_ViewBinding(final CanteenVideoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the layout lacks the id; the same view
    // is stored as leftIcon and also receives the click listener.
    view = Utils.findRequiredView(source, R.id.left_icon, "field 'leftIcon' and method 'onViewClicked'");
    target.leftIcon = Utils.castView(view, R.id.left_icon, "field 'leftIcon'", ImageView.class);
    view7f09066a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    view7f090ff0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CanteenVideoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftIcon = null;
    target.tvTitle = null;
    target.rlTitle = null;
    target.recyclerView = null;
    target.tvSave = null;

    view7f09066a.setOnClickListener(null);
    view7f09066a = null;
    view7f090ff0.setOnClickListener(null);
    view7f090ff0 = null;
  }
}
