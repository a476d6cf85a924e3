/*
 * Lists goods under one delivery time string; each entry carries prices, sell time, score, status,
 * count and two string label lists.
 */
package com.lc.huozhishop.bean;

import java.util.List;

public class LastgoodsgetlistBean {

    public String deliveryTime;
    public List<GoodsDtoListBean> goodsDtoList;

    public static class GoodsDtoListBean {

        public double truePrice;
        public double offcialPrice;
        public String goodsImg;
        public String name;
        /**
         * A string here, not the Long used for sellTime in GoodsDeatilBean, so the two do not
         * convert directly.
         */
        public String sellTime;
        public String gooddsScore;
        public int id;
        public int status;
        public int num;
        public List<String> goodsLabelList;
        /**
         * Labels are plain strings.
         */
        public List<String> actiyityLabelList;
    }
}
