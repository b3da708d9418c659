/*
 * Wires the merchant map screen by looking up twenty-one views into MerchantMapListActivity's
 * fields. These include a Baidu MapView, an info panel, and text and rating views. Clicks from
 * fourteen views go to the activity's single onViewClicked. Seven of the clicked views also fill
 * fields, and the other seven carry only a listener and are held solely by this binding. unbind,
 * allowed once, nulls the fields and then detaches all fourteen listeners through the binding's
 * own references.
 */
package com.telnonor.spider.channel_b_car.b5;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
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

public class MerchantMapListActivity_ViewBinding implements Unbinder {
  private MerchantMapListActivity target;

  /**
   * One reference per clicked view, fourteen in all. unbind relies on these because seven of the
   * views have no field on the activity and the rest are nulled there first.
   */
  private View leftIconView;
  private View ivCloseView;
  private View ivHeadView;
  private View tvVoiceView;
  private View llZiXunView;
  private View llCallView;
  private View llDetailView;
  private View ivTitleSearchView;
  private View ivDingWeiView;
  private View ivListView;
  private View civCheQunView;
  private View civCheDaoView;
  private View rlContentView;
  private View llDaoHangView;

  @UiThread
  public MerchantMapListActivity_ViewBinding(MerchantMapListActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must be in place before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MerchantMapListActivity_ViewBinding(final MerchantMapListActivity target, View source) {
    this.target = target;

    View view;
    // Lookups run in a fixed order. The first absent id or wrong type throws, leaving later fields
    // unset and later listeners unattached.
    view = Utils.findRequiredView(source, R.id.left_icon, "field 'leftIcon' and method 'onViewClicked'");
    target.leftIcon = Utils.castView(view, R.id.left_icon, "field 'leftIcon'", ImageView.class);
    leftIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    // The field is filled from ll_info but cast to RelativeLayout, so the cast succeeds only if
    // the element with that id is a RelativeLayout or a subclass.
    target.rlInfo = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'rlInfo'", RelativeLayout.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mapView'", MapView.class);
    target.ivGps = Utils.findRequiredViewAsType(source, R.id.iv_gps, "field 'ivGps'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onViewClicked'");
    target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", ImageView.class);
    ivHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvPhotoNumber = Utils.findRequiredViewAsType(source, R.id.tv_photo_number, "field 'tvPhotoNumber'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvClass = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'tvClass'", TextView.class);
    target.tvTuiJian = Utils.findRequiredViewAsType(source, R.id.tv_tui_jian, "field 'tvTuiJian'", TextView.class);
    // The element under rb_deng must be a RatingBar, or findRequiredViewAsType throws on the type
    // check.
    target.rbDeng = Utils.findRequiredViewAsType(source, R.id.rb_deng, "field 'rbDeng'", RatingBar.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.tvCharge = Utils.findRequiredViewAsType(source, R.id.tv_charge, "field 'tvCharge'", TextView.class);
    // tvVoice both fills a field and takes clicks, so it is found once with findRequiredView and
    // then cast, rather than looked up twice.
    view = Utils.findRequiredView(source, R.id.tv_voice, "field 'tvVoice' and method 'onViewClicked'");
    target.tvVoice = Utils.castView(view, R.id.tv_voice, "field 'tvVoice'", TextView.class);
    tvVoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvCarList = Utils.findRequiredViewAsType(source, R.id.tv_car_list, "field 'tvCarList'", TextView.class);
    target.tvGoodness = Utils.findRequiredViewAsType(source, R.id.tv_goodness, "field 'tvGoodness'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_zi_xun, "field 'llZiXun' and method 'onViewClicked'");
    target.llZiXun = Utils.castView(view, R.id.ll_zi_xun, "field 'llZiXun'", LinearLayout.class);
    llZiXunView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_call, "field 'llCall' and method 'onViewClicked'");
    target.llCall = Utils.castView(view, R.id.ll_call, "field 'llCall'", LinearLayout.class);
    llCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_detail, "field 'llDetail' and method 'onViewClicked'");
    target.llDetail = Utils.castView(view, R.id.ll_detail, "field 'llDetail'", LinearLayout.class);
    llDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // From here on each view gets only a click listener. The activity declares no field for these
    // views, so the description names just the method.
    view = Utils.findRequiredView(source, R.id.iv_title_search, "method 'onViewClicked'");
    ivTitleSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_ding_wei, "method 'onViewClicked'");
    ivDingWeiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_list, "method 'onViewClicked'");
    ivListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.civ_che_qun, "method 'onViewClicked'");
    civCheQunView = view;
    // Each listener is its own debouncing instance, yet all forward to the same handler, so any
    // distinction between these views has to come from the View argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.civ_che_dao, "method 'onViewClicked'");
    civCheDaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_content, "method 'onViewClicked'");
    rlContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_dao_hang, "method 'onViewClicked'");
    llDaoHangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MerchantMapListActivity target = this.target;
    // A second unbind finds target null and throws IllegalStateException before touching the view
    // fields, which are already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the twenty-one fields set in the constructor are cleared here. The seven listener-only
    // views have no activity field, so they are released solely through the binding's own
    // references below.
    target.leftIcon = null;
    target.tvTitle = null;
    target.rlTitle = null;
    target.rlInfo = null;
    target.mapView = null;
    target.ivGps = null;
    target.ivClose = null;
    target.ivHead = null;
    target.tvPhotoNumber = null;
    target.tvName = null;
    target.tvClass = null;
    target.tvTuiJian = null;
    target.rbDeng = null;
    target.tvDistance = null;
    target.tvCharge = null;
    target.tvVoice = null;
    target.tvCarList = null;
    target.tvGoodness = null;
    target.llZiXun = null;
    target.llCall = null;
    target.llDetail = null;

    // Each listener is removed before its reference is dropped, since the anonymous handlers
    // capture the activity and would otherwise keep it reachable from the views.
    leftIconView.setOnClickListener(null);
    leftIconView = null;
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
    ivTitleSearchView.setOnClickListener(null);
    ivTitleSearchView = null;
    ivDingWeiView.setOnClickListener(null);
    ivDingWeiView = null;
    ivListView.setOnClickListener(null);
    ivListView = null;
    civCheQunView.setOnClickListener(null);
    civCheQunView = null;
    civCheDaoView.setOnClickListener(null);
    civCheDaoView = null;
    rlContentView.setOnClickListener(null);
    rlContentView = null;
    llDaoHangView.setOnClickListener(null);
    llDaoHangView = null;
  }
}
