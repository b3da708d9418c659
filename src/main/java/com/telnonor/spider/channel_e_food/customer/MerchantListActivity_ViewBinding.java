/*
 * Looks up the list screen's views by id, stores them in the target's fields, and routes taps on
 * the title icon, the bottom bar entries and the two filter entries to the target's single
 * onViewClicked handler. The constructor does all of the binding in one pass on the UI thread.
 * unbind later reverses it in a fixed order: it drops the target, nulls the view fields it set,
 * then detaches each listener. The private view fields exist so unbind can still reach clickable
 * views that have no field on the target.
 */
package com.telnonor.spider.channel_e_food.customer;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnonor.spider.R;

public class MerchantListActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses null here to detect a repeated call.
     */
    private MerchantListActivity target;

    /**
     * Each of these holds a view that received a click listener, so unbind can detach it later;
     * five of them have no matching field on the target, so this is their only reference.
     */
    private View view2131296609;
    private View view2131297836;
    private View view2131297853;
    private View view2131297852;
    private View view2131297851;
    private View view2131297410;
    private View view2131297411;

    @UiThread
    public MerchantListActivity_ViewBinding(MerchantListActivity target) {
        // Searches from the window's decor view, so the target's content layout must already be
        // set; otherwise the required lookups below find nothing and throw.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * The source view is the root searched for every id. A missing id or a wrong widget type stops
     * construction with an exception whose text includes the description string, leaving every
     * later field unset.
     */
    @UiThread
    public MerchantListActivity_ViewBinding(final MerchantListActivity target, View source) {
        this.target = target;

        View view;
        // The description names both the field and the method because this one view serves both;
        // the text only matters in the error raised when the id is absent.
        view = Utils.findRequiredView(source, R.id.left_icon, "field 'leftIcon' and method 'onViewClicked'");
        target.leftIcon = Utils.castView(view, R.id.left_icon, "field 'leftIcon'", ImageView.class);
        view2131296609 = view;
        // The debouncing listener drops taps that arrive before it re-enables on the next
        // main-loop pass, so a fast double tap gives one onViewClicked call. The anonymous class
        // captures target, which is why unbind must detach it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every bound click lands in this one method with the tapped view, so
                // onViewClicked must tell the views apart itself, for example by id.
                target.onViewClicked(v);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_bottom_status, "field 'tvBottomStatus' and method 'onViewClicked'");
        target.tvBottomStatus = Utils.castView(view, R.id.tv_bottom_status, "field 'tvBottomStatus'", TextView.class);
        view2131297836 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
        target.llFilter = Utils.findRequiredViewAsType(source, R.id.ll_filter, "field 'llFilter'", LinearLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        // This view is bound for its click only: no target field receives it, so it is remembered
        // solely in the private field below.
        view = Utils.findRequiredView(source, R.id.tv_bottom_kf, "method 'onViewClicked'");
        view2131297853 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_bottom_guide, "method 'onViewClicked'");
        view2131297852 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_bottom_group, "method 'onViewClicked'");
        view2131297851 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_filter_type, "method 'onViewClicked'");
        view2131297410 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_filter_status, "method 'onViewClicked'");
        view2131297411 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MerchantListActivity target = this.target;
        // A second unbind finds the target already null and throws here, before touching any view.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing these fields leaves the target with no references to views; code in the target
        // must not read them after unbinding.
        target.leftIcon = null;
        target.tvTitle = null;
        target.tvBottomStatus = null;
        target.llBottom = null;
        target.llFilter = null;
        target.recyclerView = null;

        // Removing the listener breaks the link from the view back to the target held by the
        // anonymous listener; only then is the local reference dropped.
        view2131296609.setOnClickListener(null);
        view2131296609 = null;
        view2131297836.setOnClickListener(null);
        view2131297836 = null;
        view2131297853.setOnClickListener(null);
        view2131297853 = null;
        view2131297852.setOnClickListener(null);
        view2131297852 = null;
        view2131297851.setOnClickListener(null);
        view2131297851 = null;
        view2131297410.setOnClickListener(null);
        view2131297410 = null;
        view2131297411.setOnClickListener(null);
        view2131297411 = null;
    }
}
