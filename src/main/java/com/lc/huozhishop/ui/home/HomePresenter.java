/*
 * Wraps the shared Retrofit service calls that feed the home screen. Five methods return
 * Observables with RxUtils.applySchedulers(getView()) already applied, so the caller subscribes
 * and handles the response itself. getBuyGiftsInfo and getPleasantlyGift subscribe on their own
 * and push the result into HomeView. Before pushing, each re-reads the view and drops the result
 * if no view is attached.
 */
package com.lc.huozhishop.ui.home;

import com.lc.huozhishop.api.ResponseSubscriber;
import com.lc.huozhishop.base.BaseResponse;
import com.lc.huozhishop.base.LifePresenter;
import com.lc.huozhishop.bean.ComegoodsgetlistBean;
import com.lc.huozhishop.bean.LastgoodsgetlistBean;
import com.lc.huozhishop.bean.LastgoodsshowBean;
import com.lc.huozhishop.bean.RecommendGoodsListBean;
import com.lc.huozhishop.lifecycle.RxUtils;
import com.lc.huozhishop.ui.top.TopListResult;
import com.lc.huozhishop.utils.RetrofitUtils;

import io.reactivex.Observable;

import java.util.List;

public class HomePresenter extends LifePresenter<HomeView> {


    /**
     * The view passed to applySchedulers is the one attached when this method is called, not when
     * the caller subscribes.
     */
    public Observable<BaseResponse<LastgoodsshowBean>> getLastgoodsData() {
        return RetrofitUtils.getInstance().getservice().getLastgoodsData().
                compose(RxUtils.applySchedulers(getView()));

    }
    public Observable<BaseResponse<List<LastgoodsgetlistBean>>>  getLasegoodsgitlist() {
        return RetrofitUtils.getInstance().getservice().getLastgoodsgetlist().
                compose(RxUtils.applySchedulers(getView()));
    }
    /**
     * The response is parsed into the same LastgoodsshowBean shape that getLastgoodsData uses.
     */
    public Observable<BaseResponse<LastgoodsshowBean>> getComegoodsData() {
        return RetrofitUtils.getInstance().getservice().getComegoodsData().
                compose(RxUtils.applySchedulers(getView()));
    }
    public Observable<BaseResponse<List<ComegoodsgetlistBean>>> getComegoodsgitlist() {
        return RetrofitUtils.getInstance().getservice().getComegoodsgetlist().
                compose(RxUtils.applySchedulers(getView()));
    }
    /**
     * currentPage and size are forwarded to the service unchanged, with no range check here.
     */
    public Observable<BaseResponse<RecommendGoodsListBean>> getRecommendList(int currentPage,int size){
        return RetrofitUtils.getInstance().getservice().getRecommendgoodsgetlist(currentPage,size).
                compose(RxUtils.applySchedulers(getView()));
    }

    /**
     * Returns nothing; the result reaches the screen only through HomeView.onGetBuyGifts.
     */
    public void getBuyGiftsInfo() {
        RetrofitUtils.getInstance().getservice().getBuyGiftsInfo().compose(RxUtils.applySchedulers(getView())).subscribe(new ResponseSubscriber<BuyGiftsResult>() {
            @Override
            public void onSuccess(BuyGiftsResult results) {
                // The view is fetched again inside the callback because it may have detached while
                // the request was in flight.
                HomeView view = getView();
                if (view == null) {
                    return;
                }
                view.onGetBuyGifts(results);
            }
        });
    }

    /**
     * Same pattern as getBuyGiftsInfo, but the result goes to onGetTryOut.
     */
    public void getPleasantlyGift() {
        RetrofitUtils.getInstance().getservice().getPleasantlyGift().compose(RxUtils.applySchedulers(getView())).subscribe(new ResponseSubscriber<TopListResult>() {
            @Override
            public void onSuccess(TopListResult results) {
                HomeView view = getView();
                if (view == null) {
                    return;
                }
                view.onGetTryOut(results);
            }
        });
    }
}
