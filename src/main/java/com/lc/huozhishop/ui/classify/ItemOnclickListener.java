/*
 * Callback for a tapped list row, passing its adapter position.
 */
package com.lc.huozhishop.ui.classify;

public interface ItemOnclickListener {
    void onClick(int position);
}
