/*
 * Shows the payment-password settings screen in one of two states, chosen by the "type" intent
 * extra. With type 1, only the first-time setup entry is shown; otherwise the forgot-password and
 * change-password entries are shown. The setup screen is started for a result. When it returns
 * result code 1003, this screen switches to the second state. The cached user's isSetPayPwd is
 * then changed and saved through UserUtils.
 */
package com.lc.huozhishop.ui.mine.settings.paysetting;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.lc.huozhishop.R;
import com.lc.huozhishop.base.AppManager;
import com.lc.huozhishop.base.BaseAct;
import com.lc.huozhishop.ui.mine.ForgetpwdActivity;
import com.lc.huozhishop.ui.mine.ModifyPayActivity;
import com.lc.huozhishop.ui.mine.SettingPaypwdActivity;
import com.lc.huozhishop.utils.UserUtils;
import com.lc.huozhishop.widget.KeyValueView;

public class PaySettingActivity extends BaseAct {

    @BindView(R.id.kv_setting)
    KeyValueView kvSetting;
    @BindView(R.id.kv_pay)
    KeyValueView kvPay;
    @BindView(R.id.kv_pay_setting)
    KeyValueView kvPaySetting;
    @BindView(R.id.ll_issetting)
    LinearLayout llIsSetting;
    /**
     * 1:去设置支付密码
     */
    private int type;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_setting;
    }

    @Override
    protected void initEvent() {
        // The default is 0 when the extra is absent, which selects the forgot/change state.
        type = getIntent().getIntExtra("type", 0);
        if (type == 1) {
            kvSetting.setVisibility(View.VISIBLE);
            llIsSetting.setVisibility(View.GONE);
        } else {
            kvSetting.setVisibility(View.GONE);
            llIsSetting.setVisibility(View.VISIBLE);
        }
    }


    @OnClick({R.id.kv_setting, R.id.kv_pay, R.id.kv_pay_setting})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.kv_setting:
                // 首次设置
                AppManager.get().startResultActivity(new Intent(this, SettingPaypwdActivity.class), 1003);
                break;
            case R.id.kv_pay:
                // 忘记密码
                AppManager.get().startActivity(ForgetpwdActivity.class);
                break;
            case R.id.kv_pay_setting:
                // 修改密码
                AppManager.get().startActivity(ModifyPayActivity.class);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is compared here, not the request code, so the setup screen must finish
        // with 1003 for the switch to happen.
        if (resultCode == 1003) {
            kvSetting.setVisibility(View.GONE);
            llIsSetting.setVisibility(View.VISIBLE);
            // Changes the in-memory user first, then saves that same object so the flag is kept
            // beyond this screen.
            UserUtils.getInstance().getUserInfo().isSetPayPwd = 100;
            UserUtils.getInstance().saveUser(UserUtils.getInstance().getUserInfo());

        }
    }
}
