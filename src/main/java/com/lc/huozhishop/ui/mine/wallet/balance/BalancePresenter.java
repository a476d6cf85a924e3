/*
 * Requests one page of balance records with the caller's query map and passes a successful result
 * to the attached BalanceView. The request runs on the schedulers RxUtils.applySchedulers sets up
 * for the current view.
 */
package com.lc.huozhishop.ui.mine.wallet.balance;

import com.lc.huozhishop.api.ResponseSubscriber;
import com.lc.huozhishop.base.LifePresenter;
import com.lc.huozhishop.bean.BalanceBean;
import com.lc.huozhishop.lifecycle.RxUtils;
import com.lc.huozhishop.utils.RetrofitUtils;

import java.util.HashMap;

public class BalancePresenter extends LifePresenter<BalanceView> {

    /**
     * 获取收支明细条目
     */
    public void getBalanceData(HashMap<String, String> params) {
        RetrofitUtils.getInstance().getservice().getBalanceData(params)
                .compose(RxUtils.applySchedulers(getView()))
                .subscribe(new ResponseSubscriber<BalanceBean>() {
                    @Override
                    public void onSuccess(BalanceBean results) {
                        // Only success results reach the view, and the fragment finishes its
                        // refresh and load-more indicators only inside that callback.
                        getView().getBalanceData(results);
                    }
                });
    }
}
