/*
 * Looks up the five views of the type and subcategory picker, the title bar and both lists, in a
 * root view and assigns them to the activity's fields, failing on a missing id or a wrong type;
 * unbind nulls them and may run only once.
 */
package com.telnonor.spider.main.home.manage;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnonor.spider.R;

public class MerchantSelectTypeCateActivity_ViewBinding implements Unbinder {
  private MerchantSelectTypeCateActivity target;

  @UiThread
  public MerchantSelectTypeCateActivity_ViewBinding(MerchantSelectTypeCateActivity target) {
    // Searches the activity's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MerchantSelectTypeCateActivity_ViewBinding(MerchantSelectTypeCateActivity target,
      View source) {
    this.target = target;

    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
    target.rvCommonList0 = Utils.findRequiredViewAsType(source, R.id.rvCommonList0, "field 'rvCommonList0'", RecyclerView.class);
    target.rvCommonList1 = Utils.findRequiredViewAsType(source, R.id.rvCommonList1, "field 'rvCommonList1'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MerchantSelectTypeCateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind throw at the check above instead of
    // running again.
    this.target = null;

    target.ivLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.rvCommonList0 = null;
    target.rvCommonList1 = null;
  }
}
