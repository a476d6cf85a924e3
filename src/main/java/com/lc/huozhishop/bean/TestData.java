package com.lc.huozhishop.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TestData {

    @SerializedName("msg")
    public String msg;
    @SerializedName("page")
    public PageBean page;
    @SerializedName("code")
    public int code;

    public static class PageBean {
        @SerializedName("guessGoods")
        public GuessGoodsBean guessGoods;
        @SerializedName("shopCart")
        public List<ShopCartBean> shopCart;

        public static class GuessGoodsBean {
            /**
             * current : 1
             * hitCount : false
             * optimizeCountSql : true
             * orders : []
             * pages : 0
             * records : []
             * searchCount : true
             * size : 10
             * total : 0
             */

            @SerializedName("current")
            public int current;
            @SerializedName("hitCount")
            public boolean hitCount;
            @SerializedName("optimizeCountSql")
            public boolean optimizeCountSql;
            @SerializedName("pages")
            public int pages;
            @SerializedName("searchCount")
            public boolean searchCount;
            @SerializedName("size")
            public int size;
            @SerializedName("total")
            public int total;
            @SerializedName("orders")
            public List<?> orders;
            @SerializedName("records")
            public List<?> records;
        }

        public static class ShopCartBean {
            /**
             * activityLabel : []
             * createTime : null
             * defaultTrafficCost : 0
             * discount : 10
             * goodsId : 242
             * goodsLabel : [{"id":43,"labelName":"一级代理","isDisplay":1,"type":1},{"id":3,"labelName":"厂家直供","isDisplay":1,"type":2}]
             * goodsName : 测试测试
             * goodsScore : 45
             * goodsStandardNames : A
             * goodsStatus : 0
             * goodsTax : 0
             * id : 16
             * num : 3
             * offcialPrice : 90
             * price : 36
             * stgoodsId : 1972
             * stockClassifyId : 0
             * userId : null
             */

            @SerializedName("createTime")
            public Object createTime;
            @SerializedName("defaultTrafficCost")
            public int defaultTrafficCost;
            @SerializedName("discount")
            public String discount;
            @SerializedName("goodsId")
            public int goodsId;
            @SerializedName("goodsImg")
            public String goodsImg;
            @SerializedName("goodsName")
            public String goodsName;
            @SerializedName("goodsScore")
            public String goodsScore;
            @SerializedName("goodsStandardNames")
            public String goodsStandardNames;
            @SerializedName("goodsStatus")
            public int goodsStatus;
            @SerializedName("goodsTax")
            public String goodsTax;
            @SerializedName("id")
            public int id;
            @SerializedName("num")
            public int num;
            @SerializedName("offcialPrice")
            public int offcialPrice;
            @SerializedName("price")
            public int price;
            @SerializedName("stgoodsId")
            public int stgoodsId;
            @SerializedName("stockClassifyId")
            public int stockClassifyId;
            @SerializedName("userId")
            public Object userId;
            @SerializedName("activityLabel")
            public List<GoodsLabelBean> activityLabel;
            @SerializedName("goodsLabel")
            public List<GoodsLabelBean> goodsLabel;

            public static class GoodsLabelBean {
                /**
                 * id : 43
                 * labelName : 一级代理
                 * isDisplay : 1
                 * type : 1
                 */

                @SerializedName("id")
                public int id;
                @SerializedName("labelName")
                public String labelNames;
                @SerializedName("isDisplay")
                public int isDisplay;
                @SerializedName("type")
                public int type;
            }
        }
    }
}
