/*
 * Wires the guide map list screen to its layout: the two-argument constructor looks up every view
 * under a root by id, casts it to the declared type and stores it on the activity, and seven of
 * them also get a click listener that forwards to the activity's onViewClicked. Those seven views
 * are kept in this binder's own fields as well, which is the only route unbind() has to them after
 * it nulls the activity's fields. The constructor runs once per binder and unbind() once after it.
 * A failing lookup stops the constructor part way, leaving earlier fields set and later ones
 * unset.
 */
package com.telnonor.spider.channel_d_travel;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.telnonor.spider.R;

/**
 * Binds the activity's views and click handlers; unbind() undoes exactly what the constructor
 * sets, so a field or listener added in one must be cleared in the other.
 */
public class TravelGuideMapListActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity; non-null from the constructor until unbind(), and its null value is how
     * unbind() detects a repeated call.
     */
    private TravelGuideMapListActivity target;

    /**
     * One reference per view given a listener; every one is set by the constructor, so unbind()
     * dereferences them without null checks.
     */
    private View leftIconView;
    private View ivCloseView;
    private View ivHeadView;
    private View tvVoiceView;
    private View llZiXunView;
    private View llDetailView;
    private View dingWeiView;

    @UiThread
    public TravelGuideMapListActivity_ViewBinding(TravelGuideMapListActivity target) {
        // Uses the window's decor view as the search root, so it must run after the activity's
        // content view has been set or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TravelGuideMapListActivity_ViewBinding(final TravelGuideMapListActivity target, View source) {
        this.target = target;

        // Reused for each clickable view: it holds the found View between the lookup, the cast and
        // the listener registration, then is overwritten by the next one.
        View view;
        // findRequiredView throws if the id is absent from the layout; the quoted text names the
        // field and method only for that error message.
        view = Utils.findRequiredView(source, R.id.left_icon, "field 'leftIcon' and method 'onViewClicked'");
        // castView is done separately from the lookup because the same View is also kept for
        // listener removal in unbind().
        target.leftIcon = Utils.castView(view, R.id.left_icon, "field 'leftIcon'", ImageView.class);
        leftIconView = view;
        // Every clickable view routes to the single onViewClicked(View), which must tell them
        // apart by the view passed in; the debouncing base class drops rapid repeat clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // v is the clicked view itself, so onViewClicked can switch on v.getId() against
                // the ids bound here.
                target.onViewClicked(v);
            }
        });
        // Views with no click handler are found and cast in one step, since no separate View
        // reference is needed for them.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        // The field name says rl while the id is ll_info; the cast to RelativeLayout must match
        // the layout's actual element type, or the lookup throws at bind time.
        target.rlInfo = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'rlInfo'", RelativeLayout.class);
        // Only the reference is bound here; this binder gives the map view no listener.
        target.mapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mapView'", MapView.class);
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
        target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
        ivCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The head image is clickable on this screen, so it is kept in ivHeadView and forwarded to
        // onViewClicked like the close button.
        view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onViewClicked'");
        target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", ImageView.class);
        ivHeadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvPhotoNumber = Utils.findRequiredViewAsType(source, R.id.tv_photo_number, "field 'tvPhotoNumber'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvClass = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'tvClass'", TextView.class);
        target.tvTuiJian = Utils.findRequiredViewAsType(source, R.id.tv_tui_jian, "field 'tvTuiJian'", TextView.class);
        target.rbDeng = Utils.findRequiredViewAsType(source, R.id.rb_deng, "field 'rbDeng'", RatingBar.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
        target.tvCharge = Utils.findRequiredViewAsType(source, R.id.tv_charge, "field 'tvCharge'", TextView.class);
        target.llSexAge = Utils.findRequiredViewAsType(source, R.id.ll_sex_age, "field 'llSexAge'", LinearLayout.class);
        target.ivSex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'ivSex'", ImageView.class);
        target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
        // The four certification icons are bound as plain ImageViews with no listener, so unbind()
        // only nulls their fields.
        target.ivCertifyPhone = Utils.findRequiredViewAsType(source, R.id.iv_certify_phone, "field 'ivCertifyPhone'", ImageView.class);
        target.ivCertifyZhengShu = Utils.findRequiredViewAsType(source, R.id.iv_certify_zheng_shu, "field 'ivCertifyZhengShu'", ImageView.class);
        target.ivCertifyShenFen = Utils.findRequiredViewAsType(source, R.id.iv_certify_shen_fen, "field 'ivCertifyShenFen'", ImageView.class);
        target.ivCertifyBao = Utils.findRequiredViewAsType(source, R.id.iv_certify_bao, "field 'ivCertifyBao'", ImageView.class);
        // tvVoice is a TextView yet still gets a listener, since any view type can take clicks,
        // and it is kept in tvVoiceView for the same unbinding as the image views.
        view = Utils.findRequiredView(source, R.id.tv_voice, "field 'tvVoice' and method 'onViewClicked'");
        target.tvVoice = Utils.castView(view, R.id.tv_voice, "field 'tvVoice'", TextView.class);
        tvVoiceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvGoodness = Utils.findRequiredViewAsType(source, R.id.tv_goodness, "field 'tvGoodness'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_zi_xun, "field 'llZiXun' and method 'onViewClicked'");
        target.llZiXun = Utils.castView(view, R.id.ll_zi_xun, "field 'llZiXun'", LinearLayout.class);
        llZiXunView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Each lookup is independent of the others, so moving a block changes only which missing
        // id is reported first.
        view = Utils.findRequiredView(source, R.id.ll_detail, "field 'llDetail' and method 'onViewClicked'");
        target.llDetail = Utils.castView(view, R.id.ll_detail, "field 'llDetail'", LinearLayout.class);
        llDetailView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // This view is bound only for its click handler and has no field on the target, so it is
        // found but never cast or assigned; it still needs its own reference so unbind() can
        // detach the listener.
        view = Utils.findRequiredView(source, R.id.iv_ding_wei, "method 'onViewClicked'");
        dingWeiView = view;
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
        // Copied to a local so the activity's fields can still be cleared after this.target is set
        // to null below.
        TravelGuideMapListActivity target = this.target;
        // A second unbind() fails here instead of silently nulling fields on an activity that may
        // already be re-bound by another binder.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the view fields, so the binder reads as released even if a later step
        // throws.
        this.target = null;

        // Every field set in the constructor is nulled, including the six clickable ones that have
        // fields, so the activity holds no bound view afterwards; iv_ding_wei has no field, so
        // nothing is cleared for it here.
        target.leftIcon = null;
        target.tvTitle = null;
        target.rlTitle = null;
        target.rlInfo = null;
        target.mapView = null;
        target.ivClose = null;
        target.ivHead = null;
        target.tvPhotoNumber = null;
        target.tvName = null;
        target.tvClass = null;
        target.tvTuiJian = null;
        target.rbDeng = null;
        target.tvTime = null;
        target.tvDistance = null;
        target.tvCharge = null;
        target.llSexAge = null;
        target.ivSex = null;
        target.tvAge = null;
        target.ivCertifyPhone = null;
        target.ivCertifyZhengShu = null;
        target.ivCertifyShenFen = null;
        target.ivCertifyBao = null;
        target.tvVoice = null;
        target.tvGoodness = null;
        target.llZiXun = null;
        target.llDetail = null;

        // Listeners are removed as well as the references dropped, because each
        // DebouncingOnClickListener holds the activity and would keep it reachable through a view
        // that outlives it.
        leftIconView.setOnClickListener(null);
        leftIconView = null;
        ivCloseView.setOnClickListener(null);
        ivCloseView = null;
        ivHeadView.setOnClickListener(null);
        ivHeadView = null;
        tvVoiceView.setOnClickListener(null);
        tvVoiceView = null;
        llZiXunView.setOnClickListener(null);
        llZiXunView = null;
        llDetailView.setOnClickListener(null);
        llDetailView = null;
        // The last listener removal; after it all seven binder fields are null, and a further
        // unbind() stops at the target check before reaching them.
        dingWeiView.setOnClickListener(null);
        dingWeiView = null;
    }
}
