/*
 * Connects ShopGuideVoiceActivity's view fields to the views in its layout and routes clicks on
 * three of them to onViewClicked. The constructor finds each id under the given root and fails if
 * a required view is absent. It keeps the three clickable views so that unbind can detach their
 * listeners. unbind then clears every field and can run only once.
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

public class ShopGuideVoiceActivity_ViewBinding implements Unbinder {
  private ShopGuideVoiceActivity target;

  private View viewLeftIcon;

  private View viewIvVoice;

  private View viewTvSave;

  @UiThread
  public ShopGuideVoiceActivity_ViewBinding(ShopGuideVoiceActivity target) {
    // The window's decor view is the root of the whole activity hierarchy, so every id in the
    // layout can be found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopGuideVoiceActivity_ViewBinding(final ShopGuideVoiceActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method in the error that is raised when this id
    // is missing from the layout.
    view = Utils.findRequiredView(source, R.id.left_icon, "field 'leftIcon' and method 'onViewClicked'");
    target.leftIcon = Utils.castView(view, R.id.left_icon, "field 'leftIcon'", ImageView.class);
    viewLeftIcon = view;
    // The debouncing listener drops clicks that arrive before it re-enables itself after a click,
    // so a quick double click reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvVoiceTime = Utils.findRequiredViewAsType(source, R.id.tv_voice_time, "field 'tvVoiceTime'", TextView.class);
    target.tvVoice = Utils.findRequiredViewAsType(source, R.id.tv_voice, "field 'tvVoice'", TextView.class);
    target.rlVoice = Utils.findRequiredViewAsType(source, R.id.rl_voice, "field 'rlVoice'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_voice, "field 'ivVoice' and method 'onViewClicked'");
    target.ivVoice = Utils.castView(view, R.id.iv_voice, "field 'ivVoice'", ImageView.class);
    viewIvVoice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvLongTime = Utils.findRequiredViewAsType(source, R.id.tv_long_time, "field 'tvLongTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    viewTvSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopGuideVoiceActivity target = this.target;
    // Because target is cleared before the fields, a second unbind finds null and throws instead
    // of running twice.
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

    // Each anonymous listener holds the target activity, so removing the listeners stops the views
    // from keeping the activity reachable after unbind.
    viewLeftIcon.setOnClickListener(null);
    viewLeftIcon = null;
    viewIvVoice.setOnClickListener(null);
    viewIvVoice = null;
    viewTvSave.setOnClickListener(null);
    viewTvSave = null;
  }
}
