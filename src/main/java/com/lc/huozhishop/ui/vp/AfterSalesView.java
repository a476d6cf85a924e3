/*
 * Receives the loaded ShouhouBean page from AfterSalesPresent.
 */
package com.lc.huozhishop.ui.vp;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.lc.huozhishop.bean.ShouhouBean;

public interface AfterSalesView extends MvpView {
    void onSuccess(ShouhouBean bean);
}
