/*
 * Extends BaseBean with a map field that pairs activity data with a sunCode string.
 */
package com.lc.huozhishop.bean;

public class EventShareBean extends BaseBean {
    /**
     * Null until filled, so reads of map.activity must check map first.
     */
    public EventEntity map;

    public static class EventEntity {
        public EventData activity;
        public String sunCode;
    }

    /**
     * Declared beside EventEntity rather than inside it; EventEntity.activity refers to this type.
     */
    public static class EventData {
        public int id;
        /**
         * 标题
         */
        public String activityTitle;
        /**
         * 分享内容
         */
        public String shareInfo;
        public String shareImg;
    }
}
