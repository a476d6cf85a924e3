/*
 * Walks after-sales requests through the app and the test server together. Each test logs in a
 * fresh phone, places and pays an order with OrderPayTest.pay, and sets its status in the server's
 * JSON to paid or shipped. It then fills the request forms and checks the stored request that
 * lastRequest returns. Next it moves that request on by editing its fields as staff would, and
 * reopens the progress screens to see the new state. Server-side JSON is only touched while
 * holding Shop.server()'s monitor; photo uploads go through pick, which waits between picker
 * openings.
 */
package com.lc.huozhishop.order;

import static com.lc.huozhishop.order.OrderManageTest.click;
import static com.lc.huozhishop.order.OrderManageTest.contains;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lc.huozhishop.R;
import com.lc.huozhishop.Shop;
import com.lc.huozhishop.ui.address.AddressListActivity;
import com.lc.huozhishop.ui.order.AfterDetailActivity;
import com.lc.huozhishop.ui.order.AfterDetailGoodsActivity;
import com.lc.huozhishop.ui.order.AfterSalesListActivity;
import com.lc.huozhishop.ui.order.ApplyRefundActivity;
import com.lc.huozhishop.ui.order.ApplyReplacementActivity;
import com.lc.huozhishop.ui.order.ApplyTHTKActivity;
import com.lc.huozhishop.ui.order.ApplyTuiKuanActivity;
import com.lc.huozhishop.ui.order.ApplyforaftersalesActivity;
import com.lc.huozhishop.ui.order.OrderDetailActivity;
import com.lc.huozhishop.ui.order.OrderListActivity;

import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** H10-H20: after-sales requests, from the order list and the order detail to the after-sales list and its progress. */
@RunWith(RobolectricTestRunner.class)
public class AfterSalesTest {

    /** H10 from 待发货, then H15 and H16: the refund in my after-sales list and its progress as the staff move it. */
    @Test
    public void refundBeforeShipping() {
        JsonObject user = Shop.login("13800070031");
        JsonObject order = order(user, 1);
        // The list opens on tab index 2, the tab where this status-1 order offers 申请退款.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderListActivity.class).putExtra("order_default_index", 2);
        OrderListActivity list = Robolectric.buildActivity(OrderListActivity.class, intent).setup().get();
        View root = list.getWindow().getDecorView();
        Shop.waitFor(() -> Shop.texts(root).contains("申请退款"));
        click(OrderListTest.withText(root, "申请退款"));
        ApplyRefundActivity refund = Shop.follow(list);
        // The full paid amount is shown on the form, and the same amount must arrive as
        // refundPrice in the stored request below.
        assertTrue(Shop.texts(refund.getWindow().getDecorView()).contains("¥143.74"));
        click(refund.findViewById(R.id.tv_btn));
        // Submitting before a reason is chosen is refused with this toast.
        assertEquals("请选择原因", OrderPayTest.toast());
        click(refund.findViewById(R.id.tv_reason));
        // The reason sheet's list is rv_bottom, and tv_yes confirms the choice before the second
        // submit.
        click(contains(refund.findViewById(R.id.rv_bottom), "我不想要了"));
        click(refund.findViewById(R.id.tv_yes));
        click(refund.findViewById(R.id.tv_btn));
        // The form finishes once the request is accepted; only then are the toast and the stored
        // request checked.
        Shop.waitFor(refund::isFinishing);
        assertEquals("申请成功", OrderPayTest.toast());
        JsonObject request = lastRequest();
        synchronized (Shop.server()) {
            assertEquals("6", request.get("afterSaleType").getAsString());
            assertEquals("143.74", request.get("refundPrice").getAsString());
            assertEquals("我不想要了", request.get("refundReason").getAsString());
            // On this path the order-level refundOrderStatus becomes 1, whereas
            // refundOnlyWithProof checks the same field on the order's first line.
            assertEquals(1, order.get("refundOrderStatus").getAsInt());
        }

        // A refund request opens AfterDetailActivity, while return and exchange requests open
        // AfterDetailGoodsActivity, as the casts in the other tests expect.
        AfterDetailActivity progress = (AfterDetailActivity) details();
        View shown = progress.getWindow().getDecorView();
        Shop.waitFor(() -> Shop.texts(shown).contains("申请退款中"));
        // The assertion message is the list of all shown texts, so a failure reports what was on
        // screen.
        assertTrue(Shop.texts(shown), Shop.texts(shown).contains("￥143.74") && Shop.texts(shown).contains("余额")
                && Shop.texts(shown).contains("买家提交了申请"));
        synchronized (Shop.server()) {
            // refundStatus is set as staff would set it. Instead of reusing the screen already
            // shown, a fresh one is built from its intent so that the new state is loaded on
            // creation.
            request.addProperty("refundStatus", "4");
        }
        View again = Robolectric.buildActivity(AfterDetailActivity.class, progress.getIntent()).setup().get().getWindow().getDecorView();
        Shop.waitFor(() -> Shop.texts(again).contains("退款受理成功，请关注到账详情"));
    }

    /** H11 (one line's options) and H12: refund only, with the amount capped and two proof photos. */
    @Test
    public void refundOnlyWithProof() throws IOException {
        JsonObject user = Shop.login("13800070032");
        JsonObject order = order(user, 2);
        // A shipped order with one goods line shows the single-line options and hides the
        // whole-order block.
        ApplyforaftersalesActivity choose = chooseType(order);
        assertEquals(View.VISIBLE, choose.findViewById(R.id.ll_single).getVisibility());
        assertEquals(View.GONE, choose.findViewById(R.id.ll_all).getVisibility());
        click(choose.findViewById(R.id.rl_tk));
        ApplyTuiKuanActivity form = Shop.follow(choose);
        click(form.findViewById(R.id.tv_btn));
        assertEquals("请选择原因", OrderPayTest.toast());
        reason(form);
        ((EditText) form.findViewById(R.id.et_money)).setText("200");
        ((EditText) form.findViewById(R.id.et_info)).setText("收到的泡腾片整盒受潮结块");
        // 200 is over the allowed amount and is refused; 50 then passes the amount check and
        // reaches the proof check.
        click(form.findViewById(R.id.tv_btn));
        assertEquals("超过最大金额", OrderPayTest.toast());
        ((EditText) form.findViewById(R.id.et_money)).setText("50");
        click(form.findViewById(R.id.tv_btn));
        assertEquals("请上传凭证", OrderPayTest.toast());
        // Two photos fill the two proof fields, and each pick waits for its upload before the next
        // one starts.
        pick(form, R.id.iv_ss, "imagess");
        pick(form, R.id.iv_kd, "imagekd");
        click(form.findViewById(R.id.tv_btn));
        Shop.waitFor(form::isFinishing);
        assertEquals("申请成功", OrderPayTest.toast());
        JsonObject request = lastRequest();
        synchronized (Shop.server()) {
            assertEquals("1", request.get("afterSaleType").getAsString());
            assertEquals("50", request.get("refundPrice").getAsString());
            assertEquals(line(order).get("orderGoodsId").getAsString(), request.get("orderGoodsId").getAsString());
            // The stored ids are two uploaded image URLs joined by a single comma.
            assertTrue(request.get("refundImgIds").getAsString().matches("http[^,]+,http[^,]+"));
            assertEquals(1, line(order).get("refundOrderStatus").getAsInt());
        }
    }

    /** H13, H20 (re-submitted), then H17 and H18: the staff ask for the goods back, the user sends the waybill. */
    @Test
    public void returnAndSendBack() throws IOException {
        JsonObject user = Shop.login("13800070033");
        ApplyforaftersalesActivity choose = chooseType(order(user, 2));
        click(choose.findViewById(R.id.rl_thtk));
        // giveBack waits for the form to finish, so the toast and the stored request are final
        // here.
        giveBack(Shop.follow(choose), "1");
        assertEquals("申请成功", OrderPayTest.toast());
        JsonObject request = lastRequest();
        synchronized (Shop.server()) {
            assertEquals("2", request.get("afterSaleType").getAsString());
            assertEquals(1, request.get("refundCount").getAsInt());
        }

        // H20: re-submitted from its progress while pending, for both units.
        AfterDetailGoodsActivity pending = (AfterDetailGoodsActivity) details();
        Shop.waitFor(() -> Shop.texts(pending.getWindow().getDecorView()).contains("待审核"));
        click(pending.findViewById(R.id.tv_btn_two));
        giveBack(Shop.follow(pending), "2");
        assertEquals("重新提交成功", OrderPayTest.toast());
        synchronized (Shop.server()) {
            assertEquals(2, request.get("refundCount").getAsInt());
            // Re-submission updates the stored request in place: the last entry still equals it,
            // now with a count of 2.
            assertEquals(request, lastRequest());
            // Setting refundGoodsStatus to 1 asks for the goods back; a freshly opened progress
            // screen then shows 待寄回.
            request.addProperty("refundGoodsStatus", "1");
        }

        AfterDetailGoodsActivity detail = (AfterDetailGoodsActivity) details();
        View shown = detail.getWindow().getDecorView();
        Shop.waitFor(() -> Shop.texts(shown).contains("待寄回"));
        assertTrue(Shop.texts(shown), Shop.texts(shown).contains("售后类型    退货退款") && Shop.texts(shown).contains("提交"));
        click(detail.findViewById(R.id.head_right_text));
        // Submitting with the courier fields empty is refused with the first missing-field toast.
        assertEquals("请输入快递公司全称", OrderPayTest.toast());
        ((EditText) detail.findViewById(R.id.et_gongsi)).setText("顺丰速运");
        ((EditText) detail.findViewById(R.id.et_kddh)).setText("SF000111222");
        pick(detail, R.id.iv_kdd, "imagekdd");
        click(detail.findViewById(R.id.head_right_text));
        Shop.waitFor(detail::isFinishing);
        assertEquals("提交成功", OrderPayTest.toast());
        synchronized (Shop.server()) {
            // Sending the waybill moves refundGoodsStatus from 1 to 2 and stores the tracking
            // number as shipNo.
            assertEquals("2", request.get("refundGoodsStatus").getAsString());
            assertEquals("SF000111222", request.get("shipNo").getAsString());
        }
    }

    /** H14, then H17, H20 (re-submitted with two units) and H19 (withdrawn). */
    @Test
    public void exchangeResubmitAndCancel() throws IOException {
        JsonObject user = Shop.login("13800070034");
        JsonObject order = order(user, 2);
        ApplyforaftersalesActivity choose = chooseType(order);
        click(choose.findViewById(R.id.rl_huanhuo));
        exchange(Shop.follow(choose), "1");
        assertEquals("申请成功", OrderPayTest.toast());
        JsonObject request = lastRequest();
        synchronized (Shop.server()) {
            assertEquals("3", request.get("afterSaleType").getAsString());
            // The contact and return address come from the address tapped in the address list
            // during exchange.
            assertEquals("张三", request.get("name").getAsString());
            assertEquals("浙江省杭州市西湖区文三路1号", request.get("refundAddress").getAsString());
        }

        AfterDetailGoodsActivity detail = (AfterDetailGoodsActivity) details();
        View shown = detail.getWindow().getDecorView();
        Shop.waitFor(() -> Shop.texts(shown).contains("待审核"));
        assertTrue(Shop.texts(shown), Shop.texts(shown).contains("换货数量    1件"));
        click(detail.findViewById(R.id.tv_btn_two));
        exchange(Shop.follow(detail), "2");
        assertEquals("重新提交成功", OrderPayTest.toast());
        synchronized (Shop.server()) {
            assertEquals(2, request.get("refundCount").getAsInt());
            assertEquals(request, lastRequest());
        }

        // tv_btn withdraws the request; the record is kept with cancelled set, and the line's
        // status drops back to 0.
        click(detail.findViewById(R.id.tv_btn));
        Shop.waitFor(detail::isFinishing);
        assertEquals("撤销成功", OrderPayTest.toast());
        synchronized (Shop.server()) {
            assertTrue(request.get("cancelled").getAsBoolean());
            assertEquals(0, line(order).get("refundOrderStatus").getAsInt());
        }
    }

    // ---- the way there ----

    /** An order placed in the app, then paid (status 1) or also shipped (status 2) by the shop's staff. */
    private static JsonObject order(JsonObject user, int status) {
        // pay leaves the new order last in the server's data, and its status and payment fields
        // are then set under the lock.
        OrderPayTest.pay(user);
        synchronized (Shop.server()) {
            JsonObject order = OrderPayTest.lastOrder();
            order.addProperty("orderStatus", status);
            order.addProperty("payType", 3);
            order.addProperty("payTime", "2024-05-01 09:00:00");
            // The live object is returned, so later server changes to it show in the caller's
            // assertions.
            return order;
        }
    }

    /** Order detail → the line's 申请售后 → 确定 in the confirm box → the after-sales type screen. */
    private static ApplyforaftersalesActivity chooseType(JsonObject order) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class).putExtra("id", order.get("id").getAsString());
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
        RecyclerView goods = detail.findViewById(R.id.rv_goods);
        // The goods rows load after the screen opens, so the row is found by its text once it is
        // there.
        Shop.waitFor(() -> contains(goods, "申请售后") != null);
        click(contains(goods, "申请售后").findViewById(R.id.tv_sh));
        // btn_commit is the confirm box's button, and following the detail screen then yields the
        // type screen.
        click(detail.getWindow().getDecorView().findViewById(R.id.btn_commit));
        return Shop.follow(detail);
    }

    /** Mine → 售后: the newest request's 查看详情 opens its progress. */
    private static Activity details() {
        // Built directly instead of being reached from the Mine tab; each call builds a new list,
        // so it shows the latest stored state.
        AfterSalesListActivity list = Robolectric.buildActivity(AfterSalesListActivity.class).setup().get();
        View root = list.getWindow().getDecorView();
        Shop.waitFor(() -> OrderListTest.withText(root, "查看详情") != null);
        click(OrderListTest.withText(root, "查看详情"));
        return Shop.follow(list);
    }

    private static void reason(Activity form) {
        click(form.findViewById(R.id.rl_yy));
        click(contains(form.findViewById(R.id.rv_bottom), "产品原因").findViewById(R.id.tv));
    }

    /** The return form filled in: reason, the count (shown for one line), 59.00, two photos; then 提交. */
    private static void giveBack(ApplyTHTKActivity form, String count) throws IOException {
        reason(form);
        // The count field must be shown, which holds for the single-line orders every caller here
        // uses.
        assertTrue(form.findViewById(R.id.et_js).isShown());
        ((EditText) form.findViewById(R.id.et_js)).setText(count);
        ((EditText) form.findViewById(R.id.et_money)).setText("59");
        ((EditText) form.findViewById(R.id.et_info)).setText("外包装破损，退回" + count + "盒");
        pick(form, R.id.iv_ss, "imagess");
        pick(form, R.id.iv_kd, "imagekd");
        click(form.findViewById(R.id.tv_btn));
        Shop.waitFor(form::isFinishing);
    }

    /** The exchange form filled in: count, reason, three photos, the return address; then 提交. */
    private static void exchange(ApplyReplacementActivity form, String count) throws IOException {
        reason(form);
        ((EditText) form.findViewById(R.id.et_js)).setText(count);
        ((EditText) form.findViewById(R.id.et_info)).setText("颜色与页面不符，换" + count + "盒同款");
        pick(form, R.id.iv_sp, "imagesp");
        pick(form, R.id.iv_ss, "imagess");
        pick(form, R.id.iv_kd, "imagekd");
        click(form.findViewById(R.id.ll_address));
        // Only the started intent is needed, because the address list is built from it directly
        // instead of being run by the shadow.
        Intent started = shadowOf(form).getNextStartedActivityForResult().intent;
        // Also discards the next plain started intent, so that a later read of that queue, such as
        // the picker check in pick when exchange runs again, does not get this one first.
        shadowOf(form).getNextStartedActivity();
        AddressListActivity pick = Robolectric.buildActivity(AddressListActivity.class, started).setup().get();
        RecyclerView addresses = pick.findViewById(R.id.recyclerView);
        Shop.waitFor(() -> contains(addresses, "文三路1号") != null);
        click(contains(addresses, "文三路1号").findViewById(R.id.layout));
        // No data is passed back; the address that the request carries is the one tapped in the
        // list, as the assertions on the stored request confirm.
        shadowOf(form).receiveResult(started, Activity.RESULT_OK, null);
        click(form.findViewById(R.id.tv_btn));
        Shop.waitFor(form::isFinishing);
    }

    /** The picker opens; it hands back the chosen (compressed) photo, which the form uploads. */
    private static void pick(Activity form, int view, String field) throws IOException {
        // The picker ignores a second opening within 0.8 s (wall clock) of the last.
        try {
            // This is a real sleep rather than a looper advance because the window is wall-clock
            // time; 850 ms leaves 50 ms of margin.
            Thread.sleep(850);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        click(form.findViewById(view));
        // The picker's start is read from the application's queue, and only its package prefix is
        // asserted.
        Intent picker = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(picker.getComponent().getClassName().startsWith("com.luck.picture"));
        // Shop.pickPhoto answers the open picker, after which the form's upload result lands in
        // the named field.
        Shop.pickPhoto();
        Shop.waitFor(() -> {
            try {
                // The named private String field of the form must already hold a non-null value;
                // the wait ends once it is non-empty, which is how this helper tells that the
                // upload has finished.
                java.lang.reflect.Field f = form.getClass().getDeclaredField(field);
                f.setAccessible(true);
                return !((String) f.get(form)).isEmpty();
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        });
    }

    private static JsonObject lastRequest() {
        synchronized (Shop.server()) {
            JsonArray all = OrderPayTest.db().getAsJsonArray("afterSales");
            // At least one request must be stored, since an empty afterSales array makes get(-1)
            // throw.
            return all.get(all.size() - 1).getAsJsonObject();
        }
    }

    private static JsonObject line(JsonObject order) {
        // The first goods line of the order; the orders in these tests have a single line.
        return order.getAsJsonArray("orderGoods").get(0).getAsJsonObject();
    }
}
