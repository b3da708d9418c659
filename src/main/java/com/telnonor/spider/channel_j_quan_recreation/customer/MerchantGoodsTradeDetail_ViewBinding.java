/*
 * Connects the widgets of a MerchantGoodsTradeDetail screen to its fields and routes taps on nine
 * of them to the screen's single onViewClicked handler. Construction looks up each id under a root
 * view, type-checks it and assigns it to the target. For clickable views it also keeps a copy here
 * and installs a debouncing listener. unbind undoes every step and refuses a second call. The
 * layout must be inflated before construction.
 */
package com.telnonor.spider.channel_j_quan_recreation.customer;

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
   * The bound screen. It is set by the constructor and nulled by unbind, and that null is the
   * guard against unbinding twice.
   */
  private MerchantGoodsTradeDetail target;

  /**
   * The nine View fields here hold the views that got click listeners, so unbind can still detach
   * them after the matching target fields are nulled.
   */
  private View view7f090621;

  private View view7f090faf;

  private View view7f090e7b;

  private View view7f090e7a;

  private View view7f090e84;

  private View view7f090575;

  private View view7f090576;

  private View view7f090ffc;

  private View view7f090e68;

  /**
   * Uses the window's decor view as the root, which only finds the views once the screen's content
   * has been set.
   */
  @UiThread
  public MerchantGoodsTradeDetail_ViewBinding(MerchantGoodsTradeDetail target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any root that contains the layout can be passed as source. Each required lookup or cast that
   * fails throws IllegalStateException with the given description. The exception leaves the
   * earlier bindings and listeners in place.
   */
  @UiThread
  public MerchantGoodsTradeDetail_ViewBinding(final MerchantGoodsTradeDetail target, View source) {
    this.target = target;

    View view;
    // The message mentions both the field and onViewClicked, since this view serves both.
    view = Utils.findRequiredView(source, R.id.tv_bottom_chat, "field 'tvBottomChat' and method 'onViewClicked'");
    // The class is checked here, so the tv_bottom_chat view must be a LinearLayout; any other
    // class throws.
    target.tvBottomChat = Utils.castView(view, R.id.tv_bottom_chat, "field 'tvBottomChat'", LinearLayout.class);
    // Kept alongside the target field because unbind clears that field before it detaches
    // listeners.
    view7f090e7b = view;
    // The debouncing wrapper suppresses a fast repeat tap, so one double tap produces one handler
    // call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view calls this same method and passes itself. A tap on the address view
        // arrives as v, and onViewClicked has to branch on that view.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bottom_call, "field 'tvBottomCall' and method 'onViewClicked'");
    target.tvBottomCall = Utils.castView(view, R.id.tv_bottom_call, "field 'tvBottomCall'", LinearLayout.class);
    view7f090e7a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bottom_pay, "field 'tvBottomPay' and method 'onViewClicked'");
    target.tvBottomPay = Utils.castView(view, R.id.tv_bottom_pay, "field 'tvBottomPay'", TextView.class);
    view7f090e84 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These plain views are found and cast in one step. Nothing is stored in this class for them
    // because they have no listener.
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.ivGoodsHead = Utils.findRequiredViewAsType(source, R.id.iv_goods_head, "field 'ivGoodsHead'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_titile_back, "field 'ivTitileBack' and method 'onViewClicked'");
    target.ivTitileBack = Utils.castView(view, R.id.iv_titile_back, "field 'ivTitileBack'", ImageView.class);
    view7f090621 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_preview_picture, "field 'tvPreviewPicture' and method 'onViewClicked'");
    target.tvPreviewPicture = Utils.castView(view, R.id.tv_preview_picture, "field 'tvPreviewPicture'", TextView.class);
    view7f090faf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The favorite and more views must be IconFontTextView, so swapping either for another widget
    // in the layout breaks binding.
    view = Utils.findRequiredView(source, R.id.ift_favorite, "field 'iftFavorite' and method 'onViewClicked'");
    target.iftFavorite = Utils.castView(view, R.id.ift_favorite, "field 'iftFavorite'", IconFontTextView.class);
    view7f090575 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ift_more, "field 'iftMore' and method 'onViewClicked'");
    target.iftMore = Utils.castView(view, R.id.ift_more, "field 'iftMore'", IconFontTextView.class);
    view7f090576 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_seller_name, "field 'tvSellerName' and method 'onViewClicked'");
    target.tvSellerName = Utils.castView(view, R.id.tv_seller_name, "field 'tvSellerName'", TextView.class);
    view7f090ffc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // rb_deng has to be a RatingBar; a plain TextView at that id fails the cast.
    target.rbDeng = Utils.findRequiredViewAsType(source, R.id.rb_deng, "field 'rbDeng'", RatingBar.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onViewClicked'");
    target.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
    view7f090e68 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSellingPoint = Utils.findRequiredViewAsType(source, R.id.tv_selling_point, "field 'tvSellingPoint'", TextView.class);
    target.tvPromotionPrice = Utils.findRequiredViewAsType(source, R.id.tv_promotion_price, "field 'tvPromotionPrice'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
    // All three lists must be MyListView, not a plain ListView, or this constructor throws.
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
    // This is the last of 31 target fields. Adding a field means adding a lookup here and a null
    // in unbind.
    target.tvBottomDiscount = Utils.findRequiredViewAsType(source, R.id.tv_bottom_discount, "field 'tvBottomDiscount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MerchantGoodsTradeDetail target = this.target;
    // A repeat call finds target null and throws, so unbind is good for one use only.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding is marked spent before the fields are cleared.
    this.target = null;

    // Once these are null the screen holds no views, and code reading these fields afterwards
    // throws NullPointerException.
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

    // The screen stays reachable through each listener, which captures target. Setting the
    // listener to null breaks that link for any view that outlives the screen.
    view7f090e7b.setOnClickListener(null);
    view7f090e7b = null;
    view7f090e7a.setOnClickListener(null);
    view7f090e7a = null;
    view7f090e84.setOnClickListener(null);
    view7f090e84 = null;
    view7f090621.setOnClickListener(null);
    view7f090621 = null;
    view7f090faf.setOnClickListener(null);
    view7f090faf = null;
    view7f090575.setOnClickListener(null);
    view7f090575 = null;
    view7f090576.setOnClickListener(null);
    view7f090576 = null;
    view7f090ffc.setOnClickListener(null);
    view7f090ffc = null;
    view7f090e68.setOnClickListener(null);
    // The ninth and last stored view is released. All nine were set without condition during
    // construction, so each call here has a non-null receiver.
    view7f090e68 = null;
  }
}
