/*
 * Connects the views of a CanteenMapListActivity, including a Baidu MapView and a block of text,
 * image and rating views, to the activity's fields and sends clicks from some of them to the
 * activity. The constructor finds each required view by id under a root view and checks its type.
 * Clickable views also get a debouncing listener that forwards to onViewClicked(View) and are
 * remembered here. unbind may run only once. It clears every activity field the constructor
 * assigned, then removes the listeners through the remembered views. Views without listeners are
 * only stored on the activity.
 */
package com.telnonor.spider.channel_d_travel;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.telnonor.spider.R;

public class CanteenMapListActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity until unbind; null afterwards, which turns a repeated unbind into an
   * IllegalStateException.
   */
  private CanteenMapListActivity target;

  /**
   * Views that carry a listener installed here, kept so unbind can detach it. Each one is also
   * assigned to an activity field, so the activity and this binding refer to the same view
   * objects.
   */
  private View leftIconClickView;
  private View tvTitleSearchClickView;
  private View ivDingWeiClickView;
  private View ivListClickView;
  private View ivCloseClickView;
  private View ivHeadClickView;
  private View tvVoiceClickView;
  private View llDaoHangClickView;
  private View llZiXunClickView;
  private View llCallClickView;
  private View llDetailClickView;

  @UiThread
  public CanteenMapListActivity_ViewBinding(CanteenMapListActivity target) {
    // Uses the decor view as the search root, which only holds the layout once the activity's
    // content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CanteenMapListActivity_ViewBinding(final CanteenMapListActivity target, View source) {
    this.target = target;

    View view;
    // Lookups run in this order and stop at the first failure. For example, if R.id.iv_list were
    // missing, the IllegalStateException would name 'ivList', and ivList and every field after it
    // would stay unassigned.
    view = Utils.findRequiredView(source, R.id.left_icon, "field 'leftIcon' and method 'onViewClicked'");
    target.leftIcon = Utils.castView(view, R.id.left_icon, "field 'leftIcon'", ImageView.class);
    leftIconClickView = view;
    // The debounce is shared across all such listeners: after one click gets through, clicks on
    // any debounced view are ignored until a posted reset runs on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All eleven listeners call this one method, passing the view that was clicked, so the
        // activity must tell them apart itself.
        target.onViewClicked(clicked);
      }
    });
    // A plain field binding; no listener is attached, so this binding sends no input from this
    // view to the activity.
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_title_search, "field 'tvTitleSearch' and method 'onViewClicked'");
    target.tvTitleSearch = Utils.castView(view, R.id.tv_title_search, "field 'tvTitleSearch'", TextView.class);
    tvTitleSearchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    // The MapView is only stored; this binding makes no map lifecycle calls.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mapView'", MapView.class);
    target.ivGps = Utils.findRequiredViewAsType(source, R.id.iv_gps, "field 'ivGps'", ImageView.class);
    // From here to tvVoice, each view is both stored and made clickable, and each needs its own
    // remembered reference for unbind.
    view = Utils.findRequiredView(source, R.id.iv_ding_wei, "field 'ivDingWei' and method 'onViewClicked'");
    target.ivDingWei = Utils.castView(view, R.id.iv_ding_wei, "field 'ivDingWei'", ImageView.class);
    ivDingWeiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_list, "field 'ivList' and method 'onViewClicked'");
    target.ivList = Utils.castView(view, R.id.iv_list, "field 'ivList'", ImageView.class);
    ivListClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onViewClicked'");
    target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", ImageView.class);
    ivHeadClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_voice, "field 'tvVoice' and method 'onViewClicked'");
    target.tvVoice = Utils.castView(view, R.id.tv_voice, "field 'tvVoice'", TextView.class);
    tvVoiceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // From here to tvPromotion, the views are only stored for the activity to fill in. None gets a
    // listener from this binding.
    target.tvPhotoNumber = Utils.findRequiredViewAsType(source, R.id.tv_photo_number, "field 'tvPhotoNumber'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvClass = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'tvClass'", TextView.class);
    target.tvTuiJian = Utils.findRequiredViewAsType(source, R.id.tv_tui_jian, "field 'tvTuiJian'", TextView.class);
    target.ivMerchantPhotoSearch = Utils.findRequiredViewAsType(source, R.id.iv_merchant_photo_search, "field 'ivMerchantPhotoSearch'", ImageView.class);
    target.ivMerchantQiYeSearch = Utils.findRequiredViewAsType(source, R.id.iv_merchant_qi_ye_search, "field 'ivMerchantQiYeSearch'", ImageView.class);
    target.tvCharge = Utils.findRequiredViewAsType(source, R.id.tv_charge, "field 'tvCharge'", TextView.class);
    target.tvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'tvClassName'", TextView.class);
    // findRequiredViewAsType finds the view and casts it in one step. If R.id.rb_deng were not a
    // RatingBar, the exception would name 'rbDeng' and binding would stop here.
    target.rbDeng = Utils.findRequiredViewAsType(source, R.id.rb_deng, "field 'rbDeng'", RatingBar.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.tvCarList = Utils.findRequiredViewAsType(source, R.id.tv_car_list, "field 'tvCarList'", TextView.class);
    target.tvGoodness = Utils.findRequiredViewAsType(source, R.id.tv_goodness, "field 'tvGoodness'", TextView.class);
    target.tvCu = Utils.findRequiredViewAsType(source, R.id.tv_cu, "field 'tvCu'", TextView.class);
    target.tvPromotion = Utils.findRequiredViewAsType(source, R.id.tv_promotion, "field 'tvPromotion'", TextView.class);
    // These four LinearLayouts are clickable as whole rows, so a tap on any child that does not
    // handle its own clicks reaches the layout's listener.
    view = Utils.findRequiredView(source, R.id.ll_dao_hang, "field 'llDaoHang' and method 'onViewClicked'");
    target.llDaoHang = Utils.castView(view, R.id.ll_dao_hang, "field 'llDaoHang'", LinearLayout.class);
    llDaoHangClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zi_xun, "field 'llZiXun' and method 'onViewClicked'");
    target.llZiXun = Utils.castView(view, R.id.ll_zi_xun, "field 'llZiXun'", LinearLayout.class);
    llZiXunClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_call, "field 'llCall' and method 'onViewClicked'");
    target.llCall = Utils.castView(view, R.id.ll_call, "field 'llCall'", LinearLayout.class);
    llCallClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_detail, "field 'llDetail' and method 'onViewClicked'");
    target.llDetail = Utils.castView(view, R.id.ll_detail, "field 'llDetail'", LinearLayout.class);
    llDetailClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Bound last, without a listener. A failure in any earlier lookup leaves this field unset.
    target.llInfoSearch = Utils.findRequiredViewAsType(source, R.id.ll_info_search, "field 'llInfoSearch'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CanteenMapListActivity target = this.target;
    // Throws when the bindings were already released; setting this.target to null first makes this
    // check reliable even if a later step throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared in the order they were bound. After this, activity code that touches any
    // of them throws NullPointerException.
    target.leftIcon = null;
    target.etContent = null;
    target.tvTitleSearch = null;
    target.rlTitle = null;
    // Drops only the activity's reference to the map view. Releasing the map itself is not done
    // here.
    target.mapView = null;
    target.ivGps = null;
    target.ivDingWei = null;
    target.ivList = null;
    target.ivClose = null;
    target.ivHead = null;
    target.tvVoice = null;
    target.tvPhotoNumber = null;
    target.tvName = null;
    target.tvClass = null;
    target.tvTuiJian = null;
    target.ivMerchantPhotoSearch = null;
    target.ivMerchantQiYeSearch = null;
    target.tvCharge = null;
    target.tvClassName = null;
    target.rbDeng = null;
    target.tvDistance = null;
    target.tvCarList = null;
    target.tvGoodness = null;
    target.tvCu = null;
    target.tvPromotion = null;
    target.llDaoHang = null;
    target.llZiXun = null;
    target.llCall = null;
    target.llDetail = null;
    target.llInfoSearch = null;

    // The listeners capture the activity, so detaching them keeps views that outlive this binding
    // from holding on to it. Each remembered view is then set to null so this object keeps no
    // views either.
    leftIconClickView.setOnClickListener(null);
    leftIconClickView = null;
    tvTitleSearchClickView.setOnClickListener(null);
    tvTitleSearchClickView = null;
    ivDingWeiClickView.setOnClickListener(null);
    ivDingWeiClickView = null;
    ivListClickView.setOnClickListener(null);
    ivListClickView = null;
    ivCloseClickView.setOnClickListener(null);
    ivCloseClickView = null;
    ivHeadClickView.setOnClickListener(null);
    ivHeadClickView = null;
    tvVoiceClickView.setOnClickListener(null);
    tvVoiceClickView = null;
    llDaoHangClickView.setOnClickListener(null);
    llDaoHangClickView = null;
    llZiXunClickView.setOnClickListener(null);
    llZiXunClickView = null;
    llCallClickView.setOnClickListener(null);
    llCallClickView = null;
    llDetailClickView.setOnClickListener(null);
    llDetailClickView = null;
  }
}
