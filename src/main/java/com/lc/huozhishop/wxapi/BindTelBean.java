package com.lc.huozhishop.wxapi;

/**
 * Result passed to BindTelView.onSuccess; no field of it is read.
 */
public class BindTelBean {
}
