/*
 * Connects a CarGuidePreview screen to its layout. The constructor finds each required view by
 * resource id under the source view, casts it to the field's type and writes it into the target's
 * fields. Seven of those views also get a debounced click listener that calls the target's
 * onViewClicked. Those seven views are also kept in this object's own fields so that unbind can
 * take the listeners off again. unbind may run only once after construction, because a second call
 * throws; it nulls the target's fields and then detaches the listeners.
 */
package com.telnonor.spider.channel_b_car.b5.guide;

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

public class CarGuidePreview_ViewBinding implements Unbinder {
  /**
   * The bound screen; set to null by unbind, and that null is how a repeated unbind is detected.
   */
  private CarGuidePreview target;

  /**
   * This and the six fields below hold only the clickable views, because unbind nulls the target's
   * own fields first and still needs these references to remove each listener.
   */
  private View viewLlChat;

  private View viewLlSubscribe;

  private View viewIvTitileBack;

  private View viewIftAudio;

  private View viewIftFavorite;

  private View viewIftMore;

  private View viewLlVoice;

  /**
   * Searches the window's decor view, so the target's layout must already be in its window;
   * otherwise the first lookup fails with an exception.
   */
  @UiThread
  public CarGuidePreview_ViewBinding(CarGuidePreview target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarGuidePreview_ViewBinding(final CarGuidePreview target, View source) {
    this.target = target;

    View view;
    // Throws when the id is absent from source; the description string only feeds that error
    // message, naming the field and the click method that depend on the view.
    view = Utils.findRequiredView(source, R.id.ll_chat, "field 'llChat' and method 'onViewClicked'");
    // Fails with an exception if the view found is not a LinearLayout, so a layout change to
    // another widget type breaks binding here rather than at first use.
    target.llChat = Utils.castView(view, R.id.ll_chat, "field 'llChat'", LinearLayout.class);
    viewLlChat = view;
    // The debounced listener drops a click that comes in, on any debounced view, before the main
    // thread has re-enabled clicks after the previous one, which guards against double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view forwards to this one method with itself as v, so onViewClicked must
        // branch on v's id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_subscribe, "field 'llSubscribe' and method 'onViewClicked'");
    target.llSubscribe = Utils.castView(view, R.id.ll_subscribe, "field 'llSubscribe'", LinearLayout.class);
    viewLlSubscribe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_titile_back, "field 'ivTitileBack' and method 'onViewClicked'");
    target.ivTitileBack = Utils.castView(view, R.id.iv_titile_back, "field 'ivTitileBack'", ImageView.class);
    viewIvTitileBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views with no click handler are looked up and cast in one call, and no separate reference is
    // kept because there is no listener to detach.
    target.civHead = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'civHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvClass = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'tvClass'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.iftSex = Utils.findRequiredViewAsType(source, R.id.ift_sex, "field 'iftSex'", IconFontTextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ift_audio, "field 'iftAudio' and method 'onViewClicked'");
    target.iftAudio = Utils.castView(view, R.id.ift_audio, "field 'iftAudio'", IconFontTextView.class);
    viewIftAudio = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ift_favorite, "field 'iftFavorite' and method 'onViewClicked'");
    target.iftFavorite = Utils.castView(view, R.id.ift_favorite, "field 'iftFavorite'", IconFontTextView.class);
    viewIftFavorite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ift_more, "field 'iftMore' and method 'onViewClicked'");
    target.iftMore = Utils.castView(view, R.id.ift_more, "field 'iftMore'", IconFontTextView.class);
    viewIftMore = view;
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
    viewLlVoice = view;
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
    // If any lookup above throws, the fields assigned before it stay set and no binder is
    // returned, so nothing will clear them.
    target.rbDeng = Utils.findRequiredViewAsType(source, R.id.rb_deng, "field 'rbDeng'", RatingBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarGuidePreview target = this.target;
    // Fails fast on a second call instead of silently nulling already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the work below, so a later call hits the check above even if
    // this one stops partway.
    this.target = null;

    // Drops the target's references to every bound view; after this, target code that touches
    // these fields gets null.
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

    // Removing the listener breaks the link from the view back to the captured target, so clicks
    // after unbind no longer reach onViewClicked.
    viewLlChat.setOnClickListener(null);
    viewLlChat = null;
    viewLlSubscribe.setOnClickListener(null);
    viewLlSubscribe = null;
    viewIvTitileBack.setOnClickListener(null);
    viewIvTitileBack = null;
    viewIftAudio.setOnClickListener(null);
    viewIftAudio = null;
    viewIftFavorite.setOnClickListener(null);
    viewIftFavorite = null;
    viewIftMore.setOnClickListener(null);
    viewIftMore = null;
    viewLlVoice.setOnClickListener(null);
    viewLlVoice = null;
  }
}
