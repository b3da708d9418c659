/*
 * Binds the activity's views to its fields and routes clicks on leftIcon, tvSave and ivHead to
 * onViewClicked, then undoes all of it in unbind. Each clickable view is kept in a field so that
 * unbind can detach its listener.
 */
package com.telnonor.spider.channel_f_recreation;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnonor.spider.R;

public class RecreationGuidePhotosActivity_ViewBinding implements Unbinder {
  private RecreationGuidePhotosActivity target;

  private View view2131297898;

  private View view2131300336;

  private View view2131297768;

  /**
   * Uses the window's decor view as the search root, so setContentView must run before binding, as
   * it does in onCreate.
   */
  @UiThread
  public RecreationGuidePhotosActivity_ViewBinding(RecreationGuidePhotosActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A required view missing from source makes Utils throw with the field's name in the message.
   */
  @UiThread
  public RecreationGuidePhotosActivity_ViewBinding(final RecreationGuidePhotosActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.left_icon, "field 'leftIcon' and method 'onViewClicked'");
    target.leftIcon = Utils.castView(view, R.id.left_icon, "field 'leftIcon'", ImageView.class);
    view2131297898 = view;
    // DebouncingOnClickListener suppresses a rapid second click, so a quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    view2131300336 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onViewClicked'");
    target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", ImageView.class);
    view2131297768 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RecreationGuidePhotosActivity target = this.target;
    // A second call throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftIcon = null;
    target.tvTitle = null;
    target.rlTitle = null;
    target.recyclerView = null;
    target.tvSave = null;
    target.ivHead = null;

    // Listeners are detached so the views no longer reference the activity through them.
    view2131297898.setOnClickListener(null);
    view2131297898 = null;
    view2131300336.setOnClickListener(null);
    view2131300336 = null;
    view2131297768.setOnClickListener(null);
    view2131297768 = null;
  }
}
