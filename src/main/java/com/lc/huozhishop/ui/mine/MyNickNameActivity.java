/*
 * Lets the user change their nickname. The commit button sends the typed text through the
 * presenter. When the server answers with code "0", the screen hands the new name back to its
 * caller as result 1001 under the "data" extra and closes. Any other code leaves the screen open
 * with a failure toast.
 */
package com.lc.huozhishop.ui.mine;

import android.content.Intent;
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
import com.lc.huozhishop.utils.RxToast;

public class MyNickNameActivity extends BaseMvpAct<UserInfoView, UpdateInfoPresenter>{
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

    }


    @OnClick(R.id.btn_commit)
    public void onViewClicked() {
        // Only an exactly empty field is rejected, with the field's hint text reused as the
        // prompt; whitespace-only input is sent as is.
        if("".equals(etUserName.getText().toString())){
            RxToast.centerMessage(etUserName.getHint().toString());
        }else {
            getPresenter().updateUserName(etUserName.getText().toString())
                    .subscribe(new ResponseSubscriber<BaseResponse>() {
                        @Override
                        public void onSuccess(BaseResponse results) {
                            if ("0".equals(results.code)) {
                                RxToast.centerMessage("修改成功");
                                // The returned name is read again from the field, so the caller
                                // receives exactly what was typed and sent.
                                setResult(1001,new Intent().putExtra("data",etUserName.getText().toString()));
                                finish();
                            } else {
                                RxToast.centerMessage("修改失败");
                            }
                        }
                    });

        }
    }

    @Override
    public UpdateInfoPresenter createPresenter() {
        return new UpdateInfoPresenter();
    }
}
