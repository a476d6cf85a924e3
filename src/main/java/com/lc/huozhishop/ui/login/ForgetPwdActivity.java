/*
 * Forgot-password screen that collects a phone number and an SMS code, then hands both to
 * NewPasswordActivity. The code is requested through LoginPresenter with type "2", and the code
 * itself is not checked on this screen. Text watchers set up in initEvent keep the verify view
 * enabled only for an 11-character phone, and the next button enabled only when a code is present
 * with such a phone. The click handler repeats these checks and adds the six-character and
 * agreement checks before navigating. The LoginView callbacks are empty, so a login result never
 * changes this screen.
 */
package com.lc.huozhishop.ui.login;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.lc.huozhishop.R;
import com.lc.huozhishop.api.ResponseSubscriber;
import com.lc.huozhishop.base.AppManager;
import com.lc.huozhishop.base.BaseMvpAct;
import com.lc.huozhishop.bean.UserInfo;
import com.lc.huozhishop.bean.VerifyBean;
import com.lc.huozhishop.utils.RxToast;
import com.lc.huozhishop.widget.VerifyTextView;

/**
 * 忘记密码页
 */
public class ForgetPwdActivity extends BaseMvpAct<LoginView, LoginPresenter>
        implements LoginView {


    @BindView(R.id.ed_phone)
    EditText edPhone;
    @BindView(R.id.tv_verify)
    VerifyTextView tvVerify;
    @BindView(R.id.ed_code)
    EditText edCode;
    @BindView(R.id.btn_loginbyphone)
    Button btnLoginbyphone;
    @BindView(R.id.cb_agree)
    CheckBox cbAgree;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget_pwd;
    }

    @Override
    protected void initEvent() {
        edPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Exactly 11 characters enables the verify view. Any other length, including
                // empty, also disables the next button, so a shortened phone cannot be submitted.
                if (!"".equals(s.toString()) && s.length() == 11) {
                    tvVerify.setEnabled(true);
                } else {
                    tvVerify.setEnabled(false);
                    btnLoginbyphone.setEnabled(false);
                }
            }
        });
        edCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // This watcher reads the phone field directly, so only editing the code can
                // re-enable the button. The phone watcher only ever disables it, so after a phone
                // is fixed back to 11 characters the button stays off until the code changes.
                if (!"".equals(s.toString()) && edPhone.getText().toString().length() == 11 ) {
                    btnLoginbyphone.setEnabled(true);
                } else {
                    btnLoginbyphone.setEnabled(false);
                }
            }
        });
    }


    @Override
    public void onLoginSuccess(UserInfo results) {

    }

    @Override
    public void onLoginFail() {

    }

    @OnClick({R.id.btn_loginbyphone, R.id.tv_verify})
    public void onViewClicked(View view) {
        // The phone is read once before the switch, untrimmed, and both branches use that same
        // text.
        String phone = edPhone.getText().toString();
        switch (view.getId()) {
            case R.id.btn_loginbyphone:
                String code = edCode.getText().toString();
                if (TextUtils.isEmpty(code)) {
                    RxToast.centerMessage(edCode.getHint().toString());
                    return;
                }
                // The watcher accepts any non-empty code, so a 5-character code enables the button
                // but is rejected here with a toast.
                if (code.length() != 6) {
                    RxToast.centerMessage("验证码不足6位");
                    return;
                }
                if(!cbAgree.isChecked()){
                    RxToast.centerMessage(getString(R.string.text_agree));
                    return;
                }
                // Phone and code travel as the extras "phone" and "code", and NewPasswordActivity
                // must read these same keys.
                Intent intent = new Intent(this, NewPasswordActivity.class);
                intent.putExtra("phone",phone);
                intent.putExtra("code",code);
                AppManager.get().startActivity(intent);
                break;
            case R.id.tv_verify:
                if (TextUtils.isEmpty(phone)) {
                    RxToast.centerMessage(edPhone.getHint().toString());
                    return;
                }
                if (phone.length() != 11) {
                    RxToast.centerMessage("请输入正确的手机号");
                    return;
                }
                // Type "2" is passed here, where LoginByCodeActivity passes "1". The countdown
                // starts only when the request succeeds.
                getPresenter().getVerifyCode(phone, "2")
                        .subscribe(new ResponseSubscriber<VerifyBean>() {
                            @Override
                            public void onSuccess(VerifyBean results) {
                                tvVerify.startDownTimer();
                            }
                        });
                break;
        }
    }

    @Override
    public LoginPresenter createPresenter() {
        return new LoginPresenter();
    }

}
