/*
 * Serializable, so a goods line can travel in an Intent extra and be read back on another screen;
 * num is kept as a string.
 */
package com.lc.huozhishop.bean;

import java.io.Serializable;

/**
 * A goods line handed to the after-sales screens.
 */
public class GoodsIntentBean implements Serializable {

    public String id;
    public String img;
    public String title;
    public String num;

    /**
     * id has a setter but no getter; readers use the public field.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }
}
