/*
 * Shared MVP lifecycle for the app's fragments, tied to the view rather than the fragment. The
 * presenter is made once and attached to each new view. Bindings and RxBus registration last from
 * onViewCreated to onDestroyView, and CREATE_VIEW and DESTROY_VIEW on the lifecycle subject
 * bracket the requests bound to it. A recreated view runs the whole onViewCreated sequence again
 * with the same presenter.
 */
package com.lc.huozhishop.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.hwangjr.rxbus.RxBus;
import com.lc.huozhishop.R;
import com.lc.huozhishop.lifecycle.FragmentLifecycleable;
import com.trello.rxlifecycle2.android.FragmentEvent;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * Base of the app's fragments: a mosby MVP fragment (the presenter is attached to this view in
 * onViewCreated and detached in onDestroyView) on Fragmentation's SupportFragment.
 * <p>
 * onCreateView inflates getFragmentLayoutId() (0: no layout and no view, so none of onViewCreated
 * runs) and calls initArguments(). onViewCreated keeps the
 * view in mView, binds ButterKnife, registers with RxBus for the subclass's @Subscribe methods,
 * then calls initEvent() and requestData(). A subclass that inflates its own view in onCreateView
 * still gets all of onViewCreated.
 */
public abstract class BaseMvpFragment<V extends MvpView, P extends MvpPresenter<V>> extends SupportFragment
        implements MvpView, FragmentLifecycleable {

    /**
     * Created on the first onViewCreated and kept when the view is destroyed, so a recreated view
     * gets the same presenter.
     */
    protected P presenter;

    /**
     * The fragment's root view, set in onViewCreated.
     */
    protected View mView;

    @Nullable
    @BindView(R.id.ptr_layout)
    PtrClassicFrameLayout ptrLayout;

    /**
     * Null until the first onViewCreated; onDestroyView uses that to detect a fragment that never
     * had a view.
     */
    private Unbinder unbinder;

    /**
     * Emits CREATE_VIEW and DESTROY_VIEW, the events RxUtils binds requests to.
     */
    private final BehaviorSubject<FragmentEvent> lifecycleSubject = BehaviorSubject.create();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Layout id 0 means no layout, as for androidx's Fragment(0): the fragment has no view.
        mView = getFragmentLayoutId() == 0 ? null : inflater.inflate(getFragmentLayoutId(), container, false);
        // Runs inside onCreateView, so argument fields are set before onViewCreated calls
        // initEvent.
        initArguments();
        return mView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Replaces mView with the view actually passed in, which matters when a subclass builds
        // its own view in onCreateView.
        mView = view;
        lifecycleSubject.onNext(FragmentEvent.CREATE_VIEW);
        if (presenter == null) {
            presenter = createPresenter();
        }
        presenter.attachView(getMvpView());
        unbinder = ButterKnife.bind(this, view);
        RxBus.get().register(this);
        initEvent();
        requestData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Emitted even when no view was made, although CREATE_VIEW was then never emitted.
        lifecycleSubject.onNext(FragmentEvent.DESTROY_VIEW);
        if (unbinder == null) {
            // No view was made (layout id 0), so onViewCreated never ran.
            return;
        }
        RxBus.get().unregister(this);
        unbinder.unbind();
        // Tells mosby whether the fragment instance is retained, so the presenter can keep its
        // state across the view's recreation.
        presenter.detachView(getRetainInstance());
    }

    public abstract P createPresenter();

    public P getPresenter() {
        return presenter;
    }

    @SuppressWarnings("unchecked")
    public V getMvpView() {
        return (V) this;
    }

    @Override
    public Subject<FragmentEvent> provideLifecycleSubject() {
        return lifecycleSubject;
    }

    protected abstract int getFragmentLayoutId();

    /**
     * Reads the arguments; runs when the view is inflated, before initEvent(). Does nothing by
     * default.
     */
    protected void initArguments() {

    }

    protected abstract void initEvent();

    /**
     * Runs after initEvent(); loads the fragment's data. Does nothing by default.
     */
    protected void requestData() {

    }
}
