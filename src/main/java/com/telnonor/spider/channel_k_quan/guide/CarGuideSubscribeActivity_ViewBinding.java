/*
 * Connects the views of a CarGuideSubscribeActivity layout to the activity's fields and sends
 * clicks from six views to the activity's single onViewClicked method, then undoes both on unbind.
 * The two-argument constructor finds each view in source by id and casts it to the field's type
 * where needed. It also keeps its own reference to each clickable view, so unbind can later detach
 * that view's listener. The one-argument constructor uses the window's decor view as source, so it
 * only works after the activity's content view is set. unbind may run once; it clears the target's
 * fields, removes the listeners and drops every held view.
 */
package com.telnonor.spider.channel_k_quan.guide;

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
   * The activity being bound; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private CarGuideSubscribeActivity target;

  /**
   * Each of the six View fields holds one view that got a click listener, so unbind can remove
   * that listener without looking the view up again.
   */
  private View view7f09066a;

  private View view7f090cb4;

  private View view7f090cb1;

  private View view7f090cb3;

  private View view7f090ff0;

  private View view7f090c93;

  @UiThread
  public CarGuideSubscribeActivity_ViewBinding(CarGuideSubscribeActivity target) {
    // The decor view contains the whole window, so every id in the content layout can be found
    // from it; if setContentView has not run yet, the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarGuideSubscribeActivity_ViewBinding(final CarGuideSubscribeActivity target,
      View source) {
    this.target = target;

    // Reused for each clickable view: it is first found as a plain View so it can both be cast
    // into the activity's field and kept in this binding's own field for unbind.
    View view;
    // findRequiredViewAsType throws if the id is not found or the view is not of the given class;
    // the quoted string names the field in that error.
    target.tvOrderServerItem = Utils.findRequiredViewAsType(source, R.id.tv_order_server_item, "field 'tvOrderServerItem'", TextView.class);
    target.tvOrderTotalTime = Utils.findRequiredViewAsType(source, R.id.tv_order_total_time, "field 'tvOrderTotalTime'", TextView.class);
    target.tvOrderPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_price, "field 'tvOrderPrice'", TextView.class);
    target.tvOrderTimes = Utils.findRequiredViewAsType(source, R.id.tv_order_times, "field 'tvOrderTimes'", TextView.class);
    target.rlOrderInfo = Utils.findRequiredViewAsType(source, R.id.rl_order_info, "field 'rlOrderInfo'", RelativeLayout.class);
    // The description names both the field and the click method, so a failed lookup reports both.
    view = Utils.findRequiredView(source, R.id.left_icon, "field 'leftIcon' and method 'onViewClicked'");
    target.leftIcon = Utils.castView(view, R.id.left_icon, "field 'leftIcon'", ImageView.class);
    view7f09066a = view;
    // DebouncingOnClickListener passes a click on to doClick but ignores further clicks until the
    // main thread has run the re-enable posted after the previous one, so a fast double tap calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners call the same method with the clicked view, so onViewClicked has to
        // tell them apart by the view's id.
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
    // This view is bound only for its click: no activity field receives it, and it is kept solely
    // in view7f090c93 for unbind.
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
    // Copied to a local so the field can be nulled at once while the rest of the method still
    // reaches the activity.
    CarGuideSubscribeActivity target = this.target;
    // A second call throws instead of doing nothing, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the layout's views once the views are
    // no longer wanted.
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

    // The listeners are removed through this binding's own fields because the activity's fields
    // were just nulled; each anonymous listener holds the activity, so removing it drops that
    // reference from the views.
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
