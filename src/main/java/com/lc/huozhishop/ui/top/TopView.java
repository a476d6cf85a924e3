/*
 * Callback the presenter uses to hand any list result to the screen.
 */
package com.lc.huozhishop.ui.top;

import com.hannesdorfmann.mosby.mvp.MvpView;

public interface TopView extends MvpView {
    void onGetTopList(TopListResult result);
}
