/*
 * Edits the nickname. Input is limited by RxRegUtils.inputFilter and to 30 characters, and commit
 * sends the text through UpdateInfoPresenter.updateUserName. On a "0" response it returns the new
 * name to the caller as result code 1001 with the extra "data", then closes. Any other code only
 * shows a failure toast.
 */
package com.lc.huozhishop.ui.mine.personalcenter;

import android.content.Intent;
import android.text.InputFilter;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.lc.huozhishop.R;
import com.lc.huozhishop.api.ResponseSubscriber;
import com.lc.huozhishop.base.BaseMvpAct;
import com.lc.huozhishop.base.BaseResponse;
import com.lc.huozhishop.ui.mine.updateinfo.UpdateInfoPresenter;
import com.lc.huozhishop.ui.mine.userinfo.UserInfoView;
import com.lc.huozhishop.utils.RxRegUtils;
import com.lc.huozhishop.utils.RxToast;

/**
 * 编辑昵称
 */
public class MyNickNameActivity extends BaseMvpAct<UserInfoView, UpdateInfoPresenter> {


    @BindView(R.id.et_user_name)
    EditText etUserName;
    @BindView(R.id.btn_commit)
    Button btnCommit;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_nick_name;
    }

    @Override
    protected void initEvent() {
        // Both filters apply to typed and pasted text, and LengthFilter cuts anything longer than
        // 30 characters down to 30.
        etUserName.setFilters(new InputFilter[]{RxRegUtils.inputFilter(), new InputFilter.LengthFilter(30)});
    }

    @Override
    public UpdateInfoPresenter createPresenter() {
        return new UpdateInfoPresenter();
    }

    @OnClick(R.id.btn_commit)
    public void onViewClicked() {
        // Only a fully empty field is rejected, and the hint is shown as the message.
        // Whitespace-only text is sent as is.
        if ("".equals(etUserName.getText().toString())) {
            RxToast.centerMessage(etUserName.getHint().toString());
            return;
        }
        getPresenter().updateUserName(etUserName.getText().toString()).subscribe(new ResponseSubscriber<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse results) {
                if ("0".equals(results.code)) {
                    RxToast.centerMessage("修改成功");
                    // The name is re-read from the field when the response arrives, rather than
                    // taken from the value that was sent.
                    setResult(1001, new Intent().putExtra("data", etUserName.getText().toString()));
                    finish();
                } else
                    RxToast.centerMessage("修改失败");
            }
        });
    }
}
