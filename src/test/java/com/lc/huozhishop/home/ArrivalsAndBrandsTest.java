/*
 * Checks the screens reached from the home icons and the recommend block: new arrivals with
 * reminders, the brand pavilion and a brand's shop with sharing, and articles. home() builds
 * HomeActivity and waits for the five icons. list picks a list from a screen's fragment by index.
 * reminded scans the server's "reminders" under the server lock. The Screens helpers row, open and
 * started then tap rows and catch the activities they start.
 */
package com.lc.huozhishop.home;

import static com.lc.huozhishop.home.Screens.open;
import static com.lc.huozhishop.home.Screens.row;
import static com.lc.huozhishop.home.Screens.started;
import static com.lc.huozhishop.Shop.tapRightIcon;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lc.huozhishop.R;
import com.lc.huozhishop.Shop;
import com.lc.huozhishop.ui.activity.HomeActivity;
import com.lc.huozhishop.ui.arrival.ArrivalActivity;
import com.lc.huozhishop.ui.brand.BrandIntroduceActivity;
import com.lc.huozhishop.ui.brand.BrandPavilionActivity;
import com.lc.huozhishop.ui.home.RecommendGoodsActivity;
import com.lc.huozhishop.ui.home.RecommendGoodsListActivity;
import com.lc.huozhishop.ui.shopping.GoodsDeatilActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.ShopServer;

/** C5 new arrivals and coming soon, C6 arrival reminders, C7 brand pavilion, C8 a brand's shop, C9 sharing it, C10 articles. */
@RunWith(RobolectricTestRunner.class)
public class ArrivalsAndBrandsTest {

    static HomeActivity home() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecyclerView icons = home.findViewById(R.id.rcv_classify);
        // The icon row must hold five entries before any test taps positions 2 or 3.
        Shop.waitFor(() -> icons.getAdapter() != null && icons.getAdapter().getItemCount() == 5);
        return home;
    }

    /** The list of the fragment at this index of the screen's fragments. */
    static RecyclerView list(FragmentActivity a, int fragment, int id) {
        // The index follows the fragment manager's list order, so 0 and 1 are the screen's first
        // and second pages.
        Fragment f = a.getSupportFragmentManager().getFragments().get(fragment);
        return f.getView().findViewById(id);
    }

    static boolean reminded(JsonObject user, int newestId) {
        ShopServer srv = Shop.server();
        synchronized (srv) {
            // A reminder counts only when both the user id and newestId match.
            for (com.google.gson.JsonElement e : srv.db.getAsJsonArray("reminders")) {
                JsonObject rem = e.getAsJsonObject();
                if (rem.get("userId").getAsString().equals(user.get("id").getAsString()) && rem.get("newestId").getAsInt() == newestId) {
                    return true;
                }
            }
            return false;
        }
    }

    @Test
    public void arrivalsAndAReminderSetAndCancelled() {
        JsonObject user = Shop.login("13800010003");
        HomeActivity home = home();
        row(home.findViewById(R.id.rcv_classify), 2).performClick();
        ArrivalActivity arrival = open(home, ArrivalActivity.class);
        // Fragment 0 lists arrived goods and fragment 1 the goods still to come.
        RecyclerView latest = list(arrival, 0, R.id.rv_arrival_goods);
        RecyclerView coming = list(arrival, 1, R.id.rv_arrival_goods);
        Shop.waitFor(() -> latest.getAdapter() != null && coming.getAdapter() != null);
        // Arrived goods by delivery day, the newest first.
        assertEquals(2, latest.getAdapter().getItemCount());
        String newest = Shop.texts(row(latest, 0));
        assertTrue(newest, newest.contains("2026-12-01 到货") && newest.contains("保湿面霜") && newest.contains("商品80件") && newest.contains("立即购买"));

        // Each coming-soon row holds a nested list; the button of its first item switches the
        // reminder.
        RecyclerView goods = row(coming, 0).findViewById(R.id.rv_arrival_child);
        TextView button = row(goods, 0).findViewById(R.id.tv_buy_now);
        assertTrue(Shop.texts(row(coming, 0)).contains("乳清蛋白粉"));
        assertEquals("到货提醒", button.getText().toString());
        // The first tap stores a reminder for newest id 4 and relabels the button. The second tap
        // removes the reminder and restores the label.
        button.performClick();
        Shop.waitFor(() -> "取消提醒".equals(button.getText().toString()));
        assertTrue(reminded(user, 4));
        button.performClick();
        Shop.waitFor(() -> "到货提醒".equals(button.getText().toString()));
        assertTrue(!reminded(user, 4));
    }

    @Test
    public void brandPavilionToABrandsShopIntroductionAndShare() {
        Shop.login("13800010004");
        HomeActivity home = home();
        row(home.findViewById(R.id.rcv_classify), 3).performClick();
        BrandPavilionActivity pavilion = open(home, BrandPavilionActivity.class);
        Shop.waitFor(() -> !pavilion.getSupportFragmentManager().getFragments().isEmpty()
                && list(pavilion, 0, R.id.rv_brand_pavilion).getAdapter() != null);
        assertTrue(Shop.texts(pavilion.getWindow().getDecorView()).contains("个护美妆"));
        RecyclerView brands = list(pavilion, 0, R.id.rv_brand_pavilion);
        assertEquals(2, brands.getAdapter().getItemCount());
        row(brands, 1).findViewById(R.id.iv_brand_pavilion).performClick();
        BrandIntroduceActivity brand = open(pavilion, BrandIntroduceActivity.class);
        // The second brand passes its id as the string "2".
        assertEquals("2", brand.getIntent().getStringExtra("brand_id"));

        RecyclerView series = list(brand, 0, R.id.rv_brand_series);
        Shop.waitFor(() -> series.getAdapter() != null && series.getAdapter().getItemCount() == 2);
        assertTrue(Shop.texts(row(series, 0)).contains("乳清蛋白粉"));
        row(series, 1).performClick();
        // Series row 1 opens goods detail with id "4".
        assertEquals("4", started(brand, GoodsDeatilActivity.class).getStringExtra("id"));
        RecyclerView intro = list(brand, 1, R.id.rv_brand_introduce);
        Shop.waitFor(() -> intro.getAdapter() != null && intro.getAdapter().getItemCount() == 1);

        // C9: the share card, then WeChat with the brand's picture (WeChat is not installed here).
        // The card is filled from an answer of its own: a share tapped before it comes shows it empty.
        android.view.View dialog = brand.getWindow().getDecorView();
        // Share is tapped again until the card holds the brand's text, so it is never checked
        // while still empty.
        Shop.waitFor(() -> {
            tapRightIcon(brand);
            return Shop.texts(dialog.findViewById(R.id.rl_goods)).contains("益力");
        });
        // Sharing to WeChat with no app installed ends in the not-installed toast.
        dialog.findViewById(R.id.tv_wx).performClick();
        Shop.waitFor(() -> "您还没有安装微信".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void articlesListAndOneArticle() throws Exception {
        Shop.guest();
        HomeActivity home = home();
        home.findViewById(R.id.layout_recommendgoods).performClick();
        RecommendGoodsListActivity articles = open(home, RecommendGoodsListActivity.class);
        RecyclerView rows = articles.findViewById(R.id.recyclerView);
        Shop.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2);
        row(rows, 0).performClick();
        RecommendGoodsActivity article = open(articles, RecommendGoodsActivity.class);
        // The first article row opens recommend.html with id 2 under the server's base URL, along
        // with its bean.
        assertEquals(Shop.server().baseUrl() + "hz/recommend.html?id=2", article.getIntent().getStringExtra("url"));
        assertNotNull(article.getIntent().getSerializableExtra("bean"));
        // The page the WebView loads: the title's text, without the markup that the app's list shows as HTML.
        String html = Shop.loadedPage(article.findViewById(R.id.wv));
        // The loaded page carries the heading as markup.
        assertTrue(html, html.contains("<h3>健身后的蛋白质补充</h3>"));
    }
}
