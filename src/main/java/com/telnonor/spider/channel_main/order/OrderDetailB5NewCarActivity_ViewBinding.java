/*
 * Connects OrderDetailB5NewCarActivity's @BindView fields and its @OnClick method to the views of
 * the activity's layout, and undoes that connection. The constructor looks up each required view
 * under the source view and casts it to the field's type. For each clickable view it also keeps a
 * private reference and attaches a DebouncingOnClickListener that forwards taps to onViewClicked.
 * unbind may succeed only once; it nulls the activity's view fields and removes the click
 * listeners through the kept references.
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
import com.telnonor.spider.widget.IconFontTextView;

public class OrderDetailB5NewCarActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the binding as released.
     */
    private OrderDetailB5NewCarActivity target;

    /**
     * This and the following View fields each hold one of the eight clickable views, so that
     * unbind can remove its listener.
     */
    private View view2131297825;

    private View view2131297655;

    private View view2131297651;

    private View view2131299951;

    private View view2131297656;

    private View view2131298002;

    private View view2131297965;

    private View view2131300246;

    @UiThread
    public OrderDetailB5NewCarActivity_ViewBinding(OrderDetailB5NewCarActivity target) {
        // The activity window's decor view is the search root, so this constructor must run after
        // setContentView has installed the layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderDetailB5NewCarActivity_ViewBinding(final OrderDetailB5NewCarActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent; the text names the field and method in that
        // error message.
        view = Utils.findRequiredView(source, R.id.iv_titile_back, "field 'ivTitileBack' and method 'onViewClicked'");
        target.ivTitileBack = Utils.castView(view, R.id.iv_titile_back, "field 'ivTitileBack'", ImageView.class);
        view2131297825 = view;
        // DebouncingOnClickListener drops a tap that follows another too closely, so a quick
        // double tap reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views with no click handler are found and cast in a single call and need no kept
        // reference.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvTitleSure = Utils.findRequiredViewAsType(source, R.id.tv_title_sure, "field 'tvTitleSure'", TextView.class);
        target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
        target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
        target.tvSeverName = Utils.findRequiredViewAsType(source, R.id.tv_sever_name, "field 'tvSeverName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ift_phone, "field 'iftPhone' and method 'onViewClicked'");
        target.iftPhone = Utils.castView(view, R.id.ift_phone, "field 'iftPhone'", IconFontTextView.class);
        view2131297655 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ift_chat, "field 'iftChat' and method 'onViewClicked'");
        target.iftChat = Utils.castView(view, R.id.ift_chat, "field 'iftChat'", IconFontTextView.class);
        view2131297651 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_apply, "field 'tvApply' and method 'onViewClicked'");
        target.tvApply = Utils.castView(view, R.id.tv_apply, "field 'tvApply'", TextView.class);
        view2131299951 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvNumberTime = Utils.findRequiredViewAsType(source, R.id.tv_number_time, "field 'tvNumberTime'", TextView.class);
        target.llCodeList = Utils.findRequiredViewAsType(source, R.id.ll_code_list, "field 'llCodeList'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ift_qr_code, "field 'iftQrCode' and method 'onViewClicked'");
        target.iftQrCode = Utils.castView(view, R.id.ift_qr_code, "field 'iftQrCode'", IconFontTextView.class);
        view2131297656 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llCode = Utils.findRequiredViewAsType(source, R.id.ll_code, "field 'llCode'", LinearLayout.class);
        target.tvJinE = Utils.findRequiredViewAsType(source, R.id.tv_jin_e, "field 'tvJinE'", TextView.class);
        target.tvOrderSn = Utils.findRequiredViewAsType(source, R.id.tv_order_sn, "field 'tvOrderSn'", TextView.class);
        target.tvSubscribeTime = Utils.findRequiredViewAsType(source, R.id.tv_subscribe_time, "field 'tvSubscribeTime'", TextView.class);
        target.tvServerItem = Utils.findRequiredViewAsType(source, R.id.tv_server_item, "field 'tvServerItem'", TextView.class);
        target.tvCarColor = Utils.findRequiredViewAsType(source, R.id.tv_car_color, "field 'tvCarColor'", TextView.class);
        target.tvBuyType = Utils.findRequiredViewAsType(source, R.id.tv_buy_type, "field 'tvBuyType'", TextView.class);
        target.tvBuyNumber = Utils.findRequiredViewAsType(source, R.id.tv_buy_number, "field 'tvBuyNumber'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_ke_fu, "field 'llKeFu' and method 'onViewClicked'");
        target.llKeFu = Utils.castView(view, R.id.ll_ke_fu, "field 'llKeFu'", LinearLayout.class);
        view2131298002 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_complain, "field 'llComplain' and method 'onViewClicked'");
        target.llComplain = Utils.castView(view, R.id.ll_complain, "field 'llComplain'", LinearLayout.class);
        view2131297965 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onViewClicked'");
        target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
        view2131300246 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderDetailB5NewCarActivity target = this.target;
        // A second unbind throws instead of silently passing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, any activity code that touches these fields gets null.
        target.ivTitileBack = null;
        target.tvTitle = null;
        target.tvTitleSure = null;
        target.ivHead = null;
        target.tvShopName = null;
        target.tvSeverName = null;
        target.iftPhone = null;
        target.iftChat = null;
        target.tvApply = null;
        target.tvNumberTime = null;
        target.llCodeList = null;
        target.iftQrCode = null;
        target.llCode = null;
        target.tvJinE = null;
        target.tvOrderSn = null;
        target.tvSubscribeTime = null;
        target.tvServerItem = null;
        target.tvCarColor = null;
        target.tvBuyType = null;
        target.tvBuyNumber = null;
        target.llKeFu = null;
        target.llComplain = null;
        target.tvPay = null;
        target.llBottom = null;

        // Removing each listener also drops the anonymous listener's captured reference to the
        // activity.
        view2131297655.setOnClickListener(null);
        view2131297655 = null;
        view2131297651.setOnClickListener(null);
        view2131297651 = null;
        view2131299951.setOnClickListener(null);
        view2131299951 = null;
        view2131298002.setOnClickListener(null);
        view2131298002 = null;
        view2131297965.setOnClickListener(null);
        view2131297965 = null;
        view2131300246.setOnClickListener(null);
        view2131300246 = null;
        view2131297656.setOnClickListener(null);
        view2131297656 = null;
        view2131297825.setOnClickListener(null);
        view2131297825 = null;
    }
}
