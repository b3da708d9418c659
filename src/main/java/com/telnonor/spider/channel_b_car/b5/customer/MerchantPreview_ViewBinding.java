/*
 * Wires the views of a MerchantPreview screen into the target's fields and sends clicks on seven
 * of them to the target's single onViewClicked handler, then undoes both on unbind. The
 * constructor finds each required view under a source root and casts it to the field's type. For
 * each clickable view it also keeps its own reference, so the listener can be removed later.
 * unbind may run only once after construction; it nulls the target's view fields, detaches every
 * listener and drops the held views.
 */
package com.telnonor.spider.channel_b_car.b5.customer;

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
  /**
   * Screen whose fields are filled; set to null by unbind, and that null marks the bindings as
   * already cleared.
   */
  private MerchantPreview target;

  /**
   * This field and the six below hold the click-bound views so unbind can detach their listeners.
   * For ll_chat and ll_phone they are the only references, since the target has no field for them.
   */
  private View ivTitileBackView;

  private View iftAudioView;

  private View iftFavoriteView;

  private View iftMoreView;

  private View tvPreviewPictureView;

  private View llChatView;

  private View llPhoneView;

  @UiThread
  public MerchantPreview_ViewBinding(MerchantPreview target) {
    // Uses the activity window's decor view as the search root, so every bound id must be
    // somewhere in that window's hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MerchantPreview_ViewBinding(final MerchantPreview target, View source) {
    this.target = target;

    View view;
    // The description string is used in the error raised when the id is missing from the layout or
    // the view has the wrong type. The same view object then serves both the field and the click
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_titile_back, "field 'ivTitileBack' and method 'onViewClicked'");
    target.ivTitileBack = Utils.castView(view, R.id.iv_titile_back, "field 'ivTitileBack'", ImageView.class);
    ivTitileBackView = view;
    // Debouncing drops rapid repeat clicks, so a quick double tap reaches the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All seven listeners call the same handler with the clicked view, so onViewClicked must
        // tell them apart by the view's id.
        target.onViewClicked(v);
      }
    });
    // Views with no click handler are looked up and cast in one call and are not kept here,
    // because unbind only needs to null the target's field.
    target.ivMerchantHead = Utils.findRequiredViewAsType(source, R.id.iv_merchant_head, "field 'ivMerchantHead'", ImageView.class);
    target.civHead = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'civHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvClass = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'tvClass'", TextView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ift_audio, "field 'iftAudio' and method 'onViewClicked'");
    target.iftAudio = Utils.castView(view, R.id.ift_audio, "field 'iftAudio'", IconFontTextView.class);
    iftAudioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ift_favorite, "field 'iftFavorite' and method 'onViewClicked'");
    target.iftFavorite = Utils.castView(view, R.id.ift_favorite, "field 'iftFavorite'", IconFontTextView.class);
    iftFavoriteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ift_more, "field 'iftMore' and method 'onViewClicked'");
    target.iftMore = Utils.castView(view, R.id.ift_more, "field 'iftMore'", IconFontTextView.class);
    iftMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvDealNumber = Utils.findRequiredViewAsType(source, R.id.tv_deal_number, "field 'tvDealNumber'", TextView.class);
    target.llIntroduce = Utils.findRequiredViewAsType(source, R.id.ll_introduce, "field 'llIntroduce'", LinearLayout.class);
    target.tvIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'tvIntroduce'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_preview_picture, "field 'tvPreviewPicture' and method 'onViewClicked'");
    target.tvPreviewPicture = Utils.castView(view, R.id.tv_preview_picture, "field 'tvPreviewPicture'", TextView.class);
    tvPreviewPictureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.listViewPromotion = Utils.findRequiredViewAsType(source, R.id.list_view_promotion, "field 'listViewPromotion'", MyListView.class);
    target.llPromotion = Utils.findRequiredViewAsType(source, R.id.ll_promotion, "field 'llPromotion'", LinearLayout.class);
    target.gridViewVideo = Utils.findRequiredViewAsType(source, R.id.grid_view_video, "field 'gridViewVideo'", MyGridView.class);
    target.llVideo = Utils.findRequiredViewAsType(source, R.id.ll_video, "field 'llVideo'", LinearLayout.class);
    target.listViewRecommendCar = Utils.findRequiredViewAsType(source, R.id.list_view_recommend_car, "field 'listViewRecommendCar'", MyListView.class);
    target.llRecommendCar = Utils.findRequiredViewAsType(source, R.id.ll_recommend_car, "field 'llRecommendCar'", LinearLayout.class);
    target.tvEvaluateNumber = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_number, "field 'tvEvaluateNumber'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.tvHigherContent = Utils.findRequiredViewAsType(source, R.id.tv_higher_content, "field 'tvHigherContent'", TextView.class);
    target.tvPraiseContent = Utils.findRequiredViewAsType(source, R.id.tv_praise_content, "field 'tvPraiseContent'", TextView.class);
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flow_layout, "field 'flowLayout'", TagFlowLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", MyListView.class);
    target.rbDeng = Utils.findRequiredViewAsType(source, R.id.rb_deng, "field 'rbDeng'", RatingBar.class);
    // ll_chat and ll_phone are bound for clicks only, with no target field, so the lookup needs no
    // cast and the description names just the method.
    view = Utils.findRequiredView(source, R.id.ll_chat, "method 'onViewClicked'");
    llChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_phone, "method 'onViewClicked'");
    llPhoneView = view;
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
    MerchantPreview target = this.target;
    // A second unbind, or an unbind after one already finished, fails here instead of running the
    // clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the work below, so this binding is marked done even if a later step throws.
    this.target = null;

    // Nulling the target's fields stops the screen from holding views after unbind; code that
    // reads these fields afterwards will see null.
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
    target.tvDealNumber = null;
    target.llIntroduce = null;
    target.tvIntroduce = null;
    target.tvPreviewPicture = null;
    target.listViewPromotion = null;
    target.llPromotion = null;
    target.gridViewVideo = null;
    target.llVideo = null;
    target.listViewRecommendCar = null;
    target.llRecommendCar = null;
    target.tvEvaluateNumber = null;
    target.tvScore = null;
    target.tvHigherContent = null;
    target.tvPraiseContent = null;
    target.flowLayout = null;
    target.listView = null;
    target.rbDeng = null;

    // Each anonymous listener captures the target, so removing the listeners also cuts the views'
    // links back to the screen.
    ivTitileBackView.setOnClickListener(null);
    ivTitileBackView = null;
    iftAudioView.setOnClickListener(null);
    iftAudioView = null;
    iftFavoriteView.setOnClickListener(null);
    iftFavoriteView = null;
    iftMoreView.setOnClickListener(null);
    iftMoreView = null;
    tvPreviewPictureView.setOnClickListener(null);
    tvPreviewPictureView = null;
    llChatView.setOnClickListener(null);
    llChatView = null;
    llPhoneView.setOnClickListener(null);
    llPhoneView = null;
  }
}
