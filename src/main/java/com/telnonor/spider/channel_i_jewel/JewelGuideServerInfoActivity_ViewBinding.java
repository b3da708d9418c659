/*
 * Binds the server-info activity's views by id into its fields and routes clicks on left_icon and
 * tv_save to the activity's onViewClicked. The constructor does all the lookups and must run after
 * the layout is set. unbind reverses it: it clears the fields and detaches both click listeners,
 * and it can be called only once.
 */
package com.telnonor.spider.channel_i_jewel;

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

public class JewelGuideServerInfoActivity_ViewBinding implements Unbinder {
  private JewelGuideServerInfoActivity target;

  private View leftIconClickable;
  private View tvSaveClickable;

  @UiThread
  public JewelGuideServerInfoActivity_ViewBinding(JewelGuideServerInfoActivity target) {
    // Uses the window's decor view as the root, so every id looked up below must exist somewhere
    // in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JewelGuideServerInfoActivity_ViewBinding(final JewelGuideServerInfoActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException carrying this description when the id is
    // missing, so a layout without left_icon fails at bind time rather than on first use.
    view = Utils.findRequiredView(source, R.id.left_icon, "field 'leftIcon' and method 'onViewClicked'");
    target.leftIcon = Utils.castView(view, R.id.left_icon, "field 'leftIcon'", ImageView.class);
    // Kept only so unbind can remove the listener from this view later.
    leftIconClickable = view;
    // Clicks are debounced by ButterKnife's listener before being forwarded to the shared
    // onViewClicked, which tells the two views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveClickable = view;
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
    JewelGuideServerInfoActivity target = this.target;
    // The first unbind nulls target, so any second call fails here instead of clearing fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftIcon = null;
    target.tvSave = null;
    target.recyclerViewWeek = null;
    target.recyclerViewTime = null;
    target.recyclerViewServerType = null;
    target.etContent = null;

    // The listeners are detached from the kept views because the field nulling above does not
    // remove them.
    leftIconClickable.setOnClickListener(null);
    leftIconClickable = null;
    tvSaveClickable.setOnClickListener(null);
    tvSaveClickable = null;
  }
}
