/*
 * Fetches brand data for a BrandView. Each of the three methods calls the Retrofit service,
 * composes the call with RxUtils.applySchedulers bound to the current view, and on success passes
 * the parsed result to the matching BrandView callback. Only onSuccess is overridden, so failures
 * go through ResponseSubscriber's own handling.
 */
package com.lc.huozhishop.ui.brand;

import com.lc.huozhishop.api.ResponseSubscriber;
import com.lc.huozhishop.base.LifePresenter;
import com.lc.huozhishop.bean.ClazzifybrandListBean;
import com.lc.huozhishop.lifecycle.RxUtils;
import com.lc.huozhishop.utils.RetrofitUtils;

public class BrandPresenter extends LifePresenter<BrandView> {

    public void getBrandList() {
        RetrofitUtils.getInstance().getservice()
                .getBrandList()
                .compose(RxUtils.applySchedulers(getView()))
                .subscribe(new ResponseSubscriber<ClazzifybrandListBean>() {
                    @Override
                    public void onSuccess(ClazzifybrandListBean results) {
                        // The view is read again when the response arrives because it may have
                        // been detached since the request started; a null view drops the result.
                        BrandView view = BrandPresenter.this.getView();
                        if (view == null) {
                            return;
                        }
                        view.onGetBrandList(results);
                    }
                });
    }

    /**
     * brandId is passed to the service unchanged, and the parsed result goes to onGetBrandMall.
     */
    public void getBrandMall(String brandId) {
        RetrofitUtils.getInstance().getservice()
                .getBrandMall(brandId)
                .compose(RxUtils.applySchedulers(getView()))
                .subscribe(new ResponseSubscriber<BrandMallResult>() {
                    @Override
                    public void onSuccess(BrandMallResult results) {
                        BrandView view = BrandPresenter.this.getView();
                        if (view == null) {
                            return;
                        }
                        view.onGetBrandMall(results);
                    }
                });
    }

    /**
     * Follows the same flow as getBrandMall but delivers to onGetBrandIntroduce.
     */
    public void getBrandIntroduce(String brandId) {
        RetrofitUtils.getInstance().getservice()
                .getBrandIntroduce(brandId)
                .compose(RxUtils.applySchedulers(getView()))
                .subscribe(new ResponseSubscriber<BrandIntroduceResult>() {
                    @Override
                    public void onSuccess(BrandIntroduceResult results) {
                        BrandView view = BrandPresenter.this.getView();
                        if (view == null) {
                            return;
                        }
                        view.onGetBrandIntroduce(results);
                    }
                });
    }
}
