/*
 * Each constructor sets only one field, so new RxQXBean("a") has position 0 and new RxQXBean(2)
 * has code null.
 */
package com.lc.huozhishop.bean;

public class RxQXBean {
    public String code;
    public int position;

    public RxQXBean(String code){
        this.code = code;
    }public RxQXBean(int position){
        this.position = position;
    }
}
