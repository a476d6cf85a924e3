/*
 * Loads a page of after-sale records and hands the ShouhouBean to the view.
 */
package com.lc.huozhishop.ui.vp;

import com.lc.huozhishop.api.ResponseSubscriber;
import com.lc.huozhishop.base.LifePresenter;
import com.lc.huozhishop.bean.ShouhouBean;
import com.lc.huozhishop.lifecycle.RxUtils;
import com.lc.huozhishop.utils.RetrofitUtils;

public class AfterSalesPresent extends LifePresenter<AfterSalesView> {

    /**
     * current and limit go to getShouhou as strings without parsing. The view is re-read on
     * delivery, and a null view drops the result.
     */
    public void getInfo(String current,String limit){
        RetrofitUtils.getInstance().getservice().getShouhou(current, limit).compose(RxUtils.applySchedulers(getView()))
                .subscribe(new ResponseSubscriber<ShouhouBean>(){
                    @Override
                    public void onSuccess(ShouhouBean results) {
                        AfterSalesView view = getView();
                        if (view == null) return;
                        view.onSuccess(results);
                    }
                });

    }
}
