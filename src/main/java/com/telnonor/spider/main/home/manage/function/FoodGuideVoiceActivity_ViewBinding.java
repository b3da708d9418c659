/*
 * Binds FoodGuideVoiceActivity's annotated view fields from the layout and routes clicks on
 * iv_voice, tv_save and left_icon to its onViewClicked. The constructor does all lookups at once,
 * and unbind nulls the same fields and detaches the same listeners, so the activity must not use
 * those fields after unbind.
 */
package com.telnonor.spider.main.home.manage.function;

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

    private View ivVoiceView;
    private View tvSaveView;
    private View leftIconView;

    public FoodGuideVoiceActivity_ViewBinding(FoodGuideVoiceActivity target) {
        // Uses the window's decor view, so the activity's layout must already be inflated.
        this(target, target.getWindow().getDecorView());
    }

    public FoodGuideVoiceActivity_ViewBinding(final FoodGuideVoiceActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws with the given description when the id is missing or the
        // view has another type; ivLeft is bound to R.id.ivLeft, while the back click comes from
        // the separate left_icon id.
        target.ivLeft = Utils.findRequiredViewAsType(source, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
        target.tvVoiceTime = Utils.findRequiredViewAsType(source, R.id.tv_voice_time, "field 'tvVoiceTime'", TextView.class);
        target.tvVoice = Utils.findRequiredViewAsType(source, R.id.tv_voice, "field 'tvVoice'", TextView.class);
        target.rlVoice = Utils.findRequiredViewAsType(source, R.id.rl_voice, "field 'rlVoice'", RelativeLayout.class);
        // One lookup serves both the field and the click listener; castView then checks the type.
        view = Utils.findRequiredView(source, R.id.iv_voice, "field 'ivVoice' and method 'onViewClicked'");
        target.ivVoice = Utils.castView(view, R.id.iv_voice, "field 'ivVoice'", ImageView.class);
        ivVoiceView = view;
        // DebouncingOnClickListener filters rapid repeat clicks before forwarding to
        // onViewClicked.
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
        // left_icon gets a listener but no field, so only its view is kept here for unbind.
        view = Utils.findRequiredView(source, R.id.left_icon, "method 'onViewClicked'");
        leftIconView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Copied to a local so the activity's fields can still be cleared after this.target is
        // nulled.
        FoodGuideVoiceActivity target = this.target;
        // A second unbind throws rather than clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivLeft = null;
        target.tvTitle = null;
        target.tvRight = null;
        target.tvVoiceTime = null;
        target.tvVoice = null;
        target.rlVoice = null;
        target.ivVoice = null;
        target.tvLongTime = null;
        target.tvSave = null;

        ivVoiceView.setOnClickListener(null);
        ivVoiceView = null;
        tvSaveView.setOnClickListener(null);
        tvSaveView = null;
        leftIconView.setOnClickListener(null);
        leftIconView = null;
    }
}
