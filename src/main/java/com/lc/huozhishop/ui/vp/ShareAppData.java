/*
 * Public-field data holder: an id plus user name, image, head image, inviter code and background
 * strings.
 */
package com.lc.huozhishop.ui.vp;

public class ShareAppData {

    public int id;
    public String userName;
    public String imageUrl;
    public String headImg;
    public String inviterCode;
    public String background;
}
