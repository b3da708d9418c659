/*
 * Finds each of MyFragment's views in the inflated source view by id and assigns it to the
 * matching field with a type check. A missing or wrongly typed view makes the constructor throw,
 * with the field name in the message. It also puts a debounced click listener on every id in
 * CLICKS, and each listener forwards the tapped view to target.onViewClicked. unbind reverses both
 * steps. It throws if called twice, nulls every field and detaches the listeners, so it must run
 * once, after construction, while source still holds the same views.
 */
package com.telnonor.spider.channel_l_sbd.sbd_04_mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnonor.spider.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds the personal centre's views and its onViewClicked taps (the binding ButterKnife looks up
 * for MyFragment's @BindView fields and @OnClick method).
 */
public class MyFragment_ViewBinding implements Unbinder {
  /**
   * The bind and unbind loops share this one array, so they always touch the same ids. A new
   * clickable view needs its id added here. Some ids, such as tv_coupon_manager or
   * tv_pay_password, are wired for clicks only and have no field.
   */
  private static final int[] CLICKS = {
      R.id.tv_top_01, R.id.tv_top_02, R.id.tv_top_03, R.id.tv_top_04, R.id.tv_top_05,
      R.id.tv_top_06, R.id.tv_top_07, R.id.tv_top_08, R.id.iv_head, R.id.iv_setting,
      R.id.shop_manager, R.id.tv_ren_zheng, R.id.tv_guang_bo, R.id.tv_coupon_manager,
      R.id.tv_account_manager, R.id.tv_top_09, R.id.tv_top_10, R.id.tv_wachat_qian_bao,
      R.id.tv_wachat_jin_bi, R.id.tv_wachat_ji_fen, R.id.tv_pay_password, R.id.tv_top_11,
      R.id.tv_top_12, R.id.tv_top_13, R.id.tv_top_14, R.id.tv_top_15, R.id.tv_top_16,
      R.id.tv_top_count, R.id.iv_er_ji, R.id.iv_enter};

  /**
   * This becomes null in unbind, which is how a second unbind is detected.
   */
  private MyFragment target;

  /**
   * The root view is kept so unbind can reach the clicked views again and clear their listeners.
   */
  private View source;

  @UiThread
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;
    this.source = source;

    // The quoted description only appears in the exception message when the id isn't found or its
    // view has another type.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.ivEnter = Utils.findRequiredViewAsType(source, R.id.iv_enter, "field 'ivEnter'", ImageView.class);
    target.tvMyName = Utils.findRequiredViewAsType(source, R.id.tv_my_name, "field 'tvMyName'", TextView.class);
    target.tvGuangBo = Utils.findRequiredViewAsType(source, R.id.tv_guang_bo, "field 'tvGuangBo'", TextView.class);
    target.ivSetting = Utils.findRequiredViewAsType(source, R.id.iv_setting, "field 'ivSetting'", ImageView.class);
    target.tvJinBi = Utils.findRequiredViewAsType(source, R.id.tv_jin_bi, "field 'tvJinBi'", TextView.class);
    target.tvJiFen = Utils.findRequiredViewAsType(source, R.id.tv_ji_fen, "field 'tvJiFen'", TextView.class);
    target.tvQianBao = Utils.findRequiredViewAsType(source, R.id.tv_qian_bao, "field 'tvQianBao'", TextView.class);
    target.tvRenzheng = Utils.findRequiredViewAsType(source, R.id.tv_ren_zheng, "field 'tvRenzheng'", TextView.class);
    target.tvShopManager = Utils.findRequiredViewAsType(source, R.id.shop_manager, "field 'tvShopManager'", TextView.class);
    target.ivErJi = Utils.findRequiredViewAsType(source, R.id.iv_er_ji, "field 'ivErJi'", ImageView.class);
    target.tvWachatQianBao = Utils.findRequiredViewAsType(source, R.id.tv_wachat_qian_bao, "field 'tvWachatQianBao'", TextView.class);
    target.tvWachatJinBi = Utils.findRequiredViewAsType(source, R.id.tv_wachat_jin_bi, "field 'tvWachatJinBi'", TextView.class);
    target.tvWachatJiFen = Utils.findRequiredViewAsType(source, R.id.tv_wachat_ji_fen, "field 'tvWachatJiFen'", TextView.class);
    target.tvTop01 = Utils.findRequiredViewAsType(source, R.id.tv_top_01, "field 'tvTop01'", TextView.class);
    target.tvTop02 = Utils.findRequiredViewAsType(source, R.id.tv_top_02, "field 'tvTop02'", TextView.class);
    target.tvTop03 = Utils.findRequiredViewAsType(source, R.id.tv_top_03, "field 'tvTop03'", TextView.class);
    target.tvTop04 = Utils.findRequiredViewAsType(source, R.id.tv_top_04, "field 'tvTop04'", TextView.class);
    target.tvTop05 = Utils.findRequiredViewAsType(source, R.id.tv_top_05, "field 'tvTop05'", TextView.class);
    target.tvTop06 = Utils.findRequiredViewAsType(source, R.id.tv_top_06, "field 'tvTop06'", TextView.class);
    target.tvTop07 = Utils.findRequiredViewAsType(source, R.id.tv_top_07, "field 'tvTop07'", TextView.class);
    target.tvTop08 = Utils.findRequiredViewAsType(source, R.id.tv_top_08, "field 'tvTop08'", TextView.class);
    target.tvTop09 = Utils.findRequiredViewAsType(source, R.id.tv_top_09, "field 'tvTop09'", TextView.class);
    target.tvTop10 = Utils.findRequiredViewAsType(source, R.id.tv_top_10, "field 'tvTop10'", TextView.class);
    target.tvTop11 = Utils.findRequiredViewAsType(source, R.id.tv_top_11, "field 'tvTop11'", TextView.class);
    target.tvTop12 = Utils.findRequiredViewAsType(source, R.id.tv_top_12, "field 'tvTop12'", TextView.class);
    target.tvTop13 = Utils.findRequiredViewAsType(source, R.id.tv_top_13, "field 'tvTop13'", TextView.class);
    target.tvTop14 = Utils.findRequiredViewAsType(source, R.id.tv_top_14, "field 'tvTop14'", TextView.class);
    target.tvTop15 = Utils.findRequiredViewAsType(source, R.id.tv_top_15, "field 'tvTop15'", TextView.class);
    target.tvTop16 = Utils.findRequiredViewAsType(source, R.id.tv_top_16, "field 'tvTop16'", TextView.class);
    target.tvTopCount = Utils.findRequiredViewAsType(source, R.id.tv_top_count, "field 'tvTopCount'", TextView.class);
    // A fresh listener is made for each id. Because they are debounced, a rapid second tap on any
    // bound view is dropped instead of reaching onViewClicked twice.
    for (int id : CLICKS) {
      Utils.findRequiredView(source, id, "method 'onViewClicked'").setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onViewClicked(clicked);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy is taken and the field nulled first, so any later call hits the exception,
    // yet the fields can still be cleared below.
    MyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding views that outlive its layout. Any use of
    // them after unbind will be a null dereference.
    target.ivHead = null;
    target.ivEnter = null;
    target.tvMyName = null;
    target.tvGuangBo = null;
    target.ivSetting = null;
    target.tvJinBi = null;
    target.tvJiFen = null;
    target.tvQianBao = null;
    target.tvRenzheng = null;
    target.tvShopManager = null;
    target.ivErJi = null;
    target.tvWachatQianBao = null;
    target.tvWachatJinBi = null;
    target.tvWachatJiFen = null;
    target.tvTop01 = null;
    target.tvTop02 = null;
    target.tvTop03 = null;
    target.tvTop04 = null;
    target.tvTop05 = null;
    target.tvTop06 = null;
    target.tvTop07 = null;
    target.tvTop08 = null;
    target.tvTop09 = null;
    target.tvTop10 = null;
    target.tvTop11 = null;
    target.tvTop12 = null;
    target.tvTop13 = null;
    target.tvTop14 = null;
    target.tvTop15 = null;
    target.tvTop16 = null;
    target.tvTopCount = null;

    for (int id : CLICKS) {
      // Each id must still resolve in source at this point, or findViewById returns null and this
      // line throws.
      source.findViewById(id).setOnClickListener(null);
    }
    // Dropping source last ends the binding's hold on the view tree.
    source = null;
  }
}
