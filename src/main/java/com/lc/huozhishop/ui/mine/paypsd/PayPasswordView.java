/*
 * Callbacks through which a pay-password screen receives the response to setting or changing its
 * password.
 */
package com.lc.huozhishop.ui.mine.paypsd;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.lc.huozhishop.base.BaseResponse;

public interface PayPasswordView extends MvpView {
    void onSetPayPsdSuccess(BaseResponse response);

    void onUpdetePayPsdSuccess(BaseResponse response);
}
