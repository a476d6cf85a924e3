/*
 * Four callbacks VipPresenter calls on success, one per request: VIP info, privileges, score data
 * and a score list.
 */
package com.lc.huozhishop.ui.vp;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.lc.huozhishop.bean.VipBean;
import com.lc.huozhishop.bean.VipPrivileges;
import com.lc.huozhishop.bean.VipScoreListBean;
import com.lc.huozhishop.bean.VipgetScoreBean;

public interface VipView extends MvpView{

     void onVipBeanSuccess(VipBean vipBean);
     void onVipPrivileges(VipPrivileges vipPrivileges);
     void onVipScoreBean(VipgetScoreBean vipgetScoreBean);
     void onVipScoreList(VipScoreListBean vipScoreListBean);
}
