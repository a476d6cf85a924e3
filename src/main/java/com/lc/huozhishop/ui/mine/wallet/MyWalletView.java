/*
 * Callback that the wallet screen implements to receive the loaded WalletBean from
 * MyWalletPresenter.
 */
package com.lc.huozhishop.ui.mine.wallet;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.lc.huozhishop.bean.WalletBean;

public interface MyWalletView extends MvpView {

    void getWallet(WalletBean result);

}
