/*
 * Moves the account to a new phone number: the user types the new number, requests an SMS code for
 * it, enters that code and confirms. Two text watchers enable the request control only for an
 * 11-character number, and the confirm button only when there is also a 6-character code. The code
 * returned by the request is kept in mCheckCode and compared with the typed code on confirm. On a
 * match, the new number and that code go to modifyPhone. On success, the number is saved into the
 * stored UserInfo, and both this screen and ModifyPhoneNumberActivity are closed.
 */
package com.lc.huozhishop.ui.mine.personalcenter;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.lc.huozhishop.R;
import com.lc.huozhishop.api.ResponseSubscriber;
import com.lc.huozhishop.base.AppManager;
import com.lc.huozhishop.base.BaseAct;
import com.lc.huozhishop.bean.BaseBean;
import com.lc.huozhishop.bean.CodeBean;
import com.lc.huozhishop.bean.UserInfo;
import com.lc.huozhishop.lifecycle.RxUtils;
import com.lc.huozhishop.utils.RetrofitUtils;
import com.lc.huozhishop.utils.RxToast;
import com.lc.huozhishop.utils.UserUtils;
import com.lc.huozhishop.widget.VerifyTextView;

/**
 * 绑定新手机号码
 */
public class BindNewPhoneActivity extends BaseAct {

    @BindView(R.id.et_psd_input)
    EditText mPsdInputEt;
    @BindView(R.id.tv_verify)
    VerifyTextView tvVerify;
    @BindView(R.id.tv_input_tips)
    TextView mTipsTv;
    @BindView(R.id.bt_sure)
    Button mSureBtn;
    @BindView(R.id.et_code)
    EditText etCode;
    /**
     * Holds the auth code from the last successful request. It stays empty until a response
     * arrives, and the confirm handler uses that to refuse confirming before a code is requested.
     */
    String mCheckCode="";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_phone;
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        mTipsTv.setText("短信验证码将发送至新手机号码，请注意查收");
        mPsdInputEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                tvVerify.setEnabled(s.length() == 11);
                // Each watcher checks both fields because either can be edited last. For example,
                // typing the 6th code digit after an 11-digit number enables confirm from the code
                // watcher.
                mSureBtn.setEnabled(s.length() == 11 && etCode.length()==6);
            }
        });
        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                mSureBtn.setEnabled(s.length() == 6 && mPsdInputEt.length() == 11);
            }
        });
        tvVerify.setOnClickListener(v -> {
            // Sends the number as currently typed, with type "8". The countdown starts only after
            // a successful response, so a failed request leaves the control ready for another try.
            RetrofitUtils.getInstance().getservice().getPhoneVerifyCode(mPsdInputEt.getText().toString(), "8")
                    .compose(RxUtils.applySchedulers()).subscribe(new ResponseSubscriber<CodeBean>() {
                @Override
                public void onSuccess(CodeBean results) {
                    mCheckCode=results.getAuthCode();
                    tvVerify.startDownTimer();
                }
            });

        });
        mSureBtn.setOnClickListener(v -> {
            if (mCheckCode.isEmpty()){
                RxToast.centerMessage("请先获取验证码");
                return;
            }
            if (etCode.getText().toString().equals(mCheckCode)){
                RetrofitUtils.getInstance().getservice().modifyPhone(mPsdInputEt.getText().toString(),mCheckCode).compose(RxUtils.applySchedulers()).subscribe(new ResponseSubscriber<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean results) {
                        if ("0".equals(results.code)) {
                            RxToast.centerMessage("修改成功");
                            UserInfo userInfo = UserUtils.getInstance().getUserInfo();
                            // The number saved is re-read from the input when the response
                            // arrives, so it is whatever the field holds then, not necessarily the
                            // number the code was sent to.
                            userInfo.phone = mPsdInputEt.getText().toString();
                            UserUtils.getInstance().saveUser(userInfo);
                            // Closes the earlier ModifyPhoneNumberActivity screen as well, then
                            // this one.
                            AppManager.get().killActivity(ModifyPhoneNumberActivity.class);
                            finish();
                        } else {
                            RxToast.centerMessage("修改失败");
                        }
                    }
                });
            }else {
                RxToast.centerMessage("验证码错误");

            }

        });
    }
}
