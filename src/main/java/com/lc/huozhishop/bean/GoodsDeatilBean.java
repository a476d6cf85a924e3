/*
 * Goods detail model whose nested types are all Serializable, so the whole object graph can be
 * serialized. It holds name, prices, sales, score, tax, stock class, brand, images, labels, spec
 * rows, comments and stock notes. Lists serialize only if their runtime list types are
 * Serializable.
 */
package com.lc.huozhishop.bean;

import java.io.Serializable;
import java.util.List;

public class GoodsDeatilBean implements Serializable {

    public String goodsName;
    public String goodsWarmPrompt;
    /**
     * A double, while sales and score are held as strings.
     */
    public double truePrice;
    public String trueSales;
    public String trueScore;
    public String wxacode;
    public int isNew;
    /**
     * Single stock class object with id, display flag and name.
     */
    public StockClassifyDtoBean stockClassifyDto;
    public BrandDtoBean brandDto;
    public String goodsInfo;
    /**
     * Tax values are strings here, not numbers.
     */
    public String goodsTax;
    public String goodsTaxSum;
    /**
     * One object holding image and video strings, not a list.
     */
    public GoodsDetailsImgDtoBean goodsDetailsImgDto;
    public List<LabelListBean> labelList;
    /**
     * Each entry pairs a project name with a value and image string for one goods and brand id.
     */
    public List<GoodsDetailsListBean> goodsDetailsList;
    public List<GoodsCommentListBean> goodsCommentList;
    /**
     * An int; an absent value reads as 0.
     */
    public int frameStatus;/*0 各种开发  1 开发*/
    public int goodsStatus;
    public String memberLevelContent;
    public List<StockDescription> stockDescriptionList;

    /**
     * A boxed Long, so it may be null, and unboxing a null into long throws NullPointerException.
     */
    public Long sellTime;/*上架时间*/

    /**
     * The accessors read and write the same public goodsInfo field, so both routes see one value.
     */
    public String getGoodsInfo() {
        return goodsInfo;
    }

    public void setGoodsInfo(String goodsInfo) {
        this.goodsInfo = goodsInfo;
    }

    /**
     * Each entry gives a title, content and image string for one stock note.
     */
    public static class StockDescription implements Serializable {
        /**
         * 说明标题
         */
        public String descriptionTitle;
        /**
         * 说明内容
         */
        public String descriptionContent;
        /**
         * 说明图片
         */
        public String descriptionUrl;
    }

    public static class StockClassifyDtoBean implements Serializable {

        public int id;
        public int isDisplay;
        public String stockName;
    }

    public static class BrandDtoBean implements Serializable {

        public String brandDesc;
        public String brandLogo;
        public String brandName;
        public int id;

    }

    public static class GoodsDetailsImgDtoBean implements Serializable {

        /**
         * goodsImgs is a single string, not a list, so splitting it into several images is left to
         * the reader.
         */
        public String goodsImgs;
        public String goodsVideoImg;
        public String goodsVideoPath;


    }

    public static class LabelListBean implements Serializable {

        public int id;
        public String labelName;
        public int type;
        public int isDisplay;

    }

    public static class GoodsDetailsListBean implements Serializable {

        public int brandId;
        public String goodsDetailsImgs;
        public String goodsDetailsProject;
        public String goodsDetailsValue;
        public int goodsId;

    }

    /**
     * One comment with text, image and video strings and the author's id, name and head image.
     */
    public static class GoodsCommentListBean implements Serializable {

        public String commentContent;
        public String commentImgs;
        public String commentVideoImg;
        public String commentVideoPath;
        public String createTime;
        public int goodsId;
        public String headImg;
        public int id;
        public int userId;
        public String userName;

    }
}
