/*
 * Public-field holder for one message entry: id, image, name and creation time.
 */
package com.lc.huozhishop.ui.message;

public class MessageBean {
    public String id;
    public String Img;
    public String Name;
    public String createTime;

}
