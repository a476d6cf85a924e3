/*
 * Robolectric tests that take a signed-in user from the Mine tab's activity entry into member
 * activities: the list, one activity's web page, sharing, a free sign-up form, an online
 * activity's group code, and a paid sign-up settled from the balance with a pay password. Each
 * test logs in its own phone number after fresh(). Each reads counts from the server's JSON store,
 * under the server's lock, before and after the action. Taps go through Screens.click, so the main
 * looper runs between them. openAndGo holds the list-to-page-to-button path that two tests share,
 * and activity and lastSignUp read rows back from the store.
 */
package com.lc.huozhishop.wallet;

import static com.lc.huozhishop.wallet.Screens.click;
import static com.lc.huozhishop.wallet.Screens.db;
import static com.lc.huozhishop.wallet.Screens.laidOut;
import static com.lc.huozhishop.wallet.Screens.mine;
import static com.lc.huozhishop.wallet.Screens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lc.huozhishop.R;
import com.lc.huozhishop.Shop;
import com.lc.huozhishop.ui.activity.BaseWebActivity;
import com.lc.huozhishop.ui.activity.ShareEventActivity;
import com.lc.huozhishop.ui.activity.SignUpEventActivity;
import com.lc.huozhishop.ui.adapter.CheckTicketCodeActivity;
import com.lc.huozhishop.ui.mine.MineListActivity;
import com.lc.huozhishop.ui.mine.MyOnlineHuodongActivity;
import com.lc.huozhishop.ui.mine.MyhuodongActivity;
import com.lc.huozhishop.ui.mine.MyhuodongbaomingActivity;
import com.lc.huozhishop.ui.mine.PayTypeActivity;
import com.lc.huozhishop.utils.UserUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** L1 to L5: member activities from the Mine tab's 活动. */
@RunWith(RobolectricTestRunner.class)
public class ActivitiesTest {

    @Before
    public void fresh() {
        // Runs before each test, ahead of the Shop.login that each test makes with its own number.
        Shop.guest();
    }

    /** The activities list, then the page of the activity with the title, then its bottom button. */
    private static Activity openAndGo(MyhuodongActivity list, String title) {
        RecyclerView rv = list.findViewById(R.id.rv);
        // Layout is redone on every poll because rows exist only after a layout pass; waiting for
        // all three rows lets the loop below see every title before it clicks.
        Shop.waitFor(() -> laidOut(rv).getChildCount() == 3);
        // Every row whose texts contain the title is clicked, not just the first; a title found in
        // no row clicks nothing, so the list starts no page.
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (Shop.texts(rv.getChildAt(i)).contains(title)) {
                click(rv.getChildAt(i));
            }
        }
        // The bottom button leads to whatever screen the activity needs; callers cast the result
        // to the type they expect (MyOnlineHuodongActivity or SignUpEventActivity), so any other
        // screen fails the cast.
        BaseWebActivity page = Shop.follow(list);
        click(page.findViewById(R.id.tv_btn));
        return Shop.follow(page);
    }

    private static JsonObject activity(int id) {
        // Ids are 1-based: id 1 is index 0 of memberActivities. The lock is the one callers hold
        // around the store, and deepCopy gives a snapshot that later writes to the row cannot
        // change, so before and after values can be compared.
        synchronized (Shop.server()) {
            return db().getAsJsonArray("memberActivities").get(id - 1).getAsJsonObject().deepCopy();
        }
    }

    private static JsonObject lastSignUp() {
        synchronized (Shop.server()) {
            // Throws on an empty signUps array, so it is called only after a sign-up has gone
            // through; the newest sign-up is taken to be the last element.
            JsonArray all = db().getAsJsonArray("signUps");
            return all.get(all.size() - 1).getAsJsonObject();
        }
    }

    @Test
    public void browseOpenShareAndRegisterForAFreeOne() {
        JsonObject u = Shop.login("13800170201");
        // Read before signing up, so the last line can check that the count rose by exactly one.
        int before = activity(1).get("applyNumber").getAsInt();
        MyhuodongActivity list = Shop.follow(mine(R.id.tv_huodong));
        RecyclerView rv = list.findViewById(R.id.rv);
        Shop.waitFor(() -> laidOut(rv).getChildCount() == 3);
        assertTrue(Shop.texts(rv).contains("秋季营养健康讲座 | 2099-10-18 14:00"));
        click(rv.getChildAt(0));
        BaseWebActivity page = Shop.follow(list);
        // The page url ends with the activity id 1 and the signed-in user's id as query
        // parameters.
        assertTrue(page.getIntent().getStringExtra("url").endsWith("hz/activity.html?id=1&userId=" + u.get("id").getAsString()));
        click(page.findViewById(R.id.head_right_img));
        // Under Robolectric a started activity is only recorded, not run, so the share card is
        // built by hand from that intent and checked for the activity's title.
        Intent share = shadowOf(page).getNextStartedActivity();
        // The regex drops everything up to the last dot, so only the simple class name is
        // compared, whatever the package.
        assertEquals("ShareEventActivity", share.getComponent().getShortClassName().replaceAll(".*\\.", ""));
        assertEquals("1", share.getStringExtra("event_id"));
        Activity card = Robolectric.buildActivity(ShareEventActivity.class, share).setup().get();
        Shop.waitFor(() -> Shop.texts(card.getWindow().getDecorView()).contains("秋季营养健康讲座"));

        click(page.findViewById(R.id.tv_btn));
        MyhuodongbaomingActivity form = Shop.follow(page);
        String shown = Shop.texts(form.getWindow().getDecorView());
        // The whole screen text is the failure message, so a failed check shows what was on
        // screen.
        assertTrue(shown, shown.contains("活动参与人数：30") && shown.contains("已报名人数：" + before));
        click(form.findViewById(R.id.tv_btn));
        // The form checks the name first, then the phone, each with its own toast, before the
        // filled form is sent.
        assertEquals("请输入姓名", toast());
        ((EditText) form.findViewById(R.id.et_user_name)).setText("张三");
        click(form.findViewById(R.id.tv_btn));
        assertEquals("请输入手机号码", toast());
        ((EditText) form.findViewById(R.id.et_phone)).setText("13800170201");
        click(form.findViewById(R.id.tv_btn));
        TextView code = form.findViewById(R.id.tv_rwm);
        // The code is filled in only after the sign-up is answered, so the test waits instead of
        // reading it at once.
        Shop.waitFor(() -> code.getText().length() > 0);
        JsonObject g = lastSignUp();
        assertEquals(u.get("id").getAsString(), g.get("userId").getAsString());
        assertEquals("张三", g.get("name").getAsString());
        // The shown text must be the fixed prefix followed by the code stored for the new sign-up.
        assertEquals("您的核销码为" + g.get("code").getAsString(), code.getText().toString());
        // The sign-up adds 1 to applyNumber of activity 1.
        assertEquals(before + 1, activity(1).get("applyNumber").getAsInt());
    }

    @Test
    public void onlineActivityShowsItsGroupCode() {
        Shop.login("13800170202");
        MyOnlineHuodongActivity qr = (MyOnlineHuodongActivity) openAndGo(Shop.follow(mine(R.id.tv_huodong)), "线上健身打卡营");
        assertEquals("打卡营三群", ((TextView) qr.findViewById(R.id.tv_title)).getText().toString());
        assertTrue(qr.getIntent().getStringExtra("codeUrl").endsWith("img/act_3_group.png"));
    }

    @Test
    public void payTicketsFromTheBalanceThenSeeMyTicket() {
        JsonObject u = Shop.login("13800170203");
        // The store row gets a balance of 100.0 and pay password 123456, with isSetPayPwd 100; the
        // same flag is also set below on UserUtils' cached user info, which is a separate object
        // from this row.
        synchronized (Shop.server()) {
            u.addProperty("balance", 100.0);
            u.addProperty("payPwd", "123456");
            u.addProperty("isSetPayPwd", 100);
        }
        UserUtils.getInstance().getUserInfo().isSetPayPwd = 100;
        int before = activity(2).get("applyNumber").getAsInt();
        MyhuodongActivity list = Shop.follow(mine(R.id.tv_huodong));
        SignUpEventActivity signUp = (SignUpEventActivity) openAndGo(list, "会员品鉴沙龙");
        // The title filling in shows that the activity's details have loaded, so the counts and
        // prices below are real.
        Shop.waitFor(() -> signUp.mTitleTv.getText().length() > 0);
        assertEquals("已报名人数：" + before, signUp.mHasSignTv.getText().toString());
        // Child 2 of the counter is tapped once, giving two tickets: 2 × 39.90 = 79.80, shown as
        // ￥79.8 and passed on as allPrice "79.8".
        click(((ViewGroup) signUp.mCounterView).getChildAt(2));
        assertEquals("￥79.8", signUp.mTotalTv.getText().toString());
        click(signUp.mSettleTv);
        PayTypeActivity pay = Shop.follow(signUp);
        assertEquals("79.8", pay.getIntent().getStringExtra("allPrice"));
        // ￥100.00 is the balance set above, shown once the pay screen has loaded it.
        Shop.waitFor(() -> Shop.texts(pay.getWindow().getDecorView()).contains("剩余￥100.00"));
        // Choosing the balance layout and committing opens the password dialog, which ShadowDialog
        // hands back as the latest dialog.
        click(pay.findViewById(R.id.layout_yue));
        click(pay.findViewById(R.id.btn_commit));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.ed_password)).setText("654321");
        // A wrong password comes first: the error toast arrives only after the server answers, and
        // the next try needs a new commit and a new dialog.
        click(dialog.findViewById(R.id.btn_pay));
        Shop.waitFor(() -> pay.getString(R.string.psd_error).equals(toast()));
        click(pay.findViewById(R.id.btn_commit));
        Dialog again = ShadowDialog.getLatestDialog();
        ((EditText) again.findViewById(R.id.ed_password)).setText("123456");
        click(again.findViewById(R.id.btn_pay));
        // The right password finishes the pay screen, and the sign-up screen must be finishing as
        // well.
        Shop.waitFor(pay::isFinishing);
        assertTrue(signUp.isFinishing());
        synchronized (Shop.server()) {
            // 100.0 − 79.8 = 20.2, compared within 0.001 because of floating-point rounding.
            assertEquals(20.2, u.get("balance").getAsDouble(), 0.001);
        }
        JsonObject g = lastSignUp();
        // number holds the ticket count, 2, and applyNumber rose by the same 2.
        assertEquals(2, g.get("number").getAsInt());
        assertEquals(before + 2, activity(2).get("applyNumber").getAsInt());

        // L5: my activities not started yet, and the ticket's code
        click(list.findViewById(R.id.head_right_img));
        // The header icon of the activities list, tapped above, opens this user's own activities.
        MineListActivity mineList = Shop.follow(list);
        RecyclerView rows = mineList.findViewById(R.id.rv);
        // A single row, the one sign-up this user made: priced at ￥39.90 per ticket and marked
        // 未核销.
        Shop.waitFor(() -> laidOut(rows).getChildCount() == 1);
        String row = Shop.texts(rows);
        assertTrue(row, row.contains("会员品鉴沙龙") && row.contains("票价：￥39.90") && row.contains("未核销"));
        // tv_score on the row opens the ticket screen, which must show the stored code and "A"
        // followed by regOrder.
        click(rows.getChildAt(0).findViewById(R.id.tv_score));
        CheckTicketCodeActivity ticket = Shop.follow(mineList);
        String shown = Shop.texts(ticket.getWindow().getDecorView());
        assertTrue(shown, shown.contains(g.get("code").getAsString()) && shown.contains("A" + g.get("regOrder").getAsString()));
        // After tv_three is tapped this user has no rows in that list, so ll_no becomes visible.
        click(mineList.findViewById(R.id.tv_three));
        Shop.waitFor(() -> mineList.findViewById(R.id.ll_no).getVisibility() == View.VISIBLE);
    }
}
