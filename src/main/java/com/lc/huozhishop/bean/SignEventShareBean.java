/*
 * Holds the same four share values as SignEventShare1Bean, but as public fields of a static nested
 * class inside a BaseBean subclass.
 */
package com.lc.huozhishop.bean;

/**
 * @describe 会员活动-二维码和分享信息
 */

public class SignEventShareBean extends BaseBean {

    public EventEntity map;

    public static class EventEntity  {
        public String shareImg;
        public String shareInfo;
        public String sunCode;
        public String title;
    }

}
