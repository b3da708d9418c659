/*
 * Connects ParkVoiceActivity's bound fields and its click method to the layout. The constructor
 * finds each view by id in the source view, casts it to the field's type and stores it in the
 * activity. It gives left_icon, iv_voice and tv_save click listeners that forward to
 * onViewClicked. unbind reverses this by nulling the fields and detaching those listeners; the
 * three view fields keep the listener-carrying views so they can be detached.
 */
package com.telnonor.spider.channel_b_car.b7;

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

public class ParkVoiceActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  private ParkVoiceActivity target;

  private View leftIconView;

  private View ivVoiceView;

  private View tvSaveView;

  @UiThread
  public ParkVoiceActivity_ViewBinding(ParkVoiceActivity target) {
    // Searches from the window's decor view, so setContentView must have run first, as it does in
    // onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ParkVoiceActivity_ViewBinding(final ParkVoiceActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description when the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.left_icon, "field 'leftIcon' and method 'onViewClicked'");
    target.leftIcon = Utils.castView(view, R.id.left_icon, "field 'leftIcon'", ImageView.class);
    leftIconView = view;
    // The debouncing listener ignores further clicks that arrive in the same frame as one already
    // being handled.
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
    view = Utils.findRequiredView(source, R.id.iv_voice, "field 'ivVoice' and method 'onViewClicked'");
    target.ivVoice = Utils.castView(view, R.id.iv_voice, "field 'ivVoice'", ImageView.class);
    ivVoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLongTime = Utils.findRequiredViewAsType(source, R.id.tv_long_time, "field 'tvLongTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveView = view;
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
    ParkVoiceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binder as used, so the check above rejects any later call.
    this.target = null;

    target.leftIcon = null;
    target.tvTitle = null;
    target.rlTitle = null;
    target.tvVoiceTime = null;
    target.tvVoice = null;
    target.ivVoice = null;
    target.tvLongTime = null;
    target.tvSave = null;

    leftIconView.setOnClickListener(null);
    leftIconView = null;
    ivVoiceView.setOnClickListener(null);
    ivVoiceView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}
