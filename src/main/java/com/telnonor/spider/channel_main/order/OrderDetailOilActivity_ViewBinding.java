/*
 * Holds ButterKnife's view binding for the top-up order detail screen. The constructor finds every
 * bound id under the source view, usually the window's decor view, and writes each view into the
 * activity's fields. For the four clickable views it keeps a reference and attaches a debouncing
 * listener that forwards to onViewClicked. unbind reverses all of this, and the target field
 * guards against running it twice.
 */
package com.telnonor.spider.channel_main.order;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnonor.spider.R;

public class OrderDetailOilActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    private OrderDetailOilActivity target;

    /**
     * Kept only so unbind can detach the click listeners from the same view objects.
     */
    private View ivTitileBackView;
    private View llKeFuView;
    private View llComplainView;
    private View tvPayView;

    @UiThread
    public OrderDetailOilActivity_ViewBinding(OrderDetailOilActivity target) {
        // With no explicit root, the search starts at the decor view, so setContentView must
        // already have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderDetailOilActivity_ViewBinding(final OrderDetailOilActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup fails with a message naming the field and method if the id is missing
        // from the layout. The view is found once and then cast, because the same object serves as
        // the field and as the listener host.
        view = Utils.findRequiredView(source, R.id.iv_titile_back, "field 'ivTitileBack' and method 'onViewClicked'");
        target.ivTitileBack = Utils.castView(view, R.id.iv_titile_back, "field 'ivTitileBack'", ImageView.class);
        ivTitileBackView = view;
        // DebouncingOnClickListener drops rapid repeat clicks before calling doClick, so a double
        // tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views with no click handler are found and cast in one step and are not kept in this
        // class.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvTitleSure = Utils.findRequiredViewAsType(source, R.id.tv_title_sure, "field 'tvTitleSure'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvOilCardNumber = Utils.findRequiredViewAsType(source, R.id.tv_oil_card_number, "field 'tvOilCardNumber'", TextView.class);
        target.tvOrderSn = Utils.findRequiredViewAsType(source, R.id.tv_order_sn, "field 'tvOrderSn'", TextView.class);
        target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
        target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
        target.tvPayStatus = Utils.findRequiredViewAsType(source, R.id.tv_pay_status, "field 'tvPayStatus'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_ke_fu, "field 'llKeFu' and method 'onViewClicked'");
        target.llKeFu = Utils.castView(view, R.id.ll_ke_fu, "field 'llKeFu'", LinearLayout.class);
        llKeFuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_complain, "field 'llComplain' and method 'onViewClicked'");
        target.llComplain = Utils.castView(view, R.id.ll_complain, "field 'llComplain'", LinearLayout.class);
        llComplainView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onViewClicked'");
        target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
        tvPayView = view;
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
        OrderDetailOilActivity target = this.target;
        // Throws on a second call because target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields releases the activity's hold on its views.
        target.ivTitileBack = null;
        target.tvTitle = null;
        target.tvTitleSure = null;
        target.tvPrice = null;
        target.tvOilCardNumber = null;
        target.tvOrderSn = null;
        target.tvPayType = null;
        target.tvCreateTime = null;
        target.tvPayStatus = null;
        target.llKeFu = null;
        target.llComplain = null;
        target.tvPay = null;

        // Removing the listeners breaks the link from each view back to the activity through the
        // anonymous listener.
        ivTitileBackView.setOnClickListener(null);
        ivTitileBackView = null;
        llKeFuView.setOnClickListener(null);
        llKeFuView = null;
        llComplainView.setOnClickListener(null);
        llComplainView = null;
        tvPayView.setOnClickListener(null);
        tvPayView = null;
    }
}
