/*
 * Coupon list reply: data holds one DataBean per coupon, with every field a string as received and
 * only getters.
 */
package com.lc.huozhishop.bean;

import java.util.List;

/**
 * 我的优惠券
 */
public class CouponsBean {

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
        public String type;
        /**
         * Amounts arrive as strings and must be parsed before they are compared or added.
         */
        public String discount;
        public String withAmount;
        /**
         * validDays and the start and end times are separate fields; this class neither relates
         * them nor checks them.
         */
        public String validDays;
        public String validStartTime;
        public String validEndTime;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        /**
         * A string, so coupon kinds are matched against "1" to "5", not the ints 1 to 5.
         */
        public String getType() {
            return type;
        }

        public String getDiscount() {
            return discount;
        }

        public String getWithAmount() {
            return withAmount;
        }

        public String getValidDays() {
            return validDays;
        }

        public String getValidStartTime() {
            return validStartTime;
        }

        public String getValidEndTime() {
            return validEndTime;
        }
    }
}
