/*
 * Binds the widgets of a JewelGuideWorkActivity layout to the activity's fields and wires its
 * clickable widgets, using the ButterKnife Unbinder contract. The constructor looks up each widget
 * by id under a root view, casts it and stores it on the target. Nine of the widgets also get a
 * click listener that forwards to the single target.onViewClicked. unbind reverses this once: it
 * clears every field, detaches the nine listeners and refuses a second call.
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

public class JewelGuideWorkActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind nulls it and later checks it to detect a
   * repeated call.
   */
  private JewelGuideWorkActivity target;

  /**
   * Each of the nine *View fields keeps the exact view that received a listener, so unbind can
   * detach it without another id lookup.
   */
  private View leftIconView;

  private View tvListAddView;

  private View llStartTimeView;

  private View llEndTimeView;

  private View tvAddSaveView;

  private View llStartTime1View;

  private View llEndTime1View;

  private View tvModifyDeleteView;

  private View tvModifySaveView;

  @UiThread
  public JewelGuideWorkActivity_ViewBinding(JewelGuideWorkActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole window
    // content rather than a single subtree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JewelGuideWorkActivity_ViewBinding(final JewelGuideWorkActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source, and puts the description string
    // into the error message. A missing widget therefore fails here, at bind time, instead of as a
    // later null field.
    view = Utils.findRequiredView(source, R.id.left_icon, "field 'leftIcon' and method 'onViewClicked'");
    target.leftIcon = Utils.castView(view, R.id.left_icon, "field 'leftIcon'", ImageView.class);
    leftIconView = view;
    // DebouncingOnClickListener drops a click that follows another too closely. All nine listeners
    // pass the clicked view to the same onViewClicked, so that method must tell them apart by the
    // view or its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // findRequiredViewAsType combines lookup and cast in one call. It is used for widgets that get
    // no listener; the clickable ones use findRequiredView plus castView, keeping the untyped view
    // for the listener.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_list_add, "field 'tvListAdd' and method 'onViewClicked'");
    target.tvListAdd = Utils.castView(view, R.id.tv_list_add, "field 'tvListAdd'", TextView.class);
    tvListAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.rlList = Utils.findRequiredViewAsType(source, R.id.rl_list, "field 'rlList'", RelativeLayout.class);
    // This block and the one using ids ending in _1 bind parallel widgets of the same types. In
    // both, only the start and end time rows are clickable; the major rows are bound without a
    // listener.
    target.etUniversityName = Utils.findRequiredViewAsType(source, R.id.et_university_name, "field 'etUniversityName'", EditText.class);
    target.etEducationName = Utils.findRequiredViewAsType(source, R.id.et_education_name, "field 'etEducationName'", EditText.class);
    target.tvMajor = Utils.findRequiredViewAsType(source, R.id.tv_major, "field 'tvMajor'", TextView.class);
    target.llMajor = Utils.findRequiredViewAsType(source, R.id.ll_major, "field 'llMajor'", RelativeLayout.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_start_time, "field 'llStartTime' and method 'onViewClicked'");
    target.llStartTime = Utils.castView(view, R.id.ll_start_time, "field 'llStartTime'", RelativeLayout.class);
    llStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_end_time, "field 'llEndTime' and method 'onViewClicked'");
    target.llEndTime = Utils.castView(view, R.id.ll_end_time, "field 'llEndTime'", RelativeLayout.class);
    llEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // tvAddSave is the only clickable widget between the first input group and rlAdd.
    view = Utils.findRequiredView(source, R.id.tv_add_save, "field 'tvAddSave' and method 'onViewClicked'");
    target.tvAddSave = Utils.castView(view, R.id.tv_add_save, "field 'tvAddSave'", TextView.class);
    tvAddSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rlAdd = Utils.findRequiredViewAsType(source, R.id.rl_add, "field 'rlAdd'", RelativeLayout.class);
    target.etUniversityName1 = Utils.findRequiredViewAsType(source, R.id.et_university_name_1, "field 'etUniversityName1'", EditText.class);
    target.etEducationName1 = Utils.findRequiredViewAsType(source, R.id.et_education_name_1, "field 'etEducationName1'", EditText.class);
    target.tvMajor1 = Utils.findRequiredViewAsType(source, R.id.tv_major_1, "field 'tvMajor1'", TextView.class);
    target.llMajor1 = Utils.findRequiredViewAsType(source, R.id.ll_major_1, "field 'llMajor1'", RelativeLayout.class);
    target.tvStartTime1 = Utils.findRequiredViewAsType(source, R.id.tv_start_time_1, "field 'tvStartTime1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_start_time_1, "field 'llStartTime1' and method 'onViewClicked'");
    target.llStartTime1 = Utils.castView(view, R.id.ll_start_time_1, "field 'llStartTime1'", RelativeLayout.class);
    llStartTime1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvEndTime1 = Utils.findRequiredViewAsType(source, R.id.tv_end_time_1, "field 'tvEndTime1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_end_time_1, "field 'llEndTime1' and method 'onViewClicked'");
    target.llEndTime1 = Utils.castView(view, R.id.ll_end_time_1, "field 'llEndTime1'", RelativeLayout.class);
    llEndTime1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // tvModifyDelete and tvModifySave are the two clickable widgets bound just before rlModify.
    view = Utils.findRequiredView(source, R.id.tv_modify_delete, "field 'tvModifyDelete' and method 'onViewClicked'");
    target.tvModifyDelete = Utils.castView(view, R.id.tv_modify_delete, "field 'tvModifyDelete'", TextView.class);
    tvModifyDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_modify_save, "field 'tvModifySave' and method 'onViewClicked'");
    target.tvModifySave = Utils.castView(view, R.id.tv_modify_save, "field 'tvModifySave'", TextView.class);
    tvModifySaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rlModify = Utils.findRequiredViewAsType(source, R.id.rl_modify, "field 'rlModify'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local because the field is cleared before the view fields are reset.
    JewelGuideWorkActivity target = this.target;
    // A second unbind reaches here with a null target and throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets, so a repeated unbind is rejected even if a later step
    // fails.
    this.target = null;

    // Nulls every view field on the activity, so none of its widgets stay reachable through it
    // after unbinding.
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

    // Each listener holds the final target captured in the constructor, so removing it breaks the
    // path from the views back to the activity. These fields are never null here: the constructor
    // assigned all nine or threw before completing.
    leftIconView.setOnClickListener(null);
    leftIconView = null;
    tvListAddView.setOnClickListener(null);
    tvListAddView = null;
    llStartTimeView.setOnClickListener(null);
    llStartTimeView = null;
    llEndTimeView.setOnClickListener(null);
    llEndTimeView = null;
    tvAddSaveView.setOnClickListener(null);
    tvAddSaveView = null;
    llStartTime1View.setOnClickListener(null);
    llStartTime1View = null;
    llEndTime1View.setOnClickListener(null);
    llEndTime1View = null;
    tvModifyDeleteView.setOnClickListener(null);
    tvModifyDeleteView = null;
    tvModifySaveView.setOnClickListener(null);
    tvModifySaveView = null;
  }
}
