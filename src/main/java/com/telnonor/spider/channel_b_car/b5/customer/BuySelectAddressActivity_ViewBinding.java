/*
 * Connects the activity's fields and click handler to its inflated views for ButterKnife. The
 * constructor looks up each id in the source view, casts it to the field's type and assigns it.
 * The four clickable views also get a debouncing listener that forwards to onViewClicked, and they
 * are kept in fields so unbind can detach them. unbind nulls every bound field and listener and
 * may run only once.
 */
package com.telnonor.spider.channel_b_car.b5.customer;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnonor.spider.R;

public class BuySelectAddressActivity_ViewBinding implements Unbinder {
  private BuySelectAddressActivity target;

  private View leftIconView;
  private View tvListAddView;
  private View tvAddSaveView;
  private View tvModifySaveView;

  /**
   * Binds against the window's decor view, so setContentView must already have run.
   */
  @UiThread
  public BuySelectAddressActivity_ViewBinding(BuySelectAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuySelectAddressActivity_ViewBinding(final BuySelectAddressActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, and the message names the field
    // and the method.
    view = Utils.findRequiredView(source, R.id.left_icon, "field 'leftIcon' and method 'onViewClicked'");
    target.leftIcon = Utils.castView(view, R.id.left_icon, "field 'leftIcon'", ImageView.class);
    leftIconView = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so a double tap
    // runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_list_add, "field 'tvListAdd' and method 'onViewClicked'");
    target.tvListAdd = Utils.castView(view, R.id.tv_list_add, "field 'tvListAdd'", TextView.class);
    tvListAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.rlList = Utils.findRequiredViewAsType(source, R.id.rl_list, "field 'rlList'", RelativeLayout.class);
    target.etUniversityName = Utils.findRequiredViewAsType(source, R.id.et_university_name, "field 'etUniversityName'", EditText.class);
    target.etEducationName = Utils.findRequiredViewAsType(source, R.id.et_education_name, "field 'etEducationName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_add_save, "field 'tvAddSave' and method 'onViewClicked'");
    target.tvAddSave = Utils.castView(view, R.id.tv_add_save, "field 'tvAddSave'", TextView.class);
    tvAddSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlAdd = Utils.findRequiredViewAsType(source, R.id.rl_add, "field 'rlAdd'", RelativeLayout.class);
    target.etUniversityName1 = Utils.findRequiredViewAsType(source, R.id.et_university_name_1, "field 'etUniversityName1'", EditText.class);
    target.etEducationName1 = Utils.findRequiredViewAsType(source, R.id.et_education_name_1, "field 'etEducationName1'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_modify_save, "field 'tvModifySave' and method 'onViewClicked'");
    target.tvModifySave = Utils.castView(view, R.id.tv_modify_save, "field 'tvModifySave'", TextView.class);
    tvModifySaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlModify = Utils.findRequiredViewAsType(source, R.id.rl_modify, "field 'rlModify'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuySelectAddressActivity target = this.target;
    // A second unbind throws; nulling target first is what marks this binding as used.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftIcon = null;
    target.tvTitle = null;
    target.tvListAdd = null;
    target.recyclerView = null;
    target.rlList = null;
    target.etUniversityName = null;
    target.etEducationName = null;
    target.tvAddSave = null;
    target.rlAdd = null;
    target.etUniversityName1 = null;
    target.etEducationName1 = null;
    target.tvModifySave = null;
    target.rlModify = null;

    // The listeners are removed as well, so these views no longer hold handlers that call back
    // into the activity.
    leftIconView.setOnClickListener(null);
    leftIconView = null;
    tvListAddView.setOnClickListener(null);
    tvListAddView = null;
    tvAddSaveView.setOnClickListener(null);
    tvAddSaveView = null;
    tvModifySaveView.setOnClickListener(null);
    tvModifySaveView = null;
  }
}
