/*
 * Order list page: each record is an order that inherits every OrderDetailBean.OrderBean field and
 * getter and adds a goods count and its own goods lines.
 */
package com.lc.huozhishop.bean;

import java.util.List;

/**
 * 订单列表（分页）
 */
public class OrderListBean {

    public List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    /**
     * An order of the list: the order detail's fields plus its goods lines.
     */
    public static class RecordsBean extends OrderDetailBean.OrderBean {

        public int goodsTotalNum;
        public List<OrderGoodsBean> orderGoods;

        public int getGoodsTotalNum() {
            return goodsTotalNum;
        }

        public List<OrderGoodsBean> getOrderGoods() {
            return orderGoods;
        }

        /**
         * Exposes the inherited totalFee field.
         */
        public double getTotalFee() {
            return totalFee;
        }

        /**
         * Declares no members, so each line has exactly the fields of an order-detail goods line.
         */
        public static class OrderGoodsBean extends OrderDetailBean.OrderGoodsBean {
        }
    }
}
