/*
 * MVP view contract declaring delete-success and error callbacks for cancellation.
 */
package com.lc.huozhishop.ui.activity;

import com.hannesdorfmann.mosby.mvp.MvpView;

public interface CancellationView extends MvpView {
    void onDeletegoodsSuccess();

    void onCartError();

}
