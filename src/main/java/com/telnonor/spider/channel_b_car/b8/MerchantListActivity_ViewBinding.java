/*
 * Binds MerchantListActivity's annotated fields to views in a source view and wires the left
 * icon's click to onViewClicked. The one-argument constructor uses the window's decor view as the
 * source. Missing views make the required-view lookups throw. unbind nulls every bound field and
 * the click listener, and throws if it is called a second time.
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
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnonor.spider.R;
import com.tencent.smtt.sdk.WebView;

public class MerchantListActivity_ViewBinding implements Unbinder
{
    private MerchantListActivity target;

    private View viewLeftIcon;

    @UiThread
    public MerchantListActivity_ViewBinding(MerchantListActivity target)
    {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MerchantListActivity_ViewBinding(final MerchantListActivity target, View source)
    {
        this.target = target;

        View view;
        // The description string names both the field and the method, so an error for a missing
        // view names everything that depends on it.
        view = Utils.findRequiredView(source, R.id.left_icon, "field 'leftIcon' and method 'onViewClicked'");
        target.leftIcon = Utils.castView(view, R.id.left_icon, "field 'leftIcon'", ImageView.class);
        viewLeftIcon = view;
        // The debouncing listener drops a click that arrives too soon after the previous one, so
        // finish is not triggered twice.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onViewClicked();
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressBar'", ProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        MerchantListActivity target = this.target;
        // target is set to null on the first call, so this check is what rejects a second unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.leftIcon = null;
        target.tvTitle = null;
        target.rlTitle = null;
        target.webView = null;
        target.progressBar = null;

        viewLeftIcon.setOnClickListener(null);
        viewLeftIcon = null;
    }
}
