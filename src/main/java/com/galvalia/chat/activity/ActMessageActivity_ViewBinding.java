/*
 * Connects ActMessageActivity's list field to the RecyclerView with the matching id, following
 * ButterKnife's binding pattern, and clears it again on unbind. The stored target is nulled on the
 * first unbind, so a second call throws.
 */
package com.galvalia.chat.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvalia.chat.R;

public class ActMessageActivity_ViewBinding implements Unbinder {
  private ActMessageActivity target;

  @UiThread
  public ActMessageActivity_ViewBinding(ActMessageActivity target) {
    // The window's decor view serves as the search root, so any view in the activity's layout can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActMessageActivity_ViewBinding(ActMessageActivity target, View source) {
    this.target = target;

    // This throws if the id is missing or the view is not a RecyclerView.
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActMessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list = null;
  }
}
