/*
 * Binds the views of FoodGuideWorkActivity's layout to its fields with ButterKnife's lookup
 * helpers, and routes clicks on nine of those views to the activity's single onViewClicked method.
 * The constructor resolves every view from one root, failing at once if an id is missing or has
 * the wrong class. It keeps its own references to the clickable views so that their listeners can
 * be removed later. unbind reverses all of this by clearing the activity fields and detaching the
 * listeners, and it may run only once per binding.
 */
package com.telnonor.spider.channel_e_food;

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

public class FoodGuideWorkActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. unbind sets it to null, and that null is how a second unbind
   * is detected.
   */
  private FoodGuideWorkActivity target;

  /**
   * Clickable views are held here only so unbind can remove the listeners attached in the
   * constructor. They are kept apart from the activity fields because unbind nulls those fields
   * before it detaches the listeners.
   */
  private View leftIconClickView;
  private View tvListAddClickView;
  private View llStartTimeClickView;
  private View llEndTimeClickView;
  private View tvAddSaveClickView;
  private View llStartTime1ClickView;
  private View llEndTime1ClickView;
  private View tvModifyDeleteClickView;
  private View tvModifySaveClickView;

  /**
   * Uses the window's decor view as the search root, so this must run after the activity has set
   * its content view. Otherwise the required lookups below fail.
   */
  @UiThread
  public FoodGuideWorkActivity_ViewBinding(FoodGuideWorkActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Looks up each view under source by id. findRequiredView throws if an id is absent, and
   * castView or findRequiredViewAsType throw if the view is not of the expected class. A layout
   * change that drops or retypes one of these ids therefore fails here at bind time, rather than
   * later as a null field.
   */
  @UiThread
  public FoodGuideWorkActivity_ViewBinding(final FoodGuideWorkActivity target, View source) {
    this.target = target;

    // view is reused for each clickable id. The one found instance is stored in the activity
    // field, remembered for unbind and given the listener.
    View view;
    view = Utils.findRequiredView(source, R.id.left_icon, "field 'leftIcon' and method 'onViewClicked'");
    target.leftIcon = Utils.castView(view, R.id.left_icon, "field 'leftIcon'", ImageView.class);
    leftIconClickView = view;
    // The debouncing listener drops a repeat tap that arrives before it re-enables itself, so a
    // quick double tap does not call onViewClicked twice. All nine click views share that one
    // handler, which must tell them apart by the View it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Fields with no click handling are assigned straight from findRequiredViewAsType and need no
    // tracking for unbind.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_list_add, "field 'tvListAdd' and method 'onViewClicked'");
    target.tvListAdd = Utils.castView(view, R.id.tv_list_add, "field 'tvListAdd'", TextView.class);
    tvListAddClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.rlList = Utils.findRequiredViewAsType(source, R.id.rl_list, "field 'rlList'", RelativeLayout.class);
    // The unsuffixed inputs and their twins ending in 1 come from distinct ids, so each set is a
    // separate group of views and must be kept in step by the activity itself.
    target.etUniversityName = Utils.findRequiredViewAsType(source, R.id.et_university_name, "field 'etUniversityName'", EditText.class);
    target.etEducationName = Utils.findRequiredViewAsType(source, R.id.et_education_name, "field 'etEducationName'", EditText.class);
    target.tvMajor = Utils.findRequiredViewAsType(source, R.id.tv_major, "field 'tvMajor'", TextView.class);
    target.llMajor = Utils.findRequiredViewAsType(source, R.id.ll_major, "field 'llMajor'", RelativeLayout.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_start_time, "field 'llStartTime' and method 'onViewClicked'");
    target.llStartTime = Utils.castView(view, R.id.ll_start_time, "field 'llStartTime'", RelativeLayout.class);
    llStartTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_end_time, "field 'llEndTime' and method 'onViewClicked'");
    target.llEndTime = Utils.castView(view, R.id.ll_end_time, "field 'llEndTime'", RelativeLayout.class);
    llEndTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same lookup, cast, remember and listen sequence as the other clickable views. Skipping the
    // remember step would leave this listener attached after unbind.
    view = Utils.findRequiredView(source, R.id.tv_add_save, "field 'tvAddSave' and method 'onViewClicked'");
    target.tvAddSave = Utils.castView(view, R.id.tv_add_save, "field 'tvAddSave'", TextView.class);
    tvAddSaveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlAdd = Utils.findRequiredViewAsType(source, R.id.rl_add, "field 'rlAdd'", RelativeLayout.class);
    // Second set of form fields, bound from the ids with the _1 suffix.
    target.etUniversityName1 = Utils.findRequiredViewAsType(source, R.id.et_university_name_1, "field 'etUniversityName1'", EditText.class);
    target.etEducationName1 = Utils.findRequiredViewAsType(source, R.id.et_education_name_1, "field 'etEducationName1'", EditText.class);
    target.tvMajor1 = Utils.findRequiredViewAsType(source, R.id.tv_major_1, "field 'tvMajor1'", TextView.class);
    target.llMajor1 = Utils.findRequiredViewAsType(source, R.id.ll_major_1, "field 'llMajor1'", RelativeLayout.class);
    target.tvStartTime1 = Utils.findRequiredViewAsType(source, R.id.tv_start_time_1, "field 'tvStartTime1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_start_time_1, "field 'llStartTime1' and method 'onViewClicked'");
    target.llStartTime1 = Utils.castView(view, R.id.ll_start_time_1, "field 'llStartTime1'", RelativeLayout.class);
    llStartTime1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvEndTime1 = Utils.findRequiredViewAsType(source, R.id.tv_end_time_1, "field 'tvEndTime1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_end_time_1, "field 'llEndTime1' and method 'onViewClicked'");
    target.llEndTime1 = Utils.castView(view, R.id.ll_end_time_1, "field 'llEndTime1'", RelativeLayout.class);
    llEndTime1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The delete and save views of the modify group both report to the same onViewClicked as the
    // add group's save view.
    view = Utils.findRequiredView(source, R.id.tv_modify_delete, "field 'tvModifyDelete' and method 'onViewClicked'");
    target.tvModifyDelete = Utils.castView(view, R.id.tv_modify_delete, "field 'tvModifyDelete'", TextView.class);
    tvModifyDeleteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_modify_save, "field 'tvModifySave' and method 'onViewClicked'");
    target.tvModifySave = Utils.castView(view, R.id.tv_modify_save, "field 'tvModifySave'", TextView.class);
    tvModifySaveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlModify = Utils.findRequiredViewAsType(source, R.id.rl_modify, "field 'rlModify'", RelativeLayout.class);
  }

  /**
   * Must be called at most once. The null check on target turns a second call into an
   * IllegalStateException instead of a silent no-op.
   */
  @Override
  @CallSuper
  public void unbind() {
    FoodGuideWorkActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before any field is touched, so the binding is already marked as released
    // while the rest of the teardown runs.
    this.target = null;

    // Nulling every bound field drops the activity's hold on these views. Any stray use after
    // unbind then shows up as a NullPointerException.
    target.leftIcon = null;
    target.tvTitle = null;
    target.tvListAdd = null;
    target.recyclerView = null;
    target.rlList = null;
    target.etUniversityName = null;
    target.etEducationName = null;
    target.tvMajor = null;
    target.llMajor = null;
    target.tvStartTime = null;
    target.llStartTime = null;
    target.tvEndTime = null;
    target.llEndTime = null;
    target.tvAddSave = null;
    target.rlAdd = null;
    target.etUniversityName1 = null;
    target.etEducationName1 = null;
    target.tvMajor1 = null;
    target.llMajor1 = null;
    target.tvStartTime1 = null;
    target.llStartTime1 = null;
    target.tvEndTime1 = null;
    target.llEndTime1 = null;
    target.tvModifyDelete = null;
    target.tvModifySave = null;
    target.rlModify = null;

    // Each listener reaches the activity through the target it captured. Removing the listener
    // breaks the link from the view back to the activity, and the saved reference is dropped
    // afterwards.
    leftIconClickView.setOnClickListener(null);
    leftIconClickView = null;
    tvListAddClickView.setOnClickListener(null);
    tvListAddClickView = null;
    llStartTimeClickView.setOnClickListener(null);
    llStartTimeClickView = null;
    llEndTimeClickView.setOnClickListener(null);
    llEndTimeClickView = null;
    tvAddSaveClickView.setOnClickListener(null);
    tvAddSaveClickView = null;
    llStartTime1ClickView.setOnClickListener(null);
    llStartTime1ClickView = null;
    llEndTime1ClickView.setOnClickListener(null);
    llEndTime1ClickView = null;
    tvModifyDeleteClickView.setOnClickListener(null);
    tvModifyDeleteClickView = null;
    tvModifySaveClickView.setOnClickListener(null);
    tvModifySaveClickView = null;
  }
}
