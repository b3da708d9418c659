/*
 * Binds a MerchantGoodsTradeDetail screen's fields to views found by resource id and sends clicks
 * on nine of them to the screen's onViewClicked. Construction looks up each view in a source tree,
 * which defaults to the window's decor view. Each view's type is checked as it is assigned to the
 * target. The clickable ones get a DebouncingOnClickListener and are also kept in this binder.
 * unbind, callable once, nulls every bound field on the target, removes the listeners and forgets
 * the kept views. Calling it again throws IllegalStateException.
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

public class MerchantGoodsTradeDetail_ViewBinding implements Unbinder {
    /**
     * Doubles as the bound or unbound flag: non-null from construction until unbind, then null for
     * good.
     */
    private MerchantGoodsTradeDetail target;

    /**
     * Separate references to the nine clickable views; unbind relies on them to detach listeners
     * after the target's own fields are already null.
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
    public MerchantGoodsTradeDetail_ViewBinding(MerchantGoodsTradeDetail target) {
        // Uses the decor view as the lookup root, so this must run after the screen's content view
        // is in place.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MerchantGoodsTradeDetail_ViewBinding(final MerchantGoodsTradeDetail target, View source) {
        // Saved first; later assignments go straight into the target's fields as each view is
        // found.
        this.target = target;

        View view;
        // Throws when the id is absent from the tree; the quoted description appears in the
        // exception to name the field and click method involved.
        view = Utils.findRequiredView(source, R.id.tv_bottom_chat, "field 'tvBottomChat' and method 'onViewClicked'");
        // Fails with an exception if the view is not a LinearLayout rather than assigning a view
        // of the wrong type.
        target.tvBottomChat = Utils.castView(view, R.id.tv_bottom_chat, "field 'tvBottomChat'", LinearLayout.class);
        // The raw view is remembered so its listener can be cleared later without going through
        // the target.
        tvBottomChatView = view;
        // Each listener holds the final target, keeping the screen alive while the view exists,
        // until unbind sets the view's listener to null.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All nine clickable views funnel into this one method, passing the clicked view
                // so the target can branch on it.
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
        // Non-clickable views use findRequiredViewAsType for lookup and type check together; this
        // binder keeps no reference to them.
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
        // rbDeng is bound as a RatingBar; a view of another type under this id aborts the
        // constructor.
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
        // Only field assignments remain. Any failure here leaves the earlier fields set and
        // listeners attached on a binder that was never returned.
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
        // This binding ends with tvBottomDiscount, and unbind's clearing list ends with the same
        // field.
        target.tvBottomDiscount = Utils.findRequiredViewAsType(source, R.id.tv_bottom_discount, "field 'tvBottomDiscount'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The local copy lets the field be cleared at once while the target's fields are still
        // reachable.
        MerchantGoodsTradeDetail target = this.target;
        // Reached on any second call, so callers must make sure unbind runs only once per binder.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Released before the rest of the cleanup, so this binder drops its hold on the screen
        // even if a later step throws.
        this.target = null;

        // Every field the constructor set is reset here, in the same order, so the screen keeps no
        // view references after unbinding.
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

        // Runs after the target's fields are cleared, using this binder's own view references;
        // removing each listener drops its captured target, and the view reference is then
        // released too.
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
