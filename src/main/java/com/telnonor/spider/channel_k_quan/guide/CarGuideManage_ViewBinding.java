/*
 * Connects CarGuideManage's annotated fields to the views in its layout and sends clicks from ten
 * of those views to onViewClicked. The constructor looks up each id under a root view and
 * type-checks the result before storing it in the activity field. For each clickable view it also
 * keeps its own reference and attaches a listener. unbind reverses this by nulling the activity's
 * fields and detaching each listener. After that the binding is spent, and a second unbind throws.
 */
package com.telnonor.spider.channel_k_quan.guide;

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
   * Activity that receives the views; set to null by unbind, which is how a repeated unbind is
   * detected.
   */
  private CarGuideManage target;

  /**
   * Each of the ten View fields, view2131297825 through view2131299506, holds one clickable view
   * so that unbind can later remove its listener.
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
    // Uses the activity window's decor view as the root, so lookups search the whole content and
    // need setContentView to have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarGuideManage_ViewBinding(final CarGuideManage target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout; the description string names
    // the field and method for that error message.
    view = Utils.findRequiredView(source, R.id.iv_titile_back, "field 'ivTitileBack' and method 'onViewClicked'");
    // castView checks the found view against the field's declared type, so a layout/type mismatch
    // fails here rather than at first use.
    target.ivTitileBack = Utils.castView(view, R.id.iv_titile_back, "field 'ivTitileBack'", ImageView.class);
    view2131297825 = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // handled, then forwards the clicked view so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views with no click handling are found and cast in one step and are not kept in this class.
    target.civHead = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'civHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvClass = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'tvClass'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_preview, "field 'tvPreview' and method 'onViewClicked'");
    target.tvPreview = Utils.castView(view, R.id.tv_preview, "field 'tvPreview'", TextView.class);
    view2131300270 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The title bar is bound as a field only and gets no listener.
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    // The status icon's clicks reach onViewClicked, which calls setServerStatus.
    view = Utils.findRequiredView(source, R.id.iv_server_status, "field 'ivServerStatus' and method 'onViewClicked'");
    target.ivServerStatus = Utils.castView(view, R.id.iv_server_status, "field 'ivServerStatus'", ImageView.class);
    view2131297817 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The name row's clicks lead to the registration screen.
    view = Utils.findRequiredView(source, R.id.rl_name, "field 'rlName' and method 'onViewClicked'");
    target.rlName = Utils.castView(view, R.id.rl_name, "field 'rlName'", RelativeLayout.class);
    view2131299469 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvServerProject = Utils.findRequiredViewAsType(source, R.id.tv_server_project, "field 'tvServerProject'", TextView.class);
    // The six section rows use the same pattern: bind the row, keep a reference, and forward its
    // clicks to the shared handler.
    view = Utils.findRequiredView(source, R.id.rl_server_project, "field 'rlServerProject' and method 'onViewClicked'");
    target.rlServerProject = Utils.castView(view, R.id.rl_server_project, "field 'rlServerProject'", RelativeLayout.class);
    view2131299484 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvVideo = Utils.findRequiredViewAsType(source, R.id.tv_video, "field 'tvVideo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_video, "field 'rlVideo' and method 'onViewClicked'");
    target.rlVideo = Utils.castView(view, R.id.rl_video, "field 'rlVideo'", RelativeLayout.class);
    view2131299495 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvAudio = Utils.findRequiredViewAsType(source, R.id.tv_audio, "field 'tvAudio'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_audio, "field 'rlAudio' and method 'onViewClicked'");
    target.rlAudio = Utils.castView(view, R.id.rl_audio, "field 'rlAudio'", RelativeLayout.class);
    view2131299426 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvPicture = Utils.findRequiredViewAsType(source, R.id.tv_picture, "field 'tvPicture'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_picture, "field 'rlPicture' and method 'onViewClicked'");
    target.rlPicture = Utils.castView(view, R.id.rl_picture, "field 'rlPicture'", RelativeLayout.class);
    view2131299481 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvEducation = Utils.findRequiredViewAsType(source, R.id.tv_education, "field 'tvEducation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_education, "field 'rlEducation' and method 'onViewClicked'");
    target.rlEducation = Utils.castView(view, R.id.rl_education, "field 'rlEducation'", RelativeLayout.class);
    view2131299441 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvWork = Utils.findRequiredViewAsType(source, R.id.tv_work, "field 'tvWork'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_work, "field 'rlWork' and method 'onViewClicked'");
    target.rlWork = Utils.castView(view, R.id.rl_work, "field 'rlWork'", RelativeLayout.class);
    view2131299506 = view;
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
    CarGuideManage target = this.target;
    // A second call fails loudly instead of silently running again over nulled references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as spent before any field is touched.
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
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

    // Each listener is removed before its reference is dropped, because the listener holds the
    // target activity and would otherwise keep it reachable from the view.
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
