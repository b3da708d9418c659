/*
 * Connects CanteenVoiceActivity's annotated view fields and its click method to the layout. The
 * constructor looks up each view by id inside the source view and fails if a required view is
 * missing or has the wrong type. It keeps the three clickable views so that unbind can remove
 * their listeners. unbind clears the activity's view fields and those listeners, and it may run
 * only once per binding.
 */
package com.telnonor.spider.channel_f_recreation;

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

public class CanteenVoiceActivity_ViewBinding implements Unbinder {
    private CanteenVoiceActivity target;

    private View leftIconClickView;
    private View ivVoiceClickView;
    private View tvSaveClickView;

    @UiThread
    public CanteenVoiceActivity_ViewBinding(CanteenVoiceActivity target) {
        // Without an explicit source, views are looked up in the activity window's decor view, so
        // setContentView must run before binding, as onCreate does.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CanteenVoiceActivity_ViewBinding(final CanteenVoiceActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.left_icon, "field 'leftIcon' and method 'onViewClicked'");
        target.leftIcon = Utils.castView(view, R.id.left_icon, "field 'leftIcon'", ImageView.class);
        leftIconClickView = view;
        // All three clickable views forward to the same onViewClicked, which tells them apart by
        // id; the debouncing listener filters out rapid repeat clicks.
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
        ivVoiceClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvLongTime = Utils.findRequiredViewAsType(source, R.id.tv_long_time, "field 'tvLongTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
        target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
        tvSaveClickView = view;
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
        CanteenVoiceActivity target = this.target;
        // A second call fails here because the first call cleared target.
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

        // The click views are kept in their own fields because the activity's fields were nulled
        // above, and their listeners still refer to target.
        leftIconClickView.setOnClickListener(null);
        leftIconClickView = null;
        ivVoiceClickView.setOnClickListener(null);
        ivVoiceClickView = null;
        tvSaveClickView.setOnClickListener(null);
        tvSaveClickView = null;
    }
}
