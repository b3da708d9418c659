/*
 * Connects the GroupCreate activity to its form. The constructor looks up 23 views under a root
 * view and stores each in a field of the activity. Five of them, iv_titile_back, rl_logo,
 * rl_cong_ye, rl_address and tv_submit, also get a click listener that calls the activity's
 * onViewClicked. Those five are kept in this binder so unbind can detach them; unbind then nulls
 * every field it set and may run only once.
 */
package com.telnonor.spider.channel_b_car.b5.group;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import com.telnonor.spider.R;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import androidx.core.content.FileProvider;
import android.text.TextUtils;
import android.util.Log;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.bumptech.glide.Glide;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.telnonor.spider.Constant;
import com.telnonor.spider.Entity.MapInfo;
import com.telnonor.spider.Entity.Response;
import com.telnonor.spider.channel_a_chat.RotateImageActivity;
import com.telnonor.spider.channel_main.BaseActivity;
import com.telnonor.spider.channel_main.LocationActivity;
import com.telnonor.spider.global.FeatureFunction;
import com.telnonor.spider.global.ResearchCommon;
import com.telnonor.spider.net.SpiderAsyncHttpClient;
import com.telnonor.spider.utils.LogUtil;
import com.telnonor.spider.widget.IconFontTextView;
import com.telnonor.spider.widget.dialog.MMAlert;
import cz.msebera.android.httpclient.Header;
import es.dmoral.toasty.Toasty;
import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * ButterKnife binder for GroupCreate, in the form ButterKnife generates: the constructor fills the
 * view fields and click handlers, unbind() clears them again.
 */
public class GroupCreate_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null means the bindings are gone.
   */
  private GroupCreate target;

  /**
   * The five clickable views, held here so their listeners can be removed even after the
   * activity's fields are cleared.
   */
  private View viewIvTitileBack;
  private View viewRlAddress;
  private View viewRlCongYe;
  private View viewRlLogo;
  private View viewTvSubmit;

  @UiThread
  public GroupCreate_ViewBinding(GroupCreate target) {
    // Uses the window's decor view as root, so the content view must already be set, or each
    // required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the anonymous listeners can capture it, and they call it on every tap until
   * unbind.
   */
  @UiThread
  public GroupCreate_ViewBinding(final GroupCreate target, View source) {
    this.target = target;

    View view;
    // Found once, with a message naming both the field and the method, since a missing view breaks
    // both.
    view = Utils.findRequiredView(source, R.id.iv_titile_back, "field 'ivTitileBack' and method 'onViewClicked'");
    // castView checks the found view's type, and the same view object is then kept for unbind.
    target.ivTitileBack = Utils.castView(view, R.id.iv_titile_back, "field 'ivTitileBack'", ImageView.class);
    viewIvTitileBack = view;
    // A debounced listener: a second tap before the next frame is dropped, which keeps a fast
    // double tap on tv_submit from calling onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain fields: each lookup throws if the id is missing or the view is not of the stated
    // class.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTitleSure = Utils.findRequiredViewAsType(source, R.id.tv_title_sure, "field 'tvTitleSure'", TextView.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    // rl_logo is both a field and a click target, bound the same way as the back arrow.
    view = Utils.findRequiredView(source, R.id.rl_logo, "field 'rlLogo' and method 'onViewClicked'");
    target.rlLogo = Utils.castView(view, R.id.rl_logo, "field 'rlLogo'", RelativeLayout.class);
    viewRlLogo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Unlike the rows around them, these inputs get no listener here.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etCompany = Utils.findRequiredViewAsType(source, R.id.et_company, "field 'etCompany'", EditText.class);
    target.etYingYeNumber = Utils.findRequiredViewAsType(source, R.id.et_ying_ye_number, "field 'etYingYeNumber'", EditText.class);
    // iv_cong_ye is only displayed, and clicks go to rl_cong_ye.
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
    target.etPhoneName = Utils.findRequiredViewAsType(source, R.id.et_phone_name, "field 'etPhoneName'", EditText.class);
    target.etPhoneUmber = Utils.findRequiredViewAsType(source, R.id.et_phone_umber, "field 'etPhoneUmber'", EditText.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    // tv_address above only shows text, and the clickable part is rl_address.
    view = Utils.findRequiredView(source, R.id.rl_address, "field 'rlAddress' and method 'onViewClicked'");
    target.rlAddress = Utils.castView(view, R.id.rl_address, "field 'rlAddress'", RelativeLayout.class);
    viewRlAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etGroupIntro = Utils.findRequiredViewAsType(source, R.id.et_group_intro, "field 'etGroupIntro'", EditText.class);
    target.ift02 = Utils.findRequiredViewAsType(source, R.id.ift_02, "field 'ift02'", IconFontTextView.class);
    target.tvAuditInfo = Utils.findRequiredViewAsType(source, R.id.tv_audit_info, "field 'tvAuditInfo'", TextView.class);
    target.tv02 = Utils.findRequiredViewAsType(source, R.id.tv_02, "field 'tv02'", TextView.class);
    // tv_submit, like the rows, sends its clicks to the same onViewClicked, which must tell them
    // apart by id.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    viewTvSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last four plain fields; a layout without any of them makes the constructor throw.
    target.ift04 = Utils.findRequiredViewAsType(source, R.id.ift_04, "field 'ift04'", IconFontTextView.class);
    target.tv01 = Utils.findRequiredViewAsType(source, R.id.tv_01, "field 'tv01'", TextView.class);
    target.ift05 = Utils.findRequiredViewAsType(source, R.id.ift_05, "field 'ift05'", IconFontTextView.class);
    target.tv06 = Utils.findRequiredViewAsType(source, R.id.tv_06, "field 'tv06'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupCreate target = this.target;
    // A second unbind fails here rather than on the listener fields nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binder drops the activity before clearing it, so it no longer holds the activity either.
    this.target = null;

    // All 23 fields set by the constructor are nulled, so the activity keeps no views after
    // unbind, and any later read gets null.
    target.ivTitileBack = null;
    target.tvTitle = null;
    target.tvTitleSure = null;
    target.ivLogo = null;
    target.rlLogo = null;
    target.etName = null;
    target.etCompany = null;
    target.etYingYeNumber = null;
    target.ivCongYe = null;
    target.rlCongYe = null;
    target.etPhoneName = null;
    target.etPhoneUmber = null;
    target.tvAddress = null;
    target.rlAddress = null;
    target.etGroupIntro = null;
    target.ift02 = null;
    target.tvAuditInfo = null;
    target.tv02 = null;
    target.tvSubmit = null;
    target.ift04 = null;
    target.tv01 = null;
    target.ift05 = null;
    target.tv06 = null;

    // Each clickable view loses its listener, which captured the activity, and the binder then
    // forgets the view.
    viewIvTitileBack.setOnClickListener(null);
    viewIvTitileBack = null;
    viewRlAddress.setOnClickListener(null);
    viewRlAddress = null;
    viewRlCongYe.setOnClickListener(null);
    viewRlCongYe = null;
    viewRlLogo.setOnClickListener(null);
    viewRlLogo = null;
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
  }
}
