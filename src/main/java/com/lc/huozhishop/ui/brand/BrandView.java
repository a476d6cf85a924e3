/*
 * Callbacks through which BrandPresenter hands each parsed brand response to its screen, one
 * callback per request type.
 */
package com.lc.huozhishop.ui.brand;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.lc.huozhishop.bean.ClazzifybrandListBean;

public interface BrandView extends MvpView
{
    void onGetBrandList(ClazzifybrandListBean result);

    void onGetBrandMall(BrandMallResult result);

    void onGetBrandIntroduce(BrandIntroduceResult result);

}
