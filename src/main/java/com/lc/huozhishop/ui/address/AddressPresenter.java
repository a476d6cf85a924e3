/*
 * Requests the user's address list, saves, updates and removes addresses, sets the default address
 * and loads the select-address list through the shared Retrofit service, and composes every call
 * with RxUtils.applySchedulers(getView()). The list, save and update calls subscribe here and
 * report back through AddressView callbacks. The remove, set-default and select-list calls only
 * return the composed Observable, so the caller subscribes and reads the response itself.
 */
package com.lc.huozhishop.ui.address;

import com.lc.huozhishop.api.ResponseBoxSubscriber;
import com.lc.huozhishop.api.ResponseSubscriber;
import com.lc.huozhishop.base.BaseResponse;
import com.lc.huozhishop.base.LifePresenter;
import com.lc.huozhishop.bean.SelectAddressBean;
import com.lc.huozhishop.bean.UserAddressListBean;
import com.lc.huozhishop.lifecycle.RxUtils;
import com.lc.huozhishop.utils.RetrofitUtils;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

public class AddressPresenter extends LifePresenter<AddressView> {

    /**
     * ResponseBoxSubscriber is typed to the unwrapped List, so onSuccess receives the address rows
     * directly rather than a BaseResponse.
     */
    public void getAddressList() {
        RetrofitUtils.getInstance().getservice().getAddresslist()
                .compose(RxUtils.applySchedulers(getView()))
                .subscribe(new ResponseBoxSubscriber<List<UserAddressListBean>>() {
                    @Override
                    public void onSuccess(List<UserAddressListBean> results) {
                        getView().onAddresslistSuccess(results);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base subscriber's own error handling runs before the view is told
                        // that the list failed.
                        super.onError(e);
                        getView().onAddresslistError();
                    }
                });
    }

    /**
     * The map goes to the service as given. Success reuses onAddressUpdateSuccess, so the view
     * cannot tell a save from an update, and a failure reaches no view callback because onError is
     * not overridden.
     */
    public void getAddressSave(HashMap<String, String> data) {
        RetrofitUtils.getInstance().getservice().getAddressSave(data)
                .compose(RxUtils.applySchedulers(getView()))
                .subscribe(new ResponseSubscriber<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse results) {
                        getView().onAddressUpdateSuccess();
                    }
                });
    }

    /**
     * Same shape as getAddressSave against the update endpoint, ending in the same view callback.
     */
    public void getAddressUpdate(HashMap<String, String> data) {
        RetrofitUtils.getInstance().getservice().getAddressUpdate(data)
                .compose(RxUtils.applySchedulers(getView()))
                .subscribe(new ResponseSubscriber<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse results) {
                        getView().onAddressUpdateSuccess();
                    }
                });
    }

    /**
     * Nothing is handled here. The caller subscribes and inspects the BaseResponse.
     */
    public Observable<BaseResponse> getAddressRemove(String id) {
        return RetrofitUtils.getInstance().getservice().getAddressRemove(id)
                .compose(RxUtils.applySchedulers(getView()));
    }

    /**
     * The id and the status are both passed as strings, exactly as received.
     */
    public Observable<BaseResponse> setDefaultAddress(String id, String status) {
        return RetrofitUtils.getInstance().getservice().setAddressDefault(id, status)
                .compose(RxUtils.applySchedulers(getView()));
    }

    public Observable<SelectAddressBean> getSelectAddressList() {
        return RetrofitUtils.getInstance().getservice().getSelectAddressList()
                .compose(RxUtils.applySchedulers(getView()));
    }

}
