/*
 * Gson model for the buy-gifts response: the title and status fields sit at the top level, and the
 * goods list under data is read from the JSON key saleGiveGoodsDtos.
 */
package com.lc.huozhishop.ui.home;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BuyGiftsResult {
    public String title;
    public int code;
    public String msg;
    public BuyGiftsEntity data;

    public static class BuyGiftsEntity {
        @SerializedName("saleGiveGoodsDtos")
        public List<BuyGoodsEntity> goods;

    }

    public static class BuyGoodsEntity {
        public int id;
        public String giveId;
        public int goodsId;
        public String goodsImage;
    }

}
