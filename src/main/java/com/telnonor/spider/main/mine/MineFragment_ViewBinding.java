/*
 * Connects MineFragment's view fields and its onViewClicked method to views in the inflated
 * layout. The constructor looks up each required view by id, casts it to the field's type and
 * assigns it to the fragment. It also attaches debouncing click listeners to six views, and each
 * listener forwards to onViewClicked. unbind reverses all of this: it nulls the fields, detaches
 * the listeners, and can run only once.
 */
package com.telnonor.spider.main.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.telnonor.spider.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind and checked there, so the null value also marks that the bindings are
   * already cleared.
   */
  private MineFragment target;

  /**
   * These view references are kept only so unbind can remove their click listeners.
   */
  private View ivMineCodeView;

  private View llMineInfoView;

  private View tvShopCenterView;

  private View tvNumber3View;

  private View tvAppAboutView;

  private View tvAppVersionView;

  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // The description strings are used in the exception message when a required view is missing or
    // has the wrong type.
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", RelativeLayout.class);
    target.titleBg = Utils.findRequiredView(source, R.id.title_bg, "field 'titleBg'");
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.menuTop = Utils.findRequiredViewAsType(source, R.id.menu_top, "field 'menuTop'", RecyclerView.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.ivMineAvatar = Utils.findRequiredViewAsType(source, R.id.ivMineAvatar, "field 'ivMineAvatar'", CircleImageView.class);
    // ivMineCode is both a field and a click target, so one lookup serves both the cast assignment
    // and the listener.
    view = Utils.findRequiredView(source, R.id.ivMineCode, "field 'ivMineCode' and method 'onViewClicked'");
    target.ivMineCode = Utils.castView(view, R.id.ivMineCode, "field 'ivMineCode'", ImageView.class);
    ivMineCodeView = view;
    // Debouncing guards against rapid repeated taps reaching onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMineNickName = Utils.findRequiredViewAsType(source, R.id.tvMineNickName, "field 'tvMineNickName'", TextView.class);
    target.tvMineLevel = Utils.findRequiredViewAsType(source, R.id.tvMineLevel, "field 'tvMineLevel'", TextView.class);
    target.tvNumber0 = Utils.findRequiredViewAsType(source, R.id.tvNumber0, "field 'tvNumber0'", TextView.class);
    target.tvNumber1 = Utils.findRequiredViewAsType(source, R.id.tvNumber1, "field 'tvNumber1'", TextView.class);
    target.tvNumber2 = Utils.findRequiredViewAsType(source, R.id.tvNumber2, "field 'tvNumber2'", TextView.class);
    // This view has no field in the fragment; it is looked up only to attach the click listener.
    view = Utils.findRequiredView(source, R.id.llMineInfo, "method 'onViewClicked'");
    llMineInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvShopCenter, "method 'onViewClicked'");
    tvShopCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvNumber3, "method 'onViewClicked'");
    tvNumber3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAppAbout, "method 'onViewClicked'");
    tvAppAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAppVersion, "method 'onViewClicked'");
    tvAppVersionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MineFragment target = this.target;
    // A second call throws IllegalStateException because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appbar = null;
    target.titleLayout = null;
    target.titleBg = null;
    target.ivBg = null;
    target.menuTop = null;
    target.list = null;
    target.ivMineAvatar = null;
    target.ivMineCode = null;
    target.tvMineNickName = null;
    target.tvMineLevel = null;
    target.tvNumber0 = null;
    target.tvNumber1 = null;
    target.tvNumber2 = null;

    // Removing the listeners drops the anonymous classes that capture the fragment, so the views
    // no longer hold it.
    ivMineCodeView.setOnClickListener(null);
    ivMineCodeView = null;
    llMineInfoView.setOnClickListener(null);
    llMineInfoView = null;
    tvShopCenterView.setOnClickListener(null);
    tvShopCenterView = null;
    tvNumber3View.setOnClickListener(null);
    tvNumber3View = null;
    tvAppAboutView.setOnClickListener(null);
    tvAppAboutView = null;
    tvAppVersionView.setOnClickListener(null);
    tvAppVersionView = null;
  }
}
