/*
 * Connects CarGuideManage's view fields and click handler to its layout. The constructor finds
 * each view by id, casts it to its field's type and stores it in the activity. For the ten
 * clickable views it also attaches a debouncing listener that forwards to onViewClicked, and keeps
 * each of those views in a private field. unbind clears all twenty view fields and removes the ten
 * listeners; it works once, and a second call throws.
 */
package com.telnonor.spider.channel_b_car.b5.guide;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnonor.spider.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class CarGuideManage_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled on the first unbind; the null acts as the marker that
   * bindings are already cleared.
   */
  private CarGuideManage target;

  /**
   * Each clickable view is kept here only so unbind can detach its listener; the names are used as
   * they stand.
   */
  private View view2131297825;
  private View view2131300270;
  private View view2131297817;
  private View view2131299469;
  private View view2131299484;
  private View view2131299495;
  private View view2131299426;
  private View view2131299481;
  private View view2131299441;
  private View view2131299506;

  @UiThread
  public CarGuideManage_ViewBinding(CarGuideManage target) {
    // Searches from the window's decor view, so the activity's content view must already be set,
    // as onCreate does before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarGuideManage_ViewBinding(final CarGuideManage target, View source) {
    this.target = target;

    View view;
    // A view that is both a field and a click target is found once, cast into the field, and
    // reused for the listener. If the id is missing or the type is wrong, ButterKnife throws, and
    // the description string names the field.
    view = Utils.findRequiredView(source, R.id.iv_titile_back, "field 'ivTitileBack' and method 'onViewClicked'");
    target.ivTitileBack = Utils.castView(view, R.id.iv_titile_back, "field 'ivTitileBack'", ImageView.class);
    view2131297825 = view;
    // ButterKnife's debouncing listener filters rapid repeat taps before they reach onViewClicked.
    // For iv_server_status, each tap that gets through starts its own toggle request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are found and cast in one step and are not kept for unbind.
    target.civHead = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'civHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvClass = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'tvClass'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_preview, "field 'tvPreview' and method 'onViewClicked'");
    target.tvPreview = Utils.castView(view, R.id.tv_preview, "field 'tvPreview'", TextView.class);
    view2131300270 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rlTitle is bound but has no listener, unlike the other RelativeLayout rows.
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_server_status, "field 'ivServerStatus' and method 'onViewClicked'");
    target.ivServerStatus = Utils.castView(view, R.id.iv_server_status, "field 'ivServerStatus'", ImageView.class);
    view2131297817 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_name, "field 'rlName' and method 'onViewClicked'");
    target.rlName = Utils.castView(view, R.id.rl_name, "field 'rlName'", RelativeLayout.class);
    view2131299469 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvServerProject = Utils.findRequiredViewAsType(source, R.id.tv_server_project, "field 'tvServerProject'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_server_project, "field 'rlServerProject' and method 'onViewClicked'");
    target.rlServerProject = Utils.castView(view, R.id.rl_server_project, "field 'rlServerProject'", RelativeLayout.class);
    view2131299484 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvVideo = Utils.findRequiredViewAsType(source, R.id.tv_video, "field 'tvVideo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_video, "field 'rlVideo' and method 'onViewClicked'");
    target.rlVideo = Utils.castView(view, R.id.rl_video, "field 'rlVideo'", RelativeLayout.class);
    view2131299495 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAudio = Utils.findRequiredViewAsType(source, R.id.tv_audio, "field 'tvAudio'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_audio, "field 'rlAudio' and method 'onViewClicked'");
    target.rlAudio = Utils.castView(view, R.id.rl_audio, "field 'rlAudio'", RelativeLayout.class);
    view2131299426 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPicture = Utils.findRequiredViewAsType(source, R.id.tv_picture, "field 'tvPicture'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_picture, "field 'rlPicture' and method 'onViewClicked'");
    target.rlPicture = Utils.castView(view, R.id.rl_picture, "field 'rlPicture'", RelativeLayout.class);
    view2131299481 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvEducation = Utils.findRequiredViewAsType(source, R.id.tv_education, "field 'tvEducation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_education, "field 'rlEducation' and method 'onViewClicked'");
    target.rlEducation = Utils.castView(view, R.id.rl_education, "field 'rlEducation'", RelativeLayout.class);
    view2131299441 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvWork = Utils.findRequiredViewAsType(source, R.id.tv_work, "field 'tvWork'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_work, "field 'rlWork' and method 'onViewClicked'");
    target.rlWork = Utils.castView(view, R.id.rl_work, "field 'rlWork'", RelativeLayout.class);
    view2131299506 = view;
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
    CarGuideManage target = this.target;
    // Checking and nulling target first makes a second unbind fail here, before any field is
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each of the twenty activity fields is cleared so the activity no longer holds its views;
    // code that runs after unbind cannot use them.
    target.ivTitileBack = null;
    target.civHead = null;
    target.tvName = null;
    target.tvClass = null;
    target.tvPreview = null;
    target.rlTitle = null;
    target.ivServerStatus = null;
    target.rlName = null;
    target.tvServerProject = null;
    target.rlServerProject = null;
    target.tvVideo = null;
    target.rlVideo = null;
    target.tvAudio = null;
    target.rlAudio = null;
    target.tvPicture = null;
    target.rlPicture = null;
    target.tvEducation = null;
    target.rlEducation = null;
    target.tvWork = null;
    target.rlWork = null;

    // The listener is removed before the stored view is dropped, because the field is the only
    // handle to that view here. Each listener captures target, so removing it stops the views from
    // holding the activity.
    view2131297825.setOnClickListener(null);
    view2131297825 = null;
    view2131300270.setOnClickListener(null);
    view2131300270 = null;
    view2131297817.setOnClickListener(null);
    view2131297817 = null;
    view2131299469.setOnClickListener(null);
    view2131299469 = null;
    view2131299484.setOnClickListener(null);
    view2131299484 = null;
    view2131299495.setOnClickListener(null);
    view2131299495 = null;
    view2131299426.setOnClickListener(null);
    view2131299426 = null;
    view2131299481.setOnClickListener(null);
    view2131299481 = null;
    view2131299441.setOnClickListener(null);
    view2131299441 = null;
    view2131299506.setOnClickListener(null);
    view2131299506 = null;
  }
}
