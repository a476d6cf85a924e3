/*
 * Presenter that loads Huodong lists and submits a Huodong post, forwarding each result straight
 * to the HuodongView returned by getView. The list and post calls subscribe with
 * ResponseBoxSubscriber, while the type list uses ResponseSubscriber. The three calls share no
 * state and can run in any order.
 */
package com.lc.huozhishop.ui.vp;

import com.lc.huozhishop.api.ResponseBoxSubscriber;
import com.lc.huozhishop.api.ResponseSubscriber;
import com.lc.huozhishop.base.LifePresenter;
import com.lc.huozhishop.bean.HuoDongTypeListBean;
import com.lc.huozhishop.lifecycle.RxUtils;
import com.lc.huozhishop.utils.RetrofitUtils;

import java.util.List;

public class HuodongPresent extends LifePresenter<HuodongView> {
    /**
     * Takes no arguments and delivers the list of HuodongListBean to the view's getList.
     */
    public void getHuodongList(){
        RetrofitUtils.getInstance()
                .getservice()
                .getHuodongList()
                .compose(RxUtils.applySchedulers(getView()))
                .subscribe(new ResponseBoxSubscriber<List<HuodongListBean>>() {
                    @Override
                    public void onSuccess(List<HuodongListBean> results) {
                        getView().getList(results);
                    }
                });
    }

    /**
     * name, id and phone are passed to getHuodongPost in that order, and the String result goes to
     * the view's getPost.
     */
    public void getPost(String name,String id,String phone){
        RetrofitUtils.getInstance()
                .getservice()
                .getHuodongPost(name,id,phone)
                .compose(RxUtils.applySchedulers(getView()))
                .subscribe(new ResponseBoxSubscriber<String>() {
                    @Override
                    public void onSuccess(String results) {
                        getView().getPost(results);
                    }
                });
    }

    /**
     * status is parsed before any request is built. For example, "3" is sent as 3, while null or
     * non-numeric text such as "a" throws NumberFormatException in the caller.
     */
    public void getList(String status){
        RetrofitUtils.getInstance()
                .getservice()
                .getHuodongTypeList(Integer.parseInt(status))
                .compose(RxUtils.applySchedulers(getView()))
                .subscribe(new ResponseSubscriber<HuoDongTypeListBean>() {
                    @Override
                    public void onSuccess(HuoDongTypeListBean results) {
                        getView().getPostTypeList(results);
                    }
                });
    }
}
