/*
 * Wires ShopOwnerAddActivity's views from its layout into the activity's fields and sends taps on
 * the back icon, the shop text and the submit text to the activity's single onViewClicked handler,
 * which tells them apart by view id. The lookups search the given source view, so the constructor
 * can only succeed once the activity's layout is inflated. unbind reverses the wiring and may run
 * only once.
 */
package com.telnonor.spider.main.home.manage.owner;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnonor.spider.R;

public class ShopOwnerAddActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards is what marks the bindings as already cleared.
   */
  private ShopOwnerAddActivity target;

  /**
   * The clickable views are kept apart from the target's fields so unbind can still reach them to
   * detach their listeners after those fields are nulled.
   */
  private View ivLeftView;

  private View tvShopView;

  private View tvSubmitView;

  public ShopOwnerAddActivity_ViewBinding(ShopOwnerAddActivity target) {
    // Searches the whole window through its decor view, so any id in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public ShopOwnerAddActivity_ViewBinding(final ShopOwnerAddActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails at bind time, with a message naming the field and method, if the
    // layout has no view with this id, so renaming an id in the layout breaks here rather than at
    // the first click.
    view = Utils.findRequiredView(source, R.id.ivLeft, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
    ivLeftView = view;
    // The debouncing listener drops repeated taps that arrive in quick succession, so a double tap
    // on submit does not reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_shop, "field 'tvShop' and method 'onViewClicked'");
    target.tvShop = Utils.castView(view, R.id.tv_shop, "field 'tvShop'", TextView.class);
    tvShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivArr = Utils.findRequiredViewAsType(source, R.id.iv_arr, "field 'ivArr'", ImageView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etWeixin = Utils.findRequiredViewAsType(source, R.id.etWeixin, "field 'etWeixin'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ShopOwnerAddActivity target = this.target;
    // A second unbind call throws here instead of clearing fields on an activity that is already
    // detached.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.tvShop = null;
    target.ivArr = null;
    target.etName = null;
    target.etWeixin = null;
    target.etPhone = null;
    target.tvSubmit = null;
    target.list = null;

    // Listeners are removed so the views no longer point back to the activity through these
    // anonymous classes.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    tvShopView.setOnClickListener(null);
    tvShopView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
