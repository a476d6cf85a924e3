/*
 * Sends three account requests for the account-management view: logging out, listing accounts and
 * switching to another account. Each call takes the shared Retrofit service, applies RxUtils
 * schedulers tied to the current view, and hands the successful result to a matching view
 * callback; nothing is stored in the presenter. Failures are left to the subscriber classes, since
 * only onSuccess is overridden here.
 */
package com.lc.huozhishop.ui.mine;

import com.lc.huozhishop.api.ResponseBoxSubscriber;
import com.lc.huozhishop.api.ResponseSubscriber;
import com.lc.huozhishop.base.BaseResponse;
import com.lc.huozhishop.base.LifePresenter;
import com.lc.huozhishop.bean.BaseBean;
import com.lc.huozhishop.bean.UserInfo;
import com.lc.huozhishop.lifecycle.RxUtils;
import com.lc.huozhishop.ui.vp.AccountData;
import com.lc.huozhishop.ui.vp.MineMangerView;
import com.lc.huozhishop.utils.RetrofitUtils;

public class MangerPresenter extends LifePresenter<MineMangerView>{

    public MangerPresenter() {
    }

    /**
     * Uses ResponseBoxSubscriber rather than ResponseSubscriber, and passes the whole BaseBean to
     * onOut.
     */
    public void getOut(){
        RetrofitUtils.getInstance().getservice()
                .getOut()
                .compose(RxUtils.applySchedulers(getView()))//绑定生命周期
                .subscribe(new ResponseBoxSubscriber<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean results) {
                        getView().onOut(results);
                    }
                });

    }

    public void getAccountList(){
        RetrofitUtils.getInstance().getservice()
                .getAccountList()
                .compose(RxUtils.applySchedulers(getView()))
                .subscribe(new ResponseSubscriber<AccountData>() {
                    @Override
                    public void onSuccess(AccountData results) {
                        getView().onAccountListSuccess(results);
                    }
                });
    }

    /**
     * Switches to the account named by userName and psd; only the UserInfo inside the wrapped
     * response reaches the view, through results.data.
     */
    public void changeAccount(String userName, String psd){
        RetrofitUtils.getInstance().getservice()
                .getChangeAccount(userName,psd)
                .compose(RxUtils.applySchedulers(getView()))
                .subscribe(new ResponseSubscriber<BaseResponse<UserInfo>>() {
                    @Override
                    public void onSuccess(BaseResponse<UserInfo> results) {
                        getView().onChangeSuccess(results.data);
                    }
                });
    }
}
