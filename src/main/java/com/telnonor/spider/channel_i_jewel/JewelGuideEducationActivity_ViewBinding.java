/*
 * Connects the education activity's fields to views found in its layout by id. The views fall into
 * three sections by id: a list section (recycler_view, rl_list), an add form (university,
 * education, major, start and end time, tv_add_save, rl_add) and a matching modify form with "_1"
 * ids plus delete and save. The eleven clickable views all call the same onViewClicked, so that
 * handler can tell them apart only by the view's id. unbind() nulls every field and detaches every
 * listener, once.
 */
package com.telnonor.spider.channel_i_jewel;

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

public class JewelGuideEducationActivity_ViewBinding implements Unbinder {
  private JewelGuideEducationActivity target;

  /**
   * One field per clickable view, eleven in all. Each exists only so that unbind() can remove that
   * view's listener.
   */
  private View leftIconClickView;

  private View tvListAddClickView;

  private View llMajorClickView;

  private View llStartTimeClickView;

  private View llEndTimeClickView;

  private View tvAddSaveClickView;

  private View llMajor1ClickView;

  private View llStartTime1ClickView;

  private View llEndTime1ClickView;

  private View tvModifyDeleteClickView;

  private View tvModifySaveClickView;

  @UiThread
  public JewelGuideEducationActivity_ViewBinding(JewelGuideEducationActivity target) {
    // Uses the window's decor view as the search root, so every id below must be present in the
    // activity's content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JewelGuideEducationActivity_ViewBinding(final JewelGuideEducationActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails at bind time if the id is absent, and castView fails if the view has
    // another type. Either way, an error here points at a layout mismatch.
    view = Utils.findRequiredView(source, R.id.left_icon, "field 'leftIcon' and method 'onViewClicked'");
    target.leftIcon = Utils.castView(view, R.id.left_icon, "field 'leftIcon'", ImageView.class);
    leftIconClickView = view;
    // Each clickable view gets its own debouncing listener. A click that arrives before the
    // previous one has finished posting is dropped rather than forwarded.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Fields that are only displayed or edited are looked up and cast in one step, with no click
    // view kept.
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
    // recyclerView and rlList belong to the list section. rlList is the container the activity can
    // show or hide.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.rlList = Utils.findRequiredViewAsType(source, R.id.rl_list, "field 'rlList'", RelativeLayout.class);
    target.etUniversityName = Utils.findRequiredViewAsType(source, R.id.et_university_name, "field 'etUniversityName'", EditText.class);
    target.etEducationName = Utils.findRequiredViewAsType(source, R.id.et_education_name, "field 'etEducationName'", EditText.class);
    target.tvMajor = Utils.findRequiredViewAsType(source, R.id.tv_major, "field 'tvMajor'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_major, "field 'llMajor' and method 'onViewClicked'");
    // The ll_major view is cast to RelativeLayout, so the layout must declare it with that type or
    // binding fails.
    target.llMajor = Utils.castView(view, R.id.ll_major, "field 'llMajor'", RelativeLayout.class);
    llMajorClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    // The start and end time rows follow the same pattern as the major row: a display TextView
    // plus a clickable RelativeLayout that forwards to onViewClicked.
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
    // tv_add_save is the only clickable view in the add form apart from the three picker rows.
    view = Utils.findRequiredView(source, R.id.tv_add_save, "field 'tvAddSave' and method 'onViewClicked'");
    target.tvAddSave = Utils.castView(view, R.id.tv_add_save, "field 'tvAddSave'", TextView.class);
    tvAddSaveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rlAdd is the container of the add form. It is bound after the form's children, but nothing
    // here depends on that order.
    target.rlAdd = Utils.findRequiredViewAsType(source, R.id.rl_add, "field 'rlAdd'", RelativeLayout.class);
    // The "_1" ids mirror the add form field for field, so a change to one form's ids needs the
    // same change to the other's.
    target.etUniversityName1 = Utils.findRequiredViewAsType(source, R.id.et_university_name_1, "field 'etUniversityName1'", EditText.class);
    target.etEducationName1 = Utils.findRequiredViewAsType(source, R.id.et_education_name_1, "field 'etEducationName1'", EditText.class);
    target.tvMajor1 = Utils.findRequiredViewAsType(source, R.id.tv_major_1, "field 'tvMajor1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_major_1, "field 'llMajor1' and method 'onViewClicked'");
    target.llMajor1 = Utils.castView(view, R.id.ll_major_1, "field 'llMajor1'", RelativeLayout.class);
    llMajor1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvStartTime1 = Utils.findRequiredViewAsType(source, R.id.tv_start_time_1, "field 'tvStartTime1'", TextView.class);
    // These rows forward to the same onViewClicked as their add-form counterparts, so the handler
    // must tell ll_start_time from ll_start_time_1 by id.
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
    // Delete and save act on the modify form, and both forward to onViewClicked like every other
    // clickable view here.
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
    // rlModify is the container of the modify form and is bound without a listener.
    target.rlModify = Utils.findRequiredViewAsType(source, R.id.rl_modify, "field 'rlModify'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JewelGuideEducationActivity target = this.target;
    // A second unbind() call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields means any later access through them after unbind() sees null.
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

    // Each stored clickable view has its listener removed, which drops the listener's reference to
    // the activity, and its field is then cleared.
    leftIconClickView.setOnClickListener(null);
    leftIconClickView = null;
    tvListAddClickView.setOnClickListener(null);
    tvListAddClickView = null;
    llMajorClickView.setOnClickListener(null);
    llMajorClickView = null;
    llStartTimeClickView.setOnClickListener(null);
    llStartTimeClickView = null;
    llEndTimeClickView.setOnClickListener(null);
    llEndTimeClickView = null;
    tvAddSaveClickView.setOnClickListener(null);
    tvAddSaveClickView = null;
    llMajor1ClickView.setOnClickListener(null);
    llMajor1ClickView = null;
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
