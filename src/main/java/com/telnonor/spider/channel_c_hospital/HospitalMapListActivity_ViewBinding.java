/*
 * Wires HospitalMapListActivity's map screen. The constructor resolves every view by id from the
 * source view and writes 34 of them into the activity's fields. It attaches a debounced listener
 * to 22 clickable views, and all of them forward to the activity's one onViewClicked(View) with
 * the tapped view. Thirteen of those clickable views have no activity field, so their only
 * reference is the matching private field here. unbind() nulls the 34 activity fields, then clears
 * and drops the 22 listener views, and it throws if run twice.
 */
package com.telnonor.spider.channel_c_hospital;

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
import com.baidu.mapapi.map.TextureMapView;
import com.telnonor.spider.R;
import com.telnonor.spider.utils.CircleImageView;

/**
 * Binds the views of HospitalMapListActivity to its fields and its click handlers to 22 of them; unbind() clears them.
 */
public class HospitalMapListActivity_ViewBinding implements Unbinder {
  /**
   * unbind() nulls this field, so the same binding can never be unbound twice.
   */
  private HospitalMapListActivity target;

  /**
   * Each clickable view is kept so that unbind() can reach it to remove its listener, whether or
   * not the activity also holds it.
   */
  private View viewLeftIcon;
  private View viewEtContent;
  private View viewIvDingWei;
  private View viewIvAudio;
  private View viewLlYiYuan;
  private View viewTvVoice;
  private View viewRlHospitalContent;
  private View viewLlZiXun;
  private View viewLlCall;
  private View viewLlDetail;
  private View viewTvTitleSearch;
  private View viewRlDoctorContent;
  private View viewLlDoctorDetail;
  private View viewLlDoctorZiXun;
  private View viewLlDoctorCall;
  private View viewIvList;
  private View viewLlDaoHang;
  private View viewIvHead;
  private View viewCivCheDao;
  private View viewCivCheQun;
  private View viewIvClose;
  private View viewTvDoctorSubmit;

  @UiThread
  public HospitalMapListActivity_ViewBinding(HospitalMapListActivity target) {
    // Uses the window's decor view as the search root, so this constructor works only once the
    // activity's content view is in place. An absent id throws IllegalStateException.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HospitalMapListActivity_ViewBinding(final HospitalMapListActivity target, View source) {
    this.target = target;

    View view;
    // The id et_content lands in the field etSearchContent. The description string carries that
    // field name into the exception message if the lookup fails.
    view = Utils.findRequiredView(source, R.id.et_content, "field 'etSearchContent' and method 'onViewClicked'");
    target.etSearchContent = Utils.castView(view, R.id.et_content, "field 'etSearchContent'", EditText.class);
    viewEtContent = view;
    // A tap on the text box itself is reported to onViewClicked. The debouncing drops a tap that
    // comes before clicks are re-enabled on the main thread after the previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each lookup is independent, so the order here does not have to match unbind(). If one lookup
    // fails, construction stops, and every field and listener set before it stays in place.
    view = Utils.findRequiredView(source, R.id.left_icon, "field 'leftIcon' and method 'onViewClicked'");
    target.leftIcon = Utils.castView(view, R.id.left_icon, "field 'leftIcon'", ImageView.class);
    viewLeftIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_audio is both stored as ivAudioStatus and clickable, so it appears in the field list and
    // in the listener list of unbind().
    view = Utils.findRequiredView(source, R.id.iv_audio, "field 'ivAudioStatus' and method 'onViewClicked'");
    target.ivAudioStatus = Utils.castView(view, R.id.iv_audio, "field 'ivAudioStatus'", ImageView.class);
    viewIvAudio = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The map view is only type-checked and stored. unbind() later drops the reference without
    // making any map call.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mapView'", TextureMapView.class);
    target.tvHospitalTxt = Utils.findRequiredViewAsType(source, R.id.tv_hospital_txt, "field 'tvHospitalTxt'", TextView.class);
    target.tvDoctorTxt = Utils.findRequiredViewAsType(source, R.id.tv_doctor_txt, "field 'tvDoctorTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    viewIvClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Although the id is ll_info, the field is typed RelativeLayout. The lookup throws if the
    // layout places a different view class under that id.
    target.rlInfo = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'rlInfo'", RelativeLayout.class);
    target.llHospitalInfo = Utils.findRequiredViewAsType(source, R.id.ll_hospital_info, "field 'llHospitalInfo'", LinearLayout.class);
    target.llDoctorInfo = Utils.findRequiredViewAsType(source, R.id.ll_doctor_info, "field 'llDoctorInfo'", LinearLayout.class);
    // The type check uses the project's CircleImageView class, so a plain ImageView under
    // civ_doctor_head is rejected.
    target.civDoctorHead = Utils.findRequiredViewAsType(source, R.id.civ_doctor_head, "field 'civDoctorHead'", CircleImageView.class);
    target.tvDoctorName = Utils.findRequiredViewAsType(source, R.id.tv_doctor_name, "field 'tvDoctorName'", TextView.class);
    target.tvDoctorClassName = Utils.findRequiredViewAsType(source, R.id.tv_doctor_class_name, "field 'tvDoctorClassName'", TextView.class);
    target.rbDoctorDeng = Utils.findRequiredViewAsType(source, R.id.rb_doctor_deng, "field 'rbDoctorDeng'", RatingBar.class);
    target.tvDoctorPrice = Utils.findRequiredViewAsType(source, R.id.tv_doctor_price, "field 'tvDoctorPrice'", TextView.class);
    target.tvDoctorNumber = Utils.findRequiredViewAsType(source, R.id.tv_doctor_number, "field 'tvDoctorNumber'", TextView.class);
    target.tvDoctorHospitalName = Utils.findRequiredViewAsType(source, R.id.tv_doctor_hospital_name, "field 'tvDoctorHospitalName'", TextView.class);
    target.tvDoctorDistance = Utils.findRequiredViewAsType(source, R.id.tv_doctor_distance, "field 'tvDoctorDistance'", TextView.class);
    // iv_head is stored in the ivHead field and also clickable.
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onViewClicked'");
    target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", ImageView.class);
    viewIvHead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain field bindings like these get no listener, so unbind() only nulls them.
    target.tvCharge = Utils.findRequiredViewAsType(source, R.id.tv_charge, "field 'tvCharge'", TextView.class);
    target.rbDeng = Utils.findRequiredViewAsType(source, R.id.rb_deng, "field 'rbDeng'", RatingBar.class);
    target.tvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'tvClassName'", TextView.class);
    target.tvGoodness = Utils.findRequiredViewAsType(source, R.id.tv_goodness, "field 'tvGoodness'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_voice, "field 'tvVoice' and method 'onViewClicked'");
    target.tvVoice = Utils.castView(view, R.id.tv_voice, "field 'tvVoice'", TextView.class);
    viewTvVoice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    // Whole LinearLayout rows are made clickable here and in the next two bindings. A tap anywhere
    // inside a row reports that row, not its child, to onViewClicked.
    view = Utils.findRequiredView(source, R.id.ll_detail, "field 'llDetail' and method 'onViewClicked'");
    target.llDetail = Utils.castView(view, R.id.ll_detail, "field 'llDetail'", LinearLayout.class);
    viewLlDetail = view;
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
    view = Utils.findRequiredView(source, R.id.ll_call, "field 'llCall' and method 'onViewClicked'");
    target.llCall = Utils.castView(view, R.id.ll_call, "field 'llCall'", LinearLayout.class);
    viewLlCall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining field-only views. Activity code that runs after unbind() and dereferences any
    // of these fields gets a NullPointerException.
    target.tvClass = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'tvClass'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhotoNumber = Utils.findRequiredViewAsType(source, R.id.tv_photo_number, "field 'tvPhotoNumber'", TextView.class);
    target.ivGps = Utils.findRequiredViewAsType(source, R.id.iv_gps, "field 'ivGps'", ImageView.class);
    target.tvTuiJian = Utils.findRequiredViewAsType(source, R.id.tv_tui_jian, "field 'tvTuiJian'", TextView.class);
    target.tvCarList = Utils.findRequiredViewAsType(source, R.id.tv_car_list, "field 'tvCarList'", TextView.class);
    // From here on, views are bound only for clicks. The activity never receives them, so it
    // identifies each one from the view passed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_ding_wei, "method 'onViewClicked'");
    viewIvDingWei = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_yi_yuan, "method 'onViewClicked'");
    viewLlYiYuan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The hospital and doctor content containers each get a listener of their own, separate from
    // their detail, consult and call rows bound below.
    view = Utils.findRequiredView(source, R.id.rl_hospital_content, "method 'onViewClicked'");
    viewRlHospitalContent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title_search, "method 'onViewClicked'");
    viewTvTitleSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_doctor_content, "method 'onViewClicked'");
    viewRlDoctorContent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_doctor_detail, "method 'onViewClicked'");
    viewLlDoctorDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_doctor_zi_xun, "method 'onViewClicked'");
    viewLlDoctorZiXun = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_doctor_call, "method 'onViewClicked'");
    viewLlDoctorCall = view;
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
    // civ_che_dao and civ_che_qun are clickable only. Their type is not checked because no field
    // of theirs is assigned.
    view = Utils.findRequiredView(source, R.id.civ_che_dao, "method 'onViewClicked'");
    viewCivCheDao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.civ_che_qun, "method 'onViewClicked'");
    viewCivCheQun = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This is the last required lookup. Every view bound above must already have been found for
    // construction to reach it.
    view = Utils.findRequiredView(source, R.id.tv_doctor_submit, "method 'onViewClicked'");
    viewTvDoctorSubmit = view;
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
    HospitalMapListActivity target = this.target;
    // A repeated unbind() fails here because the first call has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only these fields are assigned by the constructor. Nulling them drops the activity's hold on
    // the view tree.
    target.etSearchContent = null;
    target.leftIcon = null;
    target.ivAudioStatus = null;
    target.mapView = null;
    target.tvHospitalTxt = null;
    target.tvDoctorTxt = null;
    target.ivClose = null;
    target.rlInfo = null;
    target.llHospitalInfo = null;
    target.llDoctorInfo = null;
    target.civDoctorHead = null;
    target.tvDoctorName = null;
    target.tvDoctorClassName = null;
    target.rbDoctorDeng = null;
    target.tvDoctorPrice = null;
    target.tvDoctorNumber = null;
    target.tvDoctorHospitalName = null;
    target.tvDoctorDistance = null;
    target.ivHead = null;
    target.tvCharge = null;
    target.rbDeng = null;
    target.tvClassName = null;
    target.tvGoodness = null;
    target.tvVoice = null;
    target.tvDistance = null;
    target.llDetail = null;
    target.llZiXun = null;
    target.llCall = null;
    target.tvClass = null;
    target.tvName = null;
    target.tvPhotoNumber = null;
    target.ivGps = null;
    target.tvTuiJian = null;
    target.tvCarList = null;

    // Each anonymous listener captures the activity. Clearing all 22 listeners stops any view that
    // outlives the activity from keeping it reachable.
    viewLeftIcon.setOnClickListener(null);
    viewLeftIcon = null;
    // The text box's listener is cleared like any other view's. Its field in the activity was
    // already nulled above.
    viewEtContent.setOnClickListener(null);
    viewEtContent = null;
    viewIvDingWei.setOnClickListener(null);
    viewIvDingWei = null;
    viewIvAudio.setOnClickListener(null);
    viewIvAudio = null;
    viewLlYiYuan.setOnClickListener(null);
    viewLlYiYuan = null;
    viewTvVoice.setOnClickListener(null);
    viewTvVoice = null;
    viewRlHospitalContent.setOnClickListener(null);
    viewRlHospitalContent = null;
    viewLlZiXun.setOnClickListener(null);
    viewLlZiXun = null;
    viewLlCall.setOnClickListener(null);
    viewLlCall = null;
    viewLlDetail.setOnClickListener(null);
    viewLlDetail = null;
    viewTvTitleSearch.setOnClickListener(null);
    viewTvTitleSearch = null;
    viewRlDoctorContent.setOnClickListener(null);
    viewRlDoctorContent = null;
    viewLlDoctorDetail.setOnClickListener(null);
    viewLlDoctorDetail = null;
    viewLlDoctorZiXun.setOnClickListener(null);
    viewLlDoctorZiXun = null;
    viewLlDoctorCall.setOnClickListener(null);
    viewLlDoctorCall = null;
    viewIvList.setOnClickListener(null);
    viewIvList = null;
    viewLlDaoHang.setOnClickListener(null);
    viewLlDaoHang = null;
    viewIvHead.setOnClickListener(null);
    viewIvHead = null;
    viewCivCheDao.setOnClickListener(null);
    viewCivCheDao = null;
    viewCivCheQun.setOnClickListener(null);
    viewCivCheQun = null;
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
    // After the last listener is cleared, this binding holds no views and no activity, so it
    // cannot be reused.
    viewTvDoctorSubmit.setOnClickListener(null);
    viewTvDoctorSubmit = null;
  }
}
