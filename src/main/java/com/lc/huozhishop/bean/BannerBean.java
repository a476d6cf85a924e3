/*
 * Holds a single picture string that starts empty, and is Serializable so an instance can be
 * passed whole.
 */
package com.lc.huozhishop.bean;

import java.io.Serializable;

public class BannerBean implements Serializable {

    public String picture = "";

    public BannerBean() {
    }

    /**
     * Stores s as given, so a null argument replaces the empty default with null.
     */
    public BannerBean(String s) {
        picture = s;
    }
}
