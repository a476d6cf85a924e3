/*
 * Receives the Huodong list, the type list and the String returned by a post.
 */
package com.lc.huozhishop.ui.vp;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.lc.huozhishop.bean.HuoDongTypeListBean;

import java.util.List;

public interface HuodongView extends MvpView {

    void getList(List<HuodongListBean> bean);
    void getPostTypeList(HuoDongTypeListBean bean);

    void getPost(String s);
}
