/*
 * Looks up the subscribe screen's views by resource id, stores them in the activity's fields and
 * sends the six tappable views' clicks to the activity's onViewClicked. A constructor does all
 * binding at once, searching the given root view or the window's decor view, and unbind reverses
 * it. The binding keeps the target and each click-bound view in its own fields, so unbind can
 * clear the activity's fields and remove every listener it set. unbind may run only once per
 * binding.
 */
package com.telnonor.spider.channel_b_car.b5.guide;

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
   * Non-null from construction until unbind, and unbind uses null to tell that the bindings are
   * already cleared.
   */
  private CarGuideSubscribeActivity target;

  /**
   * Each of the six click-bound views is kept here only so unbind can remove its listener later.
   */
  private View leftIconView;

  private View rlZhimaView;

  private View rlWeixinView;

  private View rlZhifubaoView;

  private View tvSaveView;

  private View rlOrderNamePhoneView;

  @UiThread
  public CarGuideSubscribeActivity_ViewBinding(CarGuideSubscribeActivity target) {
    // Searches the window's decor view, so the activity's layout must already be set before this
    // runs, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarGuideSubscribeActivity_ViewBinding(final CarGuideSubscribeActivity target,
      View source) {
    this.target = target;

    // Scratch reference reused for each view that needs both a field and a click listener.
    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another type, and the
    // quoted text names the field in that error.
    target.tvOrderServerItem = Utils.findRequiredViewAsType(source, R.id.tv_order_server_item, "field 'tvOrderServerItem'", TextView.class);
    target.tvOrderTotalTime = Utils.findRequiredViewAsType(source, R.id.tv_order_total_time, "field 'tvOrderTotalTime'", TextView.class);
    target.tvOrderPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_price, "field 'tvOrderPrice'", TextView.class);
    target.tvOrderTimes = Utils.findRequiredViewAsType(source, R.id.tv_order_times, "field 'tvOrderTimes'", TextView.class);
    target.rlOrderInfo = Utils.findRequiredViewAsType(source, R.id.rl_order_info, "field 'rlOrderInfo'", RelativeLayout.class);
    // Finding and casting in two steps keeps the plain View, which gets the listener and is saved
    // for unbind.
    view = Utils.findRequiredView(source, R.id.left_icon, "field 'leftIcon' and method 'onViewClicked'");
    target.leftIcon = Utils.castView(view, R.id.left_icon, "field 'leftIcon'", ImageView.class);
    leftIconView = view;
    // The debouncing listener drops a click that comes within the debounce window of one already
    // handled, so a quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every click-bound view calls the same onViewClicked with the tapped view, so the
        // activity must tell them apart from v.
        target.onViewClicked(v);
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
    rlZhimaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvZhima = Utils.findRequiredViewAsType(source, R.id.tv_zhima, "field 'tvZhima'", TextView.class);
    target.ivSelectedZhima = Utils.findRequiredViewAsType(source, R.id.iv_selected_zhima, "field 'ivSelectedZhima'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_weixin, "field 'rlWeixin' and method 'onViewClicked'");
    target.rlWeixin = Utils.castView(view, R.id.rl_weixin, "field 'rlWeixin'", RelativeLayout.class);
    rlWeixinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivSelectedWeixin = Utils.findRequiredViewAsType(source, R.id.iv_selected_weixin, "field 'ivSelectedWeixin'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_zhifubao, "field 'rlZhifubao' and method 'onViewClicked'");
    target.rlZhifubao = Utils.castView(view, R.id.rl_zhifubao, "field 'rlZhifubao'", RelativeLayout.class);
    rlZhifubaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivSelectedZhifubao = Utils.findRequiredViewAsType(source, R.id.iv_selected_zhifubao, "field 'ivSelectedZhifubao'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This row is bound for clicks only, with no field on the activity, so unbind clears just its
    // listener and the binding's own reference.
    view = Utils.findRequiredView(source, R.id.rl_order_name_phone, "method 'onViewClicked'");
    rlOrderNamePhoneView = view;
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
    CarGuideSubscribeActivity target = this.target;
    // A second unbind call fails here rather than running the clean-up twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops the activity before clearing its fields, so any later unbind call meets
    // the check above.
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

    // Removing the listeners stops the views from holding the anonymous listeners, which reach the
    // activity through target.
    leftIconView.setOnClickListener(null);
    leftIconView = null;
    rlZhimaView.setOnClickListener(null);
    rlZhimaView = null;
    rlWeixinView.setOnClickListener(null);
    rlWeixinView = null;
    rlZhifubaoView.setOnClickListener(null);
    rlZhifubaoView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    rlOrderNamePhoneView.setOnClickListener(null);
    rlOrderNamePhoneView = null;
  }
}
