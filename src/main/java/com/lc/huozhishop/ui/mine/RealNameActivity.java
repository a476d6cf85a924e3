/*
 * Shows one screen in two modes, chosen by the "type" intent extra, which set different title and
 * submit-button texts.
 */
package com.lc.huozhishop.ui.mine;

import android.widget.Button;

import butterknife.BindView;

import com.lc.huozhishop.R;
import com.lc.huozhishop.base.BaseAct;

public class RealNameActivity extends BaseAct {
    @BindView(R.id.btn_submit)
    Button btn_submit;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_real_name;
    }

    @Override
    protected void initEvent() {
        String type = getIntent().getStringExtra("type");
        // Only the exact string "1" selects the first mode; any other value, such as "2", gets the
        // second title and button text.
        if (type.equals("1")) {
            getTitleView().setTitle("实名认证");
            btn_submit.setText("确定");
        } else {
            getTitleView().setTitle("清关证件");
            btn_submit.setText("确定添加");
        }
    }
}
