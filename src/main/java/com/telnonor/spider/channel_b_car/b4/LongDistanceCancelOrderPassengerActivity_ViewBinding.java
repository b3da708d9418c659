/*
 * Binds the passenger cancel screen's layout views into the fields of
 * LongDistanceCancelOrderPassengerActivity and sends clicks on six of them to its onViewClicked.
 * The constructor finds each view by id, checks its type and assigns it; clickable views are also
 * remembered locally and given a debouncing listener. unbind clears the activity's fields, removes
 * the six listeners and forgets the views, and it throws if called again. The activity's own
 * ButterKnife.bind call is what produces one of these bindings for it.
 */
package com.telnonor.spider.channel_b_car.b4;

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

public class LongDistanceCancelOrderPassengerActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; the null state marks the binding as already cleared.
   */
  private LongDistanceCancelOrderPassengerActivity target;

  /**
   * Held so that unbind can detach the listener from this view; the other five click-view fields
   * serve the same purpose.
   */
  private View leftIconClickView;

  private View rlItem01ClickView;

  private View rlItem02ClickView;

  private View rlItem03ClickView;

  private View rlItem04ClickView;

  private View tvSubmitClickView;

  /**
   * Searches from the window's decor view, which holds the content view only after setContentView,
   * so this must run after the layout is set.
   */
  @UiThread
  public LongDistanceCancelOrderPassengerActivity_ViewBinding(LongDistanceCancelOrderPassengerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LongDistanceCancelOrderPassengerActivity_ViewBinding(
      final LongDistanceCancelOrderPassengerActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException with this description if the layout lacks the id, so a missing
    // view fails during binding instead of showing up later as a null field.
    view = Utils.findRequiredView(source, R.id.left_icon, "field 'leftIcon' and method 'onViewClicked'");
    // Throws if the view under left_icon is not an ImageView, because the activity field is
    // declared with that type.
    target.leftIcon = Utils.castView(view, R.id.left_icon, "field 'leftIcon'", ImageView.class);
    leftIconClickView = view;
    // Each listener forwards the clicked view unchanged; the activity switches on its id, so the
    // same handler serves all six sources.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Non-clickable views are looked up and type-checked in a single call and kept only on the
    // activity.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.iv01 = Utils.findRequiredViewAsType(source, R.id.iv_01, "field 'iv01'", ImageView.class);
    target.tv01 = Utils.findRequiredViewAsType(source, R.id.tv_01, "field 'tv01'", TextView.class);
    target.ivItem01 = Utils.findRequiredViewAsType(source, R.id.iv_item_01, "field 'ivItem01'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_item_01, "field 'rlItem01' and method 'onViewClicked'");
    target.rlItem01 = Utils.castView(view, R.id.rl_item_01, "field 'rlItem01'", RelativeLayout.class);
    rlItem01ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.iv02 = Utils.findRequiredViewAsType(source, R.id.iv_02, "field 'iv02'", ImageView.class);
    target.tv02 = Utils.findRequiredViewAsType(source, R.id.tv_02, "field 'tv02'", TextView.class);
    target.ivItem02 = Utils.findRequiredViewAsType(source, R.id.iv_item_02, "field 'ivItem02'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_item_02, "field 'rlItem02' and method 'onViewClicked'");
    target.rlItem02 = Utils.castView(view, R.id.rl_item_02, "field 'rlItem02'", RelativeLayout.class);
    rlItem02ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.iv03 = Utils.findRequiredViewAsType(source, R.id.iv_03, "field 'iv03'", ImageView.class);
    target.tv03 = Utils.findRequiredViewAsType(source, R.id.tv_03, "field 'tv03'", TextView.class);
    target.ivItem03 = Utils.findRequiredViewAsType(source, R.id.iv_item_03, "field 'ivItem03'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_item_03, "field 'rlItem03' and method 'onViewClicked'");
    target.rlItem03 = Utils.castView(view, R.id.rl_item_03, "field 'rlItem03'", RelativeLayout.class);
    rlItem03ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.iv04 = Utils.findRequiredViewAsType(source, R.id.iv_04, "field 'iv04'", ImageView.class);
    target.tv04 = Utils.findRequiredViewAsType(source, R.id.tv_04, "field 'tv04'", TextView.class);
    target.ivItem04 = Utils.findRequiredViewAsType(source, R.id.iv_item_04, "field 'ivItem04'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_item_04, "field 'rlItem04' and method 'onViewClicked'");
    target.rlItem04 = Utils.castView(view, R.id.rl_item_04, "field 'rlItem04'", RelativeLayout.class);
    rlItem04ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.iv05 = Utils.findRequiredViewAsType(source, R.id.iv_05, "field 'iv05'", ImageView.class);
    // The text field and counter are plain bindings; the activity attaches its own text watcher to
    // the field after binding.
    target.etOther = Utils.findRequiredViewAsType(source, R.id.et_other, "field 'etOther'", EditText.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    // The submit control gets the same click routing as the four reason rows and the back icon.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  /**
   * Call once, after construction; everything the constructor assigned is released here.
   */
  @Override
  @CallSuper
  public void unbind() {
    LongDistanceCancelOrderPassengerActivity target = this.target;
    // Detects a repeated unbind and throws instead of dereferencing the cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped first so the binding stops referencing the activity before the remaining steps run.
    this.target = null;

    // After this, the activity's view fields are null, so the activity's code must not use them
    // once unbind has run.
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

    // Detaching the listeners removes the last link from these views back to the activity through
    // the handler.
    leftIconClickView.setOnClickListener(null);
    leftIconClickView = null;
    rlItem01ClickView.setOnClickListener(null);
    rlItem01ClickView = null;
    rlItem02ClickView.setOnClickListener(null);
    rlItem02ClickView = null;
    rlItem03ClickView.setOnClickListener(null);
    rlItem03ClickView = null;
    rlItem04ClickView.setOnClickListener(null);
    rlItem04ClickView = null;
    tvSubmitClickView.setOnClickListener(null);
    tvSubmitClickView = null;
  }
}
