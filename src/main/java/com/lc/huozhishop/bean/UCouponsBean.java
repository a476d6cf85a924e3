/*
 * Maps the coupons an order may use: each DataBean gives a coupon's id, title, type code,
 * discount, withAmount and validDays.
 */
package com.lc.huozhishop.bean;

import java.util.List;

/**
 * 订单可用的优惠券
 */
public class UCouponsBean {

    public int code;
    public String msg;
    public List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        public String id;
        public String title;
        /**
         * 1 新人券，2 礼品券，3 生日券，4 节日券，5 活动券
         */
        public int type;
        /**
         * discount has no getter. Like withAmount and validDays it is a string, so it must be
         * parsed before it can be compared with an order total.
         */
        public String discount;
        public String withAmount;
        public String validDays;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }

        public String getWithAmount() {
            return withAmount;
        }

        public String getValidDays() {
            return validDays;
        }
    }
}
