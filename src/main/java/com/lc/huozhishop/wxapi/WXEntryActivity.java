/*
 * Receives WeChat SDK results: onCreate and onNewIntent pass the launch intent to the app's WX API
 * object, which calls back onResp. An accepted sign-in code goes to checkWx, which asks the server
 * about the account and stores openId and the bind flag. It then either opens the phone-binding
 * page or saves the login and posts a DefaultEvent. Every path ends in finish, with no closing
 * animation.
 */
package com.lc.huozhishop.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.hwangjr.rxbus.RxBus;
import com.lc.huozhishop.App;
import com.lc.huozhishop.R;
import com.lc.huozhishop.api.ResponseSubscriber;
import com.lc.huozhishop.base.AppManager;
import com.lc.huozhishop.bean.UserInfo;
import com.lc.huozhishop.constants.Constants;
import com.lc.huozhishop.lifecycle.RxUtils;
import com.lc.huozhishop.ui.login.DefaultEvent;
import com.lc.huozhishop.ui.login.LoginActivity;
import com.lc.huozhishop.utils.RetrofitUtils;
import com.lc.huozhishop.utils.RxToast;
import com.lc.huozhishop.utils.SPUtils;
import com.lc.huozhishop.utils.UserUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import java.util.HashMap;

/**
 * 微信授权登录/绑定、分享的回调页
 */
public class WXEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.getWXManager().handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step when this activity is reused for a new callback.
        setIntent(intent);
        App.getWXManager().handleIntent(intent, this);
    }

    /**
     * Requests sent from WeChat to the app are ignored.
     */
    @Override
    public void onReq(BaseReq req) {

    }

    @Override
    public void onResp(BaseResp resp) {
        // Only an accepted auth goes on to the server; a cancelled or denied auth and share
        // results just close this page.
        if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            checkWx(((SendAuth.Resp) resp).code);
        } else {
            finish();
        }
    }

    /**
     * Sends the auth code to the server. From the login page a bound account is saved and
     * LoginActivity goes home on the event; an account with no phone goes to LoginByBindActivity.
     * From any other page (personal center) only "ifBind" and the event tell the result.
     */
    private void checkWx(String code) {
        HashMap<String, String> map = new HashMap<>();
        map.put("code", code);
        RetrofitUtils.getInstance().getservice().getWXCheck(map)
                .compose(RxUtils.applySchedulers())
                .subscribe(new ResponseSubscriber<WxEntity>() {

                    @Override
                    public void onSuccess(WxEntity results) {
                        // A non-zero code means the server refused the check; its message is shown
                        // and nothing is stored.
                        if (results.getCode() == 0) {
                            WxEntity.DataBean data = results.getData();
                            // openId is stored on every successful check, whichever page started
                            // the sign-in.
                            SPUtils.putString("openId", data.getOpenId());
                            // "ifBind" is "1" while no phone is bound to this WeChat account.
                            boolean bound = !TextUtils.isEmpty(data.getPhone());
                            SPUtils.putString("ifBind", bound ? "0" : "1");
                            // The sign-in counts as coming from the login page only when the
                            // marker in Constants holds LoginActivity's simple name.
                            boolean fromLogin = LoginActivity.class.getSimpleName().equals(Constants.MARK_WX_LOGIN_BY_CLASS);
                            if (fromLogin && !bound) {
                                Intent intent = new Intent(WXEntryActivity.this, LoginByBindActivity.class);
                                // openId, unionId, nickname and avatar go to the binding page as
                                // extras.
                                intent.putExtra("openId", data.getOpenId());
                                intent.putExtra("unionId", data.getUnionId());
                                intent.putExtra("wxName", data.getWxName());
                                intent.putExtra("wxUserImg", data.getWxUserImg());
                                AppManager.get().startActivity(intent);
                            } else {
                                if (fromLogin) {
                                    UserInfo userInfo = new UserInfo();
                                    userInfo.headImg = data.getWxUserImg();
                                    userInfo.phone = data.getPhone();
                                    userInfo.hasPassword = data.getPassword();
                                    // The numeric status is turned into a string by concatenation.
                                    userInfo.status = data.getStatus() + "";
                                    userInfo.openId = data.getOpenId();
                                    // User and token are saved before the event is posted, so any
                                    // handler of that event already finds them stored.
                                    UserUtils.getInstance().saveUser(userInfo);
                                    UserUtils.getInstance().saveToken(data.getToken());
                                }
                                // Posted for a bound login from the login page and for every check
                                // started from any other page.
                                RxBus.get().post(DefaultEvent.getInstance(getString(R.string.text_login_with_we_chat)));
                            }
                        } else {
                            RxToast.centerMessage(results.msg);
                        }
                        // The page closes after any server answer, whether it succeeded or not;
                        // onError closes it too.
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        finish();
                    }
                });
    }

    @Override
    public void finish() {
        super.finish();
        // Zero enter and exit animations, so the page disappears without a transition.
        overridePendingTransition(0, 0);
    }
}
