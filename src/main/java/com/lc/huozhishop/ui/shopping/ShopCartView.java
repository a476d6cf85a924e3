/*
 * Callbacks from ShopCartPresenter for a loaded cart list, a failed load and a deleted item.
 */
package com.lc.huozhishop.ui.shopping;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.lc.huozhishop.bean.ShopCartListBean;

public interface ShopCartView extends MvpView {
    void onCartSuccess(ShopCartListBean results);
    void onCartError();
    void  onDeletegoodsSuccess();

}
