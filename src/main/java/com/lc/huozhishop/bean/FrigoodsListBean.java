/*
 * Wraps a list of brand groups, each with a brand image and its goods entries, plus a code,
 * message and delivery time.
 */
package com.lc.huozhishop.bean;

import java.util.List;

public class FrigoodsListBean {

    public int code;
    /**
     * A boxed Long, so it may be null, and unboxing a null into long throws NullPointerException.
     */
    public Long deliveryTime;
    public String msg;
    /**
     * Each DataBean groups goods under one brand image.
     */
    public List<DataBean> data;

    public static class DataBean {

        public String brandImage;
        public List<FriGoodsDtoListBean> friGoodsDtoList;

        public static class FriGoodsDtoListBean {

            public String goodsImg;
            public String goodsName;
            public String goodsScore;
            public int id;
            public double oficalPrice;
            public int status;
            public double truePrice;
            /**
             * num and status are ints; absent values read as 0.
             */
            public int num;
            public List<String> activityLabelNameList;
            public List<String> goodsLabelNameList;
        }
    }

}
