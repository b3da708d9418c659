/*
 * Connects a CancelCarOrderDriverActivity to its layout. The constructor looks up each view by id
 * under a root view and stores it in a field of the activity. It also gives six of those views a
 * debounced click listener that forwards to the activity's onViewClicked. Those six views are kept
 * here as well, so unbind can detach their listeners after it has nulled the activity's fields.
 * Build this object on the UI thread once the layout exists, and call unbind no more than once.
 */
package com.telnonor.spider.channel_b_car;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnonor.spider.R;

public class CancelCarOrderDriverActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind. A null here is what makes a second unbind throw
   * instead of running again.
   */
  private CancelCarOrderDriverActivity target;

  /**
   * Each of these six fields keeps a view that got a click listener. unbind needs them because it
   * clears the activity's own fields before it removes the listeners.
   */
  private View leftIconClick;
  private View rlItem01Click;
  private View rlItem02Click;
  private View rlItem03Click;
  private View rlItem04Click;
  private View tvSubmitClick;

  @UiThread
  public CancelCarOrderDriverActivity_ViewBinding(CancelCarOrderDriverActivity target) {
    // Uses the window's decor view as the search root, so every id must exist somewhere in the
    // activity's view tree. If the content view has not been set yet, the first required lookup
    // throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CancelCarOrderDriverActivity_ViewBinding(final CancelCarOrderDriverActivity target,
      View source) {
    this.target = target;

    // Reused for each clickable view: findRequiredView fetches it untyped, castView checks its
    // class before it goes into the activity field, and the same reference then gets the listener.
    View view;
    // A missing id throws IllegalStateException, and the quoted description goes into the message,
    // naming the field and method that needed the view.
    view = Utils.findRequiredView(source, R.id.left_icon, "field 'leftIcon' and method 'onViewClicked'");
    target.leftIcon = Utils.castView(view, R.id.left_icon, "field 'leftIcon'", ImageView.class);
    leftIconClick = view;
    // DebouncingOnClickListener drops a click that arrives before the main thread has handled the
    // previous one, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are fetched and type-checked in one call. A view of a different
    // class in the layout throws IllegalStateException here.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.iv01 = Utils.findRequiredViewAsType(source, R.id.iv_01, "field 'iv01'", ImageView.class);
    target.tv01 = Utils.findRequiredViewAsType(source, R.id.tv_01, "field 'tv01'", TextView.class);
    target.ivItem01 = Utils.findRequiredViewAsType(source, R.id.iv_item_01, "field 'ivItem01'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_item_01, "field 'rlItem01' and method 'onViewClicked'");
    target.rlItem01 = Utils.castView(view, R.id.rl_item_01, "field 'rlItem01'", RelativeLayout.class);
    rlItem01Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iv02 = Utils.findRequiredViewAsType(source, R.id.iv_02, "field 'iv02'", ImageView.class);
    target.tv02 = Utils.findRequiredViewAsType(source, R.id.tv_02, "field 'tv02'", TextView.class);
    target.ivItem02 = Utils.findRequiredViewAsType(source, R.id.iv_item_02, "field 'ivItem02'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_item_02, "field 'rlItem02' and method 'onViewClicked'");
    target.rlItem02 = Utils.castView(view, R.id.rl_item_02, "field 'rlItem02'", RelativeLayout.class);
    rlItem02Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iv03 = Utils.findRequiredViewAsType(source, R.id.iv_03, "field 'iv03'", ImageView.class);
    target.tv03 = Utils.findRequiredViewAsType(source, R.id.tv_03, "field 'tv03'", TextView.class);
    target.ivItem03 = Utils.findRequiredViewAsType(source, R.id.iv_item_03, "field 'ivItem03'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_item_03, "field 'rlItem03' and method 'onViewClicked'");
    target.rlItem03 = Utils.castView(view, R.id.rl_item_03, "field 'rlItem03'", RelativeLayout.class);
    rlItem03Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iv04 = Utils.findRequiredViewAsType(source, R.id.iv_04, "field 'iv04'", ImageView.class);
    target.tv04 = Utils.findRequiredViewAsType(source, R.id.tv_04, "field 'tv04'", TextView.class);
    target.ivItem04 = Utils.findRequiredViewAsType(source, R.id.iv_item_04, "field 'ivItem04'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_item_04, "field 'rlItem04' and method 'onViewClicked'");
    target.rlItem04 = Utils.castView(view, R.id.rl_item_04, "field 'rlItem04'", RelativeLayout.class);
    rlItem04Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iv05 = Utils.findRequiredViewAsType(source, R.id.iv_05, "field 'iv05'", ImageView.class);
    target.etOther = Utils.findRequiredViewAsType(source, R.id.et_other, "field 'etOther'", EditText.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    // Same pattern as the four item rows. The listener passes the clicked view along, so
    // onViewClicked can tell the six sources apart by id.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitClick = view;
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
    // Copies the target into a local so the field can be cleared first. Any later call then finds
    // null and throws.
    CancelCarOrderDriverActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to all 23 bound views. The order of these assignments does
    // not matter.
    target.leftIcon = null;
    target.tvTitle = null;
    target.rlTitle = null;
    target.iv01 = null;
    target.tv01 = null;
    target.ivItem01 = null;
    target.rlItem01 = null;
    target.iv02 = null;
    target.tv02 = null;
    target.ivItem02 = null;
    target.rlItem02 = null;
    target.iv03 = null;
    target.tv03 = null;
    target.ivItem03 = null;
    target.rlItem03 = null;
    target.iv04 = null;
    target.tv04 = null;
    target.ivItem04 = null;
    target.rlItem04 = null;
    target.iv05 = null;
    target.etOther = null;
    target.tvCount = null;
    target.tvSubmit = null;

    // Listeners are removed through the views stored in this object, since the activity's fields
    // are already null. Each listener captures the activity, so removing it also breaks the link
    // from the view back to the activity.
    leftIconClick.setOnClickListener(null);
    leftIconClick = null;
    rlItem01Click.setOnClickListener(null);
    rlItem01Click = null;
    rlItem02Click.setOnClickListener(null);
    rlItem02Click = null;
    rlItem03Click.setOnClickListener(null);
    rlItem03Click = null;
    rlItem04Click.setOnClickListener(null);
    rlItem04Click = null;
    tvSubmitClick.setOnClickListener(null);
    tvSubmitClick = null;
  }
}
