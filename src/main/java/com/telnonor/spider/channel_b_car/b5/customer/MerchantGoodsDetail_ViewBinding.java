/*
 * Connects a merchant goods detail screen to its layout views and clears those links again. The
 * constructor looks up each required view by id, casts it to the type of the matching field on the
 * target, and stores it there. Eight of the views also get a click listener that sends every tap
 * to the target's single onViewClicked, so that method has to tell the views apart by id. unbind
 * reverses this: it nulls the target's fields and removes each listener through the view
 * references this object keeps.
 */
package com.telnonor.spider.channel_b_car.b5.customer;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnonor.spider.R;
import com.telnonor.spider.widget.IconFontTextView;
import com.telnonor.spider.widget.MyListView;

public class MerchantGoodsDetail_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled first thing in unbind, so a null here means the bindings are
   * already cleared.
   */
  private MerchantGoodsDetail target;

  /**
   * The clickable views are also kept here because unbind nulls the target's fields before it
   * detaches listeners, and needs its own handle on each view to do that.
   */
  private View viewTvBottomChat;

  private View viewTvBottomCall;

  private View viewTvBottomPay;

  private View viewIvTitileBack;

  private View viewTvPreviewPicture;

  private View viewIftFavorite;

  private View viewIftMore;

  private View viewRlBuy;

  @UiThread
  public MerchantGoodsDetail_ViewBinding(MerchantGoodsDetail target) {
    // The window's decor view is the lookup root, so every id below must be present in the content
    // set on the activity before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MerchantGoodsDetail_ViewBinding(final MerchantGoodsDetail target, View source) {
    this.target = target;

    View view;
    // Fails at once if the id is absent. The quoted description names the field and method, so a
    // missing view is easy to trace.
    view = Utils.findRequiredView(source, R.id.tv_bottom_chat, "field 'tvBottomChat' and method 'onViewClicked'");
    // The cast is checked against LinearLayout.class, so a layout that uses another view class
    // under this id fails here rather than at first use.
    target.tvBottomChat = Utils.castView(view, R.id.tv_bottom_chat, "field 'tvBottomChat'", LinearLayout.class);
    viewTvBottomChat = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled, which guards against double taps opening screens twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bottom_call, "field 'tvBottomCall' and method 'onViewClicked'");
    target.tvBottomCall = Utils.castView(view, R.id.tv_bottom_call, "field 'tvBottomCall'", LinearLayout.class);
    viewTvBottomCall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bottom_pay, "field 'tvBottomPay' and method 'onViewClicked'");
    target.tvBottomPay = Utils.castView(view, R.id.tv_bottom_pay, "field 'tvBottomPay'", TextView.class);
    viewTvBottomPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // A view with no click handler is looked up and cast in one call, and no separate reference is
    // kept, because unbind has no listener to remove from it.
    target.ivGoodsHead = Utils.findRequiredViewAsType(source, R.id.iv_goods_head, "field 'ivGoodsHead'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_titile_back, "field 'ivTitileBack' and method 'onViewClicked'");
    target.ivTitileBack = Utils.castView(view, R.id.iv_titile_back, "field 'ivTitileBack'", ImageView.class);
    viewIvTitileBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_preview_picture, "field 'tvPreviewPicture' and method 'onViewClicked'");
    target.tvPreviewPicture = Utils.castView(view, R.id.tv_preview_picture, "field 'tvPreviewPicture'", TextView.class);
    viewTvPreviewPicture = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ift_favorite, "field 'iftFavorite' and method 'onViewClicked'");
    target.iftFavorite = Utils.castView(view, R.id.ift_favorite, "field 'iftFavorite'", IconFontTextView.class);
    viewIftFavorite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ift_more, "field 'iftMore' and method 'onViewClicked'");
    target.iftMore = Utils.castView(view, R.id.ift_more, "field 'iftMore'", IconFontTextView.class);
    viewIftMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tv_original_price, "field 'tvOriginalPrice'", TextView.class);
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
    target.tvPromotion = Utils.findRequiredViewAsType(source, R.id.tv_promotion, "field 'tvPromotion'", TextView.class);
    // The buy row is bound as a RelativeLayout and, like the other clickable views, routes taps to
    // the shared onViewClicked.
    view = Utils.findRequiredView(source, R.id.rl_buy, "field 'rlBuy' and method 'onViewClicked'");
    target.rlBuy = Utils.castView(view, R.id.rl_buy, "field 'rlBuy'", RelativeLayout.class);
    viewRlBuy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", MyListView.class);
    target.llGoods = Utils.findRequiredViewAsType(source, R.id.ll_goods, "field 'llGoods'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MerchantGoodsDetail target = this.target;
    // A second call to unbind throws instead of silently passing, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are nulled, so any call made during this teardown also
    // sees the bindings as cleared.
    this.target = null;

    target.tvBottomChat = null;
    target.tvBottomCall = null;
    target.tvBottomPay = null;
    target.ivGoodsHead = null;
    target.ivTitileBack = null;
    target.tvPreviewPicture = null;
    target.iftFavorite = null;
    target.iftMore = null;
    target.tvPrice = null;
    target.tvOriginalPrice = null;
    target.tvOrderNumber = null;
    target.tvPromotion = null;
    target.rlBuy = null;
    target.listView = null;
    target.llGoods = null;

    // Detaching each listener drops the anonymous listener that holds the target, so the views no
    // longer keep the screen reachable once it is unbound.
    viewTvBottomChat.setOnClickListener(null);
    viewTvBottomChat = null;
    viewTvBottomCall.setOnClickListener(null);
    viewTvBottomCall = null;
    viewTvBottomPay.setOnClickListener(null);
    viewTvBottomPay = null;
    viewIvTitileBack.setOnClickListener(null);
    viewIvTitileBack = null;
    viewTvPreviewPicture.setOnClickListener(null);
    viewTvPreviewPicture = null;
    viewIftFavorite.setOnClickListener(null);
    viewIftFavorite = null;
    viewIftMore.setOnClickListener(null);
    viewIftMore = null;
    viewRlBuy.setOnClickListener(null);
    viewRlBuy = null;
  }
}
