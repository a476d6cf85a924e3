/*
 * Exercises the cart tab of the home screen. openCart logs a user in and opens the cart tab while
 * it is empty. It then writes three cart lines into the server's store and pauses and resumes home
 * so the tab reloads, setting home, cart and rows for the test. row lays the list out again before
 * each lookup because taps change rows, and total reads the sum shown for the selected lines. The
 * tests select, change, delete and check out lines, checking both the screen and the server's
 * store.
 */
package com.lc.huozhishop.goods;

import static com.lc.huozhishop.goods.GoodsDetailTest.address;
import static com.lc.huozhishop.goods.GoodsDetailTest.cartLine;
import static com.lc.huozhishop.goods.GoodsDetailTest.cartLines;
import static com.lc.huozhishop.goods.GoodsDetailTest.click;
import static com.lc.huozhishop.goods.GoodsDetailTest.dialogView;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lc.huozhishop.R;
import com.lc.huozhishop.Shop;
import com.lc.huozhishop.bean.ShopCartListBean;
import com.lc.huozhishop.ui.activity.HomeActivity;
import com.lc.huozhishop.ui.shopping.ShoppingCarFragment;
import com.lc.huozhishop.ui.shopping.SubmitOrderActivity;
import com.lc.huozhishop.widget.BottomBar;
import com.lc.huozhishop.widget.KeyValueView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Jobs F10-F14: the cart tab, quantities, removing, selecting with the total, checking out. */
@RunWith(RobolectricTestRunner.class)
public class ShoppingCartTest {

    /**
     * home, cart and rows are set by openCart, so each test must call it first.
     */
    private HomeActivity home;
    private View cart;
    private RecyclerView rows;

    /**
     * A user whose cart holds 2 × 复合维生素片 60片, 1 × 美白牙膏 120g and the sold-out 乳清蛋白粉 2kg; the cart tab open.
     * The user saw the cart empty first, put the goods in from their pages and came back (F13).
     */
    private JsonObject openCart(String phone) {
        JsonObject u = Shop.login(phone);
        ActivityController<HomeActivity> c = Robolectric.buildActivity(HomeActivity.class).setup();
        home = c.get();
        BottomBar bar = home.findViewById(R.id.brand_bottom_bar);
        // Item 3 of the bottom bar is the cart tab.
        click(bar.getItem(3));
        cart = home.getSupportFragmentManager().findFragmentByTag(ShoppingCarFragment.class.getName()).getView();
        rows = cart.findViewById(R.id.rcv_goods);
        // Waiting for the empty view makes sure the first load is over before the lines are added,
        // so it cannot already include them.
        Shop.waitFor(() -> cart.findViewById(R.id.layout_nogoods).getVisibility() == View.VISIBLE);
        synchronized (Shop.server()) {
            // Each triple is goods id, spec id and quantity; goods 3 with spec 302 is the sold-out
            // line.
            int[][] lines = {{1, 101, 2}, {6, 601, 1}, {3, 302, 1}};
            for (int[] l : lines) {
                // Line ids come from the phone: "13800121001".substring(7) is "1001", giving ids
                // 10011, 10016 and 10013, so they differ from test to test.
                cartLine(u, Integer.parseInt(phone.substring(7)) * 10 + l[0], l[0], l[1], l[2]);
            }
        }
        // Pausing and resuming home makes the tab load again, which the next wait depends on.
        c.pause().resume();
        Shop.waitFor(() -> rows.getAdapter().getItemCount() == 3);
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 5000);
        return u;
    }

    private View row(int i, int id) {
        // Idling first applies adapter changes from earlier taps before the new layout.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 5000);
        return rows.findViewHolderForAdapterPosition(i).itemView.findViewById(id);
    }

    private String total() {
        return ((TextView) cart.findViewById(R.id.tv_sum)).getText().toString();
    }

    @Test
    public void f10_f13_viewTheCartSelectItemsAndSelectAll() {
        openCart("13800121001");
        String texts = Shop.texts(rows);
        for (String t : new String[]{"复合维生素片", "￥99.00", "美白牙膏", "￥29.90", "乳清蛋白粉", "商品已售罄", "新品", "包邮"}) {
            assertTrue(t + " in " + texts, texts.contains(t));
        }
        // The sold-out line's checkbox container is gone, so that line cannot be selected.
        assertEquals(View.GONE, ((View) row(2, R.id.checkbox).getParent()).getVisibility());
        // Guess you like: best sellers not in the cart.
        RecyclerView like = cart.findViewById(R.id.rcv_like);
        like.measure(0, 0);
        like.layout(0, 0, 1080, 5000);
        String liked = Shop.texts(like);
        // Guess you like lists best sellers but leaves out goods already in the cart.
        assertTrue(liked, liked.contains("维生素C泡腾片") && !liked.contains("美白牙膏"));

        // Select all skips the sold-out line, so the box itself stays unchecked.
        click(cart.findViewById(R.id.cb_check_all));
        // Selecting all takes the selectable lines: 2 × 99.00 + 29.90 = 227.90, with nothing from
        // the sold-out line.
        assertEquals(" ￥227.90", total());
        assertFalse(((android.widget.CheckBox) cart.findViewById(R.id.cb_check_all)).isChecked());
        click(row(0, R.id.checkbox));
        // Unchecking row 0 leaves only the toothpaste's 29.90.
        assertEquals(" ￥29.90", total());
    }

    @Test
    public void f10_loadMoreAddsTheNextPageToTheRows() {
        JsonObject u = openCart("13800121004");
        synchronized (Shop.server()) {
            for (int i = 0; i < 20; i++) {
                // Twenty more lines of goods 1 (ids 12100400 to 12100419) make 23 in all.
                cartLine(u, 12100400 + i, 1, 101, 1);
            }
        }
        ShoppingCarFragment f = (ShoppingCarFragment) home.getSupportFragmentManager().findFragmentByTag(ShoppingCarFragment.class.getName());
        f.onRefresh(cart.findViewById(R.id.refreshLayout));
        // The refresh shows 20 rows, the first page.
        Shop.waitFor(() -> rows.getAdapter().getItemCount() == 20);
        f.onLoadMore(cart.findViewById(R.id.refreshLayout));
        // Load more adds the remaining 3 rows.
        Shop.waitFor(() -> rows.getAdapter().getItemCount() == 23);
        // The first page's rows stay, ahead of the next page's.
        assertTrue(((TextView) row(1, R.id.tv_child_name)).getText().toString().contains("美白牙膏"));
    }

    @Test
    public void f11_f12_changeAQuantityAndRemoveAnItem() {
        JsonObject u = openCart("13800121002");
        click(row(0, R.id.checkbox));
        ViewGroup addMinus = (ViewGroup) row(0, R.id.addminus);
        // Row 0 is selected and its plus is tapped: the count goes from 2 to 3, and the total
        // becomes 3 × 99.00 = 297.00.
        click(addMinus.getChildAt(2));
        Shop.waitFor(() -> " ￥297.00".equals(total()));
        synchronized (Shop.server()) {
            assertEquals(3, cartLines(u).get(0).get("num").getAsInt());
        }
        // Row 1 is 美白牙膏; the delete asks for confirmation in an in-window dialog.
        click(row(1, R.id.btnDelete));
        click(dialogView(home, R.id.btn_commit));
        Shop.waitFor(() -> rows.getAdapter().getItemCount() == 2);
        synchronized (Shop.server()) {
            assertEquals(2, cartLines(u).size());
            // The remaining store lines keep their order, goods 1 and then goods 3.
            assertEquals(3, cartLines(u).get(1).get("goodsId").getAsInt());
        }
        assertFalse(Shop.texts(rows).contains("美白牙膏"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void f14_checkOutTheSelectedItems() {
        address(openCart("13800121003"), "9106", "浙江省", "0");
        click(cart.findViewById(R.id.btn_commit));
        // With nothing selected, checkout only toasts and starts no screen.
        assertEquals("请选择商品", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(home).getNextStartedActivity());

        click(row(0, R.id.checkbox));
        click(row(1, R.id.checkbox));
        click(cart.findViewById(R.id.btn_commit));
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(SubmitOrderActivity.class.getName(), next.getComponent().getClassName());
        List<ShopCartListBean.PageBean.ShopCartBean> lines = (List<ShopCartListBean.PageBean.ShopCartBean>) next.getSerializableExtra("goodsDeatil");
        assertEquals(2, lines.size());
        // The handed-on lines follow row order: spec 101 × 2, then spec 601.
        assertEquals(101, lines.get(0).stgoodsId);
        assertEquals(2, lines.get(0).num);
        assertEquals(601, lines.get(1).stgoodsId);
        SubmitOrderActivity order = Robolectric.buildActivity(SubmitOrderActivity.class, next).setup().get();
        // The cart hands on no address: the default one comes, and the postage with it (美白牙膏 is carried).
        Shop.waitFor(() -> Shop.texts(order.getWindow().getDecorView()).contains("幸福路1号"));
        String texts = Shop.texts(order.getWindow().getDecorView());
        assertTrue(texts, texts.contains("复合维生素片") && texts.contains("共3件宝贝"));
        // Postage 10.00 is for the toothpaste. The goods sum is 2 × 99.00 + 29.90 + 10.00 =
        // 237.90.
        assertEquals("¥10.00", ((KeyValueView) order.findViewById(R.id.kv_yunfei)).getValueView().getText().toString());
        assertEquals("¥237.90", ((TextView) order.findViewById(R.id.tv_goodsSum)).getText().toString());
    }
}
