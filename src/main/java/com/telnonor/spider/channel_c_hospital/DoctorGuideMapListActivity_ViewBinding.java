/*
 * Connects a DoctorGuideMapListActivity's view fields to views in its layout and sends clicks on
 * seven of those views to the activity's single onViewClicked handler. The constructor looks up
 * each view by resource id under a root view, casts it to the field's type and assigns it to the
 * activity. For each clickable view it also keeps its own reference, so unbind can later remove
 * that view's listener. unbind is meant to run once after construction: it clears the activity's
 * fields and detaches every listener, and a second call throws. Clicks go through ButterKnife's
 * DebouncingOnClickListener, which drops rapid repeat clicks before they reach the activity.
 */
package com.telnonor.spider.channel_c_hospital;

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

public class DoctorGuideMapListActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the bound views. It is set to null in unbind, and that null value is
   * also how a repeated unbind is detected.
   */
  private DoctorGuideMapListActivity target;

  /**
   * Views kept here only so unbind can clear their click listeners.
   */
  private View leftIconView;
  private View ivCloseView;
  private View ivHeadView;
  private View tvVoiceView;
  private View llZiXunView;
  private View llDetailView;
  /**
   * iv_ding_wei has no field on the activity, so this reference is the only one this binding keeps
   * to that view.
   */
  private View ivDingWeiView;

  @UiThread
  public DoctorGuideMapListActivity_ViewBinding(DoctorGuideMapListActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole window. The
    // activity's content view must already be set, or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DoctorGuideMapListActivity_ViewBinding(final DoctorGuideMapListActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when left_icon is absent from the layout. The description string
    // names the field and method in that error message.
    view = Utils.findRequiredView(source, R.id.left_icon, "field 'leftIcon' and method 'onViewClicked'");
    // castView throws when the found view is not an ImageView, so a layout type change fails here
    // at binding time rather than later in the activity.
    target.leftIcon = Utils.castView(view, R.id.left_icon, "field 'leftIcon'", ImageView.class);
    leftIconView = view;
    // Every clickable view gets its own listener, but all of them forward to the same handler.
    // Because the clicked view v is passed along, onViewClicked can tell the sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.rlInfo = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'rlInfo'", RelativeLayout.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mapView'", MapView.class);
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
    target.rbDeng = Utils.findRequiredViewAsType(source, R.id.rb_deng, "field 'rbDeng'", RatingBar.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.tvCharge = Utils.findRequiredViewAsType(source, R.id.tv_charge, "field 'tvCharge'", TextView.class);
    target.llSexAge = Utils.findRequiredViewAsType(source, R.id.ll_sex_age, "field 'llSexAge'", LinearLayout.class);
    target.ivSex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'ivSex'", ImageView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.ivCertifyPhone = Utils.findRequiredViewAsType(source, R.id.iv_certify_phone, "field 'ivCertifyPhone'", ImageView.class);
    target.ivCertifyZhengShu = Utils.findRequiredViewAsType(source, R.id.iv_certify_zheng_shu, "field 'ivCertifyZhengShu'", ImageView.class);
    target.ivCertifyShenFen = Utils.findRequiredViewAsType(source, R.id.iv_certify_shen_fen, "field 'ivCertifyShenFen'", ImageView.class);
    target.ivCertifyBao = Utils.findRequiredViewAsType(source, R.id.iv_certify_bao, "field 'ivCertifyBao'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_voice, "field 'tvVoice' and method 'onViewClicked'");
    target.tvVoice = Utils.castView(view, R.id.tv_voice, "field 'tvVoice'", TextView.class);
    tvVoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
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
    view = Utils.findRequiredView(source, R.id.ll_detail, "field 'llDetail' and method 'onViewClicked'");
    target.llDetail = Utils.castView(view, R.id.ll_detail, "field 'llDetail'", LinearLayout.class);
    llDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Only a click method is bound here, with no field, so the view is taken without a cast and
    // any View type is accepted.
    view = Utils.findRequiredView(source, R.id.iv_ding_wei, "method 'onViewClicked'");
    ivDingWeiView = view;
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
    DoctorGuideMapListActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields below, so a second unbind call throws even if this call fails
    // partway through.
    this.target = null;

    // Nulling the fields stops the activity from holding layout views after unbind.
    target.leftIcon = null;
    target.tvTitle = null;
    target.rlTitle = null;
    target.rlInfo = null;
    target.mapView = null;
    target.ivClose = null;
    target.ivHead = null;
    target.tvPhotoNumber = null;
    target.tvName = null;
    target.tvClass = null;
    target.tvTuiJian = null;
    target.rbDeng = null;
    target.tvTime = null;
    target.tvDistance = null;
    target.tvCharge = null;
    target.llSexAge = null;
    target.ivSex = null;
    target.tvAge = null;
    target.ivCertifyPhone = null;
    target.ivCertifyZhengShu = null;
    target.ivCertifyShenFen = null;
    target.ivCertifyBao = null;
    target.tvVoice = null;
    target.tvGoodness = null;
    target.llZiXun = null;
    target.llDetail = null;

    // Each anonymous listener captures target, so removing the listeners means these views no
    // longer keep a reference to the activity.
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
    llDetailView.setOnClickListener(null);
    llDetailView = null;
    ivDingWeiView.setOnClickListener(null);
    ivDingWeiView = null;
  }
}
