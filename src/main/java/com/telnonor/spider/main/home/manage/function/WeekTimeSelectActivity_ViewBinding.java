/*
 * Binds WeekTimeSelectActivity's views and click handlers by id. It fills the title, selection
 * text and seven weekday checkbox fields, and routes clicks on the back view, the submit view and
 * the time row to onViewClicked through debouncing listeners. unbind clears every field and
 * listener and may be called only once.
 */
package com.telnonor.spider.main.home.manage.function;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnonor.spider.R;

public class WeekTimeSelectActivity_ViewBinding implements Unbinder {
    private WeekTimeSelectActivity target;

    private View ivLeftClickView;
    private View tvRightClickView;
    private View rlSelectTimeClickView;

    public WeekTimeSelectActivity_ViewBinding(WeekTimeSelectActivity target) {
        // Uses the window's decor view as the root, so the activity's layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public WeekTimeSelectActivity_ViewBinding(final WeekTimeSelectActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent; the text argument describes the field and
        // method in that error.
        view = Utils.findRequiredView(source, R.id.ivLeft, "field 'ivLeft' and method 'onViewClicked'");
        target.ivLeft = Utils.castView(view, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
        ivLeftClickView = view;
        // DebouncingOnClickListener drops repeated clicks in the same burst, so a double tap on
        // submit cannot return a result twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tvRight, "field 'tvRight' and method 'onViewClicked'");
        target.tvRight = Utils.castView(view, R.id.tvRight, "field 'tvRight'", TextView.class);
        tvRightClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvSelection = Utils.findRequiredViewAsType(source, R.id.tvSelection, "field 'tvSelection'", TextView.class);
        // The checkboxes get no listeners; their state is read only when submit is pressed.
        target.rbWeek1 = Utils.findRequiredViewAsType(source, R.id.rbWeek1, "field 'rbWeek1'", CheckBox.class);
        target.rbWeek2 = Utils.findRequiredViewAsType(source, R.id.rbWeek2, "field 'rbWeek2'", CheckBox.class);
        target.rbWeek3 = Utils.findRequiredViewAsType(source, R.id.rbWeek3, "field 'rbWeek3'", CheckBox.class);
        target.rbWeek4 = Utils.findRequiredViewAsType(source, R.id.rbWeek4, "field 'rbWeek4'", CheckBox.class);
        target.rbWeek5 = Utils.findRequiredViewAsType(source, R.id.rbWeek5, "field 'rbWeek5'", CheckBox.class);
        target.rbWeek6 = Utils.findRequiredViewAsType(source, R.id.rbWeek6, "field 'rbWeek6'", CheckBox.class);
        target.rbWeek7 = Utils.findRequiredViewAsType(source, R.id.rbWeek7, "field 'rbWeek7'", CheckBox.class);
        // The time row is bound for its click only and has no field, so this binder keeps the only
        // reference to it.
        view = Utils.findRequiredView(source, R.id.rlSelectTime, "method 'onViewClicked'");
        rlSelectTimeClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        WeekTimeSelectActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.ivLeft = null;
        target.tvTitle = null;
        target.tvRight = null;
        target.tvSelection = null;
        target.rbWeek1 = null;
        target.rbWeek2 = null;
        target.rbWeek3 = null;
        target.rbWeek4 = null;
        target.rbWeek5 = null;
        target.rbWeek6 = null;
        target.rbWeek7 = null;

        // Listeners are removed from the stored views so they no longer hold the activity through
        // the anonymous click classes.
        ivLeftClickView.setOnClickListener(null);
        ivLeftClickView = null;
        tvRightClickView.setOnClickListener(null);
        tvRightClickView = null;
        rlSelectTimeClickView.setOnClickListener(null);
        rlSelectTimeClickView = null;
    }
}
