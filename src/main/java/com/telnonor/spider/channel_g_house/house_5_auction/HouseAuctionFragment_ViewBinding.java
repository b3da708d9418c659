/*
 * Connects the fragment's layout to its fields and click handler. The constructor looks up the
 * eight tab views and the RecyclerView in the inflated view, writes them into the fragment's
 * fields, and gives each tab a listener that forwards to onViewClicked. unbind reverses all of it,
 * clearing the fields and listeners. The fragment gets this object from ButterKnife.bind in
 * onCreateView and releases it in onDestroyView, and unbind may run only once per instance, since
 * a second call throws.
 */
package com.telnonor.spider.channel_g_house.house_5_auction;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnonor.spider.R;

public class HouseAuctionFragment_ViewBinding implements Unbinder {
    /**
     * The fragment whose fields are written; unbind sets it to null, which also marks the binding
     * as cleared.
     */
    private HouseAuctionFragment target;

    /**
     * Clickable views kept apart from the fragment's fields so unbind can still remove their
     * listeners after it has nulled the fragment's references.
     */
    private View tvTime01View;
    private View tvTime02View;
    private View tvTime03View;
    private View tvTime04View;
    private View tvTime05View;
    private View tvTime06View;
    private View tvTime07View;
    private View tvTimeMoreView;

    /**
     * Runs on the UI thread because it touches views; an id missing from the layout, or a view of
     * another type, makes the utility calls throw, with the description string naming the field
     * and method in the message.
     */
    @UiThread
    public HouseAuctionFragment_ViewBinding(HouseAuctionFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_time_01, "field 'tvTime01' and method 'onViewClicked'");
        target.tvTime01 = Utils.castView(view, R.id.tv_time_01, "field 'tvTime01'", TextView.class);
        tvTime01View = view;
        // The debouncing listener drops further clicks on debounced views until the current one is
        // handled, so a fast double tap does not run getData twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_time_02, "field 'tvTime02' and method 'onViewClicked'");
        target.tvTime02 = Utils.castView(view, R.id.tv_time_02, "field 'tvTime02'", TextView.class);
        tvTime02View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_time_03, "field 'tvTime03' and method 'onViewClicked'");
        target.tvTime03 = Utils.castView(view, R.id.tv_time_03, "field 'tvTime03'", TextView.class);
        tvTime03View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_time_04, "field 'tvTime04' and method 'onViewClicked'");
        target.tvTime04 = Utils.castView(view, R.id.tv_time_04, "field 'tvTime04'", TextView.class);
        tvTime04View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_time_05, "field 'tvTime05' and method 'onViewClicked'");
        target.tvTime05 = Utils.castView(view, R.id.tv_time_05, "field 'tvTime05'", TextView.class);
        tvTime05View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_time_06, "field 'tvTime06' and method 'onViewClicked'");
        target.tvTime06 = Utils.castView(view, R.id.tv_time_06, "field 'tvTime06'", TextView.class);
        tvTime06View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_time_07, "field 'tvTime07' and method 'onViewClicked'");
        target.tvTime07 = Utils.castView(view, R.id.tv_time_07, "field 'tvTime07'", TextView.class);
        tvTime07View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_time_more, "field 'tvTimeMore' and method 'onViewClicked'");
        target.tvTimeMore = Utils.castView(view, R.id.tv_time_more, "field 'tvTimeMore'", TextView.class);
        tvTimeMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // The RecyclerView has no click handler, so it is found by type only and not kept in a
        // view field here.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        HouseAuctionFragment target = this.target;
        // The target is cleared first, so a second unbind sees null and throws instead of touching
        // the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these lines the fragment's view fields are null, matching the release in
        // onDestroyView.
        target.tvTime01 = null;
        target.tvTime02 = null;
        target.tvTime03 = null;
        target.tvTime04 = null;
        target.tvTime05 = null;
        target.tvTime06 = null;
        target.tvTime07 = null;
        target.tvTimeMore = null;
        target.recyclerView = null;

        // The anonymous listeners capture the target, so detaching them lets the fragment be
        // collected even if the views themselves stay alive.
        tvTime01View.setOnClickListener(null);
        tvTime01View = null;
        tvTime02View.setOnClickListener(null);
        tvTime02View = null;
        tvTime03View.setOnClickListener(null);
        tvTime03View = null;
        tvTime04View.setOnClickListener(null);
        tvTime04View = null;
        tvTime05View.setOnClickListener(null);
        tvTime05View = null;
        tvTime06View.setOnClickListener(null);
        tvTime06View = null;
        tvTime07View.setOnClickListener(null);
        tvTime07View = null;
        tvTimeMoreView.setOnClickListener(null);
        tvTimeMoreView = null;
    }
}
