/*
 * Wires AboutActivity to its layout. It looks up the three text views and stores them in the
 * activity's fields. It attaches debounced click listeners to the right title text, the back arrow
 * and the logout button, each forwarding to onViewClicked. It keeps each clicked view so that
 * unbind can later detach the listeners and clear every reference.
 */
package com.telnonor.spider.main.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnonor.spider.R;

public class AboutActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null value marks the bindings as released.
     */
    private AboutActivity target;

    /**
     * These view fields exist only so unbind can remove the listeners that were set on the views.
     */
    private View view2131296365;
    private View view2131296642;
    private View view2131297336;

    public AboutActivity_ViewBinding(AboutActivity target) {
        // Uses the window's decor view as the search root, so any view in the activity's layout
        // can be found.
        this(target, target.getWindow().getDecorView());
    }

    public AboutActivity_ViewBinding(final AboutActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup throws if the id is missing or the view has the wrong type; the quoted
        // text names the field in that error.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        // A single lookup serves both the tvRight field and its click listener.
        view = Utils.findRequiredView(source, R.id.tvRight, "field 'tvRight' and method 'onViewClicked'");
        target.tvRight = Utils.castView(view, R.id.tvRight, "field 'tvRight'", TextView.class);
        view2131297336 = view;
        // DebouncingOnClickListener ignores further clicks that arrive before the previous one has
        // been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvAboutInfo = Utils.findRequiredViewAsType(source, R.id.tvAboutInfo, "field 'tvAboutInfo'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ivLeft, "method 'onViewClicked'");
        view2131296642 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.btnLoginOut, "method 'onViewClicked'");
        view2131296365 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AboutActivity target = this.target;
        // A second call to unbind fails here instead of touching views that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvRight = null;
        target.tvAboutInfo = null;

        // Removing the listeners drops their references to the activity, whose fields were nulled
        // just above.
        view2131297336.setOnClickListener(null);
        view2131297336 = null;
        view2131296642.setOnClickListener(null);
        view2131296642 = null;

        view2131296365.setOnClickListener(null);
        view2131296365 = null;
    }

}
