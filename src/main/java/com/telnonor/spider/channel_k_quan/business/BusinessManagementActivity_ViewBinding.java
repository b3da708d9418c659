/*
 * Connects BusinessManagementActivity's annotated view fields to its views and disconnects them
 * again. Each lookup throws, naming the field, if the id is missing or the view has another type.
 * unbind clears every field and the stored target, and a second unbind throws.
 */
package com.telnonor.spider.channel_k_quan.business;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnonor.spider.R;

public class BusinessManagementActivity_ViewBinding implements Unbinder {
    private BusinessManagementActivity target;

    @UiThread
    public BusinessManagementActivity_ViewBinding(BusinessManagementActivity target) {
        // The decor view covers the whole window, so any id in the content set by setContentView
        // can be found from it; this constructor therefore needs setContentView to have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BusinessManagementActivity_ViewBinding(BusinessManagementActivity target, View source) {
        this.target = target;

        target.icAvatar = Utils.findRequiredViewAsType(source, R.id.ic_avatar, "field 'icAvatar'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
        target.tvPreview = Utils.findRequiredViewAsType(source, R.id.tv_preview, "field 'tvPreview'", TextView.class);
        target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
        target.tvMsgNumber = Utils.findRequiredViewAsType(source, R.id.tv_msg_number, "field 'tvMsgNumber'", TextView.class);
        target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BusinessManagementActivity target = this.target;
        // Clearing target first makes unbind one-shot: a repeated call is rejected here instead of
        // nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.icAvatar = null;
        target.tvName = null;
        target.tvLevel = null;
        target.tvPreview = null;
        target.tvMsg = null;
        target.tvMsgNumber = null;
        target.tvOrderNumber = null;
    }
}
