/*
 * Binds CarGuideSubscribeActivity's views for Butter Knife. The two-argument constructor finds
 * each required view in the source view by resource id, casts it to the field's type and stores it
 * in the activity's field. Six clickable views get a DebouncingOnClickListener that forwards to
 * target.onViewClicked, and each is also kept in a private field here so that unbind can remove
 * its listener. unbind clears the activity's fields and these listeners; once it has run, a second
 * call throws.
 */
package com.telnonor.spider.channel_e_food.guide;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnonor.spider.R;
import com.telnonor.spider.widget.IconFontTextView;
import com.zhy.view.flowlayout.TagFlowLayout;

public class CarGuideSubscribeActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind runs; unbind sets it to null, and a null here means the
   * bindings were already cleared.
   */
  private CarGuideSubscribeActivity target;

  /**
   * This and the five View fields below keep the clickable views so unbind can detach their
   * listeners. For rl_order_name_phone, this binding holds the only reference, because that view
   * has no matching activity field.
   */
  private View view7f09066a;

  private View view7f090cb4;

  private View view7f090cb1;

  private View view7f090cb3;

  private View view7f090ff0;

  private View view7f090c93;

  @UiThread
  public CarGuideSubscribeActivity_ViewBinding(CarGuideSubscribeActivity target) {
    // Binds against the window's decor view, so this constructor has to run after setContentView
    // has attached the layout; otherwise every findRequiredView call fails on a missing id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarGuideSubscribeActivity_ViewBinding(final CarGuideSubscribeActivity target, View source) {
    this.target = target;

    View view;
    // The quoted description is used in the exception Butter Knife throws when the id is not found
    // in source.
    target.tvOrderServerItem = Utils.findRequiredViewAsType(source, R.id.tv_order_server_item, "field 'tvOrderServerItem'", TextView.class);
    target.tvOrderTotalTime = Utils.findRequiredViewAsType(source, R.id.tv_order_total_time, "field 'tvOrderTotalTime'", TextView.class);
    target.tvOrderPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_price, "field 'tvOrderPrice'", TextView.class);
    target.tvOrderTimes = Utils.findRequiredViewAsType(source, R.id.tv_order_times, "field 'tvOrderTimes'", TextView.class);
    target.rlOrderInfo = Utils.findRequiredViewAsType(source, R.id.rl_order_info, "field 'rlOrderInfo'", RelativeLayout.class);
    // For clickable fields, the view is looked up once and then cast in a separate step. That way
    // the same instance is stored in the field, kept for unbind and given the listener.
    view = Utils.findRequiredView(source, R.id.left_icon, "field 'leftIcon' and method 'onViewClicked'");
    target.leftIcon = Utils.castView(view, R.id.left_icon, "field 'leftIcon'", ImageView.class);
    view7f09066a = view;
    // All six listeners call the same onViewClicked, so that method has to tell the views apart by
    // the clicked view's id. The debouncing base class drops a repeated tap that arrives while an
    // earlier click is still being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvSeverName = Utils.findRequiredViewAsType(source, R.id.tv_sever_name, "field 'tvSeverName'", TextView.class);
    target.tvSeverJobTime = Utils.findRequiredViewAsType(source, R.id.tv_sever_job_time, "field 'tvSeverJobTime'", TextView.class);
    target.rbDeng = Utils.findRequiredViewAsType(source, R.id.rb_deng, "field 'rbDeng'", RatingBar.class);
    target.tvAddressDistance = Utils.findRequiredViewAsType(source, R.id.tv_address_distance, "field 'tvAddressDistance'", TextView.class);
    target.recyclerViewWeek = Utils.findRequiredViewAsType(source, R.id.recycler_view_week, "field 'recyclerViewWeek'", RecyclerView.class);
    target.tvCurrentTime = Utils.findRequiredViewAsType(source, R.id.tv_current_time, "field 'tvCurrentTime'", TextView.class);
    target.tagFlowLayout = Utils.findRequiredViewAsType(source, R.id.flow_layout, "field 'tagFlowLayout'", TagFlowLayout.class);
    target.ift01 = Utils.findRequiredViewAsType(source, R.id.ift_01, "field 'ift01'", IconFontTextView.class);
    target.tvOrderNamePhone = Utils.findRequiredViewAsType(source, R.id.tv_order_name_phone, "field 'tvOrderNamePhone'", TextView.class);
    target.etOrderRemark = Utils.findRequiredViewAsType(source, R.id.et_order_remark, "field 'etOrderRemark'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rl_zhima, "field 'rlZhima' and method 'onViewClicked'");
    target.rlZhima = Utils.castView(view, R.id.rl_zhima, "field 'rlZhima'", RelativeLayout.class);
    view7f090cb4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvZhima = Utils.findRequiredViewAsType(source, R.id.tv_zhima, "field 'tvZhima'", TextView.class);
    target.ivSelectedZhima = Utils.findRequiredViewAsType(source, R.id.iv_selected_zhima, "field 'ivSelectedZhima'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_weixin, "field 'rlWeixin' and method 'onViewClicked'");
    target.rlWeixin = Utils.castView(view, R.id.rl_weixin, "field 'rlWeixin'", RelativeLayout.class);
    view7f090cb1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivSelectedWeixin = Utils.findRequiredViewAsType(source, R.id.iv_selected_weixin, "field 'ivSelectedWeixin'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_zhifubao, "field 'rlZhifubao' and method 'onViewClicked'");
    target.rlZhifubao = Utils.castView(view, R.id.rl_zhifubao, "field 'rlZhifubao'", RelativeLayout.class);
    view7f090cb3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivSelectedZhifubao = Utils.findRequiredViewAsType(source, R.id.iv_selected_zhifubao, "field 'ivSelectedZhifubao'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    view7f090ff0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound only for its click and not to a field, so unbind clears only its listener and sets no
    // activity field to null.
    view = Utils.findRequiredView(source, R.id.rl_order_name_phone, "method 'onViewClicked'");
    view7f090c93 = view;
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
    CarGuideSubscribeActivity target = this.target;
    // A second unbind call fails here before it touches any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so that later calls see the bindings as already released.
    this.target = null;

    target.tvOrderServerItem = null;
    target.tvOrderTotalTime = null;
    target.tvOrderPrice = null;
    target.tvOrderTimes = null;
    target.rlOrderInfo = null;
    target.leftIcon = null;
    target.tvTitle = null;
    target.rlTitle = null;
    target.ivHead = null;
    target.tvSeverName = null;
    target.tvSeverJobTime = null;
    target.rbDeng = null;
    target.tvAddressDistance = null;
    target.recyclerViewWeek = null;
    target.tvCurrentTime = null;
    target.tagFlowLayout = null;
    target.ift01 = null;
    target.tvOrderNamePhone = null;
    target.etOrderRemark = null;
    target.rlZhima = null;
    target.tvZhima = null;
    target.ivSelectedZhima = null;
    target.rlWeixin = null;
    target.ivSelectedWeixin = null;
    target.rlZhifubao = null;
    target.ivSelectedZhifubao = null;
    target.tvSave = null;

    // Each anonymous listener captures the final target parameter. Removing the listeners stops
    // the views from keeping the activity reachable after unbind.
    view7f09066a.setOnClickListener(null);
    view7f09066a = null;
    view7f090cb4.setOnClickListener(null);
    view7f090cb4 = null;
    view7f090cb1.setOnClickListener(null);
    view7f090cb1 = null;
    view7f090cb3.setOnClickListener(null);
    view7f090cb3 = null;
    view7f090ff0.setOnClickListener(null);
    view7f090ff0 = null;
    view7f090c93.setOnClickListener(null);
    view7f090c93 = null;
  }
}
