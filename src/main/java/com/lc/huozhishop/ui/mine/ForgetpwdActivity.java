/*
 * Resets the 6-character pay password with an SMS code, using PayPasswordPresenter. Three watchers
 * gate the controls. The send-code view is enabled only when both password fields hold 6
 * characters. The confirm button is enabled only when those two fields and the code field all hold
 * 6. Sending a code requires the two entries to match and uses the phone cached under "sp_phone".
 * Confirming calls forgetPayPassword and closes the screen on response code "0".
 */
package com.lc.huozhishop.ui.mine;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lc.huozhishop.R;
import com.lc.huozhishop.api.ResponseSubscriber;
import com.lc.huozhishop.base.BaseMvpAct;
import com.lc.huozhishop.base.BaseResponse;
import com.lc.huozhishop.bean.VerifyBean;
import com.lc.huozhishop.ui.mine.paypsd.PayPasswordPresenter;
import com.lc.huozhishop.ui.mine.paypsd.PayPasswordView;
import com.lc.huozhishop.utils.RxToast;
import com.lc.huozhishop.utils.SPUtils;
import com.lc.huozhishop.utils.UserUtils;
import com.lc.huozhishop.widget.VerifyTextView;

public class ForgetpwdActivity extends BaseMvpAct<PayPasswordView, PayPasswordPresenter> {
    @BindView(R.id.tv_input_tips)
    TextView mTipsTv;
    @BindView(R.id.et_psd_input)
    EditText mPsdInputEt;
    @BindView(R.id.et_psd_confirm)
    EditText mPsdConfirmEt;
    @BindView(R.id.bt_sure)
    Button mSureBtn;

    @BindView(R.id.tv_verify)
    VerifyTextView tvVerify;
    @BindView(R.id.et_code)
    EditText etCode;

    @Override
    public PayPasswordPresenter createPresenter() {
        return new PayPasswordPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forgetpwd;
    }

    @Override
    protected void initEvent() {


        // Only the last four characters are shown, for example "13800138000" gives "8000". The
        // phone therefore needs at least four characters, or substring gets a negative start.
        String phone = UserUtils.getInstance().getUserInfo().phone;
        mTipsTv.setText("短信验证码将发送至尾号" + phone.substring(phone.length() - 4) + "的手机，请注意查收");

        //验证码txt是否可用
        mPsdInputEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Example: new password 6, confirm 6, code 5 enables send-code but keeps confirm
                // off. If the confirm field is not 6, only send-code is switched off here; the
                // confirm button relies on the confirm field's own watcher having turned it off
                // when that field left length 6.
                if (s.length() == 6) {
                    if (mPsdConfirmEt.length() == 6) {
                        tvVerify.setEnabled(true);
                        mSureBtn.setEnabled(etCode.length() == 6);
                    } else
                        tvVerify.setEnabled(false);
                } else {
                    tvVerify.setEnabled(false);
                    mSureBtn.setEnabled(false);
                }
            }
        });

        //验证码txt是否可用
        mPsdConfirmEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same gating as the first watcher with the two password fields swapped, so the
                // state is right whichever field was edited last.
                if (s.length() == 6) {
                    if (mPsdInputEt.length() == 6) {
                        tvVerify.setEnabled(true);
                        mSureBtn.setEnabled(etCode.length() == 6);
                    } else
                        tvVerify.setEnabled(false);
                } else {
                    tvVerify.setEnabled(false);
                    mSureBtn.setEnabled(false);
                }
            }
        });

        //确认按钮是否可用
        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The confirm button is enabled only when all three fields hold exactly 6
                // characters.
                if (s.length() == 6) {
                    mSureBtn.setEnabled(mPsdInputEt.length() == 6 && mPsdConfirmEt.length() == 6);
                } else {
                    mSureBtn.setEnabled(false);
                }
            }
        });

    }


    @OnClick({R.id.bt_sure, R.id.tv_verify})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            //发送短信验证码
            case R.id.tv_verify:
                // Repeats the length checks on click and shows each field's hint as the message
                // when it is too short.
                if (mPsdInputEt.getText().toString().length() < 6) {
                    RxToast.centerMessage(mPsdInputEt.getHint().toString());
                    return;
                }
                if (mPsdConfirmEt.getText().toString().length() < 6) {
                    RxToast.centerMessage(mPsdConfirmEt.getHint().toString());
                    return;
                }

                // The SMS is requested only when both entries match. The countdown on the verify
                // view starts only after a successful response, so a failed request leaves it
                // clickable.
                if (mPsdInputEt.getText().toString().equals(mPsdConfirmEt.getText().toString())) {
                    // The phone comes from SPUtils "sp_phone", not from the UserUtils user used
                    // for the tips text, and the type string "4" is passed as is.
                    getPresenter().getVerifyCode(SPUtils.getString("sp_phone"), "4").subscribe(new ResponseSubscriber<VerifyBean>() {
                        @Override
                        public void onSuccess(VerifyBean results) {
                            tvVerify.startDownTimer();
                        }
                    });
                } else
                    RxToast.centerMessage("密码不一致");


                break;
            case R.id.bt_sure:
                // Checks run in order: entries match, password non-empty, password exactly 6
                // characters, code non-empty. Code length is not rechecked here; the watcher only
                // enables this button when the code has 6 characters.
                if (mPsdInputEt.getText().toString().equals(mPsdConfirmEt.getText().toString())) {
                    String psdStr = mPsdInputEt.getText().toString();
                    String code = etCode.getText().toString();
                    if (TextUtils.isEmpty(psdStr)) {
                        RxToast.centerMessage(mPsdInputEt.getHint().toString());
                        return;
                    }

                    if (psdStr.length() != 6) {
                        RxToast.centerMessage(mPsdInputEt.getHint().toString());
                        return;
                    }

                    if (TextUtils.isEmpty(code)) {
                        RxToast.centerMessage(etCode.getHint().toString());
                        return;
                    }
                    getPresenter().forgetPayPassword(psdStr, code).subscribe(new ResponseSubscriber<BaseResponse>() {
                        @Override
                        public void onSuccess(BaseResponse results) {
                            // Only "0" counts as success and closes the screen; any other code
                            // shows a failure toast and keeps the inputs for a retry.
                            if ("0".equals(results.code)) {
                                RxToast.centerMessage("修改成功");
                                finish();
                            } else {
                                RxToast.centerMessage("修改失败");
                            }
                        }
                    });

                } else
                    RxToast.centerMessage("密码不一致");

                break;
        }
    }
}
