/*
 * Server reply carrying a result code, a message and the authCode string.
 */
package com.lc.huozhishop.bean;

public class CodeBean {

    public int code;
    public String msg;
    public String authCode;

    public String getAuthCode() {
        return authCode;
    }
}
