/*
 * Parent of EventShareBean, EventSignDetailBean and InvitationCodeBean, giving each a string code
 * and a message.
 */
package com.lc.huozhishop.bean;

public class BaseBean {

    public String code;
    public String msg;
}
