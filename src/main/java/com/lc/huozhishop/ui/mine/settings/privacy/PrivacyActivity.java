/*
 * Privacy menu with two entries. One opens the privacy policy page in the app's web screen; the
 * other opens PrivacySettingsActivity. Both are wired through ButterKnife click binding on the two
 * KeyValueViews.
 */
package com.lc.huozhishop.ui.mine.settings.privacy;

import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.lc.huozhishop.R;
import com.lc.huozhishop.base.AppManager;
import com.lc.huozhishop.base.BaseAct;
import com.lc.huozhishop.ui.mine.PrivacySettingsActivity;
import com.lc.huozhishop.utils.UIUtils;
import com.lc.huozhishop.widget.KeyValueView;
import com.lc.huozhishop.constants.Constants;

public class PrivacyActivity extends BaseAct {

    @BindView(R.id.kv_policy)
    KeyValueView kvPolicy;
    @BindView(R.id.kv_setting)
    KeyValueView kvSetting;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_privacy;
    }

    @OnClick({R.id.kv_policy, R.id.kv_setting})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.kv_policy:
                //隐私政策
                UIUtils.startWebActivity(false, "隐私政策", Constants.BASE_URL_FIRST + "hz/ysty.html");
                break;
            case R.id.kv_setting:
                //设置
                AppManager.get().startActivity(new Intent(this, PrivacySettingsActivity.class));
                break;
        }
    }
}
