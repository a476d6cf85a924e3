/*
 * Reply listing the user's activities: data holds EventChild items, which add three string fields
 * to the inherited activity detail fields and have no getters of their own.
 */
package com.lc.huozhishop.bean;

import java.util.List;

/**
 * 我的活动（按状态）
 */
public class HuoDongTypeListBean {

    public int code;
    public String msg;
    public List<EventChild> data;

    /**
     * An activity with the user's ticket: the activity fields plus the ticket's QR code, the time
     * it was checked (qrTime) and the sign-up number (regOrder).
     */
    public static class EventChild extends EventSignDetailBean.EventSignDetailEntity {

        public String qrCodeUrl;
        public String qrTime;
        public String regOrder;
    }
}
