/*
 * SMS-code login. A verification code is requested with type "1", then phone and code are
 * submitted to LoginPresenter.getLoginByCode, and the result arrives through the LoginView
 * callback onLoginSuccess. Watchers set up in initEvent gate the verify view on an 11-character
 * phone, and the login button on a non-empty code with such a phone. The click handler stores
 * phone and code in fields before validating and submitting.
 */
package com.lc.huozhishop.ui.login;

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
import com.lc.huozhishop.ui.activity.HomeActivity;
import com.lc.huozhishop.ui.dialog.DialogLoginYinsi;
import com.lc.huozhishop.utils.RegExUtils;
import com.lc.huozhishop.utils.RxToast;
import com.lc.huozhishop.utils.UserUtils;
import com.lc.huozhishop.widget.VerifyTextView;

import java.util.HashMap;

/**
 * 验证码登录
 */
public class LoginByCodeActivity extends BaseMvpAct<LoginView, LoginPresenter>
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

    /**
     * Refreshed from the inputs on every click. Phone is set before the switch; code is set only
     * on the login branch, after the phone checks pass.
     */
    private String phone;
    private String code;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_by_code;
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

                // As on the forgot-password page, leaving 11 characters also disables login, and
                // returning to 11 does not re-enable it until the code field changes.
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
        // The user object is saved on both status branches, before the status picks the next page.
        UserUtils.getInstance().saveUser(results);
        // Status "200" leads to the invitation-code page without saving the token. Any other
        // status saves the token, fetches the user, opens home and closes the login pages. On the
        // invitation path this page is not finished here; InvitationCodeActivity closes it later.
        if ("200".equals(results.status)) {
            //进入设置邀请码页
            AppManager.get().startActivity(InvitationCodeActivity.class);
        } else {
            UserUtils.getInstance().saveToken(results.token);
            getPresenter().getUser();
            AppManager.get().startActivity(HomeActivity.class);
            AppManager.get().killActivity(LoginActivity.class);
            finish();
        }
    }

    @Override
    public void onLoginFail() {

    }

    @Override
    public LoginPresenter createPresenter() {
        return new LoginPresenter();
    }

    @OnClick({R.id.btn_loginbyphone, R.id.tv_verify})
    public void onViewClicked(View view) {
        phone = edPhone.getText().toString();
        switch (view.getId()) {
            case R.id.btn_loginbyphone:
                if (TextUtils.isEmpty(phone)) {
                    RxToast.centerMessage(edPhone.getHint().toString());
                    return;
                }
                // Login checks the phone with RegExUtils.phone, while the verify branch checks
                // only length 11. So a number can receive a code and still be refused here.
                if (!RegExUtils.phone(phone)) {
                    RxToast.centerMessage("请输入正确的手机号");
                    return;
                }
                code = edCode.getText().toString();
                // No length check is made on the code; any non-empty code is submitted.
                if (TextUtils.isEmpty(code)) {
                    RxToast.centerMessage(edCode.getHint().toString());
                    return;
                }
                if(!cbAgree.isChecked()){
                    RxToast.centerMessage(getString(R.string.text_agree));
                    return;
                }

                // The presenter receives the login request as a map keyed "phone" and "code".
                HashMap<String, String> map = new HashMap<>();
                map.put("phone", phone);
                map.put("code", code);
                getPresenter().getLoginByCode(map);
                break;
            case R.id.tv_verify:
                if (TextUtils.isEmpty(phone)) {
                    RxToast.centerMessage(edPhone.getHint().toString());
                    return;
                }
                // Only the length is checked before the code request, not the pattern used on the
                // login branch.
                if (phone.length() != 11) {
                    RxToast.centerMessage("请输入正确的手机号");
                    return;
                }
                // The countdown starts only after the code request succeeds.
                getPresenter().getVerifyCode(phone, "1")
                        .subscribe(new ResponseSubscriber<VerifyBean>() {
                            @Override
                            public void onSuccess(VerifyBean results) {
                                tvVerify.startDownTimer();
                            }
                        });
                break;
        }
    }

    private  void showYinsiDialog(){
        final  DialogLoginYinsi areaDialog = new DialogLoginYinsi(LoginByCodeActivity.this,R.style.goods_info_dialog);

        areaDialog.setDialogBtnClicklistener(new DialogLoginYinsi.DialogBtnClicklistener(){
            @Override
            public void dialogbtnclick(boolean isOk) {

                // Both choices only dismiss the dialog; isOk changes no state on this page.
                if(isOk){
                    areaDialog.dismiss();
                }else{

                    areaDialog.dismiss();
                }

            }
        });

        areaDialog.show();
    }

}
