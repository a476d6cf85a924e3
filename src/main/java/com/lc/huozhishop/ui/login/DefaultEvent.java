/*
 * Carries one message string, set only through getInstance; LoginActivity's bus subscriber
 * compares it to the WeChat login text.
 */
package com.lc.huozhishop.ui.login;

public class DefaultEvent {

    private String mMsg;

    public static DefaultEvent getInstance(String msg) {
        return new DefaultEvent(msg);
    }

    private DefaultEvent(String msg) {
        mMsg = msg;
    }

    public String getMsg() {
        return mMsg;
    }
}
