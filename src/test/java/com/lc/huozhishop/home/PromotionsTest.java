/*
 * Drives the home tiles and the promotion pages they lead to. These are the newcomer zone with its
 * discount tiers and paging, the Friday arrivals, buy-one-get-one, the TOP list and the
 * surprise-gift and activity pages, plus the share card each page opens from its title bar. Pages
 * are reached either by tapping a row of the tile or classify list or by calling
 * AppManager.startActivityPage with a page number. Each screen is built from the intent the
 * previous one started. Assertions wait on adapter counts and texts, because lists, titles and
 * banners arrive in separate answers.
 */
package com.lc.huozhishop.home;

import static com.lc.huozhishop.home.Screens.open;
import static com.lc.huozhishop.home.Screens.row;
import static com.lc.huozhishop.home.Screens.started;
import static com.lc.huozhishop.Shop.tapRightIcon;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.lc.huozhishop.R;
import com.lc.huozhishop.Shop;
import com.lc.huozhishop.base.AppManager;
import com.lc.huozhishop.ui.activity.HomeActivity;
import com.lc.huozhishop.ui.activity.ShareEventActivity;
import com.lc.huozhishop.ui.home.BuyGiftsActivity;
import com.lc.huozhishop.ui.home.FrigoodsActivity;
import com.lc.huozhishop.ui.home.NewPersonActivity;
import com.lc.huozhishop.ui.home.TryOutActivity;
import com.lc.huozhishop.ui.shopping.GoodsDeatilActivity;
import com.lc.huozhishop.ui.top.TopListActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** C2 the activity tiles, C4 the TOP list, C11a-e the promotion pages, C11f sharing them. */
@RunWith(RobolectricTestRunner.class)
public class PromotionsTest {

    /**
     * Builds the home screen and waits for the four activity tiles of rcv_1, which the tests tap
     * by row.
     */
    static HomeActivity home() {
        HomeActivity home = org.robolectric.Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecyclerView tiles = home.findViewById(R.id.rcv_1);
        Shop.waitFor(() -> tiles.getAdapter() != null && tiles.getAdapter().getItemCount() == 4);
        return home;
    }

    /**
     * Signs in with the phone, taps tile 0 and builds the newcomer zone from the intent it
     * started. The controller is returned so a test can drive the lifecycle, as the restart below
     * does.
     */
    static ActivityController<NewPersonActivity> zone(String phone) {
        Shop.login(phone);
        HomeActivity home = home();
        row(home.findViewById(R.id.rcv_1), 0).performClick();
        return Robolectric.buildActivity(NewPersonActivity.class, started(home, NewPersonActivity.class)).setup();
    }

    @Test
    public void newcomerZoneFromItsTileAndShared() {
        ActivityController<NewPersonActivity> c = zone("13800010001");
        NewPersonActivity zone = c.get();
        RecyclerView goods = zone.findViewById(R.id.rcv_goods);
        // The title comes with its own answer.
        Shop.waitFor(() -> goods.getAdapter().getItemCount() == 2 && Shop.texts(zone.getWindow().getDecorView()).contains("新人专区"));
        String texts = Shop.texts(zone.getWindow().getDecorView());
        assertTrue(texts, texts.contains("新人专区") && texts.contains("新人5折") && texts.contains("美白牙膏") && texts.contains("￥29.50"));
        RecyclerView hot = zone.findViewById(R.id.rv_hot);
        // The hot list has its own answer, so it is waited on apart from the goods.
        Shop.waitFor(() -> hot.getAdapter().getItemCount() == 1);

        // The 7折 tier's three goods, two a page: the second page, a goods page, and back (a
        // reload from page 1 that holds no goods twice).
        zone.findViewById(R.id.rbtn_9).performClick();
        Shop.waitFor(() -> Shop.texts(row(goods, 1)).contains("乳清蛋白粉"));
        assertTrue(Shop.texts(row(goods, 1)).contains("￥187.60"));
        // Loading more brings the tier's third goods, so 2 rows become 3.
        zone.onLoadMore(zone.findViewById(R.id.smartLayout));
        Shop.waitFor(() -> goods.getAdapter().getItemCount() == 3);
        row(goods, 1).performClick();
        Intent detail = started(zone, GoodsDeatilActivity.class);
        assertEquals("3", detail.getStringExtra("id"));
        // From the zone, the detail opens with intent_flg 1 and isNewcomer true.
        assertEquals(1, detail.getIntExtra("intent_flg", 0));
        assertTrue(detail.getBooleanExtra("isNewcomer", false));
        // Returning through restart reloads from page 1. The list shows 2 rows, not the 3 it held,
        // and not 5 from appending page 1 again.
        c.pause().stop().restart().resume();
        Shop.waitFor(() -> goods.getAdapter().getItemCount() == 2);

        // C11f: the share card of the page, then on to WeChat (not installed here).
        tapRightIcon(zone);
        ShareEventActivity share = open(zone, ShareEventActivity.class);
        Shop.waitFor(() -> Shop.texts(share.getWindow().getDecorView()).contains("新人专享折扣，首单立减"));
        share.findViewById(R.id.tv_wechat).performClick();
        // Without WeChat, the tap gives this toast and the share card finishes itself.
        assertEquals("您还没有安装微信", ShadowToast.getTextOfLatestToast());
        assertTrue(share.isFinishing());
    }

    /** I1: after loading more on one tier, the other tier shows its own first page alone. */
    @Test
    public void newcomerTierSwitchAfterLoadMoreStartsFromPageOne() {
        NewPersonActivity zone = zone("13800010010").get();
        RecyclerView goods = zone.findViewById(R.id.rcv_goods);
        Shop.waitFor(() -> goods.getAdapter().getItemCount() == 2);
        zone.findViewById(R.id.rbtn_9).performClick();
        Shop.waitFor(() -> Shop.texts(row(goods, 1)).contains("乳清蛋白粉"));
        zone.onLoadMore(zone.findViewById(R.id.smartLayout));
        Shop.waitFor(() -> goods.getAdapter().getItemCount() == 3);
        // Switching to rbtn_7 after 3 rows were loaded on the other tier must show only its own 2.
        // Both rows' texts are checked, so a row left over from the other tier would not pass.
        zone.findViewById(R.id.rbtn_7).performClick();
        Shop.waitFor(() -> goods.getAdapter().getItemCount() == 2);
        String rows = Shop.texts(row(goods, 0)) + Shop.texts(row(goods, 1));
        assertTrue(rows, rows.contains("维生素C泡腾片") && rows.contains("美白牙膏"));
    }

    /** C11f from the other promotion pages: the title bar's icon opens the share card of each. */
    @Test
    public void promotionPagesShareFromTheirTitleBars() {
        Shop.login("13800010007");
        HomeActivity home = home();
        // Arrays are paired by index: page number, the screen it opens and the text of its share
        // card. Pages 5 and 6 both open TopListActivity, each with its own card.
        int[] pages = {2, 3, 4, 5, 6};
        List<Class<? extends Activity>> screens = List.of(FrigoodsActivity.class, BuyGiftsActivity.class, TryOutActivity.class, TopListActivity.class, TopListActivity.class);
        String[] cards = {"每周五新品到货", "指定商品买一赠一", "开通会员领惊喜礼包", "惊喜礼包限时领取", "限时活动进行中"};
        for (int i = 0; i < pages.length; i++) {
            // Every page is started from home, so open() finds each new intent in home's record.
            AppManager.get().startActivityPage(home, pages[i]);
            Activity page = open(home, screens.get(i));
            tapRightIcon(page);
            ShareEventActivity share = open(page, ShareEventActivity.class);
            String card = cards[i];
            Shop.waitFor(() -> Shop.texts(share.getWindow().getDecorView()).contains(card));
        }
    }

    @Test
    public void scheduledArrivalsAndBuyAndGetGift() {
        Shop.guest();
        HomeActivity home = home();
        row(home.findViewById(R.id.rcv_1), 1).performClick();
        FrigoodsActivity fri = open(home, FrigoodsActivity.class);
        // The title comes with the banner, which is asked for apart from the list.
        Shop.waitFor(() -> Shop.texts(fri.getWindow().getDecorView()).contains("到货日期") && Shop.texts(fri.getWindow().getDecorView()).contains("周五到货"));
        String texts = Shop.texts(fri.getWindow().getDecorView());
        assertTrue(texts, texts.contains("周五到货") && texts.contains("复合维生素片") && texts.contains("商品数量70件"));

        // Tile 2 is tapped on home, which stays the starting activity even while the Friday page
        // is built.
        row(home.findViewById(R.id.rcv_1), 2).performClick();
        BuyGiftsActivity gifts = open(home, BuyGiftsActivity.class);
        RecyclerView list = gifts.findViewById(R.id.rv_buy_gifts);
        Shop.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        assertTrue(Shop.texts(gifts.getWindow().getDecorView()).contains("买一赠一"));
        row(list, 1).performClick();
        Intent detail = started(gifts, GoodsDeatilActivity.class);
        assertEquals("5", detail.getStringExtra("id"));
        // From this list the detail gets intent_flg 3, unlike the newcomer zone's 1 and the gift
        // list's 5.
        assertEquals(3, detail.getIntExtra("intent_flg", 0));
    }

    @Test
    public void topListSurpriseGiftsAndActivityList() {
        Shop.login("13800010002");
        HomeActivity home = home();
        // Row 1 of the classify icons opens the TOP list, which holds three rows.
        row(home.findViewById(R.id.rcv_classify), 1).performClick();
        TopListActivity top = open(home, TopListActivity.class);
        RecyclerView rows = top.findViewById(R.id.rv_top_list);
        Shop.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 3);
        assertTrue(Shop.texts(top.getWindow().getDecorView()).contains("本周TOP榜"));
        row(rows, 0).performClick();
        assertEquals("3", started(top, GoodsDeatilActivity.class).getStringExtra("id"));

        // Page 5 is opened by the router (banners and adverts of type 2), page 6 by the fourth tile too.
        AppManager.get().startActivityPage(home, 5);
        TopListActivity gifts = open(home, TopListActivity.class);
        RecyclerView giftRows = gifts.findViewById(R.id.rv_top_list);
        Shop.waitFor(() -> giftRows.getAdapter() != null && giftRows.getAdapter().getItemCount() == 2);
        row(giftRows, 0).performClick();
        Intent detail = started(gifts, GoodsDeatilActivity.class);
        assertEquals("4", detail.getStringExtra("id"));
        // Goods from the surprise-gift list open their detail with intent_flg 5.
        assertEquals(5, detail.getIntExtra("intent_flg", 0));

        row(home.findViewById(R.id.rcv_1), 3).performClick();
        TopListActivity activity = open(home, TopListActivity.class);
        // Tile 3 also opens TopListActivity; its title text tells it apart as the activity list.
        Shop.waitFor(() -> Shop.texts(activity.getWindow().getDecorView()).contains("限时活动"));
    }
}
