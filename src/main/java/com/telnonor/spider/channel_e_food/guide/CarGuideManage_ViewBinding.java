/*
 * Connects CarGuideManage's view fields and click handling to its layout; ButterKnife.bind(this)
 * in onCreate finds this class by name. The constructor looks up each required view under the
 * given root, checks its type, and stores it in the activity's field. Ten clickable views get a
 * debouncing listener that forwards to onViewClicked, and a reference to each is kept here. unbind
 * clears the activity's fields, detaches those listeners, and throws if called a second time.
 */
package com.telnonor.spider.channel_e_food.guide;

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
   * The target is held until unbind, and a null here marks the bindings as already cleared.
   */
  private CarGuideManage target;

  /**
   * These ten references exist only so that unbind can remove the click listeners.
   */
  private View titleBackViewRef;
  private View previewViewRef;
  private View serverStatusViewRef;
  private View nameViewRef;
  private View serverProjectViewRef;
  private View videoViewRef;
  private View audioViewRef;
  private View pictureViewRef;
  private View educationViewRef;
  private View workViewRef;

  @UiThread
  public CarGuideManage_ViewBinding(CarGuideManage target) {
    // Uses the window's decor view as the search root, so setContentView must have run first, as
    // it does in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarGuideManage_ViewBinding(final CarGuideManage target, View source) {
    this.target = target;

    View view;
    // Throws an exception naming this description if the id is not in the layout, so renaming an
    // id or field requires the same change here.
    view = Utils.findRequiredView(source, R.id.iv_titile_back, "field 'ivTitileBack' and method 'onViewClicked'");
    // castView checks that the found view is an ImageView before it is stored in the activity.
    target.ivTitileBack = Utils.castView(view, R.id.iv_titile_back, "field 'ivTitileBack'", ImageView.class);
    titleBackViewRef = view;
    // A debouncing listener drops a second click that arrives before the first has been handled,
    // so a double tap does not launch two editors or send two toggle requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling are found and type-checked in one call, with no listener and no
    // kept reference.
    target.civHead = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'civHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvClass = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'tvClass'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_preview, "field 'tvPreview' and method 'onViewClicked'");
    target.tvPreview = Utils.castView(view, R.id.tv_preview, "field 'tvPreview'", TextView.class);
    previewViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    // This view's click reaches setServerStatus through the activity's switch statement.
    view = Utils.findRequiredView(source, R.id.iv_server_status, "field 'ivServerStatus' and method 'onViewClicked'");
    target.ivServerStatus = Utils.castView(view, R.id.iv_server_status, "field 'ivServerStatus'", ImageView.class);
    serverStatusViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_name, "field 'rlName' and method 'onViewClicked'");
    target.rlName = Utils.castView(view, R.id.rl_name, "field 'rlName'", RelativeLayout.class);
    nameViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvServerProject = Utils.findRequiredViewAsType(source, R.id.tv_server_project, "field 'tvServerProject'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_server_project, "field 'rlServerProject' and method 'onViewClicked'");
    target.rlServerProject = Utils.castView(view, R.id.rl_server_project, "field 'rlServerProject'", RelativeLayout.class);
    serverProjectViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvVideo = Utils.findRequiredViewAsType(source, R.id.tv_video, "field 'tvVideo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_video, "field 'rlVideo' and method 'onViewClicked'");
    target.rlVideo = Utils.castView(view, R.id.rl_video, "field 'rlVideo'", RelativeLayout.class);
    videoViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAudio = Utils.findRequiredViewAsType(source, R.id.tv_audio, "field 'tvAudio'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_audio, "field 'rlAudio' and method 'onViewClicked'");
    target.rlAudio = Utils.castView(view, R.id.rl_audio, "field 'rlAudio'", RelativeLayout.class);
    audioViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPicture = Utils.findRequiredViewAsType(source, R.id.tv_picture, "field 'tvPicture'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_picture, "field 'rlPicture' and method 'onViewClicked'");
    target.rlPicture = Utils.castView(view, R.id.rl_picture, "field 'rlPicture'", RelativeLayout.class);
    pictureViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvEducation = Utils.findRequiredViewAsType(source, R.id.tv_education, "field 'tvEducation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_education, "field 'rlEducation' and method 'onViewClicked'");
    target.rlEducation = Utils.castView(view, R.id.rl_education, "field 'rlEducation'", RelativeLayout.class);
    educationViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvWork = Utils.findRequiredViewAsType(source, R.id.tv_work, "field 'tvWork'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_work, "field 'rlWork' and method 'onViewClicked'");
    target.rlWork = Utils.castView(view, R.id.rl_work, "field 'rlWork'", RelativeLayout.class);
    workViewRef = view;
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
    // Guards against a second unbind, because by then the fields and references below are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before anything else, so the guard above also holds if a later call
    // arrives.
    this.target = null;

    // Nulling the activity's fields drops its hold on the views once unbind has run.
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

    // Each listener captures the activity, so removing it cuts the link from the view back to the
    // activity.
    titleBackViewRef.setOnClickListener(null);
    titleBackViewRef = null;
    previewViewRef.setOnClickListener(null);
    previewViewRef = null;
    serverStatusViewRef.setOnClickListener(null);
    serverStatusViewRef = null;
    nameViewRef.setOnClickListener(null);
    nameViewRef = null;
    serverProjectViewRef.setOnClickListener(null);
    serverProjectViewRef = null;
    videoViewRef.setOnClickListener(null);
    videoViewRef = null;
    audioViewRef.setOnClickListener(null);
    audioViewRef = null;
    pictureViewRef.setOnClickListener(null);
    pictureViewRef = null;
    educationViewRef.setOnClickListener(null);
    educationViewRef = null;
    workViewRef.setOnClickListener(null);
    workViewRef = null;
  }
}
