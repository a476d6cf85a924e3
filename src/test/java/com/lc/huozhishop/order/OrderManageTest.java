/*
 * Covers order search, cancelling with a reason, and changing an unpaid order's delivery address,
 * all from OrderListActivity under Robolectric against the server's JSON. Two orders are placed
 * with OrderPayTest.pay, each adding its own address, and the last address's detail is edited so
 * the two can be told apart. The test searches by the second order's number, cancels that order
 * from the 待付款 tab and checks its server status and cause. It then changes the first order's
 * address through AddressListActivity and polls the server until the new address lands. click and
 * contains are shared with OrderDetailTest.
 */
package com.lc.huozhishop.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lc.huozhishop.R;
import com.lc.huozhishop.Shop;
import com.lc.huozhishop.ui.address.AddressListActivity;
import com.lc.huozhishop.ui.order.OrderListActivity;
import com.lc.huozhishop.ui.order.OrderSearchListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** H2, H4, H5: searching my orders, cancelling an unpaid one with a reason, changing another's address. */
@RunWith(RobolectricTestRunner.class)
public class OrderManageTest {

    @Test
    public void searchCancelAndChangeAddress() {
        JsonObject user = Shop.login("13800070021");
        OrderPayTest.pay(user);
        JsonObject first;
        JsonObject second;
        synchronized (Shop.server()) {
            // lastOrder is read right after each pay, before the next one appends, so first holds
            // the older order.
            first = OrderPayTest.lastOrder();
        }
        OrderPayTest.pay(user);
        synchronized (Shop.server()) {
            second = OrderPayTest.lastOrder();
            JsonArray addresses = OrderPayTest.db().getAsJsonArray("addresses");
            // submit adds one address per order, so the last address belongs to the second pay.
            // Renaming its detail lets its picker row be found by text.
            addresses.get(addresses.size() - 1).getAsJsonObject().addProperty("addressDetail", "文三路2号");
        }
        // Mine → 待付款.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderListActivity.class).putExtra("order_default_index", 1);
        ActivityController<OrderListActivity> c = Robolectric.buildActivity(OrderListActivity.class, intent).setup();
        OrderListActivity list = c.get();
        View root = list.getWindow().getDecorView();
        Shop.waitFor(() -> Shop.texts(root).contains("取消订单"));

        // H2: the header's search icon, the order number, Enter.
        click(list.findViewById(R.id.head_sub_right_img));
        EditText key = list.findViewById(R.id.et_search_input);
        key.setText(second.get("orderNo").getAsString());
        key.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        OrderSearchListActivity search = Shop.follow(list);
        RecyclerView found = search.findViewById(R.id.rv);
        // Exactly one result is expected, since only the second order carries that number.
        Shop.waitFor(() -> found.getAdapter().getItemCount() == 1);
        assertTrue(Shop.texts(found).contains("维生素C泡腾片"));

        // H4: 取消订单 on the newest order, a reason from the sheet, 确定.
        click(OrderListTest.withText(root, "取消订单"));
        // The reason sheet at the list's bottom must be open before a reason can be tapped.
        assertEquals(View.VISIBLE, list.findViewById(R.id.rl_bottom).getVisibility());
        click(contains(list.findViewById(R.id.rv_bottom), "我不想要了"));
        click(list.findViewById(R.id.tv_yes));
        // The 待付款 tab refreshes too (till then its rows still offer the cancelled order's 修改地址).
        ViewPager tabs = list.findViewById(R.id.vp_tab);
        RecyclerView pending = ((FragmentPagerAdapter) tabs.getAdapter()).getItem(1).getView().findViewById(R.id.rv);
        Shop.waitFor(() -> Shop.texts(root).contains("已取消") && pending.getAdapter().getItemCount() == 1);
        synchronized (Shop.server()) {
            // A cancel leaves status 6 and stores the chosen reason as cause.
            assertEquals(6, second.get("orderStatus").getAsInt());
            assertEquals("我不想要了", second.get("cause").getAsString());
        }

        // H5: 修改地址 on the other order, pick the other address, back on the list.
        click(OrderListTest.withText(root, "修改地址"));
        AddressListActivity pick = Shop.follow(list);
        RecyclerView addresses = pick.findViewById(R.id.recyclerView);
        Shop.waitFor(() -> contains(addresses, "文三路2号") != null);
        click(contains(addresses, "文三路2号").findViewById(R.id.layout));
        assertTrue(pick.isFinishing());
        // Pausing and resuming the list mirrors coming back from the picker.
        c.pause().resume();
        // The change reaches the server asynchronously, so the first order's receiveAddress is
        // polled, each read under the server's lock. The expected value is province, city, area
        // and the new detail joined.
        Shop.waitFor(() -> {
            synchronized (Shop.server()) {
                return "浙江省杭州市西湖区文三路2号".equals(first.get("receiveAddress").getAsString());
            }
        });
    }

    /** A click, then a looper turn (ButterKnife lets one click through per turn). */
    static void click(View v) {
        v.performClick();
        // Idling runs whatever the click posted before the caller goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The row of the list that shows the text (laying the list out first). */
    static View contains(RecyclerView rv, String text) {
        // An exact 1000 × 3000 measure and layout makes the RecyclerView bind and attach its rows.
        // Only rows that fit in that height are searched.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1000, 3000);
        for (int i = 0; i < rv.getChildCount(); i++) {
            // Part of a row's joined texts is enough to match. The first such row is returned, or
            // null if none matches.
            if (Shop.texts(rv.getChildAt(i)).contains(text)) {
                return rv.getChildAt(i);
            }
        }
        return null;
    }
}
