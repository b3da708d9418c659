/*
 * Connects OrderDetailVoucherActivity's fields to views found under a root view and routes nine
 * clickable views to the activity's one onViewClicked method. The constructor first looks up every
 * field, then attaches the listeners. Where a view is both a field and a click source, it reuses
 * that field's view. The private view references exist so that unbind() can remove each listener
 * later. unbind() may run once: afterwards the activity's bound fields are null, and a second call
 * throws.
 */
package com.telnonor.spider.main.mine.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnonor.spider.R;

/**
 * Binds OrderDetailVoucherActivity's views and click handlers; every lookup is required.
 */
public class OrderDetailVoucherActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind(); a null value is how a second unbind() is detected.
     */
    private OrderDetailVoucherActivity target;

    /**
     * Each click source is kept here as a plain View, including those that are also target fields,
     * so unbind() can still clear their listeners after the target's fields are nulled.
     */
    private View viewtvMerchantDetailShopAddress;
    private View viewivLeft;
    private View viewivMerchantDetailMap;
    private View viewllDetailMerchantIn;
    private View viewtvQuestion0;
    private View viewtvQuestion1;
    private View viewtvProductDetailRuleSwitch;
    private View viewtvQuestion;
    private View viewtvQuestion2;

    /**
     * Uses the window's decor view as the root, so the activity's content view must already be set
     * when this runs, or the required lookups fail.
     */
    public OrderDetailVoucherActivity_ViewBinding(OrderDetailVoucherActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public OrderDetailVoucherActivity_ViewBinding(final OrderDetailVoucherActivity target, View source) {
        this.target = target;

        View view;
        // Utils.findRequiredView throws when no view has this id, and the text names the field and
        // method in that error.
        view = Utils.findRequiredView(source, R.id.ivLeft, "field 'ivLeft' and method 'onViewClicked'");
        // castView checks that the view is an ImageView and throws if it is not, so a change of
        // view type in the layout fails here.
        target.ivLeft = Utils.castView(view, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
        // Views with no click handler are looked up and cast in one step.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
        target.tvOrderStatusTop = Utils.findRequiredViewAsType(source, R.id.tvOrderStatusTop, "field 'tvOrderStatusTop'", TextView.class);
        target.ivVoucherImage = Utils.findRequiredViewAsType(source, R.id.ivVoucherImage, "field 'ivVoucherImage'", ImageView.class);
        target.tvVoucherName = Utils.findRequiredViewAsType(source, R.id.tvVoucherName, "field 'tvVoucherName'", TextView.class);
        target.tvVoucherPrice = Utils.findRequiredViewAsType(source, R.id.tvVoucherPrice, "field 'tvVoucherPrice'", TextView.class);
        target.ivVoucherTwoCode = Utils.findRequiredViewAsType(source, R.id.ivVoucherTwoCode, "field 'ivVoucherTwoCode'", ImageView.class);
        target.ivMerchantDetailShopImage = Utils.findRequiredViewAsType(source, R.id.ivMerchantDetailShopImage, "field 'ivMerchantDetailShopImage'", ImageView.class);
        target.tvMerchantDetailShopName = Utils.findRequiredViewAsType(source, R.id.tvMerchantDetailShopName, "field 'tvMerchantDetailShopName'", TextView.class);
        target.rbMerchantDetailShopScore = Utils.findRequiredViewAsType(source, R.id.rbMerchantDetailShopScore, "field 'rbMerchantDetailShopScore'", RatingBar.class);
        target.tvMerchantDetailShopScore = Utils.findRequiredViewAsType(source, R.id.tvMerchantDetailShopScore, "field 'tvMerchantDetailShopScore'", TextView.class);
        // The address and rule-switch views are both fields and click sources. They are found,
        // then cast, and reused when the listeners are attached below.
        view = Utils.findRequiredView(source, R.id.tvMerchantDetailShopAddress, "field 'tvMerchantDetailShopAddress' and method 'onViewClicked'");
        target.tvMerchantDetailShopAddress = Utils.castView(view, R.id.tvMerchantDetailShopAddress, "field 'tvMerchantDetailShopAddress'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tvProductDetailRuleSwitch, "field 'tvProductDetailRuleSwitch' and method 'onViewClicked'");
        target.tvProductDetailRuleSwitch = Utils.castView(view, R.id.tvProductDetailRuleSwitch, "field 'tvProductDetailRuleSwitch'", TextView.class);
        target.tvProductDetailRule = Utils.findRequiredViewAsType(source, R.id.tvProductDetailRule, "field 'tvProductDetailRule'", TextView.class);
        target.tvVoucherRule = Utils.findRequiredViewAsType(source, R.id.tvVoucherRule, "field 'tvVoucherRule'", TextView.class);
        target.tvOrderDetailStatus = Utils.findRequiredViewAsType(source, R.id.tvOrderDetailStatus, "field 'tvOrderDetailStatus'", TextView.class);
        target.tvOrderDetailRefundDDD = Utils.findRequiredViewAsType(source, R.id.tvOrderDetailRefundDDD, "field 'tvOrderDetailRefundDDD'", TextView.class);
        target.tvOrderDetailExchangePrice = Utils.findRequiredViewAsType(source, R.id.tvOrderDetailExchangePrice, "field 'tvOrderDetailExchangePrice'", TextView.class);
        target.tvOrderDetailExchangeDDD = Utils.findRequiredViewAsType(source, R.id.tvOrderDetailExchangeDDD, "field 'tvOrderDetailExchangeDDD'", TextView.class);
        target.tvOrderDetailNo = Utils.findRequiredViewAsType(source, R.id.tvOrderDetailNo, "field 'tvOrderDetailNo'", TextView.class);
        target.tvOrderDetailExchangeTime = Utils.findRequiredViewAsType(source, R.id.tvOrderDetailExchangeTime, "field 'tvOrderDetailExchangeTime'", TextView.class);
        target.tvProductDetailStatement0 = Utils.findRequiredViewAsType(source, R.id.tvProductDetailStatement0, "field 'tvProductDetailStatement0'", TextView.class);
        target.tvProductDetailStatement1 = Utils.findRequiredViewAsType(source, R.id.tvProductDetailStatement1, "field 'tvProductDetailStatement1'", TextView.class);
        // This is the last lookup, so listeners are attached only after every field was found; a
        // missing view fails before any listener exists.
        target.llProductDetail = Utils.findRequiredViewAsType(source, R.id.llProductDetail, "field 'llProductDetail'", LinearLayout.class);
        // Reuses the field cast above instead of a second lookup.
        view = target.tvMerchantDetailShopAddress;
        viewtvMerchantDetailShopAddress = view;
        // DebouncingOnClickListener ignores further clicks until a reset it posts after each click
        // has run, so a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every handler calls the same method, so the activity has to branch on the id of
                // p0.
                target.onViewClicked(p0);
            }
        });
        view = target.ivLeft;
        viewivLeft = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The map, merchant-entry and question views are click sources with no field in the
        // activity, so they are found by id with an error text that names only the method.
        view = Utils.findRequiredView(source, R.id.ivMerchantDetailMap, "method 'onViewClicked'");
        viewivMerchantDetailMap = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.llDetailMerchantIn, "method 'onViewClicked'");
        viewllDetailMerchantIn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvQuestion0, "method 'onViewClicked'");
        viewtvQuestion0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvQuestion1, "method 'onViewClicked'");
        viewtvQuestion1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = target.tvProductDetailRuleSwitch;
        viewtvProductDetailRuleSwitch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvQuestion, "method 'onViewClicked'");
        viewtvQuestion = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvQuestion2, "method 'onViewClicked'");
        viewtvQuestion2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        OrderDetailVoucherActivity target = this.target;
        // Guards against a second call, since target is set to null just below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to its views, so the activity must
        // not use them after unbind().
        target.ivLeft = null;
        target.tvTitle = null;
        target.tvRight = null;
        target.tvOrderStatusTop = null;
        target.ivVoucherImage = null;
        target.tvVoucherName = null;
        target.tvVoucherPrice = null;
        target.ivVoucherTwoCode = null;
        target.ivMerchantDetailShopImage = null;
        target.tvMerchantDetailShopName = null;
        target.rbMerchantDetailShopScore = null;
        target.tvMerchantDetailShopScore = null;
        target.tvMerchantDetailShopAddress = null;
        target.tvProductDetailRuleSwitch = null;
        target.tvProductDetailRule = null;
        target.tvVoucherRule = null;
        target.tvOrderDetailStatus = null;
        target.tvOrderDetailRefundDDD = null;
        target.tvOrderDetailExchangePrice = null;
        target.tvOrderDetailExchangeDDD = null;
        target.tvOrderDetailNo = null;
        target.tvOrderDetailExchangeTime = null;
        target.tvProductDetailStatement0 = null;
        target.tvProductDetailStatement1 = null;
        target.llProductDetail = null;

        // Listeners are removed through the saved views, because the matching target fields were
        // already nulled above.
        viewtvMerchantDetailShopAddress.setOnClickListener(null);
        viewtvMerchantDetailShopAddress = null;
        viewivLeft.setOnClickListener(null);
        viewivLeft = null;
        viewivMerchantDetailMap.setOnClickListener(null);
        viewivMerchantDetailMap = null;
        viewllDetailMerchantIn.setOnClickListener(null);
        viewllDetailMerchantIn = null;
        viewtvQuestion0.setOnClickListener(null);
        viewtvQuestion0 = null;
        viewtvQuestion1.setOnClickListener(null);
        viewtvQuestion1 = null;
        viewtvProductDetailRuleSwitch.setOnClickListener(null);
        viewtvProductDetailRuleSwitch = null;
        viewtvQuestion.setOnClickListener(null);
        viewtvQuestion = null;
        viewtvQuestion2.setOnClickListener(null);
        viewtvQuestion2 = null;
    }
}
