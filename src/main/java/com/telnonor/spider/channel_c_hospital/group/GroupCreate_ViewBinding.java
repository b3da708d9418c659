/*
 * Connects the GroupCreate form to its activity. The constructor finds twenty-three views in the
 * window, casts each to its field's type, and sends clicks on ivTitileBack, rlLogo, rlCongYe,
 * rlAddress and tvSubmit to the single onViewClicked handler. unbind() nulls every field, removes
 * the five listeners, and can run only once. Field names here must match the activity's fields and
 * be renamed together with them.
 */
package com.telnonor.spider.channel_c_hospital.group;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.telnonor.spider.R;
import com.telnonor.spider.widget.IconFontTextView;

/**
 * Binds the views of GroupCreate to its fields and its click handlers to 5 of them; unbind() clears them.
 */
public class GroupCreate_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind(), which marks the binding as spent.
   */
  private GroupCreate target;

  /**
   * The five clickable views are kept apart from the target's fields so unbind() can remove their
   * listeners after those fields are nulled.
   */
  private View viewIvTitileBack;
  private View viewRlLogo;
  private View viewRlCongYe;
  private View viewRlAddress;
  private View viewTvSubmit;

  @UiThread
  public GroupCreate_ViewBinding(GroupCreate target) {
    // Uses the decor view, so the whole window is searched; the layout must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupCreate_ViewBinding(final GroupCreate target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong type throws IllegalStateException with the quoted description, so
    // the failure happens at bind time instead of later.
    view = Utils.findRequiredView(source, R.id.iv_titile_back, "field 'ivTitileBack' and method 'onViewClicked'");
    target.ivTitileBack = Utils.castView(view, R.id.iv_titile_back, "field 'ivTitileBack'", ImageView.class);
    viewIvTitileBack = view;
    // All five listeners call the same onViewClicked, which receives the clicked view and must
    // branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handlers are found and cast in one step, and they are not kept as
    // listener fields.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTitleSure = Utils.findRequiredViewAsType(source, R.id.tv_title_sure, "field 'tvTitleSure'", TextView.class);
    // Adding a new clickable view needs a listener field, a block like this one and matching lines
    // in unbind().
    view = Utils.findRequiredView(source, R.id.rl_logo, "field 'rlLogo' and method 'onViewClicked'");
    target.rlLogo = Utils.castView(view, R.id.rl_logo, "field 'rlLogo'", RelativeLayout.class);
    viewRlLogo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_cong_ye, "field 'rlCongYe' and method 'onViewClicked'");
    target.rlCongYe = Utils.castView(view, R.id.rl_cong_ye, "field 'rlCongYe'", RelativeLayout.class);
    viewRlCongYe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_address, "field 'rlAddress' and method 'onViewClicked'");
    target.rlAddress = Utils.castView(view, R.id.rl_address, "field 'rlAddress'", RelativeLayout.class);
    viewRlAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    viewTvSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on only fields are bound, but a missing id among them still aborts the
    // constructor.
    target.tvAuditInfo = Utils.findRequiredViewAsType(source, R.id.tv_audit_info, "field 'tvAuditInfo'", TextView.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    // IconFontTextView is cast like any other view, so this id must point to that widget class in
    // the layout.
    target.ift02 = Utils.findRequiredViewAsType(source, R.id.ift_02, "field 'ift02'", IconFontTextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.ift04 = Utils.findRequiredViewAsType(source, R.id.ift_04, "field 'ift04'", IconFontTextView.class);
    target.etGroupIntro = Utils.findRequiredViewAsType(source, R.id.et_group_intro, "field 'etGroupIntro'", EditText.class);
    target.ivCongYe = Utils.findRequiredViewAsType(source, R.id.iv_cong_ye, "field 'ivCongYe'", ImageView.class);
    target.tv01 = Utils.findRequiredViewAsType(source, R.id.tv_01, "field 'tv01'", TextView.class);
    target.tv02 = Utils.findRequiredViewAsType(source, R.id.tv_02, "field 'tv02'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etCompany = Utils.findRequiredViewAsType(source, R.id.et_company, "field 'etCompany'", EditText.class);
    target.etYingYeNumber = Utils.findRequiredViewAsType(source, R.id.et_ying_ye_number, "field 'etYingYeNumber'", EditText.class);
    target.tv06 = Utils.findRequiredViewAsType(source, R.id.tv_06, "field 'tv06'", TextView.class);
    target.etPhoneName = Utils.findRequiredViewAsType(source, R.id.et_phone_name, "field 'etPhoneName'", EditText.class);
    target.ift05 = Utils.findRequiredViewAsType(source, R.id.ift_05, "field 'ift05'", IconFontTextView.class);
    // This is the last lookup. If any earlier lookup threw, none of the later fields is set and no
    // further listeners are attached.
    target.etPhoneUmber = Utils.findRequiredViewAsType(source, R.id.et_phone_umber, "field 'etPhoneUmber'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupCreate target = this.target;
    // A second unbind() fails here rather than on listener fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so that a repeat call is caught by the check above.
    this.target = null;

    target.ivTitileBack = null;
    target.tvTitle = null;
    target.tvTitleSure = null;
    target.rlLogo = null;
    target.rlCongYe = null;
    target.rlAddress = null;
    target.tvSubmit = null;
    target.tvAuditInfo = null;
    target.ivLogo = null;
    target.ift02 = null;
    target.tvAddress = null;
    target.ift04 = null;
    target.etGroupIntro = null;
    target.ivCongYe = null;
    target.tv01 = null;
    target.tv02 = null;
    target.etName = null;
    target.etCompany = null;
    target.etYingYeNumber = null;
    target.tv06 = null;
    target.etPhoneName = null;
    target.ift05 = null;
    target.etPhoneUmber = null;

    // The listeners are removed as well, because each anonymous listener holds a reference to the
    // activity through the captured target.
    viewIvTitileBack.setOnClickListener(null);
    viewIvTitileBack = null;
    viewRlLogo.setOnClickListener(null);
    viewRlLogo = null;
    viewRlCongYe.setOnClickListener(null);
    viewRlCongYe = null;
    viewRlAddress.setOnClickListener(null);
    viewRlAddress = null;
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
  }
}
