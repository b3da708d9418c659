/*
 * Connects CanteenVideoActivity's annotated fields and click method to its layout. The constructor
 * finds each required view by id under a root view, casts it into the activity's field and sends
 * clicks on the back icon and the save text to onViewClicked. unbind clears those fields and
 * listeners, and it can succeed only once.
 */
package com.telnonor.spider.channel_f_recreation;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnonor.spider.R;

public class CanteenVideoActivity_ViewBinding implements Unbinder {
    private CanteenVideoActivity target;

    /**
     * The two clickable views are kept so that unbind can detach their listeners.
     */
    private View leftIconView;
    private View saveView;

    @UiThread
    public CanteenVideoActivity_ViewBinding(CanteenVideoActivity target) {
        // Uses the window's decor view as the root, so every id is searched in the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CanteenVideoActivity_ViewBinding(final CanteenVideoActivity target, View source) {
        this.target = target;

        View view;
        // A missing view throws an error that names the field and method, so a layout change shows
        // up when the screen opens.
        view = Utils.findRequiredView(source, R.id.left_icon, "field 'leftIcon' and method 'onViewClicked'");
        target.leftIcon = Utils.castView(view, R.id.left_icon, "field 'leftIcon'", ImageView.class);
        leftIconView = view;
        // The debouncing listener filters rapid repeat clicks before calling onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
        target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
        saveView = view;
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
        CanteenVideoActivity target = this.target;
        // A second unbind throws, because target is cleared on the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.leftIcon = null;
        target.tvTitle = null;
        target.rlTitle = null;
        target.recyclerView = null;
        target.tvSave = null;

        // Removing the listeners means the views no longer hold the activity through them.
        leftIconView.setOnClickListener(null);
        leftIconView = null;
        saveView.setOnClickListener(null);
        saveView = null;
    }
}
