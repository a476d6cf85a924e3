/*
 * Robolectric tests for the Mine tab's coupons, the wallet balance and its paged details, and
 * invitation codes, each signed in as a user with its own phone number. Test rows are written
 * straight into the server's JSON store under the server's lock, through add or a synchronized
 * block, before the screen that loads them opens. couponTab, and the list function inside the
 * balance test, find a fragment by its arguments, lay out its RecyclerView so rows exist, and
 * return its texts or list. Waits poll until the screens' loads have filled the views.
 */
package com.lc.huozhishop.wallet;

import static com.lc.huozhishop.wallet.Screens.click;
import static com.lc.huozhishop.wallet.Screens.clickText;
import static com.lc.huozhishop.wallet.Screens.db;
import static com.lc.huozhishop.wallet.Screens.laidOut;
import static com.lc.huozhishop.wallet.Screens.mine;
import static com.lc.huozhishop.wallet.Screens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lc.huozhishop.R;
import com.lc.huozhishop.Shop;
import com.lc.huozhishop.ui.activity.HomeActivity;
import com.lc.huozhishop.ui.mine.BindInvitationCodeActivity;
import com.lc.huozhishop.ui.mine.InvitationCodeActivity;
import com.lc.huozhishop.ui.mine.MyInvitationCodeActivity;
import com.lc.huozhishop.ui.mine.coupons.CouponsStatus;
import com.lc.huozhishop.ui.mine.coupons.MyCouponsActivity;
import com.lc.huozhishop.ui.mine.wallet.MyWalletActivity;
import com.lc.huozhishop.ui.mine.wallet.balance.BalanceDetailsActivity;
import com.lc.huozhishop.utils.UserUtils;
import com.lc.huozhishop.widget.BottomBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** K1 to K6 from the Mine tab: coupons, the wallet and its details, invitation codes. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    @Before
    public void fresh() {
        Shop.guest();
    }

    private static void add(String collection, JsonObject row) {
        synchronized (Shop.server()) {
            // The collection must already exist in the store: getAsJsonArray returns null for a
            // missing member, and add would then throw a NullPointerException.
            db().getAsJsonArray(collection).add(row);
        }
    }

    private static JsonObject coupon(JsonObject user, String id, String status, String end) {
        // All fields are strings; only id, status and validEndTime vary, and the title is 券 plus
        // the id, so each coupon's row can be found by its text.
        JsonObject c = new JsonObject();
        c.addProperty("id", id);
        c.add("userId", user.get("id"));
        c.addProperty("title", "券" + id);
        c.addProperty("type", "1");
        c.addProperty("withAmount", "100");
        c.addProperty("discount", "10");
        c.addProperty("validDays", "30");
        c.addProperty("validStartTime", "2020-01-01 00:00:00");
        c.addProperty("validEndTime", end);
        c.addProperty("status", status);
        return c;
    }

    /** The visible texts of the coupon tab for the status. */
    private static String couponTab(MyCouponsActivity a, int status) {
        for (Fragment f : ((FragmentActivity) a).getSupportFragmentManager().getFragments()) {
            // The tab is matched by its message_type argument; a fragment with no arguments or no
            // view yet is skipped, and the empty string that follows keeps waitFor polling.
            if (f.getArguments() != null && f.getArguments().getInt("message_type") == status && f.getView() != null) {
                laidOut(f.getView().findViewById(R.id.rv_coupons));
                return Shop.texts(f.getView());
            }
        }
        return "";
    }

    @Test
    public void couponsByState() {
        JsonObject u = Shop.login("13800170101");
        add("userCoupons", coupon(u, "u101", "0", "2099-01-01 00:00:00"));
        add("userCoupons", coupon(u, "u102", "1", "2099-01-01 00:00:00"));
        add("userCoupons", coupon(u, "u103", "0", "2021-01-01 00:00:00"));
        MyCouponsActivity coupons = Shop.follow(mine(R.id.tv_youhuiquan));
        // u101 has status "0" and an end time far ahead, so it is unused; that tab must not show
        // u102 (status "1") or u103 (status "0" but its end time already past), so expiry follows
        // the end time, not the status.
        Shop.waitFor(() -> couponTab(coupons, CouponsStatus.COUPONS_NOT_USED).contains("券u101"));
        String unused = couponTab(coupons, CouponsStatus.COUPONS_NOT_USED);
        // 满¥100使用 is built from withAmount "100".
        assertTrue(unused, unused.contains("满¥100使用") && unused.contains("新人券"));
        assertFalse(unused.contains("券u102") || unused.contains("券u103"));
        Shop.waitFor(() -> couponTab(coupons, CouponsStatus.COUPONS_USED).contains("券u102"));
        // The expired tab is opened by tapping its label; only then is its list checked for u103
        // and the absence of u101.
        clickText(coupons.getWindow().getDecorView(), "已过期");
        Shop.waitFor(() -> couponTab(coupons, CouponsStatus.COUPONS_EXPIRED).contains("券u103"));
        assertFalse(couponTab(coupons, CouponsStatus.COUPONS_EXPIRED).contains("券u101"));
    }

    @Test
    public void walletAndBalanceDetailsByTypePaged() {
        JsonObject u = Shop.login("13800170102");
        synchronized (Shop.server()) {
            // Twelve records: numbers 1 to 3 have purpose "2" and the rest "3", each priced i.00
            // and dated day i of the month, so record 12 is the newest.
            u.addProperty("balance", 88.5);
            for (int i = 1; i <= 12; i++) {
                JsonObject w = new JsonObject();
                w.add("userId", u.get("id"));
                w.addProperty("purpose", i <= 3 ? "2" : "3");
                w.addProperty("purposeCase", "2");
                w.addProperty("price", i + ".00");
                w.addProperty("time", String.format("2026-01-%02d 10:00:00", i));
                db().getAsJsonArray("walletDetails").add(w);
            }
        }
        MyWalletActivity wallet = Shop.follow(mine(R.id.tv_qianbao));
        // The balance of 88.5 shows with two decimals, as 88.50.
        Shop.waitFor(() -> "88.50".contentEquals(((TextView) wallet.findViewById(R.id.tv_balance)).getText()));
        // The details entry is either the header's right text or its right image; whichever is
        // visible gets the tap.
        click(wallet.findViewById(R.id.head_right_text).getVisibility() == View.VISIBLE
                ? wallet.findViewById(R.id.head_right_text) : wallet.findViewById(R.id.head_right_img));
        BalanceDetailsActivity details = Shop.follow(wallet);
        // the first tab: all records, newest first, ten a page; the next page when scrolled to the end
        java.util.function.Function<String, RecyclerView> list = purpose -> {
            for (Fragment f : ((FragmentActivity) details).getSupportFragmentManager().getFragments()) {
                if (purpose.equals(f.getArguments().getString("purpose")) && f.getView() != null) {
                    return laidOut(f.getView().findViewById(R.id.rv_balance));
                }
            }
            return null;
        };
        // Ten of the twelve records fill the first page, and the first row is record 12, the
        // newest, shown as -12.00 because purpose "3" shows with a minus sign.
        Shop.waitFor(() -> list.apply("") != null && list.apply("").getAdapter().getItemCount() == 10);
        assertTrue(Shop.texts(list.apply("").getChildAt(0)).contains("-12.00"));
        RecyclerView all = list.apply("");
        // A 600 px frame makes the list shorter than its rows, so the far scroll reaches the end
        // and brings the second page: 10 + 2 = 12 rows.
        all.layout(0, 0, 1080, 600);
        all.scrollBy(0, 100000);
        Shop.waitFor(() -> all.getAdapter().getItemCount() == 12);
        // income
        clickText(details.getWindow().getDecorView(), details.getResources().getStringArray(R.array.tx_balance_detail)[1]);
        Shop.waitFor(() -> list.apply("2") != null && list.apply("2").getAdapter().getItemCount() == 3);
        String income = Shop.texts(list.apply("2"));
        // Records 1 to 3 have purpose "2": three rows with a plus sign, among them +3.00 and
        // +1.00, purposeCase "2" shown as 退款, and no record of purpose "3" such as -12.00.
        assertTrue(income, income.contains("+3.00") && income.contains("+1.00") && income.contains("退款") && !income.contains("-12.00"));
    }

    @Test
    public void bindInviterCodeOnceAndLevelRules() {
        JsonObject inviter;
        synchronized (Shop.server()) {
            // A second user, made under the lock and never signed in, whose inviterCode is bound
            // below.
            inviter = Shop.server().newUser("13800170103");
        }
        Shop.login("13800170104");
        // The controller is kept so that the home screen can be paused and resumed later.
        org.robolectric.android.controller.ActivityController<HomeActivity> homeRun =
                Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = homeRun.get();
        click(((BottomBar) home.findViewById(R.id.brand_bottom_bar)).getItem(4));
        click(home.findViewById(R.id.tv_yaoqingma));
        BindInvitationCodeActivity bind = Shop.follow(home);
        // The three taps cover, in order, an empty field (a toast at once), a code no user has (a
        // toast after the server answers) and the inviter's real code, which finishes the screen.
        click(bind.findViewById(R.id.bt_bind));
        assertEquals("请输入邀请码", toast());
        ((EditText) bind.findViewById(R.id.et_bind_code)).setText("HZ9999");
        click(bind.findViewById(R.id.bt_bind));
        Shop.waitFor(() -> "您输入的邀请码有误，请重新输入".equals(toast()));
        ((EditText) bind.findViewById(R.id.et_bind_code)).setText(inviter.get("inviterCode").getAsString());
        click(bind.findViewById(R.id.bt_bind));
        Shop.waitFor(bind::isFinishing);
        assertEquals("绑定成功", toast());
        // The cached user info now has isInsert 201, the state in which the Mine entry refuses a
        // second binding.
        assertEquals(201, UserUtils.getInstance().getUserInfo().isInsert);
        // back on Mine: bound once only
        homeRun.pause().resume();
        // The tap sits inside the condition, so it is repeated until the refusal toast appears.
        Shop.waitFor(() -> {
            click(home.findViewById(R.id.tv_yaoqingma));
            return "您已经绑定过邀请码了".equals(toast());
        });

        // the menu of ui/mine/InvitationCodeActivity: a platinum member (level 3) may not bind,
        // and only from level 3 has an own code
        UserUtils.getInstance().getUserInfo().isInsert = 0;
        InvitationCodeActivity platinum = Robolectric.buildActivity(InvitationCodeActivity.class,
                new Intent().putExtra("invitation_user_level", 3)).setup().get();
        click(platinum.findViewById(R.id.kv_bind_code));
        assertEquals("白金卡黑卡用户不可以绑定邀请码", toast());
        InvitationCodeActivity gold = Robolectric.buildActivity(InvitationCodeActivity.class,
                new Intent().putExtra("invitation_user_level", 2)).setup().get();
        click(gold.findViewById(R.id.kv_mine_code));
        assertEquals("白金卡以下没有邀请码", toast());
    }

    @Test
    public void myInvitationCode() {
        JsonObject u = Shop.login("13800170105");
        // Level 3, the lowest level that the menu lets open an own code.
        InvitationCodeActivity menu = Robolectric.buildActivity(InvitationCodeActivity.class,
                new Intent().putExtra("invitation_user_level", 3)).setup().get();
        click(menu.findViewById(R.id.kv_mine_code));
        MyInvitationCodeActivity mineCode = Shop.follow(menu);
        String code = u.get("inviterCode").getAsString();
        assertEquals(code, ((TextView) mineCode.findViewById(R.id.tv_user_code)).getText().toString());
        // Copying puts the code in the clipboard as the first item and toasts copy_success.
        click(mineCode.findViewById(R.id.btn_copy_code));
        ClipboardManager cm = (ClipboardManager) mineCode.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(code, cm.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(mineCode.getString(R.string.copy_success), toast());
    }

    @Test
    public void sharePosterUpToWeChat() {
        JsonObject u = Shop.login("13800170106");
        // a platinum member: the level follows the score records
        synchronized (Shop.server()) {
            // A score record of 5000 and memberLevelId 3 on the user row make this user level 3;
            // both are written under the lock before the home screen loads the profile.
            JsonObject rec = new JsonObject();
            rec.addProperty("id", "w106");
            rec.add("userId", u.get("id"));
            rec.addProperty("score", "5000");
            rec.addProperty("scoreName", "充值");
            rec.addProperty("getWayId", "01_RECHARGE");
            rec.addProperty("orderNo", "");
            rec.addProperty("childUserName", "");
            rec.addProperty("sysCreateTime", "2026-01-01 10:00:00");
            rec.add("orderGoodsList", new JsonArray());
            db().getAsJsonArray("scoreRecords").add(rec);
            u.addProperty("memberLevelId", 3);
        }
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        click(((BottomBar) home.findViewById(R.id.brand_bottom_bar)).getItem(4));
        View decor = home.getWindow().getDecorView();
        // the level comes with the profile that Mine loads
        Shop.waitFor(() -> {
            // The tap is repeated inside the wait, because taps made before the profile arrives do
            // not bring up tv_poster.
            click(home.findViewById(R.id.tv_fenxiang));
            return home.findViewById(R.id.tv_poster) != null;
        });
        // The user's name showing marks that the share view holds this user's data.
        Shop.waitFor(() -> Shop.texts(decor).contains(u.get("name").getAsString()));
        // tv_code copies the user's inviterCode and toasts the copy.
        click(home.findViewById(R.id.tv_code));
        ClipboardManager cm = (ClipboardManager) home.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(u.get("inviterCode").getAsString(), cm.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("已复制到剪切板", toast());
        click(home.findViewById(R.id.tv_poster));
        // After tv_poster is tapped, the download button is visible.
        assertEquals(View.VISIBLE, home.findViewById(R.id.tv_download).getVisibility());
        // the poster's picture goes to WeChat's SDK, which finds no WeChat on this device
        click(home.findViewById(R.id.tv_moment));
        assertEquals("您还没有安装微信", toast());
    }
}
