/*
 * Connects a MerchantPreview screen to its layout. The constructor finds each required view by
 * resource id and casts it into the matching field on the target. On the clickable views it also
 * installs a debouncing listener that forwards every click to target.onViewClicked. Each view that
 * gets a listener is also kept in one of this binder's own view fields, so that unbind can later
 * detach the listener. Calls must go in order: construct once after the layout is in place, use
 * the target's fields, then call unbind exactly once, because a second unbind throws. All clicks
 * share one handler, so onViewClicked has to tell views apart by the view it receives.
 */
package com.telnonor.spider.channel_j_quan_recreation.customer;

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
 * The binder holds the target only between construction and unbind; a null target marks the
 * bindings as already cleared.
 */
public class MerchantPreview_ViewBinding implements Unbinder {
  private MerchantPreview target;

  /**
   * Kept only so that unbind can remove the click listener from this view; each of the other view
   * fields below plays the same role for its own view.
   */
  private View view7f090621;

  private View view7f090e68;

  private View view7f090572;

  private View view7f090575;

  private View view7f090576;

  private View view7f090faf;

  private View view7f090713;

  private View view7f090e7a;

  /**
   * Searches the target's window decor view, so the content view must already be set; otherwise
   * the required lookups below find nothing and throw.
   */
  @UiThread
  public MerchantPreview_ViewBinding(MerchantPreview target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Searching under an explicit source view lets the caller bind against any view tree that
   * contains all the listed ids.
   */
  @UiThread
  public MerchantPreview_ViewBinding(final MerchantPreview target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the id is absent from source, and the
    // quoted description names the field and method in that message. A layout missing this id
    // therefore fails here at bind time, not later as a null field.
    view = Utils.findRequiredView(source, R.id.iv_titile_back, "field 'ivTitileBack' and method 'onViewClicked'");
    // castView checks the found view against ImageView and throws IllegalStateException if the
    // layout element has another type. The same found view is reused for both the field and the
    // listener.
    target.ivTitileBack = Utils.castView(view, R.id.iv_titile_back, "field 'ivTitileBack'", ImageView.class);
    view7f090621 = view;
    // DebouncingOnClickListener drops a click that arrives right after another accepted one, so a
    // quick double tap calls onViewClicked once. The anonymous listener captures target, which is
    // why unbind detaches it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that only need a field use findRequiredViewAsType, which does the lookup and the type
    // check in one call and keeps no listener reference here.
    target.ivMerchantHead = Utils.findRequiredViewAsType(source, R.id.iv_merchant_head, "field 'ivMerchantHead'", ImageView.class);
    target.civHead = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'civHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvClass = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'tvClass'", TextView.class);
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
    // The field listViewGoods is filled from the list_view_recommend_car id, so a search by field
    // name and a search by layout id lead to the same list.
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
    // This view gets a click handler but no field on target. Its only reference is view7f090e7a,
    // and the description mentions just the method for the missing-id error.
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
    // The null check makes unbind single-use: the first call nulls this.target, so a second call
    // throws instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the target drop its view references after unbinding; any later
    // access through these fields sees null.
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

    // Clearing each listener removes the anonymous class that holds target, so a view that
    // outlives the screen no longer keeps the target reachable.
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
    view7f090e7a.setOnClickListener(null);
    view7f090e7a = null;
  }
}
