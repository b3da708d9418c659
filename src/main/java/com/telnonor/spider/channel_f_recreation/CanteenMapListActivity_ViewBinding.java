/*
 * Finds the views of a CanteenMapListActivity layout by id, assigns them to the activity's fields,
 * and sends clicks on fourteen of them to the activity's onViewClicked. The constructor first
 * fills the 19 fields that are only displayed, including the map view and rating bar. It then
 * handles the clickable views one by one: it stores each in a target field where one exists, keeps
 * it in this binding's own field, and attaches a debouncing listener. unbind() reverses this by
 * nulling all 31 target fields and then detaching and forgetting the 14 listeners, and it refuses
 * to run twice.
 */
package com.telnonor.spider.channel_f_recreation;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.baidu.mapapi.map.MapView;
import com.telnonor.spider.R;

/**
 * Binds the views of CanteenMapListActivity to its fields and onViewClicked to 14 of them; unbind() clears them.
 */
public class CanteenMapListActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); the null check on it is what guards against a
   * second unbind().
   */
  private CanteenMapListActivity target;

  /**
   * One saved reference per clickable view, named after its layout id rather than after the target
   * field, so unbind() can reach views that the target never stores.
   */
  private View viewIvClose;
  private View viewTvTitleSearch;
  private View viewIvHead;
  private View viewTvVoice;
  private View viewLeftIcon;
  private View viewLlDaoHang;
  private View viewLlCall;
  private View viewIvDingWei;
  private View viewCivCheQun;
  private View viewCivCheDao;
  private View viewIvAudio;
  private View viewLlZiXun;
  private View viewIvList;
  private View viewLlDetail;

  /**
   * Must run on the main thread with the activity's content already set.
   */
  @UiThread
  public CanteenMapListActivity_ViewBinding(CanteenMapListActivity target) {
    // The decor view covers the whole window, so ids in the activity's content view are found from
    // it.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing id or a view of the wrong class throws IllegalStateException partway, after earlier
   * fields and listeners have already been assigned.
   */
  @UiThread
  public CanteenMapListActivity_ViewBinding(final CanteenMapListActivity target, View source) {
    this.target = target;

    View view;
    // These lookups only assign fields; the description string appears only in the exception
    // message when the id is missing.
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.ivMerchantQiYeSearch = Utils.findRequiredViewAsType(source, R.id.iv_merchant_qi_ye_search, "field 'ivMerchantQiYeSearch'", ImageView.class);
    target.ivMerchantPhotoSearch = Utils.findRequiredViewAsType(source, R.id.iv_merchant_photo_search, "field 'ivMerchantPhotoSearch'", ImageView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    // The declared class must match the inflated view's class, here the Baidu MapView, or the cast
    // check throws.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mapView'", MapView.class);
    target.ivGps = Utils.findRequiredViewAsType(source, R.id.iv_gps, "field 'ivGps'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'tvClassName'", TextView.class);
    target.tvClass = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'tvClass'", TextView.class);
    target.tvCharge = Utils.findRequiredViewAsType(source, R.id.tv_charge, "field 'tvCharge'", TextView.class);
    target.rbDeng = Utils.findRequiredViewAsType(source, R.id.rb_deng, "field 'rbDeng'", RatingBar.class);
    target.tvCarList = Utils.findRequiredViewAsType(source, R.id.tv_car_list, "field 'tvCarList'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.tvGoodness = Utils.findRequiredViewAsType(source, R.id.tv_goodness, "field 'tvGoodness'", TextView.class);
    target.tvPromotion = Utils.findRequiredViewAsType(source, R.id.tv_promotion, "field 'tvPromotion'", TextView.class);
    // The layout view with this id must be a RelativeLayout, whatever the field's prefix suggests,
    // because that is the class checked here.
    target.llInfoSearch = Utils.findRequiredViewAsType(source, R.id.ll_info_search, "field 'llInfoSearch'", RelativeLayout.class);
    target.tvPhotoNumber = Utils.findRequiredViewAsType(source, R.id.tv_photo_number, "field 'tvPhotoNumber'", TextView.class);
    target.tvTuiJian = Utils.findRequiredViewAsType(source, R.id.tv_tui_jian, "field 'tvTuiJian'", TextView.class);
    target.tvCu = Utils.findRequiredViewAsType(source, R.id.tv_cu, "field 'tvCu'", TextView.class);
    // From here on, each clickable view is looked up once and kept in a local so that the field
    // assignment, the saved reference and the listener all use the same instance.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    viewIvClose = view;
    // Every listener forwards the clicked view unchanged, so onViewClicked receives one of 14
    // views and can tell them apart only by that argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title_search, "field 'tvTitleSearch' and method 'onViewClicked'");
    target.tvTitleSearch = Utils.castView(view, R.id.tv_title_search, "field 'tvTitleSearch'", TextView.class);
    viewTvTitleSearch = view;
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
    view = Utils.findRequiredView(source, R.id.tv_voice, "field 'tvVoice' and method 'onViewClicked'");
    target.tvVoice = Utils.castView(view, R.id.tv_voice, "field 'tvVoice'", TextView.class);
    viewTvVoice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.left_icon, "field 'leftIcon' and method 'onViewClicked'");
    target.leftIcon = Utils.castView(view, R.id.left_icon, "field 'leftIcon'", ImageView.class);
    viewLeftIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_dao_hang, "field 'llDaoHang' and method 'onViewClicked'");
    target.llDaoHang = Utils.castView(view, R.id.ll_dao_hang, "field 'llDaoHang'", LinearLayout.class);
    viewLlDaoHang = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_call, "field 'llCall' and method 'onViewClicked'");
    target.llCall = Utils.castView(view, R.id.ll_call, "field 'llCall'", LinearLayout.class);
    viewLlCall = view;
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
    // Click-only: the target has no field for civ_che_qun, so viewCivCheQun is the only reference
    // that lets unbind() detach it.
    view = Utils.findRequiredView(source, R.id.civ_che_qun, "method 'onViewClicked'");
    viewCivCheQun = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Also click-only, like civ_che_qun above; unbind() clears it through viewCivCheDao alone.
    view = Utils.findRequiredView(source, R.id.civ_che_dao, "method 'onViewClicked'");
    viewCivCheDao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The target field is ivAudioStatus while the saved reference is named after the id iv_audio,
    // so searches by one name will miss the other.
    view = Utils.findRequiredView(source, R.id.iv_audio, "field 'ivAudioStatus' and method 'onViewClicked'");
    target.ivAudioStatus = Utils.castView(view, R.id.iv_audio, "field 'ivAudioStatus'", ImageView.class);
    viewIvAudio = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zi_xun, "field 'llZiXun' and method 'onViewClicked'");
    target.llZiXun = Utils.castView(view, R.id.ll_zi_xun, "field 'llZiXun'", LinearLayout.class);
    viewLlZiXun = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_list, "field 'ivList' and method 'onViewClicked'");
    target.ivList = Utils.castView(view, R.id.iv_list, "field 'ivList'", ImageView.class);
    viewIvList = view;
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
  }

  /**
   * CallSuper obliges any override to call this; it clears 31 target fields, then 14 listeners,
   * and differs from the constructor only in order.
   */
  @Override
  @CallSuper
  public void unbind() {
    CanteenMapListActivity target = this.target;
    // Throws on a repeat call, because the first call left this.target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any field is touched, so any later call hits the guard above.
    this.target = null;

    // This list has to name exactly the target fields assigned in the constructor; a field left
    // out keeps its view alive after unbind().
    target.leftIcon = null;
    target.etContent = null;
    target.tvTitleSearch = null;
    target.ivMerchantQiYeSearch = null;
    target.ivMerchantPhotoSearch = null;
    target.rlTitle = null;
    target.ivAudioStatus = null;
    target.mapView = null;
    target.ivDingWei = null;
    target.ivGps = null;
    target.ivClose = null;
    target.ivHead = null;
    target.tvVoice = null;
    target.tvName = null;
    target.tvClassName = null;
    target.tvClass = null;
    target.tvCharge = null;
    target.rbDeng = null;
    target.tvCarList = null;
    target.tvDistance = null;
    target.tvGoodness = null;
    target.tvPromotion = null;
    target.llDetail = null;
    target.llInfoSearch = null;
    target.tvPhotoNumber = null;
    target.tvTuiJian = null;
    target.ivList = null;
    target.tvCu = null;
    target.llDaoHang = null;
    target.llCall = null;
    target.llZiXun = null;

    // Setting each listener to null breaks the path from the view to the listener that captured
    // the activity; then the reference itself is dropped.
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
    viewTvTitleSearch.setOnClickListener(null);
    viewTvTitleSearch = null;
    viewIvHead.setOnClickListener(null);
    viewIvHead = null;
    viewTvVoice.setOnClickListener(null);
    viewTvVoice = null;
    viewLeftIcon.setOnClickListener(null);
    viewLeftIcon = null;
    viewLlDaoHang.setOnClickListener(null);
    viewLlDaoHang = null;
    viewLlCall.setOnClickListener(null);
    viewLlCall = null;
    viewIvDingWei.setOnClickListener(null);
    viewIvDingWei = null;
    // These two click-only views can be reached only through the binding's own fields, which is
    // why those fields exist at all.
    viewCivCheQun.setOnClickListener(null);
    viewCivCheQun = null;
    viewCivCheDao.setOnClickListener(null);
    viewCivCheDao = null;
    viewIvAudio.setOnClickListener(null);
    viewIvAudio = null;
    viewLlZiXun.setOnClickListener(null);
    viewLlZiXun = null;
    viewIvList.setOnClickListener(null);
    viewIvList = null;
    viewLlDetail.setOnClickListener(null);
    viewLlDetail = null;
  }
}
