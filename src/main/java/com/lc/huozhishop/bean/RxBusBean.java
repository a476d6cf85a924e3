/*
 * Carries either a code string or an int position; each constructor sets one field and leaves the
 * other at its default.
 */
package com.lc.huozhishop.bean;

public class RxBusBean {

    /**
     * 请求的页面
     */
    public String code;/*0000 登录  */
    public int position;

    /**
     * Leaves position at 0.
     */
    public RxBusBean(String code){
        this.code = code;
    }public RxBusBean(int position){
        // Leaves code null, so new RxBusBean(3) has position 3 and code null; receivers must
        // null-check code.
        this.position = position;
    }
}
