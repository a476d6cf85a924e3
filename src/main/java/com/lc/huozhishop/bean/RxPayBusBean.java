/*
 * Holds two ints, code and position; with no constructor declared, both start at 0.
 */
package com.lc.huozhishop.bean;

public class RxPayBusBean {

    public int code;
    /**
     * 订单状态跳转位置
     */
    public int position;
}
