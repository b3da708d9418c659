/*
 * Looks up the activity's views by id and routes clicks on five of them to onViewClicked, and
 * unbind reverses this. A lookup fails with a message naming the field or method when an id is
 * missing or a view has the wrong type. Clickable views are also kept in their own fields, so
 * unbind can detach their listeners after clearing the activity's fields. Each listener is a
 * DebouncingOnClickListener, which suppresses repeated clicks arriving in quick succession.
 */
package com.telnonor.spider.channel_g_house.house_3_second;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.telnonor.spider.R;

public class HouseSecondGroupMapListActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value means the bindings are already cleared.
     */
    private HouseSecondGroupMapListActivity target;

    /**
     * Kept only so unbind can remove the click listeners.
     */
    private View viewIvClose;
    private View viewLlDetail;
    private View viewLeftIcon;
    private View viewIvDingWei;
    private View viewLlZiXun;

    @UiThread
    public HouseSecondGroupMapListActivity_ViewBinding(HouseSecondGroupMapListActivity target) {
        // Uses the window's decor view as the search root, so any id in the activity's layout can
        // be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HouseSecondGroupMapListActivity_ViewBinding(final HouseSecondGroupMapListActivity target, View source) {
        this.target = target;

        View view;
        // Throws IllegalStateException if left_icon is missing; the description string names the
        // field and method that needed it.
        view = Utils.findRequiredView(source, R.id.left_icon, "field 'leftIcon' and method 'onViewClicked'");
        // castView checks that the found view is an ImageView before it is assigned.
        target.leftIcon = Utils.castView(view, R.id.left_icon, "field 'leftIcon'", ImageView.class);
        viewLeftIcon = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        // The field rlInfo is bound from id ll_info and must be a RelativeLayout.
        target.rlInfo = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'rlInfo'", RelativeLayout.class);
        target.mapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mapView'", MapView.class);
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
        target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
        viewIvClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvClass = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'tvClass'", TextView.class);
        target.tvTuiJian = Utils.findRequiredViewAsType(source, R.id.tv_tui_jian, "field 'tvTuiJian'", TextView.class);
        target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
        target.tvCharge = Utils.findRequiredViewAsType(source, R.id.tv_charge, "field 'tvCharge'", TextView.class);
        target.llSexAge = Utils.findRequiredViewAsType(source, R.id.ll_sex_age, "field 'llSexAge'", LinearLayout.class);
        target.tvPeople = Utils.findRequiredViewAsType(source, R.id.tv_people, "field 'tvPeople'", TextView.class);
        target.tvGoodness = Utils.findRequiredViewAsType(source, R.id.tv_goodness, "field 'tvGoodness'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_zi_xun, "field 'llZiXun' and method 'onViewClicked'");
        target.llZiXun = Utils.castView(view, R.id.ll_zi_xun, "field 'llZiXun'", LinearLayout.class);
        viewLlZiXun = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_detail, "field 'llDetail' and method 'onViewClicked'");
        target.llDetail = Utils.castView(view, R.id.ll_detail, "field 'llDetail'", LinearLayout.class);
        viewLlDetail = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // iv_ding_wei has no field in the activity, so only its view is kept for the listener.
        view = Utils.findRequiredView(source, R.id.iv_ding_wei, "method 'onViewClicked'");
        viewIvDingWei = view;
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
        HouseSecondGroupMapListActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so the binding holds no reference to the activity from this
        // point on.
        this.target = null;

        target.leftIcon = null;
        target.tvTitle = null;
        target.rlTitle = null;
        target.rlInfo = null;
        target.mapView = null;
        target.ivClose = null;
        target.ivHead = null;
        target.tvName = null;
        target.tvClass = null;
        target.tvTuiJian = null;
        target.tvDistance = null;
        target.tvCharge = null;
        target.llSexAge = null;
        target.tvPeople = null;
        target.tvGoodness = null;
        target.llZiXun = null;
        target.llDetail = null;

        // Removing the listeners drops the views' references to the binding's callbacks, which
        // call into the activity.
        viewLeftIcon.setOnClickListener(null);
        viewLeftIcon = null;
        viewIvClose.setOnClickListener(null);
        viewIvClose = null;
        viewLlZiXun.setOnClickListener(null);
        viewLlZiXun = null;
        viewLlDetail.setOnClickListener(null);
        viewLlDetail = null;
        viewIvDingWei.setOnClickListener(null);
        viewIvDingWei = null;
    }
}
