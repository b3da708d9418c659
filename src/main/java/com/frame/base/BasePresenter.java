/*
 * create reads the screen class's type arguments, makes the presenter and model through reflection
 * and attaches both to the screen. The presenter then reaches the model through mModel and the
 * screen through getView, and detach ends its hold on the screen.
 */
package com.frame.base;

import java.lang.ref.WeakReference;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * The presenter of an MVP screen, between its model and its view. The view is held weakly:
 * getView() is null once the screen is gone.
 */
public abstract class BasePresenter<M extends BaseModel, V extends BaseView> {
    protected M mModel;
    /**
     * Weak, so an answer still on its way doesn't keep a closed screen in memory.
     */
    private WeakReference<V> viewRef;

    public void attach(M model, V view) {
        this.mModel = model;
        this.viewRef = new WeakReference<>(view);
    }

    public void detach() {
        if (viewRef != null) {
            viewRef.clear();
        }
    }

    public V getView() {
        return viewRef == null ? null : viewRef.get();
    }

    /**
     * Makes the presenter and the model that a screen class names as the type arguments
     * &lt;P, M&gt; of its MVP base class, and joins them to the screen.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static <P extends BasePresenter> P create(BaseView view) {
        Class<?> type = view.getClass();
        // Climbs to the first parameterized superclass. For example, for class Shop extends
        // TitleBarMvpActivity<ShopPresenter, ShopModel>, it stops at once and reads ShopPresenter
        // and ShopModel.
        while (!(type.getGenericSuperclass() instanceof ParameterizedType)) {
            type = type.getSuperclass();
        }
        Type[] args = ((ParameterizedType) type.getGenericSuperclass()).getActualTypeArguments();
        try {
            // Both classes need a no-argument constructor; a missing or failing one becomes an
            // IllegalStateException.
            P presenter = ((Class<P>) args[0]).getDeclaredConstructor().newInstance();
            BaseModel model = ((Class<? extends BaseModel>) args[1]).getDeclaredConstructor().newInstance();
            presenter.attach(model, view);
            return presenter;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("can't make the presenter of " + view.getClass(), e);
        }
    }
}
