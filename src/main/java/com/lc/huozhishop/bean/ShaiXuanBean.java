/*
 * Carries the search filter options from one response: the stock classifies and the brands, each
 * an id and name pair held as strings.
 */
package com.lc.huozhishop.bean;

import java.util.List;

/**
 * 搜索筛选条件：仓库和品牌
 */
public class ShaiXuanBean {

    public int code;
    public String msg;
    /**
     * Either list stays null if the JSON has no such key, because Gson leaves absent fields
     * untouched.
     */
    public List<FilterStockData> stockClassifyList;
    public List<FilterBrandData> brandList;

    public List<FilterStockData> getStockClassifyList() {
        return stockClassifyList;
    }

    public List<FilterBrandData> getBrandList() {
        return brandList;
    }

    public static class FilterStockData {

        public String stockId;
        public String stockName;
    }

    public static class FilterBrandData {

        public String brandId;
        public String brandName;
    }
}
