/*
 * An RxJava Observer whose only real work happens in onError. It prints the stack trace, maps the
 * throwable's type to a short user message, and shows that message in a centered toast. Subclasses
 * override onSubscribe, onNext and onComplete, and can reuse handleResponseError.
 */
package com.lc.huozhishop.api;

import android.net.ParseException;
import android.text.TextUtils;

import com.google.gson.JsonIOException;
import com.google.gson.JsonParseException;
import com.lc.huozhishop.utils.RxToast;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONException;

import retrofit2.HttpException;

public class ErrorHandleSubscriber<T> implements Observer<T> {
    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {

    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        handleResponseError(e);
    }

    @Override
    public void onComplete() {

    }

    /**
     * The branches are checked in order, and the first type that matches sets the message.
     * Anything that matches none of them keeps the generic server-error text. For an ApiException,
     * its own message is shown.
     */
    public void handleResponseError(Throwable t) {
        String msg = "服务器异常，请稍后重试";
        if (t instanceof UnknownHostException) {
            msg = "网络不可用";
        } else if (t instanceof SocketTimeoutException) {
            msg = "请求网络超时";
        } else if (t instanceof HttpException) {
            HttpException httpException = (HttpException) t;
            msg = convertStatusCode(httpException);
        } else if (t instanceof JsonParseException
                || t instanceof ParseException
                || t instanceof JSONException
                || t instanceof JsonIOException) {
            msg = "数据解析错误";
        } else if (t instanceof ApiException) {
            msg = t.getMessage();
        }
        // A null or empty message, for example from an ApiException built with one, means no toast
        // is shown.
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        RxToast.centerMessage(msg);
    }

    private String convertStatusCode(HttpException httpException) {
        String msg;
        if (httpException.code() == 500) {
            msg = "服务器发生错误";
        } else if (httpException.code() == 404) {
            msg = "请求地址不存在";
        } else if (httpException.code() == 403) {
            msg = "请求被服务器拒绝";
        } else if (httpException.code() == 307) {
            msg = "请求被重定向到其他页面";
        } else {
            // Codes other than the four above fall back to the HTTP reason text. For example, a
            // 502 shows whatever message() returns for it.
            msg = httpException.message();
        }
        return msg;
    }
}
