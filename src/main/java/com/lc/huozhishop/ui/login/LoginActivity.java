/*
 * Entry login screen that routes to password login, code login, WeChat authorization or guest
 * browsing. WeChat login requires the agreement box and an installed client. It marks the calling
 * class in Constants and sends a SendAuth request, and the result comes back later as a
 * DefaultEvent on the bus. onCurrentEvent matches that event's message against the WeChat login
 * string, flags the cart as changed and opens home after a short delay.
 */
package com.lc.huozhishop.ui.login;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.lc.huozhishop.App;
import com.lc.huozhishop.R;
import com.lc.huozhishop.base.AppManager;
import com.lc.huozhishop.base.BaseAct;
import com.lc.huozhishop.constants.Constants;
import com.lc.huozhishop.ui.activity.HomeActivity;
import com.lc.huozhishop.ui.dialog.DialogHuakuai;
import com.lc.huozhishop.utils.RxToast;
import com.lc.huozhishop.utils.SPUtils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.security.SecureRandom;

/**
 * 登录页面
 */
public class LoginActivity extends BaseAct {

    @BindView(R.id.btn_loginbyphone)
    Button btnLoginbyphone;
    @BindView(R.id.btn_loginbyweixin)
    ImageView btnLoginbyweixin;
    @BindView(R.id.btn_loginbypassword)
    Button btnLoginbypassword;
    @BindView(R.id.btn_youke)
    TextView btnYouke;
    @BindView(R.id.cb_agree)
    CheckBox cbAgree;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @OnClick({R.id.btn_loginbypassword, R.id.btn_loginbyphone,R.id.btn_loginbyweixin, R.id.btn_youke})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_loginbypassword:
                AppManager.get().startActivity(new Intent(this, LoginByPasswordActivity.class));
                break;
            case R.id.btn_loginbyphone:
                AppManager.get().startActivity(new Intent(this, LoginByCodeActivity.class));
                break;
            case R.id.btn_loginbyweixin:
                // Only the WeChat path checks agreement here; the password and code pages check
                // their own box before submitting.
                if (cbAgree.isChecked()){
                    // The "wx" flag is stored before the installed check, so it is set even when
                    // no client is present.
                    SPUtils.put("wx","1");
                    if (App.getWXManager().isWXAppInstalled()) {
                        // Stores this class's simple name in a shared static before the request is
                        // sent.
                        Constants.MARK_WX_LOGIN_BY_CLASS = getClass().getSimpleName();
                        SendAuth.Req req = new SendAuth.Req();
                        req.scope = "snsapi_userinfo";
                        // The state gets a fresh random non-negative suffix below
                        // Integer.MAX_VALUE on each request. The scope snsapi_userinfo asks WeChat
                        // for user-info authorization.
                        req.state = "clothing_" + new SecureRandom().nextInt(Integer.MAX_VALUE);
                        App.getWXManager().sendReq(req);
                    } else {
                        RxToast.centerMessage("您未安装微信客户端");
                    }
                }else{
                    RxToast.centerMessage("请阅读并同意《获知服务协议》和《隐私政策》");
                }
                break;
            case R.id.btn_youke:
                // Guest mode opens home and finishes this page without saving any user or token.
                AppManager.get().startActivity(new Intent(this, HomeActivity.class));
                finish();
                break;
        }
    }

    @Subscribe
    public void onCurrentEvent(DefaultEvent event) {
        String msg = event.getMsg();
        // Messages other than the WeChat login string are ignored.
        if (msg.equals(getString(R.string.text_login_with_we_chat))) {
            Constants.MARK_CART_CHANGED = true;
            // The cart flag is set at once, while home opens 700 ms later on the thread that
            // created this Handler, and this page finishes inside the same runnable.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    //登录成功
                    AppManager.get().startActivity(HomeActivity.class);
                    finish();
                }
            }, 700);

        }
    }


    /**
     * 滑块验证弹窗
     */

    private void huakuai() {


        new  DialogHuakuai(this);



    }


}
