/*
 * Connects MerchantNearListActivity to its layout: the constructor finds ivLeft, tvTitle and
 * tvRight under the given root view and assigns them to the activity's fields, and only ivLeft
 * gets a click listener that calls onViewClicked. unbind clears those three fields and removes
 * that listener. A second unbind throws.
 */
package com.telnonor.spider.main.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnonor.spider.R;

public class MerchantNearListActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; nulled by unbind so a repeat call can be detected.
   */
  private MerchantNearListActivity target;

  /**
   * Kept so unbind can detach the one click listener.
   */
  private View ivLeftClickView;

  /**
   * Uses the window's decor view as the root for the view lookups.
   */
  @UiThread
  public MerchantNearListActivity_ViewBinding(MerchantNearListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MerchantNearListActivity_ViewBinding(final MerchantNearListActivity target, View source) {
    this.target = target;

    View view;
    // The back view is both assigned to a field and given a debounced click listener.
    view = Utils.findRequiredView(source, R.id.ivLeft, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
    ivLeftClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // The tvRight id fills the field named tvTitleSure, and no click listener is added for it.
    target.tvTitleSure = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvTitleSure'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MerchantNearListActivity target = this.target;
    // A repeated unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeft = null;
    target.tvTitle = null;
    target.tvTitleSure = null;

    ivLeftClickView.setOnClickListener(null);
    ivLeftClickView = null;
  }
}
