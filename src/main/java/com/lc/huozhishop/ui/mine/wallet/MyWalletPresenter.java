/*
 * Loads the wallet data through the Retrofit service and hands a successful result to the attached
 * MyWalletView. The request runs on the schedulers that RxUtils.applySchedulers sets up for the
 * current view.
 */
package com.lc.huozhishop.ui.mine.wallet;

import android.util.Log;

import com.lc.huozhishop.api.ResponseSubscriber;
import com.lc.huozhishop.base.LifePresenter;
import com.lc.huozhishop.bean.WalletBean;
import com.lc.huozhishop.lifecycle.RxUtils;
import com.lc.huozhishop.utils.RetrofitUtils;

public class MyWalletPresenter extends LifePresenter<MyWalletView> {

    public void getWallet() {
        RetrofitUtils.getInstance().getservice().getWallet()
                .compose(RxUtils.applySchedulers(getView()))
                .subscribe(new ResponseSubscriber<WalletBean>() {
                    @Override
                    public void onSuccess(WalletBean results) {
                        // The view can be detached by the time the response arrives. In that case
                        // the result is dropped and only logged.
                        if (getView() != null) {
                            getView().getWallet(results);
                        } else {
                            Log.e("MyWalletPresenter: ", "nullView");
                        }

                    }
                });
    }

}
