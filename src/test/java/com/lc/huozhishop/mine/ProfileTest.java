/*
 * Checks the Mine tab itself rather than the screens it opens: the header shows the logged-in
 * user's name, the banner advert leads to its goods, and local taps toast, fold a panel or switch
 * tabs. Each test logs in a fresh phone through Shop and opens the tab with MineTab.open.
 */
package com.lc.huozhishop.mine;

import static com.lc.huozhishop.mine.MineTab.click;
import static com.lc.huozhishop.mine.MineTab.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lc.huozhishop.R;
import com.lc.huozhishop.Shop;
import com.lc.huozhishop.ui.activity.HomeActivity;
import com.lc.huozhishop.ui.shopping.GoodsDeatilActivity;
import com.lc.huozhishop.widget.BottomBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J1 and the shortcuts of O: the Mine tab's header, advert and local taps. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    @Test
    public void headerAndAdvertShowTheUser() {
        JsonObject u = Shop.login("13800160001");
        HomeActivity home = MineTab.open();
        View mine = MineTab.mine(home).getView();

        // open has already waited for the name to leave its default text, so this compares the
        // loaded value.
        assertEquals(u.get("name").getAsString(), ((TextView) mine.findViewById(R.id.tv_name)).getText().toString());
        // The advert (type 3), once it has come, leads to its goods.
        Shop.waitFor(() -> ((ImageView) mine.findViewById(R.id.image_banner)).getDrawable() != null);
        // Each attempt taps the banner and takes the next started intent. The wait ends only on an
        // intent for GoodsDeatilActivity with goods id "2", so a tap that starts nothing or
        // something else is simply retried.
        Shop.waitFor(() -> {
            click(mine, R.id.image_banner);
            Intent next = shadowOf(home).getNextStartedActivity();
            return next != null && next.getComponent().getClassName().equals(GoodsDeatilActivity.class.getName())
                    && "2".equals(next.getStringExtra("id"));
        });
    }

    @Test
    public void shortcutsOfTheMineTab() {
        Shop.login("13800160002");
        HomeActivity home = MineTab.open();
        View mine = MineTab.mine(home).getView();

        click(mine, R.id.tv_qingguan);
        assertEquals("敬请期待", toast());
        click(mine, R.id.tv_shimingrenzheng);
        assertEquals("敬请期待", toast());

        TextView shouqi = mine.findViewById(R.id.btn_shouqi);
        // The first tap hides layout_app and the second shows it again, and the button's text
        // flips each time.
        click(mine, R.id.btn_shouqi);
        assertEquals(View.GONE, mine.findViewById(R.id.layout_app).getVisibility());
        assertEquals("收起", shouqi.getText().toString());
        click(mine, R.id.btn_shouqi);
        assertEquals(View.VISIBLE, mine.findViewById(R.id.layout_app).getVisibility());
        assertEquals("展开", shouqi.getText().toString());

        // The VIP level row switches to the VIP tab.
        click(mine, R.id.rl_vip_level);
        BottomBar bar = home.findViewById(R.id.brand_bottom_bar);
        // Selection is read from the bar item, which the row's tap changes without any tap on the
        // bar itself.
        assertTrue(bar.getItem(2).isSelected());
    }
}
