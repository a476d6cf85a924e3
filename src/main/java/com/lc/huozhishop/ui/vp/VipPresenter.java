/*
 * Loads VIP data for a VipView with four independent requests. Each reply is unwrapped by
 * ResponseBoxSubscriber and passed to its own callback. No success handler checks for a detached
 * view; unlike the order presenters, each calls getView() directly and expects it to be non-null
 * when the reply arrives. The requests share no state and may be issued in any order.
 */
package com.lc.huozhishop.ui.vp;

import com.lc.huozhishop.api.ResponseBoxSubscriber;
import com.lc.huozhishop.base.LifePresenter;
import com.lc.huozhishop.bean.VipBean;
import com.lc.huozhishop.bean.VipPrivileges;
import com.lc.huozhishop.bean.VipScoreListBean;
import com.lc.huozhishop.bean.VipgetScoreBean;
import com.lc.huozhishop.lifecycle.RxUtils;
import com.lc.huozhishop.utils.RetrofitUtils;

public class VipPresenter extends LifePresenter<VipView> {

    public void getVipBean(){
        // RxUtils.applySchedulers receives whatever view is attached when the request starts.
        RetrofitUtils.getInstance().getservice().getVipBean()
                .compose(RxUtils.applySchedulers(getView()))
                .subscribe(new ResponseBoxSubscriber<VipBean>() {
                    @Override
                    public void onSuccess(VipBean results) {
                        // getView() is dereferenced without a null check, so a reply after detach
                        // reaches a null view.
                        getView().onVipBeanSuccess(results);
                    }
                });

    }
    /**
     * The reply type is VipPrivileges, delivered to onVipPrivileges.
     */
    public void getVipnextBean(){
        RetrofitUtils.getInstance().getservice().getVipnextBean()
                .compose(RxUtils.applySchedulers(getView()))
                .subscribe(new ResponseBoxSubscriber<VipPrivileges>() {
                    @Override
                    public void onSuccess(VipPrivileges results) {
                        getView().onVipPrivileges(results);
                    }
                });

    }
    /**
     * Score data arrives as VipgetScoreBean and is handed to onVipScoreBean.
     */
    public void getVipScoreBean(){
        RetrofitUtils.getInstance().getservice().getVipScoreBean()
                .compose(RxUtils.applySchedulers(getView()))
                .subscribe(new ResponseBoxSubscriber<VipgetScoreBean>() {
                    @Override
                    public void onSuccess(VipgetScoreBean results) {
                        getView().onVipScoreBean(results);
                    }
                });

    }
    /**
     * current and limit are forwarded unchanged as strings; the caller formats the paging numbers.
     */
    public void getVipScoreList(String current, String limit){
        RetrofitUtils.getInstance().getservice().getVipScoreList(current, limit)
                .compose(RxUtils.applySchedulers(getView()))
                .subscribe(new ResponseBoxSubscriber<VipScoreListBean>() {
                    @Override
                    public void onSuccess(VipScoreListBean results) {
                        getView().onVipScoreList(results);
                    }
                });

    }
}
