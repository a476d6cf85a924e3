/*
 * Covers confirming an order, applying a coupon, and paying by balance or WeChat, and holds
 * helpers the other order tests share. submit seeds a fresh address for the user on the server and
 * starts SubmitOrderActivity with two units of one goods line. pay commits that order and follows
 * to PayTypeActivity with 143.74 due. Tests change server records only under Shop.server()'s lock,
 * read them through db and lastOrder, and read toasts through toast. The WeChat test swaps App's
 * static WeChat API for a proxy and restores it afterwards.
 */
package com.lc.huozhishop.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.hwangjr.rxbus.RxBus;
import com.lc.huozhishop.App;
import com.lc.huozhishop.R;
import com.lc.huozhishop.Shop;
import com.lc.huozhishop.bean.ShopCartListBean;
import com.lc.huozhishop.bean.UserAddressListBean;
import com.lc.huozhishop.ui.mine.PaySuccessActivity;
import com.lc.huozhishop.ui.mine.PayTypeActivity;
import com.lc.huozhishop.ui.shopping.SubmitOrderActivity;
import com.lc.huozhishop.ui.shopping.UserCouponsActivity;
import com.lc.huozhishop.ui.vip.MineScoreActivity;
import com.lc.huozhishop.utils.SPUtils;
import com.lc.huozhishop.utils.UserUtils;
import com.lc.huozhishop.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.ShopServer;

/** G1-G4: confirming an order (with a coupon), paying it from the balance or by WeChat, the result. */
@RunWith(RobolectricTestRunner.class)
public class OrderPayTest {

    /** G1, G2: two units of 维生素C泡腾片 (59.00, tax 5.37 a unit, carried), a 10-off coupon. */
    @Test
    public void submitOrderWithCoupon() {
        JsonObject user = Shop.login("13800070001");
        // The coupon takes 10 off with a threshold of 100 and starts unused, at status 0.
        JsonObject coupon = coupon(user, "10", "100");
        SubmitOrderActivity submit = submit(user);
        String shown = Shop.texts(submit.getWindow().getDecorView());
        // 118.00 is 2 × 59 and 10.74 is 2 × 5.37 tax, so with 15.00 freight the total is 118 + 15
        // + 10.74 = 143.74.
        assertTrue(shown, shown.contains("¥118.00") && shown.contains("¥15.00") && shown.contains("¥10.74") && shown.contains("¥143.74"));

        submit.findViewById(R.id.kv_youhuiquan).performClick();
        // The coupon screen is started for a result, and its intent is used to build that screen
        // by hand.
        Intent started = shadowOf(submit).getNextStartedActivityForResult().intent;
        // The same start also sits in the plain started queue. Popping it keeps the later wait for
        // the pay screen from seeing this one.
        shadowOf(submit).getNextStartedActivity();
        ActivityController<UserCouponsActivity> c = Robolectric.buildActivity(UserCouponsActivity.class, started).setup();
        RecyclerView rv = c.get().findViewById(R.id.rv);
        // The coupon list loads asynchronously and should hold only the one coupon seeded for this
        // user.
        Shop.waitFor(() -> rv.getAdapter().getItemCount() == 1);
        // Measuring and laying out the list makes the adapter create the first row to tap.
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 2000);
        assertEquals(View.VISIBLE, rv.getChildAt(0).getVisibility());
        rv.getChildAt(0).performClick();
        // The coupon screen's result is handed back to the submit screen, as the system would do
        // on return.
        shadowOf(submit).receiveResult(started, shadowOf(c.get()).getResultCode(), shadowOf(c.get()).getResultIntent());
        c.pause().stop().destroy();
        shown = Shop.texts(submit.getWindow().getDecorView());
        // 143.74 − 10 = 133.74.
        assertTrue(shown, shown.contains("-10") && shown.contains("¥133.74"));
        // The address chosen again (as the address list hands it on): the total keeps the coupon.
        RxBus.get().post(submit.getIntent().getSerializableExtra("address"));
        // Idling delivers the posted address on the main looper before the total is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("¥133.74", ((TextView) submit.findViewById(R.id.tv_goodsSum)).getText().toString());

        submit.findViewById(R.id.btn_commit).performClick();
        // The pay screen starts only once the server has answered the commit, so the server is
        // read after that.
        Shop.waitFor(() -> shadowOf(submit).peekNextStartedActivity() != null);
        PayTypeActivity pay = Shop.follow(submit);
        synchronized (Shop.server()) {
            JsonObject order = lastOrder();
            assertEquals(user.get("id").getAsString(), order.get("userId").getAsString());
            assertEquals("133.74", order.get("totalFee").getAsString());
            assertEquals(0, order.get("orderStatus").getAsInt());
            // The coupon's status becomes 1 once the order uses it.
            assertEquals("1", coupon.get("status").getAsString());
        }
        assertEquals("¥ 133.74", ((TextView) pay.findViewById(R.id.tv_sum)).getText().toString());
    }

    /** G1: the address list opened and left without a pick; the order goes to the shown address, not an id stored before. */
    @Test
    public void addressListLeftWithoutPickKeepsShownAddress() {
        JsonObject user = Shop.login("13800070004");
        // From the first submit, its address's id is stored under addressId, as an earlier pick
        // would leave it.
        SPUtils.putString("addressId", ((UserAddressListBean) submit(user).getIntent().getSerializableExtra("address")).id);
        // A second submit makes a newer address, and its intent is reused to build a screen whose
        // lifecycle the test controls.
        Intent intent = submit(user).getIntent();
        ActivityController<SubmitOrderActivity> c = Robolectric.buildActivity(SubmitOrderActivity.class, intent).setup();
        c.get().findViewById(R.id.layout_address).performClick();
        // The address list's start is dropped, so nothing is picked.
        shadowOf(c.get()).getNextStartedActivity();
        c.pause().stop().restart().start().resume();
        // ButterKnife lets one click through per main-looper turn.
        shadowOf(Looper.getMainLooper()).idle();
        c.get().findViewById(R.id.btn_commit).performClick();
        Shop.waitFor(() -> shadowOf(c.get()).peekNextStartedActivity() != null);
        synchronized (Shop.server()) {
            // The order must carry the address in the intent, not the older id stored under
            // addressId.
            assertEquals(((UserAddressListBean) intent.getSerializableExtra("address")).id, lastOrder().get("receiveAddressId").getAsString());
        }
    }

    /** G3, G4: the balance pays after the pay password; a wrong password and a short balance are refused. */
    @Test
    public void payByBalance() {
        JsonObject user = Shop.login("13800070002");
        synchronized (Shop.server()) {
            user.addProperty("balance", 200.0);
            user.addProperty("payPwd", "123456");
            user.addProperty("isSetPayPwd", 100);
            // 900 of score so far: the order's 118 (2 x 59) takes the user to 普通会员 (1000).
            JsonArray records = db().getAsJsonArray("scoreRecords");
            JsonObject before = new JsonObject();
            // A record id one past the current count keeps it apart from the existing records.
            before.addProperty("id", String.valueOf(records.size() + 1));
            before.add("userId", user.get("id"));
            before.addProperty("score", "900");
            records.add(before);
        }
        UserUtils.getInstance().getUserInfo().isSetPayPwd = 100;
        PayTypeActivity pay = pay(user);
        TextView balance = pay.findViewById(R.id.tv_ye);
        // The balance shows once the wallet answers, and payment is tried only after that.
        Shop.waitFor(() -> balance.getText().toString().equals("剩余￥200.00"));

        enterPassword(pay, "654321");
        Shop.waitFor(() -> "支付密码错误".equals(toast()));
        synchronized (Shop.server()) {
            // 100 is below the 143.74 due, so the right password now gets 余额不足.
            user.addProperty("balance", 100.0);
        }
        enterPassword(pay, "123456");
        Shop.waitFor(() -> "余额不足".equals(toast()));
        synchronized (Shop.server()) {
            assertEquals(0, lastOrder().get("orderStatus").getAsInt());
            // The refused attempts leave the order unpaid, and restoring 200 lets the third
            // attempt pay.
            user.addProperty("balance", 200.0);
        }

        enterPassword(pay, "123456");
        Shop.waitFor(() -> shadowOf(pay).peekNextStartedActivity() != null);
        PaySuccessActivity done = Shop.follow(pay);
        String orderNo;
        synchronized (Shop.server()) {
            JsonObject order = lastOrder();
            assertEquals(1, order.get("orderStatus").getAsInt());
            assertEquals(3, order.get("payType").getAsInt());
            // 200 − 143.74 = 56.26, with status 1 and pay type 3 for a balance payment.
            assertEquals("56.26", user.get("balance").getAsString());
            orderNo = order.get("orderNo").getAsString();
        }
        // The result screen fills in the order number asynchronously.
        Shop.waitFor(() -> Shop.texts(done.getWindow().getDecorView()).contains(orderNo));
        assertTrue(Shop.texts(done.getWindow().getDecorView()).contains("2"));
        // I5: the paid order's score and the level it reaches.
        MineScoreActivity score = Robolectric.buildActivity(MineScoreActivity.class).setup().get();
        TextView total = score.findViewById(R.id.tv_score);
        Shop.waitFor(() -> total.getText().length() > 0);
        // The seeded 900 plus the order's 118 gives 1018.
        assertEquals("1018", total.getText().toString());
        assertEquals("普通会员", ((TextView) score.findViewById(R.id.tv_vip)).getText().toString());
    }

    /** G3 WeChat: the prepay goes to WeChat, whose answer (cancelled) leaves the order unpaid; the 15-minute limit. */
    @Test
    public void payByWeChatStaysUnpaid() throws Exception {
        JsonObject user = Shop.login("13800070003");
        List<Object> sent = new ArrayList<>();
        // The proxy records every request sent to WeChat. When the app hands it an intent, it
        // answers the given handler with a cancelled payment.
        IWXAPI wx = (IWXAPI) Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class<?>[]{IWXAPI.class}, (p, m, a) -> {
            if (m.getName().equals("sendReq")) {
                sent.add(a[0]);
            } else if (m.getName().equals("handleIntent")) {
                // WeChat's answer: the user backed out of paying.
                PayResp resp = new PayResp();
                resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
                ((IWXAPIEventHandler) a[1]).onResp(resp);
            }
            // Methods returning boolean answer true, and all others return null.
            return m.getReturnType() == boolean.class ? Boolean.TRUE : null;
        });
        // App's static mWxApi is swapped by reflection. The old value is kept and put back in
        // finally, even when an assertion fails.
        Field f = App.class.getDeclaredField("mWxApi");
        f.setAccessible(true);
        Object before = f.get(null);
        f.set(null, wx);
        try {
            PayTypeActivity pay = pay(user);
            TextView balance = pay.findViewById(R.id.tv_ye);
            // A zero balance leaves WeChat to carry the whole amount.
            Shop.waitFor(() -> balance.getText().toString().equals("剩余￥0.00"));
            pay.findViewById(R.id.layout_weixin).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            pay.findViewById(R.id.btn_commit).performClick();
            // The request reaches the proxy only after the server's prepay answer, so the test
            // waits for the first one.
            Shop.waitFor(() -> !sent.isEmpty());
            String orderNo;
            synchronized (Shop.server()) {
                orderNo = lastOrder().get("orderNo").getAsString();
            }
            // The server's prepay id is wx followed by the order number.
            assertEquals("wx" + orderNo, ((PayReq) sent.get(0)).prepayId);

            // Starting WeChat's entry activity leads to the proxy's handleIntent, which delivers
            // the cancel.
            Robolectric.buildActivity(WXPayEntryActivity.class, new Intent()).setup();
            shadowOf(Looper.getMainLooper()).idle();
            PaySuccessActivity result = Shop.follow(pay);
            assertTrue(Shop.texts(result.getWindow().getDecorView()).contains("订单支付失败！"));
            synchronized (Shop.server()) {
                assertEquals(0, lastOrder().get("orderStatus").getAsInt());
            }

            PayTypeActivity again = pay(user);
            // A new order's pay screen is given 15 minutes of main-looper time so its countdown
            // runs out.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(15));
            assertFalse(again.findViewById(R.id.btn_commit).isEnabled());
            assertEquals("订单超时请重新下单", ((TextView) again.findViewById(R.id.tv_time_hint)).getText().toString());
        } finally {
            f.set(null, before);
        }
    }

    // ---- the way there ----

    /** A coupon of the user's in the stand-in, as the wallet hands them out. */
    private static JsonObject coupon(JsonObject user, String discount, String withAmount) {
        JsonObject c = new JsonObject();
        synchronized (Shop.server()) {
            JsonArray all = db().getAsJsonArray("userCoupons");
            // The user id plus the array's size gives each call a distinct id, since the array
            // only grows.
            c.addProperty("id", "uc" + user.get("id").getAsString() + "-" + all.size());
            c.add("userId", user.get("id"));
            c.addProperty("couponId", "1");
            c.addProperty("title", "满" + withAmount + "减" + discount);
            c.addProperty("type", "5");
            c.addProperty("withAmount", withAmount);
            c.addProperty("discount", discount);
            c.addProperty("validDays", "30");
            c.addProperty("validStartTime", "2020-01-01 00:00:00");
            c.addProperty("validEndTime", "2099-12-31 23:59:59");
            // Status 0 is unused, and it turns 1 when an order takes the coupon.
            c.addProperty("status", "0");
            all.add(c);
        }
        return c;
    }

    /** SubmitOrderActivity as the goods page's 立即购买 starts it: 2 x spec 201, the default address. */
    static SubmitOrderActivity submit(JsonObject user) {
        UserAddressListBean address = new UserAddressListBean();
        synchronized (Shop.server()) {
            JsonArray all = db().getAsJsonArray("addresses");
            JsonObject a = new JsonObject();
            // 9000 plus the array's size gives each new address its own id.
            a.addProperty("id", String.valueOf(9000 + all.size()));
            a.add("userId", user.get("id"));
            a.addProperty("receiveName", "张三");
            a.addProperty("receivePhone", user.get("phone").getAsString());
            a.addProperty("addressProvince", "浙江省");
            a.addProperty("addressCity", "杭州市");
            a.addProperty("addressArea", "西湖区");
            a.addProperty("addressDetail", "文三路1号");
            a.addProperty("fullAddressDetail", "浙江省杭州市西湖区文三路1号");
            a.addProperty("addressStatus", 0);
            all.add(a);
            // The bean takes the server record's id, so the order points at an address the server
            // knows.
            address.id = a.get("id").getAsString();
        }
        address.receiveName = "张三";
        address.receivePhone = user.get("phone").getAsString();
        address.addressProvince = "浙江省";
        address.addressCity = "杭州市";
        address.addressArea = "西湖区";
        address.addressDetail = "文三路1号";
        address.fullAddressDetail = "浙江省杭州市西湖区文三路1号";
        // These freight fields go with the address, and for two units the confirm screen shows
        // 15.00 of freight.
        address.firstAmount = "10.00";
        address.replenishAmount = "5.00";
        address.overAmount = "3.00";
        ShopCartListBean.PageBean.ShopCartBean line = new ShopCartListBean.PageBean.ShopCartBean();
        line.goodsId = 2;
        line.stgoodsId = 201;
        line.goodsName = "维生素C泡腾片";
        line.price = 59.0;
        line.offcialPrice = 79.0;
        line.num = 2;
        // Score and tax are per unit, so 2 × 59 = 118 of score and 2 × 5.37 = 10.74 of tax.
        line.goodsScore = "59";
        line.goodsTax = "5.37";
        line.isTraffic = 0;
        line.stockId = "2";
        ArrayList<ShopCartListBean.PageBean.ShopCartBean> lines = new ArrayList<>();
        lines.add(line);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SubmitOrderActivity.class)
                .putExtra("goodsDeatil", lines).putExtra("address", address);
        return Robolectric.buildActivity(SubmitOrderActivity.class, intent).setup().get();
    }

    /** G1 then the pay screen it opens (143.74 to pay). */
    static PayTypeActivity pay(JsonObject user) {
        SubmitOrderActivity submit = submit(user);
        submit.findViewById(R.id.btn_commit).performClick();
        // The pay screen starts only after the server answers the commit, so its start is polled.
        Shop.waitFor(() -> shadowOf(submit).peekNextStartedActivity() != null);
        return Shop.follow(submit);
    }

    private static void enterPassword(Activity pay, String password) {
        // The picture library's ToastUtils drops a toast within 1.5 s (wall clock) of the last one.
        try {
            // 1600 ms leaves 100 ms beyond that window between successive password attempts.
            Thread.sleep(1600);
        } catch (InterruptedException e) {
            // An interrupt fails the test instead of being swallowed.
            throw new AssertionError(e);
        }
        pay.findViewById(R.id.btn_commit).performClick();
        // ButterKnife lets one click through per main-looper turn.
        shadowOf(Looper.getMainLooper()).idle();
        // The commit opens the password dialog, and the newest dialog is the one to fill in.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.ed_password)).setText(password);
        // The outcome arrives later, so callers wait for its toast or for the next screen.
        dialog.findViewById(R.id.btn_pay).performClick();
    }

    /** The latest toast's text (the app's toasts have their own views). */
    static String toast() {
        android.widget.Toast t = ShadowToast.getLatestToast();
        if (t == null) {
            // Returns null when no toast has been shown.
            return null;
        }
        // A toast with its own view has its texts joined and the " | " separators removed. A plain
        // toast gives its text directly.
        return t.getView() != null ? Shop.texts(t.getView()).replace(" | ", "") : ShadowToast.getTextOfLatestToast();
    }

    public static JsonObject lastOrder() {
        JsonArray orders = db().getAsJsonArray("orders");
        // Orders are appended, so the last element is the newest. With no orders the get throws.
        return orders.get(orders.size() - 1).getAsJsonObject();
    }

    /** The stand-in's data (the shop's staff side), under the server's lock. */
    static JsonObject db() {
        // Callers read or change this object only while holding Shop.server()'s lock.
        return Shop.server().db;
    }
}
