/*
 * Binds the views of a HouseEndFragment layout into the fragment's fields and sends taps on ten of
 * them to its single onViewClicked(View) handler. unbind undoes all of this. The constructor finds
 * each view by id under a source view, casts it to the field's type and stores it on the target.
 * Clickable views are also kept in this class's own bound fields. unbind may run at most once;
 * afterwards the target's view fields are null and no listener set here still refers to the
 * fragment.
 */
package com.telnonor.spider.channel_g_house.house_2_end;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.TextureMapView;
import com.telnonor.spider.R;
import com.telnonor.spider.widget.MyToggleButton;

import de.hdodenhof.circleimageview.CircleImageView;

public class HouseEndFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind; a null value is how unbind detects a
   * second call.
   */
  private HouseEndFragment target;

  /**
   * Each bound field keeps the exact view that received a click listener, so unbind can detach it
   * even if the fragment's own field has changed, and even for iv_list, which has no fragment
   * field at all.
   */
  private View boundCivCheDao;
  private View boundCivCheQun;
  private View boundTvChooice;
  private View boundEtSearchContent;
  private View boundIvSearch;
  private View boundIvDingWei;
  private View boundIvAudioStatus;
  private View boundRlContent;
  private View boundIvClose;
  private View boundIvList;

  /**
   * Runs on the main thread with the fragment's inflated root as source. Every id below must exist
   * under it with a compatible type; otherwise the ButterKnife lookup throws with the quoted
   * description naming the field, and no later view is bound.
   */
  @UiThread
  public HouseEndFragment_ViewBinding(final HouseEndFragment target, View source) {
    this.target = target;

    View view;
    // Doing findRequiredView and then castView, instead of one typed lookup, keeps the plain View
    // reference that gets the listener and is saved in boundCivCheDao.
    view = Utils.findRequiredView(source, R.id.civ_che_dao, "field 'civCheDao' and method 'onViewClicked'");
    target.civCheDao = Utils.castView(view, R.id.civ_che_dao, "field 'civCheDao'", CircleImageView.class);
    boundCivCheDao = view;
    // The debouncing listener drops a click that arrives before the main thread re-enables clicks
    // after an earlier one, so a quick double tap calls onViewClicked once; all the listeners here
    // share that guard.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All ten listeners call the same handler with the tapped view, so the fragment must tell
        // them apart by view id.
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.civ_che_qun, "field 'civCheQun' and method 'onViewClicked'");
    target.civCheQun = Utils.castView(view, R.id.civ_che_qun, "field 'civCheQun'", CircleImageView.class);
    boundCivCheQun = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Display-only views are bound with one typed lookup and get no listener, so they have no
    // bound field.
    target.tvCheDao = Utils.findRequiredViewAsType(source, R.id.tv_che_dao, "field 'tvCheDao'", TextView.class);
    target.tvCheQun = Utils.findRequiredViewAsType(source, R.id.tv_che_qun, "field 'tvCheQun'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_chooice, "field 'tvChooice' and method 'onViewClicked'");
    target.tvChooice = Utils.castView(view, R.id.tv_chooice, "field 'tvChooice'", TextView.class);
    boundTvChooice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.LLConsumber = Utils.findRequiredViewAsType(source, R.id.ll_consumer, "field 'LLConsumber'", LinearLayout.class);
    target.LLMerchant = Utils.findRequiredViewAsType(source, R.id.ll_merchant, "field 'LLMerchant'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.et_search_content, "field 'etSearchContent' and method 'onViewClicked'");
    target.etSearchContent = Utils.castView(view, R.id.et_search_content, "field 'etSearchContent'", EditText.class);
    boundEtSearchContent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onViewClicked'");
    target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    boundIvSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.toggleBtn = Utils.findRequiredViewAsType(source, R.id.toggle_btn, "field 'toggleBtn'", MyToggleButton.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", TextureMapView.class);
    target.ivGPS = Utils.findRequiredViewAsType(source, R.id.iv_gps, "field 'ivGPS'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_ding_wei, "field 'ivDingWei' and method 'onViewClicked'");
    target.ivDingWei = Utils.castView(view, R.id.iv_ding_wei, "field 'ivDingWei'", ImageView.class);
    boundIvDingWei = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The lookup id iv_audio differs from the field name ivAudioStatus; binding goes by id only,
    // so the field name plays no part in finding the view.
    view = Utils.findRequiredView(source, R.id.iv_audio, "field 'ivAudioStatus' and method 'onViewClicked'");
    target.ivAudioStatus = Utils.castView(view, R.id.iv_audio, "field 'ivAudioStatus'", ImageView.class);
    boundIvAudioStatus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvMerchantName = Utils.findRequiredViewAsType(source, R.id.tv_merchant_name, "field 'tvMerchantName'", TextView.class);
    target.tvMerchantClass = Utils.findRequiredViewAsType(source, R.id.tv_merchant_class, "field 'tvMerchantClass'", TextView.class);
    // rlInfo is looked up by ll_info_search and cast to RelativeLayout, so the view with that id
    // must be a RelativeLayout or a subclass.
    target.rlInfo = Utils.findRequiredViewAsType(source, R.id.ll_info_search, "field 'rlInfo'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_content, "field 'rlContent' and method 'onViewClicked'");
    target.rlContent = Utils.castView(view, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
    boundRlContent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    boundIvClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvJunJia = Utils.findRequiredViewAsType(source, R.id.tv_jun_jia, "field 'tvJunJia'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // recyclerViewDown is cast to ImageView, so the view at recycler_view_down must be an
    // ImageView or castView throws.
    target.recyclerViewDown = Utils.findRequiredViewAsType(source, R.id.recycler_view_down, "field 'recyclerViewDown'", ImageView.class);
    target.recyclerViewHouse = Utils.findRequiredViewAsType(source, R.id.recycler_view_house, "field 'recyclerViewHouse'", RecyclerView.class);
    // iv_list is clickable but no fragment field receives it; boundIvList is the only reference,
    // and unbind needs it to remove the listener.
    view = Utils.findRequiredView(source, R.id.iv_list, "method 'onViewClicked'");
    boundIvList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  /**
   * Clearing this.target before anything else makes a second call fail fast with
   * IllegalStateException instead of working on the views twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    HouseEndFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields stops them from keeping the views reachable once the view
    // hierarchy is gone; any fragment code that reads them after unbind gets null.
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
    target.tvName = null;
    target.tvJunJia = null;
    target.recyclerView = null;
    target.recyclerViewDown = null;
    target.recyclerViewHouse = null;

    // Listeners are removed through the bound fields, not the fragment fields just nulled above,
    // which is why this order works. Each anonymous listener holds the fragment, and detaching it
    // drops that reference from the views.
    boundCivCheDao.setOnClickListener(null);
    boundCivCheDao = null;
    boundCivCheQun.setOnClickListener(null);
    boundCivCheQun = null;
    boundTvChooice.setOnClickListener(null);
    boundTvChooice = null;
    boundEtSearchContent.setOnClickListener(null);
    boundEtSearchContent = null;
    boundIvSearch.setOnClickListener(null);
    boundIvSearch = null;
    boundIvDingWei.setOnClickListener(null);
    boundIvDingWei = null;
    boundIvAudioStatus.setOnClickListener(null);
    boundIvAudioStatus = null;
    boundRlContent.setOnClickListener(null);
    boundRlContent = null;
    boundIvClose.setOnClickListener(null);
    boundIvClose = null;
    boundIvList.setOnClickListener(null);
    boundIvList = null;
  }
}
