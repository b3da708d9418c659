/*
 * Binds the views of a MerchantDetailPreview layout to the activity's fields and routes eight
 * views' clicks to its onViewClicked. The constructor looks up each view by id under a root view,
 * casts it to the field's type and stores it on the target. Clickable views are also kept in this
 * object's own fields. unbind reverses this once: it clears every target field, then removes the
 * click listeners through those kept references. Construction needs the UI thread and a layout
 * already in place, and unbind may run at most once afterward.
 */
package com.telnonor.spider.channel_l_sbd.sbd_02_shop.detail;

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

public class MerchantDetailPreview_ViewBinding implements Unbinder {
  /**
   * Activity that receives the bound views; set to null by unbind, which is how a second unbind is
   * detected.
   */
  private MerchantDetailPreview target;

  /**
   * References to the clickable views, held only so unbind can detach their listeners after the
   * target's fields are cleared.
   */
  private View ivTitileBackView;
  private View tvAddressView;
  private View iftAudioView;
  private View iftFavoriteView;
  private View iftMoreView;
  private View tvPreviewPictureView;
  private View llVoiceView;
  private View tvBottomCallView;

  @UiThread
  public MerchantDetailPreview_ViewBinding(MerchantDetailPreview target) {
    // Uses the window's decor view as the root, so the activity's content must already be set or
    // the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MerchantDetailPreview_ViewBinding(final MerchantDetailPreview target, View source) {
    // Stored before any lookup; if a required view is missing, the constructor throws and no
    // binding object is returned.
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, quoting this description, when the id is
    // absent from the layout, so a layout without this view fails at bind time rather than on
    // first use.
    view = Utils.findRequiredView(source, R.id.iv_titile_back, "field 'ivTitileBack' and method 'onViewClicked'");
    // castView throws if the found view is not an ImageView, so changing the view's class in the
    // layout needs a matching field type.
    target.ivTitileBack = Utils.castView(view, R.id.iv_titile_back, "field 'ivTitileBack'", ImageView.class);
    ivTitileBackView = view;
    // The debouncing listener ignores further clicks until a runnable it posts to the main thread
    // re-enables it, so a rapid double tap triggers one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view shares onViewClicked, which must tell them apart by the view passed
        // in.
        target.onViewClicked(p0);
      }
    });
    // Views without click handling are found and type-checked in a single call, and no extra
    // reference is kept for them.
    target.ivMerchantHead = Utils.findRequiredViewAsType(source, R.id.iv_merchant_head, "field 'ivMerchantHead'", ImageView.class);
    target.civHead = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'civHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvClass = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'tvClass'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onViewClicked'");
    target.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
    tvAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ift_audio, "field 'iftAudio' and method 'onViewClicked'");
    target.iftAudio = Utils.castView(view, R.id.ift_audio, "field 'iftAudio'", IconFontTextView.class);
    iftAudioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ift_favorite, "field 'iftFavorite' and method 'onViewClicked'");
    target.iftFavorite = Utils.castView(view, R.id.ift_favorite, "field 'iftFavorite'", IconFontTextView.class);
    iftFavoriteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ift_more, "field 'iftMore' and method 'onViewClicked'");
    target.iftMore = Utils.castView(view, R.id.ift_more, "field 'iftMore'", IconFontTextView.class);
    iftMoreView = view;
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
    tvPreviewPictureView = view;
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
    llVoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.gridViewVideo = Utils.findRequiredViewAsType(source, R.id.grid_view_video, "field 'gridViewVideo'", MyGridView.class);
    target.llVideo = Utils.findRequiredViewAsType(source, R.id.ll_video, "field 'llVideo'", LinearLayout.class);
    target.ll_sbd_praise = Utils.findRequiredViewAsType(source, R.id.ll_sbd_praise, "field 'll_sbd_praise'", LinearLayout.class);
    // The field listViewGoods is filled from the list_view_recommend_car id, so renaming either
    // side must keep this pairing.
    target.listViewGoods = Utils.findRequiredViewAsType(source, R.id.list_view_recommend_car, "field 'listViewGoods'", MyListView.class);
    target.llRecommendCar = Utils.findRequiredViewAsType(source, R.id.ll_recommend_car, "field 'llRecommendCar'", LinearLayout.class);
    target.llQuanDaiJin = Utils.findRequiredViewAsType(source, R.id.ll_quan_dai_jin, "field 'llQuanDaiJin'", LinearLayout.class);
    target.listViewQuan = Utils.findRequiredViewAsType(source, R.id.list_view_quan, "field 'listViewQuan'", MyListView.class);
    target.tvWorkTime = Utils.findRequiredViewAsType(source, R.id.tv_work_time, "field 'tvWorkTime'", TextView.class);
    target.tvEvaluateNumber = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_number, "field 'tvEvaluateNumber'", TextView.class);
    target.tvHigherContent = Utils.findRequiredViewAsType(source, R.id.tv_higher_content, "field 'tvHigherContent'", TextView.class);
    target.tvPraiseContent = Utils.findRequiredViewAsType(source, R.id.tv_praise_content, "field 'tvPraiseContent'", TextView.class);
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flow_layout, "field 'flowLayout'", TagFlowLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", MyListView.class);
    target.rbDeng = Utils.findRequiredViewAsType(source, R.id.rb_deng, "field 'rbDeng'", RatingBar.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.llShopPicContainer = Utils.findRequiredViewAsType(source, R.id.ll_shop_pic_container, "field 'llShopPicContainer'", LinearLayout.class);
    // This view is bound only for its click. The target has no field for it, so the only reference
    // kept is the one used to detach its listener.
    view = Utils.findRequiredView(source, R.id.tv_bottom_call, "method 'onViewClicked'");
    tvBottomCallView = view;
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
    // The target is copied to a local before the field is cleared, so its view fields can still be
    // nulled after the guard.
    MerchantDetailPreview target = this.target;
    // A second call finds target null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its view references after unbinding.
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
    target.ll_sbd_praise = null;
    target.listViewGoods = null;
    target.llRecommendCar = null;
    target.llQuanDaiJin = null;
    target.listViewQuan = null;
    target.tvWorkTime = null;
    target.tvEvaluateNumber = null;
    target.tvHigherContent = null;
    target.tvPraiseContent = null;
    target.flowLayout = null;
    target.listView = null;
    target.rbDeng = null;
    target.tvScore = null;
    target.llShopPicContainer = null;

    // Listeners are removed through the kept views because the matching target fields are already
    // null at this point; the local copies are nulled afterward.
    ivTitileBackView.setOnClickListener(null);
    ivTitileBackView = null;
    tvAddressView.setOnClickListener(null);
    tvAddressView = null;
    iftAudioView.setOnClickListener(null);
    iftAudioView = null;
    iftFavoriteView.setOnClickListener(null);
    iftFavoriteView = null;
    iftMoreView.setOnClickListener(null);
    iftMoreView = null;
    tvPreviewPictureView.setOnClickListener(null);
    tvPreviewPictureView = null;
    llVoiceView.setOnClickListener(null);
    llVoiceView = null;
    tvBottomCallView.setOnClickListener(null);
    tvBottomCallView = null;
  }
}
