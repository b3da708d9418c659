/*
 * Connects a ShopGuideServerInfoActivity to its views: the constructor looks up each required view
 * under source, stores it in the activity's fields, and sends clicks on the back icon and the save
 * button to onViewClicked. It keeps those two clicked views so that unbind() can remove their
 * listeners. unbind() may run only once; a second call throws because target is already null.
 */
package com.telnonor.spider.channel_b_car.b5;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import com.telnonor.spider.R;
import android.content.Context;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.telnonor.spider.Entity.Response;
import com.telnonor.spider.adapter.BaseListAdapter;
import com.telnonor.spider.channel_main.BaseActivity;
import com.telnonor.spider.global.ResearchCommon;
import com.telnonor.spider.net.SpiderAsyncHttpClient;
import com.telnonor.spider.utils.LogUtil;
import com.telnonor.spider.widget.IconFontTextView;
import com.telnonor.spider.widget.MyListView;
import com.telnonor.spider.widget.dialog.MMAlert;
import cz.msebera.android.httpclient.Header;
import es.dmoral.toasty.Toasty;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * ButterKnife binder for ShopGuideServerInfoActivity, in the form ButterKnife generates: the constructor fills the
 * view fields and click handlers, unbind() clears them again.
 */
public class ShopGuideServerInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), which is how a second unbind is detected.
   */
  private ShopGuideServerInfoActivity target;

  /**
   * Kept only so that unbind() can remove their click listeners.
   */
  private View viewLeftIcon;
  private View viewTvSave;

  @UiThread
  public ShopGuideServerInfoActivity_ViewBinding(ShopGuideServerInfoActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopGuideServerInfoActivity_ViewBinding(final ShopGuideServerInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the given description when source has no view with this id, so
    // a layout that lacks the view fails at bind time.
    view = Utils.findRequiredView(source, R.id.left_icon, "field 'leftIcon' and method 'onViewClicked'");
    target.leftIcon = Utils.castView(view, R.id.left_icon, "field 'leftIcon'", ImageView.class);
    viewLeftIcon = view;
    // DebouncingOnClickListener ignores further clicks until the first one has been handled, so a
    // quick double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    viewTvSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These list views and the text field get no listeners; only their references are set.
    target.recyclerViewWeek = Utils.findRequiredViewAsType(source, R.id.recycler_view_week, "field 'recyclerViewWeek'", RecyclerView.class);
    target.recyclerViewTime = Utils.findRequiredViewAsType(source, R.id.recycler_view_time, "field 'recyclerViewTime'", RecyclerView.class);
    target.recyclerViewServerType = Utils.findRequiredViewAsType(source, R.id.recycler_view_server_type, "field 'recyclerViewServerType'", MyListView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopGuideServerInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Sets the activity's view fields to null, so it holds no views after unbinding.
    target.leftIcon = null;
    target.tvSave = null;
    target.recyclerViewWeek = null;
    target.recyclerViewTime = null;
    target.recyclerViewServerType = null;
    target.etContent = null;

    // Removes the listeners, so the views no longer call into the activity.
    viewLeftIcon.setOnClickListener(null);
    viewLeftIcon = null;
    viewTvSave.setOnClickListener(null);
    viewTvSave = null;
  }
}
