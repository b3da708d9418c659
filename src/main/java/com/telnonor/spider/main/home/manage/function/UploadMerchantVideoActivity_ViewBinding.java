/*
 * Connects UploadMerchantVideoActivity's annotated fields to views in its layout and routes clicks
 * on the back icon and the save label to onViewClicked. The constructor looks each view up under a
 * root view and fails if a required one is missing. unbind clears the fields and both click
 * listeners, and afterwards the binding cannot be used again.
 */
package com.telnonor.spider.main.home.manage.function;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnonor.spider.R;

public class UploadMerchantVideoActivity_ViewBinding implements Unbinder {
    private UploadMerchantVideoActivity target;

    private View ivLeftView;
    private View tvSaveView;

    /**
     * Uses the window's decor view as the root, so it must run after the activity's content view
     * is set.
     */
    public UploadMerchantVideoActivity_ViewBinding(UploadMerchantVideoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public UploadMerchantVideoActivity_ViewBinding(final UploadMerchantVideoActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.ivLeft, "field 'ivLeft' and method 'onViewClicked'");
        target.ivLeft = Utils.castView(view, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
        ivLeftView = view;
        // The debouncing listener ignores further clicks until the main thread re-enables it, so a
        // fast double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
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
    public void unbind() {
        UploadMerchantVideoActivity target = this.target;
        // A second unbind throws, since the first one nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivLeft = null;
        target.tvTitle = null;
        target.tvRight = null;
        target.recyclerView = null;
        target.tvSave = null;

        // Removing the listeners stops these views from holding the activity.
        ivLeftView.setOnClickListener(null);
        ivLeftView = null;
        tvSaveView.setOnClickListener(null);
        tvSaveView = null;
    }
}
