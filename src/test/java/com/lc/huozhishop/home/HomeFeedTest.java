/*
 * Drives the home screen under Robolectric against the shared server's in-memory data. The first
 * test adds goods to the data, then pages and refreshes the guess-you-like grid and checks that a
 * tapped goods opens its detail. The second taps the middle banner and the first classify icon and
 * checks the screens and extras they start. Both start as a guest and wait on adapter counts,
 * because the screen's data arrives asynchronously. The first test removes its added goods in a
 * finally block, so later tests see the seeded list alone.
 */
package com.lc.huozhishop.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lc.huozhishop.R;
import com.lc.huozhishop.Shop;
import com.lc.huozhishop.ui.activity.HomeActivity;
import com.lc.huozhishop.ui.activity.ImageActivity;
import com.lc.huozhishop.ui.home.HomeFragment;
import com.lc.huozhishop.ui.shopping.GoodsDeatilActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.ShopServer;

import static com.lc.huozhishop.home.Screens.open;
import static com.lc.huozhishop.home.Screens.row;
import static com.lc.huozhishop.home.Screens.started;

/** C1 the home feed with refresh and paged "guess you like", C2 the middle banner, C3 the brand-introduction picture. */
@RunWith(RobolectricTestRunner.class)
public class HomeFeedTest {

    /**
     * Finds the HomeFragment among the activity's attached fragments so the test can call
     * onLoadMore and onRefresh on it directly. It throws an AssertionError when none is attached.
     */
    static HomeFragment homeFragment(HomeActivity home) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) {
                return (HomeFragment) f;
            }
        }
        throw new AssertionError("no home fragment");
    }

    @Test
    public void feedRefreshesAndPagesGuessYouLike() {
        Shop.guest();
        ShopServer srv = Shop.server();
        JsonArray extra = new JsonArray();
        // The db is changed while holding the server's lock, as every other access in these tests
        // does.
        synchronized (srv) {
            // 20 more goods that sell less than the seed's, so the feed has a second page of 20.
            for (int i = 0; i < 20; i++) {
                // Each added goods is a deep copy of the first seeded goods, so it keeps all its
                // fields, with only id, name and sales overwritten. Ids 900 to 919 keep the copies
                // distinct from the seed and from each other.
                JsonObject g = srv.db.getAsJsonArray("goods").get(0).getAsJsonObject().deepCopy();
                g.addProperty("id", 900 + i);
                g.addProperty("goodsName", "加购商品" + i);
                g.addProperty("sales", 0);
                extra.add(g);
            }
            srv.db.getAsJsonArray("goods").addAll(extra);
        }
        try {
            HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
            RecyclerView guess = home.findViewById(R.id.rcv_guessyoulike);
            // The first page holds 20 rows.
            Shop.waitFor(() -> guess.getAdapter().getItemCount() == 20);
            assertTrue(Shop.texts(home.findViewById(R.id.rcv_classify)).contains("TOP榜"));
            HomeFragment feed = homeFragment(home);
            feed.onLoadMore(home.findViewById(R.id.activity_swipe_refresh_layout));
            // Loading more appends the second page, here 6 rows, so 20 becomes 26. Row 25, the
            // last, must be one of the added goods.
            Shop.waitFor(() -> guess.getAdapter().getItemCount() == 26);
            assertTrue(Shop.texts(row(guess, 25)).contains("加购商品"));
            feed.onRefresh(home.findViewById(R.id.activity_swipe_refresh_layout));
            // Refreshing drops the appended page and shows only the first 20 again.
            Shop.waitFor(() -> guess.getAdapter().getItemCount() == 20);

            // A goods of the grid opens its detail with the goods' id.
            row(guess, 0).performClick();
            assertEquals("6", started(home, GoodsDeatilActivity.class).getStringExtra("id"));
        } finally {
            // Runs even when an assertion failed. JsonArray.remove drops the first element equal
            // to the one given, and the distinct ids keep each match on its own copy.
            synchronized (srv) {
                for (int i = 0; i < extra.size(); i++) {
                    srv.db.getAsJsonArray("goods").remove(extra.get(i));
                }
            }
        }
    }

    @Test
    public void middleBannerAndBrandIntroductionOpenTheirTargets() {
        Shop.guest();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecyclerView icons = home.findViewById(R.id.rcv_classify);
        // Five icons mark the home data as loaded.
        Shop.waitFor(() -> icons.getAdapter() != null && icons.getAdapter().getItemCount() == 5);

        // iv_1 is the middle banner; it opens the detail of goods 5.
        home.findViewById(R.id.iv_1).performClick();
        assertEquals("5", started(home, GoodsDeatilActivity.class).getStringExtra("id"));

        row(icons, 0).performClick();
        ImageActivity intro = open(home, ImageActivity.class);
        String url = intro.getIntent().getStringExtra(ImageActivity.URL);
        // Both intro picture URLs arrive in one comma-joined extra, each prefixed with the
        // server's base URL.
        assertEquals(Shop.server().baseUrl() + "img/intro_1.png," + Shop.server().baseUrl() + "img/intro_2.png", url);
        assertTrue(Shop.texts(intro.getWindow().getDecorView()).contains("品牌介绍"));
    }
}
