/*
 * Callback that BalanceDetailsFragment implements to receive each page of balance records from
 * BalancePresenter.
 */
package com.lc.huozhishop.ui.mine.wallet.balance;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.lc.huozhishop.bean.BalanceBean;

public interface BalanceView extends MvpView {

    /**
     * 获取收支明细条目
     */
    void getBalanceData(BalanceBean results);
}
