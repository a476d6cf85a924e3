/*
 * Response variant whose results come from the page field instead of data.
 */
package com.lc.huozhishop.base;

public class BaseResponse2<T> extends BaseResponse<T>{
    public T page;

    @Override
    public T getResults() {
        return page;
    }
}
