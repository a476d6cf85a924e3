/*
 * Maps the shopping cart response with Gson: page holds the cart rows in shopCart and a paged
 * guessGoods block whose records reuse the home screen's guess-goods record type. Each
 * @SerializedName pins a field to its JSON key, so a Java field can carry a different name from
 * its key, as labelNames does. ShopCartBean and its label class implement Serializable so a whole
 * cart row can go through Java serialization. totalPrice and isChecked carry no annotation and are
 * matched by their own names.
 */
package com.lc.huozhishop.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ShopCartListBean {

    @SerializedName("msg")
    public String msg;
    @SerializedName("page")
    public PageBean page;
    @SerializedName("code")
    public int code;

    /**
     * Either member is null when the response lacks that key; shopCart holds the cart rows and
     * guessGoods a paging envelope.
     */
    public static class PageBean {
        @SerializedName("guessGoods")
        public GuessGoodsBean guessGoods;
        @SerializedName("shopCart")
        public List<ShopCartBean> shopCart;

        /**
         * Fields mirror the JSON keys one for one; records is the only list given a typed element
         * class.
         */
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
            /**
             * Typed as List<?> so Gson fills whatever the orders array holds without a typed
             * element class; the elements arrive as Gson's generic maps, lists, strings or
             * numbers.
             */
            @SerializedName("orders")
            public List<?> orders;
            @SerializedName("records")
            public List<RecordsBean> records;

            /**
             * Adds nothing to HomeEntity's guess-goods record; the subclass only gives the cart
             * response its own type name, and Gson parses each record with the parent's fields.
             */
            public static class RecordsBean extends HomeEntity.DataBean.GuessGoodsDtoListBean.RecordsBean {
            }
        }

        /**
         * One cart row. Money fields come in mixed types: defaultTrafficCost, offcialPrice and
         * price are doubles, while discount, goodsTax, goodsScore and goodsStockNum arrive as
         * strings and must be parsed before any arithmetic.
         */
        public static class ShopCartBean implements Serializable {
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
            public double defaultTrafficCost;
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
            public double offcialPrice;
            @SerializedName("price")
            public double price;
            @SerializedName("stgoodsId")
            public int stgoodsId;
            @SerializedName("stockClassifyId")
            public int stockClassifyId;
            /**
             * Like createTime, typed Object so a null or any JSON shape parses; a non-null value
             * arrives as a Gson-built map, list, string or number.
             */
            @SerializedName("userId")
            public Object userId;
            /**
             * stockId is a string although stockClassifyId is an int, so the two cannot be
             * compared without a conversion.
             */
            @SerializedName("stockId")
            public String stockId;
            @SerializedName("goodsStockNum")
            public String goodsStockNum;
            @SerializedName("isTraffic")
            public int isTraffic;
            public double totalPrice;
            /**
             * Also matched by its own name, otherwise false; being a plain field it is written out
             * with the row when the row is serialized.
             */
            public boolean isChecked;
            @SerializedName("activityLabel")
            public List<ActivityLabelBean> activityLabel;
            /**
             * Goods labels share ActivityLabelBean with activityLabel, since both arrays carry the
             * same id, labelName, isDisplay and type keys.
             */
            @SerializedName("goodsLabel")
            public List<ActivityLabelBean> goodsLabel;

            public void setDefaultTrafficCost(double defaultTrafficCost) {
                this.defaultTrafficCost = defaultTrafficCost;
            }

            public void setDiscount(String discount) {
                this.discount = discount;
            }

            public int getGoodsId() {
                return goodsId;
            }

            public void setGoodsId(int goodsId) {
                this.goodsId = goodsId;
            }

            public void setGoodsImg(String goodsImg) {
                this.goodsImg = goodsImg;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            public void setGoodsScore(String goodsScore) {
                this.goodsScore = goodsScore;
            }

            public void setGoodsStandardNames(String goodsStandardNames) {
                this.goodsStandardNames = goodsStandardNames;
            }

            public void setGoodsStatus(int goodsStatus) {
                this.goodsStatus = goodsStatus;
            }

            public void setGoodsTax(String goodsTax) {
                this.goodsTax = goodsTax;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setNum(int num) {
                this.num = num;
            }

            public void setOffcialPrice(double offcialPrice) {
                this.offcialPrice = offcialPrice;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            public void setStgoodsId(int stgoodsId) {
                this.stgoodsId = stgoodsId;
            }

            public void setStockId(String stockId) {
                this.stockId = stockId;
            }

            public List<ActivityLabelBean> getActivityLabel() {
                return activityLabel;
            }

            /**
             * Stores the given list itself, without copying, so later changes to that list show in
             * this row; the same holds for setGoodsLabel.
             */
            public void setActivityLabel(List<ActivityLabelBean> activityLabel) {
                this.activityLabel = activityLabel;
            }

            public List<ActivityLabelBean> getGoodsLabel() {
                return goodsLabel;
            }

            public void setGoodsLabel(List<ActivityLabelBean> goodsLabel) {
                this.goodsLabel = goodsLabel;
            }

            /**
             * Must stay Serializable, because a ShopCartBean holding these lists can only be
             * serialized if its list elements can.
             */
            public static class ActivityLabelBean implements Serializable {
                /**
                 * id : 43
                 * labelName : 一级代理
                 * isDisplay : 1
                 * type : 1
                 */

                @SerializedName("id")
                public int id;
                /**
                 * The Java field is labelNames, but it reads the JSON key labelName; getLabelName
                 * and setLabelName expose it under the JSON name.
                 */
                @SerializedName("labelName")
                public String labelNames;
                @SerializedName("isDisplay")
                public int isDisplay;
                @SerializedName("type")
                public int type;

                public String getLabelName() {
                    return labelNames;
                }

                public void setLabelName(String labelName) {
                    this.labelNames = labelName;
                }
            }
        }
    }
}
