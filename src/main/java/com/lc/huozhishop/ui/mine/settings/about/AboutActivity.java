/*
 * About screen with three rows: two open the platform service agreement and the member service
 * agreement through UIUtils.startWebActivity, using pages under Constants.BASE_URL_FIRST, and the
 * third opens the account cancellation screen.
 */
package com.lc.huozhishop.ui.mine.settings.about;

import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.lc.huozhishop.R;
import com.lc.huozhishop.base.AppManager;
import com.lc.huozhishop.base.BaseAct;
import com.lc.huozhishop.ui.activity.CancelAccountActivity;
import com.lc.huozhishop.utils.UIUtils;
import com.lc.huozhishop.widget.KeyValueView;
import com.lc.huozhishop.constants.Constants;

/**
 * 关于
 *
 */
public class AboutActivity extends BaseAct {

    @BindView(R.id.kv_1)
    KeyValueView kv1;
    @BindView(R.id.kv_2)
    KeyValueView kv2;
    @BindView(R.id.kv_3)
    KeyValueView kv3;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about;
    }

    @OnClick({R.id.kv_1, R.id.kv_2, R.id.kv_3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.kv_1://用户协议
                // The page title is passed alongside a path that is appended directly to
                // BASE_URL_FIRST.
                UIUtils.startWebActivity(true,"平台服务协议",Constants.BASE_URL_FIRST + "hz/ptfwxy.html");
                break;
            case R.id.kv_2://会员协议
                UIUtils.startWebActivity(true,"会员服务协议",Constants.BASE_URL_FIRST + "hz/hyfwxy.html");
                break;
            case R.id.kv_3://注销账户
                // This screen makes no login check before opening account cancellation.
                AppManager.get().startActivity(CancelAccountActivity.class);
                break;
        }
    }

}
