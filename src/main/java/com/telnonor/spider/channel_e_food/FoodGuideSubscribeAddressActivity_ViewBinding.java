/*
 * Binds a FoodGuideSubscribeAddressActivity to its layout. Each required view is looked up by id
 * and stored in the activity. Taps on the back icon, the list's add button and the two panel save
 * buttons all go to the activity's single onViewClicked, which switches on the view id. The four
 * clickable views are kept here so unbind can remove their listeners. unbind may run only once,
 * and it clears every field it filled.
 */
package com.telnonor.spider.channel_e_food;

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

public class FoodGuideSubscribeAddressActivity_ViewBinding implements Unbinder {
    /**
     * Null once unbind has run. This is the only state that marks the binding as released.
     */
    private FoodGuideSubscribeAddressActivity target;

    /**
     * References used only by unbind, to detach click listeners from views that may outlive the
     * activity's fields.
     */
    private View leftIconView;
    private View tvListAddView;
    private View tvAddSaveView;
    private View tvModifySaveView;

    /**
     * Takes the decor view as root so that ids anywhere in the window are found. The layout must
     * be set before this constructor is called.
     */
    @UiThread
    public FoodGuideSubscribeAddressActivity_ViewBinding(FoodGuideSubscribeAddressActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FoodGuideSubscribeAddressActivity_ViewBinding(final FoodGuideSubscribeAddressActivity target, View source) {
        this.target = target;

        View view;
        // Fails with an exception naming both the field and the handler method if the layout lacks
        // this id, so a renamed id fails at bind time rather than on the first tap.
        view = Utils.findRequiredView(source, R.id.left_icon, "field 'leftIcon' and method 'onViewClicked'");
        target.leftIcon = Utils.castView(view, R.id.left_icon, "field 'leftIcon'", ImageView.class);
        leftIconView = view;
        // Debounced so that a rapid second tap cannot start a second handler before the first
        // finishes, for example posting the same form twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views bound only as fields have no listener. Their taps are not routed to onViewClicked.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_list_add, "field 'tvListAdd' and method 'onViewClicked'");
        target.tvListAdd = Utils.castView(view, R.id.tv_list_add, "field 'tvListAdd'", TextView.class);
        tvListAddView = view;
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
        // Wired to the same onViewClicked as the other buttons, so that method must handle this
        // view's id or the tap does nothing.
        view = Utils.findRequiredView(source, R.id.tv_add_save, "field 'tvAddSave' and method 'onViewClicked'");
        target.tvAddSave = Utils.castView(view, R.id.tv_add_save, "field 'tvAddSave'", TextView.class);
        tvAddSaveView = view;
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
        tvModifySaveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Bound last. The activity's onViewClicked hides this panel after an edit request
        // finishes.
        target.rlModify = Utils.findRequiredViewAsType(source, R.id.rl_modify, "field 'rlModify'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FoodGuideSubscribeAddressActivity target = this.target;
        // A second unbind throws here, because target was nulled by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears every field set in the constructor, so the activity no longer holds views after
        // unbinding.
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

        // Listeners are removed before the references are dropped. Once a reference is null, its
        // listener could not be reached.
        leftIconView.setOnClickListener(null);
        leftIconView = null;
        tvListAddView.setOnClickListener(null);
        tvListAddView = null;
        tvAddSaveView.setOnClickListener(null);
        tvAddSaveView = null;
        tvModifySaveView.setOnClickListener(null);
        tvModifySaveView = null;
    }
}
