/*
 * Looks up the widgets of a purchase screen inside a view tree by resource id and stores each one
 * in a field of the given activity. Nine of those widgets also get click listeners that all
 * forward to the activity's single onViewClicked method. The constructor does all the binding in
 * one pass on the UI thread. unbind later clears every field and detaches every listener, and it
 * can run only once per binding object.
 */
package com.telnonor.spider.channel_k_quan.customer;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnonor.spider.R;
import com.telnonor.spider.widget.IconFontTextView;

public class BuyMerchantGoodsActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity being bound until unbind runs; unbind sets it to null so that a second
     * call can be detected.
     */
    private BuyMerchantGoodsActivity target;

    /**
     * Each of these nine fields keeps a view that has a click listener, so unbind can remove that
     * listener even after the matching activity field has been set to null.
     */
    private View leftIconView;
    private View tvSaveView;
    private View tvAddView;
    private View tvMinusView;
    private View rlOrderNamePhoneView;
    private View rlZhimaView;
    private View rlZhifubaoView;
    private View rlGameCurrencyView;
    private View rlWeixinView;

    @UiThread
    public BuyMerchantGoodsActivity_ViewBinding(BuyMerchantGoodsActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set before this runs, or the required lookups will fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BuyMerchantGoodsActivity_ViewBinding(final BuyMerchantGoodsActivity target, View source) {
        this.target = target;

        // A scratch variable reused for every view that needs both a field and a click listener.
        View view;
        // findRequiredView throws when the id is not in the tree, and the description string names
        // both the field and the handler in that error; the widget is therefore never null here.
        view = Utils.findRequiredView(source, R.id.left_icon, "field 'leftIcon' and method 'onViewClicked'");
        // castView checks that the found view is an ImageView and fails with the field name if it
        // is not, rather than causing a ClassCastException later.
        target.leftIcon = Utils.castView(view, R.id.left_icon, "field 'leftIcon'", ImageView.class);
        leftIconView = view;
        // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap on this icon
        // reaches the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All nine listeners call this same method, so the activity has to tell the
                // sources apart by v.getId(); adding a new clickable id means handling it there
                // too.
                target.onViewClicked(v);
            }
        });
        // Views without a click handler are found and type-checked in one call, and nothing is
        // kept on the binding for them.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
        target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
        tvSaveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvSellerName = Utils.findRequiredViewAsType(source, R.id.tv_seller_name, "field 'tvSellerName'", TextView.class);
        target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
        target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
        target.tvUseTime = Utils.findRequiredViewAsType(source, R.id.tv_use_time, "field 'tvUseTime'", TextView.class);
        target.tvPromotionPrice = Utils.findRequiredViewAsType(source, R.id.tv_promotion_price, "field 'tvPromotionPrice'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onViewClicked'");
        target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
        tvAddView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_minus, "field 'tvMinus' and method 'onViewClicked'");
        target.tvMinus = Utils.castView(view, R.id.tv_minus, "field 'tvMinus'", TextView.class);
        tvMinusView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // ift01 is checked against the app's own IconFontTextView class, so the layout must use
        // that widget type at this id.
        target.ift01 = Utils.findRequiredViewAsType(source, R.id.ift_01, "field 'ift01'", IconFontTextView.class);
        target.tvOrderNamePhone = Utils.findRequiredViewAsType(source, R.id.tv_order_name_phone, "field 'tvOrderNamePhone'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_order_name_phone, "field 'rlOrderNamePhone' and method 'onViewClicked'");
        target.rlOrderNamePhone = Utils.castView(view, R.id.rl_order_name_phone, "field 'rlOrderNamePhone'", RelativeLayout.class);
        rlOrderNamePhoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // view01 through view04 are bound as plain View with no cast, so any widget type at these
        // ids is accepted.
        target.view01 = Utils.findRequiredView(source, R.id.view_01, "field 'view01'");
        target.tvZhima = Utils.findRequiredViewAsType(source, R.id.tv_zhima, "field 'tvZhima'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_zhima, "field 'rlZhima' and method 'onViewClicked'");
        target.rlZhima = Utils.castView(view, R.id.rl_zhima, "field 'rlZhima'", RelativeLayout.class);
        rlZhimaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ivSelectedZhima = Utils.findRequiredViewAsType(source, R.id.iv_selected_zhima, "field 'ivSelectedZhima'", ImageView.class);
        target.view02 = Utils.findRequiredView(source, R.id.view_02, "field 'view02'");
        view = Utils.findRequiredView(source, R.id.rl_weixin, "field 'rlWeixin' and method 'onViewClicked'");
        target.rlWeixin = Utils.castView(view, R.id.rl_weixin, "field 'rlWeixin'", RelativeLayout.class);
        rlWeixinView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ivSelectedWeixin = Utils.findRequiredViewAsType(source, R.id.iv_selected_weixin, "field 'ivSelectedWeixin'", ImageView.class);
        target.view03 = Utils.findRequiredView(source, R.id.view_03, "field 'view03'");
        view = Utils.findRequiredView(source, R.id.rl_zhifubao, "field 'rlZhifubao' and method 'onViewClicked'");
        target.rlZhifubao = Utils.castView(view, R.id.rl_zhifubao, "field 'rlZhifubao'", RelativeLayout.class);
        rlZhifubaoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ivSelectedZhifubao = Utils.findRequiredViewAsType(source, R.id.iv_selected_zhifubao, "field 'ivSelectedZhifubao'", ImageView.class);
        target.view04 = Utils.findRequiredView(source, R.id.view_04, "field 'view04'");
        view = Utils.findRequiredView(source, R.id.rl_game_currency, "field 'rlGameCurrency' and method 'onViewClicked'");
        target.rlGameCurrency = Utils.castView(view, R.id.rl_game_currency, "field 'rlGameCurrency'", RelativeLayout.class);
        rlGameCurrencyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ivSelectedGameCurrency = Utils.findRequiredViewAsType(source, R.id.iv_selected_game_currency, "field 'ivSelectedGameCurrency'", ImageView.class);
        target.tvPriceOld = Utils.findRequiredViewAsType(source, R.id.tv_price_old, "field 'tvPriceOld'", TextView.class);
        // The field name and the id differ here (tvDiscountQuan against tv_quan_price_discount),
        // so renaming either one in the layout must keep this pairing.
        target.tvDiscountQuan = Utils.findRequiredViewAsType(source, R.id.tv_quan_price_discount, "field 'tvDiscountQuan'", TextView.class);
        target.tvPriceOldCount = Utils.findRequiredViewAsType(source, R.id.tv_price_old_count, "field 'tvPriceOldCount'", TextView.class);
        target.tvDiscountPrice = Utils.findRequiredViewAsType(source, R.id.tv_price_discount, "field 'tvDiscountPrice'", TextView.class);
        target.tvPriceNew = Utils.findRequiredViewAsType(source, R.id.tv_price_new, "field 'tvPriceNew'", TextView.class);
        // tvNumLeft is bound to tv_sbd_num_left; as above, the field name does not follow the id.
        target.tvNumLeft = Utils.findRequiredViewAsType(source, R.id.tv_sbd_num_left, "field 'tvNumLeft'", TextView.class);
        target.tvPricePay = Utils.findRequiredViewAsType(source, R.id.tv_price_pay, "field 'tvPricePay'", TextView.class);
        target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    }

    /**
     * Overrides of this method must call super, because only this method clears the bindings and
     * removes the listeners.
     */
    @Override
    @CallSuper
    public void unbind() {
        // Reads target into a local before clearing the field, so the rest of the method can still
        // reach the activity.
        BuyMerchantGoodsActivity target = this.target;
        // A second call finds target already null and throws, which means each binding can be
        // released only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the field resets, so a failure partway through still leaves the binding
        // marked as released.
        this.target = null;

        // Setting every bound activity field to null stops the activity from holding the views
        // after release; any code that reads these fields afterwards will get null.
        target.leftIcon = null;
        target.tvTitle = null;
        target.rlTitle = null;
        target.tvSave = null;
        target.tvSellerName = null;
        target.ivHead = null;
        target.tvTitleName = null;
        target.tvUseTime = null;
        target.tvPromotionPrice = null;
        target.tvAdd = null;
        target.tvNumber = null;
        target.tvMinus = null;
        target.ift01 = null;
        target.tvOrderNamePhone = null;
        target.rlOrderNamePhone = null;
        target.view01 = null;
        target.tvZhima = null;
        target.rlZhima = null;
        target.ivSelectedZhima = null;
        target.view02 = null;
        target.rlWeixin = null;
        target.ivSelectedWeixin = null;
        target.view03 = null;
        target.rlZhifubao = null;
        target.ivSelectedZhifubao = null;
        target.view04 = null;
        target.rlGameCurrency = null;
        target.ivSelectedGameCurrency = null;
        target.tvPriceOld = null;
        target.tvDiscountQuan = null;
        target.tvPriceOldCount = null;
        target.tvDiscountPrice = null;
        target.tvPriceNew = null;
        target.tvNumLeft = null;
        target.tvPricePay = null;
        target.tvBalance = null;

        // Each anonymous listener captured target, so removing it stops the view from keeping the
        // activity reachable; the stored view reference is then dropped as well.
        leftIconView.setOnClickListener(null);
        leftIconView = null;
        tvSaveView.setOnClickListener(null);
        tvSaveView = null;
        tvAddView.setOnClickListener(null);
        tvAddView = null;
        tvMinusView.setOnClickListener(null);
        tvMinusView = null;
        rlOrderNamePhoneView.setOnClickListener(null);
        rlOrderNamePhoneView = null;
        rlZhimaView.setOnClickListener(null);
        rlZhimaView = null;
        // The listeners are removed in a different order from the one in which they were set up,
        // which has no effect because each pair is independent.
        rlWeixinView.setOnClickListener(null);
        rlWeixinView = null;
        rlZhifubaoView.setOnClickListener(null);
        rlZhifubaoView = null;
        // The last of the nine click-bound views; after this, the binding holds no references to
        // views or to the activity.
        rlGameCurrencyView.setOnClickListener(null);
        rlGameCurrencyView = null;
    }
}
