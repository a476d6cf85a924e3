/*
 * One-method callback that passes an int position to its implementer.
 */
package com.lc.huozhishop.ui.vp;

public interface CallbackView {
    void onCall(int poisition);
}
