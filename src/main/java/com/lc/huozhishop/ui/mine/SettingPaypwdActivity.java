/*
 * Screen where the user sets a payment password by typing it twice. The sure button checks both
 * fields locally, and only then asks PayPasswordPresenter to save the password. A success response
 * returns result code 1003 to the caller and closes the screen; any other response code leaves the
 * screen open with a failure toast.
 */
package com.lc.huozhishop.ui.mine;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.lc.huozhishop.R;
import com.lc.huozhishop.api.ResponseSubscriber;
import com.lc.huozhishop.base.BaseMvpAct;
import com.lc.huozhishop.base.BaseResponse;
import com.lc.huozhishop.ui.mine.paypsd.PayPasswordPresenter;
import com.lc.huozhishop.ui.mine.paypsd.PayPasswordView;
import com.lc.huozhishop.utils.RxToast;

public class SettingPaypwdActivity extends BaseMvpAct<PayPasswordView, PayPasswordPresenter> {


    @BindView(R.id.et_pay_psd)
    EditText etPayPsd;
    @BindView(R.id.et_again_paypsd)
    EditText etAgainPaypsd;


    @Override
    public PayPasswordPresenter createPresenter() {
        return new PayPasswordPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting_paypwd;
    }


    @Override
    protected void initEvent() {

    }

    /**
     * Checks run in a fixed order, and each failure shows a toast and stops. Empty comes first,
     * then any length other than 6 (the toast repeats the first field's hint), then a mismatch
     * with the second field. Only the length is checked here, not whether the characters are
     * digits.
     */
    @OnClick(R.id.bt_sure)
    public void onViewClicked(View view) {
        String payPsdStr = etPayPsd.getText().toString();
        if ("".equals(payPsdStr)) {
            RxToast.centerMessage("请输入6位数字密码");
            return;
        }

        if (payPsdStr.length() != 6) {
            RxToast.centerMessage(etPayPsd.getHint().toString());
            return;
        }

        if (!payPsdStr.equals(etAgainPaypsd.getText().toString())) {
            RxToast.centerMessage("两次密码输入不一致");
            return;
        }
        getPresenter().setPayPassword(payPsdStr).subscribe(new ResponseSubscriber<BaseResponse>(){
            @Override
            public void onSuccess(BaseResponse results) {
                // Only code "0" counts as success; result code 1003 lets the calling screen tell
                // that a password was set.
                if ("0".equals(results.code)) {
                    RxToast.centerMessage("设置成功");
                    setResult(1003, new Intent());
                    finish();
                } else {
                    RxToast.centerMessage("设置失败");
                }
            }
        });
    }


}
