/*
 * Holds an int code, a message and a list of entries, each with an id, info and name strings, and
 * int sort and type values.
 */
package com.lc.huozhishop.bean;

import java.io.Serializable;
import java.util.List;

public class SearchKefuBean implements Serializable {

    public int code;
    public String msg;
    public List<QuestionListBean> data;

    public static class QuestionListBean implements Serializable {
        public int id;
        public String info;
        public String name;
        /**
         * sort is an int, so ordering uses numeric comparison.
         */
        public int sort;
        public int type;
    }
}
