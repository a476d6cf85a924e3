/*
 * Four public string fields and no behaviour; sort and answerId are held as text, so numeric
 * ordering needs parsing first.
 */
package com.lc.huozhishop.bean;

public class AnswerBean {
    public String options;
    public String type;
    public String sort;
    public String answerId;
}
