/*
 * Passes each emitted item straight to onSuccess, with no unwrapping and no loading dialog. Errors
 * go first to onIntercept; unless it returns true, ErrorHandleSubscriber prints them and shows a
 * toast.
 */
package com.lc.huozhishop.api;

import io.reactivex.disposables.Disposable;

public abstract class ResponseSubscriber<T> extends ErrorHandleSubscriber<T> {

    private boolean showLoading = true;

    @Override
    public void onSubscribe(Disposable d) {
        super.onSubscribe(d);
    }

    @Override
    public void onComplete() {
        super.onComplete();
    }

    @Override
    public void onNext(T results) {
        onSuccess(results);
    }

    @Override
    public void onError(Throwable e) {
        if (!onIntercept(e))
            super.onError(e);
    }

    /**
     * 拦截错误，不调用super
     *
     * @return true 拦截，false 不拦截
     */
    protected boolean onIntercept(Throwable t) {
        return false;
    }

    public abstract void onSuccess(T t);
}
