/*
 * Assigns MainMoreChannelDialog's annotated view fields from a source view, routes clicks on the
 * back arrow and the confirm text to onViewClicked, and undoes both in unbind. The one-argument
 * constructor uses the dialog window's decor view as the source, and the two-argument one does the
 * lookups. The clickable views are also kept in their own fields so unbind can detach their
 * listeners. Every lookup is required and throws with the field name in its message when the id is
 * missing.
 */
package com.telnonor.spider.widget.dialog;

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

public class MainMoreChannelDialog_ViewBinding implements Unbinder {
  private MainMoreChannelDialog target;

  /**
   * Held only so unbind can clear the click listener on the back arrow.
   */
  private View view7f090621;

  private View view7f091045;

  @UiThread
  public MainMoreChannelDialog_ViewBinding(MainMoreChannelDialog target) {
    // The dialog's content must already be set, or the required lookups in the other constructor
    // throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainMoreChannelDialog_ViewBinding(final MainMoreChannelDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_titile_back, "field 'ivTitileBack' and method 'onViewClicked'");
    target.ivTitileBack = Utils.castView(view, R.id.iv_titile_back, "field 'ivTitileBack'", ImageView.class);
    view7f090621 = view;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // For the clickable views, lookup and cast are separate steps because the raw View is also
    // stored for later listener removal.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_title_sure, "field 'tvTitleSure' and method 'onViewClicked'");
    target.tvTitleSure = Utils.castView(view, R.id.tv_title_sure, "field 'tvTitleSure'", TextView.class);
    view7f091045 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainMoreChannelDialog target = this.target;
    // A second unbind throws, because target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTitileBack = null;
    target.tvTitle = null;
    target.tvTitleSure = null;
    target.rlTitle = null;
    target.recyclerView = null;

    // Listeners are removed through the stored views, because the target's fields were set to null
    // above.
    view7f090621.setOnClickListener(null);
    view7f090621 = null;
    view7f091045.setOnClickListener(null);
    view7f091045 = null;
  }
}
