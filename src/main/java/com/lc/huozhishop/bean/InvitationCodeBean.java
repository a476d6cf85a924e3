/*
 * Extends BaseBean with two code strings, sunCode and inviterCode.
 */
package com.lc.huozhishop.bean;

/**
 * 邀请码Bean
 */
public class InvitationCodeBean extends BaseBean {

    public String sunCode;
    public String inviterCode;
}
