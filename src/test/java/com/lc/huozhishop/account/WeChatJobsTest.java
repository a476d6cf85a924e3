/*
 * Drives the WeChat login flows under Robolectric. setUp opens the login screen as a guest and
 * taps the WeChat button; with no WeChat client installed it checks the refusal toast, then sets
 * the marker LoginActivity would record before sending its request. wechatAnswers then plays the
 * client's side: it stores an auth record on the server and feeds a successful SendAuth.Resp to
 * WXEntryActivity. b5 seeds a user who already holds the openId and expects a direct login to
 * home. b6 uses an unknown openId, so the flow passes through the bind-phone screen, an SMS code
 * and a login.
 */
package com.lc.huozhishop.account;

import static com.lc.huozhishop.Shop.userByPhone;
import static com.lc.huozhishop.account.Steps.click;
import static com.lc.huozhishop.account.Steps.field;
import static com.lc.huozhishop.account.Steps.sms;
import static com.lc.huozhishop.account.Steps.toastSays;
import static com.lc.huozhishop.account.Steps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.lc.huozhishop.R;
import com.lc.huozhishop.Shop;
import com.lc.huozhishop.constants.Constants;
import com.lc.huozhishop.ui.activity.HomeActivity;
import com.lc.huozhishop.ui.login.LoginActivity;
import com.lc.huozhishop.utils.UserUtils;
import com.lc.huozhishop.widget.VerifyTextView;
import com.lc.huozhishop.wxapi.LoginByBindActivity;
import com.lc.huozhishop.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * B5, B6: WeChat login. WeChat is an outside app: LoginActivity's request goes to it only when it
 * is installed; here the test plays WeChat's part, handing WXEntryActivity the auth answer.
 */
@RunWith(RobolectricTestRunner.class)
public class WeChatJobsTest {

    /**
     * The login screen built in setUp; b5 follows it to the screen it starts once login succeeds.
     */
    private LoginActivity login;

    @Before
    public void setUp() {
        // Each test starts as a guest, so isLogin only turns true through the WeChat flow under
        // test.
        Steps.guest();
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Steps.agree(login);
        click(login, R.id.btn_loginbyweixin);
        // Robolectric has no WeChat client installed, so the tap ends in this toast instead of
        // sending an auth request.
        toastSays("您未安装微信客户端");
        // What LoginActivity records before it sends the request when WeChat is installed.
        Constants.MARK_WX_LOGIN_BY_CLASS = LoginActivity.class.getSimpleName();
    }

    /** WeChat authorizes: its side knows the auth code, and WeChat hands the answer to WXEntryActivity. */
    private WXEntryActivity wechatAnswers(String code, String openId) {
        // The server's wxAuths entry pairs the auth code with a WeChat identity. The other fields
        // are derived from openId: o-92002 gives unionId u-o-92002 and wxName 微信o-92002, which b6
        // later reads back from the bound user.
        JsonObject auth = new JsonObject();
        auth.addProperty("code", code);
        auth.addProperty("openId", openId);
        auth.addProperty("unionId", "u-" + openId);
        auth.addProperty("wxName", "微信" + openId);
        auth.addProperty("wxUserImg", Shop.server().baseUrl() + "img/wx-" + openId + ".png");
        Shop.put("wxAuths", auth);
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        // errCode 0 is the SDK's success code. The response carries only the code, so the identity
        // must come from the server's wxAuths entry.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = 0;
        resp.code = code;
        entry.onResp(resp);
        return entry;
    }

    @Test
    public void b5_boundWeChatLogsInToHome() {
        JsonObject held;
        // The user is created and changed under the server's lock, so the server's request threads
        // never see it half built.
        synchronized (Shop.server()) {
            held = Shop.server().newUser("13800092001");
            // Giving this phone's user the openId marks WeChat as already bound, which is what
            // sends b5 straight to home.
            held.addProperty("openId", "o-92001");
        }
        WXEntryActivity entry = wechatAnswers("wx-92001", "o-92001");
        // Both must hold: the session is saved and the WeChat entry screen has closed itself.
        Shop.waitFor(() -> UserUtils.getInstance().isLogin() && entry.isFinishing());
        // Advances the main looper 700 ms so delayed posted tasks run before the next started
        // screen is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));

        assertTrue(Shop.follow(login) instanceof HomeActivity);
        // The app's token must be the one the server issued to the held user.
        assertEquals(field(held, "token"), UserUtils.getInstance().getToken());
        assertEquals("13800092001", UserUtils.getInstance().getUserInfo().phone);
    }

    @Test
    public void b6_bindPhoneToNewWeChatLogin() {
        WXEntryActivity entry = wechatAnswers("wx-92002", "o-92002");
        // With an openId no user holds, the entry screen finishes and hands over to the bind
        // screen.
        Shop.waitFor(entry::isFinishing);
        Activity bind = Shop.follow(entry);
        assertTrue(bind instanceof LoginByBindActivity);
        // The openId travels as an extra so the bind step can attach it to the phone.
        assertEquals("o-92002", bind.getIntent().getStringExtra("openId"));

        type(bind, R.id.ed_phone, "13800092002");
        click(bind, R.id.tv_verify);
        VerifyTextView verify = bind.findViewById(R.id.tv_verify);
        // The countdown disabling the button shows that the code request went through.
        Shop.waitFor(() -> !verify.isEnabled());
        // The phone typed again during the countdown asks for a code once more: one countdown runs on.
        type(bind, R.id.ed_phone, "1380009200");
        type(bind, R.id.ed_phone, "13800092002");
        click(bind, R.id.tv_verify);
        Shop.waitFor(() -> !verify.isEnabled());
        // 61 seconds of looper time is enough for one countdown to run out and restore the label.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals(bind.getString(R.string.verify_get_code), verify.getText().toString());
        type(bind, R.id.ed_code, sms("13800092002", "5"));
        click(bind, R.id.btn_loginbyphone);
        Shop.waitFor(() -> UserUtils.getInstance().isLogin());

        assertTrue(Shop.follow(bind) instanceof HomeActivity);
        JsonObject held = userByPhone("13800092002");
        // The bound user now carries the identity from wechatAnswers, name included.
        assertEquals("o-92002", field(held, "openId"));
        assertEquals("微信o-92002", field(held, "wxName"));
        assertEquals(field(held, "token"), UserUtils.getInstance().getToken());
    }
}
