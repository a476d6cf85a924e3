/*
 * Completes a WeChat login by binding a phone number. The user requests an SMS code and enters it,
 * and the activity then posts the phone, the code and the WeChat identity extras from its intent
 * to the bind endpoint. Two text watchers enable the verify and login views by input length, and
 * onViewClicked validates again before each request. The auth code returned by the send request is
 * kept in codeStr and checked locally before binding. A successful bind stores the user and token,
 * closes LoginActivity, opens HomeActivity and finishes this screen.
 */
package com.lc.huozhishop.wxapi;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.lc.huozhishop.R;
import com.lc.huozhishop.api.ResponseSubscriber;
import com.lc.huozhishop.base.AppManager;
import com.lc.huozhishop.base.BaseAct;
import com.lc.huozhishop.bean.UserInfo;
import com.lc.huozhishop.bean.VerifyBean;
import com.lc.huozhishop.lifecycle.RxUtils;
import com.lc.huozhishop.ui.activity.HomeActivity;
import com.lc.huozhishop.ui.login.LoginActivity;
import com.lc.huozhishop.utils.RegExUtils;
import com.lc.huozhishop.utils.RetrofitUtils;
import com.lc.huozhishop.utils.RxToast;
import com.lc.huozhishop.utils.UserUtils;
import com.lc.huozhishop.widget.VerifyTextView;

import java.util.HashMap;

public class LoginByBindActivity extends BaseAct {
    @BindView(R.id.ed_phone)
    EditText edPhone;
    @BindView(R.id.ed_code)
    EditText edCode;
    @BindView(R.id.tv_verify)
    VerifyTextView tvVerify;
    @BindView(R.id.btn_loginbyphone)
    Button btnLoginbyphone;

    /**
     * Both are read from the fields at click time: phone on every click, code only in the login
     * branch.
     */
    private String phone, code;
    /**
     * Auth code returned by the last successful send request. It stays null until a send succeeds,
     * and while it is null the local code check below is skipped.
     */
    private String codeStr;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_by_code;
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
                // Only the length is tested here, so any 11 characters enable the verify view; the
                // stricter RegExUtils check runs only on login. Shortening the phone also disables
                // the login button, but getting back to 11 re-enables only the verify view until
                // the code field changes again.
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
                // This watcher is the only place the login button is turned on: when the code is
                // non-empty and the phone has exactly 11 characters at that moment.
                if (!"".equals(s.toString()) && edPhone.getText().toString().length() == 11) {
                    btnLoginbyphone.setEnabled(true);
                } else {
                    btnLoginbyphone.setEnabled(false);
                }
            }
        });
    }

    @OnClick({R.id.tv_verify, R.id.btn_loginbyphone})
    public void onViewClicked(View view) {
        // Read before the switch so that both branches validate the same current text.
        phone = edPhone.getText().toString();
        switch (view.getId()) {
            case R.id.tv_verify:
                if (TextUtils.isEmpty(phone)) {
                    // An empty phone field shows its own hint text as the prompt.
                    RxToast.centerMessage(edPhone.getHint().toString());
                    return;
                }
                // The send branch checks only the length; the login branch applies
                // RegExUtils.phone instead.
                if (phone.length() != 11) {
                    RxToast.centerMessage("请输入正确的手机号");
                    return;
                }
                // The send request holds the phone and a fixed type string, and the reply's code
                // field decides whether it succeeded.
                HashMap<String, String> map = new HashMap<>();
                map.put("phone", phone);
                map.put("type", "5");
                RetrofitUtils.getInstance().getservice().getWXBindVf(map)
                        .compose(RxUtils.applySchedulers())
                        .subscribe(new ResponseSubscriber<VerifyBean>() {

                            @Override
                            public void onSuccess(VerifyBean results) {
                                // A code of 0 means the SMS was sent: the countdown starts on the
                                // verify view and the returned authCode is kept for the later
                                // comparison. Any other code only shows a toast and leaves codeStr
                                // unchanged.
                                if (results.code == 0) {
                                    tvVerify.startDownTimer();
                                    codeStr = results.authCode;
                                } else RxToast.centerMessage("验证码发送失败，请稍后再试");
                            }
                        });
                break;
            case R.id.btn_loginbyphone:
                if (TextUtils.isEmpty(phone)) {
                    RxToast.centerMessage(edPhone.getHint().toString());
                    return;
                }
                // A number of the right length can still stop here if RegExUtils rejects it.
                if (!RegExUtils.phone(phone)) {
                    RxToast.centerMessage("请输入正确的手机号");
                    return;
                }
                code = edCode.getText().toString();
                if (TextUtils.isEmpty(code)) {
                    RxToast.centerMessage(edCode.getHint().toString());
                    return;
                }
                // The local comparison runs only after a code has been received. While codeStr is
                // null, any non-empty code is sent and the server alone decides.
                if (codeStr != null && !codeStr.equals(code)) {
                    RxToast.centerMessage("请输入正确的验证码");
                    return;
                }
                HashMap<String, String> map1 = new HashMap<>();
                // The WeChat identity comes from the intent that started this activity.
                // getStringExtra yields null for any extra the caller left out, and that null is
                // put into the map.
                map1.put("openId", getIntent().getStringExtra("openId"));
                map1.put("unionId", getIntent().getStringExtra("unionId"));
                map1.put("wxName", getIntent().getStringExtra("wxName"));
                map1.put("wxUserImg", getIntent().getStringExtra("wxUserImg"));
                map1.put("phone", phone);
                map1.put("code", code);
                RetrofitUtils.getInstance().getservice().getWXBind(map1)
                        .compose(RxUtils.applySchedulers())
                        .subscribe(new ResponseSubscriber<WxEntity>() {

                            @Override
                            public void onSuccess(WxEntity results) {
                                // Only a result code of 0 logs the user in. The profile is built
                                // from the returned data, and status is turned into a string by
                                // concatenation.
                                if (results.getCode() == 0) {
                                    UserInfo userInfo = new UserInfo();
                                    userInfo.headImg = results.getData().getWxUserImg();
                                    userInfo.phone = results.getData().getPhone();
                                    userInfo.hasPassword = results.getData().getPassword();
                                    userInfo.status = results.getData().getStatus() + "";
                                    // User and token are stored before LoginActivity is closed and
                                    // HomeActivity is started, so the saved session exists when
                                    // the next screen opens.
                                    UserUtils.getInstance().saveUser(userInfo);
                                    UserUtils.getInstance().saveToken(results.getData().getToken());
                                    AppManager.get().killActivity(LoginActivity.class);
                                    AppManager.get().startActivity(HomeActivity.class);
                                    // Finishing removes this bind screen, so Back does not return
                                    // to it.
                                    finish();
                                } else RxToast.centerMessage("绑定失败");
                            }
                        });
        }

    }
}
