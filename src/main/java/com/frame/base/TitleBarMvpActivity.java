/*
 * onCreate injects the route extras and makes the presenter before the base onCreate, so initView
 * can use both. setContentView puts a TitleBar above the layout inside a vertical LinearLayout,
 * and onTitleChanged keeps the bar's text in step with setTitle.
 */
package com.frame.base;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.frame.widget.titlebar.TitleBar;

/**
 * An MVP screen under a title bar: its presenter and model are the &lt;P, M&gt; that the screen
 * class names; its @Autowired fields are filled from the extras of the route that opened it;
 * setTitle shows in the bar, and loadData runs once the views are set up.
 */
public abstract class TitleBarMvpActivity<P extends BasePresenter, M extends BaseModel> extends BaseActivity {
    protected P mPresenter;
    private TitleBar titleBar;
    private LinearLayout rootView;

    protected abstract void loadData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ARouter.getInstance().inject(this);
        mPresenter = BasePresenter.create(this);
        super.onCreate(savedInstanceState);
        // initView may already have finished the screen, and in that case no data is loaded.
        if (!isFinishing()) {
            loadData();
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        rootView = new LinearLayout(this);
        rootView.setOrientation(LinearLayout.VERTICAL);
        titleBar = new TitleBar(this, null);
        rootView.addView(titleBar, ViewGroup.LayoutParams.MATCH_PARENT, TitleBar.getTitleBarHeight(this));
        View content = getLayoutInflater().inflate(layoutResID, rootView, false);
        // Height 0 with weight 1 makes the layout fill whatever height the bar leaves.
        rootView.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        super.setContentView(rootView);
    }

    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        // A title set before the layout exists has no bar to show in.
        if (titleBar != null) {
            titleBar.setTitle(title);
        }
    }

    /** The screen's view: the title bar over the layout. */
    public View getRootView() {
        return rootView;
    }

    @Override
    protected void onDestroy() {
        // The presenter is detached after the base teardown has dismissed the dialog and unbound
        // the views.
        super.onDestroy();
        mPresenter.detach();
    }
}
