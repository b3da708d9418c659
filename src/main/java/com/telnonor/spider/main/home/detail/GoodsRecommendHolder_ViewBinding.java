/*
 * ButterKnife binding for GoodsRecommendHolder. The constructor looks up each id in the source
 * view as the required type and stores it in the holder, failing if a required view cannot be
 * bound. unbind nulls those fields and drops the target, and a second call throws.
 */
package com.telnonor.spider.main.home.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnonor.spider.R;

public class GoodsRecommendHolder_ViewBinding implements Unbinder {
  private GoodsRecommendHolder target;

  public GoodsRecommendHolder_ViewBinding(GoodsRecommendHolder target, View source) {
    this.target = target;

    // The quoted field description is used only to word the error raised when the view is missing
    // or has the wrong type.
    target.ivRecommendImage = Utils.findRequiredViewAsType(source, R.id.ivRecommendImage, "field 'ivRecommendImage'", ImageView.class);
    target.tvRecommendType = Utils.findRequiredViewAsType(source, R.id.tvRecommendType, "field 'tvRecommendType'", TextView.class);
    target.tvRecommendName = Utils.findRequiredViewAsType(source, R.id.tvRecommendName, "field 'tvRecommendName'", TextView.class);
    target.tvRecommendContent = Utils.findRequiredViewAsType(source, R.id.tvRecommendContent, "field 'tvRecommendContent'", TextView.class);
    target.tvRecommendPraise = Utils.findRequiredViewAsType(source, R.id.tvRecommendPraise, "field 'tvRecommendPraise'", TextView.class);
  }

  @Override
  public void unbind() {
    GoodsRecommendHolder target = this.target;
    // A null target means unbind already ran, so repeated calls fail loudly instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields so that any later unbind call hits the check above.
    this.target = null;

    target.ivRecommendImage = null;
    target.tvRecommendType = null;
    target.tvRecommendName = null;
    target.tvRecommendContent = null;
    target.tvRecommendPraise = null;
  }
}
