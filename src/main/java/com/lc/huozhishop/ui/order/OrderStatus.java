/*
 * Order state codes passed around as plain strings, plus a marker annotation for them.
 */
package com.lc.huozhishop.ui.order;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class OrderStatus{
    /**
     * SOURCE retention means the annotation is dropped at compile time and cannot be read at
     * runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Status {}

    public static final String ORDER_ALL= "ALL";//全部
    public static final String ORDER_WAIT_PAY = "WAIT"; // 待付款
    public static final String ORDER_START= "START";  // 待发货
    public static final String ORDER_RECEIV= "RECEIV"; //待收货
    public static final String ORDER_DONE= "DONE";  //已完成
    public static final String ORDER_END= "END";  //已关闭
    public static final String ORDER_CANCEL= "CANCEL";  //已取消订单
}
