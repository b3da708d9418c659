/*
 * Finds the five views of the car-group list screen under a root view and stores them in the
 * activity's fields; unbind nulls them again and may run only once. No click listeners are
 * attached here, so unbind has no listeners to detach.
 */
package com.telnonor.spider.channel_b_car.b5;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnonor.spider.R;
import com.tencent.smtt.sdk.WebView;

public class CarGroupListActivity_ViewBinding implements Unbinder {
    private CarGroupListActivity target;

    @UiThread
    public CarGroupListActivity_ViewBinding(CarGroupListActivity target) {
        // The root defaults to the window's decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CarGroupListActivity_ViewBinding(CarGroupListActivity target, View source) {
        this.target = target;

        // Each lookup throws with a message naming the field if its id is missing or the view has
        // another type.
        target.leftIcon = Utils.findRequiredViewAsType(source, R.id.left_icon, "field 'leftIcon'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressBar'", ProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CarGroupListActivity target = this.target;
        // A second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.leftIcon = null;
        target.tvTitle = null;
        target.rlTitle = null;
        target.webView = null;
        target.progressBar = null;
    }
}
