/*
 * Payment reply with a result code, a message and the flg failure code.
 */
package com.lc.huozhishop.bean;

public class BasePayBean {

    public int code;
    public String msg;
    /**
     * 1 密码错误，2 余额不足
     */
    public int flg;

    public String getMsg() {
        return msg;
    }

    public int getFlg() {
        return flg;
    }
}
