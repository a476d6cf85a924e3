/*
 * Pays the same 143.74 order by Alipay, first alone and then together with part of the balance. It
 * checks that the pay screen ends on the failure result while the server's order stays unpaid.
 * Each attempt places a new order through OrderPayTest.pay, waits for the wallet to show the
 * balance, then chooses Alipay and commits. The server's prepay record shows which way was asked
 * for, and the balance is changed only under Shop.server()'s lock and mirrored into the app's
 * cached user info.
 */
package com.lc.huozhishop.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lc.huozhishop.R;
import com.lc.huozhishop.Shop;
import com.lc.huozhishop.ui.mine.PaySuccessActivity;
import com.lc.huozhishop.ui.mine.PayTypeActivity;
import com.lc.huozhishop.utils.UserUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** G3 Alipay, alone and with a short balance: with no Alipay on the phone nothing is paid. */
@RunWith(RobolectricTestRunner.class)
public class OrderPayMoreTest {

    @Test
    public void alipayAloneAndCombinedStayUnpaid() {
        JsonObject user = Shop.login("13800070005");
        PayTypeActivity pay = OrderPayTest.pay(user);
        TextView balance = pay.findViewById(R.id.tv_ye);
        // A zero balance leaves Alipay to carry the whole amount.
        Shop.waitFor(() -> balance.getText().toString().equals("剩余￥0.00"));
        pay.findViewById(R.id.layout_zhifubao).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        pay.findViewById(R.id.btn_commit).performClick();
        // On failure the pay screen finishes itself and starts the result screen.
        Shop.waitFor(pay::isFinishing);
        PaySuccessActivity result = Shop.follow(pay);
        assertTrue(Shop.texts(result.getWindow().getDecorView()).contains("订单支付失败！"));
        assertEquals("支付失败", OrderPayTest.toast());
        synchronized (Shop.server()) {
            JsonObject order = OrderPayTest.lastOrder();
            assertEquals(0, order.get("orderStatus").getAsInt());
            // Prepay type 2 is Alipay alone, and the combined attempt below records 5.
            assertEquals(2, order.getAsJsonObject("prepay").get("payType").getAsInt());
            // Balance plus Alipay: 50 of the 143.74 would come from the balance once Alipay pays the rest.
            user.addProperty("balance", 50.0);
            user.addProperty("payPwd", "123456");
            user.addProperty("isSetPayPwd", 100);
        }
        UserUtils.getInstance().getUserInfo().isSetPayPwd = 100;
        PayTypeActivity combined = OrderPayTest.pay(user);
        TextView part = combined.findViewById(R.id.tv_ye);
        Shop.waitFor(() -> part.getText().toString().equals("剩余￥50.00"));
        // With 50 against 143.74, the screen shows how much more is needed.
        assertTrue(combined.findViewById(R.id.tv_need).isShown());
        combined.findViewById(R.id.layout_zhifubao).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        combined.findViewById(R.id.btn_commit).performClick();
        Shop.waitFor(combined::isFinishing);
        result = Shop.follow(combined);
        assertTrue(Shop.texts(result.getWindow().getDecorView()).contains("订单支付失败！"));
        synchronized (Shop.server()) {
            JsonObject order = OrderPayTest.lastOrder();
            assertEquals(0, order.get("orderStatus").getAsInt());
            assertEquals(5, order.getAsJsonObject("prepay").get("payType").getAsInt());
            // outsideFee is the part left for Alipay, 143.74 − 50 = 93.74. The balance stays at 50
            // because nothing was paid.
            assertEquals("93.74", order.getAsJsonObject("prepay").get("outsideFee").getAsString());
            assertEquals(50.0, user.get("balance").getAsDouble(), 0.0);
        }
    }
}
