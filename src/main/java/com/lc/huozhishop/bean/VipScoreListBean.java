/*
 * Maps one page of score detail records; unlike the other beans here it has no code or msg, only
 * records. Each record gives a score and its name, the way it was got, an order number, a child
 * user name, a creation time string, and the order's goods with a score for each goods.
 */
package com.lc.huozhishop.bean;

import java.util.List;

/**
 * 获值明细（分页）
 */
public class VipScoreListBean {

    public List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public static class RecordsBean {

        /**
         * score is a string, so a caller that adds scores up must parse each one first.
         */
        public String score;
        public String scoreName;
        /**
         * How the score was got, e.g. "01_RECHARGE", "02_BUY_ORDER", "07_BUY_UP".
         */
        public String getWayId;
        public String orderNo;
        public String childUserName;
        public String sysCreateTime;
        /**
         * Null when the JSON has no orderGoodsList key; getOrderGoodsList returns it unchanged, so
         * callers must check before iterating.
         */
        public List<OrderGoodsListBean> orderGoodsList;

        public String getScore() {
            return score;
        }

        public String getScoreName() {
            return scoreName;
        }

        public String getGetWayId() {
            return getWayId;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public String getChildUserName() {
            return childUserName;
        }

        public String getSysCreateTime() {
            return sysCreateTime;
        }

        public List<OrderGoodsListBean> getOrderGoodsList() {
            return orderGoodsList;
        }

        public static class OrderGoodsListBean {

            public String goodsImg;
            public String goodsName;
            /**
             * Per-goods score, also a string.
             */
            public String goodsScore;

            public String getGoodsImg() {
                return goodsImg;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public String getGoodsScore() {
                return goodsScore;
            }
        }
    }
}
