/*
 * Presenter for an after-sale application form that submits requests and uploads images, reporting
 * to an ApplyReplaceView. All three submit methods end in the same onSuccess callback, so the view
 * sees one outcome type whichever request ran. Image upload reports through its own success and
 * failure callbacks. Each callback re-reads the view and drops the result when it is null.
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

public class ApplyReplacePresent extends LifePresenter<ApplyReplaceView> {

    /**
     * Overload with refundPrice but no count or return address. Java picks it by its seven String
     * arguments, and the values go to the seven-argument getBackGoods in the same order.
     */
    public void getBackGoods(String refundReason,String refundPrice,String afterSaleType,String orderId,String orderGoodsId,String refundInfo,String refundImgIds) {
        RetrofitUtils.getInstance().getservice()
                .getBackGoods(refundReason,refundPrice,afterSaleType,orderId,orderGoodsId,refundInfo,refundImgIds).compose(RxUtils.applySchedulers(getView()))
                .subscribe(new ResponseSubscriber<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean results) {
                        ApplyReplaceView view = getView();
                        if (view == null) return;
                        view.onSuccess(results);
                    }
                });

    }

    /**
     * Eleven-argument overload that adds refundCount, a contact name and phone, and
     * refundAddressId with refundAddress, but has no refundPrice. Swapping two String arguments
     * still compiles, so callers must keep the order of this signature exactly.
     */
    public void getBackGoods(String refundReason,String afterSaleType,String orderId,String orderGoodsId,String refundCount,String refundInfo,
                             String refundImgIds,String name,String phone,String refundAddressId,String refundAddress) {
        RetrofitUtils.getInstance().getservice()
                .getBackGoods(refundReason,afterSaleType,orderId,orderGoodsId,refundCount,refundInfo,refundImgIds,name,phone,refundAddressId,refundAddress).
                compose(RxUtils.applySchedulers(getView()))
                .subscribe(new ResponseSubscriber<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean results) {
                        ApplyReplaceView view = getView();
                        if (view == null) return;
                        view.onSuccess(results);
                    }
                });

    }

    /**
     * 自动申请退款
     */
    public void getBackMoney(String refundReason,String refundPrice,String afterSaleType,String orderId,String orderStatus,String imgs,String refundInfo) {
        // Uses getZDBackMoney, which takes orderStatus where the other submits pass orderGoodsId.
        // It also takes imgs before refundInfo, whereas getBackGoods takes refundImgIds last.
        RetrofitUtils.getInstance().getservice().getZDBackMoney(refundReason, refundPrice, afterSaleType,orderId,orderStatus,imgs,refundInfo).
                compose(RxUtils.applySchedulers(getView())).subscribe(new ResponseSubscriber<BaseBean>() {
            @Override
            public void onSuccess(BaseBean results) {
                ApplyReplaceView view = getView();
                if (view == null) return;
                view.onSuccess(results);
            }
        });
    }

    /**
     * Same upload flow as AfterDetailPresent.uploadPicture. With no view there is no callback at
     * all, and an empty path fails at once with a fixed message. Otherwise the file is sent as the
     * multipart field image.
     */
    public void uploadPicture(String path) {
        ApplyReplaceView view = getView();
        if (view == null) return;
        if (path.isEmpty()) {
            view.uploadFailure("文件路径获取失败");
        } else {
            File file = new File(path);
            RequestBody requestFile =
                    RequestBody.create(MediaType.parse("multipart/form-data"), file);
            MultipartBody.Part body =
                    MultipartBody.Part.createFormData("image", file.getName(), requestFile);
            RetrofitUtils.getInstance()
                    .getservice()
                    .uploadPicture(body)
                    .compose(RxUtils.applySchedulers(getView()))
                    .subscribe(new ResponseSubscriber<UploadResult>() {
                        @Override
                        public void onSuccess(UploadResult results) {
                            ApplyReplaceView view = getView();
                            if (view == null) return;
                            // Only code 0 counts as success and yields imageUrl; any other code
                            // forwards msg to uploadFailure.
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
