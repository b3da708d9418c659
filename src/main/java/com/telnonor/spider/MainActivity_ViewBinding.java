/*
 * Connects a MainActivity to the views of its layout: it finds each required view under a root
 * view, stores it in the activity's fields, and routes clicks on the five tab containers to
 * onViewClicked. The constructor must run before unbind, and unbind works only once, since it
 * clears the target and throws if called again.
 */
package com.telnonor.spider;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.frame.widget.NoScrollViewPager;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; unbind checks this to reject a second call.
   */
  private MainActivity target;

  /**
   * Each tab container is kept so unbind can remove the click listener it set.
   */
  private View llTab2View;

  private View llTab0View;

  private View llTab1View;

  private View llTab3View;

  private View llTab4View;

  /**
   * Uses the window's decor view as the root, so any view in the activity's layout can be found.
   */
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView and findRequiredViewAsType throw when the id is absent, and the typed form
    // also throws when the view has another type.
    target.vpFragmentContainer = Utils.findRequiredViewAsType(source, R.id.vpFragmentContainer, "field 'vpFragmentContainer'", NoScrollViewPager.class);
    // llTab2 is both stored in a field and given a click listener, since the activity changes its
    // visibility.
    view = Utils.findRequiredView(source, R.id.llTab2, "field 'llTab2' and method 'onViewClicked'");
    target.llTab2 = view;
    llTab2View = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap reaches onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ivTab0 = Utils.findRequiredViewAsType(source, R.id.ivTab0, "field 'ivTab0'", ImageView.class);
    target.ivTab1 = Utils.findRequiredViewAsType(source, R.id.ivTab1, "field 'ivTab1'", ImageView.class);
    target.ivTab2 = Utils.findRequiredViewAsType(source, R.id.ivTab2, "field 'ivTab2'", ImageView.class);
    target.ivTab3 = Utils.findRequiredViewAsType(source, R.id.ivTab3, "field 'ivTab3'", ImageView.class);
    target.ivTab4 = Utils.findRequiredViewAsType(source, R.id.ivTab4, "field 'ivTab4'", ImageView.class);
    target.tvTab0 = Utils.findRequiredViewAsType(source, R.id.tvTab0, "field 'tvTab0'", TextView.class);
    target.tvTab1 = Utils.findRequiredViewAsType(source, R.id.tvTab1, "field 'tvTab1'", TextView.class);
    target.tvTab2 = Utils.findRequiredViewAsType(source, R.id.tvTab2, "field 'tvTab2'", TextView.class);
    target.tvTab3 = Utils.findRequiredViewAsType(source, R.id.tvTab3, "field 'tvTab3'", TextView.class);
    target.tvTab4 = Utils.findRequiredViewAsType(source, R.id.tvTab4, "field 'tvTab4'", TextView.class);
    // The other four tab containers only need click handling, so none is stored in the activity.
    view = Utils.findRequiredView(source, R.id.llTab0, "method 'onViewClicked'");
    llTab0View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.llTab1, "method 'onViewClicked'");
    llTab1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.llTab3, "method 'onViewClicked'");
    llTab3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.llTab4, "method 'onViewClicked'");
    llTab4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * Nulls every field set on the activity and removes the five click listeners, so no view keeps a
   * reference back to the activity.
   */
  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpFragmentContainer = null;
    target.llTab2 = null;
    target.ivTab0 = null;
    target.ivTab1 = null;
    target.ivTab2 = null;
    target.ivTab3 = null;
    target.ivTab4 = null;
    target.tvTab0 = null;
    target.tvTab1 = null;
    target.tvTab2 = null;
    target.tvTab3 = null;
    target.tvTab4 = null;

    llTab2View.setOnClickListener(null);
    llTab2View = null;
    llTab0View.setOnClickListener(null);
    llTab0View = null;
    llTab1View.setOnClickListener(null);
    llTab1View = null;
    llTab3View.setOnClickListener(null);
    llTab3View = null;
    llTab4View.setOnClickListener(null);
    llTab4View = null;
  }
}
