/*
 * Verification reply holding an int code, a message and an authCode string.
 */
package com.lc.huozhishop.bean;

public class VerifyBean {


    /**
     * msg : {"code":413,"msg":"request entity too large"}
     * code : 500
     */

    public int code;
    public String msg;
    public String authCode;
}
