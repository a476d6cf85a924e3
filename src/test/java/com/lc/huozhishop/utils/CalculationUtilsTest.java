/*
 * Checks CalculationUtils' price arithmetic and formatting with exact comparisons, so decimal
 * strings must be worked without binary rounding.
 */
package com.lc.huozhishop.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;
import java.util.Locale;

/** The price rules that the goods page, the cart and the order screens rest on. */
@RunWith(RobolectricTestRunner.class)
public class CalculationUtilsTest {

    @Test
    public void pricesAreComputedOnTheDecimalText() {
        // With delta 0, double arithmetic would give 0.30000000000000004 for 0.1 × 3, so only a
        // decimal computation passes.
        assertEquals(0.3, CalculationUtils.priceCalculation("0.1", 3), 0);
        // BigDecimal.equals compares scale too, so results must keep two decimals: "0.30", not
        // "0.3".
        assertEquals(new BigDecimal("0.30"), CalculationUtils.addPriceCalculation("0.10", "0.20"));
        assertEquals(new BigDecimal("7.50"), CalculationUtils.subtractPriceCalculation("10.00", "2.50"));
    }

    @Test
    public void priceFormatShowsTwoDecimalsRoundedHalfUp() {
        Locale.setDefault(Locale.CHINA);
        assertEquals("3.50", CalculationUtils.priceFormat(3.5));
        // 1.005 as a double lies just below itself, so 1.01 comes only from rounding the decimal
        // text half up.
        assertEquals("1.01", CalculationUtils.priceFormat1("1.005"));
    }
}
