/*
 * Binds the activity's view fields for ButterKnife. The one-argument constructor searches the
 * window's decor view, and the two-argument one looks up all five views in the given source,
 * requiring each id to exist with the expected type. unbind clears those fields and may run only
 * once; a second call throws IllegalStateException.
 */
package com.telnonor.spider.channel_b_car.b8;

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

public class MerchantDetailActivity_ViewBinding implements Unbinder {
    private MerchantDetailActivity target;

    @UiThread
    public MerchantDetailActivity_ViewBinding(MerchantDetailActivity target) {
        // Searches the whole decor view, so the content view must already be set, as onCreate does
        // before ButterKnife.bind.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MerchantDetailActivity_ViewBinding(MerchantDetailActivity target, View source) {
        this.target = target;

        target.leftIcon = Utils.findRequiredViewAsType(source, R.id.left_icon, "field 'leftIcon'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressBar'", ProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MerchantDetailActivity target = this.target;
        // The target is nulled on the first unbind, which is what makes a second call fail.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.leftIcon = null;
        target.tvTitle = null;
        target.rlTitle = null;
        target.webView = null;
        target.progressBar = null;
    }
}
