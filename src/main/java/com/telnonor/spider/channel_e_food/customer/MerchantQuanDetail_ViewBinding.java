/*
 * Binds the views of the MerchantQuanDetail target. The constructor resolves each required id
 * under the source view, casts it to the declared widget type and stores it in the target's field.
 * For six of those views it also installs a debounced listener that forwards taps to the target's
 * onViewClicked. The same six views are kept in private fields, so unbind, which may run once, can
 * clear the target reference, null its twenty-one fields and detach every listener.
 */
package com.telnonor.spider.channel_e_food.customer;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnonor.spider.R;
import com.telnonor.spider.widget.IconFontTextView;
import com.telnonor.spider.widget.MyListView;

public class MerchantQuanDetail_ViewBinding implements Unbinder {
    /**
     * Non-null while the binding is live; unbind reads null here as a repeated call and throws.
     */
    private MerchantQuanDetail target;

    /**
     * Clickable views remembered for unbind. Each one here also has a target field, but that field
     * is nulled first, so these are what unbind uses to remove the listeners.
     */
    private View view2131297884;
    private View view2131297860;
    private View view2131297870;
    private View view2131296609;
    private View view2131297053;
    private View view2131297038;

    @UiThread
    public MerchantQuanDetail_ViewBinding(MerchantQuanDetail target) {
        // Uses the window's decor view as the search root, so the target's layout must already be
        // set, or the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Lookup order matters only for error reporting: the first missing or mistyped view throws
     * with its description, and the fields after it stay unset.
     */
    @UiThread
    public MerchantQuanDetail_ViewBinding(final MerchantQuanDetail target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_bottom_chat, "field 'tvBottomChat' and method 'onViewClicked'");
        // Despite its tv name, this view is cast to LinearLayout, so the layout must put a
        // LinearLayout or subclass at this id; a plain TextView there would make castView throw.
        target.tvBottomChat = Utils.castView(view, R.id.tv_bottom_chat, "field 'tvBottomChat'", LinearLayout.class);
        view2131297884 = view;
        // The debouncing listener drops repeat taps that arrive before it re-enables on the next
        // main-loop pass, so a burst of taps yields one onViewClicked call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // This is the shared entry point for all six clickable views; the target receives
                // the tapped view and must branch on it.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_bottom_call, "field 'tvBottomCall' and method 'onViewClicked'");
        // Same requirement as the chat entry: the layout must place a LinearLayout at this id.
        target.tvBottomCall = Utils.castView(view, R.id.tv_bottom_call, "field 'tvBottomCall'", LinearLayout.class);
        view2131297860 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_bottom_pay, "field 'tvBottomPay' and method 'onViewClicked'");
        target.tvBottomPay = Utils.castView(view, R.id.tv_bottom_pay, "field 'tvBottomPay'", TextView.class);
        view2131297870 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
        target.tvSellerName = Utils.findRequiredViewAsType(source, R.id.tv_seller_name, "field 'tvSellerName'", TextView.class);
        // The rating widget must be a RatingBar or subclass in the layout, or the typed lookup
        // fails during construction.
        target.rbDeng = Utils.findRequiredViewAsType(source, R.id.rb_deng, "field 'rbDeng'", RatingBar.class);
        target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.tvPromotionPrice = Utils.findRequiredViewAsType(source, R.id.tv_promotion_price, "field 'tvPromotionPrice'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvUseTime1 = Utils.findRequiredViewAsType(source, R.id.tv_use_time1, "field 'tvUseTime1'", TextView.class);
        target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
        target.tvVld = Utils.findRequiredViewAsType(source, R.id.tv_vld, "field 'tvVld'", TextView.class);
        target.tvUseTime = Utils.findRequiredViewAsType(source, R.id.tv_use_time, "field 'tvUseTime'", TextView.class);
        target.tvRule = Utils.findRequiredViewAsType(source, R.id.tv_rule, "field 'tvRule'", TextView.class);
        target.listViewComment = Utils.findRequiredViewAsType(source, R.id.list_view_comment, "field 'listViewComment'", MyListView.class);
        // The back icon is looked up after the content fields. Its listener behaves the same
        // whatever its position, but a missing content view would stop construction before this
        // point.
        view = Utils.findRequiredView(source, R.id.iv_titile_back, "field 'ivTitileBack' and method 'onViewClicked'");
        target.ivTitileBack = Utils.castView(view, R.id.iv_titile_back, "field 'ivTitileBack'", ImageView.class);
        view2131296609 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ift_favorite, "field 'iftFavorite' and method 'onViewClicked'");
        target.iftFavorite = Utils.castView(view, R.id.ift_favorite, "field 'iftFavorite'", IconFontTextView.class);
        view2131297053 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ift_more, "field 'iftMore' and method 'onViewClicked'");
        target.iftMore = Utils.castView(view, R.id.ift_more, "field 'iftMore'", IconFontTextView.class);
        view2131297038 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MerchantQuanDetail target = this.target;
        // Since the target reference is cleared right after this check, a second unbind always
        // fails here before touching any view.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these fields removes the target's references to views; the target must not read
        // them after unbinding.
        target.tvBottomChat = null;
        target.tvBottomCall = null;
        target.tvBottomPay = null;
        target.llBottom = null;
        target.tvSellerName = null;
        target.rbDeng = null;
        target.tvScore = null;
        target.tvAddress = null;
        target.tvPromotionPrice = null;
        target.tvPrice = null;
        target.tvUseTime1 = null;
        target.tvOrderNumber = null;
        target.tvVld = null;
        target.tvUseTime = null;
        target.tvRule = null;
        target.listViewComment = null;
        target.ivTitileBack = null;
        target.tvTitle = null;
        target.iftFavorite = null;
        target.iftMore = null;
        target.rlTitle = null;

        // Each anonymous listener captured target, so clearing it removes the view's path back to
        // the target; the stored view is then released.
        view2131297884.setOnClickListener(null);
        view2131297884 = null;
        view2131297860.setOnClickListener(null);
        view2131297860 = null;
        view2131297870.setOnClickListener(null);
        view2131297870 = null;
        view2131296609.setOnClickListener(null);
        view2131296609 = null;
        view2131297053.setOnClickListener(null);
        view2131297053 = null;
        view2131297038.setOnClickListener(null);
        view2131297038 = null;
    }
}
