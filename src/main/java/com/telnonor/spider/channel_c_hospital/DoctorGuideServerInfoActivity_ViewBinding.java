/*
 * Looks up six views under a source view, stores them on the target activity's fields, and sends
 * clicks on the left icon and the save text to the activity's single onViewClicked. The activity
 * tells the two apart by view id. The two clickable views are also kept here so that unbind can
 * detach their listeners after the activity's fields are cleared. A binding can be used once:
 * unbind clears target first, and a second call throws.
 */
package com.telnonor.spider.channel_c_hospital;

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

public class DoctorGuideServerInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. A null value marks the binding as already released.
   */
  private DoctorGuideServerInfoActivity target;

  /**
   * Held apart from target.leftIcon so that unbind can still reach the view to remove its
   * listener.
   */
  private View leftIconView;

  private View tvSaveView;

  @UiThread
  public DoctorGuideServerInfoActivity_ViewBinding(DoctorGuideServerInfoActivity target) {
    // Searches from the window's decor view, so every required id must be somewhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DoctorGuideServerInfoActivity_ViewBinding(final DoctorGuideServerInfoActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is absent, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.left_icon, "field 'leftIcon' and method 'onViewClicked'");
    target.leftIcon = Utils.castView(view, R.id.left_icon, "field 'leftIcon'", ImageView.class);
    leftIconView = view;
    // The debounced listener hands the clicked view to the activity, which dispatches on its id.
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
    // These four views get no listener, so unbind only has to null their fields.
    target.recyclerViewWeek = Utils.findRequiredViewAsType(source, R.id.recycler_view_week, "field 'recyclerViewWeek'", RecyclerView.class);
    target.recyclerViewTime = Utils.findRequiredViewAsType(source, R.id.recycler_view_time, "field 'recyclerViewTime'", RecyclerView.class);
    target.recyclerViewServerType = Utils.findRequiredViewAsType(source, R.id.recycler_view_server_type, "field 'recyclerViewServerType'", MyListView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DoctorGuideServerInfoActivity target = this.target;
    // Stops a second unbind here, before it reaches the listener views that the first call already
    // nulled.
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
