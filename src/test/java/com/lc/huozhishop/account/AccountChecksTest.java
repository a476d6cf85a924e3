/*
 * Drives the login, password, inviter, add-account and cancel screens with bad input and checks
 * the toast each check gives. It then checks that nothing changed for the user in the server's
 * store. Each test starts as a guest and builds its screens directly rather than navigating to
 * them.
 */
package com.lc.huozhishop.account;

import static com.lc.huozhishop.account.Steps.agree;
import static com.lc.huozhishop.account.Steps.click;
import static com.lc.huozhishop.account.Steps.field;
import static com.lc.huozhishop.account.Steps.sms;
import static com.lc.huozhishop.account.Steps.toastSays;
import static com.lc.huozhishop.account.Steps.type;
import static com.lc.huozhishop.account.Steps.userWithPassword;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.lc.huozhishop.R;
import com.lc.huozhishop.Shop;
import com.lc.huozhishop.ui.activity.CancelAccountActivity;
import com.lc.huozhishop.ui.login.ForgetPwdActivity;
import com.lc.huozhishop.ui.login.InvitationCodeActivity;
import com.lc.huozhishop.ui.login.LoginByCodeActivity;
import com.lc.huozhishop.ui.login.LoginByPasswordActivity;
import com.lc.huozhishop.ui.login.NewPasswordActivity;
import com.lc.huozhishop.ui.mine.AddAccountActivity;
import com.lc.huozhishop.utils.UserUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The checks that guard the account jobs: empty fields, wrong formats, wrong codes and passwords. */
@RunWith(RobolectricTestRunner.class)
public class AccountChecksTest {

    @Before
    public void setUp() {
        Steps.guest();
    }

    @Test
    public void smsLoginChecks() {
        // The steps follow the order of the screen's checks: empty phone, phone format, empty
        // code, agreement, and finally the code itself on the server.
        Activity a = Robolectric.buildActivity(LoginByCodeActivity.class).setup().get();
        click(a, R.id.tv_verify);
        toastSays(a.getString(R.string.hint_phone));
        // Ten digits fail the format check, and so does "12800094001", eleven digits starting with
        // 12.
        type(a, R.id.ed_phone, "1380009400");
        click(a, R.id.tv_verify);
        toastSays("请输入正确的手机号");
        type(a, R.id.ed_phone, "12800094001");
        click(a, R.id.btn_loginbyphone);
        toastSays("请输入正确的手机号");
        type(a, R.id.ed_phone, "13800094001");
        click(a, R.id.btn_loginbyphone);
        toastSays(a.getString(R.string.hint_code));
        click(a, R.id.tv_verify);
        // The wrong code is chosen to differ from the one the server sent: 111111 if that was
        // 000000, otherwise 000000.
        String wrong = sms("13800094001", "1").equals("000000") ? "111111" : "000000";
        type(a, R.id.ed_code, wrong);
        click(a, R.id.btn_loginbyphone);
        // Without agreement, the press stops at the agreement toast, so the wrong code reaches the
        // server only after agree.
        toastSays(a.getString(R.string.text_agree));
        agree(a);
        click(a, R.id.btn_loginbyphone);
        toastSays("验证码错误");
        assertFalse(UserUtils.getInstance().isLogin());
        // A failed code login must neither log the user in nor create a user for the phone.
        assertNull(Shop.userByPhone("13800094001"));
    }

    @Test
    public void passwordLoginChecks() {
        userWithPassword("13800094002", "abc123");
        Activity a = Robolectric.buildActivity(LoginByPasswordActivity.class).setup().get();
        type(a, R.id.ed_phone, "1380009400");
        type(a, R.id.ed_password, "abc123");
        click(a, R.id.btn_login);
        toastSays("请输入正确的手机号");
        type(a, R.id.ed_phone, "13800094002");
        type(a, R.id.ed_password, "");
        click(a, R.id.btn_login);
        toastSays(a.getString(R.string.hint_password));
        // This is one character off the stored password, and agreement is given so the server is
        // asked.
        type(a, R.id.ed_password, "abc124");
        agree(a);
        click(a, R.id.btn_login);
        toastSays("手机号或密码错误");
        // A phone with no user gets its own message, different from the one for a wrong password.
        type(a, R.id.ed_phone, "13800094099");
        click(a, R.id.btn_login);
        toastSays("该手机号未注册");
        assertFalse(UserUtils.getInstance().isLogin());
    }

    @Test
    public void forgotPasswordChecks() {
        JsonObject held = userWithPassword("13800094003", "abc123");
        Activity forget = Robolectric.buildActivity(ForgetPwdActivity.class).setup().get();
        type(forget, R.id.ed_phone, "13800094003");
        type(forget, R.id.ed_code, "123");
        click(forget, R.id.btn_loginbyphone);
        // A 3-digit code is rejected as too short.
        toastSays("验证码不足6位");

        Intent intent = new Intent(forget, NewPasswordActivity.class)
                .putExtra("phone", "13800094003").putExtra("code", "999999");
        Activity a = Robolectric.buildActivity(NewPasswordActivity.class, intent).setup().get();
        // The all-digit "123456" is answered with the input hint, mismatched entries get their own
        // toast, and matching entries get the code error.
        type(a, R.id.et_psd_input, "123456");
        click(a, R.id.btn_sure);
        toastSays(a.getString(R.string.new_password_input_hint));
        type(a, R.id.et_psd_input, "new456");
        type(a, R.id.et_psd_confirm, "new457");
        click(a, R.id.btn_sure);
        toastSays("密码不一致");
        type(a, R.id.et_psd_confirm, "new456");
        click(a, R.id.btn_sure);
        toastSays("验证码错误");
        // The stored password still equals Steps.sha256 of the old password.
        assertEquals(Steps.sha256("abc123"), field(held, "password"));
    }

    @Test
    public void inviterAddAccountAndCancelChecks() {
        JsonObject me = Shop.login("13800094004");
        Activity invite = Robolectric.buildActivity(InvitationCodeActivity.class).setup().get();
        click(invite, R.id.btn_ok);
        toastSays("请输入邀请码");
        // A code that no user holds is refused, and the logged-in user's isInsert stays "0".
        type(invite, R.id.ed_invitation, "HZ-NONE");
        click(invite, R.id.btn_ok);
        toastSays("您输入的邀请码有误，请重新输入");
        assertEquals("0", field(me, "isInsert"));

        Activity add = Robolectric.buildActivity(AddAccountActivity.class).setup().get();
        type(add, R.id.ed_phone, "13800094005");
        // The all-digit "123456" fails the password format check here.
        type(add, R.id.ed_password, "123456");
        click(add, R.id.btn_login);
        toastSays("请输入正确格式的密码");

        Activity cancel = Robolectric.buildActivity(CancelAccountActivity.class).setup().get();
        // Pressing next with no reason given is refused.
        click(cancel, R.id.bt_next);
        toastSays("请输入注销原因");
    }
}
