/*
 * Covers the goods detail screen. Static helpers open the screen by goods id or by intent and wait
 * for both of its answers. Other helpers write addresses and cart lines straight into the server's
 * JSON store and find views inside the app's in-window dialogs and the spec dialog fragment. The
 * tests tap through the screen as a user would, read prices, freight and tax from the spec dialog,
 * and check cart lines in the server's store under its lock. They inspect started intents through
 * Robolectric shadows. ShoppingCartTest imports address, cartLine, cartLines, click and
 * dialogView, so their signatures are shared with it.
 */
package com.lc.huozhishop.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.lc.huozhishop.R;
import com.lc.huozhishop.Shop;
import com.lc.huozhishop.amoy.DES;
import com.lc.huozhishop.bean.ShopCartListBean;
import com.lc.huozhishop.constants.Constants;
import com.lc.huozhishop.order.OrderPayTest;
import com.lc.huozhishop.ui.activity.FragmentActivity;
import com.lc.huozhishop.ui.activity.HomeActivity;
import com.lc.huozhishop.ui.activity.VideoActivity;
import com.lc.huozhishop.ui.address.AddressListActivity;
import com.lc.huozhishop.ui.login.LoginActivity;
import com.lc.huozhishop.ui.shopping.GoodsDeatilActivity;
import com.lc.huozhishop.ui.shopping.ShoppingCarFragment;
import com.lc.huozhishop.ui.shopping.SubmitOrderActivity;
import com.lc.huozhishop.ui.vip.VipFragment;
import com.lc.huozhishop.widget.BottomBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;
import cn.jzvd.JzvdStd;
import server.ShopServer;

/** Jobs F1-F9: the goods page, its spec dialog, the address, cart, buy, share, service and VIP links. */
@RunWith(RobolectricTestRunner.class)
public class GoodsDetailTest {

    /** A goods page opened the way the goods lists open it. */
    static GoodsDeatilActivity open(String goodsId) {
        // Goods lists pass the goods id as a string extra named "id".
        return open(new Intent(RuntimeEnvironment.getApplication(), GoodsDeatilActivity.class).putExtra("id", goodsId));
    }

    static GoodsDeatilActivity open(Intent i) {
        // setup() runs the activity through create, start and resume, so its requests are already
        // under way when the waits begin.
        GoodsDeatilActivity a = Robolectric.buildActivity(GoodsDeatilActivity.class, i).setup().get();
        // A filled goods name is the sign that the detail answer has been applied.
        Shop.waitFor(() -> ((TextView) a.findViewById(R.id.tv_child_name)).length() > 0);
        // The spec dialog reads the specs, which arrive in a second answer.
        Shop.waitFor(() -> {
            try {
                // The private field goodsDeatilDialogBean is read by reflection because nothing on
                // screen shows when the specs have arrived. Renaming that field in the activity
                // makes this wait throw.
                java.lang.reflect.Field specs = GoodsDeatilActivity.class.getDeclaredField("goodsDeatilDialogBean");
                specs.setAccessible(true);
                return specs.get(a) != null;
            } catch (ReflectiveOperationException e) {
                // The checked reflection exception is wrapped so the lambda can throw it.
                throw new IllegalStateException(e);
            }
        });
        return a;
    }

    /** An address of the user's, as the address screens keep it. */
    static void address(JsonObject user, String id, String province, String status) {
        ShopServer s = Shop.server();
        // Locking on the server object keeps the server's request threads off db while the address
        // is appended.
        synchronized (s) {
            JsonObject a = new JsonObject();
            a.addProperty("id", id);
            // userId copies the user's id element as it is. cartLines and the server can then
            // match it against the user record.
            a.add("userId", user.get("id"));
            a.addProperty("receiveName", "王芳");
            a.addProperty("receivePhone", "13912345678");
            a.addProperty("addressProvince", province);
            a.addProperty("addressCity", "某市");
            a.addProperty("addressArea", "某区");
            a.addProperty("addressDetail", "幸福路1号");
            // The status comes in as a string and is stored as a number. In these tests, 0 marks
            // the address the goods page shows first (see f3).
            a.addProperty("addressStatus", Integer.parseInt(status));
            db().getAsJsonArray("addresses").add(a);
        }
    }

    /** The stand-in's store. */
    static JsonObject db() {
        return Shop.server().db;
    }

    /** Puts a line in the user's cart, as the stand-in keeps it (call under the server's lock). */
    static void cartLine(JsonObject user, int id, int goodsId, int stgoodsId, int num) {
        // No lock is taken here, so callers wrap this in synchronized (Shop.server()) as the
        // document comment asks.
        JsonObject line = new JsonObject();
        line.addProperty("id", id);
        line.add("userId", user.get("id"));
        line.addProperty("goodsId", goodsId);
        line.addProperty("stgoodsId", stgoodsId);
        line.addProperty("num", num);
        // New lines start unchecked, so the cart tab shows them unselected.
        line.addProperty("checked", false);
        db().getAsJsonArray("carts").add(line);
    }

    static List<JsonObject> cartLines(JsonObject user) {
        // The list is new but holds the store's own objects, so callers read them under the
        // server's lock.
        List<JsonObject> out = new java.util.ArrayList<>();
        for (com.google.gson.JsonElement e : db().getAsJsonArray("carts")) {
            // Ids are compared as strings, so a numeric id and a string id with the same value
            // still match.
            if (e.getAsJsonObject().get("userId").getAsString().equals(user.get("id").getAsString())) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    /** A view of the app's in-window dialog (BaseDialog) that is shown on top. */
    static View dialogView(android.app.Activity a, int id) {
        ViewGroup content = a.findViewById(android.R.id.content);
        // Content's children are walked from the last added down, so the topmost dialog wins when
        // several are stacked.
        for (int i = content.getChildCount() - 1; i >= 0; i--) {
            View v = content.getChildAt(i).findViewById(id);
            // Only a child whose id is dialog_root counts, so a view with the same id in the
            // screen's own layout is never returned.
            if (content.getChildAt(i).getId() == R.id.dialog_root && v != null) {
                return v;
            }
        }
        throw new AssertionError("no dialog shows that view");
    }

    /** A tap; ButterKnife ignores a second tap within the same frame, so the looper runs first. */
    static void click(View v) {
        // Idling first runs the work pending from any earlier tap, which ends that frame.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        v.performClick();
    }

    static String toast() {
        // This expects the app's custom toast layout with a toast_text view inside.
        View v = ShadowToast.getLatestToast().getView();
        return ((TextView) v.findViewById(R.id.toast_text)).getText().toString();
    }

    static DialogFragment specDialog(GoodsDeatilActivity a, int button) {
        click(a.findViewById(button));
        // The spec dialog fragment is shown under the tag "aaa".
        Shop.waitFor(() -> a.getSupportFragmentManager().findFragmentByTag("aaa") != null);
        DialogFragment d = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("aaa");
        // A filled tv_sum means the dialog has computed its total, so freight and tax are on
        // screen too.
        Shop.waitFor(() -> d.getView() != null && ((TextView) d.getView().findViewById(R.id.tv_sum)).length() > 0);
        return d;
    }

    @Test
    public void f1_viewGoodsFromHomeWithTabsPreviewAndVideo() {
        Shop.guest();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecyclerView guess = home.findViewById(R.id.rcv_guessyoulike);
        // Both the adapter and laid-out children must exist before a view holder can be fetched.
        Shop.waitFor(() -> guess.getAdapter().getItemCount() > 0 && guess.getChildCount() > 0);
        // Best sellers first: 美白牙膏 500, 维C 300, 面霜 210, 复合维生素片 120.
        guess.measure(0, 0);
        // A layout 5000 px tall binds all four rows, so position 3 has a holder.
        guess.layout(0, 0, 1080, 5000);
        // Position 3 is the fourth best seller, 复合维生素片, whose page the checks below read.
        guess.findViewHolderForAdapterPosition(3).itemView.performClick();
        GoodsDeatilActivity a = Shop.follow(home);
        Shop.waitFor(() -> ((TextView) a.findViewById(R.id.tv_child_name)).length() > 0);
        String texts = Shop.texts(a.getWindow().getDecorView());
        for (String t : new String[]{"复合维生素片", "¥99.00", "¥129.00", "已售：120件", "国内仓", "康源", "专注膳食营养二十年", "小林"}) {
            assertTrue(t + " in " + texts, texts.contains(t));
        }
        // Detail tabs: the goods' own detail page, then the common questions.
        WebView web = a.findViewById(R.id.layout_web);
        // SPXQ_INFO plus goods id 1 is the detail page the screen loads by default.
        assertEquals(Constants.SPXQ_INFO + "1", shadowOf(web).getLastLoadedUrl());
        click(a.findViewById(R.id.rbtn_5));
        assertEquals(Constants.CJDY_INFO, shadowOf(web).getLastLoadedUrl());
        // The banner: the video cover first, then the images.
        ViewPager pager = (ViewPager) ((ViewGroup) a.findViewById(R.id.banner)).getChildAt(0);
        // Three pages: the video cover, then two images.
        assertEquals(3, pager.getAdapter().getCount());
        pager.setCurrentItem(0);
        // Page 0 is the video cover, and its tap opens VideoActivity with the goods' video URL.
        pager.getChildAt(0).performClick();
        VideoActivity video = Shop.follow(a);
        assertEquals(Shop.server().baseUrl() + "img/goods_1_video.mp4", ((JzvdStd) video.findViewById(R.id.vd_video)).jzDataSource.getCurrentUrl());
        pager.setCurrentItem(1);
        // Idling lets the pager lay out the pages around item 1 before they are tapped.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Every laid-out page is tapped, since which child holds item 1 is not fixed. Only the
        // next started screen is checked.
        for (int i = 0; i < pager.getChildCount(); i++) {
            pager.getChildAt(i).performClick();
        }
        Intent preview = shadowOf(a).getNextStartedActivity();
        assertEquals(BGAPhotoPreviewActivity.class.getName(), preview.getComponent().getClassName());
    }

    @Test
    public void f2_f4_chooseQuantitySeeFreightAndTaxAddToCart() {
        JsonObject u = Shop.login("13800120001");
        // A status 0 address in 浙江省 sets the freight region the dialog charges.
        address(u, "9101", "浙江省", "0");
        // Home is built here so its bottom bar can be checked after the add.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        GoodsDeatilActivity a = open("2");
        // The dialog prices freight from the address, so the address must be shown before the
        // dialog opens.
        Shop.waitFor(() -> ((TextView) a.findViewById(R.id.tv_address)).getText().toString().startsWith("浙江省"));
        DialogFragment d = specDialog(a, R.id.btn_add_car);
        View v = d.getView();
        // 59 + freight 10 (first item) + tax 59 × 0.091 = 5.37.
        assertEquals("含运费¥10.00，税费¥5.37", ((TextView) v.findViewById(R.id.tv_yunfei)).getText().toString());
        assertEquals("¥74.37", ((TextView) v.findViewById(R.id.tv_sum)).getText().toString());
        ViewGroup addMinus = v.findViewById(R.id.addminus);
        // Child 2 of addminus is the plus button; four taps raise the count from 1 to 5.
        for (int i = 0; i < 4; i++) {
            addMinus.getChildAt(2).performClick();
        }
        // 5 items: 10 + 5 × 3 + 3 × 1 = 28 freight, tax 5.37 × 5 = 26.85 (on 295 of goods).
        assertEquals("含运费¥28.00，税费¥26.85", ((TextView) v.findViewById(R.id.tv_yunfei)).getText().toString());
        assertEquals("¥349.85", ((TextView) v.findViewById(R.id.tv_sum)).getText().toString());
        assertEquals("加入购物车", ((TextView) v.findViewById(R.id.tv_buy_now)).getText().toString());
        click(v.findViewById(R.id.tv_buy_now));
        // The add goes through the server, so the success toast appears only after the answer.
        Shop.waitFor(() -> ShadowToast.getLatestToast() != null && "加入成功".equals(toast()));
        synchronized (Shop.server()) {
            JsonObject line = cartLines(u).get(0);
            // 201 is the spec the dialog picks for goods 2 by default.
            assertEquals(201, line.get("stgoodsId").getAsInt());
            assertEquals(5, line.get("num").getAsInt());
        }
        BottomBar bar = home.findViewById(R.id.brand_bottom_bar);
        // Bar item 3 is the cart tab; its second child becomes visible once the add has gone
        // through.
        assertEquals(View.VISIBLE, ((ViewGroup) bar.getItem(3)).getChildAt(1).getVisibility());
    }

    @Test
    public void f3_chooseTheDeliveryAddress() {
        JsonObject u = Shop.login("13800120002");
        address(u, "9102", "浙江省", "0");
        // Status 1 marks the address the page does not show first.
        address(u, "9103", "新疆维吾尔自治区", "1");
        GoodsDeatilActivity a = open("4");
        TextView to = a.findViewById(R.id.tv_address);
        Shop.waitFor(() -> to.getText().toString().startsWith("浙江省"));
        click(a.findViewById(R.id.layout_address));
        AddressListActivity list = Shop.follow(a);
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        // Both addresses must be listed before row 1 can be tapped.
        Shop.waitFor(() -> rv.getAdapter().getItemCount() == 2);
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 3000);
        // Tapping row 1 picks the second address and finishes the list screen.
        click(rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.layout));
        assertTrue(list.isFinishing());
        // The detail screen joins province, city, area and detail into one line.
        Shop.waitFor(() -> to.getText().toString().equals("新疆维吾尔自治区某市某区幸福路1号"));
        // The spec dialog charges that province's freight: 20 for the first item, tax 8.01.
        DialogFragment d = specDialog(a, R.id.btn_buy);
        assertEquals("含运费¥20.00，税费¥8.01", ((TextView) d.getView().findViewById(R.id.tv_yunfei)).getText().toString());
    }

    @Test
    public void newcomerGoodsAtTheNewcomerDiscount() {
        JsonObject u = Shop.login("13800120006");
        address(u, "9107", "浙江省", "0");
        // As the VIP tab's newcomer list opens it: intent_flg 1, the newcomer activity.
        GoodsDeatilActivity a = open(new Intent(RuntimeEnvironment.getApplication(), GoodsDeatilActivity.class)
                .putExtra("id", "2").putExtra("intent_flg", 1));
        Shop.waitFor(() -> ((TextView) a.findViewById(R.id.tv_address)).length() > 0);
        assertEquals("¥29.50", ((TextView) a.findViewById(R.id.tv_price)).getText().toString());
        DialogFragment d = specDialog(a, R.id.btn_buy);
        String spec = Shop.texts(d.getView());
        // The dialog uses the full-width ￥ sign, unlike the page's ¥.
        assertTrue(spec, spec.contains("￥29.50"));

        // Bought at that price: the order is charged it and uses the user's newcomer offer.
        click(d.getView().findViewById(R.id.tv_buy_now));
        // The order screen is built by hand from the intent the dialog started, since Robolectric
        // does not launch it.
        SubmitOrderActivity order = Robolectric.buildActivity(SubmitOrderActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        click(order.findViewById(R.id.btn_commit));
        // The order screen starting its next screen means the submit has been answered.
        Shop.waitFor(() -> shadowOf(order).peekNextStartedActivity() != null);
        synchronized (Shop.server()) {
            JsonObject o = OrderPayTest.lastOrder();
            assertEquals(u.get("id"), o.get("userId"));
            assertEquals(29.5, o.getAsJsonArray("orderGoods").get(0).getAsJsonObject().get("goodsPrice").getAsDouble(), 0);
            // newcomer true records that the user's one-time offer is used up.
            assertTrue(o.get("newcomer").getAsBoolean());
        }
        // Used once: the newcomer list's goods page now refuses it.
        GoodsDeatilActivity again = open(new Intent(RuntimeEnvironment.getApplication(), GoodsDeatilActivity.class)
                .putExtra("id", "2").putExtra("intent_flg", 1).putExtra("isNewcomer", true));
        Shop.waitFor(() -> ((TextView) again.findViewById(R.id.tv_address)).length() > 0);
        assertEquals("¥59.00", ((TextView) again.findViewById(R.id.tv_price)).getText().toString());
        click(again.findViewById(R.id.btn_buy));
        assertEquals("您已享受过新人专享折扣", toast());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void f5_buyNowOpensTheOrderWithTheGoods() {
        JsonObject u = Shop.login("13800120003");
        address(u, "9104", "浙江省", "0");
        GoodsDeatilActivity a = open("6");
        Shop.waitFor(() -> ((TextView) a.findViewById(R.id.tv_address)).length() > 0);
        DialogFragment d = specDialog(a, R.id.btn_buy);
        assertEquals("立即购买", ((TextView) d.getView().findViewById(R.id.tv_buy_now)).getText().toString());
        click(d.getView().findViewById(R.id.tv_buy_now));
        // getNextStartedActivity consumes the intent, so it is read once and reused to build the
        // order screen.
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(SubmitOrderActivity.class.getName(), next.getComponent().getClassName());
        // The lines travel as one Serializable list under the extra "goodsDeatil".
        List<ShopCartListBean.PageBean.ShopCartBean> lines = (List<ShopCartListBean.PageBean.ShopCartBean>) next.getSerializableExtra("goodsDeatil");
        assertEquals(1, lines.size());
        assertEquals(6, lines.get(0).goodsId);
        assertEquals(601, lines.get(0).stgoodsId);
        assertEquals(1, lines.get(0).num);
        // 29.9 is goods 6's price for spec 601, bought once.
        assertEquals(29.9, lines.get(0).price, 0);
        SubmitOrderActivity order = Robolectric.buildActivity(SubmitOrderActivity.class, next).setup().get();
        String texts = Shop.texts(order.getWindow().getDecorView());
        assertTrue(texts, texts.contains("美白牙膏") && texts.contains("共1件宝贝"));
    }

    @Test
    public void buyingNeedsAnAddressAndAddingNeedsLoginAndStock() throws Exception {
        Shop.guest();
        GoodsDeatilActivity guest = open("1");
        // A guest tapping add to cart is sent to login and sees no dialog.
        click(guest.findViewById(R.id.btn_add_car));
        assertEquals(LoginActivity.class.getName(), shadowOf(guest).getNextStartedActivity().getComponent().getClassName());

        JsonObject u = Shop.login("13800120004");
        GoodsDeatilActivity a = open("3");
        DialogFragment d = specDialog(a, R.id.btn_add_car);
        click(d.getView().findViewById(R.id.tv_buy_now));
        // Without an address, the buy button only toasts and starts no screen.
        assertEquals("请选择收货地址", toast());
        assertEquals(null, shadowOf(a).getNextStartedActivity());

        // The cart already holds all 30 of the 900g spec: one more is refused.
        synchronized (Shop.server()) {
            // Line id 9000: goods 3, spec 301, 30 items, the whole stock of that spec.
            cartLine(u, 9000, 3, 301, 30);
        }
        address(u, "9105", "浙江省", "0");
        GoodsDeatilActivity b = open("3");
        // The address must show first, or the address toast would come before the stock check.
        Shop.waitFor(() -> ((TextView) b.findViewById(R.id.tv_address)).length() > 0);
        d = specDialog(b, R.id.btn_add_car);
        click(d.getView().findViewById(R.id.tv_buy_now));
        Shop.waitFor(() -> "库存不足".equals(toast()));

        Intent newcomer = new Intent(RuntimeEnvironment.getApplication(), GoodsDeatilActivity.class).putExtra("id", "5").putExtra("intent_flg", 1);
        // Built directly instead of through open(), so nothing waits for the page's answers before
        // the tap.
        GoodsDeatilActivity n = Robolectric.buildActivity(GoodsDeatilActivity.class, newcomer).setup().get();
        click(n.findViewById(R.id.btn_add_car));
        assertEquals(n.getString(R.string.new_people_no_add), toast());
    }

    @Test
    public void f6_f7_f8_f9_shareServiceVipAndCart() throws Exception {
        Shop.login("13800120005");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        GoodsDeatilActivity a = open("2");
        // F6: the share dialog's 口令 goes to the clipboard; WeChat itself is the SDK's, absent here.
        click(a.findViewById(R.id.head_right));
        // tv_url in the share dialog copies the share text to the clipboard.
        dialogView(a, R.id.tv_url).performClick();
        ClipboardManager cm = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text wraps the goods id encrypted with DES between ￥ signs.
        assertEquals("【维生素C泡腾片】复制这段描述￥" + DES.encryptDES("2", "CHANGEME") + "￥后到App",
                cm.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", toast());
        // The share dialog is opened again for its WeChat option.
        click(a.findViewById(R.id.head_right));
        dialogView(a, R.id.tv_wx).performClick();
        Shop.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        // With no WeChat client under Robolectric, sharing ends in this toast.
        assertEquals("您还没有安装微信", ShadowToast.getTextOfLatestToast());
        // F7: customer service is the 7moor SDK's, which this build stands in for.
        click(a.findViewById(R.id.btn_kefu));
        assertEquals("在线客服暂不可用", toast());
        // F8: the VIP centre in its own screen.
        click(a.findViewById(R.id.btn_vip_layout));
        FragmentActivity vip = Shop.follow(a);
        assertNotNull(vip.getSupportFragmentManager().findFragmentById(R.id.container));
        // FragmentActivity is the app's own host class, with VipFragment in its container.
        assertTrue(vip.getSupportFragmentManager().findFragmentById(R.id.container) instanceof VipFragment);
        // F9: the cart icon goes back home on the cart tab.
        click(a.findViewById(R.id.btn_car));
        // The cart icon finishes the detail screen.
        assertTrue(a.isFinishing());
        // The running home comes to the front by its launch mode (Robolectric does not apply it).
        Intent back = shadowOf(a).getNextStartedActivity();
        // The launch mode comes from the manifest through PackageManager, because Robolectric does
        // not route the intent to the running home.
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, a.getPackageManager().getActivityInfo(back.getComponent(), 0).launchMode);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Home keeps its fragments tagged by class name; a visible cart fragment shows home is on
        // its cart tab.
        ShoppingCarFragment cart = (ShoppingCarFragment) home.getSupportFragmentManager().findFragmentByTag(ShoppingCarFragment.class.getName());
        assertTrue(cart != null && !cart.isHidden());
    }
}
