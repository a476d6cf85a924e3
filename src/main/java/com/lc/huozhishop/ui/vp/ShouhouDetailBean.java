/*
 * Model for the after-sale goods detail response. The outer class mirrors a response envelope of
 * code, msg and data, and DataBean holds the order, goods, refund and receiver fields. Everything
 * is a public field. Getters exist for data and for every DataBean field except courier, which is
 * read straight from the field.
 */
package com.lc.huozhishop.ui.vp;

import com.lc.huozhishop.bean.LogisticsInfoBean;

/**
 * 售后商品详情
 */
public class ShouhouDetailBean {

    /**
     * code and msg have no getters; callers read the public fields.
     */
    public int code;
    public String msg;
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        public String orderNo;
        public int goodsId;
        public String goodsImg;
        public String goodsName;
        public int goodsNum;
        public String createTime;
        /**
         * 1 仅退款，2 退货退款，3 换货，4 整单退款，5 整单退货退款
         */
        public String afterSaleType;
        public String refundGoodsStatus;
        public String refundExchangeStatus;
        /**
         * The amount is a double, so it carries binary rounding; DataUtils.format2Decimals turns
         * it into text such as "12.50".
         */
        public double refundPrice;
        public int refundCount;
        public String refundReason;
        public String refundInfo;
        public String refundNotice;
        public String stateMessage;
        public String receiveAddress;
        public String receiveName;
        public String receivePhone;
        /**
         * Logistics of the goods sent back by the warehouse; null until shipped.
         */
        public LogisticsInfoBean.CourierDto courier;

        public String getOrderNo() {
            return orderNo;
        }

        public int getGoodsId() {
            return goodsId;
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

        public String getCreateTime() {
            return createTime;
        }

        /**
         * Returns the type code as text, one of the values listed on the field, for example "3"
         * for an exchange, so compare it as a string.
         */
        public String getAfterSaleType() {
            return afterSaleType;
        }

        public String getRefundGoodsStatus() {
            return refundGoodsStatus;
        }

        public String getRefundExchangeStatus() {
            return refundExchangeStatus;
        }

        public double getRefundPrice() {
            return refundPrice;
        }

        public int getRefundCount() {
            return refundCount;
        }

        public String getRefundReason() {
            return refundReason;
        }

        public String getRefundInfo() {
            return refundInfo;
        }

        public String getRefundNotice() {
            return refundNotice;
        }

        public String getStateMessage() {
            return stateMessage;
        }

        public String getReceiveAddress() {
            return receiveAddress;
        }

        public String getReceiveName() {
            return receiveName;
        }

        public String getReceivePhone() {
            return receivePhone;
        }
    }
}
