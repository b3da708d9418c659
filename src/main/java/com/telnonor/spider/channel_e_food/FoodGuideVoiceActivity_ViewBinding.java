/*
 * Connects FoodGuideVoiceActivity's annotated fields to views found by id and routes clicks on
 * left_icon, iv_voice and tv_save to onViewClicked. Each lookup is required, so a layout missing
 * any of these ids fails at bind time rather than leaving a null field. unbind() clears the fields
 * and detaches the click listeners it set, and may be called only once.
 */
package com.telnonor.spider.channel_e_food;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnonor.spider.R;

public class FoodGuideVoiceActivity_ViewBinding implements Unbinder {
  private FoodGuideVoiceActivity target;

  /**
   * These three fields keep the clickable views so that unbind() can remove their listeners.
   */
  private View view2131297831;

  private View view2131297898;

  private View view2131300336;

  @UiThread
  public FoodGuideVoiceActivity_ViewBinding(FoodGuideVoiceActivity target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FoodGuideVoiceActivity_ViewBinding(final FoodGuideVoiceActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.left_icon, "field 'leftIcon' and method 'onViewClicked'");
    target.leftIcon = Utils.castView(view, R.id.left_icon, "field 'leftIcon'", ImageView.class);
    view2131297898 = view;
    // Passes the clicked view through, so onViewClicked can choose its action by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvVoiceTime = Utils.findRequiredViewAsType(source, R.id.tv_voice_time, "field 'tvVoiceTime'", TextView.class);
    target.tvVoice = Utils.findRequiredViewAsType(source, R.id.tv_voice, "field 'tvVoice'", TextView.class);
    target.rlVoice = Utils.findRequiredViewAsType(source, R.id.rl_voice, "field 'rlVoice'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_voice, "field 'ivVoice' and method 'onViewClicked'");
    target.ivVoice = Utils.castView(view, R.id.iv_voice, "field 'ivVoice'", ImageView.class);
    view2131297831 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLongTime = Utils.findRequiredViewAsType(source, R.id.tv_long_time, "field 'tvLongTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    view2131300336 = view;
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
    FoodGuideVoiceActivity target = this.target;
    // Nulling target is what makes a second unbind() call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftIcon = null;
    target.tvTitle = null;
    target.rlTitle = null;
    target.tvVoiceTime = null;
    target.tvVoice = null;
    target.rlVoice = null;
    target.ivVoice = null;
    target.tvLongTime = null;
    target.tvSave = null;

    // Detaching the listeners stops the views from keeping a reference to the activity through
    // these handlers.
    view2131297898.setOnClickListener(null);
    view2131297898 = null;
    view2131297831.setOnClickListener(null);
    view2131297831 = null;
    view2131300336.setOnClickListener(null);
    view2131300336 = null;
  }
}
