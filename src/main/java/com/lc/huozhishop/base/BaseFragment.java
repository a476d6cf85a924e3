/*
 * An abstract Fragment base that binds BaseMvpFragment to MvpView with a plain MvpBasePresenter
 * and leaves initEvent empty.
 */
package com.lc.huozhishop.base;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;

public abstract class BaseFragment extends BaseMvpFragment<MvpView, MvpBasePresenter<MvpView>> {

    @Override
    public MvpBasePresenter<MvpView> createPresenter() {
        return new MvpBasePresenter<>();
    }

    @Override
    protected void initEvent() {

    }
}
