/*
 * Connects GameFragment's start image to its tvStart field and sends taps on it to onViewClicked;
 * unbind later undoes both.
 */
package com.telnonor.spider.main.game;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnonor.spider.R;

public class GameFragment_ViewBinding implements Unbinder {
  private GameFragment target;

  /**
   * Holds the start view so unbind can take its listener off after the fragment's field is
   * cleared.
   */
  private View view7f090097;

  public GameFragment_ViewBinding(final GameFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_start, "field 'tvStart' and method 'onViewClicked'");
    target.tvStart = Utils.castView(view, R.id.tv_start, "field 'tvStart'", ImageView.class);
    view7f090097 = view;
    // ButterKnife's debouncing listener drops rapid repeat taps, so a double tap does not launch
    // the game twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    GameFragment target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStart = null;

    view7f090097.setOnClickListener(null);
    view7f090097 = null;
  }
}
