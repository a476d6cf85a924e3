/*
 * Holds an int id and a title string.
 */
package com.lc.huozhishop.bean;

public class NewPersonDiscount {

    public int id;
    public String title;
}
