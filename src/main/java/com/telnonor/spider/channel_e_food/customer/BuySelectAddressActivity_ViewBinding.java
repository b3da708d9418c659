/*
 * Connects BuySelectAddressActivity's annotated fields to the views of its layout, and sends
 * clicks on left_icon, tv_list_add, tv_add_save and tv_modify_save to its onViewClicked. The
 * constructor finds each view by id, casts it to the field's type and stores it on the activity.
 * It also keeps the four clickable views here. unbind reverses this by clearing the fields and
 * removing the listeners, and it may run only once per binding.
 */
package com.telnonor.spider.channel_e_food.customer;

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
  /**
   * Set to null by unbind. This is what makes a second unbind throw.
   */
  private BuySelectAddressActivity target;

  /**
   * Held only so that unbind can remove the click listener from the same view.
   */
  private View boundLeftIconView;

  private View boundTvListAddView;

  private View boundTvAddSaveView;

  private View boundTvModifySaveView;

  @UiThread
  public BuySelectAddressActivity_ViewBinding(BuySelectAddressActivity target) {
    // The window's decor view serves as the root, so lookups search the whole view tree of the
    // activity. ButterKnife.bind(this) takes this path, which is why it must follow
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuySelectAddressActivity_ViewBinding(final BuySelectAddressActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks the id, and the description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.left_icon, "field 'leftIcon' and method 'onViewClicked'");
    target.leftIcon = Utils.castView(view, R.id.left_icon, "field 'leftIcon'", ImageView.class);
    boundLeftIconView = view;
    // DebouncingOnClickListener ignores a click that comes before the previous one has been
    // re-enabled on the main thread, so a double tap runs onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that need no click handling are found and cast in a single call.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_list_add, "field 'tvListAdd' and method 'onViewClicked'");
    target.tvListAdd = Utils.castView(view, R.id.tv_list_add, "field 'tvListAdd'", TextView.class);
    boundTvListAddView = view;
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
    boundTvAddSaveView = view;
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
    boundTvModifySaveView = view;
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
    BuySelectAddressActivity target = this.target;
    // A binding can be cleared once; the target is nulled first so that any later call lands here.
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

    // Removing the listeners drops their references to the activity.
    boundLeftIconView.setOnClickListener(null);
    boundLeftIconView = null;
    boundTvListAddView.setOnClickListener(null);
    boundTvListAddView = null;
    boundTvAddSaveView.setOnClickListener(null);
    boundTvAddSaveView = null;
    boundTvModifySaveView.setOnClickListener(null);
    boundTvModifySaveView = null;
  }
}
