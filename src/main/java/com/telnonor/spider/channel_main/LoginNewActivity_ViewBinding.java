/*
 * Wires LoginNewActivity to its layout. The constructor looks up each required view, stores it in
 * the activity's field and sends every clickable view to the single target.onViewClicked, which
 * tells them apart by view. It keeps its own references to the clickable views so that unbind can
 * detach their listeners later. Binding happens once, in the constructor, and unbind may run only
 * once; afterwards the activity's view fields are null.
 */
package com.telnonor.spider.channel_main;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnonor.spider.R;

/**
 * Binds the views and click handlers of LoginNewActivity.
 */
public class LoginNewActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null and uses that to refuse a second call.
   */
  private LoginNewActivity target;

  /**
   * Views that carry listeners, kept apart from the activity's fields because tv_login_new has no
   * activity field and its listener still has to be removed.
   */
  private View ivDeleteView;
  private View tvForgetPwdView;
  private View tvLoginNewView;
  private View ivLoginWeiBoView;
  private View tvSubmitView;
  private View tvRegisterView;
  private View tvVerificationView;
  private View tvCutView;
  private View ivLoginWeiXinView;
  private View ivLoginQqView;

  @UiThread
  public LoginNewActivity_ViewBinding(LoginNewActivity target) {
    // Binds against the window's decor view, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginNewActivity_ViewBinding(final LoginNewActivity target, View source) {
    this.target = target;

    View view;
    // The description string is what the failure message names when the id is missing from the
    // layout; the same view is then cast to its field's type.
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onViewClicked'");
    target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    ivDeleteView = view;
    // A debounced listener: every clickable view here calls the same onViewClicked with itself, so
    // the handler dispatches on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Fields that are only found and cast in one call; they get no listener.
    target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'etPhoneNumber'", EditText.class);
    target.etVerificationCode = Utils.findRequiredViewAsType(source, R.id.et_verification_code, "field 'etVerificationCode'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_forget_pwd, "field 'tvForgetPwd' and method 'onViewClicked'");
    target.tvForgetPwd = Utils.castView(view, R.id.tv_forget_pwd, "field 'tvForgetPwd'", TextView.class);
    tvForgetPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvLogin is bound as a field but gets no click handler, unlike tv_login_new.
    target.tvLogin = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'tvLogin'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_login_wei_bo, "field 'ivLoginWeiBo' and method 'onViewClicked'");
    target.ivLoginWeiBo = Utils.castView(view, R.id.iv_login_wei_bo, "field 'ivLoginWeiBo'", ImageView.class);
    ivLoginWeiBoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onViewClicked'");
    target.tvRegister = Utils.castView(view, R.id.tv_register, "field 'tvRegister'", TextView.class);
    tvRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cut, "field 'tvCut' and method 'onViewClicked'");
    target.tvCut = Utils.castView(view, R.id.tv_cut, "field 'tvCut'", TextView.class);
    tvCutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The tv_verification id goes into the Button field btnVerification; the cast fails if the
    // layout's view with that id is not a Button.
    view = Utils.findRequiredView(source, R.id.tv_verification, "field 'btnVerification' and method 'onViewClicked'");
    target.btnVerification = Utils.castView(view, R.id.tv_verification, "field 'btnVerification'", Button.class);
    tvVerificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlPassword = Utils.findRequiredViewAsType(source, R.id.rl_password, "field 'rlPassword'", RelativeLayout.class);
    target.rlVerification = Utils.findRequiredViewAsType(source, R.id.rl_verification, "field 'rlVerification'", RelativeLayout.class);
    target.tvAgreement = Utils.findRequiredViewAsType(source, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_login_wei_xin, "field 'ivLoginWeiXin' and method 'onViewClicked'");
    target.ivLoginWeiXin = Utils.castView(view, R.id.iv_login_wei_xin, "field 'ivLoginWeiXin'", ImageView.class);
    ivLoginWeiXinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_login_qq, "field 'ivLoginQq' and method 'onViewClicked'");
    target.ivLoginQq = Utils.castView(view, R.id.iv_login_qq, "field 'ivLoginQq'", ImageView.class);
    ivLoginQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_login_new sets no activity field; the click listener is its only binding.
    view = Utils.findRequiredView(source, R.id.tv_login_new, "method 'onViewClicked'");
    tvLoginNewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginNewActivity target = this.target;
    // A second unbind fails here instead of running over an activity that was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its views; any code that uses them after unbind
    // sees null.
    target.ivDelete = null;
    target.etPhoneNumber = null;
    target.etVerificationCode = null;
    target.etPassword = null;
    target.tvForgetPwd = null;
    target.tvLogin = null;
    target.tvSubmit = null;
    target.ivLoginWeiBo = null;
    target.tvRegister = null;
    target.tvCut = null;
    target.btnVerification = null;
    target.rlPassword = null;
    target.rlVerification = null;
    target.tvAgreement = null;
    target.ivLoginWeiXin = null;
    target.ivLoginQq = null;

    // Each listener holds the activity through the captured target, so removing it cuts that
    // reference from the view tree.
    ivDeleteView.setOnClickListener(null);
    ivDeleteView = null;
    tvForgetPwdView.setOnClickListener(null);
    tvForgetPwdView = null;
    tvLoginNewView.setOnClickListener(null);
    tvLoginNewView = null;
    ivLoginWeiBoView.setOnClickListener(null);
    ivLoginWeiBoView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;
    tvVerificationView.setOnClickListener(null);
    tvVerificationView = null;
    tvCutView.setOnClickListener(null);
    tvCutView = null;
    ivLoginWeiXinView.setOnClickListener(null);
    ivLoginWeiXinView = null;
    ivLoginQqView.setOnClickListener(null);
    ivLoginQqView = null;
  }
}
