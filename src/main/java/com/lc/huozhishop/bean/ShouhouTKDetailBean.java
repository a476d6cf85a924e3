/*
 * Maps the refund detail response. data gives the order number, the refund type and status, the
 * refunded amount with its tax and postage as doubles, a phone, and refundRecordList, whose
 * entries each pair a description with a time string.
 */
package com.lc.huozhishop.bean;

import java.util.List;

/**
 * 退款详情
 */
public class ShouhouTKDetailBean {

    public int code;
    public String msg;
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        public String orderNo;
        public String refundType;
        public String refundStatus;
        /**
         * The amounts are doubles, so a sum such as refundPrice plus goodsTax plus postage can
         * show binary rounding and needs formatting before display.
         */
        public double refundPrice;
        public double goodsTax;
        public double postage;
        /**
         * phone has no getter and is read as a public field.
         */
        public String phone;
        public List<RefundRecordListBean> refundRecordList;

        public String getOrderNo() {
            return orderNo;
        }

        public String getRefundType() {
            return refundType;
        }

        public String getRefundStatus() {
            return refundStatus;
        }

        public double getRefundPrice() {
            return refundPrice;
        }

        public double getGoodsTax() {
            return goodsTax;
        }

        public double getPostage() {
            return postage;
        }

        public List<RefundRecordListBean> getRefundRecordList() {
            return refundRecordList;
        }

        public static class RefundRecordListBean {

            public String recordDesc;
            /**
             * recordTime keeps the raw string from the response; nothing here parses it, so any
             * ordering follows the list as received.
             */
            public String recordTime;

            public String getRecordDesc() {
                return recordDesc;
            }

            public String getRecordTime() {
                return recordTime;
            }
        }
    }
}
