/*
 * The constructor walks the layout under source once. It looks up each required view by id, casts
 * it to its field's type and stores it in CarGuideRegister. Twelve of those views also get a
 * debouncing listener that forwards every tap to the same target.onViewClicked. Those twelve are
 * kept in private fields here as well, because unbind nulls the target's fields first and still
 * needs the views afterwards to detach their listeners. The binding must be built after the layout
 * exists and unbound at most once; a second unbind throws.
 */
package com.telnonor.spider.channel_c_hospital.guide;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.telnonor.spider.R;
import com.telnonor.spider.widget.IconFontTextView;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds the views of CarGuideRegister to its fields and its click handlers to 12 of them; unbind() clears them.
 */
public class CarGuideRegister_ViewBinding implements Unbinder {
  /**
   * The bound screen, set by the constructor and cleared by unbind, which uses null here to detect
   * a repeated call.
   */
  private CarGuideRegister target;

  /**
   * Each view that got a click listener is held here too, apart from the target's fields, so
   * unbind can still remove the listener after those fields are nulled.
   */
  private View viewIvTitileBack;
  private View viewLlSex;
  private View viewRlBirthday;
  private View viewRlAddress;
  private View viewRlJobTime;
  private View viewRlIdCardZ;
  private View viewRlIdCardF;
  private View viewRlBiYe;
  private View viewRlCongYe;
  private View viewRlOtherZhengShu;
  private View viewTvSubmit;
  private View viewRlHead;

  @UiThread
  public CarGuideRegister_ViewBinding(CarGuideRegister target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set; otherwise the first required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarGuideRegister_ViewBinding(final CarGuideRegister target, View source) {
    this.target = target;

    View view;
    // A missing id makes the lookup throw, with the quoted description naming the field in the
    // message; a view of another class fails the cast the same way, so a layout change shows up
    // here at bind time.
    target.civHead = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'civHead'", CircleImageView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    // Views that are both a field and a click source are found once as a plain View and then cast,
    // so the same object lands in the target field and in viewLlSex.
    view = Utils.findRequiredView(source, R.id.ll_sex, "field 'llSex' and method 'onViewClicked'");
    target.llSex = Utils.castView(view, R.id.ll_sex, "field 'llSex'", LinearLayout.class);
    viewLlSex = view;
    // The debouncing listener drops a tap that arrives before the previous tap's posted re-enable
    // has run, and that flag is shared by every such listener, so two quick taps on different rows
    // yield one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All twelve handlers call this one method with the tapped view, so CarGuideRegister has
        // to tell them apart by that view, for instance by its id.
        target.onViewClicked(p0);
      }
    });
    // Display-only views such as tvSex get a field but no listener, and so no entry among the view
    // fields here.
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'etPhoneNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rl_birthday, "field 'rlBirthday' and method 'onViewClicked'");
    target.rlBirthday = Utils.castView(view, R.id.rl_birthday, "field 'rlBirthday'", RelativeLayout.class);
    viewRlBirthday = view;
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
    view = Utils.findRequiredView(source, R.id.rl_job_time, "field 'rlJobTime' and method 'onViewClicked'");
    target.rlJobTime = Utils.castView(view, R.id.rl_job_time, "field 'rlJobTime'", RelativeLayout.class);
    viewRlJobTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvJobTime = Utils.findRequiredViewAsType(source, R.id.tv_job_time, "field 'tvJobTime'", TextView.class);
    target.etIdCard = Utils.findRequiredViewAsType(source, R.id.et_id_card, "field 'etIdCard'", EditText.class);
    // The image and its row are separate fields; only the row view gets a listener.
    target.ivIdCardZ = Utils.findRequiredViewAsType(source, R.id.iv_id_card_z, "field 'ivIdCardZ'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_id_card_z, "field 'rlIdCardZ' and method 'onViewClicked'");
    target.rlIdCardZ = Utils.castView(view, R.id.rl_id_card_z, "field 'rlIdCardZ'", RelativeLayout.class);
    viewRlIdCardZ = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivIdCardF = Utils.findRequiredViewAsType(source, R.id.iv_id_card_f, "field 'ivIdCardF'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_id_card_f, "field 'rlIdCardF' and method 'onViewClicked'");
    target.rlIdCardF = Utils.castView(view, R.id.rl_id_card_f, "field 'rlIdCardF'", RelativeLayout.class);
    viewRlIdCardF = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivBiYe = Utils.findRequiredViewAsType(source, R.id.iv_bi_ye, "field 'ivBiYe'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_bi_ye, "field 'rlBiYe' and method 'onViewClicked'");
    target.rlBiYe = Utils.castView(view, R.id.rl_bi_ye, "field 'rlBiYe'", RelativeLayout.class);
    viewRlBiYe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivCongYe = Utils.findRequiredViewAsType(source, R.id.iv_cong_ye, "field 'ivCongYe'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_cong_ye, "field 'rlCongYe' and method 'onViewClicked'");
    target.rlCongYe = Utils.castView(view, R.id.rl_cong_ye, "field 'rlCongYe'", RelativeLayout.class);
    viewRlCongYe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivOtherZhengShu = Utils.findRequiredViewAsType(source, R.id.iv_other_zheng_shu, "field 'ivOtherZhengShu'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_other_zheng_shu, "field 'rlOtherZhengShu' and method 'onViewClicked'");
    target.rlOtherZhengShu = Utils.castView(view, R.id.rl_other_zheng_shu, "field 'rlOtherZhengShu'", RelativeLayout.class);
    viewRlOtherZhengShu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The submit button is bound like the rows; because of the shared debounce, a second tap
    // delivered before the re-enable runs is dropped.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    viewTvSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Binding order does not follow the screen: rlHead comes after submit here, and nothing
    // depends on the sequence, since every lookup is independent.
    view = Utils.findRequiredView(source, R.id.rl_head, "field 'rlHead' and method 'onViewClicked'");
    target.rlHead = Utils.castView(view, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
    viewRlHead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
    // The back arrow goes through the same onViewClicked as the form rows, so closing the screen
    // is decided there too.
    view = Utils.findRequiredView(source, R.id.iv_titile_back, "field 'ivTitileBack' and method 'onViewClicked'");
    target.ivTitileBack = Utils.castView(view, R.id.iv_titile_back, "field 'ivTitileBack'", ImageView.class);
    viewIvTitileBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on only plain fields are bound (title bar, icon-font glyphs and numbered labels);
    // none of them receives taps through this binding.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTitleSure = Utils.findRequiredViewAsType(source, R.id.tv_title_sure, "field 'tvTitleSure'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    // The ift fields are bound out of numeric order (04, 05, 07, 06 …); each is looked up by its
    // own id, so the order does not matter.
    target.ift04 = Utils.findRequiredViewAsType(source, R.id.ift_04, "field 'ift04'", IconFontTextView.class);
    target.ift05 = Utils.findRequiredViewAsType(source, R.id.ift_05, "field 'ift05'", IconFontTextView.class);
    target.ift07 = Utils.findRequiredViewAsType(source, R.id.ift_07, "field 'ift07'", IconFontTextView.class);
    target.ift06 = Utils.findRequiredViewAsType(source, R.id.ift_06, "field 'ift06'", IconFontTextView.class);
    target.ift01 = Utils.findRequiredViewAsType(source, R.id.ift_01, "field 'ift01'", IconFontTextView.class);
    target.ift02 = Utils.findRequiredViewAsType(source, R.id.ift_02, "field 'ift02'", IconFontTextView.class);
    target.ift03 = Utils.findRequiredViewAsType(source, R.id.ift_03, "field 'ift03'", IconFontTextView.class);
    target.tv01 = Utils.findRequiredViewAsType(source, R.id.tv_01, "field 'tv01'", TextView.class);
    target.tv02 = Utils.findRequiredViewAsType(source, R.id.tv_02, "field 'tv02'", TextView.class);
    target.tv03 = Utils.findRequiredViewAsType(source, R.id.tv_03, "field 'tv03'", TextView.class);
    target.tv04 = Utils.findRequiredViewAsType(source, R.id.tv_04, "field 'tv04'", TextView.class);
    target.tv05 = Utils.findRequiredViewAsType(source, R.id.tv_05, "field 'tv05'", TextView.class);
    target.tv06 = Utils.findRequiredViewAsType(source, R.id.tv_06, "field 'tv06'", TextView.class);
    target.tv07 = Utils.findRequiredViewAsType(source, R.id.tv_07, "field 'tv07'", TextView.class);
    target.tv08 = Utils.findRequiredViewAsType(source, R.id.tv_08, "field 'tv08'", TextView.class);
    // The audit text is the last lookup; if any earlier required view is missing, the constructor
    // has already thrown and this assignment never runs, leaving the target partly bound.
    target.tvAuditInfo = Utils.findRequiredViewAsType(source, R.id.tv_audit_info, "field 'tvAuditInfo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarGuideRegister target = this.target;
    // A second call finds target null and throws instead of clearing again, since the view fields
    // below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the field work marks the binding as spent even if a later step
    // fails.
    this.target = null;

    // Nulling the target's view fields lets the screen drop its references to the layout; code in
    // the screen that reads them after unbind sees null.
    target.civHead = null;
    target.etName = null;
    target.llSex = null;
    target.tvSex = null;
    target.etPhoneNumber = null;
    target.rlBirthday = null;
    target.rlAddress = null;
    target.rlJobTime = null;
    target.tvJobTime = null;
    target.etIdCard = null;
    target.ivIdCardZ = null;
    target.rlIdCardZ = null;
    target.ivIdCardF = null;
    target.rlIdCardF = null;
    target.ivBiYe = null;
    target.rlBiYe = null;
    target.ivCongYe = null;
    target.rlCongYe = null;
    target.ivOtherZhengShu = null;
    target.rlOtherZhengShu = null;
    target.tvSubmit = null;
    target.rlHead = null;
    target.tvAddress = null;
    target.tvBirthday = null;
    target.ivTitileBack = null;
    target.tvTitle = null;
    target.tvTitleSure = null;
    target.rlTitle = null;
    target.ift04 = null;
    target.ift05 = null;
    target.ift07 = null;
    target.ift06 = null;
    target.ift01 = null;
    target.ift02 = null;
    target.ift03 = null;
    target.tv01 = null;
    target.tv02 = null;
    target.tv03 = null;
    target.tv04 = null;
    target.tv05 = null;
    target.tv06 = null;
    target.tv07 = null;
    target.tv08 = null;
    target.tvAuditInfo = null;

    // Each listener captured target when it was built, so a view kept alive elsewhere would keep
    // the screen alive; removing the listener and then the view reference breaks that chain.
    viewIvTitileBack.setOnClickListener(null);
    viewIvTitileBack = null;
    viewLlSex.setOnClickListener(null);
    viewLlSex = null;
    viewRlBirthday.setOnClickListener(null);
    viewRlBirthday = null;
    viewRlAddress.setOnClickListener(null);
    viewRlAddress = null;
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
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
    // The twelve pairs are released in declaration order, not binding order; either works, since
    // each pair touches only its own view.
    viewRlHead.setOnClickListener(null);
    viewRlHead = null;
  }
}
