/*
 * Sets the account password. On a tap of confirm, it validates the trimmed input and sends it,
 * together with the verification code passed in the launching Intent, to
 * UpdateInfoPresenter.firstSetPassword. The input's hint doubles as the message for both failed
 * checks. On a response code of "0" it shows a success toast and closes. Any other code leaves the
 * screen open with no message.
 */
package com.lc.huozhishop.ui.mine.personalcenter;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lc.huozhishop.R;
import com.lc.huozhishop.api.ResponseSubscriber;
import com.lc.huozhishop.base.BaseMvpAct;
import com.lc.huozhishop.base.BaseResponse;
import com.lc.huozhishop.ui.mine.updateinfo.UpdateInfoPresenter;
import com.lc.huozhishop.ui.mine.userinfo.UserInfoView;
import com.lc.huozhishop.utils.RegExUtils;
import com.lc.huozhishop.utils.RxToast;

import java.util.HashMap;

/**
 * 修改密码
 */
public class ModifyPasswordActivity extends BaseMvpAct<UserInfoView, UpdateInfoPresenter> {


    @BindView(R.id.et_password)
    EditText et_password;
    @BindView(R.id.tv_sure)
    TextView tv_sure;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_password;
    }

    @Override
    protected void initEvent() {

    }

    @Override
    public UpdateInfoPresenter createPresenter() {
        return new UpdateInfoPresenter();
    }


    @OnClick(R.id.tv_sure)
    public void onViewClicked(View view) {
        String password = et_password.getText().toString().trim();
        if (TextUtils.isEmpty(password)) {
            RxToast.centerMessage(et_password.getHint().toString());
            return;
        }

        // When RegExUtils.password returns true for the input, the hint is shown and no request is
        // made.
        if (RegExUtils.password(password)) {
            RxToast.centerMessage(et_password.getHint().toString());
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        // If the launching Intent has no verifyCode extra, null is stored under "code".
        map.put("code", getIntent().getStringExtra("verifyCode"));
        map.put("password", password);
        getPresenter().firstSetPassword(map).subscribe(new ResponseSubscriber<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse results) {
                if ("0".equals(results.code)) {
                    RxToast.centerMessage(getString(R.string.setting_success));
                    finish();
                }
            }
        });
    }
}
