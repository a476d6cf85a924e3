/*
 * Paged recommendation list with counters and records; each record holds titles, an intro, a
 * release time string and its recommended goods. Every nested type is Serializable, and
 * HomeEntity.DataBean.recommendDtoList holds this class's RecordsBean.
 */
package com.lc.huozhishop.bean;

import java.io.Serializable;
import java.util.List;

public class RecommendGoodsListBean implements Serializable{

    public int current;
    public boolean hitCount;
    public boolean optimizeCountSql;
    public int pages;
    public boolean searchCount;
    public int size;
    public int total;
    /**
     * May be null or empty when a page has no records.
     */
    public List<RecordsBean> records;

    public static class RecordsBean implements Serializable{

        public String coverImg;
        public int id;
        public String intro;
        public int number;
        public String secondTitle;
        public String title;
        /**
         * Release time held as a string, so ordering needs parsing.
         */
        public String  releaseTime;
        public List<RecommendGoodsListBeanBean> recommendGoodsList;

        public static class RecommendGoodsListBeanBean implements Serializable{

            public int goodsId;
            public String goodsImg;
            public String goodsName;
            public String goodsScore;
            /**
             * Both prices are doubles.
             */
            public double offcialPrice;
            public double truePrice;
        }
    }
}
