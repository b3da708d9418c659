/*
 * Binds 26 fields of DoctorGuideEducationActivity to views in its layout: containers rlList, rlAdd
 * and rlModify, inputs, and a second copy of the inputs suffixed 1. Clicks on 11 of those views go
 * to target.onViewClicked, which has to tell them apart by view id. Each clickable view is also
 * kept in a private field of this binder so unbind() can remove its listener. unbind() may be
 * called at most once; it nulls every target field first and then detaches every listener.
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

public class DoctorGuideEducationActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind; a null here is what makes a second unbind throw.
   */
  private DoctorGuideEducationActivity target;

  /**
   * The first of 11 view references, one per clickable view, used only by unbind.
   */
  private View view2131297898;

  private View view2131300152;

  private View view2131298003;

  private View view2131298053;

  private View view2131297980;

  private View view2131299942;

  private View view2131298004;

  private View view2131298054;

  private View view2131297981;

  private View view2131300179;

  private View view2131300180;

  @UiThread
  public DoctorGuideEducationActivity_ViewBinding(DoctorGuideEducationActivity target) {
    // Searches the activity's decor view, so the content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DoctorGuideEducationActivity_ViewBinding(final DoctorGuideEducationActivity target,
      View source) {
    this.target = target;

    View view;
    // A clickable view is looked up once, cast to its field type, remembered and given a listener,
    // so the field and the click target are always the same view object.
    view = Utils.findRequiredView(source, R.id.left_icon, "field 'leftIcon' and method 'onViewClicked'");
    target.leftIcon = Utils.castView(view, R.id.left_icon, "field 'leftIcon'", ImageView.class);
    view2131297898 = view;
    // Every listener in this constructor forwards to the same onViewClicked, so adding a clickable
    // view here also needs a matching id case there.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views are bound without a stored reference, because unbind only has to null
    // their fields.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_list_add, "field 'tvListAdd' and method 'onViewClicked'");
    target.tvListAdd = Utils.castView(view, R.id.tv_list_add, "field 'tvListAdd'", TextView.class);
    view2131300152 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType fails with the quoted description if the id is missing or the view is
    // not of the requested class.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.rlList = Utils.findRequiredViewAsType(source, R.id.rl_list, "field 'rlList'", RelativeLayout.class);
    target.etUniversityName = Utils.findRequiredViewAsType(source, R.id.et_university_name, "field 'etUniversityName'", EditText.class);
    target.etEducationName = Utils.findRequiredViewAsType(source, R.id.et_education_name, "field 'etEducationName'", EditText.class);
    target.tvMajor = Utils.findRequiredViewAsType(source, R.id.tv_major, "field 'tvMajor'", TextView.class);
    // The view under this id must be a RelativeLayout or a subclass, or castView throws and
    // binding stops here.
    view = Utils.findRequiredView(source, R.id.ll_major, "field 'llMajor' and method 'onViewClicked'");
    target.llMajor = Utils.castView(view, R.id.ll_major, "field 'llMajor'", RelativeLayout.class);
    view2131298003 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each value TextView is bound just before the clickable row that shares its prefix, and both
    // are required.
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_start_time, "field 'llStartTime' and method 'onViewClicked'");
    target.llStartTime = Utils.castView(view, R.id.ll_start_time, "field 'llStartTime'", RelativeLayout.class);
    view2131298053 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_end_time, "field 'llEndTime' and method 'onViewClicked'");
    target.llEndTime = Utils.castView(view, R.id.ll_end_time, "field 'llEndTime'", RelativeLayout.class);
    view2131297980 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvAddSave is clickable; rlAdd, bound after it, is not.
    view = Utils.findRequiredView(source, R.id.tv_add_save, "field 'tvAddSave' and method 'onViewClicked'");
    target.tvAddSave = Utils.castView(view, R.id.tv_add_save, "field 'tvAddSave'", TextView.class);
    view2131299942 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlAdd = Utils.findRequiredViewAsType(source, R.id.rl_add, "field 'rlAdd'", RelativeLayout.class);
    // The suffixed set mirrors the unsuffixed fields with separate ids, so both sets can be filled
    // independently.
    target.etUniversityName1 = Utils.findRequiredViewAsType(source, R.id.et_university_name_1, "field 'etUniversityName1'", EditText.class);
    target.etEducationName1 = Utils.findRequiredViewAsType(source, R.id.et_education_name_1, "field 'etEducationName1'", EditText.class);
    target.tvMajor1 = Utils.findRequiredViewAsType(source, R.id.tv_major_1, "field 'tvMajor1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_major_1, "field 'llMajor1' and method 'onViewClicked'");
    target.llMajor1 = Utils.castView(view, R.id.ll_major_1, "field 'llMajor1'", RelativeLayout.class);
    view2131298004 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvStartTime1 = Utils.findRequiredViewAsType(source, R.id.tv_start_time_1, "field 'tvStartTime1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_start_time_1, "field 'llStartTime1' and method 'onViewClicked'");
    target.llStartTime1 = Utils.castView(view, R.id.ll_start_time_1, "field 'llStartTime1'", RelativeLayout.class);
    view2131298054 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvEndTime1 = Utils.findRequiredViewAsType(source, R.id.tv_end_time_1, "field 'tvEndTime1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_end_time_1, "field 'llEndTime1' and method 'onViewClicked'");
    target.llEndTime1 = Utils.castView(view, R.id.ll_end_time_1, "field 'llEndTime1'", RelativeLayout.class);
    view2131297981 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both tv_modify_delete and tv_modify_save reach the same handler, distinguished only by id.
    view = Utils.findRequiredView(source, R.id.tv_modify_delete, "field 'tvModifyDelete' and method 'onViewClicked'");
    target.tvModifyDelete = Utils.castView(view, R.id.tv_modify_delete, "field 'tvModifyDelete'", TextView.class);
    view2131300179 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_modify_save, "field 'tvModifySave' and method 'onViewClicked'");
    target.tvModifySave = Utils.castView(view, R.id.tv_modify_save, "field 'tvModifySave'", TextView.class);
    view2131300180 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // If any lookup above throws, the fields assigned before it stay set and the later ones stay
    // null.
    target.rlModify = Utils.findRequiredViewAsType(source, R.id.rl_modify, "field 'rlModify'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DoctorGuideEducationActivity target = this.target;
    // Guards against a second call; this.target is cleared before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled first; listener removal below uses this binder's own view references, not
    // the target's fields.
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

    // Each listener is removed before its reference is dropped, pair by pair, so no view keeps
    // forwarding clicks to the unbound activity.
    view2131297898.setOnClickListener(null);
    view2131297898 = null;
    view2131300152.setOnClickListener(null);
    view2131300152 = null;
    view2131298003.setOnClickListener(null);
    view2131298003 = null;
    view2131298053.setOnClickListener(null);
    view2131298053 = null;
    view2131297980.setOnClickListener(null);
    view2131297980 = null;
    view2131299942.setOnClickListener(null);
    view2131299942 = null;
    view2131298004.setOnClickListener(null);
    view2131298004 = null;
    view2131298054.setOnClickListener(null);
    view2131298054 = null;
    view2131297981.setOnClickListener(null);
    view2131297981 = null;
    view2131300179.setOnClickListener(null);
    view2131300179 = null;
    view2131300180.setOnClickListener(null);
    view2131300180 = null;
  }
}
