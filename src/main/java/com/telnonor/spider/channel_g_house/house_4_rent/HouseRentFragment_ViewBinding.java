/*
 * Binds the rental fragment's layout: required views are found under the given root, cast and
 * stored in the fragment's fields. Ten views get a debouncing listener that forwards to one
 * onViewClicked, which must branch on the clicked view. Two of those views, rl_content and
 * iv_list, are click-only and have no field. Creation must follow inflation of the fragment's
 * view, and unbind() may run exactly once, after which every bound field is null.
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
 * Binds the views of HouseRentFragment into its fields and routes its clicks (what ButterKnife's
 * processor writes for it); unbind() releases them. Its @OnClick names the ids by number: the same
 * numbers as HouseEndFragment's, whose binding names them (civ_che_dao … iv_list).
 */
public class HouseRentFragment_ViewBinding implements Unbinder {
    /**
     * The bound fragment; unbind nulls it first, so a repeated unbind finds null and throws.
     */
    private HouseRentFragment target;

    /**
     * Every view with a listener is kept here so unbind can detach it; for rl_content and iv_list
     * these are the only references, since the fragment has no field for them.
     */
    private View viewCivCheDao;
    private View viewCivCheQun;
    private View viewTvChooice;
    private View viewEtSearchContent;
    private View viewIvSearch;
    private View viewIvDingWei;
    private View viewIvAudio;
    private View viewRlContent;
    private View viewIvClose;
    private View viewIvList;

    /**
     * Takes the fragment's inflated root as source, since a fragment has no window to search. A
     * missing id or wrong class throws IllegalStateException at that step, so fields after it stay
     * null.
     */
    @UiThread
    public HouseRentFragment_ViewBinding(final HouseRentFragment target, View source) {
        this.target = target;

        View view;
        // Cast to TextureMapView; the layout must declare that class under mapView, or castView
        // throws.
        target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", com.baidu.mapapi.map.TextureMapView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", android.widget.TextView.class);
        target.tvJunJia = Utils.findRequiredViewAsType(source, R.id.tv_jun_jia, "field 'tvJunJia'", android.widget.TextView.class);
        target.toggleBtn = Utils.findRequiredViewAsType(source, R.id.toggle_btn, "field 'toggleBtn'", com.telnonor.spider.widget.MyToggleButton.class);
        // Clickable views are found and cast separately so the same view can be stored in a field
        // and given a listener.
        view = Utils.findRequiredView(source, R.id.iv_ding_wei, "field 'ivDingWei' and method 'onViewClicked'");
        target.ivDingWei = Utils.castView(view, R.id.iv_ding_wei, "field 'ivDingWei'", android.widget.ImageView.class);
        viewIvDingWei = view;
        // Debouncing: after one click, further clicks are ignored until the listener re-enables
        // itself on the main thread, so a quick double tap calls onViewClicked once. The listener
        // holds target, which is why unbind removes it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivGPS = Utils.findRequiredViewAsType(source, R.id.iv_gps, "field 'ivGPS'", android.widget.ImageView.class);
        // The id iv_audio fills the field ivAudioStatus, so fragment code refers to it under that
        // name.
        view = Utils.findRequiredView(source, R.id.iv_audio, "field 'ivAudioStatus' and method 'onViewClicked'");
        target.ivAudioStatus = Utils.castView(view, R.id.iv_audio, "field 'ivAudioStatus'", android.widget.ImageView.class);
        viewIvAudio = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The search box has a click listener, so a tap on it also goes to onViewClicked.
        view = Utils.findRequiredView(source, R.id.et_search_content, "field 'etSearchContent' and method 'onViewClicked'");
        target.etSearchContent = Utils.castView(view, R.id.et_search_content, "field 'etSearchContent'", android.widget.EditText.class);
        viewEtSearchContent = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onViewClicked'");
        target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", android.widget.ImageView.class);
        viewIvSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
        target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", android.widget.ImageView.class);
        viewIvClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The id ll_info_search goes into rlInfo, cast to RelativeLayout; the layout must match,
        // or binding stops here.
        target.rlInfo = Utils.findRequiredViewAsType(source, R.id.ll_info_search, "field 'rlInfo'", android.widget.RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_chooice, "field 'tvChooice' and method 'onViewClicked'");
        target.tvChooice = Utils.castView(view, R.id.tv_chooice, "field 'tvChooice'", android.widget.TextView.class);
        viewTvChooice = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.recyclerViewHouse = Utils.findRequiredViewAsType(source, R.id.recycler_view_house, "field 'recyclerViewHouse'", androidx.recyclerview.widget.RecyclerView.class);
        target.LLConsumber = Utils.findRequiredViewAsType(source, R.id.ll_consumer, "field 'LLConsumber'", android.widget.LinearLayout.class);
        target.LLMerchant = Utils.findRequiredViewAsType(source, R.id.ll_merchant, "field 'LLMerchant'", android.widget.LinearLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", androidx.recyclerview.widget.RecyclerView.class);
        target.tvMerchantName = Utils.findRequiredViewAsType(source, R.id.tv_merchant_name, "field 'tvMerchantName'", android.widget.TextView.class);
        target.tvMerchantClass = Utils.findRequiredViewAsType(source, R.id.tv_merchant_class, "field 'tvMerchantClass'", android.widget.TextView.class);
        // recycler_view_down is bound as an ImageView; the layout element at that id must be one.
        target.recyclerViewDown = Utils.findRequiredViewAsType(source, R.id.recycler_view_down, "field 'recyclerViewDown'", android.widget.ImageView.class);
        view = Utils.findRequiredView(source, R.id.civ_che_dao, "field 'civCheDao' and method 'onViewClicked'");
        target.civCheDao = Utils.castView(view, R.id.civ_che_dao, "field 'civCheDao'", de.hdodenhof.circleimageview.CircleImageView.class);
        viewCivCheDao = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvCheDao = Utils.findRequiredViewAsType(source, R.id.tv_che_dao, "field 'tvCheDao'", android.widget.TextView.class);
        view = Utils.findRequiredView(source, R.id.civ_che_qun, "field 'civCheQun' and method 'onViewClicked'");
        target.civCheQun = Utils.castView(view, R.id.civ_che_qun, "field 'civCheQun'", de.hdodenhof.circleimageview.CircleImageView.class);
        viewCivCheQun = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvCheQun = Utils.findRequiredViewAsType(source, R.id.tv_che_qun, "field 'tvCheQun'", android.widget.TextView.class);
        // Click-only binding, unlike HouseSecondFragment's, which also stores rl_content in a
        // field. Here the fragment sees this view only through onViewClicked's argument.
        view = Utils.findRequiredView(source, R.id.rl_content, "method 'onViewClicked'");
        viewRlContent = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // iv_list is also click-only; viewIvList is its only holder.
        view = Utils.findRequiredView(source, R.id.iv_list, "method 'onViewClicked'");
        viewIvList = view;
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
        // The local copy allows the field to be cleared before the rest, so a second call throws
        // IllegalStateException instead of acting twice.
        HouseRentFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every bound field is nulled so the fragment drops its old hierarchy; nothing should read
        // these fields after unbinding.
        target.mapView = null;
        target.tvName = null;
        target.tvJunJia = null;
        target.toggleBtn = null;
        target.ivDingWei = null;
        target.ivGPS = null;
        target.ivAudioStatus = null;
        target.etSearchContent = null;
        target.ivSearch = null;
        target.ivClose = null;
        target.rlInfo = null;
        target.tvChooice = null;
        target.recyclerViewHouse = null;
        target.LLConsumber = null;
        target.LLMerchant = null;
        target.recyclerView = null;
        target.tvMerchantName = null;
        target.tvMerchantClass = null;
        target.recyclerViewDown = null;
        target.civCheDao = null;
        target.tvCheDao = null;
        target.civCheQun = null;
        target.tvCheQun = null;

        // Listeners capture the fragment, so each is removed and its saved view dropped. This
        // breaks the link from view to fragment, including for the two click-only views.
        viewCivCheDao.setOnClickListener(null);
        viewCivCheDao = null;
        viewCivCheQun.setOnClickListener(null);
        viewCivCheQun = null;
        viewTvChooice.setOnClickListener(null);
        viewTvChooice = null;
        viewEtSearchContent.setOnClickListener(null);
        viewEtSearchContent = null;
        viewIvSearch.setOnClickListener(null);
        viewIvSearch = null;
        viewIvDingWei.setOnClickListener(null);
        viewIvDingWei = null;
        viewIvAudio.setOnClickListener(null);
        viewIvAudio = null;
        viewRlContent.setOnClickListener(null);
        viewRlContent = null;
        viewIvClose.setOnClickListener(null);
        viewIvClose = null;
        viewIvList.setOnClickListener(null);
        viewIvList = null;
    }
}
