/*
 * Plain data holder for one hot search term, holding an id and its text.
 */
package com.lc.huozhishop.ui.vp;

/**
 * 热门搜索词
 */
public class HotBean {

    public int id;
    public String content;

    public int getId() {
        return id;
    }

    public String getContent() {
        return content;
    }
}
