/*
 * Callbacks that the after-sale detail presenter drives, one per response type. onJHSuccess is
 * shared by both shipping submissions, and there are separate callbacks for upload success and
 * failure.
 */
package com.lc.huozhishop.ui.vp;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.lc.huozhishop.bean.BaseBean;
import com.lc.huozhishop.bean.ShouhouTKDetailBean;

public interface AfterDetailView extends MvpView {

    void onSuccess(ShouhouDetailBean bean);

    void onTKSuccess(ShouhouTKDetailBean bean);

    void onHHQX(BaseBean bean);

    void onJHSuccess(BaseBean bean);

    void uploadSuccess(String v);

    void uploadFailure(String v);
}
