/*
 * Serializable response holder with a code, a message and a DataBean of two image strings.
 */
package com.lc.huozhishop.ui.vp;

import java.io.Serializable;

public class VipInfomationBean implements Serializable {

    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {

        public String memberExplainImg;
        public String memberImg;
    }
}
