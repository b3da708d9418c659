/*
 * Connects ParkEvaluateActivity's annotated fields to the views of its layout and routes clicks on
 * the back button, complaint row, customer service row and submit button to onViewClicked. The
 * constructor looks up each id under the source view and assigns the matching field; unbind undoes
 * this by nulling every field and removing the four click listeners, and can run only once per
 * binding.
 */
package com.telnonor.spider.channel_b_car.b7;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnonor.spider.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class ParkEvaluateActivity_ViewBinding implements Unbinder {
    private ParkEvaluateActivity target;

    /**
     * Uses the window's decor view as the root, so the content view must already be set, as
     * ParkEvaluateActivity does before calling ButterKnife.bind.
     */
    @UiThread
    public ParkEvaluateActivity_ViewBinding(ParkEvaluateActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ParkEvaluateActivity_ViewBinding(final ParkEvaluateActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws an exception naming the field and method when the id is absent
        // from the layout, so every id bound here must exist in it.
        view = Utils.findRequiredView(source, R.id.iv_titile_back, "field 'ivTitileBack' and method 'onViewClicked'");
        target.ivTitileBack = Utils.castView(view, R.id.iv_titile_back, "field 'ivTitileBack'", ImageView.class);
        // The clickable views are also kept in this class's own fields so unbind can detach their
        // listeners after the activity's fields are cleared.
        ivTitileBackView = view;
        // DebouncingOnClickListener ignores clicks that arrive too quickly after a handled one,
        // which guards submit from being triggered twice by a rapid double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvTitleSure = Utils.findRequiredViewAsType(source, R.id.tv_title_sure, "field 'tvTitleSure'", TextView.class);
        target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
        target.tvSeverName = Utils.findRequiredViewAsType(source, R.id.tv_sever_name, "field 'tvSeverName'", TextView.class);
        target.tvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'tvClassName'", TextView.class);
        target.rbDeng = Utils.findRequiredViewAsType(source, R.id.rb_deng, "field 'rbDeng'", RatingBar.class);
        view = Utils.findRequiredView(source, R.id.ll_complain, "field 'llComplain' and method 'onViewClicked'");
        target.llComplain = Utils.castView(view, R.id.ll_complain, "field 'llComplain'", LinearLayout.class);
        llComplainView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_ke_fu, "field 'llKeFu' and method 'onViewClicked'");
        target.llKeFu = Utils.castView(view, R.id.ll_ke_fu, "field 'llKeFu'", LinearLayout.class);
        llKeFuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rbDengChange = Utils.findRequiredViewAsType(source, R.id.rb_deng_change, "field 'rbDengChange'", RatingBar.class);
        target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flow_layout, "field 'flowLayout'", TagFlowLayout.class);
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onViewClicked'");
        target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
        tvPayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ParkEvaluateActivity target = this.target;
        // A second call finds target already null and throws, so the activity must unbind at most
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivTitileBack = null;
        target.tvTitle = null;
        target.tvTitleSure = null;
        target.ivHead = null;
        target.tvSeverName = null;
        target.tvClassName = null;
        target.rbDeng = null;
        target.llComplain = null;
        target.llKeFu = null;
        target.rbDengChange = null;
        target.flowLayout = null;
        target.etContent = null;
        target.tvPay = null;
        target.llBottom = null;
        target.recyclerView = null;

        ivTitileBackView.setOnClickListener(null);
        ivTitileBackView = null;
        llComplainView.setOnClickListener(null);
        llComplainView = null;
        llKeFuView.setOnClickListener(null);
        llKeFuView = null;
        tvPayView.setOnClickListener(null);
        tvPayView = null;
    }

    /**
     * Views that received click listeners, held only so unbind can remove those listeners.
     */
    private View ivTitileBackView;
    private View llComplainView;
    private View llKeFuView;
    private View tvPayView;
}
