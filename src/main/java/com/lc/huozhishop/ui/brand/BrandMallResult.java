/*
 * Gson maps a brand mall response into these classes: a code and msg wrapper around one
 * BrandIntroduceEntity. That entity carries the brand header, one advertisement image pair and two
 * lists of goods cards. BrandPresenter.getBrandMall delivers it to BrandView.onGetBrandMall.
 */
package com.lc.huozhishop.ui.brand;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BrandMallResult {
   public BrandIntroduceEntity data;
    public int code;
    public String msg;

   public static class BrandIntroduceEntity {
       public String wxacode;
       public String brandName;
       public String brandDesc;
       /**
        * The server's JSON keys differ from the field names, so Gson reads these three keys into
        * ad, brandSeries and recommendSeries.
        */
       @SerializedName("brandGuan2ImgDto")
       public BrandADEntity ad;
       @SerializedName("brandGuan2BrandDtoList")
       public List<BrandGoodsEntity> brandSeries;
       @SerializedName("brandGuan2RecommendDtoList")
       public List<BrandGoodsEntity> recommendSeries;
   }


   public static class BrandGoodsEntity {
       public String goodsId;
       public String goodsImg;
       public String goodsName;
       public String goodsDesc;
       public double offcialPrice;
       public String goodsScore;
       public List<String> goodsLabelList;
       public double truePrice;
       public List<String> activityLabelList;

   }

    public static class BrandADEntity {
        public int id;
        public int brandId;
        public String firstImage;
        public String secondImage;
    }
}
