/*
 * Mosby presenter that is also a LifecycleOwner, so lifecycle-aware observers registered against
 * it follow the view's attachment.
 */
package com.lc.huozhishop.base;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;

public class LifePresenter<V extends MvpView> extends MvpBasePresenter<V> implements LifecycleOwner {
    protected final String TAG = getClass().getSimpleName();
    //生命周期
    private LifecycleRegistry mLifecycleRegistry;

    public LifePresenter() {
        mLifecycleRegistry = new LifecycleRegistry(this);
    }

    @Override
    public Lifecycle getLifecycle() {
        return mLifecycleRegistry;
    }

    @Override
    public void attachView(V view) {
        super.attachView(view);
        mLifecycleRegistry.markState(Lifecycle.State.CREATED);
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        // Detaching reports DESTROYED whatever the value of retainInstance, so observers tied to
        // this owner end together with the view.
        mLifecycleRegistry.markState(Lifecycle.State.DESTROYED);
    }
}
