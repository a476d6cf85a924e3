/*
 * The sure button checks the new password and its confirmation, then sends phone, code and
 * password through LoginPresenter.setPassword. On success it shows a toast, closes
 * ForgetPwdActivity and finishes itself. initEvent and the LoginView callbacks stay empty, because
 * the whole flow runs from the click handler's own subscriber.
 */
package com.lc.huozhishop.ui.login;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.lc.huozhishop.R;
import com.lc.huozhishop.api.ResponseBoxSubscriber;
import com.lc.huozhishop.base.AppManager;
import com.lc.huozhishop.base.BaseMvpAct;
import com.lc.huozhishop.bean.UserInfo;
import com.lc.huozhishop.utils.RegExUtils;
import com.lc.huozhishop.utils.RxToast;

import java.util.HashMap;

/**
 * 设置新密码：忘记密码页把手机号和验证码（extras "phone"、"code"）传过来，
 * 这里输入两次新密码后提交
 */
public class NewPasswordActivity extends BaseMvpAct<LoginView, LoginPresenter>
        implements LoginView {

    @BindView(R.id.et_psd_input)
    EditText mPsdInputEt;
    @BindView(R.id.et_psd_confirm)
    EditText mPsdConfirmEt;
    @BindView(R.id.btn_sure)
    Button mSureBtn;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_password;
    }

    @Override
    protected void initEvent() {

    }

    @Override
    public void onLoginSuccess(UserInfo results) {

    }

    @Override
    public void onLoginFail() {

    }

    @OnClick(R.id.btn_sure)
    public void onViewClicked(View view) {
        // Both fields are trimmed, so leading or trailing spaces never become part of the
        // password.
        String password = mPsdInputEt.getText().toString().trim();
        if (TextUtils.isEmpty(password)) {
            // The hint text serves as the error message, so changing the layout's hint changes
            // what the user is told.
            RxToast.centerMessage(mPsdInputEt.getHint().toString());
            return;
        }
        if (RegExUtils.password(password)) {
            RxToast.centerMessage(mPsdInputEt.getHint().toString());
            return;
        }
        // Compared only after the first field has passed both checks; for example, "abc123"
        // against "abc12" shows 密码不一致 and sends nothing.
        if (!password.equals(mPsdConfirmEt.getText().toString().trim())) {
            RxToast.centerMessage("密码不一致");
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        // A missing extra puts null into the map under that key.
        map.put("phone", getIntent().getStringExtra("phone"));
        map.put("code", getIntent().getStringExtra("code"));
        map.put("password", password);
        // Only onSuccess is overridden; failures are left to ResponseBoxSubscriber's own handling.
        getPresenter().setPassword(map).subscribe(new ResponseBoxSubscriber<UserInfo>() {
            @Override
            public void onSuccess(UserInfo results) {
                // Closes the forgot-password page too, so the login page is shown again.
                RxToast.centerMessage(getString(R.string.setting_success));
                AppManager.get().killActivity(ForgetPwdActivity.class);
                finish();
            }
        });
    }

    @Override
    public LoginPresenter createPresenter() {
        return new LoginPresenter();
    }

}
