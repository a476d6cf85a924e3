/*
 * Callbacks OrderListPresent delivers to: a page of orders, one order's detail, after-sales and
 * onYesGet replies, and an address change reply.
 */
package com.lc.huozhishop.ui.vp;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.lc.huozhishop.bean.BackOrderBean;
import com.lc.huozhishop.bean.BaseBean;
import com.lc.huozhishop.bean.OrderDetailBean;
import com.lc.huozhishop.bean.OrderListBean;

public interface OrderListView extends MvpView{
     void onSuccess(OrderListBean orderListBean);
     void onSuccessItem(OrderDetailBean orderListBean);

     void onBackOrder(BackOrderBean backMoneyBean);
     void onYesGet(BackOrderBean backMoneyBean);

     void onChangeSuccess(BaseBean baseBean);
}
