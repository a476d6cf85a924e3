/*
 * First step of changing the phone number. It sends an SMS code to the phone held in the current
 * UserInfo, checks the typed code against the one returned, and on a match opens
 * BindNewPhoneActivity. That next screen closes this one once the new number is saved, so this
 * screen does not finish itself. The confirm button is enabled only while the typed code has
 * exactly 6 characters.
 */
package com.lc.huozhishop.ui.mine.personalcenter;

import android.content.Intent;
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
import com.lc.huozhishop.bean.CodeBean;
import com.lc.huozhishop.lifecycle.RxUtils;
import com.lc.huozhishop.utils.RetrofitUtils;
import com.lc.huozhishop.utils.RxToast;
import com.lc.huozhishop.utils.UserUtils;
import com.lc.huozhishop.widget.VerifyTextView;

/**
 * 修改手机号码
 */
public class ModifyPhoneNumberActivity extends BaseAct {

    @BindView(R.id.tv_verify)
    VerifyTextView tvVerify;
    @BindView(R.id.tv_input_tips)
    TextView mTipsTv;
    @BindView(R.id.bt_sure)
    Button mSureBtn;
    @BindView(R.id.et_code)
    EditText etCode;
    /**
     * Code from the last successful request; empty means none has been received yet, and
     * confirming is refused.
     */
    String mCheckCode = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_phone;
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        String phone = UserUtils.getInstance().getUserInfo().phone;
        // Only the last four characters of the stored phone are shown. A null phone throws here,
        // and a phone shorter than four characters makes substring throw.
        mTipsTv.setText("短信验证码将发送至尾号" + phone.substring(phone.length() - 4) + "的手机，请注意查收");
        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                mSureBtn.setEnabled(s.length() == 6);
            }
        });
        tvVerify.setOnClickListener(v -> {
            // phone was captured when initEvent ran, so a change to the stored number while this
            // screen is open is not picked up. Type "6" is passed unchanged.
            RetrofitUtils.getInstance().getservice().getPhoneVerifyCode(phone, "6")
                    .compose(RxUtils.applySchedulers()).subscribe(new ResponseSubscriber<CodeBean>() {
                @Override
                public void onSuccess(CodeBean results) {
                    mCheckCode=results.getAuthCode();
                    tvVerify.startDownTimer();
                }
            });

        });
        mSureBtn.setOnClickListener(v -> {
            if (mCheckCode.isEmpty()) {
                RxToast.centerMessage("请先获取验证码");
                return;
            }
            if (etCode.getText().toString().equals(mCheckCode)) {
                // Opens the next screen through AppManager without finishing this one, so this
                // screen stays on the stack.
                AppManager.get().startActivity(new Intent(this, BindNewPhoneActivity.class));
            }else {
                RxToast.centerMessage("验证码错误");
            }

        });
    }
}
