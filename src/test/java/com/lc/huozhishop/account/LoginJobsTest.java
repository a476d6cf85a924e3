/*
 * Walks the login jobs from LoginActivity as a user would. Each test starts as a guest, taps
 * through the screens and follows each screen they start with Shop.follow. It waits on UserUtils
 * until the app has logged in, then compares the app's state with the user the server holds.
 */
package com.lc.huozhishop.account;

import static com.lc.huozhishop.Shop.userByPhone;
import static com.lc.huozhishop.account.Steps.agree;
import static com.lc.huozhishop.account.Steps.click;
import static com.lc.huozhishop.account.Steps.field;
import static com.lc.huozhishop.account.Steps.sms;
import static com.lc.huozhishop.account.Steps.toastSays;
import static com.lc.huozhishop.account.Steps.type;
import static com.lc.huozhishop.account.Steps.userWithPassword;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.lc.huozhishop.R;
import com.lc.huozhishop.Shop;
import com.lc.huozhishop.ui.activity.HomeActivity;
import com.lc.huozhishop.ui.login.InvitationCodeActivity;
import com.lc.huozhishop.ui.login.LoginActivity;
import com.lc.huozhishop.ui.login.NewPasswordActivity;
import com.lc.huozhishop.utils.UserUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** B1 to B4: logging in with an SMS code or a password, the inviter step, a forgotten password. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {

    private LoginActivity login;

    @Before
    public void setUp() {
        Steps.guest();
        // The screen is built after the reset, so the reset does not drop it from the app's
        // activity stack.
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    @Test
    public void b1_registerWithSmsCode() {
        click(login, R.id.btn_loginbyphone);
        Activity byCode = Shop.follow(login);
        type(byCode, R.id.ed_phone, "13800091001");
        click(byCode, R.id.tv_verify);
        type(byCode, R.id.ed_code, sms("13800091001", "1"));
        agree(byCode);
        click(byCode, R.id.btn_loginbyphone);
        // The login reply comes on another thread, so the looper runs until UserUtils reports a
        // login.
        Shop.waitFor(() -> UserUtils.getInstance().isLogin());

        // A phone the server did not hold becomes a new user and is sent on to the inviter step.
        assertTrue(Shop.follow(byCode) instanceof InvitationCodeActivity);
        JsonObject held = userByPhone("13800091001");
        assertNotNull(held);
        // The token the app kept must be the one stored with the new user.
        assertEquals(field(held, "token"), UserUtils.getInstance().getToken());
    }

    @Test
    public void b1_knownPhoneLogsInToHome() {
        JsonObject held = userWithPassword("13800091002", "abc123");
        click(login, R.id.btn_loginbyphone);
        Activity byCode = Shop.follow(login);
        type(byCode, R.id.ed_phone, "13800091002");
        click(byCode, R.id.tv_verify);
        type(byCode, R.id.ed_code, sms("13800091002", "1"));
        agree(byCode);
        click(byCode, R.id.btn_loginbyphone);
        Shop.waitFor(() -> UserUtils.getInstance().isLogin());

        // A phone the server already holds goes straight to home instead.
        assertTrue(Shop.follow(byCode) instanceof HomeActivity);
        assertEquals(field(held, "token"), UserUtils.getInstance().getToken());
    }

    @Test
    public void b2_enterInviterCode() {
        JsonObject inviter;
        // The inviter is made under the server's lock but never logged in; Shop.login below resets
        // only the app, not this record.
        synchronized (Shop.server()) {
            inviter = Shop.server().newUser("13800091004");
        }
        JsonObject me = Shop.login("13800091003");
        InvitationCodeActivity page = Robolectric.buildActivity(InvitationCodeActivity.class).setup().get();
        type(page, R.id.ed_invitation, field(inviter, "inviterCode"));
        click(page, R.id.btn_ok);
        toastSays("填写成功");

        // Success ends the inviter page and opens home. The user's record then holds the inviter's
        // id and isInsert "201".
        assertTrue(Shop.follow(page) instanceof HomeActivity);
        assertTrue(page.isFinishing());
        assertEquals(field(inviter, "id"), field(me, "inviter"));
        assertEquals("201", field(me, "isInsert"));
    }

    @Test
    public void b3_logInWithPassword() {
        JsonObject held = userWithPassword("13800091005", "abc123");
        click(login, R.id.btn_loginbypassword);
        Activity byPwd = Shop.follow(login);
        type(byPwd, R.id.ed_phone, "13800091005");
        type(byPwd, R.id.ed_password, "abc123");
        agree(byPwd);
        click(byPwd, R.id.btn_login);
        Shop.waitFor(() -> UserUtils.getInstance().isLogin());

        assertTrue(Shop.follow(byPwd) instanceof HomeActivity);
        // Logging in by password closes its screen as it opens home.
        assertTrue(byPwd.isFinishing());
        assertEquals(field(held, "token"), UserUtils.getInstance().getToken());
    }

    @Test
    public void b4_resetForgottenPassword() {
        JsonObject held = userWithPassword("13800091006", "abc123");
        click(login, R.id.btn_loginbypassword);
        Activity byPwd = Shop.follow(login);
        click(byPwd, R.id.btn_forgetpwd);
        Activity forget = Shop.follow(byPwd);
        type(forget, R.id.ed_phone, "13800091006");
        click(forget, R.id.tv_verify);
        // This is the same code flow as in b1, but the sms call takes "2" instead of "1".
        type(forget, R.id.ed_code, sms("13800091006", "2"));
        agree(forget);
        click(forget, R.id.btn_loginbyphone);
        // A correct code moves the forgotten-password screen on to the new-password screen.
        Activity newPwd = Shop.follow(forget);
        assertTrue(newPwd instanceof NewPasswordActivity);
        type(newPwd, R.id.et_psd_input, "new456");
        type(newPwd, R.id.et_psd_confirm, "new456");
        click(newPwd, R.id.btn_sure);
        toastSays(newPwd.getString(R.string.setting_success));

        // Setting the password closes both screens, and the store then holds Steps.sha256 of the
        // new password.
        assertTrue(newPwd.isFinishing());
        assertTrue(forget.isFinishing());
        assertEquals(Steps.sha256("new456"), field(held, "password"));
    }
}
