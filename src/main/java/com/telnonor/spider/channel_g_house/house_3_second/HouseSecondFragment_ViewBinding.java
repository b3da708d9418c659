/*
 * Wires the second-hand houses fragment's layout into its fields. Each required id is found under
 * the given root, cast to its declared class and stored, and ten views get a debouncing listener
 * that calls the fragment's single onViewClicked. The binding must be created after the fragment's
 * view hierarchy exists and is passed in as source. unbind() clears the fields and listeners and
 * may run once; after it the fragment's view fields are null.
 */
package com.telnonor.spider.channel_g_house.house_3_second;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnonor.spider.R;

/**
 * Binds the views of HouseSecondFragment into its fields and routes its clicks (what ButterKnife's
 * processor writes for it); unbind() releases them.
 */
public class HouseSecondFragment_ViewBinding implements Unbinder {
    /**
     * The bound fragment; cleared at the start of unbind so that a second call throws.
     */
    private HouseSecondFragment target;

    /**
     * Views that carry listeners, kept so unbind can remove those listeners. iv_list has no
     * fragment field, so viewIvList is the only reference to it held here.
     */
    private View viewIvList;
    private View viewIvDingWei;
    private View viewIvSearch;
    private View viewCivCheQun;
    private View viewCivCheDao;
    private View viewEtSearchContent;
    private View viewIvAudio;
    private View viewTvChooice;
    private View viewIvClose;
    private View viewRlContent;

    /**
     * Only a source-taking constructor exists, because a fragment has no window of its own; the
     * caller passes the root it inflated. Any id missing under that root throws
     * IllegalStateException at once, leaving fields bound before that step set and those after it
     * null.
     */
    @UiThread
    public HouseSecondFragment_ViewBinding(final HouseSecondFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType finds and casts in one step and is used for views without a click
        // handler; clickable views keep the raw view for their listener.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", androidx.recyclerview.widget.RecyclerView.class);
        target.rlInfo = Utils.findRequiredViewAsType(source, R.id.ll_info_search, "field 'rlInfo'", android.widget.RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.civ_che_dao, "field 'civCheDao' and method 'onViewClicked'");
        target.civCheDao = Utils.castView(view, R.id.civ_che_dao, "field 'civCheDao'", de.hdodenhof.circleimageview.CircleImageView.class);
        viewCivCheDao = view;
        // Every listener forwards to the same onViewClicked, so that method has to branch on the
        // clicked view's id. The debouncing base ignores a click that arrives before it has
        // re-enabled itself on the main thread.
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
        // Cast to TextureMapView; the layout must declare that class at mapView, or castView
        // throws IllegalStateException.
        target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", com.baidu.mapapi.map.TextureMapView.class);
        // The id iv_audio fills the field ivAudioStatus; fragment code uses the field name, not
        // the id.
        view = Utils.findRequiredView(source, R.id.iv_audio, "field 'ivAudioStatus' and method 'onViewClicked'");
        target.ivAudioStatus = Utils.castView(view, R.id.iv_audio, "field 'ivAudioStatus'", android.widget.ImageView.class);
        viewIvAudio = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The search text box gets a click listener, so a tap on it also reaches onViewClicked.
        view = Utils.findRequiredView(source, R.id.et_search_content, "field 'etSearchContent' and method 'onViewClicked'");
        target.etSearchContent = Utils.castView(view, R.id.et_search_content, "field 'etSearchContent'", android.widget.EditText.class);
        viewEtSearchContent = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_content, "field 'rlContent' and method 'onViewClicked'");
        target.rlContent = Utils.castView(view, R.id.rl_content, "field 'rlContent'", android.widget.RelativeLayout.class);
        viewRlContent = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvJunJia = Utils.findRequiredViewAsType(source, R.id.tv_jun_jia, "field 'tvJunJia'", android.widget.TextView.class);
        target.recyclerViewHouse = Utils.findRequiredViewAsType(source, R.id.recycler_view_house, "field 'recyclerViewHouse'", androidx.recyclerview.widget.RecyclerView.class);
        target.ivGPS = Utils.findRequiredViewAsType(source, R.id.iv_gps, "field 'ivGPS'", android.widget.ImageView.class);
        target.LLConsumber = Utils.findRequiredViewAsType(source, R.id.ll_consumer, "field 'LLConsumber'", android.widget.LinearLayout.class);
        target.LLMerchant = Utils.findRequiredViewAsType(source, R.id.ll_merchant, "field 'LLMerchant'", android.widget.LinearLayout.class);
        target.toggleBtn = Utils.findRequiredViewAsType(source, R.id.toggle_btn, "field 'toggleBtn'", com.telnonor.spider.widget.MyToggleButton.class);
        target.tvMerchantName = Utils.findRequiredViewAsType(source, R.id.tv_merchant_name, "field 'tvMerchantName'", android.widget.TextView.class);
        target.tvMerchantClass = Utils.findRequiredViewAsType(source, R.id.tv_merchant_class, "field 'tvMerchantClass'", android.widget.TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onViewClicked'");
        target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", android.widget.ImageView.class);
        viewIvSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_ding_wei, "field 'ivDingWei' and method 'onViewClicked'");
        target.ivDingWei = Utils.castView(view, R.id.iv_ding_wei, "field 'ivDingWei'", android.widget.ImageView.class);
        viewIvDingWei = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // recycler_view_down is cast to ImageView, so the layout element at that id must be an
        // ImageView or binding throws.
        target.recyclerViewDown = Utils.findRequiredViewAsType(source, R.id.recycler_view_down, "field 'recyclerViewDown'", android.widget.ImageView.class);
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
        target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", android.widget.ImageView.class);
        viewIvClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", android.widget.TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_chooice, "field 'tvChooice' and method 'onViewClicked'");
        target.tvChooice = Utils.castView(view, R.id.tv_chooice, "field 'tvChooice'", android.widget.TextView.class);
        viewTvChooice = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Click-only binding: no field receives iv_list, so the fragment identifies it only
        // through the view passed to onViewClicked.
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
        // Taken into a local before the field is cleared, so the guard above catches any later
        // call.
        HouseSecondFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Fields are cleared in binding order, so the fragment drops the destroyed hierarchy; the
        // fragment must not read these fields after unbinding.
        target.recyclerView = null;
        target.rlInfo = null;
        target.civCheDao = null;
        target.tvCheDao = null;
        target.civCheQun = null;
        target.tvCheQun = null;
        target.mapView = null;
        target.ivAudioStatus = null;
        target.etSearchContent = null;
        target.rlContent = null;
        target.tvJunJia = null;
        target.recyclerViewHouse = null;
        target.ivGPS = null;
        target.LLConsumber = null;
        target.LLMerchant = null;
        target.toggleBtn = null;
        target.tvMerchantName = null;
        target.tvMerchantClass = null;
        target.ivSearch = null;
        target.ivDingWei = null;
        target.recyclerViewDown = null;
        target.ivClose = null;
        target.tvName = null;
        target.tvChooice = null;

        // Each listener captures the fragment, so removing the listeners and the saved views
        // breaks the link from view to fragment. These steps do not depend on each other, so their
        // order differs from binding order without effect.
        viewIvList.setOnClickListener(null);
        viewIvList = null;
        viewIvDingWei.setOnClickListener(null);
        viewIvDingWei = null;
        viewIvSearch.setOnClickListener(null);
        viewIvSearch = null;
        viewCivCheQun.setOnClickListener(null);
        viewCivCheQun = null;
        viewCivCheDao.setOnClickListener(null);
        viewCivCheDao = null;
        viewEtSearchContent.setOnClickListener(null);
        viewEtSearchContent = null;
        viewIvAudio.setOnClickListener(null);
        viewIvAudio = null;
        viewTvChooice.setOnClickListener(null);
        viewTvChooice = null;
        viewIvClose.setOnClickListener(null);
        viewIvClose = null;
        viewRlContent.setOnClickListener(null);
        viewRlContent = null;
    }
}
