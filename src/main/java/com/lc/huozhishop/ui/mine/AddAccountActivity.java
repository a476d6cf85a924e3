/*
 * Logs in to an additional account with phone and password, reusing the password-login layout
 * under its own title. Two text watchers keep the login button enabled only while both fields have
 * text. The click handler validates the input and calls LoginPresenter.getChangeAccount. Its
 * success lands in onLoginSuccess, which stores the user in UserUtils, SPUtils and the account
 * list, returns result 1001 and closes the screen.
 */
package com.lc.huozhishop.ui.mine;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lc.huozhishop.R;
import com.lc.huozhishop.base.BaseMvpAct;
import com.lc.huozhishop.bean.UserInfo;
import com.lc.huozhishop.ui.login.ForgetPwdActivity;
import com.lc.huozhishop.ui.login.LoginPresenter;
import com.lc.huozhishop.ui.login.LoginView;
import com.lc.huozhishop.utils.AccountUtils;
import com.lc.huozhishop.utils.JSONUtils;
import com.lc.huozhishop.utils.RegExUtils;
import com.lc.huozhishop.utils.RxToast;
import com.lc.huozhishop.utils.SPUtils;
import com.lc.huozhishop.utils.UserUtils;

public class AddAccountActivity extends BaseMvpAct<LoginView, LoginPresenter> implements LoginView {

    @BindView(R.id.ed_phone)
    EditText edPhone;
    @BindView(R.id.ed_password)
    EditText edPassword;
    @BindView(R.id.iv_eye)
    ImageView ivEye;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.cb_agree)
    CheckBox cbAgree;
    @BindView(R.id.btn_forgetpwd)
    TextView btnForgetpwd;
    @BindView(R.id.tv_title)
    TextView tvtitle;
    //密码是否处于隐藏状态
    private boolean isHideFirst = true;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_by_password;
    }

    @Override
    protected void initEvent() {
        tvtitle.setText("添加账号登录");

        //登录按钮是否可用
        edPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The phone text is checked untrimmed while the password is trimmed. A phone field
                // holding only spaces therefore enables the button, but the click handler trims it
                // and stops with the hint toast.
                if (!"".equals(s.toString()) && !"".equals(edPassword.getText().toString().trim()))
                    btnLogin.setEnabled(true);
                else
                    btnLogin.setEnabled(false);
            }
        });

        //登录按钮是否可用
        edPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Mirror of the phone watcher. Both are needed because either field may be the
                // last one edited.
                if (!"".equals(s.toString()) && !"".equals(edPhone.getText().toString().trim()))
                    btnLogin.setEnabled(true);
                else
                    btnLogin.setEnabled(false);
            }
        });

    }

    @OnClick({R.id.btn_forgetpwd, R.id.btn_login, R.id.iv_eye})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            //忘记密码
            case R.id.btn_forgetpwd:
                startActivity(new Intent(this, ForgetPwdActivity.class));
                break;
            //密码登录
            case R.id.btn_login:
                // Checks run in order: phone non-empty, phone exactly 11 characters (a 10-digit
                // entry is stopped here), password non-empty, password format, agreement box. The
                // first failure shows a toast and returns before any request.
                String phone = edPhone.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    RxToast.centerMessage(edPhone.getHint().toString());
                    return;
                }

                if (phone.length() != 11) {
                    RxToast.centerMessage("请输入正确的手机号");
                    return;
                }

                String pwd = edPassword.getText().toString().trim();
                if (TextUtils.isEmpty(pwd)) {
                    RxToast.centerMessage(edPassword.getHint().toString());
                    return;
                }
                // A true result from RegExUtils.password is treated as a bad format and blocks the
                // login.
                if (RegExUtils.password(pwd)) {
                    RxToast.centerMessage("请输入正确格式的密码");
                    return;
                }
                //是否同意协议
                if (!cbAgree.isChecked()) {
                    RxToast.centerMessage("请阅读并同意《获知服务协议》和《隐私政策》");
                    return;
                }

                // The outcome arrives asynchronously in onLoginSuccess. Because getChangeAccount
                // adds no onError handler, onLoginFail is not called from this path.
                getPresenter().getChangeAccount(phone,pwd);
                break;
            //眼睛
            case R.id.iv_eye:
                // Swapping between HideReturnsTransformationMethod and
                // PasswordTransformationMethod shows or masks the same text without changing its
                // content.
                if (isHideFirst) {
                    ivEye.setImageResource(R.mipmap.eye_open);
                    HideReturnsTransformationMethod method2 = HideReturnsTransformationMethod.getInstance();
                    edPassword.setTransformationMethod(method2);
                    isHideFirst = false;
                } else {
                    ivEye.setImageResource(R.mipmap.eye_close);
                    PasswordTransformationMethod method1 = PasswordTransformationMethod.getInstance();
                    edPassword.setTransformationMethod(method1);
                    isHideFirst = true;
                }
                // Puts the cursor back at the end of the password after the transformation method
                // is swapped.
                int index = edPassword.getText().toString().length();
                edPassword.setSelection(index);
                break;
        }
    }


    @Override
    public void onLoginSuccess(UserInfo results) {
        //登录成功
        UserUtils.getInstance().saveUser(results);
        SPUtils.putString("sp_phone", results.phone);
        SPUtils.putString("sp_token", results.token);
        SPUtils.putString("sp_user", JSONUtils.toJson(results, false));

        AccountUtils.getInstance().addAccountList(results);

        // Result code 1001 with an empty Intent tells the launching activity that an account was
        // added.
        setResult(1001,new Intent());
        finish();
    }

    @Override
    public void onLoginFail() {

    }

    @Override
    public LoginPresenter createPresenter() {
        return new LoginPresenter();
    }
}
