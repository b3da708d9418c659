/*
 * Binds FreeCarPassengerGoOrderActivity's views to its fields and routes taps on the back icon and
 * on iv_dw to the activity's onViewClicked. The constructor must run after the activity has set
 * its content view, because every id is looked up once in the given root. A missing id or a view
 * of the wrong type throws at once. unbind undoes all of it: it nulls the fields and detaches both
 * click listeners, and it may run only once.
 */
package com.telnonor.spider.channel_b_car.b4.activity;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import com.telnonor.spider.R;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.appcompat.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ZoomControls;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.RouteLine;
import com.baidu.mapapi.search.core.RouteNode;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.route.BikingRouteResult;
import com.baidu.mapapi.search.route.DrivingRouteLine;
import com.baidu.mapapi.search.route.DrivingRoutePlanOption;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.IndoorRouteResult;
import com.baidu.mapapi.search.route.MassTransitRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.telnonor.spider.Constant;
import com.telnonor.spider.Entity.Login;
import com.telnonor.spider.Entity.Response;
import com.telnonor.spider.SpiderApplication;
import com.telnonor.spider.channel_a_chat.ChatTempActivity;
import com.telnonor.spider.channel_b_car.b4.Entity.FreeCarDriverLine;
import com.telnonor.spider.channel_b_car.b4.Entity.FreeCarPassengerLine;
import com.telnonor.spider.channel_b_car.baiduUI.DrivingRouteOverlay;
import com.telnonor.spider.channel_b_car.baiduUI.OverlayManager;
import com.telnonor.spider.channel_main.BaseActivity;
import com.telnonor.spider.channel_main.order.OrderEvaluateCarB123Activity;
import com.telnonor.spider.global.ResearchCommon;
import com.telnonor.spider.net.ResearchParameters;
import com.telnonor.spider.net.SpiderAsyncHttpClient;
import com.telnonor.spider.net.Utility;
import com.telnonor.spider.utils.CircleImageView;
import com.telnonor.spider.utils.LogUtil;
import com.telnonor.spider.utils.alipay.PayResult;
import com.telnonor.spider.utils.zhimapay.PayFragment;
import com.telnonor.spider.widget.BottomDialog;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import cz.msebera.android.httpclient.Header;
import es.dmoral.toasty.Toasty;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * ButterKnife binder for FreeCarPassengerGoOrderActivity, in the form ButterKnife generates: the constructor fills the
 * view fields and click handlers, unbind() clears them again.
 */
public class FreeCarPassengerGoOrderActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind sets it to null, and that null is how a second unbind is detected.
   */
  private FreeCarPassengerGoOrderActivity target;

  /**
   * Only the two clickable views are held here, so unbind can remove their listeners; views that
   * are only assigned to fields need no holder.
   */
  private View viewIvDw;
  private View viewLeftIcon;

  @UiThread
  public FreeCarPassengerGoOrderActivity_ViewBinding(FreeCarPassengerGoOrderActivity target) {
    // Uses the window's decor view as the root, so the ids are searched across everything the
    // window shows.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FreeCarPassengerGoOrderActivity_ViewBinding(final FreeCarPassengerGoOrderActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if R.id.left_icon is absent, and the description text names the
    // field and method in that error message.
    view = Utils.findRequiredView(source, R.id.left_icon, "field 'leftIcon' and method 'onViewClicked'");
    // castView checks that the view is an ImageView and throws otherwise, naming the field.
    target.leftIcon = Utils.castView(view, R.id.left_icon, "field 'leftIcon'", ImageView.class);
    viewLeftIcon = view;
    // The debouncing listener drops a click that arrives before the re-enable it posts to the main
    // thread has run. That flag is shared by all such listeners, so near-simultaneous taps on both
    // views produce one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both listeners call the same onViewClicked, which has to tell the back icon and iv_dw
        // apart by the view passed in.
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType finds and casts in one call; it is used for views that get a field
    // but no listener.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
    view = Utils.findRequiredView(source, R.id.iv_dw, "field 'ivDw' and method 'onViewClicked'");
    target.ivDw = Utils.castView(view, R.id.iv_dw, "field 'ivDw'", ImageView.class);
    // The iv_dw view is held here as well as in ivDw, because unbind nulls ivDw before it detaches
    // the listener.
    viewIvDw = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views are only assigned. ivHead must be the app's CircleImageView and llInfo a
    // LinearLayout, or the cast throws.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvFrom = Utils.findRequiredViewAsType(source, R.id.tv_from, "field 'tvFrom'", TextView.class);
    target.ivChat = Utils.findRequiredViewAsType(source, R.id.iv_chat, "field 'ivChat'", ImageView.class);
    target.ivPhone = Utils.findRequiredViewAsType(source, R.id.iv_phone, "field 'ivPhone'", ImageView.class);
    target.tvPlease = Utils.findRequiredViewAsType(source, R.id.tv_please, "field 'tvPlease'", TextView.class);
    target.llInfo = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'llInfo'", LinearLayout.class);
    target.tvTo = Utils.findRequiredViewAsType(source, R.id.tv_to, "field 'tvTo'", TextView.class);
    target.tvCarTypeName = Utils.findRequiredViewAsType(source, R.id.tv_car_type_name, "field 'tvCarTypeName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FreeCarPassengerGoOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so the guard above stops any later call.
    this.target = null;

    // Nulling every field lets the activity drop its view references once the binding ends; the
    // activity must not read them afterwards.
    target.leftIcon = null;
    target.mapView = null;
    target.ivDw = null;
    target.ivHead = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvFrom = null;
    target.ivChat = null;
    target.ivPhone = null;
    target.tvPlease = null;
    target.llInfo = null;
    target.tvTo = null;
    target.tvCarTypeName = null;

    // Both holders are non-null here, since the constructor would have thrown before finishing if
    // either view were missing. Removing the listeners also drops their captured reference to the
    // activity.
    viewIvDw.setOnClickListener(null);
    viewIvDw = null;
    viewLeftIcon.setOnClickListener(null);
    viewLeftIcon = null;
  }
}
