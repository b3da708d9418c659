/*
 * Looks up the four views of the business-circle selection screen in a given root view and stores
 * them in the activity's fields, failing if any id is missing or has the wrong type; unbind clears
 * them and refuses a second call.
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

public class MerchantSelectBusinessCircleActivity_ViewBinding implements Unbinder {
  private MerchantSelectBusinessCircleActivity target;

  @UiThread
  public MerchantSelectBusinessCircleActivity_ViewBinding(
      MerchantSelectBusinessCircleActivity target) {
    // Without an explicit root, the activity window's decor view is searched, so the activity's
    // content view must already be set for the lookups to succeed.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MerchantSelectBusinessCircleActivity_ViewBinding(
      MerchantSelectBusinessCircleActivity target, View source) {
    this.target = target;

    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
    target.rvCommonList = Utils.findRequiredViewAsType(source, R.id.rvCommonList, "field 'rvCommonList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MerchantSelectBusinessCircleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind fail at the check above.
    this.target = null;

    target.ivLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.rvCommonList = null;
  }
}
