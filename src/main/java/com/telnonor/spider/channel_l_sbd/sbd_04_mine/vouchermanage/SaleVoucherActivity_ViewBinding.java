/*
 * Looks up the sale-voucher screen's views by resource id, stores them in the activity's fields,
 * and sends clicks on the add, minus, back-icon and submit views to the activity's single
 * onViewClicked handler. The constructor does every lookup and wires every listener in one pass.
 * unbind reverses that work: it nulls the activity fields and detaches each listener, and it may
 * run only once per instance.
 */
package com.telnonor.spider.channel_l_sbd.sbd_04_mine.vouchermanage;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnonor.spider.R;

public class SaleVoucherActivity_ViewBinding implements Unbinder {
  private SaleVoucherActivity target;

  /**
   * Clickable views are held here, apart from the activity fields, so that unbind can detach their
   * listeners. This covers the left icon and submit button too, which the activity has no field
   * for.
   */
  private View viewTvAdd;
  private View viewTvMinus;
  private View viewLeftIcon;
  private View viewSubmit;

  @UiThread
  public SaleVoucherActivity_ViewBinding(SaleVoucherActivity target) {
    // The search starts from the decor view, so it covers the whole window and the activity's
    // content must already be set. Any required id that cannot be found makes the lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SaleVoucherActivity_ViewBinding(final SaleVoucherActivity target, View source) {
    this.target = target;

    View view;
    // The quoted description only appears in the exception message, when the id is missing or the
    // view is not of the requested type.
    target.rbSaleDiscount = Utils.findRequiredViewAsType(source, R.id.rg_sbd_sale_discount, "field 'rbSaleDiscount'", RadioGroup.class);
    target.btSale = Utils.findRequiredViewAsType(source, R.id.btn_sbd_quan_info_sale, "field 'btSale'", Button.class);
    target.btUse = Utils.findRequiredViewAsType(source, R.id.btn_sbd_quan_info_use, "field 'btUse'", Button.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivGoodsPic = Utils.findRequiredViewAsType(source, R.id.iv_goods_pic, "field 'ivGoodsPic'", ImageView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_sever_name, "field 'tvGoodsName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_jin_e, "field 'tvPrice'", TextView.class);
    target.tvPriceOld = Utils.findRequiredViewAsType(source, R.id.tv_price_old, "field 'tvPriceOld'", TextView.class);
    target.tvCurrency = Utils.findRequiredViewAsType(source, R.id.tv_jin_bi, "field 'tvCurrency'", TextView.class);
    target.tvStock = Utils.findRequiredViewAsType(source, R.id.tvStock, "field 'tvStock'", TextView.class);
    // The view is found and cast in two steps because the same view also gets a click listener
    // below.
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onViewClicked'");
    target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
    viewTvAdd = view;
    // The debouncing listener drops further clicks that arrive in quick succession, so a fast
    // double tap on add or minus reaches the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every bound click goes to this one handler along with the clicked view, which is what
        // lets the activity tell the four sources apart.
        target.onViewClicked(p0);
      }
    });
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_minus, "field 'tvMinus' and method 'onViewClicked'");
    target.tvMinus = Utils.castView(view, R.id.tv_minus, "field 'tvMinus'", TextView.class);
    viewTvMinus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.left_icon, "method 'onViewClicked'");
    viewLeftIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sbd_sale_submit, "method 'onViewClicked'");
    viewSubmit = view;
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
    SaleVoucherActivity target = this.target;
    // The target is read into a local and the field is nulled before clearing, so a second unbind
    // fails with this exception instead of touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbSaleDiscount = null;
    target.btSale = null;
    target.btUse = null;
    target.tvTitle = null;
    target.ivGoodsPic = null;
    target.tvGoodsName = null;
    target.tvPrice = null;
    target.tvPriceOld = null;
    target.tvCurrency = null;
    target.tvStock = null;
    target.tvAdd = null;
    target.tvNumber = null;
    target.tvMinus = null;

    // Each anonymous listener holds the final target. Removing the listeners is what stops these
    // views from keeping the activity reachable after unbind.
    viewTvAdd.setOnClickListener(null);
    viewTvAdd = null;
    viewTvMinus.setOnClickListener(null);
    viewTvMinus = null;
    viewLeftIcon.setOnClickListener(null);
    viewLeftIcon = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
