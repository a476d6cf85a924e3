/*
 * Shows the help and customer-service screen: initEvent asks the presenter for the service info,
 * and onSuccess fills the question list and the two time texts and keeps the phone number. Clicks
 * on the phone row open the dialer with that number, the search bar opens the help search screen,
 * and the online service row starts the IM SDK. The number stays null until onSuccess runs, so a
 * tap on the phone row before the reply does nothing.
 */
package com.lc.huozhishop.ui.mine;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lc.huozhishop.R;
import com.lc.huozhishop.annotation.Permission;
import com.lc.huozhishop.base.AppManager;
import com.lc.huozhishop.base.BaseMvpAct;
import com.lc.huozhishop.bean.KefuBean;
import com.lc.huozhishop.bean.SearchKefuBean;
import com.lc.huozhishop.ui.adapter.HelpAdapter;
import com.lc.huozhishop.ui.vp.KefuPresenter;
import com.lc.huozhishop.ui.vp.KefuView;
import com.lc.huozhishop.utils.SingleOnclick;
import com.lc.huozhishop.utils.im.ImUtils;

public class HelpAndkefuActivity extends BaseMvpAct<KefuView, KefuPresenter> implements KefuView {
    @BindView(R.id.ll_search_bar)
    LinearLayout llSearchBar;
    @BindView(R.id.rv_help)
    RecyclerView rvHelp;
    @BindView(R.id.tv_phone_time)
    TextView tvPhoneTime;
    @BindView(R.id.tv_kf_time)
    TextView tvKFTime;
    //拨打电话
    private String phone;

    @Override
    public KefuPresenter createPresenter() {
        return new KefuPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_help_andkefu;
    }

    @Override
    protected void initEvent() {
        getPresenter().getInfo();
    }

    @Override
    public void onSuccess(KefuBean result) {
        // A new adapter and layout manager are set on each reply, replacing whatever list was
        // shown before.
        HelpAdapter adapterTop = new HelpAdapter(this, result.HzQuestionType);
        rvHelp.setLayoutManager(new LinearLayoutManager(this));
        rvHelp.setAdapter(adapterTop);
        tvPhoneTime.setText(result.phoneTime);
        tvKFTime.setText(result.kefuTime);
        phone = result.getPhone();
    }

    @Override
    public void onSearchSuccess(SearchKefuBean result) {
    }

    @OnClick({R.id.ll_photo, R.id.ll_search_bar, R.id.ll_online_kefu})
    public void onClick(View view) {
        switch (view.getId()) {
            //电话
            case R.id.ll_photo:
                callNum(phone);
                break;
            //搜索
            case R.id.ll_search_bar:
                // Search and online service are skipped when SingleOnclick reports a repeat tap on
                // that id; the phone row has no such check.
                if (!SingleOnclick.isFastDoubleClick(R.id.ll_search_bar)) {
                    AppManager.get().startActivity(SearchHelpActivity.class);
                }
                break;
            //联系客服
            case R.id.ll_online_kefu:
                if (!SingleOnclick.isFastDoubleClick(R.id.ll_online_kefu)) {
                    ImUtils.initSdk(this);
                }
                break;
        }
    }

    @Permission(Manifest.permission.CALL_PHONE)
    private void callNum(String tell) {
        // the number is not loaded yet
        if (tell == null) {
            return;
        }
        // Dials only when the number has no asterisk or one within its first two characters:
        // "4001234567" gives -1 and is dialed, "*12345" gives 0 and is dialed, while "400****567"
        // gives 3 and is ignored.
        if (tell.toString().indexOf("*") <= 1) {
            Uri uri = Uri.parse("tel:" + tell.toString());
            // ACTION_DIAL opens the dialer with the number filled in and leaves placing the call
            // to the user.
            startActivity(new Intent(Intent.ACTION_DIAL, uri));

        }

    }
}
