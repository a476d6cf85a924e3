/*
 * Tests the shipping-address list and the add/edit form reached from Mine. Records go into and are
 * read from the server's "addresses" array: seed writes two, stored finds one by id, and the tests
 * act through the UI and then check both the screen and the stored JSON. fresh returns to a guest
 * before each test, and each test then logs in its own user. Every access to server data sits
 * inside synchronized(Shop.server()).
 */
package com.lc.huozhishop.help;

import static com.lc.huozhishop.wallet.Screens.click;
import static com.lc.huozhishop.wallet.Screens.db;
import static com.lc.huozhishop.wallet.Screens.laidOut;
import static com.lc.huozhishop.wallet.Screens.mine;
import static com.lc.huozhishop.wallet.Screens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lc.huozhishop.R;
import com.lc.huozhishop.Shop;
import com.lc.huozhishop.ui.address.AddShoppingAddressActivity;
import com.lc.huozhishop.ui.address.AddressListActivity;
import com.lc.huozhishop.utils.SPUtils;
import com.lc.huozhishop.wallet.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.ShopServer;

/** N1 and N2: the shipping addresses from Mine's 收货地址. */
@RunWith(RobolectricTestRunner.class)
public class AddressTest {

    /** Two addresses of the user, the second one the default. */
    private static String seed(JsonObject user) {
        ShopServer srv = Shop.server();
        synchronized (srv) {
            for (int i = 1; i <= 2; i++) {
                JsonObject a = new JsonObject();
                // Ids are the user id, "0", then the index, so the tests can rebuild them as uid +
                // "01" and uid + "02".
                a.addProperty("id", user.get("id").getAsString() + "0" + i);
                a.addProperty("userId", user.get("id").getAsString());
                a.addProperty("receiveName", "收件人" + i);
                // The phone ends in the index, so the first address shows masked as "139****0001".
                a.addProperty("receivePhone", "1390000000" + i);
                a.addProperty("addressProvince", "浙江省");
                a.addProperty("addressCity", "杭州市");
                a.addProperty("addressArea", "西湖区");
                a.addProperty("addressDetail", "文三路" + i + "号");
                a.addProperty("fullAddressDetail", "浙江省杭州市西湖区文三路" + i + "号");
                a.addProperty("buyUserName", "");
                a.addProperty("idCard", "");
                // In this data addressStatus 0 marks the default. Entry 2 gets 0 and entry 1 gets
                // 1, so the list puts 收件人2 first.
                a.addProperty("addressStatus", i == 2 ? 0 : 1);
                db().getAsJsonArray("addresses").add(a);
            }
        }
        // Returns the user id so the caller can rebuild the address ids.
        return user.get("id").getAsString();
    }

    /**
     * Linear search over the stored addresses; it returns null when no id matches, which is how
     * the test proves a deletion.
     */
    private static JsonObject stored(String id) {
        synchronized (Shop.server()) {
            for (com.google.gson.JsonElement e : db().getAsJsonArray("addresses")) {
                if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                    return e.getAsJsonObject();
                }
            }
        }
        return null;
    }

    private static AddressListActivity openFromMine() {
        return Shop.follow(mine(R.id.tv_shouhuodizhi));
    }

    private static RecyclerView rows(AddressListActivity list) {
        // Looked up again on each call, so the waits see the list's current children.
        return laidOut(list.findViewById(R.id.recyclerView));
    }

    @org.junit.Before
    public void fresh() {
        Shop.guest();
    }

    @Test
    public void listSetDefaultDeleteAndPick() {
        String uid = seed(Shop.login("13800170001"));
        AddressListActivity list = openFromMine();
        Shop.waitFor(() -> rows(list).getChildCount() == 2);
        RecyclerView rv = rows(list);
        // the default first
        assertTrue(Shop.texts(rv.getChildAt(0)).contains("收件人2"));
        assertTrue(Shop.texts(rv.getChildAt(1)).contains("139****0001"));

        // Making address 01 the default sets its status to 0 and moves address 02 to 1. The list
        // then reorders with 收件人1 first.
        click(rv.getChildAt(1).findViewById(R.id.layout_moren));
        Shop.waitFor(() -> stored(uid + "01").get("addressStatus").getAsInt() == 0);
        assertEquals(1, stored(uid + "02").get("addressStatus").getAsInt());
        Shop.waitFor(() -> Shop.texts(rows(list).getChildAt(0)).contains("收件人1"));

        // After the reorder the second row is address 02, the one expected to be gone from
        // storage.
        click(rows(list).getChildAt(1).findViewById(R.id.btnDelete));
        // the confirmation is laid over the screen
        assertTrue(Shop.texts(list.getWindow().getDecorView()).contains("是否确认删除该地址"));
        // The commit button is found through the list activity because the confirmation is drawn
        // over that screen.
        click(list.findViewById(R.id.btn_commit));
        Shop.waitFor(() -> rows(list).getChildCount() == 1);
        assertEquals(null, stored(uid + "02"));

        // pick mode, as the order screens open it
        AddressListActivity pick = Robolectric.buildActivity(AddressListActivity.class,
                new Intent().putExtra("from", 0)).setup().get();
        Shop.waitFor(() -> rows(pick).getChildCount() == 1);
        click(rows(pick).getChildAt(0).findViewById(R.id.layout));
        assertTrue(pick.isFinishing());
        assertEquals(uid + "01", SPUtils.getString("addressId"));
        assertEquals("浙江省杭州市西湖区文三路1号", SPUtils.getString("addressAll"));
    }

    @Test
    public void addChecksFieldsAndEditSaves() {
        JsonObject user = Shop.login("13800170002");
        AddressListActivity list = openFromMine();
        // A user with no addresses gets the empty layout, whose button opens the add form.
        Shop.waitFor(() -> list.findViewById(R.id.layout_noaddress).getVisibility() == View.VISIBLE);
        click(list.findViewById(R.id.btn_add_address));
        AddShoppingAddressActivity add = Shop.follow(list);
        View commit = add.findViewById(R.id.btn_commit);
        // An empty form shows the name hint first. The region hint and then the detail hint follow
        // as each earlier field is filled.
        click(commit);
        assertEquals(add.getString(R.string.add_address_name_hint), toast());
        ((EditText) add.findViewById(R.id.ed_name)).setText("王五");
        ((EditText) add.findViewById(R.id.ed_phone)).setText("13911112222");
        click(commit);
        assertEquals(add.getString(R.string.add_address_diqu_hint), toast());
        // the region picker: province, city, district, then 确定
        Shop.waitFor(() -> {
            click(add.findViewById(R.id.layout_diqu));
            return ShadowDialog.getLatestDialog() != null;
        });
        Dialog picker = ShadowDialog.getLatestDialog();
        // Three levels (province, city, district), each taking the first option, which gives
        // 广东省广州市越秀区.
        for (int level = 0; level < 3; level++) {
            RecyclerView options = picker.findViewById(R.id.rvList);
            options.measure(0, 0);
            options.layout(0, 0, 1080, 2000);
            click(options.getChildAt(0).findViewById(R.id.itemTvTitle));
        }
        click(picker.findViewById(R.id.tvSure));
        assertEquals("广东省广州市越秀区", ((TextView) add.findViewById(R.id.tv_address)).getText().toString());
        click(commit);
        assertEquals(add.getString(R.string.add_address_detail_hint), toast());
        ((EditText) add.findViewById(R.id.ed_deatilAddress)).setText("环市东路1号");
        click(commit);
        Shop.waitFor(add::isFinishing);
        JsonObject saved;
        synchronized (Shop.server()) {
            // The new record is the last element of the array.
            saved = db().getAsJsonArray("addresses").get(db().getAsJsonArray("addresses").size() - 1).getAsJsonObject();
            assertEquals(user.get("id").getAsString(), saved.get("userId").getAsString());
            assertEquals("广东省广州市越秀区环市东路1号", saved.get("fullAddressDetail").getAsString());
            // A user's first address is stored with status 0, the default marker.
            assertEquals(0, saved.get("addressStatus").getAsInt());
        }
        Shop.waitFor(() -> rows(list).getChildCount() == 1);

        // edit it: the region is there, a wrong ID card is refused, then it is saved
        click(rows(list).getChildAt(0).findViewById(R.id.iv_bianji));
        AddShoppingAddressActivity edit = Shop.follow(list);
        assertEquals("广东省广州市越秀区", ((TextView) edit.findViewById(R.id.tv_address)).getText().toString());
        ((EditText) edit.findViewById(R.id.ed_deatilAddress)).setText("文一路9号");
        ((EditText) edit.findViewById(R.id.ed_idcard)).setText("123456");
        click(edit.findViewById(R.id.btn_commit));
        assertEquals(edit.getString(R.string.idcard_num_hint), toast());
        ((EditText) edit.findViewById(R.id.ed_idcard)).setText("");
        click(edit.findViewById(R.id.btn_commit));
        Shop.waitFor(edit::isFinishing);
        // The stored full address is rebuilt from the kept region plus the new detail.
        assertEquals("广东省广州市越秀区文一路9号", stored(saved.get("id").getAsString()).get("fullAddressDetail").getAsString());
        Shop.waitFor(() -> Shop.texts(rows(list)).contains("文一路9号"));
    }
}
