/*
 * Finds each view of a ChatLocationActivity by id and stores it in the activity's field, cast to
 * the class that field expects. The four tappable views also get a click listener, and every
 * listener calls the activity's onViewClicked with the tapped view. Those four views are kept in
 * fields of this object as well, because unbind() must reach them to remove the listeners after
 * the activity's own fields are cleared. Build this after the activity's layout is set, and call
 * unbind() only once.
 */
package com.telnonor.spider.channel_a_chat;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnonor.spider.R;

/**
 * Binds the views of ChatLocationActivity into its fields and routes its clicks (what ButterKnife's
 * processor writes for it); unbind() releases them.
 */
public class ChatLocationActivity_ViewBinding implements Unbinder {
    private ChatLocationActivity target;

    private View viewIvNav;
    private View viewIvDingWei;
    private View viewTvSure;
    private View viewLeftIcon;

    @UiThread
    public ChatLocationActivity_ViewBinding(ChatLocationActivity target) {
        // Searches the whole window from the decor view, so any view in the activity's layout can
        // be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChatLocationActivity_ViewBinding(final ChatLocationActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent from source; the quoted text names the
        // field and the method in that error.
        view = Utils.findRequiredView(source, R.id.left_icon, "field 'leftIcon' and method 'onViewClicked'");
        target.leftIcon = Utils.castView(view, R.id.left_icon, "field 'leftIcon'", android.widget.ImageView.class);
        viewLeftIcon = view;
        // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so
        // a rapid double tap reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", android.widget.RelativeLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", android.widget.TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_nav, "field 'ivNav' and method 'onViewClicked'");
        target.ivNav = Utils.castView(view, R.id.iv_nav, "field 'ivNav'", android.widget.ImageView.class);
        viewIvNav = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
        // tvSure is cast to ImageView, so the layout's tv_sure must be an ImageView or castView
        // throws.
        target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", android.widget.ImageView.class);
        viewTvSure = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mapView'", com.baidu.mapapi.map.MapView.class);
        view = Utils.findRequiredView(source, R.id.iv_ding_wei, "field 'ivDingWei' and method 'onViewClicked'");
        target.ivDingWei = Utils.castView(view, R.id.iv_ding_wei, "field 'ivDingWei'", android.widget.ImageView.class);
        viewIvDingWei = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", android.widget.TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChatLocationActivity target = this.target;
        // A second unbind() finds target null and throws, so the caller must call it exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.leftIcon = null;
        target.rlTitle = null;
        target.tvTitle = null;
        target.ivNav = null;
        target.tvSure = null;
        target.mapView = null;
        target.ivDingWei = null;
        target.tvAddress = null;

        // The listeners are detached because each one captures target, and would otherwise keep
        // reaching the activity through the views.
        viewIvNav.setOnClickListener(null);
        viewIvNav = null;
        viewIvDingWei.setOnClickListener(null);
        viewIvDingWei = null;
        viewTvSure.setOnClickListener(null);
        viewTvSure = null;
        viewLeftIcon.setOnClickListener(null);
        viewLeftIcon = null;
    }
}
