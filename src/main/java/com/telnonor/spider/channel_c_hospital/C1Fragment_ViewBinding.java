/*
 * Binds the views of C1Fragment's layout to its fields and sends their clicks to one handler,
 * using ButterKnife's Utils lookups. The constructor looks up each view by id under the source
 * view. It stores 33 of them in the fragment's fields with a type check and attaches a debouncing
 * click listener to 24 views, each calling target.onViewClicked. The clickable views are also kept
 * in this object's own View fields so that unbind can detach their listeners later. unbind clears
 * everything and may run only once, since a second call throws.
 */
package com.telnonor.spider.channel_c_hospital;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import com.google.android.material.tabs.TabLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.TextureMapView;
import com.telnonor.spider.R;
import com.telnonor.spider.widget.MyToggleButton;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds the fragment reference and the clickable views between the constructor and unbind; a
 * non-null target means the bindings are still live.
 */
public class C1Fragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared at the start of unbind; unbind uses its null state to
     * refuse a second call.
     */
    private C1Fragment target;
    /**
     * Each of these 24 fields keeps one view that got a click listener, whether or not the
     * fragment has a field for it, so unbind can reach every listener; they are read nowhere
     * except in unbind.
     */
    private View view7f09010c;
    private View view7f09010d;
    private View view7f0901ce;
    private View view7f090611;
    private View view7f0905d8;
    private View view7f0905c4;
    private View view7f0905d2;
    private View view7f0905e8;
    private View view7f091073;
    private View view7f090717;
    private View view7f0906a4;
    private View view7f0906b4;
    private View view7f0905d1;
    private View view7f0905f3;
    private View view7f090fce;
    private View view7f090f81;
    private View view7f090eef;
    private View view7f090f0c;
    private View view7f090fc6;
    private View view7f09100c;
    private View view7f091070;
    private View view7f091074;
    private View view7f090c6e;
    private View view7f0906b2;

    /**
     * Runs on the UI thread because it reads views and sets listeners. Every lookup below is
     * required, so the source hierarchy must contain all 45 ids named here (24 clickable, 21
     * field-only) or binding stops with an exception partway through.
     */
    @UiThread
    public C1Fragment_ViewBinding(final C1Fragment target, View source) {
        // Stored so unbind can tell whether bindings are still live and which fragment to clear.
        this.target = target;

        // One scratch variable reused for every view that needs both a field and a listener: it is
        // looked up once, cast into the field, remembered for unbind, then given its listener.
        View view;
        // findRequiredView throws when the id is absent; the description string only feeds that
        // error message, naming the field and method that needed the view.
        view = Utils.findRequiredView(source, R.id.civ_che_dao, "field 'civCheDao' and method 'onViewClicked'");
        // castView checks the view's class, so a layout that changes this widget to another type
        // fails here at bind time rather than later inside the fragment.
        target.civCheDao = Utils.castView(view, R.id.civ_che_dao, "field 'civCheDao'", CircleImageView.class);
        // Remembered before the listener is set so unbind can remove exactly the listener
        // installed below.
        view7f09010c = view;
        // DebouncingOnClickListener ignores further clicks after one debounced click until a task
        // it posts to the main thread re-enables them; the flag is shared by all such listeners,
        // so a double tap, or near-simultaneous taps on two of these views, yields one handler
        // call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every listener in this constructor calls this same method with the clicked view,
                // so onViewClicked must tell the 24 sources apart itself. The closure uses the
                // constructor's target parameter, not this.target, so it keeps reaching the
                // fragment until unbind removes the listener.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.civ_che_qun, "field 'civCheQun' and method 'onViewClicked'");
        target.civCheQun = Utils.castView(view, R.id.civ_che_qun, "field 'civCheQun'", CircleImageView.class);
        view7f09010d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views that need only a field use findRequiredViewAsType, which does the required lookup
        // and type check in one call and keeps no reference here, since there is no listener to
        // remove later.
        target.tvCheDao = Utils.findRequiredViewAsType(source, R.id.tv_che_dao, "field 'tvCheDao'", TextView.class);
        target.tvCheQun = Utils.findRequiredViewAsType(source, R.id.tv_che_qun, "field 'tvCheQun'", TextView.class);
        target.LLConsumber = Utils.findRequiredViewAsType(source, R.id.ll_consumer, "field 'LLConsumber'", LinearLayout.class);
        target.LLMerchant = Utils.findRequiredViewAsType(source, R.id.ll_merchant, "field 'LLMerchant'", LinearLayout.class);
        // The search EditText gets a click listener only, so taps on the field reach onViewClicked
        // while typing into it does not.
        view = Utils.findRequiredView(source, R.id.et_search_content, "field 'etSearchContent' and method 'onViewClicked'");
        target.etSearchContent = Utils.castView(view, R.id.et_search_content, "field 'etSearchContent'", EditText.class);
        view7f0901ce = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onViewClicked'");
        target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
        view7f090611 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // toggleBtn, mTabLayout, mapView and ivGPS are bound as fields only; no listener is
        // attached to them here.
        target.toggleBtn = Utils.findRequiredViewAsType(source, R.id.toggle_btn, "field 'toggleBtn'", MyToggleButton.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
        // Only the reference to mapView is set here, and unbind only drops that reference; nothing
        // in this class forwards lifecycle calls to the map.
        target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", TextureMapView.class);
        target.ivGPS = Utils.findRequiredViewAsType(source, R.id.iv_gps, "field 'ivGPS'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.iv_ding_wei, "field 'ivDingWei' and method 'onViewClicked'");
        target.ivDingWei = Utils.castView(view, R.id.iv_ding_wei, "field 'ivDingWei'", ImageView.class);
        view7f0905d8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_audio, "field 'ivAudioStatus' and method 'onViewClicked'");
        target.ivAudioStatus = Utils.castView(view, R.id.iv_audio, "field 'ivAudioStatus'", ImageView.class);
        view7f0905c4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvMerchantName = Utils.findRequiredViewAsType(source, R.id.tv_merchant_name, "field 'tvMerchantName'", TextView.class);
        target.tvMerchantClass = Utils.findRequiredViewAsType(source, R.id.tv_merchant_class, "field 'tvMerchantClass'", TextView.class);
        // The element with id ll_info_search must be a RelativeLayout or a subclass of it, because
        // the field rlInfo is typed that way and the type check throws otherwise.
        target.rlInfo = Utils.findRequiredViewAsType(source, R.id.ll_info_search, "field 'rlInfo'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
        target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
        view7f0905d2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onViewClicked'");
        target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", ImageView.class);
        view7f0905e8 = view;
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
        target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
        target.tvCharge = Utils.findRequiredViewAsType(source, R.id.tv_charge, "field 'tvCharge'", TextView.class);
        target.tvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'tvClassName'", TextView.class);
        // tvVoice is both a field and clickable; tv_voice_detail further down is a separate view
        // with its own listener and no field.
        view = Utils.findRequiredView(source, R.id.tv_voice, "field 'tvVoice' and method 'onViewClicked'");
        target.tvVoice = Utils.castView(view, R.id.tv_voice, "field 'tvVoice'", TextView.class);
        view7f091073 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvCarList = Utils.findRequiredViewAsType(source, R.id.tv_car_list, "field 'tvCarList'", TextView.class);
        target.tvGoodness = Utils.findRequiredViewAsType(source, R.id.tv_goodness, "field 'tvGoodness'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_zi_xun, "field 'llZiXun' and method 'onViewClicked'");
        target.llZiXun = Utils.castView(view, R.id.ll_zi_xun, "field 'llZiXun'", LinearLayout.class);
        view7f090717 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_call, "field 'llCall' and method 'onViewClicked'");
        target.llCall = Utils.castView(view, R.id.ll_call, "field 'llCall'", LinearLayout.class);
        view7f0906a4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_detail, "field 'llDetail' and method 'onViewClicked'");
        target.llDetail = Utils.castView(view, R.id.ll_detail, "field 'llDetail'", LinearLayout.class);
        view7f0906b4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // From here on, views get a listener but no fragment field: the lookup still requires
        // them, but the fragment can reach them only through the v passed to onViewClicked.
        view = Utils.findRequiredView(source, R.id.iv_clear_choice, "method 'onViewClicked'");
        view7f0905d1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_list, "method 'onViewClicked'");
        view7f0905f3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_qr, "method 'onViewClicked'");
        view7f090fce = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_order_manager, "method 'onViewClicked'");
        view7f090f81 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_evaluate_manager, "method 'onViewClicked'");
        view7f090eef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_goods_manager, "method 'onViewClicked'");
        view7f090f0c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_promotion_manager, "method 'onViewClicked'");
        view7f090fc6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_shop_detail, "method 'onViewClicked'");
        view7f09100c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_video_detail, "method 'onViewClicked'");
        view7f091070 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_voice_detail, "method 'onViewClicked'");
        view7f091074 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_content, "method 'onViewClicked'");
        view7f090c6e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Last binding. Adding a clickable view means adding a field, a block like this one, and a
        // matching pair of lines in unbind, or its listener will outlive the binding.
        view = Utils.findRequiredView(source, R.id.ll_dao_hang, "method 'onViewClicked'");
        view7f0906b2 = view;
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
        // Copied into a local so the fragment's fields can still be cleared after this.target is
        // nulled.
        C1Fragment target = this.target;
        // A second call finds target null and throws, so each binding can be unbound only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulled before any clearing, so if a later step throws, a retry is rejected rather than
        // repeating part of the work.
        this.target = null;

        // Clears all 33 view fields on the fragment so it holds no views once the layout is gone;
        // fragment code that reads them after unbind gets null.
        target.civCheDao = null;
        target.civCheQun = null;
        target.tvCheDao = null;
        target.tvCheQun = null;
        target.LLConsumber = null;
        target.LLMerchant = null;
        target.etSearchContent = null;
        target.ivSearch = null;
        target.toggleBtn = null;
        target.mTabLayout = null;
        target.mapView = null;
        target.ivGPS = null;
        target.ivDingWei = null;
        target.ivAudioStatus = null;
        target.tvMerchantName = null;
        target.tvMerchantClass = null;
        target.rlInfo = null;
        target.ivClose = null;
        target.ivHead = null;
        target.tvPhotoNumber = null;
        target.tvName = null;
        target.tvClass = null;
        target.tvTuiJian = null;
        target.rbDeng = null;
        target.tvDistance = null;
        target.tvCharge = null;
        target.tvClassName = null;
        target.tvVoice = null;
        target.tvCarList = null;
        target.tvGoodness = null;
        target.llZiXun = null;
        target.llCall = null;
        target.llDetail = null;

        // Each listener holds the fragment, so without this step a view that outlives the binding
        // would keep the fragment reachable and could still call onViewClicked after its fields
        // were cleared.
        view7f09010c.setOnClickListener(null);
        view7f09010c = null;
        view7f09010d.setOnClickListener(null);
        view7f09010d = null;
        view7f0901ce.setOnClickListener(null);
        view7f0901ce = null;
        view7f090611.setOnClickListener(null);
        view7f090611 = null;
        view7f0905d8.setOnClickListener(null);
        view7f0905d8 = null;
        view7f0905c4.setOnClickListener(null);
        view7f0905c4 = null;
        view7f0905d2.setOnClickListener(null);
        view7f0905d2 = null;
        view7f0905e8.setOnClickListener(null);
        view7f0905e8 = null;
        view7f091073.setOnClickListener(null);
        view7f091073 = null;
        view7f090717.setOnClickListener(null);
        view7f090717 = null;
        view7f0906a4.setOnClickListener(null);
        view7f0906a4 = null;
        view7f0906b4.setOnClickListener(null);
        view7f0906b4 = null;
        view7f0905d1.setOnClickListener(null);
        view7f0905d1 = null;
        view7f0905f3.setOnClickListener(null);
        view7f0905f3 = null;
        view7f090fce.setOnClickListener(null);
        view7f090fce = null;
        view7f090f81.setOnClickListener(null);
        view7f090f81 = null;
        view7f090eef.setOnClickListener(null);
        view7f090eef = null;
        view7f090f0c.setOnClickListener(null);
        view7f090f0c = null;
        view7f090fc6.setOnClickListener(null);
        view7f090fc6 = null;
        view7f09100c.setOnClickListener(null);
        view7f09100c = null;
        view7f091070.setOnClickListener(null);
        view7f091070 = null;
        view7f091074.setOnClickListener(null);
        view7f091074 = null;
        view7f090c6e.setOnClickListener(null);
        view7f090c6e = null;
        // These 24 detach pairs match the 24 fields set in the constructor; a field left unset
        // there would make its setOnClickListener(null) here throw NullPointerException.
        view7f0906b2.setOnClickListener(null);
        view7f0906b2 = null;
    }
}
