/*
 * Holds an int status code, a message string and a response string, with no logic of its own.
 */
package com.lc.huozhishop.bean;

public class AliOrderPrePay {

    public int code;
    public String msg;
    public String response;
}
