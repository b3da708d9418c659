/*
 * Binds a FoodGuideServerInfoActivity to its layout. It looks up each required view by id, stores
 * it in the activity's fields, and sends taps on the back icon and the save text to the activity's
 * onViewClicked. The two clickable views are also kept here so that unbind can detach their
 * listeners. unbind may run only once, and it clears every field it set.
 */
package com.telnonor.spider.channel_e_food;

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

public class FoodGuideServerInfoActivity_ViewBinding implements Unbinder {
    /**
     * The activity that receives the views. It is null after unbind, and that is how a second
     * unbind call is detected.
     */
    private FoodGuideServerInfoActivity target;

    /**
     * Kept only so that unbind can remove the click listener it set.
     */
    private View leftIconView;
    private View tvSaveView;

    /**
     * Uses the window's decor view as the root, so ids are searched across the whole activity
     * window. The content view must already be set before this runs.
     */
    @UiThread
    public FoodGuideServerInfoActivity_ViewBinding(FoodGuideServerInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FoodGuideServerInfoActivity_ViewBinding(final FoodGuideServerInfoActivity target, View source) {
        this.target = target;

        View view;
        // Throws, with this description naming both the field and the handler method, if the id is
        // missing from the layout.
        view = Utils.findRequiredView(source, R.id.left_icon, "field 'leftIcon' and method 'onViewClicked'");
        target.leftIcon = Utils.castView(view, R.id.left_icon, "field 'leftIcon'", ImageView.class);
        leftIconView = view;
        // The debouncing listener drops a repeat click that arrives before the previous one is
        // handled, so one quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
        target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
        tvSaveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.recyclerViewWeek = Utils.findRequiredViewAsType(source, R.id.recycler_view_week, "field 'recyclerViewWeek'", RecyclerView.class);
        target.recyclerViewTime = Utils.findRequiredViewAsType(source, R.id.recycler_view_time, "field 'recyclerViewTime'", RecyclerView.class);
        // The server type list is bound as a MyListView, not a RecyclerView. The view behind this
        // id must be that type, or the cast fails.
        target.recyclerViewServerType = Utils.findRequiredViewAsType(source, R.id.recycler_view_server_type, "field 'recyclerViewServerType'", MyListView.class);
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FoodGuideServerInfoActivity target = this.target;
        // Guards against a double unbind: the first call nulls target, and a second call fails
        // here before it touches anything.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.leftIcon = null;
        target.tvSave = null;
        target.recyclerViewWeek = null;
        target.recyclerViewTime = null;
        target.recyclerViewServerType = null;
        target.etContent = null;

        // Removing the listeners stops the detached views from calling back into the activity.
        leftIconView.setOnClickListener(null);
        leftIconView = null;
        tvSaveView.setOnClickListener(null);
        tvSaveView = null;
    }
}
