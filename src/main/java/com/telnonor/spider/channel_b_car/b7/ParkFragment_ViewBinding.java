/*
 * Wires a ParkFragment's view fields and click handlers to the views under a root view, and undoes
 * that wiring on unbind. The constructor looks up each view by resource id and casts it into the
 * matching fragment field. For each clickable view it also keeps the view in a private field and
 * attaches a debouncing listener that forwards the click to the fragment's single onViewClicked
 * method. unbind clears the fragment fields, then uses the kept views to detach those listeners,
 * so it depends on the constructor having run and may be called only once.
 */
package com.telnonor.spider.channel_b_car.b7;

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

import com.baidu.mapapi.map.TextureMapView;
import com.telnonor.spider.R;
import com.telnonor.spider.widget.MyToggleButton;

public class ParkFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound. It stays set from construction until unbind, and null means the bindings
   * are already cleared, which makes a second unbind throw.
   */
  private ParkFragment target;

  /**
   * The 18 view fields here exist only so unbind can remove their click listeners. Seven of them,
   * from ivListView down, have no field on the fragment, so these are the only references to those
   * views.
   */
  private View etSearchContentView;
  private View ivSearchView;
  private View ivDingWeiView;
  private View ivAudioView;
  private View rlContentView;
  private View ivCloseView;
  private View ivHeadView;
  private View tvVoiceView;
  private View llZiXunView;
  private View llCallView;
  private View llDetailView;
  private View ivListView;
  private View tvEvaluateManagerView;
  private View tvShopDetailView;
  private View tvVoiceDetailView;
  private View tvPriceView;
  private View tvParkModifyView;
  private View llDaoHangView;

  /**
   * Must run on the UI thread. source must contain every id looked up below with the expected
   * widget type. A missing id or wrong type makes Utils throw, using the quoted description to
   * name the field or method, and the remaining bindings are then never made.
   */
  @UiThread
  public ParkFragment_ViewBinding(final ParkFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: it holds the looked-up view long enough to cast it, store it
    // and attach the listener.
    View view;
    // Views that only need a field use findRequiredViewAsType, which looks up and casts in one
    // call and keeps no extra reference.
    target.LLConsumber = Utils.findRequiredViewAsType(source, R.id.ll_consumer, "field 'LLConsumber'", LinearLayout.class);
    target.LLParking = Utils.findRequiredViewAsType(source, R.id.ll_parking, "field 'LLParking'", LinearLayout.class);
    // Views with both a field and a click handler are looked up and cast in two steps, so the same
    // View reference can also be stored for unbind.
    view = Utils.findRequiredView(source, R.id.et_search_content, "field 'etSearchContent' and method 'onViewClicked'");
    target.etSearchContent = Utils.castView(view, R.id.et_search_content, "field 'etSearchContent'", EditText.class);
    etSearchContentView = view;
    // DebouncingOnClickListener calls doClick only when it is not already handling a click, so a
    // rapid repeat tap is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Every listener here calls the same fragment method, so onViewClicked must tell the views
        // apart by clickedView's id.
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onViewClicked'");
    target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    ivSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.toggleBtn = Utils.findRequiredViewAsType(source, R.id.toggle_btn, "field 'toggleBtn'", MyToggleButton.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", TextureMapView.class);
    target.ivGPS = Utils.findRequiredViewAsType(source, R.id.iv_gps, "field 'ivGPS'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_ding_wei, "field 'ivDingWei' and method 'onViewClicked'");
    target.ivDingWei = Utils.castView(view, R.id.iv_ding_wei, "field 'ivDingWei'", ImageView.class);
    ivDingWeiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The fragment field is ivAudioStatus while the id and the stored view are named iv_audio and
    // ivAudioView. A rename has to keep the quoted description matching the fragment field.
    view = Utils.findRequiredView(source, R.id.iv_audio, "field 'ivAudioStatus' and method 'onViewClicked'");
    target.ivAudioStatus = Utils.castView(view, R.id.iv_audio, "field 'ivAudioStatus'", ImageView.class);
    ivAudioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvMerchantName = Utils.findRequiredViewAsType(source, R.id.tv_merchant_name, "field 'tvMerchantName'", TextView.class);
    target.tvMerchantClass = Utils.findRequiredViewAsType(source, R.id.tv_merchant_class, "field 'tvMerchantClass'", TextView.class);
    target.tvParkNumber = Utils.findRequiredViewAsType(source, R.id.tv_park_number, "field 'tvParkNumber'", TextView.class);
    // Bound from the ll_info_search id but cast to RelativeLayout, so the layout must declare that
    // id on a RelativeLayout or the cast throws.
    target.rlInfo = Utils.findRequiredViewAsType(source, R.id.ll_info_search, "field 'rlInfo'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_content, "field 'rlContent' and method 'onViewClicked'");
    target.rlContent = Utils.castView(view, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
    rlContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onViewClicked'");
    target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", ImageView.class);
    ivHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvPhotoNumber = Utils.findRequiredViewAsType(source, R.id.tv_photo_number, "field 'tvPhotoNumber'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvClass = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'tvClass'", TextView.class);
    target.rbDeng = Utils.findRequiredViewAsType(source, R.id.rb_deng, "field 'rbDeng'", RatingBar.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.tvCharge = Utils.findRequiredViewAsType(source, R.id.tv_charge, "field 'tvCharge'", TextView.class);
    target.tvPriceInfo = Utils.findRequiredViewAsType(source, R.id.tv_price_info, "field 'tvPriceInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_voice, "field 'tvVoice' and method 'onViewClicked'");
    target.tvVoice = Utils.castView(view, R.id.tv_voice, "field 'tvVoice'", TextView.class);
    tvVoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvGoodness = Utils.findRequiredViewAsType(source, R.id.tv_goodness, "field 'tvGoodness'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_zi_xun, "field 'llZiXun' and method 'onViewClicked'");
    target.llZiXun = Utils.castView(view, R.id.ll_zi_xun, "field 'llZiXun'", LinearLayout.class);
    llZiXunView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_call, "field 'llCall' and method 'onViewClicked'");
    target.llCall = Utils.castView(view, R.id.ll_call, "field 'llCall'", LinearLayout.class);
    llCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_detail, "field 'llDetail' and method 'onViewClicked'");
    target.llDetail = Utils.castView(view, R.id.ll_detail, "field 'llDetail'", LinearLayout.class);
    llDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // From here on, views are bound only for their click: findRequiredView with no cast, and no
    // fragment field is set.
    view = Utils.findRequiredView(source, R.id.iv_list, "method 'onViewClicked'");
    ivListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_evaluate_manager, "method 'onViewClicked'");
    tvEvaluateManagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shop_detail, "method 'onViewClicked'");
    tvShopDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_voice_detail, "method 'onViewClicked'");
    tvVoiceDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_price, "method 'onViewClicked'");
    tvPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_park_modify, "method 'onViewClicked'");
    tvParkModifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_dao_hang, "method 'onViewClicked'");
    llDaoHangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ParkFragment target = this.target;
    // A second call fails loudly instead of passing silently, because the stored view fields below
    // would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the work below, so this binding is marked as unbound even if a later step
    // throws.
    this.target = null;

    // Nulls every field the constructor set, so the fragment no longer holds views from the
    // torn-down hierarchy. Fragment code that touches these fields after unbind sees null.
    target.LLConsumber = null;
    target.LLParking = null;
    target.etSearchContent = null;
    target.ivSearch = null;
    target.toggleBtn = null;
    target.mapView = null;
    target.ivGPS = null;
    target.ivDingWei = null;
    target.ivAudioStatus = null;
    target.tvMerchantName = null;
    target.tvMerchantClass = null;
    target.tvParkNumber = null;
    target.rlInfo = null;
    target.rlContent = null;
    target.ivClose = null;
    target.ivHead = null;
    target.tvPhotoNumber = null;
    target.tvName = null;
    target.tvClass = null;
    target.rbDeng = null;
    target.tvDistance = null;
    target.tvCharge = null;
    target.tvPriceInfo = null;
    target.tvVoice = null;
    target.tvGoodness = null;
    target.llZiXun = null;
    target.llCall = null;
    target.llDetail = null;

    // Each anonymous listener captured the fragment, so leaving it on the view would keep the
    // fragment reachable through the view. The stored field is then nulled to drop the view
    // itself.
    etSearchContentView.setOnClickListener(null);
    etSearchContentView = null;
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
    ivDingWeiView.setOnClickListener(null);
    ivDingWeiView = null;
    ivAudioView.setOnClickListener(null);
    ivAudioView = null;
    rlContentView.setOnClickListener(null);
    rlContentView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    ivHeadView.setOnClickListener(null);
    ivHeadView = null;
    tvVoiceView.setOnClickListener(null);
    tvVoiceView = null;
    llZiXunView.setOnClickListener(null);
    llZiXunView = null;
    llCallView.setOnClickListener(null);
    llCallView = null;
    llDetailView.setOnClickListener(null);
    llDetailView = null;
    ivListView.setOnClickListener(null);
    ivListView = null;
    tvEvaluateManagerView.setOnClickListener(null);
    tvEvaluateManagerView = null;
    tvShopDetailView.setOnClickListener(null);
    tvShopDetailView = null;
    tvVoiceDetailView.setOnClickListener(null);
    tvVoiceDetailView = null;
    tvPriceView.setOnClickListener(null);
    tvPriceView = null;
    tvParkModifyView.setOnClickListener(null);
    tvParkModifyView = null;
    llDaoHangView.setOnClickListener(null);
    llDaoHangView = null;
  }
}
