/*
 * Shows the member's score and level name from the presenter's score request, above a web page
 * loaded from the app's base URL. The page loads with JavaScript enabled and a MyWebViewClient
 * attached. The right title-bar button opens the score history list.
 */
package com.lc.huozhishop.ui.vip;

import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.lc.huozhishop.R;
import com.lc.huozhishop.base.AppManager;
import com.lc.huozhishop.base.BaseMvpAct;
import com.lc.huozhishop.bean.VipBean;
import com.lc.huozhishop.bean.VipPrivileges;
import com.lc.huozhishop.bean.VipScoreListBean;
import com.lc.huozhishop.bean.VipgetScoreBean;
import com.lc.huozhishop.ui.vp.VipPresenter;
import com.lc.huozhishop.ui.vp.VipView;
import com.lc.huozhishop.utils.MyWebViewClient;
import com.lc.huozhishop.constants.Constants;

public class MineScoreActivity extends BaseMvpAct<VipView, VipPresenter> implements VipView {
    @BindView(R.id.wb_info)
    WebView wbInfo;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.tv_score)
    TextView tv_score;
    @BindView(R.id.tv_vip)
    TextView tv_vip;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_score;
    }


    @Override
    protected void initEvent() {
        // Requested first; the reply is delivered to onVipScoreBean and fills the two header text
        // views.
        getPresenter().getVipScoreBean();
        WebSettings webSettings = wbInfo.getSettings();
        if (webSettings != null) {
            webSettings.setJavaScriptEnabled(true);
        }
        wbInfo.setWebViewClient(new MyWebViewClient(wbInfo, this));
        // The page path is appended directly to Constants.BASE_URL_FIRST, so that constant must
        // end with a separator for the URL to be well formed.
        wbInfo.loadUrl(Constants.BASE_URL_FIRST + "hz/scoreInfo.html");
    }

    @Override
    public void onVipBeanSuccess(VipBean result) {

    }

    @Override
    public void onRightClick(View view) {
        // Opens MineScoreListActivity through AppManager, without calling the superclass handler.
        AppManager.get().startActivity(MineScoreListActivity.class);
    }

    @Override
    public VipPresenter createPresenter() {
        return new VipPresenter();
    }

    /**
     * Both header values come from the response's memberInfo.
     */
    @Override
    public void onVipScoreBean(VipgetScoreBean bean) {
        tv_score.setText(bean.memberInfo.score);
        tv_vip.setText(bean.memberInfo.memberName);
    }

    @Override
    public void onVipScoreList(VipScoreListBean bean) {

    }


    @Override
    public void onVipPrivileges(VipPrivileges result) {

    }
}
