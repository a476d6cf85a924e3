/*
 * Order detail reply holding the order, its goods lines, the delivery address and the latest
 * courier entry. OrderBean and AddressBean extend the order-save and address types, so they share
 * those fields and only add getters.
 */
package com.lc.huozhishop.bean;

import java.util.List;

/**
 * 订单详情
 */
public class OrderDetailBean {

    public int code;
    public String msg;
    public OrderBean order;
    /**
     * Goods lines of this order; each OrderListBean record carries its own list of a subclass of
     * this type.
     */
    public List<OrderGoodsBean> orderGoods;
    public AddressBean address;
    /**
     * Latest logistics entry; null before the order is shipped.
     */
    public LogisticsInfoBean.CourierDto courier;

    public OrderBean getOrder() {
        return order;
    }

    public List<OrderGoodsBean> getOrderGoods() {
        return orderGoods;
    }

    public AddressBean getAddress() {
        return address;
    }

    /**
     * The saved order with getters. Pay types: 1 WeChat, 2 Alipay, 3 balance, 4 balance plus
     * WeChat, 5 balance plus Alipay.
     */
    public static class OrderBean extends OrderSaveBean.OrderBean {

        public double getActualCost() {
            return actualCost;
        }

        /**
         * Returned as Object, so callers check for null and the runtime type before treating it as
         * a number; the same holds for getRefundPrice and getServicePrice.
         */
        public Object getCouponPrice() {
            return couponPrice;
        }

        /**
         * Times are strings as received; this class does not parse them.
         */
        public String getCreateTime() {
            return createTime;
        }

        public String getDeliveryTime() {
            return deliveryTime;
        }

        /**
         * A boxed Double, so it can be null, and unboxing it into a double then throws
         * NullPointerException.
         */
        public Double getGoodsTax() {
            return goodsTax;
        }

        public int getId() {
            return id;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public double getOrderPrice() {
            return orderPrice;
        }

        public int getOrderStatus() {
            return orderStatus;
        }

        public String getOutTradeNo() {
            return outTradeNo;
        }

        public String getPayTime() {
            return payTime;
        }

        public int getPayType() {
            return payType;
        }

        public double getPostage() {
            return postage;
        }

        public Object getRefundPrice() {
            return refundPrice;
        }

        public double getScore() {
            return score;
        }

        public Object getServicePrice() {
            return servicePrice;
        }
    }

    public static class OrderGoodsBean {

        public int goodsId;
        public int orderGoodsId;
        public String coverImg;
        public String goodsName;
        public int goodsNum;
        public double goodsPrice;
        public double offcialPrice;
        /**
         * A string, while the order's getScore returns a double.
         */
        public String goodsScore;
        /**
         * 0 when no after-sales request has been made for this goods line.
         */
        public int refundOrderStatus;

        public int getGoodsId() {
            return goodsId;
        }

        public int getOrderGoodsId() {
            return orderGoodsId;
        }

        public String getCoverImg() {
            return coverImg;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public int getGoodsNum() {
            return goodsNum;
        }

        public double getGoodsPrice() {
            return goodsPrice;
        }

        public double getOffcialPrice() {
            return offcialPrice;
        }

        public String getGoodsScore() {
            return goodsScore;
        }
    }

    /**
     * The order's address, reusing the address-list fields; only four of them get getters here.
     */
    public static class AddressBean extends UserAddressListBean {

        public String getId() {
            return id;
        }

        public String getReceiveName() {
            return receiveName;
        }

        public String getReceivePhone() {
            return receivePhone;
        }

        public String getFullAddressDetail() {
            return fullAddressDetail;
        }
    }
}
