/*
 * Server reply carrying only a result code and a message.
 */
package com.lc.huozhishop.bean;

public class BackOrderBean {

    public int code;
    public String msg;

    public String getMsg() {
        return msg;
    }
}
