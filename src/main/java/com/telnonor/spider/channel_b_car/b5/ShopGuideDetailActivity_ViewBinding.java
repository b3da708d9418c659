/*
 * Binds the five views of ShopGuideDetailActivity by resource id from a root view into the
 * activity's fields, and unbind sets them to null. The one-argument constructor takes the window's
 * decor view as the root.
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

public class ShopGuideDetailActivity_ViewBinding implements Unbinder {

    private ShopGuideDetailActivity target;

    @UiThread
    public ShopGuideDetailActivity_ViewBinding(ShopGuideDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShopGuideDetailActivity_ViewBinding(ShopGuideDetailActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view is another type, naming the field in
        // the message.
        target.leftIcon = Utils.findRequiredViewAsType(source, R.id.left_icon, "field 'leftIcon'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressBar'", ProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShopGuideDetailActivity target = this.target;
        // A second unbind throws, since the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.leftIcon = null;
        target.tvTitle = null;
        target.rlTitle = null;
        target.webView = null;
        target.progressBar = null;
    }
}
