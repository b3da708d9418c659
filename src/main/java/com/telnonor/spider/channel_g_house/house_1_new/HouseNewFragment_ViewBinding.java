/*
 * Wires a HouseNewFragment to the views of its inflated layout and later releases them. The
 * constructor looks up each view by resource id under source, casts it to the declared widget type
 * and stores it in the matching field of the fragment. Sixteen views also get a debouncing click
 * listener that forwards every click to the fragment's single onViewClicked method, which
 * therefore has to tell them apart by the clicked view. Those sixteen views are also kept in this
 * object's own fields so unbind can detach their listeners. The constructor must run on the UI
 * thread before the fragment touches any bound field, and unbind may be called only once.
 */
package com.telnonor.spider.channel_g_house.house_1_new;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.TextureMapView;
import com.telnonor.spider.R;
import com.telnonor.spider.widget.MyToggleButton;

import de.hdodenhof.circleimageview.CircleImageView;

public class HouseNewFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, and that null also marks that the bindings
   * were already cleared.
   */
  private HouseNewFragment target;

  /**
   * Each of these holds a view that received a click listener, kept only so unbind can remove that
   * listener. Two of them, ivListView and llDaoHangView, have no matching field on the fragment.
   */
  private View civCheDaoView;
  private View civCheQunView;
  private View tvChooiceView;
  private View etSearchContentView;
  private View ivSearchView;
  private View ivDingWeiView;
  private View ivAudioStatusView;
  private View rlContentView;
  private View ivCloseView;
  private View ivHeadView;
  private View tvVoiceView;
  private View llZiXunView;
  private View llCallView;
  private View llDetailView;
  private View ivListView;
  private View llDaoHangView;

  @UiThread
  public HouseNewFragment_ViewBinding(final HouseNewFragment target, View source) {
    this.target = target;

    View view;
    // A view with a click handler is looked up once as a plain View and then cast for the field,
    // so the same instance serves both the field and the listener below.
    view = Utils.findRequiredView(source, R.id.civ_che_dao, "field 'civCheDao' and method 'onViewClicked'");
    target.civCheDao = Utils.castView(view, R.id.civ_che_dao, "field 'civCheDao'", CircleImageView.class);
    civCheDaoView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before calling doClick. Each
    // listener passes the clicked view on, so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.civ_che_qun, "field 'civCheQun' and method 'onViewClicked'");
    target.civCheQun = Utils.castView(view, R.id.civ_che_qun, "field 'civCheQun'", CircleImageView.class);
    civCheQunView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Display-only views are found and cast in one call and get no listener, so unbind only has to
    // null their fields.
    target.tvCheDao = Utils.findRequiredViewAsType(source, R.id.tv_che_dao, "field 'tvCheDao'", TextView.class);
    target.tvCheQun = Utils.findRequiredViewAsType(source, R.id.tv_che_qun, "field 'tvCheQun'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_chooice, "field 'tvChooice' and method 'onViewClicked'");
    target.tvChooice = Utils.castView(view, R.id.tv_chooice, "field 'tvChooice'", TextView.class);
    tvChooiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.LLConsumber = Utils.findRequiredViewAsType(source, R.id.ll_consumer, "field 'LLConsumber'", LinearLayout.class);
    target.LLMerchant = Utils.findRequiredViewAsType(source, R.id.ll_merchant, "field 'LLMerchant'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.et_search_content, "field 'etSearchContent' and method 'onViewClicked'");
    target.etSearchContent = Utils.castView(view, R.id.et_search_content, "field 'etSearchContent'", EditText.class);
    etSearchContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onViewClicked'");
    target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    ivSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The cast requires toggle_btn to be the project's MyToggleButton widget, and mapView to be a
    // Baidu TextureMapView.
    target.toggleBtn = Utils.findRequiredViewAsType(source, R.id.toggle_btn, "field 'toggleBtn'", MyToggleButton.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", TextureMapView.class);
    target.ivGPS = Utils.findRequiredViewAsType(source, R.id.iv_gps, "field 'ivGPS'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_ding_wei, "field 'ivDingWei' and method 'onViewClicked'");
    target.ivDingWei = Utils.castView(view, R.id.iv_ding_wei, "field 'ivDingWei'", ImageView.class);
    ivDingWeiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_audio, "field 'ivAudioStatus' and method 'onViewClicked'");
    target.ivAudioStatus = Utils.castView(view, R.id.iv_audio, "field 'ivAudioStatus'", ImageView.class);
    ivAudioStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvMerchantName = Utils.findRequiredViewAsType(source, R.id.tv_merchant_name, "field 'tvMerchantName'", TextView.class);
    target.tvMerchantClass = Utils.findRequiredViewAsType(source, R.id.tv_merchant_class, "field 'tvMerchantClass'", TextView.class);
    // The field rlInfo is bound to the id ll_info_search, and the cast requires that view to be a
    // RelativeLayout.
    target.rlInfo = Utils.findRequiredViewAsType(source, R.id.ll_info_search, "field 'rlInfo'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_content, "field 'rlContent' and method 'onViewClicked'");
    target.rlContent = Utils.castView(view, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
    rlContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onViewClicked'");
    target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", ImageView.class);
    ivHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvPhotoNumber = Utils.findRequiredViewAsType(source, R.id.tv_photo_number, "field 'tvPhotoNumber'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvClass = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'tvClass'", TextView.class);
    target.tvTuiJian = Utils.findRequiredViewAsType(source, R.id.tv_tui_jian, "field 'tvTuiJian'", TextView.class);
    target.rbDeng = Utils.findRequiredViewAsType(source, R.id.rb_deng, "field 'rbDeng'", RatingBar.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.tvCharge = Utils.findRequiredViewAsType(source, R.id.tv_charge, "field 'tvCharge'", TextView.class);
    target.tvCharge1 = Utils.findRequiredViewAsType(source, R.id.tv_charge_1, "field 'tvCharge1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_voice, "field 'tvVoice' and method 'onViewClicked'");
    target.tvVoice = Utils.castView(view, R.id.tv_voice, "field 'tvVoice'", TextView.class);
    tvVoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvCarList = Utils.findRequiredViewAsType(source, R.id.tv_car_list, "field 'tvCarList'", TextView.class);
    target.tvGoodness = Utils.findRequiredViewAsType(source, R.id.tv_goodness, "field 'tvGoodness'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_zi_xun, "field 'llZiXun' and method 'onViewClicked'");
    target.llZiXun = Utils.castView(view, R.id.ll_zi_xun, "field 'llZiXun'", LinearLayout.class);
    llZiXunView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_call, "field 'llCall' and method 'onViewClicked'");
    target.llCall = Utils.castView(view, R.id.ll_call, "field 'llCall'", LinearLayout.class);
    llCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_detail, "field 'llDetail' and method 'onViewClicked'");
    target.llDetail = Utils.castView(view, R.id.ll_detail, "field 'llDetail'", LinearLayout.class);
    llDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // The cast requires recycler_view_down to be an ImageView in the layout.
    target.recyclerViewDown = Utils.findRequiredViewAsType(source, R.id.recycler_view_down, "field 'recyclerViewDown'", ImageView.class);
    // These two views carry only the click handler. The fragment gets no field for them, so only
    // this binding holds their references.
    view = Utils.findRequiredView(source, R.id.iv_list, "method 'onViewClicked'");
    ivListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_dao_hang, "method 'onViewClicked'");
    llDaoHangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading and clearing target first makes a second call fail fast with IllegalStateException
    // instead of nulling the fields again. The local copy is still used below to clear the fields.
    HouseNewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.civCheDao = null;
    target.civCheQun = null;
    target.tvCheDao = null;
    target.tvCheQun = null;
    target.tvChooice = null;
    target.LLConsumber = null;
    target.LLMerchant = null;
    target.etSearchContent = null;
    target.ivSearch = null;
    target.toggleBtn = null;
    target.mapView = null;
    target.ivGPS = null;
    target.ivDingWei = null;
    target.ivAudioStatus = null;
    target.tvMerchantName = null;
    target.tvMerchantClass = null;
    target.rlInfo = null;
    target.rlContent = null;
    target.ivClose = null;
    target.ivHead = null;
    target.tvPhotoNumber = null;
    target.tvName = null;
    target.tvClass = null;
    target.tvTuiJian = null;
    target.rbDeng = null;
    target.tvDistance = null;
    target.tvCharge = null;
    target.tvCharge1 = null;
    target.tvVoice = null;
    target.tvCarList = null;
    target.tvGoodness = null;
    target.llZiXun = null;
    target.llCall = null;
    target.llDetail = null;
    target.recyclerView = null;
    target.recyclerViewDown = null;

    // Removing each listener matters because every anonymous listener captures the fragment, and a
    // view that outlives the fragment would otherwise keep it reachable. The view reference is
    // then dropped as well.
    civCheDaoView.setOnClickListener(null);
    civCheDaoView = null;
    civCheQunView.setOnClickListener(null);
    civCheQunView = null;
    tvChooiceView.setOnClickListener(null);
    tvChooiceView = null;
    etSearchContentView.setOnClickListener(null);
    etSearchContentView = null;
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
    ivDingWeiView.setOnClickListener(null);
    ivDingWeiView = null;
    ivAudioStatusView.setOnClickListener(null);
    ivAudioStatusView = null;
    rlContentView.setOnClickListener(null);
    rlContentView = null;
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
    ivListView.setOnClickListener(null);
    ivListView = null;
    llDaoHangView.setOnClickListener(null);
    llDaoHangView = null;
  }
}
