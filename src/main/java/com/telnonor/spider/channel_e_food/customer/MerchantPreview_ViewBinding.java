/*
 * Binds the merchant preview screen. The constructor resolves each id under the source view, casts
 * it to the declared widget type and writes it into the target's matching field. For eight views
 * it also installs a debounced listener that forwards the tap to the target's onViewClicked. The
 * private view fields keep those eight clickable views so unbind can later detach their listeners;
 * the chat and phone entries are kept only there. unbind clears the target reference, nulls every
 * target field the constructor set and removes each listener, and it may run only once per
 * binding.
 */
package com.telnonor.spider.channel_e_food.customer;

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
     * Set for the whole lifetime of the binding; unbind nulls it and treats an already-null value
     * as a repeated call.
     */
    private MerchantPreview target;

    /**
     * Clickable views remembered for unbind. Each is assigned right after its lookup and before
     * its listener is set, so all eight are non-null once construction finishes.
     */
    private View view2131296609;
    private View view2131296993;
    private View view2131297053;
    private View view2131297038;
    private View view2131297810;
    private View view2131297049;
    private View view2131296959;
    private View view2131297026;

    @UiThread
    public MerchantPreview_ViewBinding(MerchantPreview target) {
        // Searches from the window's decor view, so the target's layout must be in place before
        // this runs, or the first required lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Lookups run top to bottom and stop at the first missing id or wrong type. The exception
     * names the field or method from the description string, and the fields after that point stay
     * unset.
     */
    @UiThread
    public MerchantPreview_ViewBinding(final MerchantPreview target, View source) {
        this.target = target;

        View view;
        // Calling findRequiredView and then castView, instead of findRequiredViewAsType, keeps the
        // untyped view for the listener and the private field while the typed view goes to the
        // target.
        view = Utils.findRequiredView(source, R.id.iv_titile_back, "field 'ivTitileBack' and method 'onViewClicked'");
        target.ivTitileBack = Utils.castView(view, R.id.iv_titile_back, "field 'ivTitileBack'", ImageView.class);
        view2131296609 = view;
        // The listener ignores a tap that comes before it re-enables on the next main-loop pass.
        // For example, two taps inside that window produce one onViewClicked call, not two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // This is the shared handler: every clickable view here passes itself, so the
                // target has to distinguish them, for example by id.
                target.onViewClicked(v);
            }
        });
        target.ivMerchantHead = Utils.findRequiredViewAsType(source, R.id.iv_merchant_head, "field 'ivMerchantHead'", ImageView.class);
        // The declared class must match the layout's widget, or castView throws; the layout must
        // therefore hold a CircleImageView or a subclass at this id.
        target.civHead = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'civHead'", CircleImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvClass = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'tvClass'", TextView.class);
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ift_audio, "field 'iftAudio' and method 'onViewClicked'");
        // This view is both a field on the target and a click source, so unbind clears it twice:
        // once as a target field and once as a listener holder.
        target.iftAudio = Utils.castView(view, R.id.ift_audio, "field 'iftAudio'", IconFontTextView.class);
        view2131296993 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ift_favorite, "field 'iftFavorite' and method 'onViewClicked'");
        target.iftFavorite = Utils.castView(view, R.id.ift_favorite, "field 'iftFavorite'", IconFontTextView.class);
        view2131297053 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ift_more, "field 'iftMore' and method 'onViewClicked'");
        target.iftMore = Utils.castView(view, R.id.ift_more, "field 'iftMore'", IconFontTextView.class);
        view2131297038 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvPersonPrice = Utils.findRequiredViewAsType(source, R.id.tv_person_price, "field 'tvPersonPrice'", TextView.class);
        target.tvDealNumber = Utils.findRequiredViewAsType(source, R.id.tv_deal_number, "field 'tvDealNumber'", TextView.class);
        target.llIntroduce = Utils.findRequiredViewAsType(source, R.id.ll_introduce, "field 'llIntroduce'", LinearLayout.class);
        target.tvIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'tvIntroduce'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_preview_picture, "field 'tvPreviewPicture' and method 'onViewClicked'");
        target.tvPreviewPicture = Utils.castView(view, R.id.tv_preview_picture, "field 'tvPreviewPicture'", TextView.class);
        view2131297810 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvVoice = Utils.findRequiredViewAsType(source, R.id.tv_voice, "field 'tvVoice'", TextView.class);
        target.chatTalkMsgInfoMsgVoice = Utils.findRequiredViewAsType(source, R.id.chat_talk_msg_info_msg_voice, "field 'chatTalkMsgInfoMsgVoice'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_voice, "field 'llVoice' and method 'onViewClicked'");
        target.llVoice = Utils.castView(view, R.id.ll_voice, "field 'llVoice'", LinearLayout.class);
        view2131297049 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.gridViewVideo = Utils.findRequiredViewAsType(source, R.id.grid_view_video, "field 'gridViewVideo'", MyGridView.class);
        target.llVideo = Utils.findRequiredViewAsType(source, R.id.ll_video, "field 'llVideo'", LinearLayout.class);
        // The field name and the id differ here: the goods list binds to the recommend-car list
        // id. Renaming either side must keep this pairing, or the lookup fails at construction.
        target.listViewGoods = Utils.findRequiredViewAsType(source, R.id.list_view_recommend_car, "field 'listViewGoods'", MyListView.class);
        target.llRecommendCar = Utils.findRequiredViewAsType(source, R.id.ll_recommend_car, "field 'llRecommendCar'", LinearLayout.class);
        target.listViewQuan = Utils.findRequiredViewAsType(source, R.id.list_view_quan, "field 'listViewQuan'", MyListView.class);
        target.tvWorkTime = Utils.findRequiredViewAsType(source, R.id.tv_work_time, "field 'tvWorkTime'", TextView.class);
        target.tvEvaluateNumber = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_number, "field 'tvEvaluateNumber'", TextView.class);
        target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
        target.tvHigherContent = Utils.findRequiredViewAsType(source, R.id.tv_higher_content, "field 'tvHigherContent'", TextView.class);
        target.tvPraiseContent = Utils.findRequiredViewAsType(source, R.id.tv_praise_content, "field 'tvPraiseContent'", TextView.class);
        // The declared type must be TagFlowLayout or a supertype of what the layout puts at this
        // id, or the cast fails during construction.
        target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flow_layout, "field 'flowLayout'", TagFlowLayout.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", MyListView.class);
        target.rbDeng = Utils.findRequiredViewAsType(source, R.id.rb_deng, "field 'rbDeng'", RatingBar.class);
        // This view is bound for its click only. No target field takes it, so the private field
        // below is its only reference for unbind.
        view = Utils.findRequiredView(source, R.id.ll_chat, "method 'onViewClicked'");
        view2131296959 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_phone, "method 'onViewClicked'");
        view2131297026 = view;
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
        // Because the target is cleared before anything else, a second call throws here without
        // touching any view. For example, the first unbind clears 31 fields and 8 listeners, and
        // calling it again raises IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these fields leaves the target with no references to views; code in the target
        // that runs later must not read them.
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
        target.listViewQuan = null;
        target.tvWorkTime = null;
        target.tvEvaluateNumber = null;
        target.tvScore = null;
        target.tvHigherContent = null;
        target.tvPraiseContent = null;
        target.flowLayout = null;
        target.listView = null;
        target.rbDeng = null;

        // Each listener captured target, so detaching it breaks the path from the view back to the
        // target before the local reference is dropped.
        view2131296609.setOnClickListener(null);
        view2131296609 = null;
        view2131296993.setOnClickListener(null);
        view2131296993 = null;
        view2131297053.setOnClickListener(null);
        view2131297053 = null;
        view2131297038.setOnClickListener(null);
        view2131297038 = null;
        view2131297810.setOnClickListener(null);
        view2131297810 = null;
        view2131297049.setOnClickListener(null);
        view2131297049 = null;
        view2131296959.setOnClickListener(null);
        view2131296959 = null;
        view2131297026.setOnClickListener(null);
        view2131297026 = null;
    }
}
