/*
 * The jewellery guides' map list uses the same binding pattern. Every required view is found under
 * a root view and cast into the activity's fields, and seven clickable views get debounced
 * listeners that all forward to onViewClicked. Construction must happen on the UI thread once the
 * content view exists. unbind() then nulls the fields, removes the listeners, and can be called
 * only once.
 */
package com.telnonor.spider.channel_i_jewel;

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

/**
 * Holds the activity and the seven clickable views from construction until unbind().
 */
public class JewelGuideMapListActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind(); a null value marks a binding that has already
   * been cleared.
   */
  private JewelGuideMapListActivity target;

  /**
   * Only views with a click listener are kept, so that unbind() can clear them. iv_ding_wei is
   * bound to a method only and can be reached only through ivDingWeiView.
   */
  private View ivCloseView;
  private View ivDingWeiView;
  private View ivHeadView;
  private View llDetailView;
  private View llZiXunView;
  private View tvVoiceView;
  private View leftIconView;

  @UiThread
  public JewelGuideMapListActivity_ViewBinding(JewelGuideMapListActivity target) {
    // The decor view is the root, so any id in the window can be found. Calling this before
    // setContentView makes the first required lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JewelGuideMapListActivity_ViewBinding(final JewelGuideMapListActivity target, View source) {
    this.target = target;

    View view;
    // Views used only for display are found and cast in one call and get no listener.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mapView'", MapView.class);
    // rlInfo is read from the id ll_info and must be a RelativeLayout there, or the cast check
    // throws.
    target.rlInfo = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'rlInfo'", RelativeLayout.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Clickable views are first found as a plain View and then cast for the field, because the
    // same raw view also receives the listener and is kept for unbind().
    view = Utils.findRequiredView(source, R.id.left_icon, "field 'leftIcon' and method 'onViewClicked'");
    target.leftIcon = Utils.castView(view, R.id.left_icon, "field 'leftIcon'", ImageView.class);
    leftIconView = view;
    // The debouncing listener swallows a repeat click that arrives before it re-arms, so one tap
    // gives one onViewClicked call with the tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivCertifyBao = Utils.findRequiredViewAsType(source, R.id.iv_certify_bao, "field 'ivCertifyBao'", ImageView.class);
    target.ivCertifyZhengShu = Utils.findRequiredViewAsType(source, R.id.iv_certify_zheng_shu, "field 'ivCertifyZhengShu'", ImageView.class);
    target.ivCertifyShenFen = Utils.findRequiredViewAsType(source, R.id.iv_certify_shen_fen, "field 'ivCertifyShenFen'", ImageView.class);
    target.ivCertifyPhone = Utils.findRequiredViewAsType(source, R.id.iv_certify_phone, "field 'ivCertifyPhone'", ImageView.class);
    target.tvClass = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'tvClass'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.rbDeng = Utils.findRequiredViewAsType(source, R.id.rb_deng, "field 'rbDeng'", RatingBar.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvCharge = Utils.findRequiredViewAsType(source, R.id.tv_charge, "field 'tvCharge'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_voice, "field 'tvVoice' and method 'onViewClicked'");
    target.tvVoice = Utils.castView(view, R.id.tv_voice, "field 'tvVoice'", TextView.class);
    tvVoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvGoodness = Utils.findRequiredViewAsType(source, R.id.tv_goodness, "field 'tvGoodness'", TextView.class);
    target.llSexAge = Utils.findRequiredViewAsType(source, R.id.ll_sex_age, "field 'llSexAge'", LinearLayout.class);
    target.ivSex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'ivSex'", ImageView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.tvPhotoNumber = Utils.findRequiredViewAsType(source, R.id.tv_photo_number, "field 'tvPhotoNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onViewClicked'");
    target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", ImageView.class);
    ivHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_detail, "field 'llDetail' and method 'onViewClicked'");
    target.llDetail = Utils.castView(view, R.id.ll_detail, "field 'llDetail'", LinearLayout.class);
    llDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zi_xun, "field 'llZiXun' and method 'onViewClicked'");
    target.llZiXun = Utils.castView(view, R.id.ll_zi_xun, "field 'llZiXun'", LinearLayout.class);
    llZiXunView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view gets a listener but no field, so the activity cannot reach it; ivDingWeiView keeps
    // it for unbind().
    view = Utils.findRequiredView(source, R.id.iv_ding_wei, "method 'onViewClicked'");
    ivDingWeiView = view;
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
    // target is cleared before anything else, so calling unbind() again throws at the null check.
    JewelGuideMapListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any activity code that reads these fields sees null.
    target.mapView = null;
    target.rlInfo = null;
    target.rlTitle = null;
    target.tvTitle = null;
    target.leftIcon = null;
    target.ivClose = null;
    target.ivCertifyBao = null;
    target.ivCertifyZhengShu = null;
    target.ivCertifyShenFen = null;
    target.ivCertifyPhone = null;
    target.tvClass = null;
    target.tvName = null;
    target.rbDeng = null;
    target.tvTime = null;
    target.tvCharge = null;
    target.tvDistance = null;
    target.tvVoice = null;
    target.tvGoodness = null;
    target.llSexAge = null;
    target.ivSex = null;
    target.tvAge = null;
    target.tvPhotoNumber = null;
    target.ivHead = null;
    target.llDetail = null;
    target.llZiXun = null;

    // Detaching each listener releases its anonymous handler, which holds the final target
    // parameter.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    ivDingWeiView.setOnClickListener(null);
    ivDingWeiView = null;
    ivHeadView.setOnClickListener(null);
    ivHeadView = null;
    llDetailView.setOnClickListener(null);
    llDetailView = null;
    llZiXunView.setOnClickListener(null);
    llZiXunView = null;
    tvVoiceView.setOnClickListener(null);
    tvVoiceView = null;
    leftIconView.setOnClickListener(null);
    leftIconView = null;
  }
}
