package com.lc.huozhishop.base;

public class BaseResponse3<T> extends BaseResponse<T> {
    /**
     * getResults below reads this field, not the data field declared in BaseResponse.
     */
    public T data;

    @Override
    public T getResults() {
        return data;
    }
}
