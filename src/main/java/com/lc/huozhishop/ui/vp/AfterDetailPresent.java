/*
 * Presenter for an after-sale detail screen that sends requests through the RetrofitUtils service
 * and reports the results to an AfterDetailView. Every call composes RxUtils.applySchedulers with
 * the current view and subscribes a ResponseSubscriber whose only override is onSuccess. Each
 * method therefore routes one response type to one view callback. The presenter holds no state of
 * its own, and each callback re-reads the view because it can be gone by the time the response
 * arrives.
 */
package com.lc.huozhishop.ui.vp;

import com.lc.huozhishop.api.ResponseSubscriber;
import com.lc.huozhishop.base.LifePresenter;
import com.lc.huozhishop.bean.BaseBean;
import com.lc.huozhishop.bean.ShouhouTKDetailBean;
import com.lc.huozhishop.lifecycle.RxUtils;
import com.lc.huozhishop.ui.suggest.UploadResult;
import com.lc.huozhishop.utils.RetrofitUtils;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class AfterDetailPresent extends LifePresenter<AfterDetailView> {

    /**
     * Passes the three identifiers to getShouhouDetail unchanged and hands the ShouhouDetailBean
     * to onSuccess.
     */
    public void getInfo(String refundGoodsSid, String orderGoodsId, String afterSaleType) {
        RetrofitUtils.getInstance()
                .getservice()
                .getShouhouDetail(refundGoodsSid, orderGoodsId, afterSaleType)
                .compose(RxUtils.applySchedulers(getView()))
                .subscribe(new ResponseSubscriber<ShouhouDetailBean>() {
                    @Override
                    public void onSuccess(ShouhouDetailBean results) {
                        // The view is read again at delivery time; a null view means the screen
                        // has detached, and the result is dropped.
                        AfterDetailView view = getView();
                        if (view == null) return;
                        view.onSuccess(results);
                    }
                });

    }

    /**
     * Fetches the detail by refundGoodsSid alone and reports it through onTKSuccess, a separate
     * callback from the one getInfo uses.
     */
    public void getTkInfo(String refundGoodsSid) {
        RetrofitUtils.getInstance()
                .getservice()
                .getTuiKuanDetail(refundGoodsSid)
                .compose(RxUtils.applySchedulers(getView()))
                .subscribe(new ResponseSubscriber<ShouhouTKDetailBean>() {
                    @Override
                    public void onSuccess(ShouhouTKDetailBean results) {
                        AfterDetailView view = getView();
                        if (view == null) return;
                        view.onTKSuccess(results);
                    }
                });

    }

    /**
     * Calls the getHHQX endpoint and delivers the BaseBean to onHHQX.
     */
    public void getZDQX(String refundGoodsSid) {
        RetrofitUtils.getInstance()
                .getservice()
                .getHHQX(refundGoodsSid)
                .compose(RxUtils.applySchedulers(getView()))
                .subscribe(new ResponseSubscriber<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean results) {
                        AfterDetailView view = getView();
                        if (view == null) return;
                        view.onHHQX(results);
                    }
                });

    }

    /**
     * Sends shipping company, number and image through getHHDJH with refundGoodsStatus last.
     * getHHDJH below sends the same shape to getHHDJH1 with refundExchangeStatus instead. Both
     * report to onJHSuccess, so the view cannot tell which call finished.
     */
    public void getTHTKDJH(String refundGoodsSid,String shipCompany,String shipNo,String shipNoImg
            ,String afterSaleType,String refundGoodsStatus) {
        RetrofitUtils.getInstance()
                .getservice()
                .getHHDJH(refundGoodsSid,shipCompany,shipNo,shipNoImg,afterSaleType,refundGoodsStatus)
                .compose(RxUtils.applySchedulers(getView()))
                .subscribe(new ResponseSubscriber<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean results) {
                        AfterDetailView view = getView();
                        if (view == null) return;
                        view.onJHSuccess(results);
                    }
                });

    }

    public void getHHDJH(String refundGoodsSid,String shipCompany,String shipNo,String shipNoImg
            ,String afterSaleType,String refundExchangeStatus) {
        RetrofitUtils.getInstance()
                .getservice()
                .getHHDJH1(refundGoodsSid,shipCompany,shipNo,shipNoImg,afterSaleType,refundExchangeStatus)
                .compose(RxUtils.applySchedulers(getView()))
                .subscribe(new ResponseSubscriber<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean results) {
                        AfterDetailView view = getView();
                        if (view == null) return;
                        view.onJHSuccess(results);
                    }
                });

    }



    /**
     * A missing view ends the call before anything else, so no failure is reported either. An
     * empty path reports uploadFailure with a fixed message and sends nothing.
     */
    public void uploadPicture(String path) {
        AfterDetailView view = getView();
        if (view == null) return;
        if (path.isEmpty()) {
            view.uploadFailure("文件路径获取失败");
        } else {
            File file = new File(path);
            // OkHttp reads the file only when the body is written, so a path to a missing file
            // surfaces when the request runs rather than here.
            RequestBody requestFile =
                    RequestBody.create(MediaType.parse("multipart/form-data"), file);
            // The form field name is image and the part's filename is the last path segment; for
            // example, /sdcard/a/b.jpg becomes b.jpg.
            MultipartBody.Part body =
                    MultipartBody.Part.createFormData("image", file.getName(), requestFile);
            RetrofitUtils.getInstance()
                    .getservice()
                    .uploadPicture(body)
                    .compose(RxUtils.applySchedulers(getView()))
                    .subscribe(new ResponseSubscriber<UploadResult>() {
                        @Override
                        public void onSuccess(UploadResult results) {
                            AfterDetailView view = getView();
                            if (view == null) return;
                            // Code 0 means success: code 0 with imageUrl x gives uploadSuccess(x).
                            // Any other code, such as 1, passes the server msg to uploadFailure.
                            if (results.code == 0) {
                                view.uploadSuccess(results.imageUrl);
                            } else {
                                view.uploadFailure(results.msg);
                            }
                        }
                    });
        }
    }

}
