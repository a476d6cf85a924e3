/*
 * Sends the message-center requests through the shared Retrofit service: fetching the list,
 * fetching one message's detail, and marking a message read. Each call is composed with
 * RxUtils.applySchedulers for the current view. The first two pass their result to the view only
 * if one is still attached when the response arrives.
 */
package com.lc.huozhishop.ui.msg;

import com.lc.huozhishop.api.ResponseSubscriber;
import com.lc.huozhishop.base.BaseResponse;
import com.lc.huozhishop.base.LifePresenter;
import com.lc.huozhishop.lifecycle.RxUtils;
import com.lc.huozhishop.utils.RetrofitUtils;

public class MsgPresenter extends LifePresenter<MsgView> {
    public void getCenterMsg() {
        RetrofitUtils.getInstance().getservice()
                .getCenterMsg()
                .compose(RxUtils.applySchedulers(getView()))
                .subscribe(new ResponseSubscriber<CenterMsgResult>() {
                    @Override
                    public void onSuccess(CenterMsgResult results) {
                        // The view can be gone by the time the response arrives; the result is
                        // then dropped.
                        MsgView view = getView();
                        if (view == null) {
                            return;
                        }

                        view.onGetMsgList(results);
                    }
                });
    }

    public void getMsgDetail(String msgID) {
        RetrofitUtils.getInstance().getservice()
                .getMsgDetail(msgID)
                .compose(RxUtils.applySchedulers(getView()))
                .subscribe(new ResponseSubscriber<MsgDetailResult>() {
                    @Override
                    public void onSuccess(MsgDetailResult results) {
                        MsgView view = getView();
                        if (view == null) {
                            return;
                        }

                        view.onMsgDetail(results);
                    }
                });
    }

    /**
     * Nothing is done with the response; CenterMsgFragment has already hidden the dot locally
     * before calling this.
     */
    public void setReadMsg(String msgID) {
        RetrofitUtils.getInstance().getservice()
                .getReadMsg(msgID)
                .compose(RxUtils.applySchedulers(getView()))
                .subscribe(new ResponseSubscriber<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse results) {

                    }
                });
    }
}
