/*
 * Drives the Mine tab's settings screen through four account jobs in Robolectric against the
 * shared Shop server: logging out, switching to a linked account, adding an account through a
 * login screen, and closing the account. Every test first resets to a guest with Steps.guest() and
 * logs a user in with Shop.login before any screen is built. The helpers settings() and accounts()
 * then build HomeActivity and walk to settings, and for accounts() on to the account list. Server
 * records are JsonObjects that the tests edit and read back under the server's lock, so the app's
 * background calls see whole changes.
 */
package com.lc.huozhishop.account;

import static com.lc.huozhishop.account.Steps.agree;
import static com.lc.huozhishop.account.Steps.click;
import static com.lc.huozhishop.account.Steps.field;
import static com.lc.huozhishop.account.Steps.toastSays;
import static com.lc.huozhishop.account.Steps.type;
import static com.lc.huozhishop.account.Steps.userWithPassword;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.os.Looper;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lc.huozhishop.R;
import com.lc.huozhishop.Shop;
import com.lc.huozhishop.ui.activity.HomeActivity;
import com.lc.huozhishop.ui.mine.MineMangerActivity;
import com.lc.huozhishop.utils.AccountUtils;
import com.lc.huozhishop.utils.UserUtils;
import com.lc.huozhishop.widget.BottomBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** B8 to B11: from Mine, settings: log out, switch and add accounts, close the account. */
@RunWith(RobolectricTestRunner.class)
public class MineAccountJobsTest {

    /** Home, the Mine tab, its settings gear: the settings screen. */
    private static Activity settings() {
        // setup() runs create, start and resume, so the home screen is laid out before the bottom
        // bar is touched.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((BottomBar) home.findViewById(R.id.brand_bottom_bar)).getItem(4).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        click(home, R.id.btn_setting);
        // The returned activity is the one the gear click started, taken through Shop.follow.
        return Shop.follow(home);
    }

    /**
     * Opens account management from settings and returns only once the saved account list is
     * loaded and shown, so callers can click rows by index.
     */
    private static MineMangerActivity accounts() {
        Activity settings = settings();
        click(settings, R.id.kv_account_management);
        MineMangerActivity manger = Shop.follow(settings);
        // Both conditions are needed: AccountUtils must hold the list, and the RecyclerView must
        // have at least two laid-out children, because the tests click child 1 and the last child.
        Shop.waitFor(() -> AccountUtils.getInstance().getAccountList() != null
                && ((RecyclerView) manger.findViewById(R.id.rv)).getChildCount() > 1);
        return manger;
    }

    /**
     * Joins all texts under the view with the given id, so an assert can look for a phone number
     * anywhere in a list.
     */
    private static String rows(Activity a, int list) {
        return Shop.texts(a.findViewById(list));
    }

    @Test
    public void b8_logOut() {
        Steps.guest();
        // The returned JsonObject is the server's own record, so later reads through field() see
        // what the app's logout did to it.
        JsonObject me = Shop.login("13800093001");
        Activity settings = settings();
        click(settings, R.id.kv_account_management);
        Activity manger = Shop.follow(settings);
        // Logging out once the accounts show, so that their answer does not come in a later test.
        Shop.waitFor(() -> ((RecyclerView) manger.findViewById(R.id.rv)).getChildCount() > 1);
        // tv_btn is the log-out button; waiting for the screen to finish covers the server round
        // trip.
        click(manger, R.id.tv_btn);
        Shop.waitFor(manger::isFinishing);

        // Logging out also finishes the settings screen beneath, clears the local login, and
        // empties the token in the server record.
        assertTrue(settings.isFinishing());
        assertFalse(UserUtils.getInstance().isLogin());
        assertEquals("", field(me, "token"));
    }

    @Test
    public void b9_switchToSavedAccount() {
        Steps.guest();
        // The user being switched to is made, with a password, before the first user logs in.
        JsonObject other = userWithPassword("13800093003", "abc123");
        JsonObject me = Shop.login("13800093002");
        // The link is written straight into the logged-in user's record under the server lock: the
        // accounts array holds the ids of users this one may switch to.
        synchronized (Shop.server()) {
            JsonArray linked = new JsonArray();
            linked.add(field(other, "id"));
            me.add("accounts", linked);
        }
        MineMangerActivity manger = accounts();
        assertTrue(rows(manger, R.id.rv).contains("13800093003"));
        RecyclerView rv = manger.findViewById(R.id.rv);
        // Child 1 is the linked account's row. The switch takes no typed password, and idling lets
        // it reach the app's user state.
        rv.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(manger.isFinishing());
        // After the switch the local user info and token are the linked user's.
        assertEquals("13800093003", UserUtils.getInstance().getUserInfo().phone);
        assertEquals(field(other, "token"), UserUtils.getInstance().getToken());
    }

    @Test
    public void b10_addAnotherAccount() {
        Steps.guest();
        JsonObject other = userWithPassword("13800093005", "abc123");
        JsonObject me = Shop.login("13800093004");
        MineMangerActivity manger = accounts();
        RecyclerView rv = manger.findViewById(R.id.rv);
        // The last row of the list is the add-account entry; clicking it opens a login screen.
        rv.getChildAt(rv.getChildCount() - 1).performClick();
        Activity add = Shop.follow(manger);
        type(add, R.id.ed_phone, "13800093005");
        type(add, R.id.ed_password, "abc123");
        agree(add);
        click(add, R.id.btn_login);
        Shop.waitFor(add::isFinishing);
        // Robolectric does not deliver the login screen's result back by itself. The test
        // therefore hands the result code and intent of add to the account screen, as the answer
        // to the activity that screen started for a result.
        shadowOf(manger).receiveResult(shadowOf(manger).getNextStartedActivityForResult().intent,
                shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();

        // Result code 1001 is what the login screen sets after adding an account. The list then
        // shows both phones, and the current token is the new user's.
        assertEquals(1001, shadowOf(add).getResultCode());
        assertTrue(rows(manger, R.id.rv).contains("13800093004"));
        assertTrue(rows(manger, R.id.rv).contains("13800093005"));
        assertEquals(field(other, "token"), UserUtils.getInstance().getToken());
        // The first user's accounts array now holds the new user's id as a JSON string, hence the
        // search in quotes.
        synchronized (Shop.server()) {
            assertTrue(me.getAsJsonArray("accounts").toString().contains("\"" + field(other, "id") + "\""));
        }
    }

    @Test
    public void b11_closeAccount() {
        Steps.guest();
        JsonObject me = Shop.login("13800093006");
        // An order with orderStatus 1 and a non-zero balance are the two conditions that make
        // closing the account fail.
        JsonObject order = new JsonObject();
        order.addProperty("userId", field(me, "id"));
        order.addProperty("orderStatus", 1);
        synchronized (Shop.server()) {
            me.addProperty("balance", 12.5);
        }
        // The order goes into the server's orders list through Shop.put.
        Shop.put("orders", order);
        Activity settings = settings();
        // The close-account path runs through the about screen: kv_3 there opens the reason form,
        // and bt_next opens the submit screen.
        click(settings, R.id.kv_about);
        Activity about = Shop.follow(settings);
        click(about, R.id.kv_3);
        Activity reason = Shop.follow(about);
        type(reason, R.id.et_reason, "换了手机号");
        click(reason, R.id.bt_next);
        Activity submit = Shop.follow(reason);

        // Refused: money left and an order unfinished, both rows marked.
        click(submit, R.id.btn_submit);
        // toastSays waits because the refusal arrives from another thread; the idle after it lets
        // the reason rows take their colors.
        toastSays("注销失败");
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rv = submit.findViewById(R.id.rv_reason);
        int red = ContextCompat.getColor(submit, R.color.color_error);
        // Rows 0 and 2 of rv_reason take the error color and row 1 stays black, so only the two
        // failed conditions are marked; the unchanged phone shows the account still exists.
        assertEquals(red, ((TextView) rv.getChildAt(0).findViewById(R.id.tv)).getCurrentTextColor());
        assertEquals(Color.BLACK, ((TextView) rv.getChildAt(1).findViewById(R.id.tv)).getCurrentTextColor());
        assertEquals(red, ((TextView) rv.getChildAt(2).findViewById(R.id.tv)).getCurrentTextColor());
        assertEquals("13800093006", field(me, "phone"));

        // Both conditions met: the account is closed.
        synchronized (Shop.server()) {
            // Setting balance to 0 and the order to status 3 meets both conditions without
            // reopening any screen; the same submit button is clicked again.
            me.addProperty("balance", 0);
            order.addProperty("orderStatus", 3);
        }
        click(submit, R.id.btn_submit);
        Shop.waitFor(submit::isFinishing);
        // A closed account finishes settings and logs out. The server marks the record CANCELLED
        // and keeps the typed text as cancelInfo and the chosen reason as cancelReason.
        assertTrue(settings.isFinishing());
        assertFalse(UserUtils.getInstance().isLogin());
        assertEquals("CANCELLED", field(me, "status"));
        assertEquals("换了手机号", field(me, "cancelInfo"));
        assertEquals("手机号码启用", field(me, "cancelReason"));
    }
}
