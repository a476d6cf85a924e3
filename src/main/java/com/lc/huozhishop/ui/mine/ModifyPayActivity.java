/*
 * Changes the payment password. Three fields are checked on the device, then the old and new
 * values go to PayPasswordPresenter.updatePayPassword, and this class subscribes to the reply
 * itself. A response code of "0" shows success and closes the screen; any other code shows a
 * failure toast and leaves the screen open.
 */
package com.lc.huozhishop.ui.mine;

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

public class ModifyPayActivity extends BaseMvpAct<PayPasswordView, PayPasswordPresenter> {

    @BindView(R.id.et_pay_psd)
    EditText etPayPsd;
    @BindView(R.id.et_new_pay_psd)
    EditText etNewPayPsd;
    @BindView(R.id.et_new_again_pay_psd)
    EditText etAgainPaypsd;

    @Override
    public PayPasswordPresenter createPresenter() {
        return new PayPasswordPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_pay;
    }

    @Override
    protected void initEvent() {
    }


    @OnClick({R.id.bt_sure})
    public void onViewClicked(View view) {
        // The checks run in order: old empty, new empty, new length not 6, and confirmation not
        // matching. The first one that fails shows a toast and returns. Only the new password's
        // length is checked.
        String payPsdStr = etPayPsd.getText().toString();
        String etNewPayPsdStr = etNewPayPsd.getText().toString();
        if ("".equals(payPsdStr)) {
            RxToast.centerMessage("请输入原6位数字密码");
            return;
        }
        if ("".equals(etNewPayPsdStr)) {
            RxToast.centerMessage("请输入新的6位数字密码");
            return;
        }
        if (etNewPayPsdStr.length() != 6) {
            // Uses the field's hint text as the message, so that hint must be set or toString()
            // throws.
            RxToast.centerMessage(etNewPayPsd.getHint().toString());
            return;
        }
        if (!etNewPayPsdStr.equals(etAgainPaypsd.getText().toString())) {
            RxToast.centerMessage("两次密码输入不一致");
            return;
        }
        getPresenter().updatePayPassword(payPsdStr, etNewPayPsdStr)
                .subscribe(new ResponseSubscriber<BaseResponse>() {

                    @Override
                    public void onSuccess(BaseResponse results) {
                        // Only the literal code "0" counts as success.
                        if ("0".equals(results.code)) {
                            RxToast.centerMessage("修改成功");
                            finish();
                        } else {
                            RxToast.centerMessage("修改失败");
                        }
                    }
                });
    }
}
