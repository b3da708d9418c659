/*
 * Each fragment inflates its layout in onCreateView, binds it with ButterKnife, and runs initView
 * in onViewCreated once the views exist; onDestroyView unbinds them. The BaseView calls go to the
 * host screen: loading uses the host's dialog and messages appear as Toasty toasts. Each call does
 * nothing before the fragment is first attached.
 */
package com.frame.base;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import es.dmoral.toasty.Toasty;

/**
 * Base of the app's fragments: inflates the layout that getLayoutId names, binds its views and
 * calls initView; loading and errors show through the screen that holds it, a
 * BaseActivity.
 */
public abstract class BaseFragment extends Fragment implements BaseView {
    /** The screen that holds this fragment. */
    protected BaseActivity mContext;
    protected Resources resources;

    private Unbinder unbinder;

    protected abstract int getLayoutId();

    protected abstract void initView();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host must be a BaseActivity; any other host makes this cast fail.
        mContext = (BaseActivity) context;
        resources = context.getResources();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // false: the view is returned to the fragment manager, which adds it to container itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    @Override
    public void onDestroyView() {
        if (unbinder != null) {
            unbinder.unbind();
            // Cleared so the old binding is not unbound a second time.
            unbinder = null;
        }
        super.onDestroyView();
    }

    @Override
    public void showLoading() {
        // mContext is null until onAttach, so calls made before it are dropped.
        if (mContext != null) {
            mContext.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        if (mContext != null) {
            mContext.hideLoading();
        }
    }

    @Override
    public void showToast(String msg) {
        if (mContext != null) {
            Toasty.info(mContext, msg).show();
        }
    }

    @Override
    public void showError(String msg) {
        if (mContext != null) {
            Toasty.error(mContext, msg).show();
        }
    }
}
