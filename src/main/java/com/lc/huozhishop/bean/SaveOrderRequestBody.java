/*
 * Request body for saving an order: ids, price, count and score, all set once by the constructor
 * and stored as given.
 */
package com.lc.huozhishop.bean;

public class SaveOrderRequestBody {

    public int id;
    /**
     * A boxed Double, so it may be null, and unboxing a null into double throws
     * NullPointerException.
     */
    public Double price;
    public int goodsId;
    /**
     * Count and score are strings, so numeric checks need parsing first.
     */
    public String buyCount;
    public String goodsScore;
    public int stockId;

    public SaveOrderRequestBody(int id, Double price, int goodsId, String buyCount, String goodsScore, int stockId) {
        this.id = id;
        this.price = price;
        this.goodsId = goodsId;
        this.buyCount = buyCount;
        this.goodsScore = goodsScore;
        this.stockId = stockId;
    }
}
