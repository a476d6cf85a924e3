/*
 * Response shape shared by all three list requests: a code, a message, an optional title, and a
 * wrapped list of goods with their ids and image URLs.
 */
package com.lc.huozhishop.ui.top;

import java.util.List;

public class TopListResult {

    public int code;
    public String msg;
    public TopListEntity data;
    public String title;

    public static class TopListEntity {
        public List<TopGoodsEntity> topGoodsList;
    }

    public static class TopGoodsEntity {

        public int id;
        public int goodsId;
        public String goodsImg;
    }
}
