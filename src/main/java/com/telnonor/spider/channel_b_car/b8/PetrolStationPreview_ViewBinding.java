/*
 * Binds the petrol station preview screen's views to the fields of a PetrolStationPreview using
 * ButterKnife helpers, and routes taps on seven of those views to its single onViewClicked method.
 * The constructor looks up each view by id under a root view, casts it to the field's type and
 * assigns it. Clickable views are also kept in this object's own fields so that unbind can detach
 * their listeners. unbind clears both the target's fields and those listeners, and may be called
 * only once per binding.
 */
package com.telnonor.spider.channel_b_car.b8;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnonor.spider.R;
import com.telnonor.spider.widget.IconFontTextView;
import com.telnonor.spider.widget.MyListView;
import com.zhy.view.flowlayout.TagFlowLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 加油站商家详情（预览态）的视图绑定
 */

public class PetrolStationPreview_ViewBinding implements Unbinder {
  /**
   * Owner of the bound fields; it becomes null after unbind, which is what makes a second unbind
   * call fail.
   */
  private PetrolStationPreview target;

  /**
   * Views that had a click listener attached, kept so unbind can remove the listener; ll_chat and
   * ll_phone appear only here because they get no field on the target.
   */
  private View viewIvTitileBack;
  private View viewIftAudio;
  private View viewIftFavorite;
  private View viewIftMore;
  private View viewTvPreviewPicture;
  private View viewLlChat;
  private View viewLlPhone;

  /**
   * Uses the activity's decor view as the search root, so it must run after the activity's content
   * view is set, or the required lookups will not find their ids.
   */
  @UiThread
  public PetrolStationPreview_ViewBinding(PetrolStationPreview target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: if any id is missing under source, the ButterKnife helper raises an
   * error whose message is built from the description string, and binding stops part way.
   */
  @UiThread
  public PetrolStationPreview_ViewBinding(final PetrolStationPreview target, View source) {
    this.target = target;

    View view;
    // Views that need both a field and a click handler are found once, cast for the field, and
    // then reused for the listener.
    view = Utils.findRequiredView(source, R.id.iv_titile_back, "field 'ivTitileBack' and method 'onViewClicked'");
    target.ivTitileBack = Utils.castView(view, R.id.iv_titile_back, "field 'ivTitileBack'", ImageView.class);
    viewIvTitileBack = view;
    // The debouncing listener drops rapid repeat taps, so onViewClicked is not run twice for one
    // burst of clicks; all seven handlers share the same method and must tell views apart by the
    // clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views needed only as fields are found and cast in one step, with no listener and no entry in
    // this object's view fields.
    target.ivMerchantHead = Utils.findRequiredViewAsType(source, R.id.iv_merchant_head, "field 'ivMerchantHead'", ImageView.class);
    target.civHead = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'civHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvClass = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'tvClass'", TextView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ift_audio, "field 'iftAudio' and method 'onViewClicked'");
    target.iftAudio = Utils.castView(view, R.id.ift_audio, "field 'iftAudio'", IconFontTextView.class);
    viewIftAudio = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ift_favorite, "field 'iftFavorite' and method 'onViewClicked'");
    target.iftFavorite = Utils.castView(view, R.id.ift_favorite, "field 'iftFavorite'", IconFontTextView.class);
    viewIftFavorite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ift_more, "field 'iftMore' and method 'onViewClicked'");
    target.iftMore = Utils.castView(view, R.id.ift_more, "field 'iftMore'", IconFontTextView.class);
    viewIftMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llIntroduce = Utils.findRequiredViewAsType(source, R.id.ll_introduce, "field 'llIntroduce'", LinearLayout.class);
    target.tvIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'tvIntroduce'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_preview_picture, "field 'tvPreviewPicture' and method 'onViewClicked'");
    target.tvPreviewPicture = Utils.castView(view, R.id.tv_preview_picture, "field 'tvPreviewPicture'", TextView.class);
    viewTvPreviewPicture = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvEvaluateNumber = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_number, "field 'tvEvaluateNumber'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.tvHigherContent = Utils.findRequiredViewAsType(source, R.id.tv_higher_content, "field 'tvHigherContent'", TextView.class);
    target.tvPraiseContent = Utils.findRequiredViewAsType(source, R.id.tv_praise_content, "field 'tvPraiseContent'", TextView.class);
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flow_layout, "field 'flowLayout'", TagFlowLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", MyListView.class);
    target.rbDeng = Utils.findRequiredViewAsType(source, R.id.rb_deng, "field 'rbDeng'", RatingBar.class);
    // The description mentions only the method because ll_chat has no matching field on the
    // target; it is wired for clicks only.
    view = Utils.findRequiredView(source, R.id.ll_chat, "method 'onViewClicked'");
    viewLlChat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_phone, "method 'onViewClicked'");
    viewLlPhone = view;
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
    PetrolStationPreview target = this.target;
    // Guards against a second call: target was cleared on the first unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields below, so even if a later step throws, the binding already counts
    // as released.
    this.target = null;

    // Nulling the target's view fields lets it drop its references to the view tree; any code on
    // the target that uses them after unbind will see null.
    target.ivTitileBack = null;
    target.ivMerchantHead = null;
    target.civHead = null;
    target.tvName = null;
    target.tvClass = null;
    target.llBottom = null;
    target.tvAddress = null;
    target.iftAudio = null;
    target.iftFavorite = null;
    target.iftMore = null;
    target.llIntroduce = null;
    target.tvIntroduce = null;
    target.tvPreviewPicture = null;
    target.tvEvaluateNumber = null;
    target.tvScore = null;
    target.tvHigherContent = null;
    target.tvPraiseContent = null;
    target.flowLayout = null;
    target.listView = null;
    target.rbDeng = null;

    // Listeners are detached so the views no longer hold callbacks into the target; this assumes
    // the constructor finished, since each of these fields is set there.
    viewIvTitileBack.setOnClickListener(null);
    viewIvTitileBack = null;
    viewIftAudio.setOnClickListener(null);
    viewIftAudio = null;
    viewIftFavorite.setOnClickListener(null);
    viewIftFavorite = null;
    viewIftMore.setOnClickListener(null);
    viewIftMore = null;
    viewTvPreviewPicture.setOnClickListener(null);
    viewTvPreviewPicture = null;
    viewLlChat.setOnClickListener(null);
    viewLlChat = null;
    viewLlPhone.setOnClickListener(null);
    viewLlPhone = null;
  }
}
