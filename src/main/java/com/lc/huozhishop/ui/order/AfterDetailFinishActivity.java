/*
 * Confirmation screen after an after-sale action. The launching intent's type extra picks the
 * title and message: one pair of texts for "1" and another for any other value.
 */
package com.lc.huozhishop.ui.order;

import android.widget.TextView;

import butterknife.BindView;

import com.lc.huozhishop.R;
import com.lc.huozhishop.base.BaseAct;

public class AfterDetailFinishActivity extends BaseAct {

    @BindView(R.id.tv_info)
    TextView tv_info;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_after_detail_finish;
    }

    @Override
    protected void initEvent() {
        // The type extra is required: when it is absent, getStringExtra gives null and the equals
        // call throws.
        if (getIntent().getStringExtra("type").equals("1")){
            getTitleView().setTitle("申请取消");
            tv_info.setText("您的售后申请已提交成功");
        }else {
            getTitleView().setTitle("申请提交");
            tv_info.setText("您的寄回物流信息已提交成功");
        }
    }
}
