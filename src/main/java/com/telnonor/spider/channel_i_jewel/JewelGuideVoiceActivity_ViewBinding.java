/*
 * Binds the layout views of JewelGuideVoiceActivity to its fields by id. It also gives the
 * left_icon, iv_voice and tv_save views click listeners that all call onViewClicked. The views
 * behind these three listeners are kept so that unbind can detach them. unbind clears every bound
 * field and listener, and a second call throws.
 */
package com.telnonor.spider.channel_i_jewel;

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

public class JewelGuideVoiceActivity_ViewBinding implements Unbinder {
  private JewelGuideVoiceActivity target;

  private View viewLeftIcon;
  private View viewIvVoice;
  private View viewTvSave;

  @UiThread
  public JewelGuideVoiceActivity_ViewBinding(JewelGuideVoiceActivity target) {
    // Binds against the window's decor view, so every id is looked up in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JewelGuideVoiceActivity_ViewBinding(final JewelGuideVoiceActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife's findRequiredView fails with the description text when the id is missing from
    // the layout.
    view = Utils.findRequiredView(source, R.id.left_icon, "field 'leftIcon' and method 'onViewClicked'");
    target.leftIcon = Utils.castView(view, R.id.left_icon, "field 'leftIcon'", ImageView.class);
    viewLeftIcon = view;
    // ButterKnife's debouncing listener drops repeated clicks that arrive in quick succession
    // before passing one to onViewClicked.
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
    viewIvVoice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLongTime = Utils.findRequiredViewAsType(source, R.id.tv_long_time, "field 'tvLongTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    viewTvSave = view;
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
    JewelGuideVoiceActivity target = this.target;
    // Setting target to null makes this guard throw when unbind is called a second time.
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

    // Detaching the listeners removes their references to target from the views.
    viewLeftIcon.setOnClickListener(null);
    viewLeftIcon = null;
    viewIvVoice.setOnClickListener(null);
    viewIvVoice = null;
    viewTvSave.setOnClickListener(null);
    viewTvSave = null;
  }
}
