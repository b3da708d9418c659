/*
 * Connects RecreationGuideServerInfoActivity to its layout. The constructor looks up six required
 * views under a root view and stores them in the activity's fields. It also routes clicks on the
 * left icon and the save text to the activity's onViewClicked through debounced listeners. unbind
 * undoes this by nulling those fields and detaching both listeners. It may run only once per
 * binding, because a second call finds target already null and throws.
 */
package com.telnonor.spider.channel_f_recreation;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnonor.spider.R;
import com.telnonor.spider.widget.MyListView;

public class RecreationGuideServerInfoActivity_ViewBinding implements Unbinder {
  private RecreationGuideServerInfoActivity target;

  /**
   * Held apart from target.leftIcon so unbind can still reach the view and remove its listener
   * after the activity field has been nulled.
   */
  private View leftIconView;

  private View tvSaveView;

  @UiThread
  public RecreationGuideServerInfoActivity_ViewBinding(RecreationGuideServerInfoActivity target) {
    // Searches from the window's decor view, so the activity must already have set its content
    // view or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecreationGuideServerInfoActivity_ViewBinding(
      final RecreationGuideServerInfoActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.left_icon, "field 'leftIcon' and method 'onViewClicked'");
    target.leftIcon = Utils.castView(view, R.id.left_icon, "field 'leftIcon'", ImageView.class);
    leftIconView = view;
    // The debouncing listener ignores a second click that arrives before the first has been
    // handled, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerViewWeek = Utils.findRequiredViewAsType(source, R.id.recycler_view_week, "field 'recyclerViewWeek'", RecyclerView.class);
    target.recyclerViewTime = Utils.findRequiredViewAsType(source, R.id.recycler_view_time, "field 'recyclerViewTime'", RecyclerView.class);
    target.recyclerViewServerType = Utils.findRequiredViewAsType(source, R.id.recycler_view_server_type, "field 'recyclerViewServerType'", MyListView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecreationGuideServerInfoActivity target = this.target;
    // A null target means unbind already ran, so a repeated call fails loudly instead of
    // dereferencing cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftIcon = null;
    target.tvSave = null;
    target.recyclerViewWeek = null;
    target.recyclerViewTime = null;
    target.recyclerViewServerType = null;
    target.etContent = null;

    leftIconView.setOnClickListener(null);
    leftIconView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}
