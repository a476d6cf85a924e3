/*
 * Same image and rxxp/aaa nesting as ClassifyBrandBean plus a flat mlssList of titles.
 */
package com.lc.huozhishop.bean;

import java.util.List;

public class ClassifyRightBean {

    public String img;
    public List<mlss> mlssList;
    public List<rxxp> rxxpList;

    public static class mlss {

        public String title;

    }

    /**
     * A separate class from ClassifyBrandBean.rxxp despite the same fields, so instances of one
     * cannot be assigned to the other.
     */
    public static class rxxp {

        public String title;
        public List<aaa> aaaList;

        public static class aaa {

            public String title;
        }
    }
}
