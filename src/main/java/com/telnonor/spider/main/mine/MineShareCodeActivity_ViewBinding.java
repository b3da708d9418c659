/*
 * Binds MineShareCodeActivity's views and clicks in the ButterKnife style. The constructor looks
 * up each view by id under a root view, stores the four display views in the activity's fields,
 * and attaches debouncing click listeners to the back, save and share views, all of which call
 * onViewClicked. The three clicked views are kept so unbind can detach their listeners. unbind
 * also nulls the activity's fields and may run only once.
 */
package com.telnonor.spider.main.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnonor.spider.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MineShareCodeActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses null as its already-cleared marker.
     */
    private MineShareCodeActivity target;

    /**
     * Held only so unbind can remove the listeners, because the activity has no fields for these
     * views.
     */
    private View backClickView;
    private View saveClickView;
    private View shareClickView;

    public MineShareCodeActivity_ViewBinding(MineShareCodeActivity target) {
        // Uses the window's decor view as the root, so ids are searched across the whole activity
        // window.
        this(target, target.getWindow().getDecorView());
    }

    public MineShareCodeActivity_ViewBinding(final MineShareCodeActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is absent or the view is of another type, and
        // the quoted text is the description used in that error.
        target.ivMineCodeHead = Utils.findRequiredViewAsType(source, R.id.ivMineCodeHead, "field 'ivMineCodeHead'", CircleImageView.class);
        target.ivMineTwoCode = Utils.findRequiredViewAsType(source, R.id.ivMineTwoCode, "field 'ivMineTwoCode'", ImageView.class);
        target.tvMineName = Utils.findRequiredViewAsType(source, R.id.tvMineName, "field 'tvMineName'", TextView.class);
        target.tvMineNumber = Utils.findRequiredViewAsType(source, R.id.tvMineNumber, "field 'tvMineNumber'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.ivTitleBack, "method 'onViewClicked'");
        backClickView = view;
        // The debouncing listener drops further clicks until a runnable it posts to the main
        // thread has run, so a fast double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvMineCodeSave, "method 'onViewClicked'");
        saveClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvMineCodeShare, "method 'onViewClicked'");
        shareClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MineShareCodeActivity target = this.target;
        if (target == null) {
            // A second unbind throws, since the first one cleared target.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // After unbind the activity's bound fields are null, so code that runs later must not
        // touch them.
        target.ivMineCodeHead = null;
        target.ivMineTwoCode = null;
        target.tvMineName = null;
        target.tvMineNumber = null;

        backClickView.setOnClickListener(null);
        backClickView = null;
        saveClickView.setOnClickListener(null);
        saveClickView = null;
        shareClickView.setOnClickListener(null);
        shareClickView = null;
    }
}
