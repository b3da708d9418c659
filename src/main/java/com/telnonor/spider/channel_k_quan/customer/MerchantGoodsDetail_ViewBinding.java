/*
 * Wires a MerchantGoodsDetail screen to its layout. It stores each looked-up view in one of the
 * target's fields and sends clicks on nine of those views to the target's onViewClicked. The
 * constructor walks a source view tree, which is the window's decor view by default. For each id
 * it finds the view, checks its type and assigns it. Clickable views also get a
 * DebouncingOnClickListener, and this binder keeps its own reference to them. unbind reverses the
 * wiring once: it clears the target's fields, detaches the listeners and drops the kept views, and
 * a second call throws.
 */
package com.telnonor.spider.channel_k_quan.customer;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnonor.spider.R;
import com.telnonor.spider.widget.IconFontTextView;
import com.telnonor.spider.widget.MyListView;

public class MerchantGoodsDetail_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; a null value is what marks this binder as
     * already unbound.
     */
    private MerchantGoodsDetail target;

    /**
     * The nine clickable views are held here as well as in the target, because unbind clears the
     * target's fields first and still needs these references to remove the listeners.
     */
    private View tvBottomChatView;
    private View tvBottomCallView;
    private View tvBottomPayView;
    private View ivTitileBackView;
    private View tvPreviewPictureView;
    private View iftFavoriteView;
    private View iftMoreView;
    private View tvSellerNameView;
    private View tvAddressView;

    @UiThread
    public MerchantGoodsDetail_ViewBinding(MerchantGoodsDetail target) {
        // Looks views up from the window's decor view, so the activity's content must already be
        // set when this runs; otherwise the first lookup fails with an exception.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MerchantGoodsDetail_ViewBinding(final MerchantGoodsDetail target, View source) {
        // Stored before any lookup, so unbind has a target to clear even though the rest of the
        // constructor assigns fields one by one.
        this.target = target;

        View view;
        // findRequiredView throws if the id is not in the tree; the description string names the
        // field and click method so the error message points at what failed.
        view = Utils.findRequiredView(source, R.id.tv_bottom_chat, "field 'tvBottomChat' and method 'onViewClicked'");
        // castView throws when the found view is not a LinearLayout, reusing the description for
        // its message.
        target.tvBottomChat = Utils.castView(view, R.id.tv_bottom_chat, "field 'tvBottomChat'", LinearLayout.class);
        // Kept here so unbind can later call setOnClickListener(null) on this exact view.
        tvBottomChatView = view;
        // The anonymous listener captures the final target, so the screen stays reachable from
        // this view until unbind removes it; repeated rapid taps are filtered by the debouncing
        // base class.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every clickable view calls the same method with itself as argument, so
                // onViewClicked must tell the sources apart, typically by id.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_bottom_call, "field 'tvBottomCall' and method 'onViewClicked'");
        target.tvBottomCall = Utils.castView(view, R.id.tv_bottom_call, "field 'tvBottomCall'", LinearLayout.class);
        tvBottomCallView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_bottom_pay, "field 'tvBottomPay' and method 'onViewClicked'");
        target.tvBottomPay = Utils.castView(view, R.id.tv_bottom_pay, "field 'tvBottomPay'", TextView.class);
        tvBottomPayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views without click handling use findRequiredViewAsType, which does the lookup and the
        // type check in one call and is not remembered by this binder.
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
        target.ivGoodsHead = Utils.findRequiredViewAsType(source, R.id.iv_goods_head, "field 'ivGoodsHead'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.iv_titile_back, "field 'ivTitileBack' and method 'onViewClicked'");
        target.ivTitileBack = Utils.castView(view, R.id.iv_titile_back, "field 'ivTitileBack'", ImageView.class);
        ivTitileBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_preview_picture, "field 'tvPreviewPicture' and method 'onViewClicked'");
        target.tvPreviewPicture = Utils.castView(view, R.id.tv_preview_picture, "field 'tvPreviewPicture'", TextView.class);
        tvPreviewPictureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ift_favorite, "field 'iftFavorite' and method 'onViewClicked'");
        target.iftFavorite = Utils.castView(view, R.id.ift_favorite, "field 'iftFavorite'", IconFontTextView.class);
        iftFavoriteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ift_more, "field 'iftMore' and method 'onViewClicked'");
        target.iftMore = Utils.castView(view, R.id.ift_more, "field 'iftMore'", IconFontTextView.class);
        iftMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_seller_name, "field 'tvSellerName' and method 'onViewClicked'");
        target.tvSellerName = Utils.castView(view, R.id.tv_seller_name, "field 'tvSellerName'", TextView.class);
        tvSellerNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Plain field bindings like this one are only cleared in unbind; they have no listener to
        // detach.
        target.rbDeng = Utils.findRequiredViewAsType(source, R.id.rb_deng, "field 'rbDeng'", RatingBar.class);
        target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onViewClicked'");
        target.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
        tvAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // From here on only fields are assigned. A missing id anywhere aborts the constructor with
        // the earlier fields and listeners already in place.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvSellingPoint = Utils.findRequiredViewAsType(source, R.id.tv_selling_point, "field 'tvSellingPoint'", TextView.class);
        target.tvPromotionPrice = Utils.findRequiredViewAsType(source, R.id.tv_promotion_price, "field 'tvPromotionPrice'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
        target.listViewDetail = Utils.findRequiredViewAsType(source, R.id.list_view_detail, "field 'listViewDetail'", MyListView.class);
        target.tvVld = Utils.findRequiredViewAsType(source, R.id.tv_vld, "field 'tvVld'", TextView.class);
        target.tvUseTime = Utils.findRequiredViewAsType(source, R.id.tv_use_time, "field 'tvUseTime'", TextView.class);
        target.tvRule = Utils.findRequiredViewAsType(source, R.id.tv_rule, "field 'tvRule'", TextView.class);
        target.listViewComment = Utils.findRequiredViewAsType(source, R.id.list_view_comment, "field 'listViewComment'", MyListView.class);
        target.llShopRecommend = Utils.findRequiredViewAsType(source, R.id.ll_shop_recommend, "field 'llShopRecommend'", LinearLayout.class);
        target.tvJinBi = Utils.findRequiredViewAsType(source, R.id.tv_jin_bi, "field 'tvJinBi'", TextView.class);
        target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
        target.listViewRecommend = Utils.findRequiredViewAsType(source, R.id.list_view_recommend, "field 'listViewRecommend'", MyListView.class);
        target.tvBottomNumLeft = Utils.findRequiredViewAsType(source, R.id.tv_bottom_num_left, "field 'tvBottomNumLeft'", TextView.class);
        target.tvBottomPriceOld = Utils.findRequiredViewAsType(source, R.id.tv_bottom_price_old, "field 'tvBottomPriceOld'", TextView.class);
        target.tvBottomPrice = Utils.findRequiredViewAsType(source, R.id.tv_bottom_price, "field 'tvBottomPrice'", TextView.class);
        target.tvBottomDiscount = Utils.findRequiredViewAsType(source, R.id.tv_bottom_discount, "field 'tvBottomDiscount'", TextView.class);
        // tvBottomJinBi is the last binding and is cleared at the end of the target's field list
        // in unbind.
        target.tvBottomJinBi = Utils.findRequiredViewAsType(source, R.id.tv_bottom_jin_bi, "field 'tvBottomJinBi'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local so the field can be nulled up front while the copy is still used to
        // clear the target's views.
        MerchantGoodsDetail target = this.target;
        // A second unbind, or an unbind after a failed constructor that never stored the target,
        // ends here with an exception instead of silently passing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulled before the clearing so this binder no longer references the screen even if a
        // later step throws.
        this.target = null;

        // After this block the target must not touch any of these fields; each bound view field is
        // reset, clickable or not.
        target.tvBottomChat = null;
        target.tvBottomCall = null;
        target.tvBottomPay = null;
        target.llBottom = null;
        target.ivGoodsHead = null;
        target.ivTitileBack = null;
        target.tvPreviewPicture = null;
        target.iftFavorite = null;
        target.iftMore = null;
        target.tvSellerName = null;
        target.rbDeng = null;
        target.tvScore = null;
        target.tvAddress = null;
        target.tvTitle = null;
        target.tvSellingPoint = null;
        target.tvPromotionPrice = null;
        target.tvPrice = null;
        target.tvOrderNumber = null;
        target.listViewDetail = null;
        target.tvVld = null;
        target.tvUseTime = null;
        target.tvRule = null;
        target.listViewComment = null;
        target.llShopRecommend = null;
        target.tvJinBi = null;
        target.tvDiscount = null;
        target.listViewRecommend = null;
        target.tvBottomNumLeft = null;
        target.tvBottomPriceOld = null;
        target.tvBottomPrice = null;
        target.tvBottomDiscount = null;
        target.tvBottomJinBi = null;

        // Listeners are removed only after the target's fields are cleared, using the references
        // this binder kept; this breaks the view-to-listener-to-target chain for each clickable
        // view.
        tvBottomChatView.setOnClickListener(null);
        tvBottomChatView = null;
        tvBottomCallView.setOnClickListener(null);
        tvBottomCallView = null;
        tvBottomPayView.setOnClickListener(null);
        tvBottomPayView = null;
        ivTitileBackView.setOnClickListener(null);
        ivTitileBackView = null;
        tvPreviewPictureView.setOnClickListener(null);
        tvPreviewPictureView = null;
        iftFavoriteView.setOnClickListener(null);
        iftFavoriteView = null;
        iftMoreView.setOnClickListener(null);
        iftMoreView = null;
        tvSellerNameView.setOnClickListener(null);
        tvSellerNameView = null;
        tvAddressView.setOnClickListener(null);
        tvAddressView = null;
    }
}
