/*
 * Connects BuyMerchantGoodsActivity to its views: the constructor finds each view under a root
 * view, stores it in the activity's field and sends clicks on eight views to the activity's single
 * onViewClicked. The clickable views are also kept in this binder's own fields, because four of
 * them have no field on the activity and unbind still has to detach their listeners. The
 * constructor must run after the layout is set, and unbind at most once; afterwards the activity's
 * view fields are null.
 */
package com.telnonor.spider.channel_b_car.b5.customer;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import com.telnonor.spider.R;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.telnonor.spider.Entity.GuideOrderLinkman;
import com.telnonor.spider.Entity.OrderMsg;
import com.telnonor.spider.Entity.Response;
import com.telnonor.spider.adapter.BaseListAdapter;
import com.telnonor.spider.channel_main.BaseActivity;
import com.telnonor.spider.channel_main.order.ConsumptionOrdersActivity;
import com.telnonor.spider.global.ResearchCommon;
import com.telnonor.spider.net.SpiderAsyncHttpClient;
import com.telnonor.spider.utils.LogUtil;
import com.telnonor.spider.widget.IconFontTextView;
import com.telnonor.spider.widget.MyListView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;
import cz.msebera.android.httpclient.Header;
import es.dmoral.toasty.Toasty;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * ButterKnife binder for BuyMerchantGoodsActivity, in the form ButterKnife generates: the constructor fills the
 * view fields and click handlers, unbind() clears them again.
 */
public class BuyMerchantGoodsActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  private BuyMerchantGoodsActivity target;

  /**
   * Every view given a click listener, kept so unbind can remove it.
   */
  private View viewLeftIcon;
  private View viewTvAdd;
  private View viewTvMinus;
  private View viewRlOrderNamePhone;
  private View viewRlZhima;
  private View viewRlWeixin;
  private View viewRlZhifubao;
  private View viewTvSave;

  @UiThread
  public BuyMerchantGoodsActivity_ViewBinding(BuyMerchantGoodsActivity target) {
    // Searches the whole window, so the activity's content view has to be set before this runs, or
    // the required-view lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuyMerchantGoodsActivity_ViewBinding(final BuyMerchantGoodsActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type makes ButterKnife throw, and the quoted text names
    // the field in that error.
    target.flowLayoutColor = Utils.findRequiredViewAsType(source, R.id.flow_layout_color, "field 'flowLayoutColor'", TagFlowLayout.class);
    target.flowLayoutBuyType = Utils.findRequiredViewAsType(source, R.id.flow_layout_buy_type, "field 'flowLayoutBuyType'", TagFlowLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", MyListView.class);
    target.tvOrderNamePhone = Utils.findRequiredViewAsType(source, R.id.tv_order_name_phone, "field 'tvOrderNamePhone'", TextView.class);
    target.etOrderRemark = Utils.findRequiredViewAsType(source, R.id.et_order_remark, "field 'etOrderRemark'", EditText.class);
    target.tvZhima = Utils.findRequiredViewAsType(source, R.id.tv_zhima, "field 'tvZhima'", TextView.class);
    // A view that is both a field and a click target is found once, cast for the field, remembered
    // for unbind and then given its listener.
    view = Utils.findRequiredView(source, R.id.rl_zhima, "field 'rlZhima' and method 'onViewClicked'");
    target.rlZhima = Utils.castView(view, R.id.rl_zhima, "field 'rlZhima'", RelativeLayout.class);
    viewRlZhima = view;
    // The debouncing listener drops a click that comes before the previous one has been released
    // on the next frame, so a quick double tap reaches the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All handlers call the same method, so the activity tells them apart by the view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_weixin, "field 'rlWeixin' and method 'onViewClicked'");
    target.rlWeixin = Utils.castView(view, R.id.rl_weixin, "field 'rlWeixin'", RelativeLayout.class);
    viewRlWeixin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_zhifubao, "field 'rlZhifubao' and method 'onViewClicked'");
    target.rlZhifubao = Utils.castView(view, R.id.rl_zhifubao, "field 'rlZhifubao'", RelativeLayout.class);
    viewRlZhifubao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivSelectedZhima = Utils.findRequiredViewAsType(source, R.id.iv_selected_zhima, "field 'ivSelectedZhima'", ImageView.class);
    target.ivSelectedWeixin = Utils.findRequiredViewAsType(source, R.id.iv_selected_weixin, "field 'ivSelectedWeixin'", ImageView.class);
    target.ivSelectedZhifubao = Utils.findRequiredViewAsType(source, R.id.iv_selected_zhifubao, "field 'ivSelectedZhifubao'", ImageView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    viewTvSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These four are bound only for clicks, and the activity has no field for them.
    view = Utils.findRequiredView(source, R.id.left_icon, "method 'onViewClicked'");
    viewLeftIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'onViewClicked'");
    viewTvAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_minus, "method 'onViewClicked'");
    viewTvMinus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_order_name_phone, "method 'onViewClicked'");
    viewRlOrderNamePhone = view;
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
    BuyMerchantGoodsActivity target = this.target;
    // Fails fast on a second call instead of failing on the already cleared listener fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields drops its references to the views, and code that reads them
    // after unbind gets null.
    target.flowLayoutColor = null;
    target.flowLayoutBuyType = null;
    target.listView = null;
    target.tvOrderNamePhone = null;
    target.etOrderRemark = null;
    target.tvZhima = null;
    target.rlZhima = null;
    target.rlWeixin = null;
    target.rlZhifubao = null;
    target.ivSelectedZhima = null;
    target.ivSelectedWeixin = null;
    target.ivSelectedZhifubao = null;
    target.tvNumber = null;
    target.tvSave = null;

    // Removing the listeners drops the views' references to listeners that capture the activity.
    viewLeftIcon.setOnClickListener(null);
    viewLeftIcon = null;
    viewTvAdd.setOnClickListener(null);
    viewTvAdd = null;
    viewTvMinus.setOnClickListener(null);
    viewTvMinus = null;
    viewRlOrderNamePhone.setOnClickListener(null);
    viewRlOrderNamePhone = null;
    viewRlZhima.setOnClickListener(null);
    viewRlZhima = null;
    viewRlWeixin.setOnClickListener(null);
    viewRlWeixin = null;
    viewRlZhifubao.setOnClickListener(null);
    viewRlZhifubao = null;
    viewTvSave.setOnClickListener(null);
    viewTvSave = null;
  }
}
