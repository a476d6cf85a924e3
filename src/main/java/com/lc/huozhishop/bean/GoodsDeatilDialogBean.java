/*
 * Goods spec data: gisList holds each spec's name, items and current selection, and gsList holds
 * the spec combinations with price, stock, tax and freight. Both nested types are Serializable, so
 * the whole bean can be serialized.
 */
package com.lc.huozhishop.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 商品规格bean
 */
public class GoodsDeatilDialogBean implements Serializable {

    public int code;
    public String msg;
    public List<GisListBean> gisList;
    public List<GsListBean> gsList;

    /**
     * 规格
     */
    public static class GisListBean implements Serializable {

        public int goodsId;
        public int goodsStyleId;
        public int id;
        public String standardItem;
        public String standardName;

        /*  选中的属性名*/
        public String selectName = "";

        /**
         * Prints fields in the order id, goodsId, goodsStyleId, standardName, standardItem,
         * selectName; id 3 and goodsId 7 print as GisListBean{id=3, goodsId=7, ...}, with the
         * string fields in single quotes.
         */
        @Override
        public String toString() {
            return "GisListBean{" +
                    "id=" + id +
                    ", goodsId=" + goodsId +
                    ", goodsStyleId=" + goodsStyleId +
                    ", standardName='" + standardName + '\'' +
                    ", standardItem='" + standardItem + '\'' +
                    ", selectName='" + selectName + '\'' +
                    '}';
        }
    }

    /**
     * 规格列表
     */
    public static class GsListBean implements Serializable {
        public String goodsScore; /*商品评分*/
        public int goodsId;
        public String goodsStandardNames;
        public double goodsTax;
        public int id;
        public String standardImg; /*商品规格图片*/
        /**
         * Only 1 and 0 carry the meanings noted; other ints are kept as received.
         */
        public int isDefault;  /*是否默认 1：默认 0：不默认*/
        public double offcialPrice;/*官方价格*/
        public int stock;
        public int stockClassify;/*库存属性*/
        public double truePrice;/*真实价格*/
        /**
         * Starts at 1 on each new instance rather than 0.
         */
        public int goodsnum = 1;/*购买数量*/
        public int isDeprecated;/*是否混装 1是废弃 0不废弃*/
        public int isTraffic;/*是否运费 1需要 0不需要*/
        /**
         * Freight is a double, separate from goodsTax.
         */
        public double defaultTrafficCost;/*运费*/
        public int soldCount;/*已出售*/
    }
}
