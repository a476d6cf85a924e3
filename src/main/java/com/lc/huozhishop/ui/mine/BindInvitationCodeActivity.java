/*
 * Lets the current user bind an invitation code. The bind button is clickable and drawn dark only
 * while the field has text. A click sends the code through LoginPresenter.setInvitationcode. On
 * response code "0" the cached user gets isInsert = 201, is saved back through UserUtils and the
 * screen closes; any other code shows an error toast.
 */
package com.lc.huozhishop.ui.mine;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.lc.huozhishop.R;
import com.lc.huozhishop.api.ResponseSubscriber;
import com.lc.huozhishop.base.BaseMvpAct;
import com.lc.huozhishop.base.BaseResponse;
import com.lc.huozhishop.bean.UserInfo;
import com.lc.huozhishop.ui.login.LoginPresenter;
import com.lc.huozhishop.ui.login.LoginView;
import com.lc.huozhishop.utils.RxToast;
import com.lc.huozhishop.utils.UserUtils;

public class BindInvitationCodeActivity extends BaseMvpAct<LoginView,LoginPresenter> {

    @BindView(R.id.et_bind_code)
    EditText edInvitation;

    @BindView(R.id.bt_bind)
    Button btBind;

    private UserInfo userData;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_invitation_code;
    }

    @Override
    protected void initEvent() {
        // The field is empty when the screen opens, so the button starts unclickable until the
        // watcher sees text.
        btBind.setClickable(false);
        // The user is read once here, and this same object is the one changed and saved after a
        // successful bind.
        userData = UserUtils.getInstance().getUserInfo();
        edInvitation.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any non-zero length counts, including spaces only. Typing one character switches
                // to the dark background and makes the button clickable; deleting back to empty
                // reverts both.
                if(s.toString().length()>0) {
                    btBind.setBackgroundResource(R.drawable.bg_black111_1dp);
                    btBind.setClickable(true);
                }else{
                    btBind.setBackgroundResource(R.drawable.bg_1dp_gray);
                    btBind.setClickable(false);

                }
            }
        });
    }

    @Override
    public LoginPresenter createPresenter() {
        return new LoginPresenter();
    }

    @OnClick(R.id.bt_bind)
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.bt_bind:
                if("".equals(edInvitation.getText().toString())){
                    RxToast.centerMessage("请输入邀请码");
                    return;
                }
                // The subscription is made here because setInvitationcode only returns the
                // Observable.
                getPresenter().setInvitationcode(edInvitation.getText().toString()).subscribe(new ResponseSubscriber<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse results) {
                        // Only the code "0" means success. Every other code is shown as a wrong
                        // invitation code, and the screen stays open for another try.
                        if("0".equals(results.code)){
                            //绑定成功
                            RxToast.centerMessage("绑定成功");
                            // The local copy is changed and saved so that later reads from
                            // UserUtils return isInsert = 201.
                            userData.isInsert = 201;
                            UserUtils.getInstance().saveUser(userData);
                            finish();
                        }else{
                            //绑定失败
                            RxToast.centerMessage("您输入的邀请码有误，请重新输入");
                        }
                    }
                });
                break;

        }
    }
}
