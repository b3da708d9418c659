/*
 * Connects the HospitalVideoActivity layout to the activity. The constructor looks up five views
 * by id, stores them in the activity's fields and sends clicks on leftIcon and tvSave to the one
 * onViewClicked handler. unbind() later reverses every step. The activity's content view must
 * already be set, and unbind() may run only once.
 */
package com.telnonor.spider.channel_c_hospital;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.telnonor.spider.R;

/**
 * Binds the views of HospitalVideoActivity to its fields and its click handlers to 2 of them; unbind() clears them.
 */
public class HospitalVideoActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind(), which also uses it as its already-unbound flag.
   */
  private HospitalVideoActivity target;

  /**
   * Raw views are kept only so their click listeners can be detached in unbind().
   */
  private View viewLeftIcon;
  private View viewTvSave;

  @UiThread
  public HospitalVideoActivity_ViewBinding(HospitalVideoActivity target) {
    // Searches the whole window's decor view, so setContentView must have been called first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HospitalVideoActivity_ViewBinding(final HospitalVideoActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming this field and method if the layout lacks the id or the
    // view has the wrong type.
    view = Utils.findRequiredView(source, R.id.left_icon, "field 'leftIcon' and method 'onViewClicked'");
    target.leftIcon = Utils.castView(view, R.id.left_icon, "field 'leftIcon'", ImageView.class);
    viewLeftIcon = view;
    // The listener is debounced, so a tap that arrives before the previous one has been handled is
    // ignored rather than calling onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // This goes to the same handler as leftIcon, so onViewClicked must tell the two apart by the
    // clicked view's id.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    viewTvSave = view;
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
    HospitalVideoActivity target = this.target;
    // A second call fails here instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftIcon = null;
    target.tvTitle = null;
    target.rlTitle = null;
    target.recyclerView = null;
    target.tvSave = null;

    viewLeftIcon.setOnClickListener(null);
    viewLeftIcon = null;
    viewTvSave.setOnClickListener(null);
    viewTvSave = null;
  }
}
