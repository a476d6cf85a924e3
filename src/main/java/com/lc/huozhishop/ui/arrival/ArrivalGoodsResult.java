/*
 * Gson model of the goods response: a list of delivery groups, each with a delivery time and its
 * goods. Each goods entry carries prices, labels and a reminder flag.
 */
package com.lc.huozhishop.ui.arrival;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ArrivalGoodsResult {

    public int code;
    public String msg;
    public List<ArrivalGoodsEntity> data;

    public static class ArrivalGoodsEntity {

        public String deliveryTime;
        @SerializedName("goodsDtoList")
        public List<ArrivalGoodsBean> goodsDtoList;
    }

    public static class ArrivalGoodsBean {

        public int id;
        public int num;
        public double offcialPrice;
        public double truePrice;
        public String goodsName;
        public String goodsImg;
        public String goodsScore;
        public int status;
        public int newestId;
        public int warn;//1提醒，0不提醒

        public List<LabelBean> activityLabel;
        public List<LabelBean> goodsLabel;

        /**
         * Gson fills timeStamp from whichever of "timeStamp", "sellTime" or "newdeliveryTime"
         * appears in the JSON.
         */
        @SerializedName(alternate = {"sellTime","newdeliveryTime"},value = "timeStamp")
        public String timeStamp;
    }

    public static class LabelBean{
        public String labelName;
    }
}
