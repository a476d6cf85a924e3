/*
 * Robolectric tests of the Classify tab. Each test builds HomeActivity, switches the bottom bar to
 * item 1 and takes its ClassifyFragment, then checks categories, brands and a paged goods list
 * against the data in Shop.server(). Asynchronous loads are awaited with Shop.waitFor, and then
 * the main looper is idled so RecyclerView binding has run before texts are read with Shop.texts.
 * The helpers clickText, find and rows come from SearchTest. goodsOfSubCategoryPaged adds goods to
 * the server's array under its monitor and removes them again in a finally block, so other tests
 * still see the original data.
 */
package com.lc.huozhishop.search;

import static com.lc.huozhishop.search.SearchTest.clickText;
import static com.lc.huozhishop.search.SearchTest.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lc.huozhishop.R;
import com.lc.huozhishop.Shop;
import com.lc.huozhishop.ui.activity.HomeActivity;
import com.lc.huozhishop.ui.brand.BrandIntroduceActivity;
import com.lc.huozhishop.ui.classify.ClassifyFragment;
import com.lc.huozhishop.ui.classify.ClassifyGoodsListActivity;
import com.lc.huozhishop.ui.login.LoginActivity;
import com.lc.huozhishop.ui.shopping.GoodsDeatilActivity;
import com.lc.huozhishop.widget.BottomBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.ShopServer;

/** Jobs E1-E3: the Classify tab's categories, a sub-category's goods, the brands by category. */
@RunWith(RobolectricTestRunner.class)
public class ClassifyTest {

    /** E1: the categories; another category on the left; a brand tile asks a guest to log in. */
    @Test
    public void browseCategories() {
        Shop.guest();
        View classify = classifyTab().getView();
        HomeActivity home = (HomeActivity) classify.getContext();
        RecyclerView left = classify.findViewById(R.id.rcv_left);
        // The category list arrives asynchronously; after it holds two entries, idling binds the
        // right-hand lists too.
        Shop.waitFor(() -> left.getAdapter().getItemCount() == 2);
        idle();
        // The parent of rcv_1 holds both right-hand lists, so its text covers the sub-categories
        // and the brands.
        View right = (View) classify.findViewById(R.id.rcv_1).getParent();
        // Shop.texts puts " | " after every text, including the last one.
        assertEquals("营养保健 | 个护美妆 | ", Shop.texts(left));
        String shown = Shop.texts(right);
        assertTrue(shown, shown.contains("维生素") && shown.contains("蛋白粉") && shown.contains("康源") && shown.contains("益力"));

        classify.findViewById(R.id.iv).performClick();
        Intent banner = shadowOf(home).getNextStartedActivity();
        assertEquals(GoodsDeatilActivity.class.getName(), banner.getComponent().getClassName());
        // The banner image opens the goods detail screen with id "1".
        assertEquals("1", banner.getStringExtra("id"));

        clickText(left, "个护美妆");
        idle();
        shown = Shop.texts(right);
        // Choosing the second category replaces the right side's contents; the first category's
        // brand no longer shows.
        assertTrue(shown, shown.contains("面部护理") && shown.contains("口腔护理") && shown.contains("清颜") && !shown.contains("康源"));

        clickText(classify.findViewById(R.id.rcv_2), "清颜");
        // A guest who taps a brand tile is sent to LoginActivity.
        assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    /** E2: a sub-category's goods, 20 a page; pulling up appends the next page, refreshing starts over. */
    @Test
    public void goodsOfSubCategoryPaged() {
        Shop.guest();
        ShopServer srv = Shop.server();
        JsonArray goods = srv.list("goods");
        synchronized (srv) {
            // Twenty copies of the first goods record are added to classifyId 12 with ids 9001 to
            // 9020 and names 蛋白棒1 to 蛋白棒20.
            for (int i = 1; i <= 20; i++) {
                JsonObject g = goods.get(0).getAsJsonObject().deepCopy();
                g.addProperty("classifyId", 12);
                g.addProperty("id", 9000 + i);
                g.addProperty("goodsName", "蛋白棒" + i);
                goods.add(g);
            }
        }
        try {
            View classify = classifyTab().getView();
            HomeActivity home = (HomeActivity) classify.getContext();
            Shop.waitFor(() -> Shop.texts(classify.findViewById(R.id.rcv_1)).contains("蛋白粉"));
            clickText(classify.findViewById(R.id.rcv_1), "蛋白粉");
            ClassifyGoodsListActivity list = Shop.follow(home);
            RecyclerView rv = list.findViewById(R.id.rcv_goods);
            Shop.waitFor(() -> rv.getAdapter().getItemCount() == 20);
            idle();
            String shown = Shop.texts(list.findViewById(R.id.title_view)) + SearchTest.rows(rv);
            // The first page holds 20 rows: two goods already in the sub-category come first, then
            // 蛋白棒1 to 蛋白棒18, so 蛋白棒19 is not shown yet.
            assertTrue(shown, shown.contains("蛋白粉") && shown.contains("乳清蛋白粉") && shown.contains("¥268.00")
                    && shown.contains("蛋白棒18") && !shown.contains("蛋白棒19"));

            SmartRefreshLayout sm = list.findViewById(R.id.sm);
            // onLoadMore is called directly instead of by a pull gesture; the second page brings
            // the last two, giving 22 rows.
            list.onLoadMore(sm);
            Shop.waitFor(() -> rv.getAdapter().getItemCount() == 22);
            assertTrue(SearchTest.rows(rv).contains("蛋白棒20"));
            // A refresh reloads from the first page, so the count goes back to 20 instead of
            // growing.
            sm.autoRefresh();
            Shop.waitFor(() -> rv.getAdapter().getItemCount() == 20);
        } finally {
            synchronized (srv) {
                // Walking backwards keeps the remaining indices valid while removing; only the
                // added goods have ids above 9000.
                for (int i = goods.size() - 1; i >= 0; i--) {
                    if (goods.get(i).getAsJsonObject().get("id").getAsInt() > 9000) {
                        goods.remove(i);
                    }
                }
            }
        }
    }

    /** E3: 品牌馆 shows the brands by category; a logged-in user's tap opens the brand. */
    @Test
    public void brandsByCategory() {
        Shop.login("13800011301");
        View classify = classifyTab().getView();
        HomeActivity home = (HomeActivity) classify.getContext();
        classify.findViewById(R.id.btn_pinpaiguan).performClick();
        RecyclerView brands = classify.findViewById(R.id.rcv_brand);
        // The brand list groups brands under their categories, and two rows are expected for the
        // two categories.
        Shop.waitFor(() -> brands.getAdapter().getItemCount() == 2);
        idle();
        String shown = Shop.texts(brands);
        assertTrue(shown, shown.contains("营养保健") && shown.contains("康源") && shown.contains("益力")
                && shown.contains("个护美妆") && shown.contains("清颜"));

        // find returns the view showing the brand name; its parent is that brand's cell, whose
        // image is tapped.
        View cell = (View) find(brands, "益力").getParent();
        cell.findViewById(R.id.iv).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(BrandIntroduceActivity.class.getName(), next.getComponent().getClassName());
        // A logged-in user's tap opens the brand page with brand_id "2".
        assertEquals("2", next.getStringExtra("brand_id"));
    }

    /** Home, then the Classify tab of the bottom bar. */
    private static ClassifyFragment classifyTab() {
        // A new HomeActivity is built for each test, so no state carries over from a previous home
        // screen.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((BottomBar) home.findViewById(R.id.brand_bottom_bar)).getItem(1).performClick();
        idle();
        return home.findFragment(ClassifyFragment.class);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
