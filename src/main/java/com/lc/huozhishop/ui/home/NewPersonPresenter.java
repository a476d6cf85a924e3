/*
 * Network calls for the new-user screen, all sent through the shared Retrofit service with
 * applySchedulers(getView()). getnewpersonshow, getnewpersondiscount and the two getfrigoods
 * methods return Observables for the caller to subscribe to. getnewpersonhostsell and
 * getnewpresenrecommond subscribe themselves and deliver to NewPersonView.goodssuccess and
 * listSuccess. NewPersonActivity calls the discount request first and then uses a discount id for
 * the two list requests.
 */
package com.lc.huozhishop.ui.home;

import com.lc.huozhishop.api.ResponseBoxSubscriber;
import com.lc.huozhishop.api.ResponseSubscriber;
import com.lc.huozhishop.base.BaseResponse;
import com.lc.huozhishop.base.LifePresenter;
import com.lc.huozhishop.bean.FrigoodsBannerBean;
import com.lc.huozhishop.bean.FrigoodsListBean;
import com.lc.huozhishop.bean.NewPersonDiscount;
import com.lc.huozhishop.bean.NewPersonHostsell;
import com.lc.huozhishop.bean.NewPersonShow;
import com.lc.huozhishop.bean.NewPresenRecommond;
import com.lc.huozhishop.lifecycle.RxUtils;
import com.lc.huozhishop.utils.RetrofitUtils;

import io.reactivex.Observable;

import java.util.List;

public class NewPersonPresenter extends LifePresenter<NewPersonView> {

    public Observable<BaseResponse<NewPersonShow>> getnewpersonshow(){
        return RetrofitUtils.getInstance().getservice().getnewpersonshow().
                compose(RxUtils.applySchedulers(getView()));
    }

    /**
     *
     * @return 获取新人折扣列表
     */
    public Observable<BaseResponse<List<NewPersonDiscount>>> getnewpersondiscount(){
        return RetrofitUtils.getInstance().getservice().getnewpersondiscount().
                compose(RxUtils.applySchedulers(getView()));
    }

    /**
     *
     * @param discountId 获取新人特卖
     *
     */
    public void getnewpersonhostsell(String discountId){
        // The list is passed straight to goodssuccess, with no filtering here.
        RetrofitUtils.getInstance().getservice().getnewpersonhostsell(discountId).compose(RxUtils.applySchedulers(getView())).subscribe(new ResponseBoxSubscriber<List<NewPersonHostsell>>() {
            @Override
            public void onSuccess(List<NewPersonHostsell> results) {
              getView().goodssuccess(results);
            }
        });
    }

    /**
     *
     * @param discountId 获取新人推荐
     */
    public void  getnewpresenrecommond(String discountId, int currentPage, int size){
        // discountId, currentPage and size are forwarded unchanged, so paging is fully controlled
        // by the caller.
        RetrofitUtils.getInstance().getservice().getnewpresenrecommond(discountId,currentPage,size).
                compose(RxUtils.applySchedulers(getView())).subscribe(new ResponseSubscriber<BaseResponse<NewPresenRecommond>>() {
            @Override
            public void onSuccess(BaseResponse<NewPresenRecommond> results) {
                    // isNew is copied from the wrapper into data because the view receives only
                    // data; listSuccess reads it from there.
                    results.data.isNew=results.isNew;
                    getView().listSuccess(results.data);

            }
        });
    }
    /**
     * 发现好货轮播图
     */
    public Observable<BaseResponse<FrigoodsBannerBean>>getfrigoodsshow(){
        return RetrofitUtils.getInstance().getservice().getfrigoodsshow().
                compose(RxUtils.applySchedulers(getView()));
    }
    /**
     * 发现好货商品列表
     */
    public Observable<FrigoodsListBean> getfrigoodsList() {
        // Unlike the other calls, the result type is FrigoodsListBean itself and not wrapped in
        // BaseResponse.
        return RetrofitUtils.getInstance().getservice().getfrigoodsgetlist().
                compose(RxUtils.applySchedulers(getView()));

    }

}
