/*
 * Connects a TravelGuideSubscribeAddressActivity to its layout by filling thirteen view fields by
 * id. Clicks on the back icon, the add link and the add-form and edit-form save buttons all go to
 * the activity's one onViewClicked, which switches on the view id. unbind nulls every field and
 * removes the four listeners, and a second call throws.
 */
package com.telnonor.spider.channel_d_travel;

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

public class TravelGuideSubscribeAddressActivity_ViewBinding implements Unbinder {
    private TravelGuideSubscribeAddressActivity target;

    /**
     * Each clickable view is also kept here, so unbind can remove its listener after the matching
     * activity field has been nulled.
     */
    private View leftIconListenedView;
    private View tvListAddListenedView;
    private View tvAddSaveListenedView;
    private View tvModifySaveListenedView;

    @UiThread
    public TravelGuideSubscribeAddressActivity_ViewBinding(TravelGuideSubscribeAddressActivity target) {
        // Takes the window's decor view as the lookup root, so setContentView must have been
        // called before this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TravelGuideSubscribeAddressActivity_ViewBinding(final TravelGuideSubscribeAddressActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is missing. The message names both the field and
        // onViewClicked, so the error points at both bindings.
        view = Utils.findRequiredView(source, R.id.left_icon, "field 'leftIcon' and method 'onViewClicked'");
        target.leftIcon = Utils.castView(view, R.id.left_icon, "field 'leftIcon'", ImageView.class);
        leftIconListenedView = view;
        // The debouncing listener ignores extra clicks until the current one has been handled, so
        // a double tap does not send a form twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Plain lookups with no listener: a missing id, or a view of another class, throws here
        // when the activity binds.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_list_add, "field 'tvListAdd' and method 'onViewClicked'");
        target.tvListAdd = Utils.castView(view, R.id.tv_list_add, "field 'tvListAdd'", TextView.class);
        tvListAddListenedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The list and both form containers are bound without listeners; the activity shows and
        // hides the forms itself.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.rlList = Utils.findRequiredViewAsType(source, R.id.rl_list, "field 'rlList'", RelativeLayout.class);
        target.etUniversityName = Utils.findRequiredViewAsType(source, R.id.et_university_name, "field 'etUniversityName'", EditText.class);
        target.etEducationName = Utils.findRequiredViewAsType(source, R.id.et_education_name, "field 'etEducationName'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_add_save, "field 'tvAddSave' and method 'onViewClicked'");
        target.tvAddSave = Utils.castView(view, R.id.tv_add_save, "field 'tvAddSave'", TextView.class);
        tvAddSaveListenedView = view;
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
        tvModifySaveListenedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The edit-form container is bound last; unbind clears it along with the other fields.
        target.rlModify = Utils.findRequiredViewAsType(source, R.id.rl_modify, "field 'rlModify'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TravelGuideSubscribeAddressActivity target = this.target;
        // target is nulled before anything else, so a repeated unbind fails here instead of
        // running on cleared fields.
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

        // Listeners are removed after the fields are cleared. Nulling each saved view then ends
        // this binding's hold on the layout.
        leftIconListenedView.setOnClickListener(null);
        leftIconListenedView = null;
        tvListAddListenedView.setOnClickListener(null);
        tvListAddListenedView = null;
        tvAddSaveListenedView.setOnClickListener(null);
        tvAddSaveListenedView = null;
        tvModifySaveListenedView.setOnClickListener(null);
        tvModifySaveListenedView = null;
    }
}
