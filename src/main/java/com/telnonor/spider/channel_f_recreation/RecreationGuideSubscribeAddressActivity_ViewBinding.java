/*
 * Connects RecreationGuideSubscribeAddressActivity to its layout. The constructor looks up
 * thirteen required views under a root view and assigns them to the activity's fields. It routes
 * clicks on the left icon, list-add, add-save and modify-save controls to the activity's single
 * onViewClicked, which tells them apart by view id. unbind nulls every assigned field and detaches
 * those four listeners. It can run only once, since a later call finds target null and throws.
 */
package com.telnonor.spider.channel_f_recreation;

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

public class RecreationGuideSubscribeAddressActivity_ViewBinding implements Unbinder {
  private RecreationGuideSubscribeAddressActivity target;

  /**
   * The four click-bound views are kept here so unbind can remove their listeners after the
   * matching activity fields are cleared.
   */
  private View leftIconView;

  private View tvListAddView;

  private View tvAddSaveView;

  private View tvModifySaveView;

  @UiThread
  public RecreationGuideSubscribeAddressActivity_ViewBinding(
      RecreationGuideSubscribeAddressActivity target) {
    // Searches from the window's decor view, so this form works only after setContentView, as the
    // activity's onCreate does before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecreationGuideSubscribeAddressActivity_ViewBinding(
      final RecreationGuideSubscribeAddressActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.left_icon, "field 'leftIcon' and method 'onViewClicked'");
    target.leftIcon = Utils.castView(view, R.id.left_icon, "field 'leftIcon'", ImageView.class);
    leftIconView = view;
    // All four clickable views share one debounced handler path into onViewClicked, so a rapid
    // double tap on, for example, add-save sends one request rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click binding are looked up and cast in one step; a missing id or wrong widget
    // type throws at bind time.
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
    RecreationGuideSubscribeAddressActivity target = this.target;
    // The null target marks an already-cleared binding, so a repeated unbind is rejected rather
    // than touching views twice.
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

    // Listeners are detached after the fields are nulled, which works because these views are
    // reached through the binding's own references, not the activity's.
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
