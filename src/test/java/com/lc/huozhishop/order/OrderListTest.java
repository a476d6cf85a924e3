/*
 * Covers the 待收货 tab and an address change on an unpaid order, driving OrderListActivity under
 * Robolectric against the server's JSON records. The first test places an order, edits it on the
 * server into a shipped one with a courier and one tracking step, then checks the list row, the
 * tracking screen, customer service and receipt confirmation. It also checks the server's
 * resulting status and score. The second test opens 修改地址, brings the list back through its
 * lifecycle with nothing picked, and checks that the order's address id is unchanged. withText is
 * shared with OrderManageTest.
 */
package com.lc.huozhishop.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lc.huozhishop.Shop;
import com.lc.huozhishop.bean.UserAddressListBean;
import com.lc.huozhishop.ui.order.ExpressMsgActivity;
import com.lc.huozhishop.ui.order.OrderListActivity;
import com.lc.huozhishop.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** H1, H7, H8: the 待收货 shortcut lists a shipped order; its shipment is tracked (customer service there too) and its receipt confirmed (earning its score). */
@RunWith(RobolectricTestRunner.class)
public class OrderListTest {

    @Test
    public void shippedOrderTrackedAndReceived() {
        JsonObject user = Shop.login("13800070011");
        OrderPayTest.pay(user);
        // Status 2 puts the order under 待收货 with 确认收货 on its row, and the tracking step is
        // appended to the order's own logistics array.
        synchronized (Shop.server()) {
            // The shop's staff ship the order (as if it had been paid).
            JsonObject order = OrderPayTest.lastOrder();
            order.addProperty("orderStatus", 2);
            order.addProperty("courierCompany", "顺丰速运");
            order.addProperty("courierNumber", "SF1234567890");
            JsonObject step = new JsonObject();
            step.addProperty("context", "快件已揽收");
            step.addProperty("ftime", "2024-05-01 10:00:00");
            JsonArray logistics = order.getAsJsonArray("logistics");
            logistics.add(step);
        }
        // Mine → 待收货 (order_default_index 3).
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderListActivity.class).putExtra("order_default_index", 3);
        OrderListActivity list = Robolectric.buildActivity(OrderListActivity.class, intent).setup().get();
        View root = list.getWindow().getDecorView();
        // The list loads asynchronously, and the row is ready once 确认收货 shows. The total 143.74 is
        // 118 of goods plus 15.00 freight plus 2 × 5.37 = 10.74 tax, as OrderPayTest.submit sets
        // up.
        Shop.waitFor(() -> Shop.texts(root).contains("确认收货"));
        assertTrue(Shop.texts(root), Shop.texts(root).contains("待收货") && Shop.texts(root).contains("合计：￥143.74"));

        withText(root, "查看物流").performClick();
        ExpressMsgActivity express = Shop.follow(list);
        View shown = express.getWindow().getDecorView();
        Shop.waitFor(() -> Shop.texts(shown).contains("快件已揽收"));
        // The courier number is shown masked, with its first five and last three characters kept.
        assertTrue(Shop.texts(shown), Shop.texts(shown).contains("顺丰速运") && Shop.texts(shown).contains("SF123****890"));
        // Customer service from the title bar's icon (the chat itself is an outside service).
        Shop.tapRightIcon(express);
        assertEquals("在线客服暂不可用", OrderPayTest.toast());

        // root is still the list's decor view, so receipt is confirmed on the list row after
        // leaving the tracking screen.
        withText(root, "确认收货").performClick();
        Shop.waitFor(() -> "确认收货成功".equals(OrderPayTest.toast()));
        synchronized (Shop.server()) {
            // Confirmation leaves the order at status 3.
            assertEquals(3, OrderPayTest.lastOrder().get("orderStatus").getAsInt());
            // Paid outside the stand-in, the order earns its score (2 x 59) when received.
            assertEquals("118", user.get("trueScore").getAsString());
        }
    }

    /** 修改地址 on an unpaid order, left without a pick: no change is sent, so the order keeps its address. */
    @Test
    public void addressPickerLeftWithoutPickKeepsOrderAddress() throws InterruptedException {
        JsonObject user = Shop.login("13800070012");
        OrderPayTest.pay(user);
        String kept;
        synchronized (Shop.server()) {
            // kept is the address id the order was placed with.
            kept = OrderPayTest.lastOrder().get("receiveAddressId").getAsString();
        }
        // A second submit creates another address and stores its id under addressId. A stored id
        // then differs from the order's, and any change sent from it would show.
        SPUtils.putString("addressId", ((UserAddressListBean) OrderPayTest.submit(user).getIntent().getSerializableExtra("address")).id);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderListActivity.class).putExtra("order_default_index", 1);
        ActivityController<OrderListActivity> c = Robolectric.buildActivity(OrderListActivity.class, intent).setup();
        View root = c.get().getWindow().getDecorView();
        Shop.waitFor(() -> withText(root, "修改地址") != null);
        withText(root, "修改地址").performClick();
        // The list is paused, stopped and restarted as on coming back from the address picker with
        // nothing chosen.
        c.pause().stop().restart().start().resume();
        // A wall-clock wait gives any request the return might send time to reach the server
        // before the looper is drained and the record read.
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idle();
        synchronized (Shop.server()) {
            assertEquals(kept, OrderPayTest.lastOrder().get("receiveAddressId").getAsString());
        }
    }

    /** The first shown TextView with exactly this text. */
    static View withText(View v, String text) {
        // A view that is invisible or gone is skipped together with its whole subtree.
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        // Only an exact match of the whole text counts, unlike OrderManageTest.contains, which
        // matches part of a row's texts.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            // Children are searched in order and the first hit returns at once, so the earliest
            // match in child order wins.
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        // Returns null when no visible TextView carries the text.
        return null;
    }
}
