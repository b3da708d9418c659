/*
 * Connects a CarGuideRegister screen to its layout with ButterKnife: the constructor looks up
 * every required view by id, stores each in the matching field of the activity and hooks twelve of
 * them to the activity's onViewClicked. The twelve clickable views are also kept here, because
 * unbind nulls the activity's fields first and then needs its own copies to remove the listeners.
 * Construction must come after the layout is set, and unbind may run only once per binding.
 */
package com.telnonor.spider.channel_i_jewel.guide;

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
 * One binding serves one activity instance; after unbind the object is spent and a new binding is
 * needed to bind again.
 */
public class CarGuideRegister_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that null is how a second unbind call is detected.
   */
  private CarGuideRegister target;

  /**
   * These twelve references exist only so unbind can detach the click listeners; the activity
   * fields alone would not do, since unbind nulls them before it gets to the listeners.
   */
  private View ivTitileBackView;
  private View rlHeadView;
  private View llSexView;
  private View rlAddressView;
  private View rlIdCardZView;
  private View rlIdCardFView;
  private View rlBiYeView;
  private View rlCongYeView;
  private View rlOtherZhengShuView;
  private View rlBirthdayView;
  private View rlJobTimeView;
  private View tvSubmitView;

  /**
   * Binds against the window's decor view, so the activity must already have set its content view
   * or the lookups below fail.
   */
  @UiThread
  public CarGuideRegister_ViewBinding(CarGuideRegister target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarGuideRegister_ViewBinding(final CarGuideRegister target, View source) {
    this.target = target;

    // Reused for each clickable view: it first holds the raw lookup, which is then cast into the
    // field and captured for listener removal.
    View view;
    // Each required lookup throws with the quoted field name in its message if the id is absent
    // from source or the view has the wrong type, so a layout change that drops or retypes a view
    // fails here rather than later.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTitleSure = Utils.findRequiredViewAsType(source, R.id.tv_title_sure, "field 'tvTitleSure'", TextView.class);
    // Clickable views are found untyped first so the same instance can be cast into the field,
    // saved for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.iv_titile_back, "field 'ivTitileBack' and method 'onViewClicked'");
    target.ivTitileBack = Utils.castView(view, R.id.iv_titile_back, "field 'ivTitileBack'", ImageView.class);
    ivTitileBackView = view;
    // ButterKnife's debouncing listener passes a click on only while a shared flag is set, then
    // clears it and posts a reset to the main thread, so a second tap in the same frame on this or
    // any other bound view is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All twelve listeners call the same onViewClicked with the tapped view, so the activity
        // tells the rows apart by that view alone.
        target.onViewClicked(p0);
      }
    });
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.civHead = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'civHead'", CircleImageView.class);
    // Icon-font labels are bound for display only; none of them gets a listener here.
    target.ift01 = Utils.findRequiredViewAsType(source, R.id.ift_01, "field 'ift01'", IconFontTextView.class);
    view = Utils.findRequiredView(source, R.id.rl_head, "field 'rlHead' and method 'onViewClicked'");
    target.rlHead = Utils.castView(view, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
    rlHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_sex, "field 'llSex' and method 'onViewClicked'");
    target.llSex = Utils.castView(view, R.id.ll_sex, "field 'llSex'", LinearLayout.class);
    llSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ift02 = Utils.findRequiredViewAsType(source, R.id.ift_02, "field 'ift02'", IconFontTextView.class);
    target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'etPhoneNumber'", EditText.class);
    target.ift03 = Utils.findRequiredViewAsType(source, R.id.ift_03, "field 'ift03'", IconFontTextView.class);
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_birthday, "field 'rlBirthday' and method 'onViewClicked'");
    target.rlBirthday = Utils.castView(view, R.id.rl_birthday, "field 'rlBirthday'", RelativeLayout.class);
    rlBirthdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvJobTime = Utils.findRequiredViewAsType(source, R.id.tv_job_time, "field 'tvJobTime'", TextView.class);
    target.ift04 = Utils.findRequiredViewAsType(source, R.id.ift_04, "field 'ift04'", IconFontTextView.class);
    view = Utils.findRequiredView(source, R.id.rl_job_time, "field 'rlJobTime' and method 'onViewClicked'");
    target.rlJobTime = Utils.castView(view, R.id.rl_job_time, "field 'rlJobTime'", RelativeLayout.class);
    rlJobTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ift05 = Utils.findRequiredViewAsType(source, R.id.ift_05, "field 'ift05'", IconFontTextView.class);
    view = Utils.findRequiredView(source, R.id.rl_address, "field 'rlAddress' and method 'onViewClicked'");
    target.rlAddress = Utils.castView(view, R.id.rl_address, "field 'rlAddress'", RelativeLayout.class);
    rlAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.etIdCard = Utils.findRequiredViewAsType(source, R.id.et_id_card, "field 'etIdCard'", EditText.class);
    target.ift06 = Utils.findRequiredViewAsType(source, R.id.ift_06, "field 'ift06'", IconFontTextView.class);
    // The two card images are bound without listeners; taps are taken by their rows, rlIdCardZ and
    // rlIdCardF, bound just below.
    target.ivIdCardZ = Utils.findRequiredViewAsType(source, R.id.iv_id_card_z, "field 'ivIdCardZ'", ImageView.class);
    target.ivIdCardF = Utils.findRequiredViewAsType(source, R.id.iv_id_card_f, "field 'ivIdCardF'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_id_card_z, "field 'rlIdCardZ' and method 'onViewClicked'");
    target.rlIdCardZ = Utils.castView(view, R.id.rl_id_card_z, "field 'rlIdCardZ'", RelativeLayout.class);
    rlIdCardZView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_id_card_f, "field 'rlIdCardF' and method 'onViewClicked'");
    target.rlIdCardF = Utils.castView(view, R.id.rl_id_card_f, "field 'rlIdCardF'", RelativeLayout.class);
    rlIdCardFView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAuditInfo = Utils.findRequiredViewAsType(source, R.id.tv_audit_info, "field 'tvAuditInfo'", TextView.class);
    target.ift07 = Utils.findRequiredViewAsType(source, R.id.ift_07, "field 'ift07'", IconFontTextView.class);
    target.tv07 = Utils.findRequiredViewAsType(source, R.id.tv_07, "field 'tv07'", TextView.class);
    target.ivBiYe = Utils.findRequiredViewAsType(source, R.id.iv_bi_ye, "field 'ivBiYe'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_bi_ye, "field 'rlBiYe' and method 'onViewClicked'");
    target.rlBiYe = Utils.castView(view, R.id.rl_bi_ye, "field 'rlBiYe'", RelativeLayout.class);
    rlBiYeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv08 = Utils.findRequiredViewAsType(source, R.id.tv_08, "field 'tv08'", TextView.class);
    target.ivCongYe = Utils.findRequiredViewAsType(source, R.id.iv_cong_ye, "field 'ivCongYe'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_cong_ye, "field 'rlCongYe' and method 'onViewClicked'");
    target.rlCongYe = Utils.castView(view, R.id.rl_cong_ye, "field 'rlCongYe'", RelativeLayout.class);
    rlCongYeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv01 to tv06 are plain labels; they are only looked up here and cleared in unbind, with no
    // listener.
    target.tv01 = Utils.findRequiredViewAsType(source, R.id.tv_01, "field 'tv01'", TextView.class);
    target.tv02 = Utils.findRequiredViewAsType(source, R.id.tv_02, "field 'tv02'", TextView.class);
    target.tv03 = Utils.findRequiredViewAsType(source, R.id.tv_03, "field 'tv03'", TextView.class);
    target.tv04 = Utils.findRequiredViewAsType(source, R.id.tv_04, "field 'tv04'", TextView.class);
    target.tv05 = Utils.findRequiredViewAsType(source, R.id.tv_05, "field 'tv05'", TextView.class);
    target.tv06 = Utils.findRequiredViewAsType(source, R.id.tv_06, "field 'tv06'", TextView.class);
    // tvSubmit is bound before rlOtherZhengShu; the order of lookups does not matter because each
    // one searches the whole source tree on its own.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_other_zheng_shu, "field 'rlOtherZhengShu' and method 'onViewClicked'");
    target.rlOtherZhengShu = Utils.castView(view, R.id.rl_other_zheng_shu, "field 'rlOtherZhengShu'", RelativeLayout.class);
    rlOtherZhengShuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ivOtherZhengShu is the last lookup; if it is missing, the exception comes after all
    // listeners above are already attached to the activity.
    target.ivOtherZhengShu = Utils.findRequiredViewAsType(source, R.id.iv_other_zheng_shu, "field 'ivOtherZhengShu'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is copied to a local and the field nulled before any clearing, so a second call hits
    // the check and throws IllegalStateException instead of working on a stale activity.
    CarGuideRegister target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields drops its references to the layout; any later use of
    // these fields in the activity throws NullPointerException.
    target.tvTitle = null;
    target.tvTitleSure = null;
    target.ivTitileBack = null;
    target.rlTitle = null;
    target.civHead = null;
    target.ift01 = null;
    target.rlHead = null;
    target.etName = null;
    target.tvSex = null;
    target.llSex = null;
    target.ift02 = null;
    target.etPhoneNumber = null;
    target.ift03 = null;
    target.tvBirthday = null;
    target.rlBirthday = null;
    target.tvJobTime = null;
    target.ift04 = null;
    target.rlJobTime = null;
    target.ift05 = null;
    target.rlAddress = null;
    target.tvAddress = null;
    target.etIdCard = null;
    target.ift06 = null;
    target.ivIdCardZ = null;
    target.ivIdCardF = null;
    target.rlIdCardZ = null;
    target.rlIdCardF = null;
    target.tvAuditInfo = null;
    target.ift07 = null;
    target.tv07 = null;
    target.ivBiYe = null;
    target.rlBiYe = null;
    target.tv08 = null;
    target.ivCongYe = null;
    target.rlCongYe = null;
    target.tv01 = null;
    target.tv02 = null;
    target.tv03 = null;
    target.tv04 = null;
    target.tv05 = null;
    target.tv06 = null;
    target.tvSubmit = null;
    target.rlOtherZhengShu = null;
    target.ivOtherZhengShu = null;

    // Each listener is an anonymous class holding target, so removing it stops the views from
    // keeping the activity reachable; the saved view reference is then nulled as well.
    ivTitileBackView.setOnClickListener(null);
    ivTitileBackView = null;
    rlHeadView.setOnClickListener(null);
    rlHeadView = null;
    llSexView.setOnClickListener(null);
    llSexView = null;
    rlAddressView.setOnClickListener(null);
    rlAddressView = null;
    rlIdCardZView.setOnClickListener(null);
    rlIdCardZView = null;
    rlIdCardFView.setOnClickListener(null);
    rlIdCardFView = null;
    rlBiYeView.setOnClickListener(null);
    rlBiYeView = null;
    rlCongYeView.setOnClickListener(null);
    rlCongYeView = null;
    rlOtherZhengShuView.setOnClickListener(null);
    rlOtherZhengShuView = null;
    rlBirthdayView.setOnClickListener(null);
    rlBirthdayView = null;
    rlJobTimeView.setOnClickListener(null);
    rlJobTimeView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
