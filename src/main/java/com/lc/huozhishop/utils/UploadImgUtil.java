/*
 * Uploads a local image file as a multipart part named "image" and shows the loading dialog while
 * the request runs. The resulting image URL is delivered to one static ImgUpload callback.
 * setUpload must store a listener before the response arrives, and a later setUpload replaces the
 * listener for any upload still pending.
 */
package com.lc.huozhishop.utils;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.lc.huozhishop.api.Api;
import com.lc.huozhishop.api.ResponseBoxSubscriber;
import com.lc.huozhishop.base.BaseResponse;
import com.lc.huozhishop.base.LoadingDialog;
import com.lc.huozhishop.bean.UpdateImageBean;
import com.lc.huozhishop.lifecycle.RxUtils;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UploadImgUtil {

    public static  void uploadimg(String path, MvpView mvpView) {
        LoadingDialog.get().showLoading();
        File file = new File(path);
        // The whole file becomes the request body, typed multipart/form-data.
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"),
                file);
        // The form field is "image" and the file name sent is the file's own name.
        MultipartBody.Part body = MultipartBody.Part.createFormData("image", file.getName(), requestFile);
        Api.getInstanceService().uploadImage(body).
                compose(RxUtils.applySchedulers(mvpView))
                .subscribe(new ResponseBoxSubscriber<UpdateImageBean>() {
                    @Override
                    public void onSuccess(BaseResponse<UpdateImageBean> results) {
                        // Reads imageUrl from the response wrapper. If setUpload was never called,
                        // uploaded is null and this line throws NullPointerException.
                        uploaded.onSingleSuccess(results.imageUrl);
                    }

                    @Override
                    public void onSuccess(UpdateImageBean results) {

                    }
                });
    }

    public static  void setUpload(ImgUpload upload){
        uploaded=upload;
    }

    /**
     * A single shared slot, so only the most recently set listener gets results.
     */
    private static ImgUpload uploaded;

    public interface ImgUpload{
        void onSingleSuccess(String urls);

    }
}
