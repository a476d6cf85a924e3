/*
 * Holds a single name string and nothing else.
 */
package com.lc.huozhishop.bean;

public class HomeClassBean {
    public String name;
}
