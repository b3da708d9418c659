/*
 * Binds thirteen views of the contact list screen to the activity's fields by id. Clicks on four
 * of them (the left icon, list add, add save and modify save) go to the activity's single
 * onViewClicked, which dispatches on view id. Each of the four clickable views is also kept here,
 * so unbind can remove its listener after the activity's fields have been nulled. The constructor
 * must run before unbind. Unbind works once: it clears target first and throws if called again.
 */
package com.telnonor.spider.channel_c_hospital;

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

public class DoctorGuideSubscribeAddressActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. A null value means the bindings were already released.
   */
  private DoctorGuideSubscribeAddressActivity target;

  /**
   * These four fields are the clickable views. They are kept so unbind can reach them after the
   * matching activity fields are cleared.
   */
  private View leftIconView;

  private View tvListAddView;

  private View tvAddSaveView;

  private View tvModifySaveView;

  @UiThread
  public DoctorGuideSubscribeAddressActivity_ViewBinding(
      DoctorGuideSubscribeAddressActivity target) {
    // Searches from the window's decor view, so each id must be in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DoctorGuideSubscribeAddressActivity_ViewBinding(
      final DoctorGuideSubscribeAddressActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the layout lacks the id. castView then
    // checks the view's type against the field.
    view = Utils.findRequiredView(source, R.id.left_icon, "field 'leftIcon' and method 'onViewClicked'");
    target.leftIcon = Utils.castView(view, R.id.left_icon, "field 'leftIcon'", ImageView.class);
    leftIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without listeners are found and cast in one call and stored only on the activity.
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
    // Must be present, because the activity sets a layout manager and adapter on it right after
    // binding.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.rlList = Utils.findRequiredViewAsType(source, R.id.rl_list, "field 'rlList'", RelativeLayout.class);
    target.etUniversityName = Utils.findRequiredViewAsType(source, R.id.et_university_name, "field 'etUniversityName'", EditText.class);
    target.etEducationName = Utils.findRequiredViewAsType(source, R.id.et_education_name, "field 'etEducationName'", EditText.class);
    // Leads to the add-contact request once onViewClicked's input checks pass.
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
    // Leads to the edit request, which uses the row that the modify button recorded in the
    // activity.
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
    DoctorGuideSubscribeAddressActivity target = this.target;
    // A second unbind stops here, before it reaches the listener views that are already null.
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

    // Listeners are removed through the views held here, because the activity's fields were nulled
    // just above.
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
