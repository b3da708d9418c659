/*
 * Finds OrderDetailActivity's six view fields by id under a root view. It attaches debounced click
 * listeners to the back icon, the submit view and the cancel view. All three listeners call the
 * same onViewClicked, so the activity tells them apart by view id. The submit and cancel views are
 * held only in this class, because the activity has no fields for them, and unbind needs them to
 * remove their listeners. unbind clears the activity's fields first, then the listeners, and
 * throws if it is called a second time.
 */
package com.telnonor.spider.main.mine.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnonor.spider.R;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  private OrderDetailActivity target;

  private View ivLeftView;

  private View tvOrderPaySubmitView;

  private View tvOrderPayCancelView;

  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // The decor view is the search root, so the content view must already be set or the required
    // lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ivLeft, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
    target.tvOrderPayName = Utils.findRequiredViewAsType(source, R.id.tvOrderPayName, "field 'tvOrderPayName'", TextView.class);
    target.tvOrderPayCount = Utils.findRequiredViewAsType(source, R.id.tvOrderPayCount, "field 'tvOrderPayCount'", TextView.class);
    target.tvOrderPayOrderNo = Utils.findRequiredViewAsType(source, R.id.tvOrderPayOrderNo, "field 'tvOrderPayOrderNo'", TextView.class);
    // The view is found without a cast because it is needed only as a click source. The
    // description string names the method in the error raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.tvOrderPaySubmit, "method 'onViewClicked'");
    tvOrderPaySubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvOrderPayCancel, "method 'onViewClicked'");
    tvOrderPayCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.tvOrderPayName = null;
    target.tvOrderPayCount = null;
    target.tvOrderPayOrderNo = null;

    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    tvOrderPaySubmitView.setOnClickListener(null);
    tvOrderPaySubmitView = null;
    tvOrderPayCancelView.setOnClickListener(null);
    tvOrderPayCancelView = null;
  }
}
