/*
 * Binds CancelCarOrderPassengerActivity's annotated view fields to views found by id under a root
 * view. Clicks on the title icon, the four reason rows and the submit button are routed to its
 * onViewClicked, whose switch on the view id decides what happens. The six clicked views are kept
 * here so unbind can detach their listeners once the activity's fields are nulled.
 * ButterKnife.bind(this) in the activity's onCreate creates this object on the UI thread after
 * setContentView, and unbind may run only once.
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

public class CancelCarOrderPassengerActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind reads a null as a repeated call.
   */
  private CancelCarOrderPassengerActivity target;

  /**
   * Listener holders, needed because unbind clears the activity's fields before it detaches
   * listeners.
   */
  private View leftIconClick;
  private View rlItem01Click;
  private View rlItem02Click;
  private View rlItem03Click;
  private View rlItem04Click;
  private View tvSubmitClick;

  @UiThread
  public CancelCarOrderPassengerActivity_ViewBinding(CancelCarOrderPassengerActivity target) {
    // Searches the whole window, so this must run after setContentView. Otherwise the first
    // required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CancelCarOrderPassengerActivity_ViewBinding(final CancelCarOrderPassengerActivity target,
      View source) {
    this.target = target;

    View view;
    // Fetches the view untyped so it can be both cast into the activity field and given a
    // listener. A missing id throws IllegalStateException naming the field and method.
    view = Utils.findRequiredView(source, R.id.left_icon, "field 'leftIcon' and method 'onViewClicked'");
    target.leftIcon = Utils.castView(view, R.id.left_icon, "field 'leftIcon'", ImageView.class);
    leftIconClick = view;
    // The debounced listener drops a tap that arrives before the main thread has handled the
    // previous one, then hands the view to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views are found and class-checked in one step; a view of another class throws.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.iv01 = Utils.findRequiredViewAsType(source, R.id.iv_01, "field 'iv01'", ImageView.class);
    target.tv01 = Utils.findRequiredViewAsType(source, R.id.tv_01, "field 'tv01'", TextView.class);
    target.ivItem01 = Utils.findRequiredViewAsType(source, R.id.iv_item_01, "field 'ivItem01'", ImageView.class);
    // The four reason rows are bound the same way. Their ids are the case labels the activity
    // switches on to store a reason and move the check mark.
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
    // onCreate attaches its length-limiting text watcher to the view stored here.
    target.etOther = Utils.findRequiredViewAsType(source, R.id.et_other, "field 'etOther'", EditText.class);
    // Bound before the activity's onCreate parses its text, since ButterKnife.bind runs ahead of
    // that line.
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitClick = view;
    // Submit also goes through the debounced listener, so two taps before the main thread handles
    // the first reach onViewClicked once.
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
    // Local copy lets the field be cleared at once, so any later call throws.
    CancelCarOrderPassengerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to the views once the screen is done with them.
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

    // Detached through the stored views, since the activity's fields are already null. Each
    // listener captures the activity, so this breaks the link from the views back to it.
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
