/*
 * Adds a picurl image address to the inherited banner fields. getBannerUrl returns picurl, while
 * getId, getType and their setters work on the inherited id and type.
 */
package com.lc.huozhishop.bean;

/**
 * An ad (coverImg, id, type, url), also used as one banner page whose image is picurl.
 */
public class HomeBannerEntity extends HomeEntity.DataBean.HomeBannerDtoBean {

    public String picurl;

    public String getBannerUrl() {
        return picurl;
    }

    public void setPicurl(String picurl) {
        this.picurl = picurl;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
