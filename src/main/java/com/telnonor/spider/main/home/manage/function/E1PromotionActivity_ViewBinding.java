/*
 * Wires the back and submit views of E1PromotionActivity to its onViewClicked through ButterKnife,
 * and undoes that wiring on unbind. The activity's own view fields are not set here; it looks them
 * up itself.
 */
package com.telnonor.spider.main.home.manage.function;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnonor.spider.R;

public class E1PromotionActivity_ViewBinding implements Unbinder {
    private E1PromotionActivity target;

    private View ivLeftView;
    private View tvSubmitView;

    public E1PromotionActivity_ViewBinding(E1PromotionActivity target) {
        // Binds against the window's decor view, so the activity's content must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public E1PromotionActivity_ViewBinding(final E1PromotionActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws with this description if the layout lacks the id; the view is
        // kept so unbind can detach its listener.
        view = Utils.findRequiredView(source, R.id.ivLeft, "method 'onViewClicked'");
        ivLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
        tvSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        ivLeftView.setOnClickListener(null);
        ivLeftView = null;
        tvSubmitView.setOnClickListener(null);
        tvSubmitView = null;
    }
}
