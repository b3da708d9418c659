/*
 * Looks up the activity's views by id, stores them in the activity's fields, and sends clicks on
 * five views (ivLeft, ivRight, rb_all, tv_bottom_kf, tv_bottom_help) to the activity's single
 * onViewClicked method. That method receives the clicked view and must tell the five apart by its
 * id. Each clickable view is also kept in a field here so that unbind can later remove its
 * listener. Binding happens on the UI thread in the constructor, and unbind reverses it once.
 */
package com.telnonor.spider.channel_l_sbd.common;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnonor.spider.R;

public class QuanCommonListActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind and then used as the marker that the bindings are already gone.
     */
    private QuanCommonListActivity target;

    /**
     * These five fields hold the clickable views only so that unbind can detach their listeners.
     * The names are used as they stand.
     */
    private View view2131296438;
    private View view2131296435;
    private View view2131296988;
    private View view2131297186;
    private View view2131297179;

    @UiThread
    public QuanCommonListActivity_ViewBinding(QuanCommonListActivity target) {
        // Searches from the window's decor view, so the whole window is the search root. The
        // activity's content must already be set, or the required lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public QuanCommonListActivity_ViewBinding(final QuanCommonListActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws, with a message naming this field and method, when the id is
        // absent. A layout without the id fails at bind time instead of leaving a null field.
        view = Utils.findRequiredView(source, R.id.ivLeft, "field 'ivLeft' and method 'onViewClicked'");
        target.ivLeft = Utils.castView(view, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
        view2131296438 = view;
        // DebouncingOnClickListener ignores clicks that come too soon after a handled one, so a
        // quick double tap calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ivRight, "field 'ivRight' and method 'onViewClicked'");
        target.ivRight = Utils.castView(view, R.id.ivRight, "field 'ivRight'", ImageView.class);
        view2131296435 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_all, "field 'rbAll' and method 'onViewClicked'");
        target.rbAll = Utils.castView(view, R.id.rb_all, "field 'rbAll'", TextView.class);
        view2131297186 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rbDiscount = Utils.findRequiredViewAsType(source, R.id.rb_discount, "field 'rbDiscount'", RadioButton.class);
        target.rbDistance = Utils.findRequiredViewAsType(source, R.id.rb_distance, "field 'rbDistance'", RadioButton.class);
        target.rbSales = Utils.findRequiredViewAsType(source, R.id.rb_sales, "field 'rbSales'", RadioButton.class);
        target.rgSelect = Utils.findRequiredViewAsType(source, R.id.rg_select, "field 'rgSelect'", RadioGroup.class);
        target.tvBottomStatus = Utils.findRequiredViewAsType(source, R.id.tv_bottom_status, "field 'tvBottomStatus'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        // tv_bottom_kf and tv_bottom_help are wired only for clicks and have no field on the
        // activity. unbind therefore only removes their listeners.
        view = Utils.findRequiredView(source, R.id.tv_bottom_kf, "method 'onViewClicked'");
        view2131297179 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_bottom_help, "method 'onViewClicked'");
        view2131296988 = view;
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
        QuanCommonListActivity target = this.target;
        // A second call to unbind throws, because the first call has already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Once these are null, any later activity code that touches these views gets null.
        target.ivLeft = null;
        target.tvTitle = null;
        target.ivRight = null;
        target.rbAll = null;
        target.rbDiscount = null;
        target.rbDistance = null;
        target.rbSales = null;
        target.rgSelect = null;
        target.tvBottomStatus = null;
        target.recyclerView = null;

        // Removing the listeners drops the anonymous listeners, each of which holds the activity
        // through the captured target.
        view2131296438.setOnClickListener(null);
        view2131296438 = null;
        view2131296435.setOnClickListener(null);
        view2131296435 = null;
        view2131297186.setOnClickListener(null);
        view2131297186 = null;
        view2131297179.setOnClickListener(null);
        view2131297179 = null;
        view2131296988.setOnClickListener(null);
        view2131296988 = null;
    }
}
