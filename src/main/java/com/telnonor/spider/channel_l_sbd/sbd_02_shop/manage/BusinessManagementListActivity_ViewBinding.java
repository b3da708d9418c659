/*
 * Binds the nine view fields of BusinessManagementListActivity to their layout ids when
 * constructed, and nulls them again on unbind. It also drops its own reference to the activity at
 * that point.
 */
package com.telnonor.spider.channel_l_sbd.sbd_02_shop.manage;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnonor.spider.R;

public class BusinessManagementListActivity_ViewBinding implements Unbinder {
  private BusinessManagementListActivity target;

  @UiThread
  public BusinessManagementListActivity_ViewBinding(BusinessManagementListActivity target) {
    // With only the activity given, the window's decor view is the root, so lookups cover the
    // whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BusinessManagementListActivity_ViewBinding(BusinessManagementListActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type; the quoted field name
    // appears in that error.
    target.llMerchantManageAccount = Utils.findRequiredViewAsType(source, R.id.llMerchantManageAccount, "field 'llMerchantManageAccount'", LinearLayout.class);
    target.icAvatar = Utils.findRequiredViewAsType(source, R.id.ic_avatar, "field 'icAvatar'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    target.tvAccountBalanceWithdraw = Utils.findRequiredViewAsType(source, R.id.tvAccountBalanceWithdraw, "field 'tvAccountBalanceWithdraw'", TextView.class);
    target.tvAddMoreMerchant = Utils.findRequiredViewAsType(source, R.id.tvAddMoreMerchant, "field 'tvAddMoreMerchant'", TextView.class);
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
    target.tvMsgNumber = Utils.findRequiredViewAsType(source, R.id.tv_msg_number, "field 'tvMsgNumber'", TextView.class);
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessManagementListActivity target = this.target;
    // A second unbind throws because target was already nulled. Clearing target first means the
    // activity is not held after unbinding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llMerchantManageAccount = null;
    target.icAvatar = null;
    target.tvName = null;
    target.tvLevel = null;
    target.tvAccountBalanceWithdraw = null;
    target.tvAddMoreMerchant = null;
    target.tvMsg = null;
    target.tvMsgNumber = null;
    target.tvOrderNumber = null;
  }
}
