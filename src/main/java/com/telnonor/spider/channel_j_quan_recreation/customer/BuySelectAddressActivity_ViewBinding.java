/*
 * Connects BuySelectAddressActivity's @BindView fields and its @OnClick handler to the views of
 * the inflated layout, and undoes that link in unbind. The constructor looks up each required view
 * by id and casts it to the field's type. For the four clickable views it also keeps a reference
 * and installs a debouncing listener that forwards to onViewClicked. unbind nulls every field and
 * detaches those listeners, and it can run only once per instance.
 */
package com.telnonor.spider.channel_j_quan_recreation.customer;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnonor.spider.R;

public class BuySelectAddressActivity_ViewBinding implements Unbinder {
    private BuySelectAddressActivity target;

    private View leftIconClickView;
    private View tvListAddClickView;
    private View tvAddSaveClickView;
    private View tvModifySaveClickView;

    @UiThread
    public BuySelectAddressActivity_ViewBinding(BuySelectAddressActivity target) {
        // Uses the window's decor view as the search root, so every bound id must exist somewhere
        // in the content set by setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BuySelectAddressActivity_ViewBinding(final BuySelectAddressActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws an error quoting this description string when the id is absent
        // from the layout. castView reports a view of the wrong type the same way.
        view = Utils.findRequiredView(source, R.id.left_icon, "field 'leftIcon' and method 'onViewClicked'");
        target.leftIcon = Utils.castView(view, R.id.left_icon, "field 'leftIcon'", ImageView.class);
        // Kept so unbind can remove the listener later; the other three ...ClickView fields serve
        // the same purpose.
        leftIconClickView = view;
        // DebouncingOnClickListener ignores further clicks until the main thread has moved past
        // the first one. This limits double submits from a quick double tap on a save button.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_list_add, "field 'tvListAdd' and method 'onViewClicked'");
        target.tvListAdd = Utils.castView(view, R.id.tv_list_add, "field 'tvListAdd'", TextView.class);
        tvListAddClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.rlList = Utils.findRequiredViewAsType(source, R.id.rl_list, "field 'rlList'", RelativeLayout.class);
        target.etUniversityName = Utils.findRequiredViewAsType(source, R.id.et_university_name, "field 'etUniversityName'", EditText.class);
        target.etEducationName = Utils.findRequiredViewAsType(source, R.id.et_education_name, "field 'etEducationName'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_add_save, "field 'tvAddSave' and method 'onViewClicked'");
        target.tvAddSave = Utils.castView(view, R.id.tv_add_save, "field 'tvAddSave'", TextView.class);
        tvAddSaveClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rlAdd = Utils.findRequiredViewAsType(source, R.id.rl_add, "field 'rlAdd'", RelativeLayout.class);
        target.etUniversityName1 = Utils.findRequiredViewAsType(source, R.id.et_university_name_1, "field 'etUniversityName1'", EditText.class);
        target.etEducationName1 = Utils.findRequiredViewAsType(source, R.id.et_education_name_1, "field 'etEducationName1'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_modify_save, "field 'tvModifySave' and method 'onViewClicked'");
        target.tvModifySave = Utils.castView(view, R.id.tv_modify_save, "field 'tvModifySave'", TextView.class);
        tvModifySaveClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rlModify = Utils.findRequiredViewAsType(source, R.id.rl_modify, "field 'rlModify'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Clearing target first makes a second unbind call throw IllegalStateException instead of
        // writing to an already-released activity.
        BuySelectAddressActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.leftIcon = null;
        target.tvTitle = null;
        target.tvListAdd = null;
        target.recyclerView = null;
        target.rlList = null;
        target.etUniversityName = null;
        target.etEducationName = null;
        target.tvAddSave = null;
        target.rlAdd = null;
        target.etUniversityName1 = null;
        target.etEducationName1 = null;
        target.tvModifySave = null;
        target.rlModify = null;

        // Detaches the listeners so the views no longer call into the activity after unbinding.
        leftIconClickView.setOnClickListener(null);
        leftIconClickView = null;
        tvListAddClickView.setOnClickListener(null);
        tvListAddClickView = null;
        tvAddSaveClickView.setOnClickListener(null);
        tvAddSaveClickView = null;
        tvModifySaveClickView.setOnClickListener(null);
        tvModifySaveClickView = null;
    }
}
