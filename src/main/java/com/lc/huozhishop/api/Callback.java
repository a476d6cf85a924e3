/*
 * A one-method callback that hands a value of type T to onComplete.
 */
package com.lc.huozhishop.api;

public interface Callback<T> {
    void onComplete(T t);
}
