package com.lc.huozhishop.ui.mine.coupons;

/**
 * 未使用;已使用;已过期
 */
public class CouponsStatus {

    /**
     * 未使用
     */
    public static final int COUPONS_NOT_USED = 1101;
    /**
     * 已使用
     */
    public static final int COUPONS_USED = 1102;
    /**
     * 已过期
     */
    public static final int COUPONS_EXPIRED = 1103;
}
