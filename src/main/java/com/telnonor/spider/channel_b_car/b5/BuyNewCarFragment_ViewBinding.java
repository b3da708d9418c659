/*
 * Binds BuyNewCarFragment's views to its fields and sends every tap among them to the fragment's
 * single onViewClicked. The constructor takes the root view the caller passes in, looks each id up
 * once, and throws on the first missing or mistyped view. Fields set before that point stay set.
 * Twenty-four views get a debouncing click listener: fourteen of them also fill a field, and ten
 * exist only as click targets. Nineteen more fields have no listener. unbind undoes all of this
 * exactly once.
 */
package com.telnonor.spider.channel_b_car.b5;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import com.telnonor.spider.R;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ZoomControls;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapapi.search.core.RouteNode;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.route.BikingRouteResult;
import com.baidu.mapapi.search.route.DrivingRouteLine;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.IndoorRouteResult;
import com.baidu.mapapi.search.route.MassTransitRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.baidu.navisdk.adapter.BaiduNaviManager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.loopj.android.http.FileAsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.telnonor.spider.Constant;
import com.telnonor.spider.Entity.Login;
import com.telnonor.spider.Entity.LoopContent;
import com.telnonor.spider.Entity.Response;
import com.telnonor.spider.SpiderApplication;
import com.telnonor.spider.audio.ReaderImplCount;
import com.telnonor.spider.audio.RxAudioPlayer;
import com.telnonor.spider.audio.RxPlayConfig;
import com.telnonor.spider.channel_a_chat.ChatTempActivity;
import com.telnonor.spider.channel_b_car.Entity.MerchantNewCar;
import com.telnonor.spider.channel_b_car.b5.business.ActivityListActivity;
import com.telnonor.spider.channel_b_car.b5.business.B5EnterApplyActivity;
import com.telnonor.spider.channel_b_car.b5.business.CommentManagementActivity;
import com.telnonor.spider.channel_b_car.b5.business.CommodityListActivity;
import com.telnonor.spider.channel_b_car.b5.business.InAuditActivity;
import com.telnonor.spider.channel_b_car.b5.customer.MerchantListActivity;
import com.telnonor.spider.channel_b_car.b5.customer.MerchantPreview;
import com.telnonor.spider.channel_b_car.b5.group.GroupListActivity;
import com.telnonor.spider.channel_b_car.b5.guide.CarGuideListActivity;
import com.telnonor.spider.channel_b_car.baiduUI.DrivingRouteOverlay;
import com.telnonor.spider.channel_main.BaseFragment;
import com.telnonor.spider.channel_main.CustomScanActivity;
import com.telnonor.spider.channel_main.order.EarningOrdersActivity;
import com.telnonor.spider.global.ResearchCommon;
import com.telnonor.spider.net.ResearchException;
import com.telnonor.spider.net.SpiderAsyncHttpClient;
import com.telnonor.spider.utils.LogUtil;
import com.telnonor.spider.utils.NavigationUtil;
import com.telnonor.spider.widget.MyToggleButton;
import cz.msebera.android.httpclient.Header;
import de.hdodenhof.circleimageview.CircleImageView;
import es.dmoral.toasty.Toasty;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;
import me.iwf.photopicker.PhotoPreview;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * ButterKnife binder for BuyNewCarFragment, in the form ButterKnife generates: the constructor fills the
 * view fields and click handlers, unbind() clears them again.
 */
public class BuyNewCarFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment. unbind sets it to null, which also serves as the check against a second
   * unbind.
   */
  private BuyNewCarFragment target;

  /**
   * One holder per view with a click listener, twenty-four in all. Each is kept only so unbind can
   * detach that listener, and ten of them, such as viewTvQr and viewIvList, belong to views with
   * no fragment field.
   */
  private View viewCivCheDao;
  private View viewCivCheQun;
  private View viewIvSearch;
  private View viewIvAudio;
  private View viewTvChooice;
  private View viewIvDingWei;
  private View viewTvQr;
  private View viewIvClose;
  private View viewIvHead;
  private View viewIvList;
  private View viewTvPromotionManager;
  private View viewTvGoodsManager;
  private View viewLlZiXun;
  private View viewLlCall;
  private View viewLlDaoHang;
  private View viewLlDetail;
  private View viewRlContent;
  private View viewTvOrderManager;
  private View viewTvEvaluateManager;
  private View viewTvVoice;
  private View viewEtSearchContent;
  private View viewTvShopDetail;
  private View viewTvVoiceDetail;
  private View viewTvVideoDetail;

  /**
   * Only this two-argument form exists, so the caller supplies the root to search in, and every id
   * below must lie inside that root.
   */
  @UiThread
  public BuyNewCarFragment_ViewBinding(final BuyNewCarFragment target, View source) {
    this.target = target;

    // view is reused as scratch for each clickable lookup; the matching holder field keeps the
    // reference beyond this constructor.
    View view;
    // mapView is cast to TextureMapView, so the layout must use that map class; the cast throws
    // for any other view type.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", TextureMapView.class);
    // Display-only views get a field but no listener; their ids map directly onto the field names.
    target.tvClass = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'tvClass'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // rbDeng must be a RatingBar, or the cast throws with the field named in the message.
    target.rbDeng = Utils.findRequiredViewAsType(source, R.id.rb_deng, "field 'rbDeng'", RatingBar.class);
    target.tvGoodness = Utils.findRequiredViewAsType(source, R.id.tv_goodness, "field 'tvGoodness'", TextView.class);
    target.tvTuiJian = Utils.findRequiredViewAsType(source, R.id.tv_tui_jian, "field 'tvTuiJian'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    // findRequiredView throws if ll_call is missing, quoting the description in the error; the
    // lookups run in this order, so the first missing id is the one reported.
    view = Utils.findRequiredView(source, R.id.ll_call, "field 'llCall' and method 'onViewClicked'");
    target.llCall = Utils.castView(view, R.id.ll_call, "field 'llCall'", LinearLayout.class);
    viewLlCall = view;
    // Every listener here is the same debouncing wrapper around target.onViewClicked. It drops a
    // click that arrives before the re-enable it posts to the main thread has run, and all such
    // listeners share that flag.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCarList = Utils.findRequiredViewAsType(source, R.id.tv_car_list, "field 'tvCarList'", TextView.class);
    // iv_head is both a field and a click target; castView checks for an ImageView before the
    // assignment.
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onViewClicked'");
    target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", ImageView.class);
    viewIvHead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPhotoNumber = Utils.findRequiredViewAsType(source, R.id.tv_photo_number, "field 'tvPhotoNumber'", TextView.class);
    // tv_voice is bound for taps and as a field, separately from the click-only tv_voice_detail
    // further down; onViewClicked receives each as its own view.
    view = Utils.findRequiredView(source, R.id.tv_voice, "field 'tvVoice' and method 'onViewClicked'");
    target.tvVoice = Utils.castView(view, R.id.tv_voice, "field 'tvVoice'", TextView.class);
    viewTvVoice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_detail is a clickable LinearLayout; llDetail and viewLlDetail point at the same view
    // until unbind.
    view = Utils.findRequiredView(source, R.id.ll_detail, "field 'llDetail' and method 'onViewClicked'");
    target.llDetail = Utils.castView(view, R.id.ll_detail, "field 'llDetail'", LinearLayout.class);
    viewLlDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvCharge sits between clickable views but is only assigned, with no listener.
    target.tvCharge = Utils.findRequiredViewAsType(source, R.id.tv_charge, "field 'tvCharge'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    viewIvClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field rlInfo is filled from R.id.ll_info_search, not from an id named after it, and must
    // be a RelativeLayout. Renaming either side means changing this line.
    target.rlInfo = Utils.findRequiredViewAsType(source, R.id.ll_info_search, "field 'rlInfo'", RelativeLayout.class);
    // The search EditText also gets a click listener, so taps on the search box itself reach
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.et_search_content, "field 'etSearchContent' and method 'onViewClicked'");
    target.etSearchContent = Utils.castView(view, R.id.et_search_content, "field 'etSearchContent'", EditText.class);
    viewEtSearchContent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_search and the search box above are separate click targets, and the fragment tells them
    // apart by view id.
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onViewClicked'");
    target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    viewIvSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_chooice, "field 'tvChooice' and method 'onViewClicked'");
    target.tvChooice = Utils.castView(view, R.id.tv_chooice, "field 'tvChooice'", TextView.class);
    viewTvChooice = view;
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
    // ivGPS is display-only, unlike the neighbouring iv_ding_wei, which is clickable.
    target.ivGPS = Utils.findRequiredViewAsType(source, R.id.iv_gps, "field 'ivGPS'", ImageView.class);
    target.tvCheQun = Utils.findRequiredViewAsType(source, R.id.tv_che_qun, "field 'tvCheQun'", TextView.class);
    // civCheQun must be the de.hdodenhof CircleImageView imported here; a view of another class
    // fails the cast.
    view = Utils.findRequiredView(source, R.id.civ_che_qun, "field 'civCheQun' and method 'onViewClicked'");
    target.civCheQun = Utils.castView(view, R.id.civ_che_qun, "field 'civCheQun'", CircleImageView.class);
    viewCivCheQun = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCheDao = Utils.findRequiredViewAsType(source, R.id.tv_che_dao, "field 'tvCheDao'", TextView.class);
    // rl_content is a whole RelativeLayout made clickable, and onViewClicked receives it under
    // that id.
    view = Utils.findRequiredView(source, R.id.rl_content, "field 'rlContent' and method 'onViewClicked'");
    target.rlContent = Utils.castView(view, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
    viewRlContent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // civ_che_dao, like civ_che_qun, is a clickable CircleImageView, while its text views
    // tv_che_dao and tv_che_qun are bound without listeners.
    view = Utils.findRequiredView(source, R.id.civ_che_dao, "field 'civCheDao' and method 'onViewClicked'");
    target.civCheDao = Utils.castView(view, R.id.civ_che_dao, "field 'civCheDao'", CircleImageView.class);
    viewCivCheDao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field ivAudioStatus is filled from R.id.iv_audio, and its holder viewIvAudio is named
    // after the id, not the field.
    view = Utils.findRequiredView(source, R.id.iv_audio, "field 'ivAudioStatus' and method 'onViewClicked'");
    target.ivAudioStatus = Utils.castView(view, R.id.iv_audio, "field 'ivAudioStatus'", ImageView.class);
    viewIvAudio = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // LLMerchant and LLConsumber are filled from ll_merchant and ll_consumer; unbind must use the
    // same field spellings.
    target.LLMerchant = Utils.findRequiredViewAsType(source, R.id.ll_merchant, "field 'LLMerchant'", LinearLayout.class);
    target.LLConsumber = Utils.findRequiredViewAsType(source, R.id.ll_consumer, "field 'LLConsumber'", LinearLayout.class);
    target.tvMerchantName = Utils.findRequiredViewAsType(source, R.id.tv_merchant_name, "field 'tvMerchantName'", TextView.class);
    target.tvMerchantClass = Utils.findRequiredViewAsType(source, R.id.tv_merchant_class, "field 'tvMerchantClass'", TextView.class);
    // ll_zi_xun is the last clickable view that also gets a fragment field.
    view = Utils.findRequiredView(source, R.id.ll_zi_xun, "field 'llZiXun' and method 'onViewClicked'");
    target.llZiXun = Utils.castView(view, R.id.ll_zi_xun, "field 'llZiXun'", LinearLayout.class);
    viewLlZiXun = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // toggleBtn must be a MyToggleButton and gets no listener here.
    target.toggleBtn = Utils.findRequiredViewAsType(source, R.id.toggle_btn, "field 'toggleBtn'", MyToggleButton.class);
    // From here on, ten views are bound for clicks only, with no cast and no fragment field. The
    // fragment can reach them only through the view passed to onViewClicked.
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
    view = Utils.findRequiredView(source, R.id.tv_promotion_manager, "method 'onViewClicked'");
    viewTvPromotionManager = view;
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
    // ll_dao_hang is click-only, like its neighbours, so viewLlDaoHang is this binding's only
    // reference to it.
    view = Utils.findRequiredView(source, R.id.ll_dao_hang, "method 'onViewClicked'");
    viewLlDaoHang = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_manager, "method 'onViewClicked'");
    viewTvOrderManager = view;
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
    // tv_voice_detail and tv_video_detail are click-only, separate from tv_voice above, which also
    // has a field.
    view = Utils.findRequiredView(source, R.id.tv_voice_detail, "method 'onViewClicked'");
    viewTvVoiceDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This is the last lookup. Reaching the end means every one of the twenty-four clickable views
    // was found, which unbind relies on.
    view = Utils.findRequiredView(source, R.id.tv_video_detail, "method 'onViewClicked'");
    viewTvVideoDetail = view;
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
    BuyNewCarFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes the guard above stop a second call.
    this.target = null;

    // All thirty-three fields set in the constructor are nulled here; the click-only views have no
    // field and are released through their holders below.
    target.mapView = null;
    target.tvClass = null;
    target.tvName = null;
    target.rbDeng = null;
    target.tvGoodness = null;
    target.tvTuiJian = null;
    target.tvDistance = null;
    target.llCall = null;
    target.tvCarList = null;
    target.ivHead = null;
    target.tvPhotoNumber = null;
    target.tvVoice = null;
    target.llDetail = null;
    target.tvCharge = null;
    target.ivClose = null;
    target.rlInfo = null;
    target.etSearchContent = null;
    target.ivSearch = null;
    target.tvChooice = null;
    target.ivDingWei = null;
    target.ivGPS = null;
    target.tvCheQun = null;
    target.civCheQun = null;
    target.tvCheDao = null;
    target.rlContent = null;
    target.civCheDao = null;
    target.ivAudioStatus = null;
    target.LLMerchant = null;
    target.LLConsumber = null;
    target.tvMerchantName = null;
    target.tvMerchantClass = null;
    target.llZiXun = null;
    target.toggleBtn = null;

    // Each holder is non-null here, because the constructor throws before finishing if a view is
    // missing. Detaching the listener drops its captured reference to the fragment.
    viewCivCheDao.setOnClickListener(null);
    viewCivCheDao = null;
    viewCivCheQun.setOnClickListener(null);
    viewCivCheQun = null;
    viewIvSearch.setOnClickListener(null);
    viewIvSearch = null;
    viewIvAudio.setOnClickListener(null);
    viewIvAudio = null;
    viewTvChooice.setOnClickListener(null);
    viewTvChooice = null;
    viewIvDingWei.setOnClickListener(null);
    viewIvDingWei = null;
    // viewTvQr and the other click-only holders are released too, although no fragment field
    // pointed at them.
    viewTvQr.setOnClickListener(null);
    viewTvQr = null;
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
    viewIvHead.setOnClickListener(null);
    viewIvHead = null;
    viewIvList.setOnClickListener(null);
    viewIvList = null;
    viewTvPromotionManager.setOnClickListener(null);
    viewTvPromotionManager = null;
    viewTvGoodsManager.setOnClickListener(null);
    viewTvGoodsManager = null;
    viewLlZiXun.setOnClickListener(null);
    viewLlZiXun = null;
    viewLlCall.setOnClickListener(null);
    viewLlCall = null;
    viewLlDaoHang.setOnClickListener(null);
    viewLlDaoHang = null;
    viewLlDetail.setOnClickListener(null);
    viewLlDetail = null;
    viewRlContent.setOnClickListener(null);
    viewRlContent = null;
    viewTvOrderManager.setOnClickListener(null);
    viewTvOrderManager = null;
    viewTvEvaluateManager.setOnClickListener(null);
    viewTvEvaluateManager = null;
    viewTvVoice.setOnClickListener(null);
    viewTvVoice = null;
    viewEtSearchContent.setOnClickListener(null);
    viewEtSearchContent = null;
    viewTvShopDetail.setOnClickListener(null);
    viewTvShopDetail = null;
    viewTvVoiceDetail.setOnClickListener(null);
    viewTvVoiceDetail = null;
    // After this line the binding holds neither views nor the fragment, and binding again needs a
    // new instance.
    viewTvVideoDetail.setOnClickListener(null);
    viewTvVideoDetail = null;
  }
}
