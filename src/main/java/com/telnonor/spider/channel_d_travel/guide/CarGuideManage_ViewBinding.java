/*
 * Connects a CarGuideManage to its view tree. The constructor looks up each of the twenty
 * annotated views by id and stores it in the activity. For the ten clickable views it also keeps
 * its own reference and installs a listener that forwards to onViewClicked. unbind reverses this
 * by clearing the activity's fields and the ten listeners, and it can succeed only once per
 * instance.
 */
package com.telnonor.spider.channel_d_travel.guide;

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
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private CarGuideManage target;

  /**
   * References to the ten clickable views, held only so unbind can still reach them to remove
   * their listeners after the activity's own fields have been nulled.
   */
  private View view7f090621;
  private View view7f090fae;
  private View view7f090619;
  private View view7f090c8d;
  private View view7f090c9c;
  private View view7f090ca7;
  private View view7f090c62;
  private View view7f090c99;
  private View view7f090c71;
  private View view7f090cb2;

  @UiThread
  public CarGuideManage_ViewBinding(CarGuideManage target) {
    // The window's decor view is used as the search root, so any view inside the window's content
    // can be found by id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarGuideManage_ViewBinding(final CarGuideManage target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException when the id is absent from source, and the
    // description string names the field and method in that message. castView likewise throws when
    // the view is not the requested class.
    view = Utils.findRequiredView(source, R.id.iv_titile_back, "field 'ivTitileBack' and method 'onViewClicked'");
    target.ivTitileBack = Utils.castView(view, R.id.iv_titile_back, "field 'ivTitileBack'", ImageView.class);
    view7f090621 = view;
    // DebouncingOnClickListener suppresses a quick repeat click, so a double tap does not, for
    // example, send two toggle requests or open an editor twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views that are never clicked are looked up and cast in one call and need no saved reference
    // here.
    target.civHead = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'civHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvClass = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'tvClass'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_preview, "field 'tvPreview' and method 'onViewClicked'");
    target.tvPreview = Utils.castView(view, R.id.tv_preview, "field 'tvPreview'", TextView.class);
    view7f090fae = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    // The status icon is both redrawn by the activity and clickable, so it gets a field on the
    // activity and a listener.
    view = Utils.findRequiredView(source, R.id.iv_server_status, "field 'ivServerStatus' and method 'onViewClicked'");
    target.ivServerStatus = Utils.castView(view, R.id.iv_server_status, "field 'ivServerStatus'", ImageView.class);
    view7f090619 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The whole name row is the click target for the identity screen, not just the name text
    // inside it.
    view = Utils.findRequiredView(source, R.id.rl_name, "field 'rlName' and method 'onViewClicked'");
    target.rlName = Utils.castView(view, R.id.rl_name, "field 'rlName'", RelativeLayout.class);
    view7f090c8d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvServerProject = Utils.findRequiredViewAsType(source, R.id.tv_server_project, "field 'tvServerProject'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_server_project, "field 'rlServerProject' and method 'onViewClicked'");
    target.rlServerProject = Utils.castView(view, R.id.rl_server_project, "field 'rlServerProject'", RelativeLayout.class);
    view7f090c9c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvVideo = Utils.findRequiredViewAsType(source, R.id.tv_video, "field 'tvVideo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_video, "field 'rlVideo' and method 'onViewClicked'");
    target.rlVideo = Utils.castView(view, R.id.rl_video, "field 'rlVideo'", RelativeLayout.class);
    view7f090ca7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvAudio = Utils.findRequiredViewAsType(source, R.id.tv_audio, "field 'tvAudio'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_audio, "field 'rlAudio' and method 'onViewClicked'");
    target.rlAudio = Utils.castView(view, R.id.rl_audio, "field 'rlAudio'", RelativeLayout.class);
    view7f090c62 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvPicture = Utils.findRequiredViewAsType(source, R.id.tv_picture, "field 'tvPicture'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_picture, "field 'rlPicture' and method 'onViewClicked'");
    target.rlPicture = Utils.castView(view, R.id.rl_picture, "field 'rlPicture'", RelativeLayout.class);
    view7f090c99 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvEducation = Utils.findRequiredViewAsType(source, R.id.tv_education, "field 'tvEducation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_education, "field 'rlEducation' and method 'onViewClicked'");
    target.rlEducation = Utils.castView(view, R.id.rl_education, "field 'rlEducation'", RelativeLayout.class);
    view7f090c71 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvWork = Utils.findRequiredViewAsType(source, R.id.tv_work, "field 'tvWork'", TextView.class);
    // Each section row follows the same pattern: its label text is bound as a plain field, and the
    // row itself carries the click listener.
    view = Utils.findRequiredView(source, R.id.rl_work, "field 'rlWork' and method 'onViewClicked'");
    target.rlWork = Utils.castView(view, R.id.rl_work, "field 'rlWork'", RelativeLayout.class);
    view7f090cb2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CarGuideManage target = this.target;
    // A second call finds target null and throws, so each binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as released before any field is touched.
    this.target = null;

    // Nulling the twenty view fields releases the activity's references to its views.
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

    // Listeners are removed from the views themselves, so the views no longer hold listener
    // objects whose captured target refers back to the activity.
    view7f090621.setOnClickListener(null);
    view7f090621 = null;
    view7f090fae.setOnClickListener(null);
    view7f090fae = null;
    view7f090619.setOnClickListener(null);
    view7f090619 = null;
    view7f090c8d.setOnClickListener(null);
    view7f090c8d = null;
    view7f090c9c.setOnClickListener(null);
    view7f090c9c = null;
    view7f090ca7.setOnClickListener(null);
    view7f090ca7 = null;
    view7f090c62.setOnClickListener(null);
    view7f090c62 = null;
    view7f090c99.setOnClickListener(null);
    view7f090c99 = null;
    view7f090c71.setOnClickListener(null);
    view7f090c71 = null;
    view7f090cb2.setOnClickListener(null);
    view7f090cb2 = null;
  }
}
