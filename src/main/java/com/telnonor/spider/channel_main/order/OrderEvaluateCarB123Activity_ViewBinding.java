/*
 * Binds the order evaluation activity's views for ButterKnife. The constructor looks up each
 * required view under a root view and stores it, type-checked, in the activity's fields. It also
 * wires the four views with ids iv_titile_back, ll_complain, ll_ke_fu and tv_pay to the activity's
 * single onViewClicked handler. unbind reverses this: it nulls the activity's fields and removes
 * the four listeners, and it can succeed only once per binding.
 */
package com.telnonor.spider.channel_main.order;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnonor.spider.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class OrderEvaluateCarB123Activity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. unbind sets this to null, and that null is how a second
   * unbind call is detected.
   */
  private OrderEvaluateCarB123Activity target;

  /**
   * Kept only so unbind can detach this view's click listener; the next three view fields serve
   * the same purpose for their views.
   */
  private View viewIvTitileBack;

  private View viewLlComplain;

  private View viewLlKeFu;

  private View viewTvPay;

  @UiThread
  public OrderEvaluateCarB123Activity_ViewBinding(OrderEvaluateCarB123Activity target) {
    // Searches from the window's decor view, so every view in the activity's content is reachable.
    // The activity's layout must already be set, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderEvaluateCarB123Activity_ViewBinding(final OrderEvaluateCarB123Activity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException quoting this description if the id is absent.
    // A layout without the back icon therefore fails at bind time instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.iv_titile_back, "field 'ivTitileBack' and method 'onViewClicked'");
    // castView checks that the found view is an ImageView and throws if it is not.
    target.ivTitileBack = Utils.castView(view, R.id.iv_titile_back, "field 'ivTitileBack'", ImageView.class);
    viewIvTitileBack = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks until the main thread runs
    // its reset, so a fast double tap reaches onViewClicked once. The clicked view is passed along
    // unchanged.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Plain field bindings: each view is found and type-checked in one step, with no listener
    // attached.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTitleSure = Utils.findRequiredViewAsType(source, R.id.tv_title_sure, "field 'tvTitleSure'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvSeverName = Utils.findRequiredViewAsType(source, R.id.tv_sever_name, "field 'tvSeverName'", TextView.class);
    target.tvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'tvClassName'", TextView.class);
    target.tvServerContent = Utils.findRequiredViewAsType(source, R.id.tv_server_content, "field 'tvServerContent'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.rbDeng = Utils.findRequiredViewAsType(source, R.id.rb_deng, "field 'rbDeng'", RatingBar.class);
    view = Utils.findRequiredView(source, R.id.ll_complain, "field 'llComplain' and method 'onViewClicked'");
    target.llComplain = Utils.castView(view, R.id.ll_complain, "field 'llComplain'", LinearLayout.class);
    viewLlComplain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ke_fu, "field 'llKeFu' and method 'onViewClicked'");
    target.llKeFu = Utils.castView(view, R.id.ll_ke_fu, "field 'llKeFu'", LinearLayout.class);
    viewLlKeFu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rbDengChange = Utils.findRequiredViewAsType(source, R.id.rb_deng_change, "field 'rbDengChange'", RatingBar.class);
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flow_layout, "field 'flowLayout'", TagFlowLayout.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    // The pay button, the last clickable view, follows the same pattern as the back icon.
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onViewClicked'");
    target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
    viewTvPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderEvaluateCarB123Activity target = this.target;
    // A second unbind fails here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields means it no longer holds views from this layout after
    // unbinding.
    target.ivTitileBack = null;
    target.tvTitle = null;
    target.tvTitleSure = null;
    target.ivHead = null;
    target.tvSeverName = null;
    target.tvClassName = null;
    target.tvServerContent = null;
    target.tvPrice = null;
    target.rbDeng = null;
    target.llComplain = null;
    target.llKeFu = null;
    target.rbDengChange = null;
    target.flowLayout = null;
    target.etContent = null;
    target.tvPay = null;
    target.llBottom = null;

    // Each anonymous listener captures the activity, so removing it stops the released views from
    // pointing back to it. The saved view references are what make this possible once the
    // activity's fields are cleared.
    viewIvTitileBack.setOnClickListener(null);
    viewIvTitileBack = null;
    viewLlComplain.setOnClickListener(null);
    viewLlComplain = null;
    viewLlKeFu.setOnClickListener(null);
    viewLlKeFu = null;
    viewTvPay.setOnClickListener(null);
    viewTvPay = null;
  }
}
