/*
 * Starts, by class, the screens no other screen opens, and checks each one's layout, extras and
 * server calls. fresh clears AppManager's activity stack by reflection before each test. The
 * helpers build a screen with extras, tap and then idle, read the latest toast in either form and
 * read the next started screen. They also post form data to the server the way the app does, and
 * copy the newest record of a server collection under its lock. Tests that need server state seed
 * it with post and read it back with last.
 */
package com.lc.huozhishop.orphan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lc.huozhishop.R;
import com.lc.huozhishop.Shop;
import com.lc.huozhishop.base.AppManager;
import com.lc.huozhishop.ui.address.ModifyAddressActivity;
import com.lc.huozhishop.ui.dialog.DialogHuakuai;
import com.lc.huozhishop.ui.guide.GuideActivity;
import com.lc.huozhishop.ui.home.PinpaiguanActivity;
import com.lc.huozhishop.ui.login.LoginActivity;
import com.lc.huozhishop.ui.mine.BindInvitationCodeActivity;
import com.lc.huozhishop.ui.mine.ForgetpwdActivity;
import com.lc.huozhishop.ui.mine.InvitationCodeActivity;
import com.lc.huozhishop.ui.mine.ModifyPayActivity;
import com.lc.huozhishop.ui.mine.MyAddhuodongActivity;
import com.lc.huozhishop.ui.mine.MyCouponFragment;
import com.lc.huozhishop.ui.mine.MyInvitationCodeActivity;
import com.lc.huozhishop.ui.mine.MyNickNameActivity;
import com.lc.huozhishop.ui.mine.PaySettingActivity;
import com.lc.huozhishop.ui.mine.PayType2Activity;
import com.lc.huozhishop.ui.mine.RealNameActivity;
import com.lc.huozhishop.ui.mine.SettingPaypwdActivity;
import com.lc.huozhishop.ui.mine.coupons.MyCouponsActivity;
import com.lc.huozhishop.ui.mine.personalcenter.ModifyPasswordActivity;
import com.lc.huozhishop.ui.msg.MsgDetailActivity;
import com.lc.huozhishop.ui.order.AfterDetailFinishActivity;
import com.lc.huozhishop.ui.suggest.OpinionActivity;
import com.lc.huozhishop.ui.vip.MyGrowthValueActivity;
import com.lc.huozhishop.ui.vip.MyGrowthValueListActivity;
import com.lc.huozhishop.ui.welcom.GuideFragment;
import com.lc.huozhishop.ui.welcom.WecomePageActivity;
import com.lc.huozhishop.wxapi.PayWxSuccessActivity;
import com.luozm.captcha.Captcha;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.ShopServer;

/**
 * The screens that nothing in the app starts, each started by the host by its class
 * with the extras its code reads.
 */
@RunWith(RobolectricTestRunner.class)
public class OrphanScreensTest {

    @Before
    public void fresh() throws Exception {
        Shop.guest();
        // AppManager's stack outlives a test's application: screens start from the current one.
        Field f = AppManager.class.getDeclaredField("activityStack");
        f.setAccessible(true);
        ((List<?>) f.get(AppManager.get())).clear();
    }

    private static <T extends Activity> T open(Class<T> cls, Intent extras) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), cls);
        // Null extras leave a bare intent that names only the screen's class.
        if (extras != null) {
            i.putExtras(extras);
        }
        return Robolectric.buildActivity(cls, i).setup().get();
    }

    private static void click(View v) {
        // Unlike GoodsDetailTest.click, this idles after the tap, so work the tap posted has run
        // before the checks.
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The latest toast's text: RxToast's own view or a plain text toast. */
    private static String toast() {
        Toast t = ShadowToast.getLatestToast();
        // Falls back to the plain toast text when there is no toast, no custom view, or no
        // toast_text in that view.
        View v = t == null || t.getView() == null ? null : t.getView().findViewById(R.id.toast_text);
        return v == null ? ShadowToast.getTextOfLatestToast() : ((TextView) v).getText().toString();
    }

    private static String title(Activity a) {
        return Shop.texts(a.findViewById(R.id.title_view));
    }

    /** The class of the next screen the app started, or null. */
    private static String nextStarted() {
        // Read from the application's shadow, so screens started from any activity are seen.
        // Reading also consumes the intent.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    /** A call to the stand-in as the app makes it (form fields, the token header). */
    private static String post(String path, String form, String token) throws Exception {
        // The base URL plus hz/app/ is the API root the app's calls use.
        HttpURLConnection c = (HttpURLConnection) new URL(Shop.server().baseUrl() + "hz/app/" + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        if (token != null) {
            // The token header carries the session the way the app sends it; calls made before
            // login pass null.
            c.setRequestProperty("token", token);
        }
        c.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        // HttpURLConnection's getInputStream throws on an error status, which fails the test.
        try (InputStream in = c.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            return out.toString("UTF-8");
        }
    }

    private static JsonObject last(String collection) {
        ShopServer srv = Shop.server();
        synchronized (srv) {
            // The last element is the newest record; an empty collection throws here.
            JsonElement e = srv.list(collection).get(srv.list(collection).size() - 1);
            // The copy can be read after the lock is released without the server changing it.
            return e.getAsJsonObject().deepCopy();
        }
    }

    @Test
    public void screensThatOnlyShowTheirLayout() {
        // These four screens are only checked to open with a content view.
        for (Class<? extends Activity> c : List.of(MyAddhuodongActivity.class, MyGrowthValueActivity.class,
                MyGrowthValueListActivity.class, WecomePageActivity.class)) {
            assertNotNull(c.getSimpleName(), open(c, null).findViewById(android.R.id.content));
        }
        assertTrue(Shop.texts(open(PinpaiguanActivity.class, null).findViewById(android.R.id.content)).contains("品牌馆"));
        assertTrue(title(open(PayWxSuccessActivity.class, null)).contains("支付结果"));
    }

    @Test
    public void afterSaleFinishTellsWhatWasSubmitted() {
        // Type "1" is the cancel request and type "2" the return logistics, each with its own
        // title and message.
        Intent cancel = new Intent().putExtra("type", "1");
        AfterDetailFinishActivity a = open(AfterDetailFinishActivity.class, cancel);
        assertTrue(title(a).contains("申请取消"));
        assertEquals("您的售后申请已提交成功", ((TextView) a.findViewById(R.id.tv_info)).getText().toString());
        a = open(AfterDetailFinishActivity.class, new Intent().putExtra("type", "2"));
        assertTrue(title(a).contains("申请提交"));
        assertEquals("您的寄回物流信息已提交成功", ((TextView) a.findViewById(R.id.tv_info)).getText().toString());
    }

    @Test
    public void realNameOrCustomsDocument() {
        // Type "1" is real-name checking and type "2" a customs document; the button text changes
        // with it.
        RealNameActivity a = open(RealNameActivity.class, new Intent().putExtra("type", "1"));
        assertTrue(title(a).contains("实名认证"));
        assertEquals("确定", ((TextView) a.findViewById(R.id.btn_submit)).getText().toString());
        a = open(RealNameActivity.class, new Intent().putExtra("type", "2"));
        assertTrue(title(a).contains("清关证件"));
        assertEquals("确定添加", ((TextView) a.findViewById(R.id.btn_submit)).getText().toString());
    }

    @Test
    public void modifyAddressListsTheUsersAddresses() throws Exception {
        JsonObject u = Shop.login("13800190001");
        // The address is saved through the API with the user's token, as the app itself would add
        // it.
        post("userAddress/save", "receiveName=张三&receivePhone=13912345678&addressProvince=浙江省&addressCity=杭州市"
                + "&addressArea=西湖区&addressDetail=文三路1号&addressStatus=0", u.get("token").getAsString());
        ModifyAddressActivity a = open(ModifyAddressActivity.class, null);
        RecyclerView rv = a.findViewById(R.id.recyclerView);
        Shop.waitFor(() -> rv.getAdapter().getItemCount() == 1);
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 2000);
        String row = Shop.texts(rv.getChildAt(0));
        // The row masks the middle four digits of the phone and joins the province to the detail.
        assertTrue(row, row.contains("张三") && row.contains("139****5678") && row.contains("浙江省文三路1号"));
        // The row and its buttons take taps: the screen sets their listener.
        for (int id : new int[]{R.id.layout, R.id.iv_bianji, R.id.btnDelete, R.id.layout_moren}) {
            click(rv.getChildAt(0).findViewById(id));
        }
    }

    @Test
    public void modifyPasswordSetsTheLoginPasswordWithTheCodeHandedIn() throws Exception {
        JsonObject u = Shop.login("13800190002");
        // Type 3 asks for a code, and the newest smsCodes record holds its value.
        post("user/getVerifiCode", "phone=13800190002&type=3", null);
        String code = last("smsCodes").get("code").getAsString();
        ModifyPasswordActivity a = open(ModifyPasswordActivity.class, new Intent().putExtra("verifyCode", code));
        EditText pwd = a.findViewById(R.id.et_password);
        // Letters alone break the letters-and-digits rule; abc123 passes.
        pwd.setText("abcdef");
        click(a.findViewById(R.id.tv_sure));
        assertEquals("请输入6-16位字母或数字组合的密码", toast());
        pwd.setText("abc123");
        click(a.findViewById(R.id.tv_sure));
        Shop.waitFor(a::isFinishing);
        assertEquals("设置成功", toast());
        // A login through the API with the new password proves the server stored it.
        assertTrue(post("user/login", "phone=13800190002&password=abc123", null).contains("\"code\":0"));
    }

    @Test
    public void messageDetailLoadsTheMessagePage() {
        Shop.login("13800190003");
        MsgDetailActivity a = open(MsgDetailActivity.class, new Intent().putExtra("message_id", "1"));
        WebView web = a.findViewById(R.id.wv_msg_detail);
        Shop.waitFor(() -> shadowOf(web).getLastLoadedUrl() != null);
        assertEquals(Shop.server().baseUrl() + "hz/message.html?id=1", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void payType2ChoosesAWayInItsDialog() {
        PayType2Activity a = open(PayType2Activity.class, null);
        click(a.findViewById(R.id.btn_commit));
        // The commit tap shows a Dialog, and ShadowDialog returns the latest one.
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        click(d.findViewById(R.id.text_tijiao));
        // Submitting with no way chosen only toasts.
        assertEquals("请选择支付方式", toast());
        click(d.findViewById(R.id.layout_weixin));
        assertTrue(((CheckBox) d.findViewById(R.id.checkbox_weixin)).isChecked());
        click(d.findViewById(R.id.layout_zhifubao));
        assertTrue(((CheckBox) d.findViewById(R.id.checkbox_zhifubao)).isChecked());
        // The two ways are exclusive: choosing Alipay unchecks WeChat.
        assertFalse(((CheckBox) d.findViewById(R.id.checkbox_weixin)).isChecked());
        click(d.findViewById(R.id.iv_close));
        assertFalse(d.isShowing());
    }

    @Test
    public void opinionFilesAComplaint() throws Exception {
        JsonObject u = Shop.login("13800190004");
        OpinionActivity a = open(OpinionActivity.class, null);
        // The picker library's toasts keep quiet for 1.5 s (wall clock) after one was shown.
        Field quiet = com.luck.picture.lib.tools.ToastUtils.class.getDeclaredField("lastToastTime");
        quiet.setAccessible(true);
        // Setting the field to 0 makes the next toast count as the first.
        quiet.set(null, 0L);
        click(a.findViewById(R.id.tv_submit));
        // The reason is checked before the other fields.
        assertEquals("请选择投诉原因", ShadowToast.getTextOfLatestToast());
        String reason = pick(a, R.id.kvv_complaint_reason);
        String person = pick(a, R.id.kvv_complaint_customer);
        ((EditText) a.findViewById(R.id.et_context)).setText("发货太慢");
        // The counter shows the length of the text against the 200 limit.
        assertEquals("4/200", ((TextView) a.findViewById(R.id.tv_font_size)).getText().toString());
        click(a.findViewById(R.id.tv_submit));
        Shop.waitFor(a::isFinishing);
        JsonObject c = last("complaints");
        assertEquals(u.get("id").getAsString(), c.get("userId").getAsString());
        // The stored reason and person match the first entries the sheets offered.
        assertEquals(reason, c.get("reason").getAsString());
        assertEquals(person, c.get("complaint").getAsString());
        assertEquals("发货太慢", c.get("info").getAsString());
    }

    /** Waits for the choice sheet of a row, opens it with a tap, takes its first entry. */
    private static String pick(Activity a, int row) {
        // The tap is repeated inside the wait, since the sheet's entries may load after the first
        // tap.
        Shop.waitFor(() -> {
            click(a.findViewById(row));
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && d.findViewById(R.id.tv_dialog_content) != null;
        });
        RecyclerView rv = ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_content);
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 2000);
        // The entry's text with its " | " separators removed, the form the server stores.
        String text = Shop.texts(rv.getChildAt(0)).replace(" | ", "");
        click(rv.getChildAt(0));
        return text;
    }

    @Test
    public void invitationCodeMenuFollowsTheLevelRules() {
        JsonObject u = Shop.login("13800190005");
        InvitationCodeActivity a = open(InvitationCodeActivity.class, null);
        click(a.findViewById(R.id.kv_mine_code));
        // Without a level extra, the user's own code is refused and binding a code is offered.
        assertEquals("白金卡以下没有邀请码", toast());
        click(a.findViewById(R.id.kv_bind_code));
        assertEquals(BindInvitationCodeActivity.class.getName(), nextStarted());

        // Level 3 reverses both rules.
        a = open(InvitationCodeActivity.class, new Intent().putExtra("invitation_user_level", 3));
        click(a.findViewById(R.id.kv_bind_code));
        assertEquals("白金卡黑卡用户不可以绑定邀请码", toast());
        click(a.findViewById(R.id.kv_mine_code));
        MyInvitationCodeActivity mine = Shop.follow(a);
        // The screen shows the inviterCode the server holds for the user.
        Shop.waitFor(() -> Shop.texts(mine.getWindow().getDecorView()).contains(u.get("inviterCode").getAsString()));
    }

    @Test
    public void myNickNameRenamesTheUser() {
        JsonObject u = Shop.login("13800190006");
        MyNickNameActivity a = open(MyNickNameActivity.class, null);
        click(a.findViewById(R.id.btn_commit));
        assertEquals("请输入昵称", toast());
        ((EditText) a.findViewById(R.id.et_user_name)).setText("小获");
        click(a.findViewById(R.id.btn_commit));
        Shop.waitFor(a::isFinishing);
        assertEquals("修改成功", toast());
        // Result code 1001 and the data extra hand the new name back to the caller.
        assertEquals(1001, shadowOf(a).getResultCode());
        assertEquals("小获", shadowOf(a).getResultIntent().getStringExtra("data"));
        synchronized (Shop.server()) {
            // The rename shows in u itself, read under the server's lock.
            assertEquals("小获", u.get("name").getAsString());
        }
    }

    @Test
    public void paySettingShowsTheEntriesOfItsType() {
        // Type 1 hides ll_issetting and offers setting a payment password; without a type,
        // kv_setting is hidden.
        PaySettingActivity a = open(PaySettingActivity.class, new Intent().putExtra("type", 1));
        assertEquals(View.GONE, a.findViewById(R.id.ll_issetting).getVisibility());
        click(a.findViewById(R.id.kv_setting));
        assertEquals(SettingPaypwdActivity.class.getName(), nextStarted());
        a = open(PaySettingActivity.class, null);
        assertEquals(View.GONE, a.findViewById(R.id.kv_setting).getVisibility());
        click(a.findViewById(R.id.kv_pay));
        assertEquals(ForgetpwdActivity.class.getName(), nextStarted());
        click(a.findViewById(R.id.kv_pay_setting));
        assertEquals(ModifyPayActivity.class.getName(), nextStarted());
    }

    @Test
    public void fragmentsOpenInAHost() {
        GuideActivity guide = open(GuideActivity.class, null);
        GuideFragment g = new GuideFragment();
        // commitNow attaches the fragment at once, so its state can be checked on the next line.
        guide.getSupportFragmentManager().beginTransaction().add(android.R.id.content, g).commitNow();
        assertTrue(g.isResumed());
        // GuideFragment resumes without a view.
        assertNull(g.getView());
        guide.getSupportFragmentManager().beginTransaction().remove(g).commitNow();

        Shop.login("13800190007");
        MyCouponsActivity coupons = open(MyCouponsActivity.class, null);
        Fragment c = new MyCouponFragment();
        coupons.getSupportFragmentManager().beginTransaction().add(android.R.id.content, c).commitNow();
        assertTrue(c.isResumed());
        // MyCouponFragment's view sits directly in content.
        assertEquals(coupons.findViewById(android.R.id.content), c.getView().getParent());
    }

    @Test
    public void sliderCaptchaChecksTheDrop() throws Exception {
        LoginActivity login = open(LoginActivity.class, null);
        // The dialog shows itself when constructed; idling lets it lay out.
        new DialogHuakuai(login);
        shadowOf(Looper.getMainLooper()).idle();
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        Captcha captcha = d.findViewById(R.id.captCha);
        // A width above zero is needed, since drag scales the thumb's travel by the width.
        assertTrue(captcha.getWidth() > 0);
        // Dropping the piece at x 0 fails and keeps the dialog open.
        drag(captcha, 0);
        assertEquals("验证失败", toast());
        assertTrue(d.isShowing());
        // Where the user sees the gap in the picture.
        Field gap = Captcha.class.getDeclaredField("gapX");
        gap.setAccessible(true);
        // gapX is read by reflection; dropping there succeeds and closes the dialog.
        drag(captcha, gap.getInt(captcha));
        assertEquals("验证成功", toast());
        assertFalse(d.isShowing());
    }

    /** Drags the slider's thumb so that the piece moves to x in the picture, and lets go. */
    private static void drag(Captcha c, int x) throws Exception {
        // The slider track is 40 dp high, turned into pixels.
        float track = 40 * c.getResources().getDisplayMetrics().density;
        Field size = Captcha.class.getDeclaredField("pieceSize");
        size.setAccessible(true);
        // Maps a picture x to thumb travel. The thumb moves over width − track while the piece
        // moves over width − pieceSize. For example, width 1000, track 40, pieceSize 200 and x 400
        // give 400 × 960 / 800 = 480.
        float thumb = x * (c.getWidth() - track) / (c.getWidth() - size.getInt(c));
        // y lies in the middle of the track strip along the bottom.
        float y = c.getHeight() - track / 2;
        long t = SystemClock.uptimeMillis();
        // Down at the thumb's centre, track / 2; the move and the release follow 100 ms apart,
        // shifted by thumb.
        c.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, track / 2, y, 0));
        c.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, track / 2 + thumb, y, 0));
        c.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, track / 2 + thumb, y, 0));
        // Idling lets the check's toast and the dialog's closing happen before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
