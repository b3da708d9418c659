/*
 * Finds the views of a CarGuidePreview under one root view, assigns each to the matching field of
 * that object, and attaches a click listener to seven of them, all of which call its
 * onViewClicked. The constructor does every lookup in one pass and throws at the first id missing
 * under the root or the first view of the wrong type. The views that get listeners are also kept
 * in this binder's own fields so that unbind can detach them later. unbind must be called at most
 * once; afterwards every bound field on the target is null.
 */
package com.telnonor.spider.channel_d_travel.guide;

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
import com.telnonor.spider.widget.MyGridView;
import com.telnonor.spider.widget.MyListView;
import com.zhy.view.flowlayout.TagFlowLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds the target and the listened-to views from construction until unbind; while target is
 * non-null the bindings count as live.
 */
public class CarGuidePreview_ViewBinding implements Unbinder {
  /**
   * Set once by the constructor and nulled at the start of unbind, which uses that null to reject
   * a repeat call.
   */
  private CarGuidePreview target;

  /**
   * This and the six View fields after it each keep one view that got a click listener, the same
   * object the target also stores, so unbind can reset that listener after the target's fields are
   * nulled.
   */
  private View view2131755345;

  private View view2131755346;

  private View view2131755349;

  private View view2131755861;

  private View view2131755873;

  private View view2131755874;

  private View view2131755876;

  /**
   * Binds against the target's window decor view, so the layout must already be attached to that
   * window; otherwise the first lookup throws.
   */
  @UiThread
  public CarGuidePreview_ViewBinding(CarGuidePreview target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every id below is searched only within source's subtree, and results are written straight into
   * the target's fields.
   */
  @UiThread
  public CarGuidePreview_ViewBinding(final CarGuidePreview target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found untyped first so the one reference can be cast
    // into the target field and also handed a listener.
    View view;
    // findRequiredView throws IllegalStateException when ll_chat is absent under source; the
    // quoted text is used only to build that message.
    view = Utils.findRequiredView(source, R.id.ll_chat, "field 'llChat' and method 'onViewClicked'");
    // castView throws if the found view is not a LinearLayout, so a layout change to another
    // widget type fails here instead of later.
    target.llChat = Utils.castView(view, R.id.ll_chat, "field 'llChat'", LinearLayout.class);
    view2131755345 = view;
    // A DebouncingOnClickListener can drop a click that comes too soon after one already
    // dispatched through any listener of that kind, since they share one enabled flag that is
    // reset on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All seven listeners forward to the same onViewClicked and pass the clicked view, which
        // is what lets that one handler tell the sources apart.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_subscribe, "field 'llSubscribe' and method 'onViewClicked'");
    target.llSubscribe = Utils.castView(view, R.id.ll_subscribe, "field 'llSubscribe'", LinearLayout.class);
    view2131755346 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_titile_back, "field 'ivTitileBack' and method 'onViewClicked'");
    target.ivTitileBack = Utils.castView(view, R.id.iv_titile_back, "field 'ivTitileBack'", ImageView.class);
    view2131755349 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Display-only views use findRequiredViewAsType, which finds and casts in one step and
    // attaches nothing, so this binder keeps no reference to them.
    target.civHead = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'civHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvClass = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'tvClass'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.iftSex = Utils.findRequiredViewAsType(source, R.id.ift_sex, "field 'iftSex'", IconFontTextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    // Same three steps as llChat, with the cast now to IconFontTextView; iftFavorite and iftMore
    // below follow the same pattern.
    view = Utils.findRequiredView(source, R.id.ift_audio, "field 'iftAudio' and method 'onViewClicked'");
    target.iftAudio = Utils.castView(view, R.id.ift_audio, "field 'iftAudio'", IconFontTextView.class);
    view2131755873 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ift_favorite, "field 'iftFavorite' and method 'onViewClicked'");
    target.iftFavorite = Utils.castView(view, R.id.ift_favorite, "field 'iftFavorite'", IconFontTextView.class);
    view2131755874 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ift_more, "field 'iftMore' and method 'onViewClicked'");
    target.iftMore = Utils.castView(view, R.id.ift_more, "field 'iftMore'", IconFontTextView.class);
    view2131755876 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvJobTime = Utils.findRequiredViewAsType(source, R.id.tv_job_time, "field 'tvJobTime'", TextView.class);
    target.tvDealNumber = Utils.findRequiredViewAsType(source, R.id.tv_deal_number, "field 'tvDealNumber'", TextView.class);
    target.tvGuaranteeJin = Utils.findRequiredViewAsType(source, R.id.tv_guarantee_jin, "field 'tvGuaranteeJin'", TextView.class);
    target.llPrice = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'llPrice'", LinearLayout.class);
    target.tvPrices = Utils.findRequiredViewAsType(source, R.id.tv_prices, "field 'tvPrices'", TextView.class);
    target.llGoodness = Utils.findRequiredViewAsType(source, R.id.ll_goodness, "field 'llGoodness'", LinearLayout.class);
    target.tvGoodness = Utils.findRequiredViewAsType(source, R.id.tv_goodness, "field 'tvGoodness'", TextView.class);
    target.llEducation = Utils.findRequiredViewAsType(source, R.id.ll_education, "field 'llEducation'", LinearLayout.class);
    target.tvEducation = Utils.findRequiredViewAsType(source, R.id.tv_education, "field 'tvEducation'", TextView.class);
    target.llWork = Utils.findRequiredViewAsType(source, R.id.ll_work, "field 'llWork'", LinearLayout.class);
    target.tvWork = Utils.findRequiredViewAsType(source, R.id.tv_work, "field 'tvWork'", TextView.class);
    target.tvVoice = Utils.findRequiredViewAsType(source, R.id.tv_voice, "field 'tvVoice'", TextView.class);
    target.chatTalkMsgInfoMsgVoice = Utils.findRequiredViewAsType(source, R.id.chat_talk_msg_info_msg_voice, "field 'chatTalkMsgInfoMsgVoice'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_voice, "field 'llVoice' and method 'onViewClicked'");
    target.llVoice = Utils.castView(view, R.id.ll_voice, "field 'llVoice'", LinearLayout.class);
    view2131755861 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.gridViewVideo = Utils.findRequiredViewAsType(source, R.id.grid_view_video, "field 'gridViewVideo'", MyGridView.class);
    target.llVideo = Utils.findRequiredViewAsType(source, R.id.ll_video, "field 'llVideo'", LinearLayout.class);
    target.tvEvaluateNumber = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_number, "field 'tvEvaluateNumber'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.tvHigherContent = Utils.findRequiredViewAsType(source, R.id.tv_higher_content, "field 'tvHigherContent'", TextView.class);
    target.tvPraiseContent = Utils.findRequiredViewAsType(source, R.id.tv_praise_content, "field 'tvPraiseContent'", TextView.class);
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flow_layout, "field 'flowLayout'", TagFlowLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", MyListView.class);
    // If any lookup above threw, the constructor never returns a binder, so the target keeps
    // whatever fields were already set and no unbind exists to clear them.
    target.rbDeng = Utils.findRequiredViewAsType(source, R.id.rb_deng, "field 'rbDeng'", RatingBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local before the field is cleared so the rest of the method can still reach the
    // target.
    CarGuidePreview target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any field reset, so even if a later step throws, the binder already counts as
    // unbound and a retry throws.
    this.target = null;

    // After this block, code in the target that reads any of these 36 fields gets null, so such
    // code must not run after unbind.
    target.llChat = null;
    target.llSubscribe = null;
    target.ivTitileBack = null;
    target.civHead = null;
    target.tvName = null;
    target.tvClass = null;
    target.tvAge = null;
    target.llBottom = null;
    target.iftSex = null;
    target.tvAddress = null;
    target.iftAudio = null;
    target.iftFavorite = null;
    target.iftMore = null;
    target.tvJobTime = null;
    target.tvDealNumber = null;
    target.tvGuaranteeJin = null;
    target.llPrice = null;
    target.tvPrices = null;
    target.llGoodness = null;
    target.tvGoodness = null;
    target.llEducation = null;
    target.tvEducation = null;
    target.llWork = null;
    target.tvWork = null;
    target.tvVoice = null;
    target.chatTalkMsgInfoMsgVoice = null;
    target.llVoice = null;
    target.gridViewVideo = null;
    target.llVideo = null;
    target.tvEvaluateNumber = null;
    target.tvScore = null;
    target.tvHigherContent = null;
    target.tvPraiseContent = null;
    target.flowLayout = null;
    target.listView = null;
    target.rbDeng = null;

    // Each anonymous listener captures target, so a view still alive after unbind would keep the
    // target reachable unless its listener is removed here.
    view2131755345.setOnClickListener(null);
    view2131755345 = null;
    view2131755346.setOnClickListener(null);
    view2131755346 = null;
    view2131755349.setOnClickListener(null);
    view2131755349 = null;
    view2131755873.setOnClickListener(null);
    view2131755873 = null;
    view2131755874.setOnClickListener(null);
    view2131755874 = null;
    view2131755876.setOnClickListener(null);
    view2131755876 = null;
    view2131755861.setOnClickListener(null);
    view2131755861 = null;
  }
}
