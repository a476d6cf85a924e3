/*
 * Drives the order list and order detail screens under Robolectric against the server's JSON
 * records. It checks an unpaid order's detail, its copy buttons, its customer-service icon and
 * paying it later from the balance, then a paid order's payment number. Two orders are placed
 * through OrderPayTest.pay. Under Shop.server()'s lock the first is edited into a WeChat-paid one
 * and the balance is funded, and then the list opens on the 待付款 tab. openDetail finds a row in
 * whichever tab is showing and follows the detail it starts, and clipboard reads back what the
 * copy buttons put on the system clipboard.
 */
package com.lc.huozhishop.order;

import static com.lc.huozhishop.order.OrderManageTest.click;
import static com.lc.huozhishop.order.OrderManageTest.contains;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.lc.huozhishop.R;
import com.lc.huozhishop.Shop;
import com.lc.huozhishop.ui.mine.PayTypeActivity;
import com.lc.huozhishop.ui.order.OrderDetailActivity;
import com.lc.huozhishop.ui.order.OrderListActivity;
import com.lc.huozhishop.utils.UserUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** H3, H6, H9: an unpaid order's detail, copying its numbers, its customer service, paying it later; a paid order's payment number. */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailTest {

    @Test
    public void detailCopyAndPayLater() {
        JsonObject user = Shop.login("13800070031");
        // Each pay places a fresh 143.74 order. The first is turned into a paid one below, and the
        // second stays unpaid until it is paid from the balance.
        OrderPayTest.pay(user);
        JsonObject paid = OrderPayTest.lastOrder();
        OrderPayTest.pay(user);
        JsonObject unpaid = OrderPayTest.lastOrder();
        String orderNo = unpaid.get("orderNo").getAsString();
        // Server records are changed only while holding its lock. A balance of 200 leaves 200 −
        // 143.74 = 56.26 after the payment below.
        synchronized (Shop.server()) {
            user.addProperty("balance", 200.0);
            user.addProperty("payPwd", "123456");
            // The first order was paid by WeChat (the staff side records WeChat's transaction number).
            paid.addProperty("orderStatus", 1);
            paid.addProperty("payType", 1);
            paid.addProperty("outTradeNo", "4200001234567890");
        }
        // The pay-password flag is set on the app's cached user info, not on the server record.
        UserUtils.getInstance().getUserInfo().isSetPayPwd = 100;

        // Mine → 待付款; the unpaid order's goods line opens its detail (H3); its number is copied (H9).
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderListActivity.class).putExtra("order_default_index", 1);
        OrderListActivity list = Robolectric.buildActivity(OrderListActivity.class, intent).setup().get();
        // The row is picked by its 去支付 text, which only the still-unpaid order's row carries,
        // since the first order now has status 1.
        OrderDetailActivity detail = openDetail(list, "去支付");
        // The detail fills in asynchronously, so the checks wait until the order number is on
        // screen.
        Shop.waitFor(() -> Shop.texts(detail.getWindow().getDecorView()).contains(orderNo));
        String shown = Shop.texts(detail.getWindow().getDecorView());
        assertTrue(shown, shown.contains("待付款") && shown.contains("维生素C泡腾片") && shown.contains("￥143.74"));
        // An unpaid order has no payment number, so that copy row is hidden.
        assertFalse(detail.findViewById(R.id.rl_bottom_pay_num).isShown());
        click(detail.findViewById(R.id.tv_fz_top));
        assertEquals(orderNo, clipboard());
        // Customer service from the title bar's icon (the chat itself is an outside service).
        Shop.tapRightIcon(detail);
        assertEquals("在线客服暂不可用", OrderPayTest.toast());

        // H6: 去支付 opens the pay screen with the order's price; the balance pays it after the password.
        click(detail.findViewById(R.id.btn_three));
        PayTypeActivity pay = Shop.follow(detail);
        assertEquals("¥ 143.74", ((TextView) pay.findViewById(R.id.tv_sum)).getText().toString());
        // The balance is chosen once the wallet has answered.
        Shop.waitFor(() -> ((TextView) pay.findViewById(R.id.tv_ye)).getText().toString().equals("剩余￥200.00"));
        click(pay.findViewById(R.id.btn_commit));
        // The commit opens the password dialog, and the newest dialog is the one to fill in.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.ed_password)).setText("123456");
        click(dialog.findViewById(R.id.btn_pay));
        Shop.follow(pay);
        synchronized (Shop.server()) {
            // Status 1 with pay type 3 is what a balance payment leaves, as in
            // OrderPayTest.payByBalance, and 200 − 143.74 = 56.26.
            assertEquals(1, unpaid.get("orderStatus").getAsInt());
            assertEquals(3, unpaid.get("payType").getAsInt());
            assertEquals("56.26", user.get("balance").getAsString());
        }

        // H9, paid by WeChat (under 待发货): the payment number is shown and copied.
        ((ViewPager) list.findViewById(R.id.vp_tab)).setCurrentItem(2);
        String no = paid.get("orderNo").getAsString();
        // Rows show the order number masked, with only its last three digits after ****, so the
        // match uses those.
        OrderDetailActivity other = openDetail(list, "****" + no.substring(no.length() - 3));
        Shop.waitFor(() -> Shop.texts(other.getWindow().getDecorView()).contains("4200001234567890"));
        click(other.findViewById(R.id.tv_fz_down));
        assertEquals("4200001234567890", clipboard());
    }

    /** Taps the goods line of the shown tab's row with the text; the detail the app starts. */
    private static OrderDetailActivity openDetail(OrderListActivity list, String rowText) {
        ViewPager tabs = list.findViewById(R.id.vp_tab);
        RecyclerView rv = ((FragmentPagerAdapter) tabs.getAdapter()).getItem(tabs.getCurrentItem()).getView().findViewById(R.id.rv);
        // Rows arrive from the server asynchronously, so the lookup is retried until some row
        // shows the text.
        Shop.waitFor(() -> contains(rv, rowText) != null);
        // Each order row nests its own goods RecyclerView. The goods line inside it, not the row
        // itself, is tapped to open the detail.
        click(contains(contains(rv, rowText).findViewById(R.id.rv), "维生素C泡腾片"));
        return Shop.follow(list);
    }

    private static String clipboard() {
        ClipboardManager cm = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // Reads the first item of the primary clip. With nothing copied, the clip is null and the
        // read fails.
        return cm.getPrimaryClip().getItemAt(0).getText().toString();
    }
}
