/*
 * Extends BaseBean with one data object holding an event's details, times, price, address, codes
 * and status ints.
 */
package com.lc.huozhishop.bean;

import java.io.Serializable;

public class EventSignDetailBean extends BaseBean {
    public EventSignDetailEntity data;

    /**
     * Serializable, while the outer bean is not, so only this inner object can travel through
     * serialization.
     */
    public static class EventSignDetailEntity implements Serializable {

        public int id;
        /**
         * Two separate int counts, number and applyNumber; an absent value reads as 0.
         */
        public int number;
        /**
         * 0 邀请码，1固定码，2签到码
         */
        public int type;
        public String title;
        /**
         * 0.待 审核 0 审核通过 2审核拒绝
         */
        public int status;
        /**
         * Start, end and create times are strings, so ordering or formatting them needs parsing.
         */
        public String startTime;
        /**
         * Price held as text, so arithmetic needs conversion.
         */
        public String ticketPrice;
        public String info;
        public String endTime;
        public String code;
        public String address;
        public String level;
        public int applyNumber;
        public String littleImg;
        public String createTime;
        public String img;
        public String score;
        public String qrCode;
        public String qrName;
        public String attention;
        /*0 未核销 1 已核销*/
        public int codeStatus;

    }
}
