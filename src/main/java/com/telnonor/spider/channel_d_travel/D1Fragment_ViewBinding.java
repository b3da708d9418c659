/*
 * The single constructor takes the fragment's root view as source and binds in two passes. The
 * first pass binds 25 display-only views. The second binds 25 click views, 13 of which stay out of
 * D1Fragment's fields and 12 of which are also cast into fields. Every click view gets a
 * debouncing listener that forwards to target.onViewClicked and is kept in a private field here,
 * so unbind can clear the fragment's fields and still detach each listener afterwards. Build it
 * once the fragment's view exists, and unbind it at most once, before that view is discarded.
 */
package com.telnonor.spider.channel_d_travel;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.baidu.mapapi.map.TextureMapView;
import com.google.android.material.tabs.TabLayout;
import com.telnonor.spider.R;
import com.telnonor.spider.widget.MyToggleButton;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds the views of D1Fragment to its fields and onViewClicked to 25 of them; unbind() clears them.
 */
public class D1Fragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; null after unbind, which the check there uses to reject a second
   * call.
   */
  private D1Fragment target;

  /**
   * One entry per click view, in the order unbind detaches them; for the 13 views without a
   * fragment field these are the only references kept.
   */
  private View viewTvOrderManager;
  private View viewTvVideoDetail;
  private View viewTvVoiceDetail;
  private View viewTvGoodsManager;
  private View viewLlDaoHang;
  private View viewTvPromotionManager;
  private View viewTvEvaluateManager;
  private View viewTvShopDetail;
  private View viewLlZiXun;
  private View viewTvQr;
  private View viewIvList;
  private View viewIvSearch;
  private View viewIvClearChoice;
  private View viewIvDingWei;
  private View viewIvHead;
  private View viewIvMore;
  private View viewTvVoice;
  private View viewLlCall;
  private View viewLlDetail;
  private View viewRlContent;
  private View viewEtSearchContent;
  private View viewCivCheDao;
  private View viewCivCheQun;
  private View viewIvClose;
  private View viewIvAudio;

  /**
   * There is no single-argument constructor here: a fragment has no window of its own to search,
   * so the caller passes the fragment's inflated root.
   */
  @UiThread
  public D1Fragment_ViewBinding(final D1Fragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is missing under source or the view is of another class, naming
    // the quoted field, so a layout mismatch fails the whole bind here.
    target.toggleBtn = Utils.findRequiredViewAsType(source, R.id.toggle_btn, "field 'toggleBtn'", MyToggleButton.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'mProgressBar'", ProgressBar.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.tvPhotoNumber = Utils.findRequiredViewAsType(source, R.id.tv_photo_number, "field 'tvPhotoNumber'", TextView.class);
    target.LLConsumber = Utils.findRequiredViewAsType(source, R.id.ll_consumer, "field 'LLConsumber'", LinearLayout.class);
    target.LLMerchant = Utils.findRequiredViewAsType(source, R.id.ll_merchant, "field 'LLMerchant'", LinearLayout.class);
    target.tvMerchantName = Utils.findRequiredViewAsType(source, R.id.tv_merchant_name, "field 'tvMerchantName'", TextView.class);
    target.tvMerchantClass = Utils.findRequiredViewAsType(source, R.id.tv_merchant_class, "field 'tvMerchantClass'", TextView.class);
    target.tvCharge = Utils.findRequiredViewAsType(source, R.id.tv_charge, "field 'tvCharge'", TextView.class);
    target.tvClass = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'tvClass'", TextView.class);
    target.tvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'tvClassName'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.rbDeng = Utils.findRequiredViewAsType(source, R.id.rb_deng, "field 'rbDeng'", RatingBar.class);
    target.tvCarList = Utils.findRequiredViewAsType(source, R.id.tv_car_list, "field 'tvCarList'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.tvGoodness = Utils.findRequiredViewAsType(source, R.id.tv_goodness, "field 'tvGoodness'", TextView.class);
    target.tvTuiJian = Utils.findRequiredViewAsType(source, R.id.tv_tui_jian, "field 'tvTuiJian'", TextView.class);
    target.tvCu = Utils.findRequiredViewAsType(source, R.id.tv_cu, "field 'tvCu'", TextView.class);
    target.tvPromotion = Utils.findRequiredViewAsType(source, R.id.tv_promotion, "field 'tvPromotion'", TextView.class);
    // The map view is bound like any other field; this binding makes no lifecycle call on it.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", TextureMapView.class);
    target.ivGPS = Utils.findRequiredViewAsType(source, R.id.iv_gps, "field 'ivGPS'", ImageView.class);
    // rlInfo is bound to ll_info_search and read as a RelativeLayout; the cast must match the
    // layout's actual view class.
    target.rlInfo = Utils.findRequiredViewAsType(source, R.id.ll_info_search, "field 'rlInfo'", RelativeLayout.class);
    target.tvCheDao = Utils.findRequiredViewAsType(source, R.id.tv_che_dao, "field 'tvCheDao'", TextView.class);
    target.tvCheQun = Utils.findRequiredViewAsType(source, R.id.tv_che_qun, "field 'tvCheQun'", TextView.class);
    // mViewBiao keeps the plain View type, so any view class at vi_biao satisfies the cast.
    target.mViewBiao = Utils.findRequiredViewAsType(source, R.id.vi_biao, "field 'mViewBiao'", View.class);
    // Click-only binding: the description names just the method, no cast is done, and the fragment
    // never sees this view, only its taps through onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_order_manager, "method 'onViewClicked'");
    viewTvOrderManager = view;
    // The debouncing listeners share one enabled flag, cleared on a tap and restored by a posted
    // runnable. Of two taps on, say, the order and goods entries before it runs, only the first
    // reaches onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All 25 listeners call this one method with the tapped view, so D1Fragment must branch on
        // that view, for example by id, to pick the action.
        target.onViewClicked(p0);
      }
    });
    // The video and voice detail entries are click-only too; how they are handled lives entirely
    // in onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_video_detail, "method 'onViewClicked'");
    viewTvVideoDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_voice_detail, "method 'onViewClicked'");
    viewTvVoiceDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_goods_manager, "method 'onViewClicked'");
    viewTvGoodsManager = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_dao_hang is a layout used only as a tap target; taps on its children reach it unless a
    // child handles them itself.
    view = Utils.findRequiredView(source, R.id.ll_dao_hang, "method 'onViewClicked'");
    viewLlDaoHang = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_promotion_manager, "method 'onViewClicked'");
    viewTvPromotionManager = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_evaluate_manager, "method 'onViewClicked'");
    viewTvEvaluateManager = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shop_detail, "method 'onViewClicked'");
    viewTvShopDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here field and click bindings mix: ll_zi_xun is found once as a View, cast to
    // LinearLayout for llZiXun, and the same object is kept in viewLlZiXun.
    view = Utils.findRequiredView(source, R.id.ll_zi_xun, "field 'llZiXun' and method 'onViewClicked'");
    target.llZiXun = Utils.castView(view, R.id.ll_zi_xun, "field 'llZiXun'", LinearLayout.class);
    viewLlZiXun = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The QR, list and more entries bind the same way; a missing id among them still aborts the
    // bind with an exception.
    view = Utils.findRequiredView(source, R.id.tv_qr, "method 'onViewClicked'");
    viewTvQr = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_list, "method 'onViewClicked'");
    viewIvList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ivSearch, ivDingWei and ivHead are both fields and click sources, so the fragment can change
    // them and still get their taps.
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onViewClicked'");
    target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    viewIvSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clear_choice, "method 'onViewClicked'");
    viewIvClearChoice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_ding_wei, "field 'ivDingWei' and method 'onViewClicked'");
    target.ivDingWei = Utils.castView(view, R.id.iv_ding_wei, "field 'ivDingWei'", ImageView.class);
    viewIvDingWei = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onViewClicked'");
    target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", ImageView.class);
    viewIvHead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_more, "method 'onViewClicked'");
    viewIvMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvVoice is a text view that also takes taps, routed to the same handler as the image
    // buttons.
    view = Utils.findRequiredView(source, R.id.tv_voice, "field 'tvVoice' and method 'onViewClicked'");
    target.tvVoice = Utils.castView(view, R.id.tv_voice, "field 'tvVoice'", TextView.class);
    viewTvVoice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llCall and llDetail are kept as fields as well, so the fragment can read them while their
    // taps still go through onViewClicked.
    view = Utils.findRequiredView(source, R.id.ll_call, "field 'llCall' and method 'onViewClicked'");
    target.llCall = Utils.castView(view, R.id.ll_call, "field 'llCall'", LinearLayout.class);
    viewLlCall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_detail, "field 'llDetail' and method 'onViewClicked'");
    target.llDetail = Utils.castView(view, R.id.ll_detail, "field 'llDetail'", LinearLayout.class);
    viewLlDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rl_content is click-only, so its tap reaches the handler while the fragment holds no field
    // for it.
    view = Utils.findRequiredView(source, R.id.rl_content, "method 'onViewClicked'");
    viewRlContent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The search box is an EditText with a click listener, so tapping it reaches onViewClicked as
    // the buttons do.
    view = Utils.findRequiredView(source, R.id.et_search_content, "field 'etSearchContent' and method 'onViewClicked'");
    target.etSearchContent = Utils.castView(view, R.id.et_search_content, "field 'etSearchContent'", EditText.class);
    viewEtSearchContent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two round images and their labels tvCheDao and tvCheQun are bound separately; only the
    // images take taps.
    view = Utils.findRequiredView(source, R.id.civ_che_dao, "field 'civCheDao' and method 'onViewClicked'");
    target.civCheDao = Utils.castView(view, R.id.civ_che_dao, "field 'civCheDao'", CircleImageView.class);
    viewCivCheDao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.civ_che_qun, "field 'civCheQun' and method 'onViewClicked'");
    target.civCheQun = Utils.castView(view, R.id.civ_che_qun, "field 'civCheQun'", CircleImageView.class);
    viewCivCheQun = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ivClose is bound before the audio view; the order has no effect, since each lookup is
    // independent.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    viewIvClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field name differs from its id and its kept copy: iv_audio becomes ivAudioStatus here
    // and viewIvAudio below.
    view = Utils.findRequiredView(source, R.id.iv_audio, "field 'ivAudioStatus' and method 'onViewClicked'");
    target.ivAudioStatus = Utils.castView(view, R.id.iv_audio, "field 'ivAudioStatus'", ImageView.class);
    viewIvAudio = view;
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
    D1Fragment target = this.target;
    // A second unbind throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Marking the binding spent before clearing means a repeated call cannot reach the already
    // nulled view fields below.
    this.target = null;

    // All 37 fragment fields set above are nulled (the 25 display views and the 12 click views
    // with fields), so reads after unbind see null.
    target.toggleBtn = null;
    target.etSearchContent = null;
    target.ivSearch = null;
    target.ivDingWei = null;
    target.mProgressBar = null;
    target.mTabLayout = null;
    target.ivHead = null;
    target.ivAudioStatus = null;
    target.tvPhotoNumber = null;
    target.LLConsumber = null;
    target.LLMerchant = null;
    target.tvMerchantName = null;
    target.tvMerchantClass = null;
    target.tvCharge = null;
    target.llDetail = null;
    target.tvClass = null;
    target.tvClassName = null;
    target.tvName = null;
    target.rbDeng = null;
    target.tvVoice = null;
    target.tvCarList = null;
    target.tvDistance = null;
    target.tvGoodness = null;
    target.tvTuiJian = null;
    target.tvCu = null;
    target.tvPromotion = null;
    target.llCall = null;
    target.llZiXun = null;
    // Nulling mapView only drops the reference; this binding makes no lifecycle call on it.
    target.mapView = null;
    target.ivGPS = null;
    target.rlInfo = null;
    target.civCheDao = null;
    target.tvCheDao = null;
    target.civCheQun = null;
    target.tvCheQun = null;
    target.ivClose = null;
    target.mViewBiao = null;

    // Each listener captured the fragment when it was built, so a view that outlives the fragment
    // would keep it reachable until its listener is detached here.
    viewTvOrderManager.setOnClickListener(null);
    viewTvOrderManager = null;
    viewTvVideoDetail.setOnClickListener(null);
    viewTvVideoDetail = null;
    viewTvVoiceDetail.setOnClickListener(null);
    viewTvVoiceDetail = null;
    viewTvGoodsManager.setOnClickListener(null);
    viewTvGoodsManager = null;
    viewLlDaoHang.setOnClickListener(null);
    viewLlDaoHang = null;
    viewTvPromotionManager.setOnClickListener(null);
    viewTvPromotionManager = null;
    viewTvEvaluateManager.setOnClickListener(null);
    viewTvEvaluateManager = null;
    viewTvShopDetail.setOnClickListener(null);
    viewTvShopDetail = null;
    viewLlZiXun.setOnClickListener(null);
    viewLlZiXun = null;
    viewTvQr.setOnClickListener(null);
    viewTvQr = null;
    viewIvList.setOnClickListener(null);
    viewIvList = null;
    viewIvSearch.setOnClickListener(null);
    viewIvSearch = null;
    viewIvClearChoice.setOnClickListener(null);
    viewIvClearChoice = null;
    viewIvDingWei.setOnClickListener(null);
    viewIvDingWei = null;
    viewIvHead.setOnClickListener(null);
    viewIvHead = null;
    viewIvMore.setOnClickListener(null);
    viewIvMore = null;
    viewTvVoice.setOnClickListener(null);
    viewTvVoice = null;
    viewLlCall.setOnClickListener(null);
    viewLlCall = null;
    viewLlDetail.setOnClickListener(null);
    viewLlDetail = null;
    // The 13 click-only views, such as rl_content, can be released only through these kept fields,
    // since the fragment holds no reference to them.
    viewRlContent.setOnClickListener(null);
    viewRlContent = null;
    viewEtSearchContent.setOnClickListener(null);
    viewEtSearchContent = null;
    viewCivCheDao.setOnClickListener(null);
    viewCivCheDao = null;
    viewCivCheQun.setOnClickListener(null);
    viewCivCheQun = null;
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
    // The last pair releases the audio view, which was bound last; every kept view field is null
    // once unbind returns.
    viewIvAudio.setOnClickListener(null);
    viewIvAudio = null;
  }
}
