/*
 * Record of a brand description entry: int ids, text, an image string and int flags for deletion
 * and display.
 */
package com.lc.huozhishop.bean;

public  class  Brandintroduceinfo{

    public int id;
    public String description;
    public String img;
    public int iconId;
    public int isDel;
    public int isDisplay;

}
