/*
 * Holds an advertise entry and a list of brand groups under a single page object, each group
 * carrying its own brand list.
 */
package com.lc.huozhishop.bean;

import java.io.Serializable;
import java.util.List;

public class ClazzifybrandListBean {
    public int code;
    public String msg;
    public PageBean page;

    public static class PageBean {

        /**
         * A single AdvertiseBean, not a list.
         */
        public AdvertiseBean advertise;
        /**
         * Inside this file ClassifyBrandBean resolves to the nested class below, which shadows the
         * top-level ClassifyBrandBean in the same package.
         */
        public List<ClassifyBrandBean> classifyBrand;

        public static class AdvertiseBean {

            public String coverImg;
            public int id;
            public int isDisplay;
            public int position;
            public int sort;
            public int type;
            public String url;
        }

        /**
         * Serializable along with its nested BrandListBean, while PageBean and AdvertiseBean are
         * not.
         */
        public static class ClassifyBrandBean implements Serializable{

            /**
             * Typed Object, so serializing a group works only if the runtime id value is itself
             * Serializable.
             */
            public Object id;
            public String name;
            public List<BrandListBean> brandList;

            public static class BrandListBean implements Serializable{

                public int brandClassify;
                public String brandDesc;
                public String brandImg;
                public String brandLogo;
                public String brandName;
                public String classifyImg;
                public String createTime;
                public int id;
                public int isDel;
                public String longImg;
                public String url;
            }
        }
    }
}
