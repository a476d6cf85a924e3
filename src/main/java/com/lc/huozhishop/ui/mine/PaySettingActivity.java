/*
 * Payment password settings menu. The "type" extra decides which rows are visible, and each tapped
 * row opens its own screen through AppManager.
 */
package com.lc.huozhishop.ui.mine;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.lc.huozhishop.R;
import com.lc.huozhishop.base.AppManager;
import com.lc.huozhishop.base.BaseAct;
import com.lc.huozhishop.widget.KeyValueView;

public class PaySettingActivity extends BaseAct {
    @BindView(R.id.kv_pay_setting)
    KeyValueView kvPaySetting;
    @BindView(R.id.kv_pay)
    KeyValueView kvPay;
    @BindView(R.id.kv_setting)
    KeyValueView kvSetting;
    @BindView(R.id.ll_issetting)
    LinearLayout llIsSetting;
    /**
     * Read from the "type" extra with default 0; only the value 1 is treated differently.
     */
    private int type;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_setting;
    }

    @Override
    protected void initEvent() {
        type = getIntent().getIntExtra("type",0);
        // Type 1 shows only the kvSetting row and hides the ll_issetting group; 0 or any other
        // value does the reverse.
        if (type == 1){
            kvSetting.setVisibility(View.VISIBLE);
            llIsSetting.setVisibility(View.GONE);
        } else {
            kvSetting.setVisibility(View.GONE);
            llIsSetting.setVisibility(View.VISIBLE);
        }
    }



    @OnClick({R.id.kv_pay, R.id.kv_pay_setting, R.id.kv_setting})
    public void onViewClicked(View view) {
        // Each listed row id maps to one target screen; any other id does nothing.
        switch (view.getId()) {
            case R.id.kv_pay:
                AppManager.get().startActivity(ForgetpwdActivity.class);
                break;
            case R.id.kv_pay_setting:
                AppManager.get().startActivity(ModifyPayActivity.class);
                break;
            case R.id.kv_setting:
                AppManager.get().startActivity(SettingPaypwdActivity.class);
                break;
        }
    }
}
