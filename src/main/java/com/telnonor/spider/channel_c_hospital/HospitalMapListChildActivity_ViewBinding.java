/*
 * Connects HospitalMapListChildActivity to its layout. The constructor finds each required view by
 * id under a root view, stores it in the activity's field and routes taps on seven views to
 * onViewClicked through debouncing listeners. The tapped views are also kept here so that unbind
 * can detach their listeners before nulling the activity's fields. unbind works once and throws on
 * a second call.
 */
package com.telnonor.spider.channel_c_hospital;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnonor.spider.R;

public class HospitalMapListChildActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets this to null, which is how a second unbind is detected.
   */
  private HospitalMapListChildActivity target;

  /**
   * Each of these seven view fields holds one tappable view only so that unbind can later remove
   * its listener.
   */
  private View view7f09066a;

  private View view7f091044;

  private View view7f090692;

  private View view7f090694;

  private View view7f090696;

  private View view7f0905e3;

  private View view7f0905f8;

  @UiThread
  public HospitalMapListChildActivity_ViewBinding(HospitalMapListChildActivity target) {
    // Without an explicit root, the window's decor view is searched, which covers the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HospitalMapListChildActivity_ViewBinding(final HospitalMapListChildActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description when the id is missing from the layout, so
    // every listed id must exist.
    view = Utils.findRequiredView(source, R.id.left_icon, "field 'leftIcon' and method 'onViewClicked'");
    target.leftIcon = Utils.castView(view, R.id.left_icon, "field 'leftIcon'", ImageView.class);
    view7f09066a = view;
    // DebouncingOnClickListener drops rapid repeat taps before passing the view to onViewClicked,
    // which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_title_search, "field 'tvTitleSearch' and method 'onViewClicked'");
    target.tvTitleSearch = Utils.castView(view, R.id.tv_title_search, "field 'tvTitleSearch'", TextView.class);
    view7f091044 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tv01 = Utils.findRequiredViewAsType(source, R.id.tv_01, "field 'tv01'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_01, "field 'll01' and method 'onViewClicked'");
    target.ll01 = Utils.castView(view, R.id.ll_01, "field 'll01'", LinearLayout.class);
    view7f090692 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv02 = Utils.findRequiredViewAsType(source, R.id.tv_02, "field 'tv02'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_02, "field 'll02' and method 'onViewClicked'");
    target.ll02 = Utils.castView(view, R.id.ll_02, "field 'll02'", LinearLayout.class);
    view7f090694 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv03 = Utils.findRequiredViewAsType(source, R.id.tv_03, "field 'tv03'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_03, "field 'll03' and method 'onViewClicked'");
    target.ll03 = Utils.castView(view, R.id.ll_03, "field 'll03'", LinearLayout.class);
    view7f090696 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.recyclerViewItem = Utils.findRequiredViewAsType(source, R.id.recycler_view_item, "field 'recyclerViewItem'", RecyclerView.class);
    // iv_et_clear and iv_map have no field in the activity, so they are looked up only to attach
    // the listener.
    view = Utils.findRequiredView(source, R.id.iv_et_clear, "method 'onViewClicked'");
    view7f0905e3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_map, "method 'onViewClicked'");
    view7f0905f8 = view;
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
    HospitalMapListChildActivity target = this.target;
    // A cleared target means unbind already ran, so a second call fails instead of touching null
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its views; any later access to them sees null.
    target.leftIcon = null;
    target.etContent = null;
    target.tvTitleSearch = null;
    target.rlTitle = null;
    target.tv01 = null;
    target.ll01 = null;
    target.tv02 = null;
    target.ll02 = null;
    target.tv03 = null;
    target.ll03 = null;
    target.mainTitle = null;
    target.recyclerView = null;
    target.recyclerViewItem = null;

    view7f09066a.setOnClickListener(null);
    view7f09066a = null;
    view7f091044.setOnClickListener(null);
    view7f091044 = null;
    view7f090692.setOnClickListener(null);
    view7f090692 = null;
    view7f090694.setOnClickListener(null);
    view7f090694 = null;
    view7f090696.setOnClickListener(null);
    view7f090696 = null;
    view7f0905e3.setOnClickListener(null);
    view7f0905e3 = null;
    view7f0905f8.setOnClickListener(null);
    view7f0905f8 = null;
  }
}
