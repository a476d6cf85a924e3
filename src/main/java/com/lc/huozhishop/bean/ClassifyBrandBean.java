/*
 * Holds an image string and a two-level list: each rxxp has a title plus a list of aaa items that
 * carry only a title.
 */
package com.lc.huozhishop.bean;

import java.util.List;

public class ClassifyBrandBean {

    public String img;
    public List<rxxp> rxxpList;

    public static class rxxp {

        public String title;
        public List<aaa> aaaList;

        public static class aaa {

            public String title;
        }
    }
}
