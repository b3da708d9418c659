/*
 * Finds each required view of the activity under a root view, stores the typed views in the
 * activity's fields, and gives every clickable view a debounced listener that forwards to the
 * activity's single onViewClicked. The constructor must run on the UI thread after the layout is
 * in place. unbind() is the paired teardown and can be called only once: it nulls every field and
 * detaches the seven listeners. Between the two calls, this binding holds both the activity and
 * the clickable views.
 */
package com.telnonor.spider.channel_g_house.house_4_rent;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnonor.spider.R;

/**
 * Binds the views of HouseRentGuideMapListActivity into its fields and routes its clicks (what ButterKnife's
 * processor writes for it); unbind() releases them.
 */
public class HouseRentGuideMapListActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind() and null afterwards; the null is how a second unbind() is detected.
     */
    private HouseRentGuideMapListActivity target;

    /**
     * The seven clickable views are kept only so unbind() can detach their listeners. iv_ding_wei
     * has no activity field, so its entry here is the only reference to it.
     */
    private View viewIvDingWei;
    private View viewIvClose;
    private View viewLlZiXun;
    private View viewTvVoice;
    private View viewLlDetail;
    private View viewIvHead;
    private View viewLeftIcon;

    @UiThread
    public HouseRentGuideMapListActivity_ViewBinding(HouseRentGuideMapListActivity target) {
        // Searches from the window's decor view, so every id in the activity's content can be
        // reached. The layout must already be set, or the first required lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Binds against any root view. Each lookup throws IllegalStateException with a message naming
     * the field or method when the id is absent, so a layout that drops one of these ids fails
     * here instead of leaving a null field.
     */
    @UiThread
    public HouseRentGuideMapListActivity_ViewBinding(final HouseRentGuideMapListActivity target, View source) {
        this.target = target;

        View view;
        // Uses findRequiredView and then castView, not findRequiredViewAsType, because the raw
        // view is also needed for its click listener. castView throws if the view under iv_close
        // is not an ImageView.
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
        target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", android.widget.ImageView.class);
        viewIvClose = view;
        // DebouncingOnClickListener ignores a repeat click that arrives before it re-arms, so a
        // double tap reaches onViewClicked once. Each handler passes the clicked view, which lets
        // the shared onViewClicked tell the sources apart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_zi_xun, "field 'llZiXun' and method 'onViewClicked'");
        target.llZiXun = Utils.castView(view, R.id.ll_zi_xun, "field 'llZiXun'", android.widget.LinearLayout.class);
        viewLlZiXun = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These views are display-only: each is bound to a field with no listener and is not
        // stored here, so unbind() only nulls the field.
        target.ivCertifyPhone = Utils.findRequiredViewAsType(source, R.id.iv_certify_phone, "field 'ivCertifyPhone'", android.widget.ImageView.class);
        target.ivCertifyBao = Utils.findRequiredViewAsType(source, R.id.iv_certify_bao, "field 'ivCertifyBao'", android.widget.ImageView.class);
        target.ivCertifyZhengShu = Utils.findRequiredViewAsType(source, R.id.iv_certify_zheng_shu, "field 'ivCertifyZhengShu'", android.widget.ImageView.class);
        target.ivCertifyShenFen = Utils.findRequiredViewAsType(source, R.id.iv_certify_shen_fen, "field 'ivCertifyShenFen'", android.widget.ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_detail, "field 'llDetail' and method 'onViewClicked'");
        target.llDetail = Utils.castView(view, R.id.ll_detail, "field 'llDetail'", android.widget.LinearLayout.class);
        viewLlDetail = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_voice, "field 'tvVoice' and method 'onViewClicked'");
        target.tvVoice = Utils.castView(view, R.id.tv_voice, "field 'tvVoice'", android.widget.TextView.class);
        viewTvVoice = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTuiJian = Utils.findRequiredViewAsType(source, R.id.tv_tui_jian, "field 'tvTuiJian'", android.widget.TextView.class);
        target.llSexAge = Utils.findRequiredViewAsType(source, R.id.ll_sex_age, "field 'llSexAge'", android.widget.LinearLayout.class);
        // The field rlInfo is bound to the id ll_info and cast to RelativeLayout; the lookup
        // throws if the view under that id has another type.
        target.rlInfo = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'rlInfo'", android.widget.RelativeLayout.class);
        // The Baidu map view is only stored as a reference; this binding never calls any of its
        // lifecycle methods.
        target.mapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mapView'", com.baidu.mapapi.map.MapView.class);
        view = Utils.findRequiredView(source, R.id.left_icon, "field 'leftIcon' and method 'onViewClicked'");
        target.leftIcon = Utils.castView(view, R.id.left_icon, "field 'leftIcon'", android.widget.ImageView.class);
        viewLeftIcon = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", android.widget.TextView.class);
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", android.widget.RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onViewClicked'");
        target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", android.widget.ImageView.class);
        viewIvHead = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivSex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'ivSex'", android.widget.ImageView.class);
        target.tvPhotoNumber = Utils.findRequiredViewAsType(source, R.id.tv_photo_number, "field 'tvPhotoNumber'", android.widget.TextView.class);
        target.tvClass = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'tvClass'", android.widget.TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", android.widget.TextView.class);
        target.rbDeng = Utils.findRequiredViewAsType(source, R.id.rb_deng, "field 'rbDeng'", android.widget.RatingBar.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", android.widget.TextView.class);
        target.tvCharge = Utils.findRequiredViewAsType(source, R.id.tv_charge, "field 'tvCharge'", android.widget.TextView.class);
        target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", android.widget.TextView.class);
        target.tvGoodness = Utils.findRequiredViewAsType(source, R.id.tv_goodness, "field 'tvGoodness'", android.widget.TextView.class);
        target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", android.widget.TextView.class);
        // Method-only binding: the view gets a click listener but no activity field, so
        // viewIvDingWei is the only thing holding it.
        view = Utils.findRequiredView(source, R.id.iv_ding_wei, "method 'onViewClicked'");
        viewIvDingWei = view;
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
        // Reads target and clears it before anything else, so a repeated unbind() hits the null
        // check and throws instead of clearing twice.
        HouseRentGuideMapListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every field the constructor set, so the activity keeps no view references after
        // unbind().
        target.ivClose = null;
        target.llZiXun = null;
        target.ivCertifyPhone = null;
        target.ivCertifyBao = null;
        target.ivCertifyZhengShu = null;
        target.ivCertifyShenFen = null;
        target.llDetail = null;
        target.tvVoice = null;
        target.tvTuiJian = null;
        target.llSexAge = null;
        target.rlInfo = null;
        target.mapView = null;
        target.leftIcon = null;
        target.tvTitle = null;
        target.rlTitle = null;
        target.ivHead = null;
        target.ivSex = null;
        target.tvPhotoNumber = null;
        target.tvClass = null;
        target.tvName = null;
        target.rbDeng = null;
        target.tvTime = null;
        target.tvCharge = null;
        target.tvDistance = null;
        target.tvGoodness = null;
        target.tvAge = null;

        // Removing each listener drops its anonymous handler, which captures target; otherwise a
        // view that outlives the activity could still reach it through the handler.
        viewIvDingWei.setOnClickListener(null);
        viewIvDingWei = null;
        viewIvClose.setOnClickListener(null);
        viewIvClose = null;
        viewLlZiXun.setOnClickListener(null);
        viewLlZiXun = null;
        viewTvVoice.setOnClickListener(null);
        viewTvVoice = null;
        viewLlDetail.setOnClickListener(null);
        viewLlDetail = null;
        viewIvHead.setOnClickListener(null);
        viewIvHead = null;
        viewLeftIcon.setOnClickListener(null);
        viewLeftIcon = null;
    }
}
