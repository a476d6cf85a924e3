/*
 * Pairs a name with a list of GoodsDateBean entries, each holding one names string.
 */
package com.lc.huozhishop.bean;

import java.util.List;

public class GoodsBean {
    public String name;
    public List<GoodsDateBean> dateBeans;

    public static class GoodsDateBean{
        public String names;
    }
    /**
     * Stores the list reference itself, so later changes to the caller's list show through
     * dateBeans.
     */
    public  GoodsBean(String name,List<GoodsDateBean> dateBeans){
        this.name=name;
        this.dateBeans=dateBeans;
    }
}
