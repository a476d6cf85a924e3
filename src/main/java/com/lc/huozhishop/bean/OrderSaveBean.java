/*
 * Order save result: an int code, a message and one Serializable OrderBean. Many order fields are
 * typed Object, so their runtime types are whatever was put there.
 */
package com.lc.huozhishop.bean;

import java.io.Serializable;

public class OrderSaveBean implements Serializable{

    public int code;
    public OrderBean order;
    public String msg;

    public static class OrderBean implements Serializable{

        /**
         * Money values such as actualCost, orderPrice, postage and totalFee are doubles, so sums
         * carry binary floating-point rounding.
         */
        public double actualCost;
        public int buyerUserId;
        /**
         * Object fields serialize only if their runtime values are themselves Serializable; a
         * non-serializable value makes writing the order fail.
         */
        public Object cause;
        public Object couponId;
        public Object couponPrice;
        public Object courierCompanyId;
        public Object courierNumber;
        /**
         * Create, delivery and pay times are strings, so ordering them needs parsing.
         */
        public String createTime;
        public Object deliveryAddressAll;
        public Object deliveryAddressId;
        public Object deliveryReceiveName;
        public Object deliveryReceivePhone;
        public String deliveryTime;
        public Object endTime;
        public double goodsTax;
        public int id;
        public int isDelete;
        public String name;
        public String orderNo;
        public double orderPrice;
        /**
         * Status and pay type are ints; absent values read as 0.
         */
        public int orderStatus;
        public String outTradeNo;
        public String payTime;
        public int payType;
        public String phone;
        public Object positiveTime;
        public double postage;
        public String receiveAddress;
        public int receiveAddressId;
        public Object refundId;
        public int refundOrderStatus;
        public Object refundPrice;
        public Object remindTime;
        public double score;
        public Object servicePrice;
        public int stockId;
        public double totalFee;
    }
}
