/*
 * Reply carrying only the warn flag. A missing value leaves it at 0, which means no warning.
 */
package com.lc.huozhishop.bean;

public class WarnBean {

    /**
     * code : 200
     * msg : 操作成功！
     * warn : 1
     */
    // 1: 显示银行卡警告，0：没有警告
    public int warn;
}
