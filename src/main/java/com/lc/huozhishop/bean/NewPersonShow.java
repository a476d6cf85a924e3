/*
 * Holds an id, an image string, a discountId int and a url.
 */
package com.lc.huozhishop.bean;

public class NewPersonShow {

    public int id;
    public String img;
    public int discountId;
    public String url;
}
