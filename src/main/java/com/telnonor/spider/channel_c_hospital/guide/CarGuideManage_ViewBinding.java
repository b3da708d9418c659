/*
 * Connects CarGuideManage's annotated fields and its click handler to views in a layout tree. The
 * two-argument constructor looks up each id under the given root view, casts the result to the
 * field's type and stores it on the target. For the ten ids that onViewClicked handles, it also
 * attaches a debouncing click listener that forwards to that method. unbind reverses this by
 * nulling every target field, removing every listener and dropping its own references, and it
 * works only once per instance. Views that carry listeners are also held in their own fields, so
 * unbind can still reach them after the target's fields are cleared.
 */
package com.telnonor.spider.channel_c_hospital.guide;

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
   * Set by the constructor and cleared by unbind; a null here means the bindings are already gone.
   */
  private CarGuideManage target;

  /**
   * Views that got click listeners, kept so unbind can detach those listeners.
   */
  private View ivTitileBackView;
  private View tvPreviewView;
  private View ivServerStatusView;
  private View rlNameView;
  private View rlServerProjectView;
  private View rlVideoView;
  private View rlAudioView;
  private View rlPictureView;
  private View rlEducationView;
  private View rlWorkView;

  /**
   * Uses the activity window's decor view as the root, so the content view must already be set.
   * CarGuideManage binds right after setContentView.
   */
  @UiThread
  public CarGuideManage_ViewBinding(CarGuideManage target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the id is missing under source or the view has the wrong type. The
   * description string names the field and method involved so the error message points to them.
   */
  @UiThread
  public CarGuideManage_ViewBinding(final CarGuideManage target, View source) {
    this.target = target;

    // Scratch variable reused for each view that needs both a field and a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.iv_titile_back, "field 'ivTitileBack' and method 'onViewClicked'");
    target.ivTitileBack = Utils.castView(view, R.id.iv_titile_back, "field 'ivTitileBack'", ImageView.class);
    ivTitileBackView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap on a row or the
    // switch reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views are found and cast in a single call and get no listener.
    target.civHead = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'civHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvClass = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'tvClass'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_preview, "field 'tvPreview' and method 'onViewClicked'");
    target.tvPreview = Utils.castView(view, R.id.tv_preview, "field 'tvPreview'", TextView.class);
    tvPreviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_server_status, "field 'ivServerStatus' and method 'onViewClicked'");
    target.ivServerStatus = Utils.castView(view, R.id.iv_server_status, "field 'ivServerStatus'", ImageView.class);
    ivServerStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_name, "field 'rlName' and method 'onViewClicked'");
    target.rlName = Utils.castView(view, R.id.rl_name, "field 'rlName'", RelativeLayout.class);
    rlNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvServerProject = Utils.findRequiredViewAsType(source, R.id.tv_server_project, "field 'tvServerProject'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_server_project, "field 'rlServerProject' and method 'onViewClicked'");
    target.rlServerProject = Utils.castView(view, R.id.rl_server_project, "field 'rlServerProject'", RelativeLayout.class);
    rlServerProjectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvVideo = Utils.findRequiredViewAsType(source, R.id.tv_video, "field 'tvVideo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_video, "field 'rlVideo' and method 'onViewClicked'");
    target.rlVideo = Utils.castView(view, R.id.rl_video, "field 'rlVideo'", RelativeLayout.class);
    rlVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAudio = Utils.findRequiredViewAsType(source, R.id.tv_audio, "field 'tvAudio'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_audio, "field 'rlAudio' and method 'onViewClicked'");
    target.rlAudio = Utils.castView(view, R.id.rl_audio, "field 'rlAudio'", RelativeLayout.class);
    rlAudioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPicture = Utils.findRequiredViewAsType(source, R.id.tv_picture, "field 'tvPicture'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_picture, "field 'rlPicture' and method 'onViewClicked'");
    target.rlPicture = Utils.castView(view, R.id.rl_picture, "field 'rlPicture'", RelativeLayout.class);
    rlPictureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvEducation = Utils.findRequiredViewAsType(source, R.id.tv_education, "field 'tvEducation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_education, "field 'rlEducation' and method 'onViewClicked'");
    target.rlEducation = Utils.castView(view, R.id.rl_education, "field 'rlEducation'", RelativeLayout.class);
    rlEducationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvWork = Utils.findRequiredViewAsType(source, R.id.tv_work, "field 'tvWork'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_work, "field 'rlWork' and method 'onViewClicked'");
    target.rlWork = Utils.castView(view, R.id.rl_work, "field 'rlWork'", RelativeLayout.class);
    rlWorkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Valid only on a bound instance; a second call finds target null and throws
   * IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    CarGuideManage target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes any later unbind fail at the check above.
    this.target = null;

    // After this, the activity's view fields are null, so a network callback that touches them
    // would throw NullPointerException.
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

    // Removing each listener drops the view's reference to the anonymous listener, which captures
    // target; then the view reference itself is cleared.
    ivTitileBackView.setOnClickListener(null);
    ivTitileBackView = null;
    tvPreviewView.setOnClickListener(null);
    tvPreviewView = null;
    ivServerStatusView.setOnClickListener(null);
    ivServerStatusView = null;
    rlNameView.setOnClickListener(null);
    rlNameView = null;
    rlServerProjectView.setOnClickListener(null);
    rlServerProjectView = null;
    rlVideoView.setOnClickListener(null);
    rlVideoView = null;
    rlAudioView.setOnClickListener(null);
    rlAudioView = null;
    rlPictureView.setOnClickListener(null);
    rlPictureView = null;
    rlEducationView.setOnClickListener(null);
    rlEducationView = null;
    rlWorkView.setOnClickListener(null);
    rlWorkView = null;
  }
}
