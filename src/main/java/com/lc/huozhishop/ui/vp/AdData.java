/*
 * Gson model for an advertising response whose data is a single DataBean object, not a list. It
 * carries an image, a link url, and integers for display and ordering.
 */
package com.lc.huozhishop.ui.vp;

import com.google.gson.annotations.SerializedName;

public class AdData {
    @SerializedName("msg")
    public String msg;
    @SerializedName("code")
    public int code;
    @SerializedName("data")
    public DataBean data;

    public static class DataBean{

        @SerializedName("coverImg")
        public String coverImg;
        @SerializedName("position")
        public int position;
        /**
         * title, intro and info are typed Object, so Gson yields a String, Double, list or map
         * depending on the JSON value, and callers must cast.
         */
        @SerializedName("title")
        public Object title;
        @SerializedName("isDel")
        public int isDel;
        @SerializedName("intro")
        public Object intro;
        @SerializedName("sort")
        public int sort;
        @SerializedName("info")
        public Object info;
        @SerializedName("type")
        public int type;
        @SerializedName("id")
        public int id;
        @SerializedName("isDisplay")
        public int isDisplay;
        @SerializedName("url")
        public String url;
    }
}
