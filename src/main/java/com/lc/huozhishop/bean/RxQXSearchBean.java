package com.lc.huozhishop.bean;

/**
 * Holds a code string or an int position; the constructor taking an int leaves code null, and the
 * one taking a string leaves position at 0.
 */
public class RxQXSearchBean {
    public String code;
    public int position;

    public RxQXSearchBean(String code){
        this.code = code;
    }public RxQXSearchBean(int position){
        this.position = position;
    }
}
