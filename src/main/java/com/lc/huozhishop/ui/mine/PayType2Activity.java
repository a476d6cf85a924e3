/*
 * Shows a payment-animation dialog when the commit button is tapped. initEvent creates the dialog
 * and registers the activity as its pay-status listener, which onViewClicked then relies on.
 */
package com.lc.huozhishop.ui.mine;

import android.os.Bundle;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lc.huozhishop.R;
import com.lc.huozhishop.base.BaseAct;
import com.lc.huozhishop.ui.dialog.DialogShowPay;

public class PayType2Activity extends BaseAct implements DialogShowPay.PayStatusListener{
    //显示支付动画框
    private DialogShowPay dialogShowPay;
    @BindView(R.id.btn_commit)
    Button btnCommit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_type2);
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_type2;
    }

    @Override
    protected void initEvent() {
        //初始化支付框
        dialogShowPay = new DialogShowPay(this, R.style.goods_info_dialog);
        //注册状态返回
        dialogShowPay.setPayStatusListener(this);

    }

    @OnClick(R.id.btn_commit)
    public void onViewClicked() {
        // dialogShowPay is assigned only in initEvent, so this needs initEvent to have run before
        // any click.
        dialogShowPay.show();
    }

    @Override
    public void payStatus(int payStatus) {
    }
}
