/*
 * Serializable pair of int fields, noMoney and noOrder, each 0 until set.
 */
package com.lc.huozhishop.ui.vp;

import java.io.Serializable;

public class CancellationBean implements Serializable {

    public int noMoney;
    public int noOrder;
}
