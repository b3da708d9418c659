/*
 * Binds the registration form's layout to a CarGuideRegister, filling its fields with the labels,
 * text inputs, icon-font views and image previews and attaching a click listener to each of twelve
 * tappable rows and buttons. Every tappable view forwards to the screen's single onViewClicked, so
 * adding a new one means handling its id there as well. Lookups go through the given root view,
 * fail fast on a missing id or wrong widget type, and run top to bottom, so a failure leaves later
 * fields null. unbind() must follow exactly once at teardown: it nulls every bound field and then
 * removes the twelve listeners.
 */
package com.telnonor.spider.channel_j_quan_recreation.guide;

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
 * Binding for the registration screen; the screen keeps this object and calls unbind() when it is
 * destroyed.
 */
public class CarGuideRegister_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and reset to null by unbind(), which uses that null to reject a second
   * call.
   */
  private CarGuideRegister target;

  /**
   * Each of these twelve fields holds a view that received a click listener, so unbind() can
   * detach it independently of the target's own fields.
   */
  private View ivTitileBackView;
  private View llSexView;
  private View rlHeadView;
  private View rlBirthdayView;
  private View rlJobTimeView;
  private View rlIdCardZView;
  private View rlIdCardFView;
  private View rlBiYeView;
  private View rlCongYeView;
  private View rlOtherZhengShuView;
  private View rlAddressView;
  private View tvSubmitView;

  /**
   * Convenience path for an Activity-like target: searches the window's decor view, so
   * setContentView must have run first.
   */
  @UiThread
  public CarGuideRegister_ViewBinding(CarGuideRegister target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Both constructors end up here; it must run on the UI thread because it touches views and sets
   * listeners.
   */
  @UiThread
  public CarGuideRegister_ViewBinding(final CarGuideRegister target, View source) {
    this.target = target;

    // One local is reused for every clickable view so it can be bound, type-checked and then given
    // a listener in turn.
    View view;
    // The quoted text names the field and method and appears only in the exception thrown if the
    // id is absent from source.
    view = Utils.findRequiredView(source, R.id.iv_titile_back, "field 'ivTitileBack' and method 'onViewClicked'");
    target.ivTitileBack = Utils.castView(view, R.id.iv_titile_back, "field 'ivTitileBack'", ImageView.class);
    ivTitileBackView = view;
    // The debouncing base class ignores a burst of repeat taps, so a quick double tap does not run
    // onViewClicked twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The listener captures the final target parameter, which keeps the screen reachable from
        // the view until unbind() removes it.
        target.onViewClicked(clickedView);
      }
    });
    // Display-only views skip the listener step and are not kept in this class.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTitleSure = Utils.findRequiredViewAsType(source, R.id.tv_title_sure, "field 'tvTitleSure'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvAuditInfo = Utils.findRequiredViewAsType(source, R.id.tv_audit_info, "field 'tvAuditInfo'", TextView.class);
    // Fields such as tv01 to tv08 and ift01 to ift07 are bound like any other, each by its own id
    // and with a type check.
    target.tv01 = Utils.findRequiredViewAsType(source, R.id.tv_01, "field 'tv01'", TextView.class);
    target.tv02 = Utils.findRequiredViewAsType(source, R.id.tv_02, "field 'tv02'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    // The sex row is the clickable container, while tvSex above is only its text.
    view = Utils.findRequiredView(source, R.id.ll_sex, "field 'llSex' and method 'onViewClicked'");
    target.llSex = Utils.castView(view, R.id.ll_sex, "field 'llSex'", LinearLayout.class);
    llSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'etPhoneNumber'", EditText.class);
    target.tv03 = Utils.findRequiredViewAsType(source, R.id.tv_03, "field 'tv03'", TextView.class);
    target.tv04 = Utils.findRequiredViewAsType(source, R.id.tv_04, "field 'tv04'", TextView.class);
    target.ift01 = Utils.findRequiredViewAsType(source, R.id.ift_01, "field 'ift01'", IconFontTextView.class);
    target.civHead = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'civHead'", CircleImageView.class);
    // The whole head row takes the tap; civHead inside it is display-only.
    view = Utils.findRequiredView(source, R.id.rl_head, "field 'rlHead' and method 'onViewClicked'");
    target.rlHead = Utils.castView(view, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
    rlHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tv05 = Utils.findRequiredViewAsType(source, R.id.tv_05, "field 'tv05'", TextView.class);
    target.tv06 = Utils.findRequiredViewAsType(source, R.id.tv_06, "field 'tv06'", TextView.class);
    target.ift02 = Utils.findRequiredViewAsType(source, R.id.ift_02, "field 'ift02'", IconFontTextView.class);
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_birthday, "field 'rlBirthday' and method 'onViewClicked'");
    target.rlBirthday = Utils.castView(view, R.id.rl_birthday, "field 'rlBirthday'", RelativeLayout.class);
    rlBirthdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tv07 = Utils.findRequiredViewAsType(source, R.id.tv_07, "field 'tv07'", TextView.class);
    target.tv08 = Utils.findRequiredViewAsType(source, R.id.tv_08, "field 'tv08'", TextView.class);
    target.ift03 = Utils.findRequiredViewAsType(source, R.id.ift_03, "field 'ift03'", IconFontTextView.class);
    target.tvJobTime = Utils.findRequiredViewAsType(source, R.id.tv_job_time, "field 'tvJobTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_job_time, "field 'rlJobTime' and method 'onViewClicked'");
    target.rlJobTime = Utils.castView(view, R.id.rl_job_time, "field 'rlJobTime'", RelativeLayout.class);
    rlJobTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The ID card number is an EditText with no listener; only the two image rows below react to
    // taps.
    target.etIdCard = Utils.findRequiredViewAsType(source, R.id.et_id_card, "field 'etIdCard'", EditText.class);
    target.ivIdCardZ = Utils.findRequiredViewAsType(source, R.id.iv_id_card_z, "field 'ivIdCardZ'", ImageView.class);
    // The two ID card rows are separate clickable views, so onViewClicked receives different ids
    // for the Z and F sides.
    view = Utils.findRequiredView(source, R.id.rl_id_card_z, "field 'rlIdCardZ' and method 'onViewClicked'");
    target.rlIdCardZ = Utils.castView(view, R.id.rl_id_card_z, "field 'rlIdCardZ'", RelativeLayout.class);
    rlIdCardZView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.ivIdCardF = Utils.findRequiredViewAsType(source, R.id.iv_id_card_f, "field 'ivIdCardF'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_id_card_f, "field 'rlIdCardF' and method 'onViewClicked'");
    target.rlIdCardF = Utils.castView(view, R.id.rl_id_card_f, "field 'rlIdCardF'", RelativeLayout.class);
    rlIdCardFView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.ift04 = Utils.findRequiredViewAsType(source, R.id.ift_04, "field 'ift04'", IconFontTextView.class);
    target.ivBiYe = Utils.findRequiredViewAsType(source, R.id.iv_bi_ye, "field 'ivBiYe'", ImageView.class);
    // The image rows from here through the other-certificate row each pair a display-only
    // ImageView with a clickable container.
    view = Utils.findRequiredView(source, R.id.rl_bi_ye, "field 'rlBiYe' and method 'onViewClicked'");
    target.rlBiYe = Utils.castView(view, R.id.rl_bi_ye, "field 'rlBiYe'", RelativeLayout.class);
    rlBiYeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.ift05 = Utils.findRequiredViewAsType(source, R.id.ift_05, "field 'ift05'", IconFontTextView.class);
    target.ivCongYe = Utils.findRequiredViewAsType(source, R.id.iv_cong_ye, "field 'ivCongYe'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_cong_ye, "field 'rlCongYe' and method 'onViewClicked'");
    target.rlCongYe = Utils.castView(view, R.id.rl_cong_ye, "field 'rlCongYe'", RelativeLayout.class);
    rlCongYeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.ift06 = Utils.findRequiredViewAsType(source, R.id.ift_06, "field 'ift06'", IconFontTextView.class);
    target.ivOtherZhengShu = Utils.findRequiredViewAsType(source, R.id.iv_other_zheng_shu, "field 'ivOtherZhengShu'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_other_zheng_shu, "field 'rlOtherZhengShu' and method 'onViewClicked'");
    target.rlOtherZhengShu = Utils.castView(view, R.id.rl_other_zheng_shu, "field 'rlOtherZhengShu'", RelativeLayout.class);
    rlOtherZhengShuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.ift07 = Utils.findRequiredViewAsType(source, R.id.ift_07, "field 'ift07'", IconFontTextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_address, "field 'rlAddress' and method 'onViewClicked'");
    target.rlAddress = Utils.castView(view, R.id.rl_address, "field 'rlAddress'", RelativeLayout.class);
    rlAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Last binding; reaching the end means all twelve stored views and every target field are
    // non-null.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    // The submit button shares the same handler as the rows, so any check before submitting must
    // live in onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CarGuideRegister target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a second call fails at the check above even if this call threw
    // partway.
    this.target = null;

    // Every field set in the constructor is nulled so the screen no longer references views from
    // its old layout.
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

    // Detaching each listener drops the reference it holds to the screen; the order of these pairs
    // does not matter because each view is handled on its own.
    ivTitileBackView.setOnClickListener(null);
    ivTitileBackView = null;
    llSexView.setOnClickListener(null);
    llSexView = null;
    rlHeadView.setOnClickListener(null);
    rlHeadView = null;
    rlBirthdayView.setOnClickListener(null);
    rlBirthdayView = null;
    rlJobTimeView.setOnClickListener(null);
    rlJobTimeView = null;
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
    rlAddressView.setOnClickListener(null);
    rlAddressView = null;
    tvSubmitView.setOnClickListener(null);
    // After this the binding holds no views and no target and cannot be rebound; a new binding
    // must be made for a new layout.
    tvSubmitView = null;
  }
}
