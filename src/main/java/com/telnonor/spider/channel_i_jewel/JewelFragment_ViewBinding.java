/*
 * Binds a JewelFragment's layout, passed in as source, into the fragment's view fields and sends
 * taps on twenty-five views to its single onViewClicked method. Views fall into three kinds:
 * display-only views that are looked up and cast, views that are stored and clickable, and views
 * that are only clickable and never stored on the fragment. Every clickable view is also kept in a
 * private field here, which unbind uses to detach the listeners after it has nulled the fragment's
 * thirty-seven view fields. unbind works once; a second call throws.
 */
package com.telnonor.spider.channel_i_jewel;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import com.google.android.material.tabs.TabLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.TextureMapView;
import com.telnonor.spider.R;
import com.telnonor.spider.widget.MyToggleButton;

import de.hdodenhof.circleimageview.CircleImageView;

public class JewelFragment_ViewBinding implements Unbinder {
  private JewelFragment target;

  /**
   * One field per clickable view, twenty-five in all. Thirteen have no matching field on the
   * fragment, so this is the only reference unbind has to remove their listeners.
   */
  private View civCheDaoClickTarget;
  private View civCheQunClickTarget;
  private View etSearchContentClickTarget;
  private View ivSearchClickTarget;
  private View ivDingWeiClickTarget;
  private View ivAudioStatusClickTarget;
  private View ivCloseClickTarget;
  private View ivHeadClickTarget;
  private View tvVoiceClickTarget;
  private View llZiXunClickTarget;
  private View llCallClickTarget;
  private View llDetailClickTarget;
  private View ivClearChoiceClickTarget;
  private View ivMoreClickTarget;
  private View ivListClickTarget;
  private View tvQrClickTarget;
  private View tvOrderManagerClickTarget;
  private View tvEvaluateManagerClickTarget;
  private View tvGoodsManagerClickTarget;
  private View tvPromotionManagerClickTarget;
  private View tvShopDetailClickTarget;
  private View tvVideoDetailClickTarget;
  private View tvVoiceDetailClickTarget;
  private View rlContentClickTarget;
  private View llDaoHangClickTarget;

  /**
   * Searches only below source, so every id must exist in that subtree. Each lookup is required:
   * the first missing id or wrong type throws, and the fields and listeners set before it stay in
   * place.
   */
  @UiThread
  public JewelFragment_ViewBinding(final JewelFragment target, View source) {
    this.target = target;

    View view;
    // Two-step bind for a view that is both stored and clickable. findRequiredView fetches the
    // untyped view for the listener, and castView checks it is a CircleImageView before storing
    // it. The same object ends up in the fragment field and in civCheDaoClickTarget.
    view = Utils.findRequiredView(source, R.id.civ_che_dao, "field 'civCheDao' and method 'onViewClicked'");
    target.civCheDao = Utils.castView(view, R.id.civ_che_dao, "field 'civCheDao'", CircleImageView.class);
    civCheDaoClickTarget = view;
    // Every listener captures the final target and forwards the clicked view. That view is the
    // only argument onViewClicked gets and the one thing that differs between the twenty-five
    // listeners. Debouncing drops a tap that arrives right after another.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.civ_che_qun, "field 'civCheQun' and method 'onViewClicked'");
    target.civCheQun = Utils.castView(view, R.id.civ_che_qun, "field 'civCheQun'", CircleImageView.class);
    civCheQunClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Display-only views need a single findRequiredViewAsType call, which looks up and type-checks
    // together and attaches nothing.
    target.tvCheDao = Utils.findRequiredViewAsType(source, R.id.tv_che_dao, "field 'tvCheDao'", TextView.class);
    target.tvCheQun = Utils.findRequiredViewAsType(source, R.id.tv_che_qun, "field 'tvCheQun'", TextView.class);
    target.LLConsumber = Utils.findRequiredViewAsType(source, R.id.ll_consumer, "field 'LLConsumber'", LinearLayout.class);
    target.LLMerchant = Utils.findRequiredViewAsType(source, R.id.ll_merchant, "field 'LLMerchant'", LinearLayout.class);
    // The text field is made clickable as well, so a tap on it is delivered to onViewClicked like
    // a tap on a button.
    view = Utils.findRequiredView(source, R.id.et_search_content, "field 'etSearchContent' and method 'onViewClicked'");
    target.etSearchContent = Utils.castView(view, R.id.et_search_content, "field 'etSearchContent'", EditText.class);
    etSearchContentClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onViewClicked'");
    target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    ivSearchClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // castView accepts this only if the view under toggle_btn is a MyToggleButton or a subclass of
    // it.
    target.toggleBtn = Utils.findRequiredViewAsType(source, R.id.toggle_btn, "field 'toggleBtn'", MyToggleButton.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'mProgressBar'", ProgressBar.class);
    // Stored as a plain View with no cast, so any view type under vi_biao is accepted.
    target.mViewBiao = Utils.findRequiredView(source, R.id.vi_biao, "field 'mViewBiao'");
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    // Required like the rest: a layout without this map view fails to bind, and no view after it
    // gets its field or listener.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", TextureMapView.class);
    target.ivGPS = Utils.findRequiredViewAsType(source, R.id.iv_gps, "field 'ivGPS'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_ding_wei, "field 'ivDingWei' and method 'onViewClicked'");
    target.ivDingWei = Utils.castView(view, R.id.iv_ding_wei, "field 'ivDingWei'", ImageView.class);
    ivDingWeiClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Looks up id iv_audio but stores into ivAudioStatus. The description string follows the field
    // name, so error text and id name differ here.
    view = Utils.findRequiredView(source, R.id.iv_audio, "field 'ivAudioStatus' and method 'onViewClicked'");
    target.ivAudioStatus = Utils.castView(view, R.id.iv_audio, "field 'ivAudioStatus'", ImageView.class);
    ivAudioStatusClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvMerchantName = Utils.findRequiredViewAsType(source, R.id.tv_merchant_name, "field 'tvMerchantName'", TextView.class);
    target.tvMerchantClass = Utils.findRequiredViewAsType(source, R.id.tv_merchant_class, "field 'tvMerchantClass'", TextView.class);
    // The view under ll_info_search is cast to RelativeLayout, so it must be a RelativeLayout or a
    // subclass, whatever the id says, or castView throws.
    target.rlInfo = Utils.findRequiredViewAsType(source, R.id.ll_info_search, "field 'rlInfo'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onViewClicked'");
    target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", ImageView.class);
    ivHeadClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvPhotoNumber = Utils.findRequiredViewAsType(source, R.id.tv_photo_number, "field 'tvPhotoNumber'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvClass = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'tvClass'", TextView.class);
    target.tvTuiJian = Utils.findRequiredViewAsType(source, R.id.tv_tui_jian, "field 'tvTuiJian'", TextView.class);
    // Bound for display only. No change listener is attached here, so rating changes reach the
    // fragment only through whatever it registers itself.
    target.rbDeng = Utils.findRequiredViewAsType(source, R.id.rb_deng, "field 'rbDeng'", RatingBar.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.tvCharge = Utils.findRequiredViewAsType(source, R.id.tv_charge, "field 'tvCharge'", TextView.class);
    target.tvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'tvClassName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_voice, "field 'tvVoice' and method 'onViewClicked'");
    target.tvVoice = Utils.castView(view, R.id.tv_voice, "field 'tvVoice'", TextView.class);
    tvVoiceClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvCarList = Utils.findRequiredViewAsType(source, R.id.tv_car_list, "field 'tvCarList'", TextView.class);
    target.tvGoodness = Utils.findRequiredViewAsType(source, R.id.tv_goodness, "field 'tvGoodness'", TextView.class);
    target.tvPromotion = Utils.findRequiredViewAsType(source, R.id.tv_promotion, "field 'tvPromotion'", TextView.class);
    target.tvCu = Utils.findRequiredViewAsType(source, R.id.tv_cu, "field 'tvCu'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_zi_xun, "field 'llZiXun' and method 'onViewClicked'");
    target.llZiXun = Utils.castView(view, R.id.ll_zi_xun, "field 'llZiXun'", LinearLayout.class);
    llZiXunClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_call, "field 'llCall' and method 'onViewClicked'");
    target.llCall = Utils.castView(view, R.id.ll_call, "field 'llCall'", LinearLayout.class);
    llCallClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_detail, "field 'llDetail' and method 'onViewClicked'");
    target.llDetail = Utils.castView(view, R.id.ll_detail, "field 'llDetail'", LinearLayout.class);
    llDetailClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // From here to the end every view is click-only. The description names just the method, and
    // the view is held only in this binding's field, never in a fragment field.
    view = Utils.findRequiredView(source, R.id.iv_clear_choice, "method 'onViewClicked'");
    ivClearChoiceClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_more, "method 'onViewClicked'");
    ivMoreClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_list, "method 'onViewClicked'");
    ivListClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_qr, "method 'onViewClicked'");
    tvQrClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_manager, "method 'onViewClicked'");
    tvOrderManagerClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_evaluate_manager, "method 'onViewClicked'");
    tvEvaluateManagerClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_goods_manager, "method 'onViewClicked'");
    tvGoodsManagerClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_promotion_manager, "method 'onViewClicked'");
    tvPromotionManagerClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shop_detail, "method 'onViewClicked'");
    tvShopDetailClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_video_detail, "method 'onViewClicked'");
    tvVideoDetailClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_voice_detail, "method 'onViewClicked'");
    tvVoiceDetailClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Still a required lookup, so the layout must contain rl_content even though only its clicks
    // are used.
    view = Utils.findRequiredView(source, R.id.rl_content, "method 'onViewClicked'");
    rlContentClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Last lookup. Reaching the end of the constructor is what makes every ClickTarget field
    // non-null for unbind.
    view = Utils.findRequiredView(source, R.id.ll_dao_hang, "method 'onViewClicked'");
    llDaoHangClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * Reverses the constructor in two passes. First it clears the thirty-seven view fields on the
   * fragment, then it detaches the twenty-five listeners. After it returns, neither the bound
   * fields nor this binding hold a view.
   */
  @Override
  @CallSuper
  public void unbind() {
    JewelFragment target = this.target;
    // Taking a local copy and nulling this.target before anything else makes a repeated call fail
    // here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only fields the constructor assigned are cleared. The thirteen click-only views never had a
    // fragment field, so they appear only in the listener pass below.
    target.civCheDao = null;
    target.civCheQun = null;
    target.tvCheDao = null;
    target.tvCheQun = null;
    target.LLConsumber = null;
    target.LLMerchant = null;
    target.etSearchContent = null;
    target.ivSearch = null;
    target.toggleBtn = null;
    target.mProgressBar = null;
    target.mViewBiao = null;
    target.mTabLayout = null;
    target.mapView = null;
    target.ivGPS = null;
    target.ivDingWei = null;
    target.ivAudioStatus = null;
    target.tvMerchantName = null;
    target.tvMerchantClass = null;
    target.rlInfo = null;
    target.ivClose = null;
    target.ivHead = null;
    target.tvPhotoNumber = null;
    target.tvName = null;
    target.tvClass = null;
    target.tvTuiJian = null;
    target.rbDeng = null;
    target.tvDistance = null;
    target.tvCharge = null;
    target.tvClassName = null;
    target.tvVoice = null;
    target.tvCarList = null;
    target.tvGoodness = null;
    target.tvPromotion = null;
    target.tvCu = null;
    target.llZiXun = null;
    target.llCall = null;
    target.llDetail = null;

    // Each anonymous listener holds the fragment, so removing it stops a view that outlives the
    // fragment from keeping it reachable or delivering clicks to it.
    civCheDaoClickTarget.setOnClickListener(null);
    civCheDaoClickTarget = null;
    civCheQunClickTarget.setOnClickListener(null);
    civCheQunClickTarget = null;
    etSearchContentClickTarget.setOnClickListener(null);
    etSearchContentClickTarget = null;
    ivSearchClickTarget.setOnClickListener(null);
    ivSearchClickTarget = null;
    ivDingWeiClickTarget.setOnClickListener(null);
    ivDingWeiClickTarget = null;
    ivAudioStatusClickTarget.setOnClickListener(null);
    ivAudioStatusClickTarget = null;
    ivCloseClickTarget.setOnClickListener(null);
    ivCloseClickTarget = null;
    ivHeadClickTarget.setOnClickListener(null);
    ivHeadClickTarget = null;
    tvVoiceClickTarget.setOnClickListener(null);
    tvVoiceClickTarget = null;
    llZiXunClickTarget.setOnClickListener(null);
    llZiXunClickTarget = null;
    llCallClickTarget.setOnClickListener(null);
    llCallClickTarget = null;
    llDetailClickTarget.setOnClickListener(null);
    llDetailClickTarget = null;
    // The click-only views are released only here, because no bound fragment field ever referred
    // to them.
    ivClearChoiceClickTarget.setOnClickListener(null);
    ivClearChoiceClickTarget = null;
    ivMoreClickTarget.setOnClickListener(null);
    ivMoreClickTarget = null;
    ivListClickTarget.setOnClickListener(null);
    ivListClickTarget = null;
    tvQrClickTarget.setOnClickListener(null);
    tvQrClickTarget = null;
    tvOrderManagerClickTarget.setOnClickListener(null);
    tvOrderManagerClickTarget = null;
    tvEvaluateManagerClickTarget.setOnClickListener(null);
    tvEvaluateManagerClickTarget = null;
    tvGoodsManagerClickTarget.setOnClickListener(null);
    tvGoodsManagerClickTarget = null;
    tvPromotionManagerClickTarget.setOnClickListener(null);
    tvPromotionManagerClickTarget = null;
    tvShopDetailClickTarget.setOnClickListener(null);
    tvShopDetailClickTarget = null;
    tvVideoDetailClickTarget.setOnClickListener(null);
    tvVideoDetailClickTarget = null;
    tvVoiceDetailClickTarget.setOnClickListener(null);
    tvVoiceDetailClickTarget = null;
    rlContentClickTarget.setOnClickListener(null);
    rlContentClickTarget = null;
    // The listener pass reads the stored click targets, not fragment fields, because the first
    // pass has already nulled those.
    llDaoHangClickTarget.setOnClickListener(null);
    llDaoHangClickTarget = null;
  }
}
