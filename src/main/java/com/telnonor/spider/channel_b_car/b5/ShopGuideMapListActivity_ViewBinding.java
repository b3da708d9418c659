/*
 * Binds the views of a shop-guide map screen into fields of a ShopGuideMapListActivity and routes
 * clicks on seven of them to its onViewClicked method. The two-argument constructor does all the
 * work in one pass. For each id it looks the view up under a source view, casts it, and stores it
 * on the target; clickable views also get a debouncing listener, and the binding keeps its own
 * reference to them. unbind reverses this exactly once: it nulls the activity's fields and then
 * detaches every listener it attached.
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

public class ShopGuideMapListActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only while bound; unbind sets it to null and uses that null to reject a second call.
   */
  private ShopGuideMapListActivity target;

  /**
   * Each clickable view is held here so unbind can remove the listener later, even after the
   * activity's field has been nulled.
   */
  private View leftIconView;
  private View ivCloseView;
  private View ivHeadView;
  private View tvVoiceView;
  private View llZiXunView;
  private View llDetailView;
  private View ivDingWeiView;

  @UiThread
  public ShopGuideMapListActivity_ViewBinding(ShopGuideMapListActivity target) {
    // Uses the window's decor view as the search root, so every id below is searched across the
    // whole window. The content view must already be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopGuideMapListActivity_ViewBinding(final ShopGuideMapListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent. The description string goes into that error,
    // naming the field and method the activity expects.
    view = Utils.findRequiredView(source, R.id.left_icon, "field 'leftIcon' and method 'onViewClicked'");
    // The lookup and the cast are separate steps here because the same view is needed both as a
    // typed field and as a click target. castView fails if the view is not an ImageView.
    target.leftIcon = Utils.castView(view, R.id.left_icon, "field 'leftIcon'", ImageView.class);
    leftIconView = view;
    // Every clickable view calls the same onViewClicked, so the activity must tell them apart by
    // the id of v. The debouncing base class drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views that only need a field use findRequiredViewAsType, which does the lookup and the cast
    // in one call.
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
    // A layout view of the wrong class, for example a TextView under rb_deng, makes this call fail
    // rather than assign a mismatched object.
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
    // iv_ding_wei is bound only for its click and has no field on the activity, so the description
    // mentions only the method. It is still held in ivDingWeiView so its listener can be cleared.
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
    // The field is copied to a local and then nulled before any clearing. A second unbind then
    // sees null and throws.
    ShopGuideMapListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields stops it from holding view references once the binding is
    // released.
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

    // The anonymous listeners capture the activity, so they are removed from the held views too.
    // Otherwise a view that outlives the activity would keep it reachable.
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
