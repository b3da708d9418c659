/*
 * Binds MerchantVoiceActivity's views and click handling. The constructor looks up each required
 * view under a root, casts it into the activity's field, and gives left_icon, iv_voice and tv_save
 * a debounced listener that calls onViewClicked. A missing view or a wrong type makes the lookup
 * throw an exception naming the field. unbind clears the fields and listeners, and only the first
 * call succeeds.
 */
package com.telnonor.spider.channel_b_car.b5;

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

public class MerchantVoiceActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  private MerchantVoiceActivity target;

  /**
   * Kept so that unbind can remove the listener even after the activity's own field is nulled.
   */
  private View viewLeftIcon;

  private View viewIvVoice;

  private View viewTvSave;

  @UiThread
  public MerchantVoiceActivity_ViewBinding(MerchantVoiceActivity target) {
    // Searches from the window's decor view, so setContentView must already have run, as it does
    // in onCreate before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MerchantVoiceActivity_ViewBinding(final MerchantVoiceActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.left_icon, "field 'leftIcon' and method 'onViewClicked'");
    target.leftIcon = Utils.castView(view, R.id.left_icon, "field 'leftIcon'", ImageView.class);
    viewLeftIcon = view;
    // DebouncingOnClickListener ignores a click that arrives right after another one, so a quick
    // double tap on save calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvVoiceTime = Utils.findRequiredViewAsType(source, R.id.tv_voice_time, "field 'tvVoiceTime'", TextView.class);
    target.tvVoice = Utils.findRequiredViewAsType(source, R.id.tv_voice, "field 'tvVoice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_voice, "field 'ivVoice' and method 'onViewClicked'");
    target.ivVoice = Utils.castView(view, R.id.iv_voice, "field 'ivVoice'", ImageView.class);
    viewIvVoice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvLongTime = Utils.findRequiredViewAsType(source, R.id.tv_long_time, "field 'tvLongTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    viewTvSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ivMic = Utils.findRequiredViewAsType(source, R.id.iv_microphone, "field 'ivMic'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MerchantVoiceActivity target = this.target;
    // A second unbind throws here instead of nulling fields on a target that is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftIcon = null;
    target.tvTitle = null;
    target.rlTitle = null;
    target.tvVoiceTime = null;
    target.tvVoice = null;
    target.ivVoice = null;
    target.tvLongTime = null;
    target.tvSave = null;
    target.ivMic = null;

    // The listeners are removed from the stored views, which can outlive the cleared activity
    // fields.
    viewLeftIcon.setOnClickListener(null);
    viewLeftIcon = null;
    viewIvVoice.setOnClickListener(null);
    viewIvVoice = null;
    viewTvSave.setOnClickListener(null);
    viewTvSave = null;
  }
}
