/*
 * Holds a search result response: code and msg plus a list of goods in data. Each DataBean reuses
 * the goods fields of ComegoodsgetlistBean.GoodsDtoListBean and adds its own goodsScore string.
 */
package com.lc.huozhishop.bean;

import java.util.List;

/**
 * 搜索结果
 */
public class SearchHomeBean {

    public int code;
    public String msg;
    public List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Only goodsScore is declared here; every other getter reads a field inherited from the parent
     * class, so renaming or retyping those parent fields breaks this class.
     */
    public static class DataBean extends ComegoodsgetlistBean.GoodsDtoListBean {

        public String goodsScore;

        public List<String> getActivityLabelList() {
            return activityLabelList;
        }

        public String getGoodsImg() {
            return goodsImg;
        }

        public List<String> getGoodsLabelList() {
            return goodsLabelList;
        }

        public String getGoodsScore() {
            return goodsScore;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public double getOffcialPrice() {
            return offcialPrice;
        }

        public double getTruePrice() {
            return truePrice;
        }
    }
}
