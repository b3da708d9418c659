/*
 * Connects CarGuideSubscribeActivity to its layout. The constructor looks up each required view in
 * source and stores it in the activity's field. The back icon, the three payment rows, the save
 * button and the contact row also get a debouncing listener that calls target.onViewClicked with
 * the tapped view. Those six views are kept in this object too, so unbind can detach their
 * listeners after clearing the activity's fields. Construct it after the content view is set;
 * unbind may run only once.
 */
package com.telnonor.spider.channel_c_hospital.guide;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.telnonor.spider.R;
import com.telnonor.spider.widget.IconFontTextView;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Binds the views of CarGuideSubscribeActivity to its fields and its click handlers to 6 of them; unbind() clears them.
 */
public class CarGuideSubscribeActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the binding as spent.
   */
  private CarGuideSubscribeActivity target;

  /**
   * viewRlOrderNamePhone is the only reference to its view, since the activity has no field for
   * that row.
   */
  private View viewLeftIcon;
  private View viewRlOrderNamePhone;
  private View viewRlZhima;
  private View viewRlWeixin;
  private View viewRlZhifubao;
  private View viewTvSave;

  @UiThread
  public CarGuideSubscribeActivity_ViewBinding(CarGuideSubscribeActivity target) {
    // Searches the whole window's decor view, so every id below must exist somewhere in the
    // activity's current content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarGuideSubscribeActivity_ViewBinding(final CarGuideSubscribeActivity target, View source) {
    this.target = target;

    View view;
    // The back icon is both a field and a click source, so it is looked up once as a View and then
    // cast to ImageView.
    view = Utils.findRequiredView(source, R.id.left_icon, "field 'leftIcon' and method 'onViewClicked'");
    target.leftIcon = Utils.castView(view, R.id.left_icon, "field 'leftIcon'", ImageView.class);
    viewLeftIcon = view;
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
    // A missing id or a view of another class makes these helpers throw, naming the quoted field,
    // so the binding fails at once rather than leaving a null field.
    target.rbDeng = Utils.findRequiredViewAsType(source, R.id.rb_deng, "field 'rbDeng'", RatingBar.class);
    target.tvCurrentTime = Utils.findRequiredViewAsType(source, R.id.tv_current_time, "field 'tvCurrentTime'", TextView.class);
    target.recyclerViewWeek = Utils.findRequiredViewAsType(source, R.id.recycler_view_week, "field 'recyclerViewWeek'", RecyclerView.class);
    target.tvAddressDistance = Utils.findRequiredViewAsType(source, R.id.tv_address_distance, "field 'tvAddressDistance'", TextView.class);
    target.ift01 = Utils.findRequiredViewAsType(source, R.id.ift_01, "field 'ift01'", IconFontTextView.class);
    target.tvOrderNamePhone = Utils.findRequiredViewAsType(source, R.id.tv_order_name_phone, "field 'tvOrderNamePhone'", TextView.class);
    target.tvOrderServerItem = Utils.findRequiredViewAsType(source, R.id.tv_order_server_item, "field 'tvOrderServerItem'", TextView.class);
    target.tvOrderTotalTime = Utils.findRequiredViewAsType(source, R.id.tv_order_total_time, "field 'tvOrderTotalTime'", TextView.class);
    target.tvOrderTimes = Utils.findRequiredViewAsType(source, R.id.tv_order_times, "field 'tvOrderTimes'", TextView.class);
    target.tvOrderPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_price, "field 'tvOrderPrice'", TextView.class);
    target.rlOrderInfo = Utils.findRequiredViewAsType(source, R.id.rl_order_info, "field 'rlOrderInfo'", RelativeLayout.class);
    target.etOrderRemark = Utils.findRequiredViewAsType(source, R.id.et_order_remark, "field 'etOrderRemark'", EditText.class);
    // The field name differs from its id: tagFlowLayout is bound to flow_layout.
    target.tagFlowLayout = Utils.findRequiredViewAsType(source, R.id.flow_layout, "field 'tagFlowLayout'", TagFlowLayout.class);
    // The three payment rows each get the shared handler; the matching ivSelected images are
    // fields only, so marking the chosen row is left to onViewClicked.
    view = Utils.findRequiredView(source, R.id.rl_zhima, "field 'rlZhima' and method 'onViewClicked'");
    target.rlZhima = Utils.castView(view, R.id.rl_zhima, "field 'rlZhima'", RelativeLayout.class);
    viewRlZhima = view;
    // Listeners of this kind share one enabled flag, so after a tap any other tap delivered before
    // the posted re-enable runs is ignored; hitting a payment row and save together calls the
    // handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivSelectedZhima = Utils.findRequiredViewAsType(source, R.id.iv_selected_zhima, "field 'ivSelectedZhima'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_weixin, "field 'rlWeixin' and method 'onViewClicked'");
    target.rlWeixin = Utils.castView(view, R.id.rl_weixin, "field 'rlWeixin'", RelativeLayout.class);
    viewRlWeixin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivSelectedWeixin = Utils.findRequiredViewAsType(source, R.id.iv_selected_weixin, "field 'ivSelectedWeixin'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_zhifubao, "field 'rlZhifubao' and method 'onViewClicked'");
    target.rlZhifubao = Utils.castView(view, R.id.rl_zhifubao, "field 'rlZhifubao'", RelativeLayout.class);
    viewRlZhifubao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivSelectedZhifubao = Utils.findRequiredViewAsType(source, R.id.iv_selected_zhifubao, "field 'ivSelectedZhifubao'", ImageView.class);
    target.tvZhima = Utils.findRequiredViewAsType(source, R.id.tv_zhima, "field 'tvZhima'", TextView.class);
    // Save uses the same onViewClicked as the rows; the activity must branch on the tapped view's
    // id to tell them apart.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    viewTvSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Click-only binding: the description names just the method, no cast happens and the activity
    // gets no field for this row.
    view = Utils.findRequiredView(source, R.id.rl_order_name_phone, "method 'onViewClicked'");
    viewRlOrderNamePhone = view;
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
    // A repeated unbind throws here before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's hold on the view tree; reading them after unbind
    // gives null.
    target.leftIcon = null;
    target.tvTitle = null;
    target.rlTitle = null;
    target.ivHead = null;
    target.tvSeverName = null;
    target.tvSeverJobTime = null;
    target.rbDeng = null;
    target.tvCurrentTime = null;
    target.recyclerViewWeek = null;
    target.tvAddressDistance = null;
    target.ift01 = null;
    target.tvOrderNamePhone = null;
    target.tvOrderServerItem = null;
    target.tvOrderTotalTime = null;
    target.tvOrderTimes = null;
    target.tvOrderPrice = null;
    target.rlOrderInfo = null;
    target.etOrderRemark = null;
    target.tagFlowLayout = null;
    target.rlZhima = null;
    target.ivSelectedZhima = null;
    target.rlWeixin = null;
    target.ivSelectedWeixin = null;
    target.rlZhifubao = null;
    target.ivSelectedZhifubao = null;
    target.tvZhima = null;
    target.tvSave = null;

    // The anonymous listeners hold the activity, so detaching them stops a view that is still
    // referenced elsewhere from keeping the activity reachable.
    viewLeftIcon.setOnClickListener(null);
    viewLeftIcon = null;
    viewRlOrderNamePhone.setOnClickListener(null);
    viewRlOrderNamePhone = null;
    viewRlZhima.setOnClickListener(null);
    viewRlZhima = null;
    viewRlWeixin.setOnClickListener(null);
    viewRlWeixin = null;
    viewRlZhifubao.setOnClickListener(null);
    viewRlZhifubao = null;
    viewTvSave.setOnClickListener(null);
    viewTvSave = null;
  }
}
