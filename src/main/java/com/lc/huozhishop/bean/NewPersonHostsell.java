/*
 * Hot-selling goods item that adds a second image and activity labels to the inherited goods
 * record and exposes inherited fields through getters.
 */
package com.lc.huozhishop.bean;

import java.util.List;

/**
 * 新人专区热卖商品
 */
public class NewPersonHostsell extends NewPresenRecommond.GoodsDtoListBean.RecordsBean {

    public String secondGoodsImg;
    public List<String> activityLabelList;

    public List<String> getActivityLabelList() {
        return activityLabelList;
    }

    public String getGoodsDesc() {
        // Casts the inherited goodsDesc to String; a null value comes back as null.
        return (String) goodsDesc;
    }

    public List<String> getGoodsLabelList() {
        return goodsLabelList;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getGoodsStore() {
        return goodsStore;
    }

    public int getId() {
        return id;
    }

    public double getOffcialPrice() {
        return offcialPrice;
    }

    public double getTruePrice() {
        return truePrice;
    }
}
