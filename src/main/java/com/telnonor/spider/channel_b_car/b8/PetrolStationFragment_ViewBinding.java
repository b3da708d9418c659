/*
 * Connects a PetrolStationFragment to its inflated layout in the form ButterKnife generates. The
 * constructor looks up each view by id in the source and assigns it to the fragment's field. It
 * also attaches a debouncing click listener that forwards to the fragment's single
 * onViewClicked(View). Views that get a listener are kept here too, so that unbind can null the
 * fragment's fields and take the listeners off again. The constructor runs once per view
 * hierarchy, and unbind exactly once after it.
 */
package com.telnonor.spider.channel_b_car.b8;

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
import com.telnonor.spider.channel_b_car.Entity.OilStation;
import com.telnonor.spider.channel_b_car.baiduUI.DrivingRouteOverlay;
import com.telnonor.spider.channel_main.BaseFragment;
import com.telnonor.spider.channel_main.CustomScanActivity;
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

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * ButterKnife binder for PetrolStationFragment, in the form ButterKnife generates: the constructor fills the
 * view fields and click handlers, unbind() clears them again.
 */
public class PetrolStationFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment. Unbind sets it to null and treats null as "already unbound", which is why
   * a second unbind throws.
   */
  private PetrolStationFragment target;

  /**
   * Every view that received a click listener, including tv_qr, iv_clear_choice, iv_list and
   * ll_dao_hang, which have no field in the fragment. Unbind needs these references to take the
   * listeners off.
   */
  private View viewIvSearch;
  private View viewLlDetail;
  private View viewRlContent;
  private View viewIvAudio;
  private View viewTvQr;
  private View viewIvClose;
  private View viewIvClearChoice;
  private View viewIvList;
  private View viewIvDingWei;
  private View viewLlCall;
  private View viewLlDaoHang;
  private View viewEtSearchContent;

  /**
   * Must run on the main thread, because it touches views. Each required lookup throws
   * IllegalStateException if the id is missing from source or the view has another type; the
   * quoted description string names the field or method in that message.
   */
  @UiThread
  public PetrolStationFragment_ViewBinding(final PetrolStationFragment target, View source) {
    this.target = target;

    // Reused for every view that needs both a field and a listener, so a single findRequiredView
    // call serves both.
    View view;
    // findRequiredViewAsType does lookup and cast in one step. It is used for views that only need
    // a field.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", TextureMapView.class);
    view = Utils.findRequiredView(source, R.id.et_search_content, "field 'etSearchContent' and method 'onViewClicked'");
    // castView checks the found view against EditText before assigning, so a type change in the
    // layout fails here rather than at first use.
    target.etSearchContent = Utils.castView(view, R.id.et_search_content, "field 'etSearchContent'", EditText.class);
    viewEtSearchContent = view;
    // DebouncingOnClickListener drops any click that arrives before it re-enables itself on the
    // main thread, so a double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener forwards to the same method, so the fragment has to tell the source apart
        // by the clicked view's id.
        target.onViewClicked(p0);
      }
    });
    // The same forwarding listener is attached to each clickable view; only the id and the cast
    // type change between these blocks.
    view = Utils.findRequiredView(source, R.id.iv_ding_wei, "field 'ivDingWei' and method 'onViewClicked'");
    target.ivDingWei = Utils.castView(view, R.id.iv_ding_wei, "field 'ivDingWei'", ImageView.class);
    viewIvDingWei = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // toggle_btn is bound as the project's MyToggleButton, so the layout must use that class for
    // the cast to pass.
    target.toggleBtn = Utils.findRequiredViewAsType(source, R.id.toggle_btn, "field 'toggleBtn'", MyToggleButton.class);
    target.LLMerchant = Utils.findRequiredViewAsType(source, R.id.ll_merchant, "field 'LLMerchant'", LinearLayout.class);
    // Field names follow the fragment, not the ids: LLConsumber is bound to ll_consumer.
    target.LLConsumber = Utils.findRequiredViewAsType(source, R.id.ll_consumer, "field 'LLConsumber'", LinearLayout.class);
    // iv_audio is bound to a field named ivAudioStatus. The description string uses the field
    // name, so error messages mention ivAudioStatus.
    view = Utils.findRequiredView(source, R.id.iv_audio, "field 'ivAudioStatus' and method 'onViewClicked'");
    target.ivAudioStatus = Utils.castView(view, R.id.iv_audio, "field 'ivAudioStatus'", ImageView.class);
    viewIvAudio = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The cast, not the id, fixes the type: ll_info_search has to be a RelativeLayout in the
    // layout for this line to pass.
    target.rlInfo = Utils.findRequiredViewAsType(source, R.id.ll_info_search, "field 'rlInfo'", RelativeLayout.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvMerchantName = Utils.findRequiredViewAsType(source, R.id.tv_merchant_name, "field 'tvMerchantName'", TextView.class);
    target.tvMerchantClass = Utils.findRequiredViewAsType(source, R.id.tv_merchant_class, "field 'tvMerchantClass'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    viewIvClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvClass = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'tvClass'", TextView.class);
    target.tvTuiJian = Utils.findRequiredViewAsType(source, R.id.tv_tui_jian, "field 'tvTuiJian'", TextView.class);
    // rl_content is both a field and a click target; the fragment's handler receives this
    // RelativeLayout as the clicked view.
    view = Utils.findRequiredView(source, R.id.rl_content, "field 'rlContent' and method 'onViewClicked'");
    target.rlContent = Utils.castView(view, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
    viewRlContent = view;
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
    target.llZiXun = Utils.findRequiredViewAsType(source, R.id.ll_zi_xun, "field 'llZiXun'", LinearLayout.class);
    target.tvPhotoNumber = Utils.findRequiredViewAsType(source, R.id.tv_photo_number, "field 'tvPhotoNumber'", TextView.class);
    target.rbDeng = Utils.findRequiredViewAsType(source, R.id.rb_deng, "field 'rbDeng'", RatingBar.class);
    target.tvGoodness = Utils.findRequiredViewAsType(source, R.id.tv_goodness, "field 'tvGoodness'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCharge = Utils.findRequiredViewAsType(source, R.id.tv_charge, "field 'tvCharge'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_call, "field 'llCall' and method 'onViewClicked'");
    target.llCall = Utils.castView(view, R.id.ll_call, "field 'llCall'", LinearLayout.class);
    viewLlCall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The views from here to civ_che_qun only display data. They have no listener, so unbind only
    // has to null their fields.
    target.ivGPS = Utils.findRequiredViewAsType(source, R.id.iv_gps, "field 'ivGPS'", ImageView.class);
    target.tvVoice = Utils.findRequiredViewAsType(source, R.id.tv_voice, "field 'tvVoice'", TextView.class);
    target.tvCarList = Utils.findRequiredViewAsType(source, R.id.tv_car_list, "field 'tvCarList'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onViewClicked'");
    target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    viewIvSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCheDao = Utils.findRequiredViewAsType(source, R.id.tv_che_dao, "field 'tvCheDao'", TextView.class);
    target.tvCheQun = Utils.findRequiredViewAsType(source, R.id.tv_che_qun, "field 'tvCheQun'", TextView.class);
    target.civCheDao = Utils.findRequiredViewAsType(source, R.id.civ_che_dao, "field 'civCheDao'", CircleImageView.class);
    target.civCheQun = Utils.findRequiredViewAsType(source, R.id.civ_che_qun, "field 'civCheQun'", CircleImageView.class);
    // The last four views have a click method but no field, so the description names only the
    // method. Only the view members here keep a reference to them.
    view = Utils.findRequiredView(source, R.id.tv_qr, "method 'onViewClicked'");
    viewTvQr = view;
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
    view = Utils.findRequiredView(source, R.id.iv_list, "method 'onViewClicked'");
    viewIvList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_dao_hang, "method 'onViewClicked'");
    viewLlDaoHang = view;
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
    // Copied to a local so the field can be cleared at once while the local is still used to null
    // the fragment's fields.
    PetrolStationFragment target = this.target;
    // A second call finds null here and fails loudly instead of clearing already-cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the work below, so even if a later line throws, a retry reports "Bindings
    // already cleared."
    this.target = null;

    // Nulling the fields lets the old views be collected while the fragment itself stays alive.
    // Any later use of them fails as a null access instead of touching detached views.
    target.mapView = null;
    target.etSearchContent = null;
    target.ivDingWei = null;
    target.toggleBtn = null;
    target.LLMerchant = null;
    target.LLConsumber = null;
    target.ivAudioStatus = null;
    target.rlInfo = null;
    target.ivHead = null;
    target.tvMerchantName = null;
    target.tvMerchantClass = null;
    target.ivClose = null;
    target.tvClass = null;
    target.tvTuiJian = null;
    target.rlContent = null;
    target.llDetail = null;
    target.llZiXun = null;
    target.tvPhotoNumber = null;
    target.rbDeng = null;
    target.tvGoodness = null;
    target.tvDistance = null;
    target.tvName = null;
    target.tvCharge = null;
    target.llCall = null;
    target.ivGPS = null;
    target.tvVoice = null;
    target.tvCarList = null;
    target.ivSearch = null;
    target.tvCheDao = null;
    target.tvCheQun = null;
    target.civCheDao = null;
    target.civCheQun = null;

    // Each anonymous listener captured the fragment. Taking the listeners off breaks the reference
    // from the views back to it before the view fields are dropped.
    viewIvSearch.setOnClickListener(null);
    viewIvSearch = null;
    viewLlDetail.setOnClickListener(null);
    viewLlDetail = null;
    viewRlContent.setOnClickListener(null);
    viewRlContent = null;
    viewIvAudio.setOnClickListener(null);
    viewIvAudio = null;
    viewTvQr.setOnClickListener(null);
    viewTvQr = null;
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
    viewIvClearChoice.setOnClickListener(null);
    viewIvClearChoice = null;
    viewIvList.setOnClickListener(null);
    viewIvList = null;
    viewIvDingWei.setOnClickListener(null);
    viewIvDingWei = null;
    viewLlCall.setOnClickListener(null);
    viewLlCall = null;
    viewLlDaoHang.setOnClickListener(null);
    viewLlDaoHang = null;
    // viewEtSearchContent is cleared last although it was bound first. The order of these pairs
    // does not matter, since each affects only its own view.
    viewEtSearchContent.setOnClickListener(null);
    viewEtSearchContent = null;
  }
}
