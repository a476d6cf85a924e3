/*
 * Describes a category tree three levels deep: each PageBean holds brands and ClassifyListBeanX
 * children, which in turn hold ClassifyListBean leaves.
 */
package com.lc.huozhishop.bean;

import java.util.List;

/**
 * 查询二级分类
 */
public class ClazzListBean {
    public int code;
    public String msg;
    /**
     * Here page is a list of entries, unlike ClazzGoodsBean where page is a single object.
     */
    public List<PageBean> page;

    public static class PageBean {
        public int id;

        public String classifyName;
        public String classifyIcon;
        public String coverImg;
        public int parentId;
        public int advertiseId;
        public String url;


        public List<BrandListBean> brandList;
        public List<ClassifyListBeanX> classifyList;

        /**
         * The getter and setter read and write the same public url field, so direct field access
         * and these methods stay in step.
         */
        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public static class BrandListBean {

            public int brandClassify;
            public String brandImg;
            public String brandLogo;
            public String brandName;
            public String createTime;
            public int id;
            public int isDel;
        }

        /**
         * Middle level of the tree; it repeats the icon, name, parentId and advertiseId fields of
         * its parent.
         */
        public static class ClassifyListBeanX {

            public int id;
            public String classifyIcon;
            public String classifyName;
            public int parentId;
            public int advertiseId;
            public List<ClassifyListBean> classifyList;

            public static class ClassifyListBean {

                /**
                 * The id at this leaf level is a String, while the two levels above use int, so
                 * comparisons across levels need conversion.
                 */
                public String id;
                public String classifyIcon;
                public String classifyName;
                public int parentId;
                public int advertiseId;
            }
        }

    }
}
