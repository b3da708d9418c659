/*
 * Wires MyAuthenticationCenterActivity to its layout. The constructor looks up each required view
 * under a root view and stores ten of them in the activity's fields. It attaches a debouncing
 * click listener to eleven views, and every listener forwards the tapped view to the activity's
 * single onViewClicked handler. Those eleven views are also kept in this object's own fields so
 * that unbind can later detach their listeners and null both sets of references. unbind works only
 * once per binding.
 */
package com.telnonor.spider.channel_main;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnonor.spider.R;

public class MyAuthenticationCenterActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets this to null, which is how a second unbind is
   * detected.
   */
  private MyAuthenticationCenterActivity target;

  /**
   * Each View field here keeps one clicked view so that unbind can remove its listener.
   */
  private View rlCheZhuView;

  private View rlCheDaoView;

  private View rlLvDaoView;

  private View rlShiDaoView;

  private View leftIconView;

  /**
   * From here down, the six views have no matching activity field, so these are the only
   * references this binding keeps to them.
   */
  private View rlShangJiaView;

  private View rlTingCheView;

  private View rlHospitalView;

  private View rlCanteenView;

  private View rlCanteen1View;

  private View rlHouseManagerView;

  @UiThread
  public MyAuthenticationCenterActivity_ViewBinding(MyAuthenticationCenterActivity target) {
    // Uses the window's decor view as root, so ids are searched across the whole activity window;
    // the content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyAuthenticationCenterActivity_ViewBinding(final MyAuthenticationCenterActivity target,
      View source) {
    this.target = target;

    // Reused for every lookup that both fills a field and gets a listener.
    View view;
    // findRequiredViewAsType throws IllegalStateException if the id is absent or the view is not a
    // TextView; the quoted text names the field in that message.
    target.tvCheZhu = Utils.findRequiredViewAsType(source, R.id.tv_che_zhu, "field 'tvCheZhu'", TextView.class);
    // Looked up once as a plain View, then cast for the field, so the same instance gets both the
    // field and the listener.
    view = Utils.findRequiredView(source, R.id.rl_che_zhu, "field 'rlCheZhu' and method 'onViewClicked'");
    target.rlCheZhu = Utils.castView(view, R.id.rl_che_zhu, "field 'rlCheZhu'", RelativeLayout.class);
    rlCheZhuView = view;
    // DebouncingOnClickListener drops taps that arrive before the previous click has been handled,
    // then calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener calls the same onViewClicked with the clicked view, so the activity can
        // tell the views apart by their ids.
        target.onViewClicked(v);
      }
    });
    target.tvCheDao = Utils.findRequiredViewAsType(source, R.id.tv_che_dao, "field 'tvCheDao'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_che_dao, "field 'rlCheDao' and method 'onViewClicked'");
    target.rlCheDao = Utils.castView(view, R.id.rl_che_dao, "field 'rlCheDao'", RelativeLayout.class);
    rlCheDaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvLvDao = Utils.findRequiredViewAsType(source, R.id.tv_lv_dao, "field 'tvLvDao'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_lv_dao, "field 'rlLvDao' and method 'onViewClicked'");
    target.rlLvDao = Utils.castView(view, R.id.rl_lv_dao, "field 'rlLvDao'", RelativeLayout.class);
    rlLvDaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvShiDao = Utils.findRequiredViewAsType(source, R.id.tv_shi_dao, "field 'tvShiDao'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_shi_dao, "field 'rlShiDao' and method 'onViewClicked'");
    target.rlShiDao = Utils.castView(view, R.id.rl_shi_dao, "field 'rlShiDao'", RelativeLayout.class);
    rlShiDaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.left_icon, "field 'leftIcon' and method 'onViewClicked'");
    // Cast to ImageView, unlike the RelativeLayout rows above.
    target.leftIcon = Utils.castView(view, R.id.left_icon, "field 'leftIcon'", ImageView.class);
    leftIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Only stored on the activity; it gets no click listener.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // The message names just the method, because this view is clicked but not kept on the
    // activity.
    view = Utils.findRequiredView(source, R.id.rl_shang_jia, "method 'onViewClicked'");
    rlShangJiaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_ting_che, "method 'onViewClicked'");
    rlTingCheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_hospital, "method 'onViewClicked'");
    rlHospitalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_canteen, "method 'onViewClicked'");
    rlCanteenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_canteen_1, "method 'onViewClicked'");
    rlCanteen1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_house_manager, "method 'onViewClicked'");
    rlHouseManagerView = view;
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
    // A local copy lets the activity's fields be cleared after this.target has been nulled.
    MyAuthenticationCenterActivity target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to views from the layout being released.
    target.tvCheZhu = null;
    target.rlCheZhu = null;
    target.tvCheDao = null;
    target.rlCheDao = null;
    target.tvLvDao = null;
    target.rlLvDao = null;
    target.tvShiDao = null;
    target.rlShiDao = null;
    target.leftIcon = null;
    target.recyclerView = null;

    // Listeners are removed before the references are dropped, so a view that stays alive no
    // longer calls back into the activity.
    rlCheZhuView.setOnClickListener(null);
    rlCheZhuView = null;
    rlCheDaoView.setOnClickListener(null);
    rlCheDaoView = null;
    rlLvDaoView.setOnClickListener(null);
    rlLvDaoView = null;
    rlShiDaoView.setOnClickListener(null);
    rlShiDaoView = null;
    leftIconView.setOnClickListener(null);
    leftIconView = null;
    rlShangJiaView.setOnClickListener(null);
    rlShangJiaView = null;
    rlTingCheView.setOnClickListener(null);
    rlTingCheView = null;
    rlHospitalView.setOnClickListener(null);
    rlHospitalView = null;
    rlCanteenView.setOnClickListener(null);
    rlCanteenView = null;
    rlCanteen1View.setOnClickListener(null);
    rlCanteen1View = null;
    rlHouseManagerView.setOnClickListener(null);
    rlHouseManagerView = null;
  }
}
