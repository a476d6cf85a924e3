/*
 * Shows the activity_ad layout through BaseAct and adds no behavior.
 */
package com.lc.huozhishop.ui.welcom;

import com.lc.huozhishop.R;
import com.lc.huozhishop.base.BaseAct;

public class WecomePageActivity extends BaseAct {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ad;
    }
}
