/*
 * Connects HouseRentGuideVoiceActivity to its layout. For each annotated field it finds the view
 * by id under a root view, casts it to the field's type and assigns it. left_icon, iv_voice and
 * tv_save also get click listeners that call onViewClicked, and their views are kept so unbind can
 * detach those listeners. ButterKnife.bind in the activity's onCreate builds this object, and
 * unbind reverses every assignment once; a second call is refused.
 */
package com.telnonor.spider.channel_g_house.house_4_rent;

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

public class HouseRentGuideVoiceActivity_ViewBinding implements Unbinder {
    private HouseRentGuideVoiceActivity target;

    private View leftIconView;
    private View ivVoiceView;
    private View tvSaveView;

    @UiThread
    public HouseRentGuideVoiceActivity_ViewBinding(HouseRentGuideVoiceActivity target) {
        // With no root given, the lookup searches the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HouseRentGuideVoiceActivity_ViewBinding(final HouseRentGuideVoiceActivity target, View source) {
        this.target = target;

        View view;
        // The lookup fails with an exception when the id is absent; the text names the field and
        // method for that message.
        view = Utils.findRequiredView(source, R.id.left_icon, "field 'leftIcon' and method 'onViewClicked'");
        target.leftIcon = Utils.castView(view, R.id.left_icon, "field 'leftIcon'", ImageView.class);
        // The view is kept so unbind can remove its click listener.
        leftIconView = view;
        // The debouncing listener drops repeated clicks that arrive in quick succession, so one
        // tap causes a single onViewClicked call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Views with no click handler only need a typed lookup and assignment.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        target.tvVoiceTime = Utils.findRequiredViewAsType(source, R.id.tv_voice_time, "field 'tvVoiceTime'", TextView.class);
        target.tvVoice = Utils.findRequiredViewAsType(source, R.id.tv_voice, "field 'tvVoice'", TextView.class);
        target.rlVoice = Utils.findRequiredViewAsType(source, R.id.rl_voice, "field 'rlVoice'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_voice, "field 'ivVoice' and method 'onViewClicked'");
        target.ivVoice = Utils.castView(view, R.id.iv_voice, "field 'ivVoice'", ImageView.class);
        ivVoiceView = view;
        // The activity also sets its own touch listener on this image in onCreate.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvLongTime = Utils.findRequiredViewAsType(source, R.id.tv_long_time, "field 'tvLongTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
        target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
        tvSaveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        HouseRentGuideVoiceActivity target = this.target;
        // target is cleared first, so a second unbind finds null and throws instead of clearing
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to the views.
        target.leftIcon = null;
        target.tvTitle = null;
        target.rlTitle = null;
        target.tvVoiceTime = null;
        target.tvVoice = null;
        target.rlVoice = null;
        target.ivVoice = null;
        target.tvLongTime = null;
        target.tvSave = null;

        // Listeners are removed so the views no longer hold callbacks that reach the activity.
        leftIconView.setOnClickListener(null);
        leftIconView = null;
        ivVoiceView.setOnClickListener(null);
        ivVoiceView = null;
        tvSaveView.setOnClickListener(null);
        tvSaveView = null;
    }
}
