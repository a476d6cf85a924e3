/*
 * Exercises the message centre, the floating health button, the questionnaire and the health plan
 * under Robolectric. Each test signs in with its own seeded phone, or as a guest, builds the home
 * screen through home(), then follows the intents each tap starts. It waits on adapter counts or
 * texts because the server answers asynchronously. Server-side effects, such as a message marked
 * read or the saved answers, are checked by reading the shared server's db while holding its lock.
 * The helpers find a view by its text, step through the questionnaire's next button, read the
 * latest toast and pace clicks through the main looper.
 */
package com.lc.huozhishop.home;

import static com.lc.huozhishop.home.Screens.open;
import static com.lc.huozhishop.home.Screens.row;
import static com.lc.huozhishop.home.Screens.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lc.huozhishop.R;
import com.lc.huozhishop.Shop;
import com.lc.huozhishop.bean.UserInfo;
import com.lc.huozhishop.ui.activity.BaseWebActivity;
import com.lc.huozhishop.ui.activity.HealthmanagementActivity;
import com.lc.huozhishop.ui.activity.HomeActivity;
import com.lc.huozhishop.ui.msg.CenterMsgActivity;
import com.lc.huozhishop.ui.shopping.SubmitOrderActivity;
import com.lc.huozhishop.ui.questionactivity.Question1Activity;
import com.lc.huozhishop.ui.questionactivity.Question2Activity;
import com.lc.huozhishop.ui.questionactivity.Question3Activity;
import com.lc.huozhishop.ui.questionactivity.Question4Activity;
import com.lc.huozhishop.ui.questionactivity.Question5Activity;
import com.lc.huozhishop.ui.questionactivity.QuestionCommitActivity;
import com.lc.huozhishop.utils.UserUtils;

import java.io.File;
import java.time.Duration;
import java.util.List;

import cn.bingoogolapple.badgeview.BGABadgeImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import server.ShopServer;

/** C12 messages, C13 the floating health button, C14 the questionnaire, C15 the health plan. */
@RunWith(RobolectricTestRunner.class)
public class MessagesAndHealthTest {

    /**
     * Builds and resumes HomeActivity and waits until the classify list holds five icons, so the
     * home data has loaded before a test taps anything.
     */
    static HomeActivity home() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecyclerView icons = home.findViewById(R.id.rcv_classify);
        Shop.waitFor(() -> icons.getAdapter() != null && icons.getAdapter().getItemCount() == 5);
        return home;
    }

    /** The view showing this text. */
    static View text(View v, String text) {
        // Depth-first search from v. A TextView whose text equals the given string exactly is
        // returned; otherwise each child of a ViewGroup is searched in order and the first match
        // wins. Returns null when no view matches.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = text(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static <T extends Activity> T next(Activity a, Class<T> cls) {
        // The next button is found by its string resource rather than by an id. If no view shows
        // that text, text() returns null and this line throws a NullPointerException.
        text(a.getWindow().getDecorView(), a.getString(R.string.question_next)).performClick();
        return open(a, cls);
    }

    /** The latest toast's text, also of the app's own centred toasts (a view of their own). */
    static String toast() {
        android.widget.Toast t = ShadowToast.getLatestToast();
        // Returns an empty string when no toast was shown. A toast built from text gives that
        // text; a toast with its own view has no shadow text, so the texts of its view are read
        // instead.
        return t == null ? "" : ShadowToast.getTextOfLatestToast() != null ? ShadowToast.getTextOfLatestToast() : Shop.texts(t.getView());
    }

    /** A click on a view bound by ButterKnife, which takes one click per turn of the main looper. */
    static void click(View v) {
        // Running the queued main-looper tasks first ends the previous turn, so two click() calls
        // in a row both take effect.
        shadowOf(Looper.getMainLooper()).idle();
        v.performClick();
    }

    /** Taps the floating button the given number of times, then lets the double-tap window pass. */
    static void tapHealthButton(HomeActivity home, int times) {
        for (int i = 0; i < times; i++) {
            home.findViewById(R.id.attachbtn).performClick();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(450));
    }

    @Test
    public void messagesShowAndOneIsRead() {
        JsonObject user = Shop.login("13800010005");
        HomeActivity home = home();
        // The user has unread messages: the bell shows its badge.
        BGABadgeImageView bell = home.findViewById(R.id.iv_notice);
        // The badge appears only once the unread count has loaded, so isShowBadge is polled.
        Shop.waitFor(bell::isShowBadge);
        home.findViewById(R.id.iv_notice).performClick();
        // The answer to the resume's call comes before the first frame builds the pager's pages.
        ActivityController<CenterMsgActivity> c = Robolectric.buildActivity(CenterMsgActivity.class, started(home, CenterMsgActivity.class)).create().start().postCreate(null).resume();
        // The tab titles show a digit once the unread counts have arrived; only then is the
        // activity made visible.
        Shop.waitFor(() -> Shop.texts(c.get().findViewById(R.id.tab_center_msg)).matches(".*\\d.*"));
        CenterMsgActivity center = c.visible().topActivityResumed(true).get();
        Shop.waitFor(() -> Shop.texts(center.getWindow().getDecorView()).contains("隐私政策更新"));
        // Fragment 0 is the notices tab, and its list holds this user's two messages.
        Fragment notices = center.getSupportFragmentManager().getFragments().get(0);
        RecyclerView rows = notices.getView().findViewById(R.id.rv_message);
        assertEquals(2, rows.getAdapter().getItemCount());
        assertTrue(Shop.texts(row(rows, 0)).contains("隐私政策更新"));
        row(rows, 0).performClick();
        Intent page = started(center, BaseWebActivity.class);
        // The web screen gets the message id in its URL and the message title as its name.
        assertEquals(Shop.server().baseUrl() + "hz/message.html?id=2", page.getStringExtra("url"));
        assertEquals("隐私政策更新", page.getStringExtra("name"));
        ShopServer srv = Shop.server();
        // Marking a message read is a server call made after the tap, so the db is polled. The
        // first messageReads entry for this user must be for message 2; any other first entry
        // keeps the wait going.
        Shop.waitFor(() -> {
            synchronized (srv) {
                for (JsonElement e : srv.db.getAsJsonArray("messageReads")) {
                    if (e.getAsJsonObject().get("userId").getAsString().equals(user.get("id").getAsString())) {
                        return e.getAsJsonObject().get("messageId").getAsInt() == 2;
                    }
                }
                return false;
            }
        });
    }

    @Test
    public void questionnaireThenPlanAndBuyingItsGoods() {
        JsonObject user = Shop.login("13800010006");
        HomeActivity home = home();
        // C13: without a plan a single tap starts the questionnaire; a double tap asks for the chat.
        tapHealthButton(home, 1);
        Question1Activity q1 = open(home, Question1Activity.class);
        tapHealthButton(home, 2);
        // The second and third taps land while the questionnaire is already open; as a double tap,
        // they only give the chat toast.
        assertTrue(toast().contains("在线客服暂不可用"));

        Question2Activity q2 = next(q1, Question2Activity.class);
        // This answer on the second screen is what makes the count of 7 checked below.
        q2.findViewById(R.id.rbtn_nv).performClick();
        Question3Activity q3 = next(q2, Question3Activity.class);
        Question4Activity q4 = next(q3, Question4Activity.class);
        // A woman gets the 3 questions after the first four: 7 in all.
        Question5Activity q = next(q4, Question5Activity.class);
        // Screens 5 and 6 are each a new Question5Activity showing n/7. Answering yes and tapping
        // btn_commit opens the next screen, up to the 7th, whose button reads 提交.
        for (int n = 5; n < 7; n++) {
            assertTrue(Shop.texts(q.getWindow().getDecorView()).contains(n + "/7"));
            q.findViewById(R.id.rbtn_yes).performClick();
            q.findViewById(R.id.btn_commit).performClick();
            q = open(q, Question5Activity.class);
        }
        assertEquals("提交", ((TextView) q.findViewById(R.id.btn_commit)).getText().toString());
        q.findViewById(R.id.btn_commit).performClick();
        QuestionCommitActivity done = open(q, QuestionCommitActivity.class);
        ShopServer srv = Shop.server();
        // If a user has more than one entry, the last one is kept, and it must hold all 7 answers.
        synchronized (srv) {
            JsonObject kept = null;
            for (JsonElement e : srv.db.getAsJsonObject("health").getAsJsonArray("answers")) {
                if (e.getAsJsonObject().get("userId").getAsString().equals(user.get("id").getAsString())) {
                    kept = e.getAsJsonObject();
                }
            }
            assertNotNull(kept);
            assertEquals(7, kept.getAsJsonArray("answers").size());
        }

        // C15: the plan: guidance from the answers, the goods they call for, bought together.
        done.findViewById(R.id.kv_lifetype).performClick();
        HealthmanagementActivity plan = open(done, HealthmanagementActivity.class);
        RecyclerView goods = plan.findViewById(R.id.rcv_goods);
        // Three goods mark the plan as loaded before its guidance text is read.
        Shop.waitFor(() -> goods.getAdapter().getItemCount() == 3);
        String guidance = Shop.texts(plan.findViewById(R.id.layout_shenghuozhidao));
        assertTrue(guidance, guidance.contains("BMI 18.4（偏瘦）") && guidance.contains("尽量在23点前入睡"));
        // Saving the guidance as a picture, then the recipe picture by the download manager.
        new File(Environment.getExternalStorageDirectory(), "Pictures").mkdirs();
        click(plan.findViewById(R.id.fl_down_load));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // On the recipe tab, iv_menu becomes visible once its picture is known. The same download
        // button then hands that picture's URL to the DownloadManager.
        click(plan.findViewById(R.id.tv_tuijianshipu));
        Shop.waitFor(() -> plan.findViewById(R.id.iv_menu).getVisibility() == View.VISIBLE);
        click(plan.findViewById(R.id.fl_down_load));
        android.app.DownloadManager downloads = (android.app.DownloadManager) plan.getSystemService(android.content.Context.DOWNLOAD_SERVICE);
        // Robolectric's shadow records every enqueued request, so exactly one request, with the
        // recipe picture's URL, shows the download path ran.
        assertEquals(1, shadowOf(downloads).getRequestCount());
        assertEquals(Shop.server().baseUrl() + "img/recipe_thin.png", shadowOf(shadowOf(downloads).getRequest(0)).getUri().toString());
        click(plan.findViewById(R.id.tv_dingzhishangpin));
        // Rows 0 and 2 are ticked and row 1 is left out, so the counter reads two.
        row(goods, 0).findViewById(R.id.layout_checkbox).performClick();
        row(goods, 2).findViewById(R.id.layout_checkbox).performClick();
        assertEquals("已选2件宝贝", ((TextView) plan.findViewById(R.id.tv_child_num)).getText().toString());
        click(plan.findViewById(R.id.btn_commit));
        Intent order = started(plan, SubmitOrderActivity.class);
        // The order screen receives the two chosen goods as one serializable list extra.
        assertEquals(2, ((List<?>) order.getSerializableExtra("goodsDeatil")).size());
    }

    /** C12 as the seeded customer: its orders' trade notices, the unread ones counted on their tab. */
    @Test
    public void theSeededCustomerHasTradeNotices() {
        Shop.guest();
        JsonObject u = Shop.userByPhone("13700001111");
        synchronized (Shop.server()) {
            // The token that a login gives it.
            u.addProperty("token", "seeded-customer");
        }
        // Saving the user locally with that token signs the app in without the login screen.
        UserUtils.getInstance().saveUser(new Gson().fromJson(u, UserInfo.class));
        CenterMsgActivity center = Robolectric.buildActivity(CenterMsgActivity.class).setup().get();
        // Fragment 1 is the trade tab. Its view, adapter and a count of 3 are tested in one
        // condition because each appears at a different time.
        Fragment trade = center.getSupportFragmentManager().getFragments().get(1);
        Shop.waitFor(() -> trade.getView() != null && ((RecyclerView) trade.getView().findViewById(R.id.rv_message)).getAdapter() != null
                && ((RecyclerView) trade.getView().findViewById(R.id.rv_message)).getAdapter().getItemCount() == 3);
        String tabs = Shop.texts(center.findViewById(R.id.tab_center_msg));
        // Three trade notices are listed and two are counted on the tab.
        assertTrue(tabs, tabs.contains("交易通知 | 2"));
    }

    @Test
    public void aGuestIsSentToLoginFromTheBellAndTheHealthButton() {
        Shop.guest();
        HomeActivity home = home();
        home.findViewById(R.id.iv_notice).performClick();
        // started() discards the intents it reads up to the match. The health button's check
        // therefore needs a second, newer login intent.
        assertNotNull(started(home, com.lc.huozhishop.ui.login.LoginActivity.class));
        tapHealthButton(home, 1);
        assertNotNull(started(home, com.lc.huozhishop.ui.login.LoginActivity.class));
    }
}
