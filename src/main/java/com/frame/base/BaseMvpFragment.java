/*
 * The presenter is made in onCreate, once per fragment, so it outlives each of the fragment's
 * views. loadData runs after initView, and detach runs in onDestroy.
 */
package com.frame.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Base of the MVP fragments: makes the presenter and model named by the type arguments &lt;P, M&gt;
 * before the views are made, loads the data once the views are there (loadData), and lets go of
 * the screen when it is destroyed.
 */
public abstract class BaseMvpFragment<P extends BasePresenter, M extends BaseModel> extends BaseFragment {
    protected P mPresenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = BasePresenter.create(this);
    }

    /** Loads what the views show, each time they are made. */
    protected void loadData() {
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after super, so initView has run and the views are bound before any data arrives.
        loadData();
    }

    @Override
    public void onDestroy() {
        // Clears the presenter's weak view reference once the fragment itself is gone.
        mPresenter.detach();
        super.onDestroy();
    }
}
