/*
 * Callbacks for the THTK form: one submit result and two upload outcomes.
 */
package com.lc.huozhishop.ui.vp;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.lc.huozhishop.bean.BaseBean;

public interface ApplyTHTKView extends MvpView {
    void onSuccess(BaseBean bean);

    void uploadSuccess(String v);

    void uploadFailure(String v);
}
