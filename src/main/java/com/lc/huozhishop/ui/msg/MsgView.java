/*
 * Callbacks through which MsgPresenter delivers the list and detail responses.
 */
package com.lc.huozhishop.ui.msg;

import com.hannesdorfmann.mosby.mvp.MvpView;

public interface MsgView extends MvpView {
    void onGetMsgList(CenterMsgResult result);
    void onMsgDetail(MsgDetailResult result);
}
