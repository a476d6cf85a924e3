/*
 * Does price arithmetic in BigDecimal built from decimal strings, so values such as 0.1 keep their
 * exact decimal form. Non-numeric text makes the BigDecimal constructor throw
 * NumberFormatException.
 */
package com.lc.huozhishop.utils;

import java.math.BigDecimal;

/**
 * 加减乘除运算
 */
public class CalculationUtils {

    /**
     * 乘法运算
     *
     * @param price 价格
     * @param num   件数
     * @return 计算后价格
     */
    public static double priceCalculation(String price, int num) {
        // The product is exact and then converted to double: "19.90" times 3 gives 59.70, returned
        // as 59.7.
        return (new BigDecimal(price)).multiply(new BigDecimal(num)).doubleValue();

    }

    /**
     * 加法运算
     */
    public static BigDecimal addPriceCalculation(BigDecimal price, BigDecimal price1) {
        return price1.add(price);

    }

    /**
     * 加法运算
     */
    public static BigDecimal addPriceCalculation(String price, String price1) {
        return new BigDecimal(price1)
                .add(new BigDecimal(price));

    }

    /**
     * 乘法运算
     *
     * @param price 价格
     * @param num   件数
     * @return 计算后价格
     */
    public static BigDecimal priceCalculationBig(String price, int num) {
        return (new BigDecimal(price)).multiply(new BigDecimal(num));

    }
    /**
     * 减法运算
     */
    public static BigDecimal subtractPriceCalculation(BigDecimal price, BigDecimal price1) {
        return price.subtract(price1);
    }
    /**
     * 减法运算
     */
    public static BigDecimal subtractPriceCalculation(String price, String price1) {
        return (new BigDecimal(price)).subtract(new BigDecimal(price1));
    }

    public static String priceFormat(double price) {
        // Two decimals in the default locale's format: 59.7 becomes "59.70".
        return String.format("%.2f", (price));
    }

    public static String priceFormat1(String price) {
        // Formatter rounds a BigDecimal half-up, so "3.456" gives "3.46". A null price prints as
        // the text null.
        return String.format("%.2f", price == null ? null : new BigDecimal(price));
    }
}
