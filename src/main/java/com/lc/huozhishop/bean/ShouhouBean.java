/*
 * Maps the after-sale list response: page.records holds one entry per after-sale item. Each entry
 * links back to its order through orderId, orderGoodsId and orderNo and shows the goods image,
 * name and count. The type and status fields arrive as strings, so any check against codes such as
 * afterSaleType's is a string comparison, not an int one.
 */
package com.lc.huozhishop.bean;

import java.util.List;

/**
 * 售后列表
 */
public class ShouhouBean {

    public int code;
    public String msg;
    public PageBean page;

    public PageBean getPage() {
        return page;
    }

    public static class PageBean {

        /**
         * Null when the response has no records key; getRecords returns it as is, with no
         * empty-list fallback.
         */
        public List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public static class RecordsBean {

            public int orderId;
            public int orderGoodsId;
            public int refundGoodsSid;
            public String orderNo;
            public String createTime;
            public String goodsImg;
            public String goodsName;
            public int goodsNum;
            /**
             * 1 仅退款，2 退货退款，3 换货
             */
            public String afterSaleType;
            /**
             * refundType, refundStatus and refundGoodsStatus keep the raw strings from the
             * response; this class maps none of them to display text.
             */
            public String refundType;
            public String refundStatus;
            public String refundGoodsStatus;

            public int getOrderId() {
                return orderId;
            }

            public int getOrderGoodsId() {
                return orderGoodsId;
            }

            public int getRefundGoodsSid() {
                return refundGoodsSid;
            }

            public String getOrderNo() {
                return orderNo;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getGoodsImg() {
                return goodsImg;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public int getGoodsNum() {
                return goodsNum;
            }

            public String getAfterSaleType() {
                return afterSaleType;
            }

            public String getRefundType() {
                return refundType;
            }

            public String getRefundStatus() {
                return refundStatus;
            }

            public String getRefundGoodsStatus() {
                return refundGoodsStatus;
            }
        }
    }
}
