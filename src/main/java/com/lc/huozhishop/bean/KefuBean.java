/*
 * Help and support reply holding phone and time strings plus question groups. One class serves
 * both as a group and as a question, since questionList holds the same type, so groups can nest.
 */
package com.lc.huozhishop.bean;

import java.util.List;

/**
 * 帮助与客服
 */
public class KefuBean {

    public String phone;
    public String phoneTime;
    public String kefuTime;
    /**
     * Question groups: each has a title and its questionList.
     */
    public List<OrderQuestionListBean> HzQuestionType;

    public String getPhone() {
        return phone;
    }

    public static class OrderQuestionListBean {

        public int id;
        public String name;
        public String title;
        public List<OrderQuestionListBean> questionList;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
