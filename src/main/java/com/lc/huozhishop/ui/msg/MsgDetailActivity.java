/*
 * Loads a single message's page into a web view: initEvent takes message_id from the intent and
 * asks the presenter for the detail, and onMsgDetail loads the url it returns. The web view's
 * pause, resume and destroy follow the activity's own lifecycle.
 */
package com.lc.huozhishop.ui.msg;

import butterknife.BindView;

import com.lc.huozhishop.R;
import com.lc.huozhishop.base.BaseMvpAct;

public class MsgDetailActivity extends BaseMvpAct<MsgView, MsgPresenter> implements MsgView {


    @BindView(R.id.wv_msg_detail)
    WebViewWrapper mDetailWv;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_msg_detail;
    }

    @Override
    protected void initEvent() {
        String msgID = getIntent().getStringExtra("message_id");
        getPresenter().getMsgDetail(msgID);
    }

    @Override
    public MsgPresenter createPresenter() {
        return new MsgPresenter();
    }

    @Override
    public void onGetMsgList(CenterMsgResult result) {

    }

    @Override
    public void onMsgDetail(MsgDetailResult result) {
        mDetailWv.loadUrl(formatUrl(result.data.url));
    }

    private String formatUrl(String url) {

        if (url.contains("http")) {
            return url;
        }

        return "http://" + url;
    }

    //----------------------------------------------------------------------------------------------
    // Activity Life

    @Override
    protected void onPause() {
        super.onPause();
        mDetailWv.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mDetailWv.onResume();
    }

    @Override
    protected void onDestroy() {
        // The web view is torn down before the activity's own onDestroy runs.
        mDetailWv.onDestroy();
        super.onDestroy();
    }

    @Override
    public void finish() {
        super.finish();
    }
}
