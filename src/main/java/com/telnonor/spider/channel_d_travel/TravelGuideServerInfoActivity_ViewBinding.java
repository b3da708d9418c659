/*
 * Connects a TravelGuideServerInfoActivity to its layout. The constructor looks up six views by id
 * and stores them in the activity's fields. Clicks on the back icon and on the save text go to the
 * activity's onViewClicked. unbind reverses this by clearing the fields and both listeners, and it
 * can succeed only once per binding.
 */
package com.telnonor.spider.channel_d_travel;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnonor.spider.R;
import com.telnonor.spider.widget.MyListView;

public class TravelGuideServerInfoActivity_ViewBinding implements Unbinder {
    private TravelGuideServerInfoActivity target;

    private View leftIconListenedView;
    private View tvSaveListenedView;

    @UiThread
    public TravelGuideServerInfoActivity_ViewBinding(TravelGuideServerInfoActivity target) {
        // Uses the window's decor view as the root for every lookup, so the activity's content
        // view must already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TravelGuideServerInfoActivity_ViewBinding(final TravelGuideServerInfoActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from the layout. The message names both the
        // field and the click method, so the error shows which binding failed.
        view = Utils.findRequiredView(source, R.id.left_icon, "field 'leftIcon' and method 'onViewClicked'");
        target.leftIcon = Utils.castView(view, R.id.left_icon, "field 'leftIcon'", ImageView.class);
        // Kept here so unbind can still remove the listener after the activity's leftIcon field
        // has been nulled.
        leftIconListenedView = view;
        // The debouncing listener ignores further clicks until the current one has been handled,
        // so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
        target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
        tvSaveListenedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.recyclerViewWeek = Utils.findRequiredViewAsType(source, R.id.recycler_view_week, "field 'recyclerViewWeek'", RecyclerView.class);
        target.recyclerViewTime = Utils.findRequiredViewAsType(source, R.id.recycler_view_time, "field 'recyclerViewTime'", RecyclerView.class);
        // The server-type list is a MyListView, not a RecyclerView, and the cast throws if the
        // layout holds another view class under this id.
        target.recyclerViewServerType = Utils.findRequiredViewAsType(source, R.id.recycler_view_server_type, "field 'recyclerViewServerType'", MyListView.class);
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TravelGuideServerInfoActivity target = this.target;
        // Nulling target before anything else makes a second unbind throw here, instead of working
        // on fields that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.leftIcon = null;
        target.tvSave = null;
        target.recyclerViewWeek = null;
        target.recyclerViewTime = null;
        target.recyclerViewServerType = null;
        target.etContent = null;

        // Removing the listeners drops the anonymous handlers, which hold the activity, so the
        // views no longer reference it.
        leftIconListenedView.setOnClickListener(null);
        leftIconListenedView = null;
        tvSaveListenedView.setOnClickListener(null);
        tvSaveListenedView = null;
    }
}
