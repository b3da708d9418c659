/*
 * Wires a service-centre screen to its layout: five views go into the activity's fields, and six
 * views send their taps to one handler, which tells them apart by the view it is passed. Three of
 * those six are also fields. Bindings are made in the constructor and cleared once with unbind().
 */
package com.telnonor.spider.channel_l_sbd.sbd_02_shop;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.telnonor.spider.R;

/**
 * Binds the views of ServiceCenterActivity to its fields and its clicks to onViewClicked (the
 * binding ButterKnife looks up); unbind() clears them.
 */
public class ServiceCenterActivity_ViewBinding implements Unbinder {
  /**
   * These views send their taps to onViewClicked; unbind() walks the same array, so an id added
   * here is cleared there as well.
   */
  private static final int[] CLICKS = {
      R.id.iv_titile_back, R.id.tv_phone, R.id.tv_email, R.id.tv_qq, R.id.tv_refund, R.id.tv_agreement
  };

  private ServiceCenterActivity target;

  private View source;

  @UiThread
  public ServiceCenterActivity_ViewBinding(ServiceCenterActivity target) {
    // Binds against the window's decor view, so the activity's content must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceCenterActivity_ViewBinding(final ServiceCenterActivity target, View source) {
    this.target = target;
    this.source = source;

    // Each lookup fails at once, naming the quoted field, if the layout lacks that id or the view
    // is of another type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivCode = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'ivCode'", ImageView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
    target.tvQq = Utils.findRequiredViewAsType(source, R.id.tv_qq, "field 'tvQq'", TextView.class);
    for (int id : CLICKS) {
      // Each view gets its own debouncing listener, so quick repeated taps don't reach
      // onViewClicked twice.
      Utils.findRequiredView(source, id, "method 'onViewClicked'").setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceCenterActivity target = this.target;
    // A second unbind() throws instead of running on fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivCode = null;
    target.tvPhone = null;
    target.tvEmail = null;
    target.tvQq = null;
    for (int id : CLICKS) {
      // Looks the views up again through source, which is why source is kept until this loop is
      // done.
      source.findViewById(id).setOnClickListener(null);
    }
    source = null;
  }
}
