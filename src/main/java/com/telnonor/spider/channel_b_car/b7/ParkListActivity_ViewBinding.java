/*
 * Connects ParkListActivity's view fields and click handlers to its layout. The constructor looks
 * up each view under the given root, checks its type and assigns it to the activity. Every
 * clickable view sends its taps to the activity's single onViewClicked, which then tells them
 * apart by view id. The clickable views are also kept in this binder's own fields so unbind can
 * detach their listeners. unbind may run only once: it clears the activity's fields and removes
 * the listeners.
 */
package com.telnonor.spider.channel_b_car.b7;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import com.telnonor.spider.R;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.baidu.location.BDLocation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.telnonor.spider.Entity.Response;
import com.telnonor.spider.channel_b_car.Entity.B6Park;
import com.telnonor.spider.channel_b_car.b5.business.BusinessManagementActivity;
import com.telnonor.spider.channel_b_car.b5.group.GroupListActivity;
import com.telnonor.spider.channel_b_car.b5.guide.CarGuideListActivity;
import com.telnonor.spider.channel_b_car.b7.business.B7EnterApplyActivity;
import com.telnonor.spider.channel_main.BaseActivity;
import com.telnonor.spider.global.ResearchCommon;
import com.telnonor.spider.net.SpiderAsyncHttpClient;
import com.telnonor.spider.utils.LogUtil;
import cz.msebera.android.httpclient.Header;
import es.dmoral.toasty.Toasty;
import java.util.List;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * ButterKnife binder for ParkListActivity, in the form ButterKnife generates: the constructor fills the
 * view fields and click handlers, unbind() clears them again.
 */
public class ParkListActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value here marks the bindings as already released.
   */
  private ParkListActivity target;

  /**
   * Kept only so unbind can remove the click listeners; the activity holds no reference of its own
   * to the kefu view.
   */
  private View viewLeftIcon;
  private View viewTvBottomGroup;
  private View viewTvBottomGuide;
  private View viewTvBottomKf;
  private View viewTvBottomStatus;

  @UiThread
  public ParkListActivity_ViewBinding(ParkListActivity target) {
    // With no root given, the activity's decor view is searched, which covers its whole content
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ParkListActivity_ViewBinding(final ParkListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description when the layout lacks the id, so a layout
    // change shows up at bind time rather than as a null later.
    view = Utils.findRequiredView(source, R.id.left_icon, "field 'leftIcon' and method 'onViewClicked'");
    // castView checks the view's type, so changing the layout element to another class fails here.
    target.leftIcon = Utils.castView(view, R.id.left_icon, "field 'leftIcon'", ImageView.class);
    viewLeftIcon = view;
    // The debouncing listener drops rapid repeat taps, so a double tap does not open a screen
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All clickable views share one handler, which sorts them out by view id.
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_bottom_guide, "field 'tvGuide' and method 'onViewClicked'");
    // tv_bottom_guide is bound as a LinearLayout despite its text-style id, so the layout must
    // keep it as that type.
    target.tvGuide = Utils.castView(view, R.id.tv_bottom_guide, "field 'tvGuide'", LinearLayout.class);
    viewTvBottomGuide = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bottom_group, "field 'tvGroup' and method 'onViewClicked'");
    target.tvGroup = Utils.castView(view, R.id.tv_bottom_group, "field 'tvGroup'", LinearLayout.class);
    viewTvBottomGroup = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bottom_status, "field 'tvBottomStatus' and method 'onViewClicked'");
    target.tvBottomStatus = Utils.castView(view, R.id.tv_bottom_status, "field 'tvBottomStatus'", TextView.class);
    viewTvBottomStatus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    // The kefu view is bound only for its click and gets no field on the activity.
    view = Utils.findRequiredView(source, R.id.tv_bottom_kf, "method 'onViewClicked'");
    viewTvBottomKf = view;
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
    ParkListActivity target = this.target;
    // A second unbind fails loudly instead of silently touching views that are already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a failure later in this method still counts as unbound.
    this.target = null;

    // Clearing the fields stops the activity from holding views that belong to a layout that is
    // being torn down.
    target.leftIcon = null;
    target.tvTitle = null;
    target.recyclerView = null;
    target.tvGuide = null;
    target.tvGroup = null;
    target.tvBottomStatus = null;
    target.llBottom = null;

    // Removing the listeners drops the references to the activity that the anonymous listeners
    // hold.
    viewLeftIcon.setOnClickListener(null);
    viewLeftIcon = null;
    viewTvBottomGroup.setOnClickListener(null);
    viewTvBottomGroup = null;
    viewTvBottomGuide.setOnClickListener(null);
    viewTvBottomGuide = null;
    viewTvBottomKf.setOnClickListener(null);
    viewTvBottomKf = null;
    viewTvBottomStatus.setOnClickListener(null);
    viewTvBottomStatus = null;
  }
}
