/*
 * Wraps one page of goods: an int code and message, then a PageBean holding paging counters and
 * the records list.
 */
package com.lc.huozhishop.bean;

import java.util.List;

/**
 * 分类页商品
 */
public class ClazzGoodsBean {

    public int code;
    public String msg;
    public PageBean page;

    /**
     * Paging values are plain ints and booleans copied in as received; nothing here checks that
     * current stays within pages.
     */
    public static class PageBean {

        public int current;
        public boolean hitCount;
        public boolean optimizeCountSql;
        public int pages;
        public boolean searchCount;
        public int size;
        public int total;
        /**
         * May be null or empty when a page has no goods, so callers must guard before iterating.
         */
        public List<RecordsBean> records;

        public static class RecordsBean {

            public String discount;/*优惠90折*/
            public String goodsImg;
            public String goodsName;
            public String goodsScore;
            public int id;
            /**
             * Both prices are doubles, so sums over several records are binary floating-point
             * results.
             */
            public double offcialPrice;

            public double truePrice;
            public List<GoodsLabelBean> goodsLabel;
            public List<ActivityLabelBean> activityLabel;

            /**
             * GoodsLabelBean and ActivityLabelBean have identical fields but are distinct types
             * and cannot be swapped for each other.
             */
            public static class GoodsLabelBean {

                public int id;
                public int isDisplay;
                public String labelName;
                public int type;
            }

            public static class ActivityLabelBean {

                public int id;
                public int isDisplay;
                public String labelName;
                public int type;
            }
        }
    }
}
