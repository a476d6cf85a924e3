/*
 * Lets the signed-in user set a password by typing it twice, requesting an SMS code and submitting
 * the code with the password through UpdateInfoPresenter. The three text watchers registered in
 * initEvent keep the verify view and confirm button enabled only while both password fields hold
 * at least six characters and the code field holds exactly six. onViewClicked repeats the length
 * and equality checks at click time, because the watchers only react to edits and never compare
 * the two passwords. The bound view fields are filled by MyPasswordActivity_ViewBinding.
 */
package com.lc.huozhishop.ui.mine.personalcenter;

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
import com.lc.huozhishop.bean.UserInfo;
import com.lc.huozhishop.bean.VerifyBean;
import com.lc.huozhishop.ui.mine.updateinfo.UpdateInfoPresenter;
import com.lc.huozhishop.ui.mine.userinfo.UserInfoView;
import com.lc.huozhishop.utils.RxToast;
import com.lc.huozhishop.utils.SPUtils;
import com.lc.huozhishop.utils.UserUtils;
import com.lc.huozhishop.widget.VerifyTextView;

import java.util.HashMap;

public class MyPasswordActivity extends BaseMvpAct<UserInfoView, UpdateInfoPresenter> {

    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.et_psd_input)
    EditText mPsdInputEt;
    @BindView(R.id.et_psd_confirm)
    EditText mPsdConfirmEt;
    @BindView(R.id.tv_verify)
    VerifyTextView tvVerify;
    @BindView(R.id.tv_input_tips)
    TextView mTipsTv;
    @BindView(R.id.btn_sure)
    Button mSureBtn;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_password;
    }

    @Override
    protected void initEvent() {
        // The tip reads the phone from the cached UserInfo and shows only its last four
        // characters: a phone of "12345678901" gives "8901".
        UserInfo userInfo = UserUtils.getInstance().getUserInfo();

        String phone = userInfo.phone;
        mTipsTv.setText("短信验证码将发送至尾号" + phone.substring(phone.length() - 4) + "的手机，请注意查收");

        // Only the password's length is checked here; whether the two entries match is checked
        // only on click. Trace: with the confirm field at 6 characters and the code at 5, typing
        // the sixth password character enables the verify view but leaves the button disabled.
        mPsdInputEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() >= 6) {
                    if (mPsdConfirmEt.length() >= 6) {
                        tvVerify.setEnabled(true);
                        mSureBtn.setEnabled((etCode.length() == 6));
                    } else {
                        tvVerify.setEnabled(false);
                    }
                } else {
                    tvVerify.setEnabled(false);
                    mSureBtn.setEnabled(false);
                }
            }
        });
        // Mirrors the password watcher with the two fields swapped, so the result does not depend
        // on which field is finished last.
        mPsdConfirmEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() >= 6) {
                    if (mPsdInputEt.length() >= 6) {
                        tvVerify.setEnabled(true);
                        mSureBtn.setEnabled((etCode.length() == 6));
                    } else {
                        tvVerify.setEnabled(false);
                    }
                } else {
                    tvVerify.setEnabled(false);
                    mSureBtn.setEnabled(false);
                }
            }
        });

        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The code must be exactly six characters: five or seven both disable the button,
                // even when both passwords are long enough.
                if (s.length() == 6) {
                    mSureBtn.setEnabled(mPsdInputEt.length() >= 6 && mPsdConfirmEt.length() >= 6);
                } else
                    mSureBtn.setEnabled(false);
            }
        });
    }

    @OnClick({R.id.tv_verify, R.id.btn_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_verify:
                // The checks run in order: password length, confirm length, then equality. Each
                // field's hint text doubles as its error message.
                if (mPsdInputEt.getText().toString().length() < 6) {
                    RxToast.centerMessage(mPsdInputEt.getHint().toString());
                } else if (mPsdConfirmEt.getText().toString().length() < 6) {
                    RxToast.centerMessage(mPsdConfirmEt.getHint().toString());
                } else if (mPsdInputEt.getText().toString().equals(mPsdConfirmEt.getText().toString())) {
                    // The code is sent to the phone stored under "sp_phone" in SPUtils, not the
                    // UserInfo phone shown in the tip. The "3" argument is passed to the presenter
                    // unchanged.
                    getPresenter().getVerifyCode(SPUtils.getString("sp_phone"), "3").subscribe(new ResponseSubscriber<VerifyBean>() {
                        @Override
                        public void onSuccess(VerifyBean results) {
                            // The countdown starts only after a successful response, so a failed
                            // request leaves the view ready to tap again.
                            tvVerify.startDownTimer();
                        }
                    });
                } else {
                    RxToast.centerMessage("密码不一致");
                }

                break;
            case R.id.btn_sure:
                // Equality is checked first, so mismatched entries show the mismatch message
                // before any length or code check. The code is checked only for being empty here;
                // its six-character rule comes from the watcher that enables the button.
                if (mPsdInputEt.getText().toString().equals(mPsdConfirmEt.getText().toString())) {
                    String psdStr = mPsdInputEt.getText().toString();
                    String code = etCode.getText().toString();
                    if (TextUtils.isEmpty(psdStr)) {
                        RxToast.centerMessage(mPsdInputEt.getHint().toString());
                        return;
                    }
                    if (psdStr.length() < 6) {
                        RxToast.centerMessage(mPsdInputEt.getHint().toString());
                        return;
                    }
                    if (TextUtils.isEmpty(code)) {
                        RxToast.centerMessage(etCode.getHint().toString());
                        return;
                    }
                    // The request body has just two keys, "code" and "password". The phone is not
                    // included.
                    HashMap<String, String> map = new HashMap<>();
                    map.put("code", code);
                    map.put("password", psdStr);
                    getPresenter().firstSetPassword(map).subscribe(new ResponseSubscriber<BaseResponse>() {
                        @Override
                        public void onSuccess(BaseResponse results) {
                            // A server code of "0" counts as success; any other code shows the
                            // server's message and keeps the screen open for another try.
                            if ("0".equals(results.code)) {
                                RxToast.centerMessage(getString(R.string.setting_success));

                                // No result is set before finishing, so the caller's
                                // onActivityResult gets no data for request code 1005 and returns
                                // early.
                                finish();

                            } else {
                                RxToast.centerMessage(results.getMsg());
                            }
                        }
                    });
                } else {
                    RxToast.centerMessage("密码不一致");
                }
                break;
        }
    }

    @Override
    public UpdateInfoPresenter createPresenter() {
        return new UpdateInfoPresenter();
    }

}
