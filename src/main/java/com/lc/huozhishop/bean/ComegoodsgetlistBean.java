/*
 * Lists goods under one delivery time string; each entry carries prices, string label lists, an
 * image, a name and int flags.
 */
package com.lc.huozhishop.bean;

import java.util.List;

public class ComegoodsgetlistBean {
    /**
     * Kept as a string, so any date arithmetic needs parsing first.
     */
    public String deliveryTime;
    public List<GoodsDtoListBean> goodsDtoList;

    public static class GoodsDtoListBean{
        public double truePrice;
        public double offcialPrice;
        /**
         * Labels are plain strings here, not the label objects used in other beans.
         */
        public List<String> goodsLabelList;
        public List<String> activityLabelList;
        public String goodsImg;
        public String name;
        public String newdeliveryTime;
        public String gooddsScore;
        public int id;
        /**
         * An int with no default beyond zero; an absent value reads as 0.
         */
        public int warn;
    }
}
