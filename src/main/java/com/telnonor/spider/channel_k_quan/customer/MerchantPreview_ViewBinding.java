/*
 * Looks up the widgets of a MerchantPreview screen under one root view, stores them in the
 * target's fields, and wires eight clickable views to the target's single onViewClicked handler.
 * The constructor does all lookups and listener setup in one pass. The eight viewXXX fields keep
 * the clickable views so that unbind can later detach their listeners. unbind then clears the
 * target's widget fields and those listeners, and may run only once per binding. Both steps are
 * meant for the UI thread, as the annotations mark.
 */
package com.telnonor.spider.channel_k_quan.customer;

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

public class MerchantPreview_ViewBinding implements Unbinder {
  private MerchantPreview target;

  /**
   * Each viewXXX field holds one view that got a click listener; they are assigned only in the
   * two-argument constructor and read only by unbind.
   */
  private View view7f090621;

  private View view7f090e68;

  private View view7f090572;

  private View view7f090575;

  private View view7f090576;

  private View view7f090faf;

  private View view7f090713;

  private View view7f090e7a;

  @UiThread
  public MerchantPreview_ViewBinding(MerchantPreview target) {
    // Uses the window's decor view as the lookup root, so the target's content view must already
    // be set, or every required lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MerchantPreview_ViewBinding(final MerchantPreview target, View source) {
    // Stored first so unbind can use it both to reach the fields and to tell whether unbind has
    // already run.
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent under source; the description string is what
    // that error reports.
    view = Utils.findRequiredView(source, R.id.iv_titile_back, "field 'ivTitileBack' and method 'onViewClicked'");
    // castView checks the found view against ImageView and fails with the field description on a
    // type mismatch.
    target.ivTitileBack = Utils.castView(view, R.id.iv_titile_back, "field 'ivTitileBack'", ImageView.class);
    // Kept only so unbind can remove the listener set on the next line.
    view7f090621 = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // then hands the view to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this constructor calls the same method with the clicked view, so the
        // target must tell the clicks apart by the view itself, for example by its id.
        target.onViewClicked(p0);
      }
    });
    // Views with no click handling use findRequiredViewAsType, which does lookup and cast
    // together; no extra reference is kept because unbind has no listener to remove.
    target.ivMerchantHead = Utils.findRequiredViewAsType(source, R.id.iv_merchant_head, "field 'ivMerchantHead'", ImageView.class);
    target.civHead = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'civHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvClass = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'tvClass'", TextView.class);
    // Same pattern as the back button: the view is both a target field and a click source.
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onViewClicked'");
    target.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
    view7f090e68 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ift_audio, "field 'iftAudio' and method 'onViewClicked'");
    target.iftAudio = Utils.castView(view, R.id.ift_audio, "field 'iftAudio'", IconFontTextView.class);
    view7f090572 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ift_favorite, "field 'iftFavorite' and method 'onViewClicked'");
    target.iftFavorite = Utils.castView(view, R.id.ift_favorite, "field 'iftFavorite'", IconFontTextView.class);
    view7f090575 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ift_more, "field 'iftMore' and method 'onViewClicked'");
    target.iftMore = Utils.castView(view, R.id.ift_more, "field 'iftMore'", IconFontTextView.class);
    view7f090576 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPersonPrice = Utils.findRequiredViewAsType(source, R.id.tv_person_price, "field 'tvPersonPrice'", TextView.class);
    target.tvDealNumber = Utils.findRequiredViewAsType(source, R.id.tv_deal_number, "field 'tvDealNumber'", TextView.class);
    target.llIntroduce = Utils.findRequiredViewAsType(source, R.id.ll_introduce, "field 'llIntroduce'", LinearLayout.class);
    target.tvIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'tvIntroduce'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_preview_picture, "field 'tvPreviewPicture' and method 'onViewClicked'");
    target.tvPreviewPicture = Utils.castView(view, R.id.tv_preview_picture, "field 'tvPreviewPicture'", TextView.class);
    view7f090faf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvVoice = Utils.findRequiredViewAsType(source, R.id.tv_voice, "field 'tvVoice'", TextView.class);
    target.chatTalkMsgInfoMsgVoice = Utils.findRequiredViewAsType(source, R.id.chat_talk_msg_info_msg_voice, "field 'chatTalkMsgInfoMsgVoice'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_voice, "field 'llVoice' and method 'onViewClicked'");
    target.llVoice = Utils.castView(view, R.id.ll_voice, "field 'llVoice'", LinearLayout.class);
    view7f090713 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.gridViewVideo = Utils.findRequiredViewAsType(source, R.id.grid_view_video, "field 'gridViewVideo'", MyGridView.class);
    target.llVideo = Utils.findRequiredViewAsType(source, R.id.ll_video, "field 'llVideo'", LinearLayout.class);
    // The field name and the id differ here; the id alone decides which view lands in
    // listViewGoods.
    target.listViewGoods = Utils.findRequiredViewAsType(source, R.id.list_view_recommend_car, "field 'listViewGoods'", MyListView.class);
    target.llRecommendCar = Utils.findRequiredViewAsType(source, R.id.ll_recommend_car, "field 'llRecommendCar'", LinearLayout.class);
    target.llQuanDaiJin = Utils.findRequiredViewAsType(source, R.id.ll_quan_dai_jin, "field 'llQuanDaiJin'", LinearLayout.class);
    target.listViewQuan = Utils.findRequiredViewAsType(source, R.id.list_view_quan, "field 'listViewQuan'", MyListView.class);
    target.tvWorkTime = Utils.findRequiredViewAsType(source, R.id.tv_work_time, "field 'tvWorkTime'", TextView.class);
    target.tvEvaluateNumber = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_number, "field 'tvEvaluateNumber'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.tvHigherContent = Utils.findRequiredViewAsType(source, R.id.tv_higher_content, "field 'tvHigherContent'", TextView.class);
    target.tvPraiseContent = Utils.findRequiredViewAsType(source, R.id.tv_praise_content, "field 'tvPraiseContent'", TextView.class);
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flow_layout, "field 'flowLayout'", TagFlowLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", MyListView.class);
    target.rbDeng = Utils.findRequiredViewAsType(source, R.id.rb_deng, "field 'rbDeng'", RatingBar.class);
    target.llShopPicContainer = Utils.findRequiredViewAsType(source, R.id.ll_shop_pic_container, "field 'llShopPicContainer'", LinearLayout.class);
    // This view is bound only for clicks, not to a field, so the view7f090e7a reference is the
    // only handle unbind has on it.
    view = Utils.findRequiredView(source, R.id.tv_bottom_call, "method 'onViewClicked'");
    view7f090e7a = view;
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
    MerchantPreview target = this.target;
    // A second call finds target already null and throws, so each binding can be unbound once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so a repeated call fails at the check above even if a later
    // step threw.
    this.target = null;

    // Drops the target's references to all 32 bound widgets; the target must not use these fields
    // after unbind.
    target.ivTitileBack = null;
    target.ivMerchantHead = null;
    target.civHead = null;
    target.tvName = null;
    target.tvClass = null;
    target.tvAddress = null;
    target.iftAudio = null;
    target.iftFavorite = null;
    target.iftMore = null;
    target.tvPersonPrice = null;
    target.tvDealNumber = null;
    target.llIntroduce = null;
    target.tvIntroduce = null;
    target.tvPreviewPicture = null;
    target.tvVoice = null;
    target.chatTalkMsgInfoMsgVoice = null;
    target.llVoice = null;
    target.gridViewVideo = null;
    target.llVideo = null;
    target.listViewGoods = null;
    target.llRecommendCar = null;
    target.llQuanDaiJin = null;
    target.listViewQuan = null;
    target.tvWorkTime = null;
    target.tvEvaluateNumber = null;
    target.tvScore = null;
    target.tvHigherContent = null;
    target.tvPraiseContent = null;
    target.flowLayout = null;
    target.listView = null;
    target.rbDeng = null;
    target.llShopPicContainer = null;

    // Each anonymous listener captures target, so removing it stops the view from keeping the
    // target reachable and stops clicks from reaching an unbound target.
    view7f090621.setOnClickListener(null);
    view7f090621 = null;
    view7f090e68.setOnClickListener(null);
    view7f090e68 = null;
    view7f090572.setOnClickListener(null);
    view7f090572 = null;
    view7f090575.setOnClickListener(null);
    view7f090575 = null;
    view7f090576.setOnClickListener(null);
    view7f090576 = null;
    view7f090faf.setOnClickListener(null);
    view7f090faf = null;
    view7f090713.setOnClickListener(null);
    view7f090713 = null;
    // The click-only view from the constructor is detached here like the others, though it never
    // had a field to clear.
    view7f090e7a.setOnClickListener(null);
    view7f090e7a = null;
  }
}
