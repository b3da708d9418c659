package com.frame.base;

import android.os.Bundle;

import androidx.annotation.Nullable;

/**
 * Base of the MVP fragments: makes the presenter and model named by the type arguments &lt;P, M&gt;
 * before the views are made, and lets go of the screen when it is destroyed.
 */
public abstract class BaseMvpFragment<P extends BasePresenter, M extends BaseModel> extends BaseFragment {
    protected P mPresenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = BasePresenter.create(this);
    }

    @Override
    public void onDestroy() {
        mPresenter.detach();
        super.onDestroy();
    }
}
