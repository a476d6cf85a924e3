/*
 * Callbacks OrderDetailPresent delivers to: the order detail, the after-sales reply, the onYesGet
 * reply and the address change reply.
 */
package com.lc.huozhishop.ui.vp;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.lc.huozhishop.bean.BackOrderBean;
import com.lc.huozhishop.bean.BaseBean;
import com.lc.huozhishop.bean.OrderDetailBean;

public interface OrderDetailView extends MvpView{
    /**
     * 订单详情
     * @param result
     */
    void onSuccess(OrderDetailBean result);

    /**
     * 申请售后
     * @param backOrderBean
     */
    void onBackOrder(BackOrderBean backOrderBean);

    void onYesGet(BackOrderBean backOrderBean);

    void onChangeSuccess(BaseBean backOrderBean);
}
