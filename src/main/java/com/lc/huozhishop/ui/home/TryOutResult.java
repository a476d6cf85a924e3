/*
 * Gson model for the try-out response, holding a code, message, title and data. The goods list is
 * read from the JSON key "brandTrialGoodsDtoList", and each entry carries a goods id and an image.
 */
package com.lc.huozhishop.ui.home;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TryOutResult {

    public int code;
    public String msg;

    public BuyGiftsEntity data;
    public String title;

    public static class BuyGiftsEntity {
        @SerializedName("brandTrialGoodsDtoList")
        public List<TryOutEntity> goods;
    }

    public static class TryOutEntity {
        public int goodsId;
        public String goodsImg;
    }
}
