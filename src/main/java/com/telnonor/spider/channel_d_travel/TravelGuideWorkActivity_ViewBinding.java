/*
 * Binds the views of a TravelGuideWorkActivity layout to the activity's fields and wires click
 * handling, then releases all of it in unbind. The constructor looks up each id under a root view,
 * checks its type, and stores it in a field of the target. Nine of those views get a debouncing
 * click listener that forwards to the single target.onViewClicked, and this object keeps those
 * views so unbind can detach the listeners later. unbind clears every bound field and listener,
 * and it can run only once per binding.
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

public class TravelGuideWorkActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled in unbind, so a null value means the bindings were already
   * cleared.
   */
  private TravelGuideWorkActivity target;

  /**
   * This and the eight View fields below are kept only so unbind can remove the click listeners;
   * views without a listener are not stored here.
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

  /**
   * Uses the window's decor view as the root, so ids are found anywhere in the activity's content;
   * it must run after the content view is set.
   */
  @UiThread
  public TravelGuideWorkActivity_ViewBinding(TravelGuideWorkActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The source parameter lets any root view be searched; each lookup below fails at once with the
   * quoted description if an id is absent.
   */
  @UiThread
  public TravelGuideWorkActivity_ViewBinding(final TravelGuideWorkActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and the method, and it is used only in the error
    // message for a missing view.
    view = Utils.findRequiredView(source, R.id.left_icon, "field 'leftIcon' and method 'onViewClicked'");
    // castView checks that the found view is an ImageView before it is assigned, and it reports a
    // mismatch with the same kind of description.
    target.leftIcon = Utils.castView(view, R.id.left_icon, "field 'leftIcon'", ImageView.class);
    leftIconView = view;
    // Every clickable view shares the one handler onViewClicked, which must tell views apart by
    // v's id. The debouncing listener drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views such as this one are bound only to the field, with no listener and no stored copy, so
    // unbind just nulls the field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_list_add, "field 'tvListAdd' and method 'onViewClicked'");
    target.tvListAdd = Utils.castView(view, R.id.tv_list_add, "field 'tvListAdd'", TextView.class);
    tvListAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.rlList = Utils.findRequiredViewAsType(source, R.id.rl_list, "field 'rlList'", RelativeLayout.class);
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
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_end_time, "field 'llEndTime' and method 'onViewClicked'");
    target.llEndTime = Utils.castView(view, R.id.ll_end_time, "field 'llEndTime'", RelativeLayout.class);
    llEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_save, "field 'tvAddSave' and method 'onViewClicked'");
    target.tvAddSave = Utils.castView(view, R.id.tv_add_save, "field 'tvAddSave'", TextView.class);
    tvAddSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The list, add and modify groups are all bound here; which group is visible is left to the
    // activity.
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
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvEndTime1 = Utils.findRequiredViewAsType(source, R.id.tv_end_time_1, "field 'tvEndTime1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_end_time_1, "field 'llEndTime1' and method 'onViewClicked'");
    target.llEndTime1 = Utils.castView(view, R.id.ll_end_time_1, "field 'llEndTime1'", RelativeLayout.class);
    llEndTime1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_modify_delete, "field 'tvModifyDelete' and method 'onViewClicked'");
    target.tvModifyDelete = Utils.castView(view, R.id.tv_modify_delete, "field 'tvModifyDelete'", TextView.class);
    tvModifyDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_modify_save, "field 'tvModifySave' and method 'onViewClicked'");
    target.tvModifySave = Utils.castView(view, R.id.tv_modify_save, "field 'tvModifySave'", TextView.class);
    tvModifySaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // rlModify is the last view bound. Each view needs both the field assignment and, if it takes
    // clicks, a stored copy, or unbind misses it.
    target.rlModify = Utils.findRequiredViewAsType(source, R.id.rl_modify, "field 'rlModify'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TravelGuideWorkActivity target = this.target;
    // A second call finds target already null and throws instead of trying to clear views that
    // were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target field is cleared before anything else, so a second call is caught even if a later
    // step throws.
    this.target = null;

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

    // Each anonymous listener holds the final target, so a view that outlives the activity would
    // keep it reachable until its listener is removed.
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
