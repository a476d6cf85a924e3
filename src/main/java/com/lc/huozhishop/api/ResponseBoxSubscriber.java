/*
 * An observer for streams of BaseResponse wrappers. It shows the shared loading dialog on
 * subscribe and hides it on completion or error, unless showLoading is false. On success it
 * unwraps the results for onSuccess. A failed response is turned into an ApiException and goes
 * through the same error path as a transport error, where onIntercept can stop the default toast.
 */
package com.lc.huozhishop.api;

import com.lc.huozhishop.base.BaseResponse;
import com.lc.huozhishop.base.LoadingDialog;
import com.lc.huozhishop.utils.UIUtils;

import io.reactivex.disposables.Disposable;

public abstract class ResponseBoxSubscriber<T> extends ErrorHandleSubscriber<BaseResponse<T>> {

    private boolean showLoading = true;

    public ResponseBoxSubscriber() {
    }

    public ResponseBoxSubscriber(boolean showLoading) {
        this.showLoading = showLoading;
    }

    @Override
    public void onSubscribe(Disposable d) {
        super.onSubscribe(d);
        if (showLoading) LoadingDialog.get().showLoading();
    }

    @Override
    public void onComplete() {
        super.onComplete();
        if (showLoading) LoadingDialog.get().hideLoading();
    }

    @Override
    public void onNext(BaseResponse<T> tBaseResponse) {
        // On success, both hooks run: first onSuccess with the unwrapped results, then the
        // overload with the whole response.
        if (tBaseResponse.isSuccess()) {
            T results = tBaseResponse.getResults();
            onSuccess(results);
            onSuccess(tBaseResponse);
        } else {
            // The comparison ignores case. For example, a response code of "500" opens the login
            // screen and then still reports the error with the server's message.
            if (ApiException.UNAUTHORIZED.equalsIgnoreCase(tBaseResponse.getCode())) {
                UIUtils.startLoginActivity();
            }
            onError(new ApiException(tBaseResponse.getCode(), tBaseResponse.getMsg()));
        }
    }

    public void onSuccess(BaseResponse<T> tBaseResponse) {
    }

    /**
     * The loading dialog is hidden before onIntercept runs, so it is hidden even when a subclass
     * swallows the error.
     */
    @Override
    public void onError(Throwable e) {
        if (showLoading) LoadingDialog.get().hideLoading();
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
