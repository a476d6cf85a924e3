/*
 * Holds a cover image, one paged goods object and an isNew flag. The paged object carries counters
 * and a records list of goods with prices and string labels.
 */
package com.lc.huozhishop.bean;

import java.util.List;

public class NewPresenRecommond {

    public String coverImg;
    /**
     * One paged object, not a list, despite the name.
     */
    public GoodsDtoListBean goodsDtoList;
    /**
     * isNew is a String at this level but an int inside GoodsDtoListBean, so the two need
     * conversion to compare.
     */
    public String isNew;

    public static class GoodsDtoListBean {

        public int current;
        public boolean hitCount;
        public int isNew;
        public boolean optimizeCountSql;
        public int pages;
        public boolean searchCount;
        public int size;
        public int total;
        public List<RecordsBean> records;

        public static class RecordsBean {

            public String goodsImg;
            /**
             * Typed Object, so readers must check the runtime type before casting.
             */
            public Object goodsDesc;
            public String goodsName;
            public String goodsStore;
            public int id;
            public double offcialPrice;
            public double truePrice;
            /**
             * Labels are plain strings.
             */
            public List<String> goodsLabelList;
        }
    }
}
