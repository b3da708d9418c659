/*
 * Finds each annotated view of HouseRentGuideVideoActivity by id, casts it into the matching
 * field, and gives the left_icon and tv_save views click listeners that call onViewClicked. The
 * one-argument constructor searches the activity's decor view. unbind nulls the fields and
 * detaches both listeners, and a second unbind throws IllegalStateException.
 */
package com.telnonor.spider.channel_g_house.house_4_rent;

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

public class HouseRentGuideVideoActivity_ViewBinding implements Unbinder {
  private HouseRentGuideVideoActivity target;

  /**
   * Kept so unbind can remove the left_icon click listener.
   */
  private View view2131297898;

  /**
   * Kept so unbind can remove the tv_save click listener.
   */
  private View view2131300336;

  @UiThread
  public HouseRentGuideVideoActivity_ViewBinding(HouseRentGuideVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HouseRentGuideVideoActivity_ViewBinding(final HouseRentGuideVideoActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string names the field and method in the error raised when the id is missing
    // from the layout.
    view = Utils.findRequiredView(source, R.id.left_icon, "field 'leftIcon' and method 'onViewClicked'");
    target.leftIcon = Utils.castView(view, R.id.left_icon, "field 'leftIcon'", ImageView.class);
    view2131297898 = view;
    // DebouncingOnClickListener passes a click on to onViewClicked but drops repeats that follow
    // too quickly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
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
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HouseRentGuideVideoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the check above.
    this.target = null;

    target.leftIcon = null;
    target.tvTitle = null;
    target.rlTitle = null;
    target.recyclerView = null;
    target.tvSave = null;

    // Removing the listeners stops these views from reaching the activity after unbinding.
    view2131297898.setOnClickListener(null);
    view2131297898 = null;
    view2131300336.setOnClickListener(null);
    view2131300336 = null;
  }
}
