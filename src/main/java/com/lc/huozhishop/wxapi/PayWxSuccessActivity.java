/*
 * Shows a fixed payment result screen from its layout, and also names the extra key that
 * WXPayEntryActivity uses for the boolean payment outcome.
 */
package com.lc.huozhishop.wxapi;

import com.lc.huozhishop.R;
import com.lc.huozhishop.base.BaseAct;

/**
 * 支付结果页
 */
public class PayWxSuccessActivity extends BaseAct {

    public static final String EXTRA_PAY_RESULT = "extra_pay_result";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_wx;
    }

}
