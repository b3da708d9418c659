/*
 * Wires ProductGoodsDetail's view fields and click handling to a view tree. The constructor looks
 * up each id, casts the view and assigns it to the activity's field by name. Each clickable id
 * also gets a DebouncingOnClickListener that forwards to onViewClicked, and its view is kept in a
 * private field so unbind can detach it later. unbind nulls every activity field and listener and
 * may run only once.
 */
package com.telnonor.spider.channel_l_sbd.sbd_02_shop.detail;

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

/**
 * Each instance serves exactly one activity and stays usable until unbind clears it.
 */
public class ProductGoodsDetail_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind call is detected.
   */
  private ProductGoodsDetail target;

  /**
   * These fields exist only so unbind can remove each click listener. The one set at the end of
   * the constructor belongs to llMerchantDetail, which has no field in the activity.
   */
  private View view7f090e7a;

  private View view7f090e84;

  private View view7f090621;

  private View view7f090faf;

  private View view7f090575;

  private View view7f090576;

  private View view7f090ffc;

  private View view7f090686;

  @UiThread
  public ProductGoodsDetail_ViewBinding(ProductGoodsDetail target) {
    // Uses the window's decor view as the lookup root, so the activity's content must already be
    // set, as onCreate does before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductGoodsDetail_ViewBinding(final ProductGoodsDetail target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_bottom_call, "field 'tvBottomCall' and method 'onViewClicked'");
    // castView checks that the found view is a LinearLayout before it is assigned. A layout with a
    // different widget type for this id fails here instead of at first use.
    target.tvBottomCall = Utils.castView(view, R.id.tv_bottom_call, "field 'tvBottomCall'", LinearLayout.class);
    view7f090e7a = view;
    // The debouncing listener drops further clicks until it re-enables itself on the main thread.
    // This prevents a double tap from calling onViewClicked twice in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bottom_pay, "field 'tvBottomPay' and method 'onViewClicked'");
    target.tvBottomPay = Utils.castView(view, R.id.tv_bottom_pay, "field 'tvBottomPay'", TextView.class);
    view7f090e84 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handling use findRequiredViewAsType, which does the lookup and the
    // type-checked cast in one call.
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.ivGoodsHead = Utils.findRequiredViewAsType(source, R.id.iv_goods_head, "field 'ivGoodsHead'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_titile_back, "field 'ivTitileBack' and method 'onViewClicked'");
    target.ivTitileBack = Utils.castView(view, R.id.iv_titile_back, "field 'ivTitileBack'", ImageView.class);
    view7f090621 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_preview_picture, "field 'tvPreviewPicture' and method 'onViewClicked'");
    target.tvPreviewPicture = Utils.castView(view, R.id.tv_preview_picture, "field 'tvPreviewPicture'", TextView.class);
    view7f090faf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ift_favorite, "field 'iftFavorite' and method 'onViewClicked'");
    target.iftFavorite = Utils.castView(view, R.id.ift_favorite, "field 'iftFavorite'", IconFontTextView.class);
    view7f090575 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ift_more, "field 'iftMore' and method 'onViewClicked'");
    target.iftMore = Utils.castView(view, R.id.ift_more, "field 'iftMore'", IconFontTextView.class);
    view7f090576 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_seller_name, "field 'tvSellerName' and method 'onViewClicked'");
    target.tvSellerName = Utils.castView(view, R.id.tv_seller_name, "field 'tvSellerName'", TextView.class);
    view7f090ffc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rbDeng = Utils.findRequiredViewAsType(source, R.id.rb_deng, "field 'rbDeng'", RatingBar.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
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
    target.tvBottomJinBi = Utils.findRequiredViewAsType(source, R.id.tv_bottom_jin_bi, "field 'tvBottomJinBi'", TextView.class);
    // Only a listener is installed for this id, since the activity declares no field for it. The
    // view is still kept so unbind can remove that listener.
    view = Utils.findRequiredView(source, R.id.llMerchantDetail, "method 'onViewClicked'");
    view7f090686 = view;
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
    ProductGoodsDetail target = this.target;
    // A second unbind call throws because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the guard above trips on any later unbind call.
    this.target = null;

    // Nulling every bound field drops the activity's references to its views. Code that touches
    // these fields after unbind gets a NullPointerException.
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

    // Removing each listener drops the anonymous listeners that capture target, so the stored
    // views no longer reach the activity.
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
    view7f090686.setOnClickListener(null);
    view7f090686 = null;
  }
}
