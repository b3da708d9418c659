/*
 * Connects the layout views of PyaStatusActivity to its fields and click method, and undoes that
 * link in unbind. The constructor looks each id up under the given root, casts it to the field's
 * type and assigns it straight into the activity's package-visible fields. ll_qa and left_icon
 * also get click listeners that forward to onViewClicked. unbind clears those fields and listeners
 * and may run only once.
 */
package com.telnonor.spider.channel_l_sbd.sbd_02_shop.manage;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnonor.spider.R;

public class PyaStatusActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; null marks the binding as already released.
   */
  private PyaStatusActivity target;

  /**
   * Kept only so unbind can remove the listeners; left_icon has no activity field, so this
   * reference is the only handle on it.
   */
  private View llQaView;
  private View leftIconView;

  @UiThread
  public PyaStatusActivity_ViewBinding(PyaStatusActivity target) {
    // Uses the window's decor view as the root, so any view in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PyaStatusActivity_ViewBinding(final PyaStatusActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field when the id is missing or the view has
    // another type, so layout ids and these fields must change together.
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvStatusB = Utils.findRequiredViewAsType(source, R.id.tv_status_b, "field 'tvStatusB'", TextView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
    target.tvPaySn = Utils.findRequiredViewAsType(source, R.id.tv_pay_sn, "field 'tvPaySn'", TextView.class);
    target.tvAddTime = Utils.findRequiredViewAsType(source, R.id.tv_add_time, "field 'tvAddTime'", TextView.class);
    target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tvPayTime'", TextView.class);
    target.llHead = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'llHead'", LinearLayout.class);
    target.llPayType = Utils.findRequiredViewAsType(source, R.id.ll_pay_type, "field 'llPayType'", LinearLayout.class);
    target.llPayTime = Utils.findRequiredViewAsType(source, R.id.ll_pay_time, "field 'llPayTime'", LinearLayout.class);
    // ll_qa is both a field and a click target: it is found once as a plain View, then cast for
    // the field and given the listener.
    view = Utils.findRequiredView(source, R.id.ll_qa, "field 'llQa' and method 'onViewClicked'");
    target.llQa = Utils.castView(view, R.id.ll_qa, "field 'llQa'", LinearLayout.class);
    llQaView = view;
    // The debouncing listener drops clicks that arrive before the previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.left_icon, "method 'onViewClicked'");
    leftIconView = view;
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
    PyaStatusActivity target = this.target;
    // A second unbind throws instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivStatus = null;
    target.tvName = null;
    target.tvAmount = null;
    target.tvStatus = null;
    target.tvStatusB = null;
    target.tvGoodsName = null;
    target.tvPayType = null;
    target.tvPaySn = null;
    target.tvAddTime = null;
    target.tvPayTime = null;
    target.llHead = null;
    target.llPayType = null;
    target.llPayTime = null;
    target.llQa = null;
    target.titleLayout = null;

    // Removing the listeners stops the views from holding references back to the activity.
    llQaView.setOnClickListener(null);
    llQaView = null;
    leftIconView.setOnClickListener(null);
    leftIconView = null;
  }
}
