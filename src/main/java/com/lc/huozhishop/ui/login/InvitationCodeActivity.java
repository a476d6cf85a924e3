/*
 * Invitation-code screen, opened after a code login returns status "200". It submits a non-empty
 * code through LoginPresenter and goes home when the response code is "0", or lets the user skip
 * straight home. Both paths end in goHome, which also closes the login pages left on the stack.
 */
package com.lc.huozhishop.ui.login;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.lc.huozhishop.R;
import com.lc.huozhishop.api.ResponseSubscriber;
import com.lc.huozhishop.base.AppManager;
import com.lc.huozhishop.base.BaseMvpAct;
import com.lc.huozhishop.base.BaseResponse;
import com.lc.huozhishop.ui.activity.HomeActivity;
import com.lc.huozhishop.utils.RxToast;

/**
 * 邀请码页
 */
public class InvitationCodeActivity extends BaseMvpAct<LoginView,LoginPresenter> {

    @BindView(R.id.ed_invitation)
    EditText edInvitation;
    @BindView(R.id.btn_ok)
    Button btnOk;
    @BindView(R.id.btn_goHome)
    Button btnGoHome;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invitation_code;
    }

    @Override
    protected void initEvent() {
        // The button starts disabled because the field opens empty, and the watcher enables it
        // only once text exists.
        btnOk.setEnabled(false);
        edInvitation.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                if (!"".equals(s.toString())){
                    btnOk.setEnabled(true);
                }else {
                    btnOk.setEnabled(false);
                }
            }
        });
    }

    @OnClick({R.id.btn_ok, R.id.btn_goHome})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_ok:
                // This guard compares untrimmed text, so a code of only spaces passes and is sent.
                if("".equals(edInvitation.getText().toString())){
                    RxToast.centerMessage("请输入邀请码");
                    return;
                }
                getPresenter().setInvitationcode(edInvitation.getText().toString())
                        .subscribe(new ResponseSubscriber<BaseResponse>() {
                            @Override
                            public void onSuccess(BaseResponse results) {
                                // Only response code "0" counts as accepted. Any other code keeps
                                // the user here with an error toast so they can retry or skip.
                                if("0".equals(results.code)){
                                    RxToast.centerMessage("填写成功");
                                    goHome();
                                }else {
                                    RxToast.centerMessage("您输入的邀请码有误，请重新输入");
                                }
                            }
                        });
                break;
            case R.id.btn_goHome:
                goHome();
                break;
        }
    }

    /**
     * Opens home first, then closes LoginByCodeActivity and LoginActivity through AppManager and
     * finishes this page, so back from home does not land on a login screen.
     */
    private void goHome(){
        AppManager.get().startActivity(HomeActivity.class);
        AppManager.get().killActivity(LoginByCodeActivity.class);
        AppManager.get().killActivity(LoginActivity.class);
        finish();
    }
    @Override
    public LoginPresenter createPresenter() {
        return new LoginPresenter();
    }

}
