/*
 * Covers the member tab and the screens it opens. Each user's score comes from records written
 * straight into ShopServer's data. Each test logs in, adds records and builds HomeActivity.
 * openVipTab waits for the member card that showing the tab reloads. The test then checks texts,
 * progress and started intents. Every expected total is the sum of the seeded scores.
 */
package com.lc.huozhishop.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lc.huozhishop.R;
import com.lc.huozhishop.Shop;
import com.lc.huozhishop.ui.activity.HomeActivity;
import com.lc.huozhishop.ui.home.TryOutActivity;
import com.lc.huozhishop.ui.login.LoginActivity;
import com.lc.huozhishop.ui.shopping.GoodsDeatilActivity;
import com.lc.huozhishop.ui.vip.MemberDescriptionActivity;
import com.lc.huozhishop.ui.vip.MineScoreActivity;
import com.lc.huozhishop.ui.vip.MineScoreListActivity;
import com.lc.huozhishop.ui.vip.VipFragment;
import com.lc.huozhishop.utils.UserUtils;
import com.lc.huozhishop.widget.BottomBar;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.ShopServer;

/** I1-I5: the member centre, the next level's privileges, the explanation, upgrading, the score and its history. */
@RunWith(RobolectricTestRunner.class)
public class VipTest {

    /** Logs in a user whose paid orders earned the given scores, as score records in the stand-in's "scoreRecords". */
    private static void userWithScores(String phone, String... scores) {
        JsonObject u = Shop.login(phone);
        ShopServer srv = Shop.server();
        // Records are added under the server object's monitor, the same one rulesOfTheVipTab takes
        // when adding an order.
        synchronized (srv) {
            JsonArray records = srv.db.getAsJsonArray("scoreRecords");
            for (int i = 0; i < scores.length; i++) {
                JsonObject r = new JsonObject();
                // Ids continue from the array's current size, so each added record takes the next
                // number.
                r.addProperty("id", String.valueOf(records.size() + 1));
                r.add("userId", u.get("id"));
                r.addProperty("score", scores[i]);
                r.addProperty("scoreName", "购买商品");
                r.addProperty("getWayId", "02_BUY_ORDER");
                // The order number is HZ, the phone and the index, so the record at index 11 ends
                // in 11.
                r.addProperty("orderNo", "HZ" + phone + i);
                r.addProperty("childUserName", "");
                // The seconds field is the index, so later scores are newer; the history screen
                // lists them newest first.
                r.addProperty("sysCreateTime", String.format("2024-05-01 10:00:%02d", i));
                r.add("orderGoodsList", new JsonArray());
                records.add(r);
            }
        }
    }

    /** Home, then the VIP tab (bottom bar item 2), once the member card that showing the tab reloads is in. */
    private static View openVipTab(HomeActivity home) {
        View vip = null;
        // The VipFragment already exists, hidden, once the home screen is set up, so its view is
        // looked up rather than created.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof VipFragment) {
                vip = f.getView();
            }
        }
        TextView progress = vip.findViewById(R.id.tv_huozhi_num2);
        // The hidden tab loads the card on create; the figure is cleared so that the reload of the shown tab is awaited.
        Shop.waitFor(() -> progress.getText().length() > 0);
        // With the figure cleared, the wait below ends only on the reload of the shown tab, not on
        // the first load.
        progress.setText("");
        ((BottomBar) home.findViewById(R.id.brand_bottom_bar)).getItem(2).performClick();
        // vip is assigned inside the loop, so the lambda needs this final copy.
        View shown = vip;
        Shop.waitFor(() -> shown.isShown() && progress.getText().length() > 0);
        return vip;
    }

    private static View row(RecyclerView rv, int position) {
        // With at most 20000 px of height every row gets laid out, so findViewByPosition finds it.
        // A row left outside the layout would come back null.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        return rv.getLayoutManager().findViewByPosition(position);
    }

    @Test
    public void memberCentreShowsLevelProgressAndNewcomerGoods() {
        // 700 + 500 = 1200 points, below the next level's 5000, so the card reads 1200/5000.
        userWithScores("13800150001", "700", "500");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        View vip = openVipTab(home);

        String texts = Shop.texts(vip);
        assertTrue(texts, texts.contains("普通会员") && texts.contains("1200/5000") && texts.contains("9.5折起"));
        assertTrue(texts, texts.contains("下一等级享受9折起") && texts.contains("当前享受特权（3/8）") && texts.contains("升级会员"));
        // 240 is 1200 × 1000 / 5000.
        assertEquals(240, ((ProgressBar) vip.findViewById(R.id.pb_jindu)).getProgress());
        // Loading the card also updates the level in the stored user info.
        assertEquals(2, UserUtils.getInstance().getUserInfo().memberLevelId);

        RecyclerView goods = vip.findViewById(R.id.rcv_goods);
        assertEquals(5, goods.getAdapter().getItemCount());
        View first = row(goods, 0);
        assertTrue(Shop.texts(first), Shop.texts(first).contains("维生素C泡腾片") && Shop.texts(first).contains("￥29.50"));
        first.performClick();
        // The fragment starts the detail through its host, so the intent is recorded on home.
        Intent detail = shadowOf(home).getNextStartedActivity();
        assertEquals(GoodsDeatilActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("2", detail.getStringExtra("id"));
        assertEquals(1, detail.getIntExtra("intent_flg", 0));
    }

    @Test
    public void nextPrivilegesToggleAndUpgradeOpensTryOut() {
        // 5200 points pass 5000, giving five current privileges out of eight.
        userWithScores("13800150002", "5200");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        View vip = openVipTab(home);
        TextView privileges = vip.findViewById(R.id.tv_privileges);
        TextView toggle = vip.findViewById(R.id.btn_next_privileges);
        assertEquals("当前享受特权（5/8）", privileges.getText().toString());

        toggle.performClick();
        // The next level's privileges load later, so their count is awaited, while the label
        // changes at once.
        Shop.waitFor(() -> privileges.getText().toString().equals("当前享受特权（8/8）"));
        assertEquals("查看当前等级会员特权", toggle.getText().toString());
        toggle.performClick();
        assertEquals("查看下一等级会员特权", toggle.getText().toString());

        // ButterKnife takes the next click once its re-enabling post has run.
        shadowOf(Looper.getMainLooper()).idle();
        vip.findViewById(R.id.tv_upgrade_vip).performClick();
        TryOutActivity tryOut = Shop.follow(home);
        RecyclerView gifts = tryOut.findViewById(R.id.rv_try_out);
        // The try-out adapter may be set late, hence the null check before counting two gifts.
        Shop.waitFor(() -> gifts.getAdapter() != null && gifts.getAdapter().getItemCount() == 2);
        assertTrue(Shop.texts(tryOut.getWindow().getDecorView()).contains("惊喜礼包"));
    }

    @Test
    public void membershipExplanationOpens() {
        Shop.login("13800150003");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        View vip = openVipTab(home);
        vip.findViewById(R.id.tv_vip_info).performClick();
        MemberDescriptionActivity explain = Shop.follow(home);
        assertTrue(Shop.texts(explain.getWindow().getDecorView()).contains("会员说明"));
        // The explanation is the picture the stand-in names (memberPlatform.memberExplainImg).
        ImageView picture = explain.findViewById(R.id.image);
        // The picture loads later; any drawable set is enough.
        Shop.waitFor(() -> picture.getDrawable() != null);
    }

    @Test
    public void scoreAndPagedHistory() {
        // Scores run from 100 to 111, summing to 12 × 100 + (0 + … + 11) = 1266.
        String[] scores = new String[12];
        for (int i = 0; i < scores.length; i++) {
            scores[i] = String.valueOf(100 + i);
        }
        userWithScores("13800150004", scores);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        View vip = openVipTab(home);
        vip.findViewById(R.id.rl_hz).performClick();
        MineScoreActivity score = Shop.follow(home);
        TextView total = score.findViewById(R.id.tv_score);
        Shop.waitFor(() -> total.getText().length() > 0);
        assertEquals("1266", total.getText().toString());
        assertEquals("普通会员", ((TextView) score.findViewById(R.id.tv_vip)).getText().toString());

        // The title bar's right view opens the score history.
        score.getTitleView().getRightView().performClick();
        MineScoreListActivity history = Shop.follow(score);
        RecyclerView rv = history.findViewById(R.id.rv);
        // The first page holds ten of the twelve records; the other two come with onLoadMore.
        Shop.waitFor(() -> rv.getAdapter().getItemCount() == 10);
        // Newest first: the last order's score heads the list.
        assertTrue(Shop.texts(row(rv, 0)), Shop.texts(row(rv, 0)).contains("111"));
        assertTrue(Shop.texts(row(rv, 0)), Shop.texts(row(rv, 0)).contains("订单编号：HZ1380015000411"));
        // Calls the load-more handler directly with the refresh layout instead of swiping.
        history.onLoadMore(history.findViewById(R.id.sm));
        Shop.waitFor(() -> rv.getAdapter().getItemCount() == 12);
    }

    @Test
    public void rulesOfTheVipTab() {
        // A guest is sent to log in and the tab stays where it was.
        Shop.guest();
        HomeActivity guestHome = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((BottomBar) guestHome.findViewById(R.id.brand_bottom_bar)).getItem(2).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(guestHome).getNextStartedActivity().getComponent().getClassName());

        // A registered user without score: "去开通", progress towards the first level; the newcomer
        // discount once used, its goods only toast.
        JsonObject u = Shop.login("13800150005");
        // An order flagged newcomer for this user counts as the newcomer discount already used.
        JsonObject used = new JsonObject();
        used.add("userId", u.get("id"));
        used.addProperty("newcomer", true);
        synchronized (Shop.server()) {
            Shop.server().db.getAsJsonArray("orders").add(used);
        }
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        View vip = openVipTab(home);
        assertEquals("去开通", ((TextView) vip.findViewById(R.id.tv_upgrade_vip)).getText().toString());
        assertEquals(View.VISIBLE, vip.findViewById(R.id.tv_huiyuan2).getVisibility());
        // With no score the progress runs towards the first level's 1000.
        assertEquals("0/1000", ((TextView) vip.findViewById(R.id.tv_huozhi_num2)).getText().toString());
        // Each call removes one recorded start, so after the loop assertNull sees only what the
        // goods tap starts.
        while (shadowOf(home).getNextStartedActivity() != null) {
            // what was started before (the guest's login screen)
        }
        // With the discount used, tapping the newcomer goods in row 1 shows a toast and opens
        // nothing.
        row(vip.findViewById(R.id.rcv_goods), 1).performClick();
        View toast = ShadowToast.getLatestToast().getView();
        // The toast carries a custom view; its toast_text holds the message.
        assertEquals("您已享受过新人专享折扣", ((TextView) toast.findViewById(R.id.toast_text)).getText().toString());
        assertNull(shadowOf(home).getNextStartedActivity());

        // The black card is the top: no upgrade, no next privileges, the score alone.
        userWithScores("13800150006", "20000", "-100", "600");
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        vip = openVipTab(home);
        // At the top level both the upgrade button and the next-privileges toggle are hidden.
        assertEquals(View.GONE, vip.findViewById(R.id.tv_upgrade_vip).getVisibility());
        assertEquals(View.GONE, vip.findViewById(R.id.btn_next_privileges).getVisibility());
        assertEquals("20500", ((TextView) vip.findViewById(R.id.tv_huozhi_num2)).getText().toString());
    }
}
