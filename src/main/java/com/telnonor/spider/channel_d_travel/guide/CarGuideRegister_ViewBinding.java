/*
 * Finds the form views of a CarGuideRegister under one root view, assigns each to the matching
 * field of that object, and attaches a click listener to twelve of them that all call its
 * onViewClicked. The inputs, images and labels are only bound, while the back image, the sex row,
 * nine RelativeLayout rows from rlHead through rlAddress, and tvSubmit are clickable. The
 * constructor does every lookup in one pass and throws at the first id missing under the root or
 * the first view of the wrong type. unbind reverses the binding once: it nulls the target's
 * fields, removes the listeners through views kept in this binder, and rejects a second call.
 */
package com.telnonor.spider.channel_d_travel.guide;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnonor.spider.R;
import com.telnonor.spider.widget.IconFontTextView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binder lifetime runs from the constructor to a single unbind call; the fields below are exactly
 * what that call needs to undo.
 */
public class CarGuideRegister_ViewBinding implements Unbinder {
  /**
   * Non-null exactly while bindings are live; unbind's first check relies on it.
   */
  private CarGuideRegister target;

  /**
   * Each of the twelve View fields stores one listened-to view, also held by the target, so unbind
   * can reset its listener even after the target's own field is nulled.
   */
  private View view2131755349;

  private View view2131755392;

  private View view2131755441;

  private View view2131755444;

  private View view2131755452;

  private View view2131755454;

  private View view2131755456;

  private View view2131755459;

  private View view2131755461;

  private View view2131755463;

  private View view2131755465;

  private View view2131755479;

  /**
   * Searches the target's window decor view, so the target's layout must already be in its window
   * or the first lookup throws.
   */
  @UiThread
  public CarGuideRegister_ViewBinding(CarGuideRegister target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Passing source explicitly lets the lookups run against any root that contains all these ids.
   */
  @UiThread
  public CarGuideRegister_ViewBinding(final CarGuideRegister target, View source) {
    this.target = target;

    // Holds the untyped result for each clickable view so one reference is cast for the target
    // field and also given the listener.
    View view;
    // Throws IllegalStateException if iv_titile_back is not under source; the quoted description
    // only shapes the error message.
    view = Utils.findRequiredView(source, R.id.iv_titile_back, "field 'ivTitileBack' and method 'onViewClicked'");
    target.ivTitileBack = Utils.castView(view, R.id.iv_titile_back, "field 'ivTitileBack'", ImageView.class);
    view2131755349 = view;
    // The debouncing listeners share one enabled flag, so the second of two taps that land before
    // the main thread re-enables it can be dropped, even when the taps hit different views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Each listener passes the clicked view to the one onViewClicked; that view is what tells
        // the twelve sources apart.
        target.onViewClicked(v);
      }
    });
    // Non-clickable views are found and cast in one call and keep no reference in this binder.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTitleSure = Utils.findRequiredViewAsType(source, R.id.tv_title_sure, "field 'tvTitleSure'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvAuditInfo = Utils.findRequiredViewAsType(source, R.id.tv_audit_info, "field 'tvAuditInfo'", TextView.class);
    target.tv01 = Utils.findRequiredViewAsType(source, R.id.tv_01, "field 'tv01'", TextView.class);
    target.tv02 = Utils.findRequiredViewAsType(source, R.id.tv_02, "field 'tv02'", TextView.class);
    // The EditText fields are only bound here; no watcher or listener is attached to them.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    // Clickable LinearLayout; a layout that changes this id to another widget type fails at the
    // cast below with a message naming llSex.
    view = Utils.findRequiredView(source, R.id.ll_sex, "field 'llSex' and method 'onViewClicked'");
    target.llSex = Utils.castView(view, R.id.ll_sex, "field 'llSex'", LinearLayout.class);
    view2131755392 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'etPhoneNumber'", EditText.class);
    target.tv03 = Utils.findRequiredViewAsType(source, R.id.tv_03, "field 'tv03'", TextView.class);
    target.tv04 = Utils.findRequiredViewAsType(source, R.id.tv_04, "field 'tv04'", TextView.class);
    target.ift01 = Utils.findRequiredViewAsType(source, R.id.ift_01, "field 'ift01'", IconFontTextView.class);
    target.civHead = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'civHead'", CircleImageView.class);
    // From here through rlAddress, each clickable RelativeLayout is bound right after a view found
    // by type whose id shares its stem, such as civ_head before rl_head.
    view = Utils.findRequiredView(source, R.id.rl_head, "field 'rlHead' and method 'onViewClicked'");
    target.rlHead = Utils.castView(view, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
    view2131755441 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv05 = Utils.findRequiredViewAsType(source, R.id.tv_05, "field 'tv05'", TextView.class);
    target.tv06 = Utils.findRequiredViewAsType(source, R.id.tv_06, "field 'tv06'", TextView.class);
    target.ift02 = Utils.findRequiredViewAsType(source, R.id.ift_02, "field 'ift02'", IconFontTextView.class);
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_birthday, "field 'rlBirthday' and method 'onViewClicked'");
    target.rlBirthday = Utils.castView(view, R.id.rl_birthday, "field 'rlBirthday'", RelativeLayout.class);
    view2131755444 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv07 = Utils.findRequiredViewAsType(source, R.id.tv_07, "field 'tv07'", TextView.class);
    target.tv08 = Utils.findRequiredViewAsType(source, R.id.tv_08, "field 'tv08'", TextView.class);
    target.ift03 = Utils.findRequiredViewAsType(source, R.id.ift_03, "field 'ift03'", IconFontTextView.class);
    target.tvJobTime = Utils.findRequiredViewAsType(source, R.id.tv_job_time, "field 'tvJobTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_job_time, "field 'rlJobTime' and method 'onViewClicked'");
    target.rlJobTime = Utils.castView(view, R.id.rl_job_time, "field 'rlJobTime'", RelativeLayout.class);
    view2131755452 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // etIdCard is bound by type with no listener, while the two image rows after it are clickable.
    target.etIdCard = Utils.findRequiredViewAsType(source, R.id.et_id_card, "field 'etIdCard'", EditText.class);
    target.ivIdCardZ = Utils.findRequiredViewAsType(source, R.id.iv_id_card_z, "field 'ivIdCardZ'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_id_card_z, "field 'rlIdCardZ' and method 'onViewClicked'");
    target.rlIdCardZ = Utils.castView(view, R.id.rl_id_card_z, "field 'rlIdCardZ'", RelativeLayout.class);
    view2131755454 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivIdCardF = Utils.findRequiredViewAsType(source, R.id.iv_id_card_f, "field 'ivIdCardF'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_id_card_f, "field 'rlIdCardF' and method 'onViewClicked'");
    target.rlIdCardF = Utils.castView(view, R.id.rl_id_card_f, "field 'rlIdCardF'", RelativeLayout.class);
    view2131755456 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ift04 = Utils.findRequiredViewAsType(source, R.id.ift_04, "field 'ift04'", IconFontTextView.class);
    target.ivBiYe = Utils.findRequiredViewAsType(source, R.id.iv_bi_ye, "field 'ivBiYe'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_bi_ye, "field 'rlBiYe' and method 'onViewClicked'");
    target.rlBiYe = Utils.castView(view, R.id.rl_bi_ye, "field 'rlBiYe'", RelativeLayout.class);
    view2131755459 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ift05 = Utils.findRequiredViewAsType(source, R.id.ift_05, "field 'ift05'", IconFontTextView.class);
    target.ivCongYe = Utils.findRequiredViewAsType(source, R.id.iv_cong_ye, "field 'ivCongYe'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_cong_ye, "field 'rlCongYe' and method 'onViewClicked'");
    target.rlCongYe = Utils.castView(view, R.id.rl_cong_ye, "field 'rlCongYe'", RelativeLayout.class);
    view2131755461 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ift06 = Utils.findRequiredViewAsType(source, R.id.ift_06, "field 'ift06'", IconFontTextView.class);
    target.ivOtherZhengShu = Utils.findRequiredViewAsType(source, R.id.iv_other_zheng_shu, "field 'ivOtherZhengShu'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_other_zheng_shu, "field 'rlOtherZhengShu' and method 'onViewClicked'");
    target.rlOtherZhengShu = Utils.castView(view, R.id.rl_other_zheng_shu, "field 'rlOtherZhengShu'", RelativeLayout.class);
    view2131755463 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ift07 = Utils.findRequiredViewAsType(source, R.id.ift_07, "field 'ift07'", IconFontTextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_address, "field 'rlAddress' and method 'onViewClicked'");
    target.rlAddress = Utils.castView(view, R.id.rl_address, "field 'rlAddress'", RelativeLayout.class);
    view2131755465 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tvSubmit is the last lookup; if anything earlier threw, no binder exists and the target may
    // hold some set fields with no unbind to clear them.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    view2131755479 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Taken into a local so clearing this.target next does not lose the object whose fields are
    // reset below.
    CarGuideRegister target = this.target;
    // A second call lands here, since the line after sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls are set in binding order; after this, target code that touches any of these fields
    // gets null.
    target.ivTitileBack = null;
    target.tvTitle = null;
    target.tvTitleSure = null;
    target.rlTitle = null;
    target.tvAuditInfo = null;
    target.tv01 = null;
    target.tv02 = null;
    target.etName = null;
    target.tvSex = null;
    target.llSex = null;
    target.etPhoneNumber = null;
    target.tv03 = null;
    target.tv04 = null;
    target.ift01 = null;
    target.civHead = null;
    target.rlHead = null;
    target.tv05 = null;
    target.tv06 = null;
    target.ift02 = null;
    target.tvBirthday = null;
    target.rlBirthday = null;
    target.tv07 = null;
    target.tv08 = null;
    target.ift03 = null;
    target.tvJobTime = null;
    target.rlJobTime = null;
    target.etIdCard = null;
    target.ivIdCardZ = null;
    target.rlIdCardZ = null;
    target.ivIdCardF = null;
    target.rlIdCardF = null;
    target.ift04 = null;
    target.ivBiYe = null;
    target.rlBiYe = null;
    target.ift05 = null;
    target.ivCongYe = null;
    target.rlCongYe = null;
    target.ift06 = null;
    target.ivOtherZhengShu = null;
    target.rlOtherZhengShu = null;
    target.ift07 = null;
    target.tvAddress = null;
    target.rlAddress = null;
    target.tvSubmit = null;

    // Listeners are reset through the binder's own references because the target's fields were
    // nulled just above; the order among the twelve does not matter.
    view2131755349.setOnClickListener(null);
    view2131755349 = null;
    view2131755392.setOnClickListener(null);
    view2131755392 = null;
    view2131755441.setOnClickListener(null);
    view2131755441 = null;
    view2131755444.setOnClickListener(null);
    view2131755444 = null;
    view2131755452.setOnClickListener(null);
    view2131755452 = null;
    view2131755454.setOnClickListener(null);
    view2131755454 = null;
    view2131755456.setOnClickListener(null);
    view2131755456 = null;
    view2131755459.setOnClickListener(null);
    view2131755459 = null;
    view2131755461.setOnClickListener(null);
    view2131755461 = null;
    view2131755463.setOnClickListener(null);
    view2131755463 = null;
    view2131755465.setOnClickListener(null);
    view2131755465 = null;
    view2131755479.setOnClickListener(null);
    // With the last reference dropped the binder holds nothing, so it no longer keeps any view
    // reachable.
    view2131755479 = null;
  }
}
