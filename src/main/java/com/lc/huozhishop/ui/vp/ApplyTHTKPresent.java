/*
 * Presenter for a THTK application form whose two submit requests share the onSuccess callback of
 * ApplyTHTKView. Image upload reports through uploadSuccess or uploadFailure. Each callback
 * re-reads the view and drops the result when it is null.
 */
package com.lc.huozhishop.ui.vp;

import com.lc.huozhishop.api.ResponseSubscriber;
import com.lc.huozhishop.base.LifePresenter;
import com.lc.huozhishop.bean.BaseBean;
import com.lc.huozhishop.lifecycle.RxUtils;
import com.lc.huozhishop.ui.suggest.UploadResult;
import com.lc.huozhishop.utils.RetrofitUtils;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ApplyTHTKPresent extends LifePresenter<ApplyTHTKView> {

    /**
     * Takes eight arguments, including both refundPrice and refundCount, and passes them in this
     * order to getBackGoods. This is a different service overload from the ones
     * ApplyReplacePresent uses.
     */
    public void getBackGoods(String refundReason,String refundPrice,String afterSaleType,String orderId,String orderGoodsId,String refundCount,String refundInfo,
                             String refundImgIds) {
        RetrofitUtils.getInstance().getservice()
                .getBackGoods(refundReason,refundPrice,afterSaleType,orderId,orderGoodsId,refundCount,refundInfo,refundImgIds).
                compose(RxUtils.applySchedulers(getView()))
                .subscribe(new ResponseSubscriber<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean results) {
                        ApplyTHTKView view = getView();
                        if (view == null) return;
                        view.onSuccess(results);
                    }
                });

    }

    /**
     * refundReason 退款原因
     * orderStatus 订单状态
     */
    public void getInfo(String refundReason,String refundPrice,String afterSaleType,String orderId,String orderStatus,String refundCount,String refundInfo,String refundImgIds) {
        // Goes to getZDBackGoods, which takes orderStatus in the slot where getBackGoods takes
        // orderGoodsId; the other arguments keep the same order.
        RetrofitUtils.getInstance().getservice().
                getZDBackGoods(refundReason, refundPrice, afterSaleType,orderId,orderStatus,refundCount,refundInfo,refundImgIds).
                compose(RxUtils.applySchedulers(getView())).subscribe(new ResponseSubscriber<BaseBean>() {
            @Override
            public void onSuccess(BaseBean results) {
                ApplyTHTKView view = getView();
                if (view == null) return;
                view.onSuccess(results);
            }
        });
    }

    /**
     * Returns silently when no view is attached. An empty path fails at once with a fixed message
     * and sends no request.
     */
    public void uploadPicture(String path) {
        ApplyTHTKView view = getView();
        if (view == null) return;
        if (path.isEmpty()) {
            view.uploadFailure("文件路径获取失败");
        } else {
            File file = new File(path);
            RequestBody requestFile =
                    RequestBody.create(MediaType.parse("multipart/form-data"), file);
            // The file is wrapped as the multipart field image, named after its last path segment,
            // and OkHttp reads it only when the body is written.
            MultipartBody.Part body =
                    MultipartBody.Part.createFormData("image", file.getName(), requestFile);
            RetrofitUtils.getInstance()
                    .getservice()
                    .uploadPicture(body)
                    .compose(RxUtils.applySchedulers(getView()))
                    .subscribe(new ResponseSubscriber<UploadResult>() {
                        @Override
                        public void onSuccess(UploadResult results) {
                            ApplyTHTKView view = getView();
                            if (view == null) return;
                            // Code 0 gives uploadSuccess with imageUrl; any other code, for
                            // example 2, sends the server msg to uploadFailure instead.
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
