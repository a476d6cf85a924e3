/*
 * Loads Kefu data and runs Kefu searches, forwarding each result to the matching KefuView
 * callback. The two calls are independent and share no state.
 */
package com.lc.huozhishop.ui.vp;

import com.lc.huozhishop.api.ResponseBoxSubscriber;
import com.lc.huozhishop.api.ResponseSubscriber;
import com.lc.huozhishop.base.LifePresenter;
import com.lc.huozhishop.bean.KefuBean;
import com.lc.huozhishop.bean.SearchKefuBean;
import com.lc.huozhishop.lifecycle.RxUtils;
import com.lc.huozhishop.utils.RetrofitUtils;

public class KefuPresenter extends LifePresenter<KefuView> {
    /**
     * Takes no arguments and passes the KefuBean from getKefu to onSuccess.
     */
    public void getInfo(){
        RetrofitUtils.getInstance().getservice()
                .getKefu()
                .compose(RxUtils.applySchedulers(getView()))
                .subscribe(new ResponseBoxSubscriber<KefuBean>() {
                    @Override
                    public void onSuccess(KefuBean results) {
                        getView().onSuccess(results);
                    }
                });
    }
    /**
     * key is sent to getSearchKefu as given, so an empty key still issues a request. The
     * SearchKefuBean arrives at onSearchSuccess.
     */
    public void getSearchDataInfo(String key){
        RetrofitUtils.getInstance().getservice()
                .getSearchKefu(key)
                .compose(RxUtils.applySchedulers(getView()))
                .subscribe(new ResponseSubscriber<SearchKefuBean>() {
                    @Override
                    public void onSuccess(SearchKefuBean results) {
                        getView().onSearchSuccess(results);
                    }
                });
    }

}
