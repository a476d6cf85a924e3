/*
 * Password login. Two text watchers enable the login button only while both phone and password are
 * non-empty. The click handler validates trimmed input and the agreement box, then calls
 * getLoginBypwd with phone and password. A successful login reaches onLoginSuccess, which saves
 * user and token, opens home and closes the login pages. The eye icon switches the password
 * between masked and plain text, tracked by isHideFirst.
 */
package com.lc.huozhishop.ui.login;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lc.huozhishop.R;
import com.lc.huozhishop.base.AppManager;
import com.lc.huozhishop.base.BaseMvpAct;
import com.lc.huozhishop.bean.UserInfo;
import com.lc.huozhishop.ui.activity.HomeActivity;
import com.lc.huozhishop.utils.RxToast;
import com.lc.huozhishop.utils.UserUtils;

import java.util.HashMap;

/**
 * 密码登录
 */
public class LoginByPasswordActivity extends BaseMvpAct<LoginView, LoginPresenter>
        implements LoginView {


    @BindView(R.id.ed_phone)
    EditText edPhone;
    @BindView(R.id.ed_password)
    EditText edPassword;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.btn_forgetpwd)
    TextView btnForgetpwd;
    @BindView(R.id.cb_agree)
    CheckBox cbAgree;
    @BindView(R.id.iv_eye)
    ImageView ivEye;

    /**
     * true means the next eye tap will reveal the password; each tap flips it.
     */
    private boolean isHideFirst = true;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_by_password;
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

                // This watcher trims the password but not its own phone text, so a phone of only
                // spaces enables the button. The click handler then trims it and shows the hint.
                if (!"".equals(s.toString()) && !"".equals(edPassword.getText().toString().trim())) {
                    btnLogin.setEnabled(true);
                } else {
                    btnLogin.setEnabled(false);
                }
            }
        });
        edPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // This is the mirror of the phone watcher: the password is checked untrimmed, so a
                // password of only spaces enables login and is then rejected on click.
                if (!"".equals(s.toString()) && !"".equals(edPhone.getText().toString().trim()) ) {
                    btnLogin.setEnabled(true);
                } else {
                    btnLogin.setEnabled(false);
                }
            }
        });
    }

    @Override
    public void onLoginSuccess(UserInfo results) {
        // Unlike code login, there is no status check here: every success saves user and token
        // before going home.
        UserUtils.getInstance().saveUser(results);
        UserUtils.getInstance().saveToken(results.token);
        AppManager.get().startActivity(HomeActivity.class);
        AppManager.get().killActivity(LoginActivity.class);
        finish();
    }

    @Override
    public void onLoginFail() {

    }

    @Override
    public LoginPresenter createPresenter() {
        return new LoginPresenter();
    }

    @OnClick({R.id.btn_forgetpwd, R.id.btn_login,R.id.iv_eye})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_forgetpwd:
                startActivity(new Intent(this, ForgetPwdActivity.class));
                break;
            case R.id.btn_login:
                // Both fields are trimmed before validation, so an 11-digit number typed with a
                // trailing space still passes the length check.
                String phone = edPhone.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    RxToast.centerMessage(edPhone.getHint().toString());
                    return;
                }
                // Only the length is checked here, not the digit content or pattern.
                if (phone.length() != 11) {
                    RxToast.centerMessage("请输入正确的手机号");
                    return;
                }
                String password = edPassword.getText().toString().trim();
                if (TextUtils.isEmpty(password)) {
                    RxToast.centerMessage(edPassword.getHint().toString());
                    return;
                }
                if(!cbAgree.isChecked()){
                    RxToast.centerMessage(getString(R.string.text_agree));
                    return;
                }

                // The trimmed password is sent in a map keyed "phone" and "password".
                HashMap<String, String> map = new HashMap<>();
                map.put("phone", phone);
                map.put("password", password);
                getPresenter().getLoginBypwd(map);
                break;
            case R.id.iv_eye:
                // The first tap shows plain text with the open-eye icon, and the next tap restores
                // PasswordTransformationMethod with the closed icon.
                if (isHideFirst){
                    ivEye.setImageResource(R.mipmap.eye_open);
                    //选择状态 显示明文--设置为可见的密码
                    HideReturnsTransformationMethod method1 = HideReturnsTransformationMethod.getInstance();
                    edPassword.setTransformationMethod(method1);
                    isHideFirst = false;
                }else{
                    ivEye.setImageResource(R.mipmap.eye_close);
                    //默认状态显示密码--设置文本 为隐藏的密码
                    TransformationMethod method = PasswordTransformationMethod.getInstance();
                    edPassword.setTransformationMethod(method);
                    isHideFirst = true;

                }
                // Setting a transformation method can move the cursor, so it is put back after the
                // last character, for example at index 8 for an 8-character password.
                int index = edPassword.getText().toString().length() ;
                edPassword.setSelection(index);//将光标移动最后一个字符后面
                break;
        }
    }
}
