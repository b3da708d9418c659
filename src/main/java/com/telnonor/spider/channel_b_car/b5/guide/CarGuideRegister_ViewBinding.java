/*
 * Connects a CarGuideRegister form screen to its layout. The constructor looks up every required
 * view by id under the source view, casts it and stores it in the target's fields. Twelve of them,
 * namely the back arrow, the sex row, the eight picker rows and the submit text, get a debounced
 * click listener that sends the clicked view to the target's onViewClicked. Those twelve views are
 * also kept here so that unbind can detach their listeners after nulling the target's fields.
 * Calling unbind a second time throws IllegalStateException.
 */
package com.telnonor.spider.channel_b_car.b5.guide;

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

public class CarGuideRegister_ViewBinding implements Unbinder {
  /**
   * The screen being bound; null once unbind has run, which unbind uses to reject a repeated call.
   */
  private CarGuideRegister target;

  /**
   * These twelve fields mirror exactly the views that received a listener. unbind first nulls the
   * target's copies of them and then needs these to call setOnClickListener(null).
   */
  private View viewIvTitileBack;

  private View viewLlSex;

  private View viewRlHead;

  private View viewRlBirthday;

  private View viewRlJobTime;

  private View viewRlIdCardZ;

  private View viewRlIdCardF;

  private View viewRlBiYe;

  private View viewRlCongYe;

  private View viewRlOtherZhengShu;

  private View viewRlAddress;

  private View viewTvSubmit;

  /**
   * Uses the window's decor view as the search root. Every id below must already be inflated into
   * the target's window, or the first missing one throws.
   */
  @UiThread
  public CarGuideRegister_ViewBinding(CarGuideRegister target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarGuideRegister_ViewBinding(final CarGuideRegister target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if no view with this id exists under source. The quoted text names
    // the field and the click method, and it only shapes that error message.
    view = Utils.findRequiredView(source, R.id.iv_titile_back, "field 'ivTitileBack' and method 'onViewClicked'");
    // castView throws if the view is not an ImageView, so changing the widget type in the layout
    // without changing the field fails here.
    target.ivTitileBack = Utils.castView(view, R.id.iv_titile_back, "field 'ivTitileBack'", ImageView.class);
    viewIvTitileBack = view;
    // The debounced listener ignores a click that arrives, on any debounced view, before the main
    // thread has re-enabled clicks after the previous one. For example, a fast double tap on
    // submit calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All twelve listeners forward here with the clicked view as v, so onViewClicked must tell
        // the rows apart by v's id.
        target.onViewClicked(v);
      }
    });
    // The title views, labels and text inputs have no click binding, so one call both finds and
    // casts them and no extra reference is kept.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTitleSure = Utils.findRequiredViewAsType(source, R.id.tv_title_sure, "field 'tvTitleSure'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvAuditInfo = Utils.findRequiredViewAsType(source, R.id.tv_audit_info, "field 'tvAuditInfo'", TextView.class);
    target.tv01 = Utils.findRequiredViewAsType(source, R.id.tv_01, "field 'tv01'", TextView.class);
    target.tv02 = Utils.findRequiredViewAsType(source, R.id.tv_02, "field 'tv02'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    // The sex row is clickable, while its text view tvSex, bound just above, is only stored for
    // the target to update.
    view = Utils.findRequiredView(source, R.id.ll_sex, "field 'llSex' and method 'onViewClicked'");
    target.llSex = Utils.castView(view, R.id.ll_sex, "field 'llSex'", LinearLayout.class);
    viewLlSex = view;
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
    // The head row is the click target, and civHead is bound separately as the image shown inside
    // it.
    view = Utils.findRequiredView(source, R.id.rl_head, "field 'rlHead' and method 'onViewClicked'");
    target.rlHead = Utils.castView(view, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
    viewRlHead = view;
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
    viewRlBirthday = view;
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
    viewRlJobTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etIdCard = Utils.findRequiredViewAsType(source, R.id.et_id_card, "field 'etIdCard'", EditText.class);
    target.ivIdCardZ = Utils.findRequiredViewAsType(source, R.id.iv_id_card_z, "field 'ivIdCardZ'", ImageView.class);
    // The card image and its row are bound as separate fields. Only the row listens for clicks, so
    // a tap anywhere in the row reaches onViewClicked, and ivIdCardZ is just the display.
    view = Utils.findRequiredView(source, R.id.rl_id_card_z, "field 'rlIdCardZ' and method 'onViewClicked'");
    target.rlIdCardZ = Utils.castView(view, R.id.rl_id_card_z, "field 'rlIdCardZ'", RelativeLayout.class);
    viewRlIdCardZ = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivIdCardF = Utils.findRequiredViewAsType(source, R.id.iv_id_card_f, "field 'ivIdCardF'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_id_card_f, "field 'rlIdCardF' and method 'onViewClicked'");
    target.rlIdCardF = Utils.castView(view, R.id.rl_id_card_f, "field 'rlIdCardF'", RelativeLayout.class);
    viewRlIdCardF = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ift04 = Utils.findRequiredViewAsType(source, R.id.ift_04, "field 'ift04'", IconFontTextView.class);
    target.ivBiYe = Utils.findRequiredViewAsType(source, R.id.iv_bi_ye, "field 'ivBiYe'", ImageView.class);
    // The remaining picker rows follow the same pairing of an image or text field for display with
    // a clickable row.
    view = Utils.findRequiredView(source, R.id.rl_bi_ye, "field 'rlBiYe' and method 'onViewClicked'");
    target.rlBiYe = Utils.castView(view, R.id.rl_bi_ye, "field 'rlBiYe'", RelativeLayout.class);
    viewRlBiYe = view;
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
    viewRlCongYe = view;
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
    viewRlOtherZhengShu = view;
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
    viewRlAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The submit text is the last clickable view. If any lookup above threw, the constructor stops
    // before this listener is attached, and the target keeps whatever fields were set before the
    // failure.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    viewTvSubmit = view;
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
    CarGuideRegister target = this.target;
    // Rejects a second unbind rather than nulling fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a repeated call is refused even if this one throws partway
    // through.
    this.target = null;

    // Releases the target's references to every bound view; target code that reads these fields
    // afterwards gets null.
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

    // Removing each listener drops the view's reference to the captured target, and clicks after
    // unbind no longer reach onViewClicked.
    viewIvTitileBack.setOnClickListener(null);
    viewIvTitileBack = null;
    viewLlSex.setOnClickListener(null);
    viewLlSex = null;
    viewRlHead.setOnClickListener(null);
    viewRlHead = null;
    viewRlBirthday.setOnClickListener(null);
    viewRlBirthday = null;
    viewRlJobTime.setOnClickListener(null);
    viewRlJobTime = null;
    viewRlIdCardZ.setOnClickListener(null);
    viewRlIdCardZ = null;
    viewRlIdCardF.setOnClickListener(null);
    viewRlIdCardF = null;
    viewRlBiYe.setOnClickListener(null);
    viewRlBiYe = null;
    viewRlCongYe.setOnClickListener(null);
    viewRlCongYe = null;
    viewRlOtherZhengShu.setOnClickListener(null);
    viewRlOtherZhengShu = null;
    viewRlAddress.setOnClickListener(null);
    viewRlAddress = null;
    // The submit listener is removed last, matching the order in which the listeners were
    // attached.
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
  }
}
