/*
 * Walks the mine tab's security screens end to end: the login password with an SMS code, the pay
 * password being set, changed and reset, and moving the account to a new phone with a code for
 * each number. Each test signs in with its own phone and reaches the screen through MineTab and
 * Shop.follow or MineTab.next. It types into the fields, taps with MineTab.click and checks the
 * toast. It then confirms the change in the app's saved user or in the server's user record, read
 * under the server's lock. SMS codes are read back through MineTab.smsCode.
 */
package com.lc.huozhishop.mine;

import static com.lc.huozhishop.mine.MineTab.click;
import static com.lc.huozhishop.mine.MineTab.next;
import static com.lc.huozhishop.mine.MineTab.smsCode;
import static com.lc.huozhishop.mine.MineTab.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.lc.huozhishop.R;
import com.lc.huozhishop.Shop;
import com.lc.huozhishop.ui.activity.HomeActivity;
import com.lc.huozhishop.ui.mine.ForgetpwdActivity;
import com.lc.huozhishop.ui.mine.personalcenter.BindNewPhoneActivity;
import com.lc.huozhishop.ui.mine.personalcenter.ModifyPhoneNumberActivity;
import com.lc.huozhishop.ui.mine.ModifyPayActivity;
import com.lc.huozhishop.ui.mine.SettingPaypwdActivity;
import com.lc.huozhishop.ui.mine.personalcenter.MyPasswordActivity;
import com.lc.huozhishop.ui.mine.personalcenter.PersonalCenterActivity;
import com.lc.huozhishop.ui.mine.settings.SettingActivity;
import com.lc.huozhishop.ui.mine.settings.paysetting.PaySettingActivity;
import com.lc.huozhishop.utils.UserUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J6 the login password, J7 the phone number and J11 the pay password (set, change, forgotten). */
@RunWith(RobolectricTestRunner.class)
public class AccountSecurityTest {

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    /**
     * Returns a code that surely differs from the real one: 111111, unless the real code is
     * 111111, in which case 222222.
     */
    private static String wrong(String code) {
        return code.equals("111111") ? "222222" : "111111";
    }

    @Test
    public void loginPasswordWithTheSmsCode() throws Exception {
        String phone = "13800160201";
        Shop.login(phone);
        HomeActivity home = MineTab.open();
        click(MineTab.mine(home).getView(), R.id.header_layout);
        PersonalCenterActivity pc = Shop.follow(home);
        click(root(pc), R.id.kv_user_password);
        MyPasswordActivity pwd = Shop.follow(pc);

        type(pwd, R.id.et_psd_input, "abc123");
        type(pwd, R.id.et_psd_confirm, "abc124");
        click(root(pwd), R.id.tv_verify);
        // The mismatch is toasted as soon as a code is asked for, with no wait.
        assertEquals("密码不一致", toast());

        type(pwd, R.id.et_psd_confirm, "abc123");
        click(root(pwd), R.id.tv_verify);
        // Asking again with matching entries sends the code, which smsCode then reads for this
        // phone.
        String code = smsCode(phone, "3");
        type(pwd, R.id.et_code, wrong(code));
        click(root(pwd), R.id.btn_sure);
        // The wrong code is judged by the server, so the toast is waited for, and the screen must
        // stay open.
        Shop.waitFor(() -> "验证码错误".equals(toast()));
        assertTrue(!pwd.isFinishing());

        type(pwd, R.id.et_code, code);
        click(root(pwd), R.id.btn_sure);
        Shop.waitFor(pwd::isFinishing);
        assertEquals("设置成功", toast());
        // The stand-in now logs the user in with that password.
        assertTrue(MineTab.post("user/login", "phone=" + phone + "&password=abc123").contains("\"code\":0"));
    }

    @Test
    public void payPasswordIsSetChangedAndReset() {
        String phone = "13800160202";
        JsonObject user = Shop.login(phone);
        HomeActivity home = MineTab.open();
        click(MineTab.mine(home).getView(), R.id.btn_setting);
        SettingActivity setting = Shop.follow(home);
        click(root(setting), R.id.kv_pay_setting);
        PaySettingActivity pay = Shop.follow(setting);
        // ll_issetting stays hidden until a pay password exists.
        assertEquals(View.GONE, pay.findViewById(R.id.ll_issetting).getVisibility());

        // Set: six digits, twice the same.
        click(root(pay), R.id.kv_setting);
        SettingPaypwdActivity set = Shop.follow(pay);
        // An empty field, 5 digits and a mismatched repeat each stop at a toast before anything is
        // saved.
        click(root(set), R.id.bt_sure);
        assertEquals("请输入6位数字密码", toast());
        type(set, R.id.et_pay_psd, "12345");
        click(root(set), R.id.bt_sure);
        assertEquals("请输入6位数字密码", toast());
        type(set, R.id.et_pay_psd, "123456");
        type(set, R.id.et_again_paypsd, "123465");
        click(root(set), R.id.bt_sure);
        assertEquals("两次密码输入不一致", toast());
        type(set, R.id.et_again_paypsd, "123456");
        click(root(set), R.id.bt_sure);
        // returnResult hands the set screen's result back to pay. Only after that are the toast,
        // the visible ll_issetting and isSetPayPwd of 100 checked.
        MineTab.returnResult(pay, set);
        assertEquals("设置成功", toast());
        assertEquals(View.VISIBLE, pay.findViewById(R.id.ll_issetting).getVisibility());
        assertEquals(100, UserUtils.getInstance().getUserInfo().isSetPayPwd);
        synchronized (Shop.server()) {
            assertEquals("123456", user.get("payPwd").getAsString());
        }

        // Change: the old one must be right.
        click(root(pay), R.id.kv_pay_setting);
        // next() gives the screen the last tap started, here the change screen.
        ModifyPayActivity modify = next();
        type(modify, R.id.et_pay_psd, "654321");
        type(modify, R.id.et_new_pay_psd, "111111");
        type(modify, R.id.et_new_again_pay_psd, "111111");
        click(root(modify), R.id.bt_sure);
        // 654321 is not the old password, so the change is refused and the server keeps 123456
        // until the retry.
        Shop.waitFor(() -> "修改失败".equals(toast()));
        type(modify, R.id.et_pay_psd, "123456");
        click(root(modify), R.id.bt_sure);
        Shop.waitFor(modify::isFinishing);
        assertEquals("修改成功", toast());
        synchronized (Shop.server()) {
            assertEquals("111111", user.get("payPwd").getAsString());
        }

        // Forgotten: a new one with the SMS code.
        click(root(pay), R.id.kv_pay);
        ForgetpwdActivity forget = next();
        type(forget, R.id.et_psd_input, "222222");
        type(forget, R.id.et_psd_confirm, "222222");
        click(root(forget), R.id.tv_verify);
        type(forget, R.id.et_code, smsCode(phone, "4"));
        // bt_sure is enabled once both passwords and the code are filled in.
        assertTrue(forget.findViewById(R.id.bt_sure).isEnabled());
        click(root(forget), R.id.bt_sure);
        Shop.waitFor(forget::isFinishing);
        assertEquals("修改成功", toast());
        synchronized (Shop.server()) {
            assertEquals("222222", user.get("payPwd").getAsString());
        }
    }

    @Test
    public void phoneNumberIsChangedWithBothSmsCodes() {
        String phone = "13800160203";
        String newPhone = "13800160204";
        JsonObject user = Shop.login(phone);
        HomeActivity home = MineTab.open();
        click(MineTab.mine(home).getView(), R.id.header_layout);
        PersonalCenterActivity pc = Shop.follow(home);
        click(root(pc), R.id.kv_user_phone);
        ModifyPhoneNumberActivity current = next();

        // The first code goes to the current phone. sent() waits until the countdown has disabled
        // tv_verify.
        click(root(current), R.id.tv_verify);
        sent(current);
        String code = smsCode(phone, "6");
        type(current, R.id.et_code, wrong(code));
        click(root(current), R.id.bt_sure);
        // Here the wrong code's toast is checked at once, with no wait.
        assertEquals("验证码错误", toast());
        type(current, R.id.et_code, code);
        click(root(current), R.id.bt_sure);
        BindNewPhoneActivity bind = next();

        type(bind, R.id.et_psd_input, newPhone);
        click(root(bind), R.id.tv_verify);
        sent(bind);
        type(bind, R.id.et_code, smsCode(newPhone, "8"));
        click(root(bind), R.id.bt_sure);
        Shop.waitFor(bind::isFinishing);
        assertEquals("修改成功", toast());
        // Binding the new number also finishes the earlier screen. Both the saved user and the
        // server record must then carry the new phone.
        assertTrue(current.isFinishing());
        assertEquals(newPhone, UserUtils.getInstance().getUserInfo().phone);
        synchronized (Shop.server()) {
            assertEquals(newPhone, user.get("phone").getAsString());
        }
    }


    /** The app has the answer to its code request: the resend countdown runs. */
    private static void sent(Activity a) {
        // tv_verify being disabled is the only sign waited for.
        Shop.waitFor(() -> !a.findViewById(R.id.tv_verify).isEnabled());
    }
}
