/*
 * Callbacks through which AddressPresenter hands address-list results and successful save or
 * update back to a screen.
 */
package com.lc.huozhishop.ui.address;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.lc.huozhishop.bean.UserAddressListBean;

import java.util.List;

public interface AddressView extends MvpView {

    void onAddresslistSuccess(List<UserAddressListBean> results);

    void onAddresslistError();

    void onAddressUpdateSuccess();
}
