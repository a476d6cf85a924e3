/*
 * Forwards to DataUtils.isEmpty, so both null and empty collections give true.
 */
package com.lc.huozhishop.utils;

import java.util.Collection;

/**
 * Second name for DataUtils.isEmpty, kept for its callers.
 */
public class RxDataUtils {

    public static boolean isEmpty(Collection<?> c) {
        return DataUtils.isEmpty(c);
    }
}
