/*
 * Binds the views of a TravelGuideEducationActivity's layout into that activity's fields and sends
 * clicks on eleven of them to its single onViewClicked method. Both constructors do all lookups,
 * casts and listener setup at once, and fail fast if a required id is absent or of the wrong type.
 * The eleven clickable views are also kept in this object's own fields, so unbind can clear the
 * activity's fields and detach every listener it attached. Call unbind exactly once; a second call
 * throws.
 */
package com.telnonor.spider.channel_d_travel;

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

/**
 * Implements ButterKnife's Unbinder, so the activity can hold it as one handle and release all
 * bindings through unbind.
 */
public class TravelGuideEducationActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are written here; it is set to null by unbind, and that null is what
   * marks the bindings as cleared.
   */
  private TravelGuideEducationActivity target;

  /**
   * Each of these eleven fields holds a view that got a click listener, so unbind can remove the
   * listener even after the activity's own fields are nulled.
   */
  private View view7f09066a;

  private View view7f090f38;

  private View view7f0906d3;

  private View view7f090705;

  private View view7f0906bc;

  private View view7f090e66;

  private View view7f0906d4;

  private View view7f090706;

  private View view7f0906bd;

  private View view7f090f53;

  private View view7f090f54;

  /**
   * Binds against the activity's window decor view, so every id is looked up across the whole
   * window content; the layout must already be set, or the lookups fail.
   */
  @UiThread
  public TravelGuideEducationActivity_ViewBinding(TravelGuideEducationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes an explicit root, so the same binding works against any view tree holding these ids.
   */
  @UiThread
  public TravelGuideEducationActivity_ViewBinding(final TravelGuideEducationActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not under source; the quoted text names the field and
    // method in that error message.
    view = Utils.findRequiredView(source, R.id.left_icon, "field 'leftIcon' and method 'onViewClicked'");
    // castView checks the found view is an ImageView and throws with the same kind of message if
    // not, so a layout change of widget type shows up at bind time, not later as a
    // ClassCastException.
    target.leftIcon = Utils.castView(view, R.id.left_icon, "field 'leftIcon'", ImageView.class);
    // The same View object is kept locally so its listener can be detached in unbind.
    view7f09066a = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier click is still
    // pending, which guards against double taps; doClick then passes the clicked view, so
    // onViewClicked has to tell the source apart by the view or its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no listener are found and type-checked in one call and are not kept here, since
    // unbind only needs to null the activity's field for them.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_list_add, "field 'tvListAdd' and method 'onViewClicked'");
    target.tvListAdd = Utils.castView(view, R.id.tv_list_add, "field 'tvListAdd'", TextView.class);
    view7f090f38 = view;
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
    target.tvMajor = Utils.findRequiredViewAsType(source, R.id.tv_major, "field 'tvMajor'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_major, "field 'llMajor' and method 'onViewClicked'");
    target.llMajor = Utils.castView(view, R.id.ll_major, "field 'llMajor'", RelativeLayout.class);
    view7f0906d3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_start_time, "field 'llStartTime' and method 'onViewClicked'");
    target.llStartTime = Utils.castView(view, R.id.ll_start_time, "field 'llStartTime'", RelativeLayout.class);
    view7f090705 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_end_time, "field 'llEndTime' and method 'onViewClicked'");
    target.llEndTime = Utils.castView(view, R.id.ll_end_time, "field 'llEndTime'", RelativeLayout.class);
    view7f0906bc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvAddSave is a clickable view bound through the same find, cast and listener steps as the
    // row views above it.
    view = Utils.findRequiredView(source, R.id.tv_add_save, "field 'tvAddSave' and method 'onViewClicked'");
    target.tvAddSave = Utils.castView(view, R.id.tv_add_save, "field 'tvAddSave'", TextView.class);
    view7f090e66 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlAdd = Utils.findRequiredViewAsType(source, R.id.rl_add, "field 'rlAdd'", RelativeLayout.class);
    // The fields ending in 1 are bound to ids ending in _1, which are distinct views from the ones
    // bound above, so the two groups can be read and changed independently.
    target.etUniversityName1 = Utils.findRequiredViewAsType(source, R.id.et_university_name_1, "field 'etUniversityName1'", EditText.class);
    target.etEducationName1 = Utils.findRequiredViewAsType(source, R.id.et_education_name_1, "field 'etEducationName1'", EditText.class);
    target.tvMajor1 = Utils.findRequiredViewAsType(source, R.id.tv_major_1, "field 'tvMajor1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_major_1, "field 'llMajor1' and method 'onViewClicked'");
    target.llMajor1 = Utils.castView(view, R.id.ll_major_1, "field 'llMajor1'", RelativeLayout.class);
    view7f0906d4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvStartTime1 = Utils.findRequiredViewAsType(source, R.id.tv_start_time_1, "field 'tvStartTime1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_start_time_1, "field 'llStartTime1' and method 'onViewClicked'");
    target.llStartTime1 = Utils.castView(view, R.id.ll_start_time_1, "field 'llStartTime1'", RelativeLayout.class);
    view7f090706 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvEndTime1 = Utils.findRequiredViewAsType(source, R.id.tv_end_time_1, "field 'tvEndTime1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_end_time_1, "field 'llEndTime1' and method 'onViewClicked'");
    target.llEndTime1 = Utils.castView(view, R.id.ll_end_time_1, "field 'llEndTime1'", RelativeLayout.class);
    view7f0906bd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvModifyDelete and tvModifySave share onViewClicked with every other clickable view here, so
    // adding a new clickable view means handling its id there as well.
    view = Utils.findRequiredView(source, R.id.tv_modify_delete, "field 'tvModifyDelete' and method 'onViewClicked'");
    target.tvModifyDelete = Utils.castView(view, R.id.tv_modify_delete, "field 'tvModifyDelete'", TextView.class);
    view7f090f53 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_modify_save, "field 'tvModifySave' and method 'onViewClicked'");
    target.tvModifySave = Utils.castView(view, R.id.tv_modify_save, "field 'tvModifySave'", TextView.class);
    view7f090f54 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rlModify is the last view bound; from here on every one of the twenty-six activity fields
    // set in this constructor is non-null.
    target.rlModify = Utils.findRequiredViewAsType(source, R.id.rl_modify, "field 'rlModify'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TravelGuideEducationActivity target = this.target;
    // A second call finds target already null and throws, so unbind must not be called again after
    // the first release.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before its fields, so the binding no longer holds the
    // activity even though the view fields below are cleared one by one.
    this.target = null;

    // Nulls all twenty-six view fields set by the constructor, so the activity keeps no reference
    // to its view tree after unbinding.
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

    // Removes each listener before dropping the view reference; the anonymous listeners capture
    // target, so leaving them attached would keep the activity reachable from the views.
    view7f09066a.setOnClickListener(null);
    view7f09066a = null;
    view7f090f38.setOnClickListener(null);
    view7f090f38 = null;
    view7f0906d3.setOnClickListener(null);
    view7f0906d3 = null;
    view7f090705.setOnClickListener(null);
    view7f090705 = null;
    view7f0906bc.setOnClickListener(null);
    view7f0906bc = null;
    view7f090e66.setOnClickListener(null);
    view7f090e66 = null;
    view7f0906d4.setOnClickListener(null);
    view7f0906d4 = null;
    view7f090706.setOnClickListener(null);
    view7f090706 = null;
    view7f0906bd.setOnClickListener(null);
    view7f0906bd = null;
    view7f090f53.setOnClickListener(null);
    view7f090f53 = null;
    view7f090f54.setOnClickListener(null);
    view7f090f54 = null;
  }
}
