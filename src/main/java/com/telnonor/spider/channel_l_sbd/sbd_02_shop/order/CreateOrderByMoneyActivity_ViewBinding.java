/*
 * Copies views from the activity's layout into the activity's fields and sends taps on eight of
 * them to one handler, target.onViewClicked, which tells them apart by the view it is passed. The
 * constructor does every lookup at once, so it must run on the UI thread after the layout is set,
 * because each lookup requires its id to be present. The eight clickable views are also kept in
 * this object's own fields: unbind nulls the activity's fields first and still needs those views
 * to detach the listeners. unbind may run once, and the target field is the marker that the
 * binding is still live.
 */
package com.telnonor.spider.channel_l_sbd.sbd_02_shop.order;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnonor.spider.R;
import com.telnonor.spider.widget.IconFontTextView;

public class CreateOrderByMoneyActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; unbind sets it to null, and that null is what makes a second unbind
     * throw.
     */
    private CreateOrderByMoneyActivity target;

    /**
     * Clickable views are kept here, apart from the activity's fields, so unbind can still remove
     * their listeners after the activity's references are cleared.
     */
    private View leftIconView;
    private View saveView;
    private View addView;
    private View minusView;
    private View orderNamePhoneView;
    private View weixinView;
    private View zhifubaoView;
    private View gameCurrencyView;

    @UiThread
    public CreateOrderByMoneyActivity_ViewBinding(CreateOrderByMoneyActivity target) {
        // Binds against the window's decor view, so each id is searched across the whole window
        // content of an activity that has already set its layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CreateOrderByMoneyActivity_ViewBinding(final CreateOrderByMoneyActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent from source, and puts this description in
        // the message; it names both the field and the handler, so a failed lookup points at the
        // right binding.
        view = Utils.findRequiredView(source, R.id.left_icon, "field 'leftIcon' and method 'onViewClicked'");
        // castView throws if the found view is not an ImageView, so a change of the view's type in
        // the layout fails here rather than at first use.
        target.leftIcon = Utils.castView(view, R.id.left_icon, "field 'leftIcon'", ImageView.class);
        leftIconView = view;
        // The debouncing listener drops further clicks until the main thread lets it fire again,
        // so a quick double tap reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All eight listeners call the same handler, so the activity has to switch on the
                // view's id to know which one was tapped.
                target.onViewClicked(p0);
            }
        });
        // findRequiredViewAsType does the lookup and the cast in one call, for views that need no
        // listener.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
        target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
        saveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without click handlers are only looked up. If one id is missing, construction
        // stops at that line, and fields assigned before it stay set.
        target.tvSellerName = Utils.findRequiredViewAsType(source, R.id.tv_seller_name, "field 'tvSellerName'", TextView.class);
        target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
        target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
        target.tvUseTime = Utils.findRequiredViewAsType(source, R.id.tv_use_time, "field 'tvUseTime'", TextView.class);
        target.tvOtherDes = Utils.findRequiredViewAsType(source, R.id.tvOtherDes, "field 'tvOtherDes'", TextView.class);
        target.tvPromotionPrice = Utils.findRequiredViewAsType(source, R.id.tv_promotion_price, "field 'tvPromotionPrice'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onViewClicked'");
        target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
        addView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_minus, "field 'tvMinus' and method 'onViewClicked'");
        target.tvMinus = Utils.castView(view, R.id.tv_minus, "field 'tvMinus'", TextView.class);
        minusView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ift01 = Utils.findRequiredViewAsType(source, R.id.ift_01, "field 'ift01'", IconFontTextView.class);
        target.tvOrderNamePhone = Utils.findRequiredViewAsType(source, R.id.tv_order_name_phone, "field 'tvOrderNamePhone'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_order_name_phone, "field 'rlOrderNamePhone' and method 'onViewClicked'");
        target.rlOrderNamePhone = Utils.castView(view, R.id.rl_order_name_phone, "field 'rlOrderNamePhone'", RelativeLayout.class);
        orderNamePhoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tv_price_old_count = Utils.findRequiredViewAsType(source, R.id.tv_price_old_count, "field 'tv_price_old_count'", TextView.class);
        target.tv_price_discount = Utils.findRequiredViewAsType(source, R.id.tv_price_discount, "field 'tv_price_discount'", TextView.class);
        target.tv_price_new = Utils.findRequiredViewAsType(source, R.id.tv_price_new, "field 'tv_price_new'", TextView.class);
        target.tvPriceOld = Utils.findRequiredViewAsType(source, R.id.tv_price_old, "field 'tvPriceOld'", TextView.class);
        target.tvDiscountQuan = Utils.findRequiredViewAsType(source, R.id.tv_quan_price_discount, "field 'tvDiscountQuan'", TextView.class);
        // Bound as a plain View with no cast, so any view type under this id is accepted.
        target.view02 = Utils.findRequiredView(source, R.id.view_02, "field 'view02'");
        view = Utils.findRequiredView(source, R.id.rl_weixin, "field 'rlWeixin' and method 'onViewClicked'");
        target.rlWeixin = Utils.castView(view, R.id.rl_weixin, "field 'rlWeixin'", RelativeLayout.class);
        weixinView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivSelectedWeixin = Utils.findRequiredViewAsType(source, R.id.iv_selected_weixin, "field 'ivSelectedWeixin'", ImageView.class);
        target.view03 = Utils.findRequiredView(source, R.id.view_03, "field 'view03'");
        view = Utils.findRequiredView(source, R.id.rl_zhifubao, "field 'rlZhifubao' and method 'onViewClicked'");
        target.rlZhifubao = Utils.castView(view, R.id.rl_zhifubao, "field 'rlZhifubao'", RelativeLayout.class);
        zhifubaoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivSelectedZhifubao = Utils.findRequiredViewAsType(source, R.id.iv_selected_zhifubao, "field 'ivSelectedZhifubao'", ImageView.class);
        target.view04 = Utils.findRequiredView(source, R.id.view_04, "field 'view04'");
        view = Utils.findRequiredView(source, R.id.rl_game_currency, "field 'rlGameCurrency' and method 'onViewClicked'");
        target.rlGameCurrency = Utils.castView(view, R.id.rl_game_currency, "field 'rlGameCurrency'", RelativeLayout.class);
        gameCurrencyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivSelectedGameCurrency = Utils.findRequiredViewAsType(source, R.id.iv_selected_game_currency, "field 'ivSelectedGameCurrency'", ImageView.class);
        // Cast to EditText while the other text fields here are TextView, so the layout must hold
        // an editable view under this id.
        target.tvCreateOrderRemark = Utils.findRequiredViewAsType(source, R.id.tvCreateOrderRemark, "field 'tvCreateOrderRemark'", EditText.class);
        target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
        target.tvNumLeft = Utils.findRequiredViewAsType(source, R.id.tv_sbd_num_left, "field 'tvNumLeft'", TextView.class);
        target.tvPricePay = Utils.findRequiredViewAsType(source, R.id.tv_price_pay, "field 'tvPricePay'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CreateOrderByMoneyActivity target = this.target;
        // A second call throws here instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the rest of the work, so the binding counts as released while the lines
        // below go on using the local copy.
        this.target = null;

        // Nulling every bound field stops the activity from holding views after unbind; any code
        // that touches these fields later must expect null.
        target.leftIcon = null;
        target.tvTitle = null;
        target.rlTitle = null;
        target.tvSave = null;
        target.tvSellerName = null;
        target.ivHead = null;
        target.tvTitleName = null;
        target.tvUseTime = null;
        target.tvOtherDes = null;
        target.tvPromotionPrice = null;
        target.tvAdd = null;
        target.tvNumber = null;
        target.tvMinus = null;
        target.ift01 = null;
        target.tvOrderNamePhone = null;
        target.rlOrderNamePhone = null;
        target.tv_price_old_count = null;
        target.tv_price_discount = null;
        target.tv_price_new = null;
        target.tvPriceOld = null;
        target.tvDiscountQuan = null;
        target.view02 = null;
        target.rlWeixin = null;
        target.ivSelectedWeixin = null;
        target.view03 = null;
        target.rlZhifubao = null;
        target.ivSelectedZhifubao = null;
        target.view04 = null;
        target.rlGameCurrency = null;
        target.ivSelectedGameCurrency = null;
        target.tvCreateOrderRemark = null;
        target.tvBalance = null;
        target.tvNumLeft = null;
        target.tvPricePay = null;

        // Listeners are removed after the activity's fields are cleared, which is why the views
        // are taken from this object's own fields. Each anonymous listener holds the target, so
        // detaching it drops the view's reference back to the activity.
        leftIconView.setOnClickListener(null);
        leftIconView = null;
        saveView.setOnClickListener(null);
        saveView = null;
        addView.setOnClickListener(null);
        addView = null;
        minusView.setOnClickListener(null);
        minusView = null;
        orderNamePhoneView.setOnClickListener(null);
        orderNamePhoneView = null;
        weixinView.setOnClickListener(null);
        weixinView = null;
        zhifubaoView.setOnClickListener(null);
        zhifubaoView = null;
        gameCurrencyView.setOnClickListener(null);
        gameCurrencyView = null;
    }
}
