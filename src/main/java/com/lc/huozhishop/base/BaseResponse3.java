/*
 * Response variant that returns the data field, the same as its parent.
 */
package com.lc.huozhishop.base;

public class BaseResponse3<T> extends BaseResponse<T> {

    @Override
    public T getResults() {
        return data;
    }
}
