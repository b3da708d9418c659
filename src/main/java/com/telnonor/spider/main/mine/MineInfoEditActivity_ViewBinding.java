/*
 * Connects the edit screen's views to its fields and routes their clicks. The constructor looks up
 * each view by id in source and assigns it to the activity's field where one exists. Clickable
 * views get a listener that forwards to onViewClicked, and this object keeps them so unbind can
 * remove those listeners. unbind releases everything once; a second call throws.
 */
package com.telnonor.spider.main.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnonor.spider.R;
import com.zhy.view.flowlayout.TagFlowLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class MineInfoEditActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is how a repeated unbind is detected.
   */
  private MineInfoEditActivity target;

  /**
   * Views that carry click listeners, kept so unbind can remove them. ivLeft, tvHeadImageUpdate,
   * tvMineInfoLabelAdd and tvMineInfoCopy have no activity field and are held only here.
   */
  private View tvRightView;
  private View tvMineInfoBirthdayView;
  private View tvMineCityContentView;
  private View tvMineInfoLabelView;
  private View ivHeadImageView;
  private View ivLeftView;
  private View tvHeadImageUpdateView;
  private View tvMineInfoLabelAddView;
  private View tvMineInfoCopyView;

  /**
   * Binds against the activity's whole window through its decor view.
   */
  public MineInfoEditActivity_ViewBinding(MineInfoEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MineInfoEditActivity_ViewBinding(final MineInfoEditActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    View view;
    // The description names both the field and the method, so the failure for a missing id points
    // at both. The lookup fails instead of returning null.
    view = Utils.findRequiredView(source, R.id.tvRight, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tvRight, "field 'tvRight'", TextView.class);
    tvRightView = view;
    // The debouncing listener suppresses rapid repeat clicks. It then passes the clicked view on,
    // so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvMineInfoBirthday, "field 'tvMineInfoBirthday' and method 'onViewClicked'");
    target.tvMineInfoBirthday = Utils.castView(view, R.id.tvMineInfoBirthday, "field 'tvMineInfoBirthday'", TextView.class);
    tvMineInfoBirthdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvMineCityContent, "field 'tvMineCityContent' and method 'onViewClicked'");
    target.tvMineCityContent = Utils.castView(view, R.id.tvMineCityContent, "field 'tvMineCityContent'", TextView.class);
    tvMineCityContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvMineInfoLabel, "field 'tvMineInfoLabel' and method 'onViewClicked'");
    target.tvMineInfoLabel = Utils.castView(view, R.id.tvMineInfoLabel, "field 'tvMineInfoLabel'", TextView.class);
    tvMineInfoLabelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handlers are looked up and cast in one step.
    target.flowLayoutLabel = Utils.findRequiredViewAsType(source, R.id.flowLayoutLabel, "field 'flowLayoutLabel'", TagFlowLayout.class);
    target.etMineInfoNickName = Utils.findRequiredViewAsType(source, R.id.etMineInfoNickName, "field 'etMineInfoNickName'", EditText.class);
    target.etMineInfoPhone = Utils.findRequiredViewAsType(source, R.id.etMineInfoPhone, "field 'etMineInfoPhone'", EditText.class);
    target.etMineInfoSign = Utils.findRequiredViewAsType(source, R.id.etMineInfoSign, "field 'etMineInfoSign'", EditText.class);
    target.rgUserSex = Utils.findRequiredViewAsType(source, R.id.rgUserSex, "field 'rgUserSex'", RadioGroup.class);
    target.man = Utils.findRequiredViewAsType(source, R.id.man, "field 'man'", RadioButton.class);
    target.woman = Utils.findRequiredViewAsType(source, R.id.woman, "field 'woman'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.ivHeadImage, "field 'ivHeadImage' and method 'onViewClicked'");
    target.ivHeadImage = Utils.castView(view, R.id.ivHeadImage, "field 'ivHeadImage'", CircleImageView.class);
    ivHeadImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // For click-only views only the listener is attached; no activity field is set.
    view = Utils.findRequiredView(source, R.id.ivLeft, "method 'onViewClicked'");
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvHeadImageUpdate, "method 'onViewClicked'");
    tvHeadImageUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvMineInfoLabelAdd, "method 'onViewClicked'");
    tvMineInfoLabelAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvMineInfoCopy, "method 'onViewClicked'");
    tvMineInfoCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The field is copied and then set to null before anything else, so the guard catches any
    // later call.
    MineInfoEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to its views.
    target.tvTitle = null;
    target.tvRight = null;
    target.tvMineInfoBirthday = null;
    target.tvMineCityContent = null;
    target.tvMineInfoLabel = null;
    target.flowLayoutLabel = null;
    target.etMineInfoNickName = null;
    target.etMineInfoPhone = null;
    target.etMineInfoSign = null;
    target.rgUserSex = null;
    target.man = null;
    target.woman = null;
    target.ivHeadImage = null;

    // Removing each listener detaches the anonymous instances, which hold target, from the views.
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    tvMineInfoBirthdayView.setOnClickListener(null);
    tvMineInfoBirthdayView = null;
    tvMineCityContentView.setOnClickListener(null);
    tvMineCityContentView = null;
    tvMineInfoLabelView.setOnClickListener(null);
    tvMineInfoLabelView = null;
    ivHeadImageView.setOnClickListener(null);
    ivHeadImageView = null;
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    tvHeadImageUpdateView.setOnClickListener(null);
    tvHeadImageUpdateView = null;
    tvMineInfoLabelAddView.setOnClickListener(null);
    tvMineInfoLabelAddView = null;
    tvMineInfoCopyView.setOnClickListener(null);
    tvMineInfoCopyView = null;
  }
}
