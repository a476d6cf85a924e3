/*
 * Drives PersonalCenterActivity end to end. Each test logs in a fresh phone through Shop, opens
 * the Mine tab and taps the header to reach the profile screen. It then changes one field through
 * the app's own UI and checks three places: the screen, the app's cached user in UserUtils, and
 * the server's copy of the user. The server's record is the live JsonObject from Shop.login, so
 * reads of it hold Shop.server()'s monitor. Edit screens that return results are closed out with
 * MineTab.returnResult, and pickers are driven by finding their views and calling their listeners
 * directly.
 */
package com.lc.huozhishop.mine;

import static com.lc.huozhishop.mine.MineTab.click;
import static com.lc.huozhishop.mine.MineTab.toast;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lc.huozhishop.R;
import com.lc.huozhishop.Shop;
import com.lc.huozhishop.constants.Constants;
import com.lc.huozhishop.ui.activity.HomeActivity;
import com.lc.huozhishop.ui.mine.MybirthdayActivity;
import com.lc.huozhishop.ui.mine.personalcenter.MyNickNameActivity;
import com.lc.huozhishop.ui.mine.personalcenter.PersonalCenterActivity;
import com.lc.huozhishop.utils.SPUtils;
import com.lc.huozhishop.utils.UserUtils;
import com.lc.huozhishop.widget.KeyValueView;
import com.lc.huozhishop.wxapi.WXEntryActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** J2 to J5 and J8: the profile screen that the Mine header opens. */
@RunWith(RobolectricTestRunner.class)
public class PersonalCenterTest {

    /**
     * The server's record for the logged-in user; assertions read it after the app's requests have
     * changed it.
     */
    private JsonObject user;

    /**
     * Shop.follow(home) yields the screen that the header tap started, and the return type assumes
     * it is the profile screen.
     */
    private PersonalCenterActivity open(String phone) {
        user = Shop.login(phone);
        HomeActivity home = MineTab.open();
        click(MineTab.mine(home).getView(), R.id.header_layout);
        return Shop.follow(home);
    }

    /**
     * The id must name a KeyValueView row; its value text is what the app fills in after loading
     * or saving.
     */
    private static String value(Activity a, int id) {
        return ((KeyValueView) a.findViewById(id)).getValueText();
    }

    @Test
    public void avatarFromThePickerIsUploadedAndSaved() throws Exception {
        PersonalCenterActivity pc = open("13800160101");
        click(pc.getWindow().getDecorView(), R.id.ll_update_head);
        // Clicking position 2 of the chooser's list starts the picture picker for a result, which
        // is checked by its request code below.
        AlertDialog chooser = (AlertDialog) ShadowDialog.getLatestDialog();
        chooser.getListView().performItemClick(null, 2, 2); // 从相册选择
        ShadowActivity.IntentForResult picker = shadowOf(pc).getNextStartedActivityForResult();
        assertEquals(188, picker.requestCode);

        // The picker hands back the compressed copy of the picked picture.
        File png = File.createTempFile("avatar", ".png");
        // Any bytes will do; what matters is that the uploaded file's contents come back
        // unchanged.
        byte[] bytes = {(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10, 1, 2, 3};
        Files.write(png.toPath(), bytes);
        LocalMedia media = new LocalMedia();
        media.setPath(png.getPath());
        // Both paths point at the same file, so the upload sends these bytes whether the app takes
        // the original path or the compressed one.
        media.setCompressed(true);
        media.setCompressPath(png.getPath());
        List<LocalMedia> picked = new ArrayList<>(Collections.singletonList(media));
        // Delivers the picker's answer to the started intent, so the request code matches and the
        // app's result handling uploads the file.
        shadowOf(pc).receiveResult(picker.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(picked));

        Shop.waitFor(() -> "修改成功".equals(toast()));
        String url;
        // Reads of server-side JSON hold the server's monitor, as everywhere in these tests, so
        // the update from the upload request is seen whole.
        synchronized (Shop.server()) {
            url = user.get("headImg").getAsString();
        }
        // The stored URL must sit under img/upload/ on the server's own base URL; the assertion
        // message shows the actual URL otherwise.
        assertTrue(url, url.startsWith(Shop.server().baseUrl() + "img/upload/"));
        // Fetching the stored image and comparing its bytes proves that the file arrived intact,
        // not just that a URL was saved.
        try (InputStream in = new URL(url).openStream()) {
            assertArrayEquals(bytes, in.readAllBytes());
        }
    }

    @Test
    public void nicknameIsSavedAndShown() {
        PersonalCenterActivity pc = open("13800160102");
        click(pc.getWindow().getDecorView(), R.id.kv_user_nick);
        MyNickNameActivity nick = Shop.follow(pc);
        EditText name = nick.findViewById(R.id.et_user_name);

        click(nick.getWindow().getDecorView(), R.id.btn_commit);
        assertEquals("请输入昵称", toast());
        // The text is longer than 30 characters and the field keeps only the first 30, so the cap
        // applies at input, not at commit.
        name.setText("一二三四五六七八九十一二三四五六七八九十一二三四五六七八九十多出来");
        assertEquals(30, name.getText().length());

        name.setText("小获");
        click(nick.getWindow().getDecorView(), R.id.btn_commit);
        // The toast and the row are checked only after the result reaches the profile screen, so
        // both come from its result handling.
        MineTab.returnResult(pc, nick);
        assertEquals("修改成功", toast());
        assertEquals("小获", value(pc, R.id.kv_user_nick));
        assertEquals("小获", UserUtils.getInstance().getUserInfo().name);
        synchronized (Shop.server()) {
            assertEquals("小获", user.get("name").getAsString());
        }
    }

    @Test
    public void birthdayFromTheDatePicker() {
        PersonalCenterActivity pc = open("13800160103");
        click(pc.getWindow().getDecorView(), R.id.kv_user_birthday);
        MybirthdayActivity birthday = Shop.follow(pc);
        // Tapping the date text opens a dialog of NumberPicker wheels; the wheels are found by
        // walking the dialog's view tree rather than by id.
        click(birthday.getWindow().getDecorView(), R.id.tv_date);

        Dialog picker = ShadowDialog.getLatestDialog();
        List<View> views = new ArrayList<>();
        collect(picker.getWindow().getDecorView(), views);
        // The wheels are taken in tree order, and the first three receive the year, month and day
        // parts that the assertions below expect.
        List<NumberPicker> wheels = new ArrayList<>();
        for (View v : views) {
            if (v instanceof NumberPicker) {
                wheels.add((NumberPicker) v);
            }
        }
        spin(wheels.get(0), 1990);
        spin(wheels.get(1), 5);
        spin(wheels.get(2), 12);
        // The confirm button is matched by its text; every view with that text is clicked, so a
        // second match would click twice.
        for (View v : views) {
            if (v instanceof TextView && "确定".contentEquals(((TextView) v).getText())) {
                v.performClick();
            }
        }

        // The birthday screen saves and finishes; its result then reaches the profile screen,
        // which shows the saved value.
        MineTab.returnResult(pc, birthday);
        assertEquals("1990-05-12", value(pc, R.id.kv_user_birthday));
        synchronized (Shop.server()) {
            assertEquals("1990-05-12", user.get("birthday").getAsString());
        }
    }

    @Test
    public void regionFromTheAddressPicker() {
        PersonalCenterActivity pc = open("13800160104");
        // Until the region tree has come, the row only asks to wait.
        Shop.waitFor(() -> {
            click(pc.getWindow().getDecorView(), R.id.kv_user_address);
            return ShadowDialog.getLatestDialog() != null;
        });
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The same RecyclerView lists each level in turn, and each pick waits for the next level's
        // rows to appear.
        RecyclerView list = dialog.findViewById(R.id.rvList);
        pick(list, "广东省");
        pick(list, "广州市");
        pick(list, "天河区");
        // Confirming fills the row at once, but the toast and the stored values follow the save
        // request, hence the wait before those checks.
        dialog.findViewById(R.id.tvSure).performClick();

        assertEquals("广东省广州市天河区", value(pc, R.id.kv_user_address));
        Shop.waitFor(() -> "修改成功".equals(toast()));
        assertEquals("广东省广州市天河区", UserUtils.getInstance().getUserInfo().address);
        synchronized (Shop.server()) {
            // The app sends the province only.
            assertEquals("广东省", user.get("address").getAsString());
        }
    }

    @Test
    public void weChatIsUnboundThenBoundAgain() {
        // The record is changed before the app first loads the user, so the profile opens in the
        // bound state.
        synchronized (Shop.server()) {
            user = Shop.login("13800160105");
            user.addProperty("openId", "wx-open-160105");
            user.addProperty("wxBindStatus", "0");
        }
        HomeActivity home = MineTab.open();
        click(MineTab.mine(home).getView(), R.id.header_layout);
        PersonalCenterActivity pc = Shop.follow(home);
        assertEquals("已绑定", value(pc, R.id.kv_user_weixin));

        click(pc.getWindow().getDecorView(), R.id.kv_user_weixin);
        // tv_confirm is the confirm button of the prompt that the bound row's tap shows.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        Shop.waitFor(() -> "去绑定".equals(value(pc, R.id.kv_user_weixin)));
        assertEquals("已解绑", toast());
        synchronized (Shop.server()) {
            // Unbinding leaves openId present but empty on the server, so getAsString still
            // returns a value.
            assertEquals("", user.get("openId").getAsString());
        }

        // Binding goes to WeChat's own login, which is not on this host.
        click(pc.getWindow().getDecorView(), R.id.kv_user_weixin);
        // The tap writes "2" under "wx" even though the WeChat check then fails with the toast
        // below.
        assertEquals("2", SPUtils.getString("wx"));
        assertEquals("您未安装微信客户端", toast());

        // With WeChat there, the screen records itself and WeChat hands its answer to WXEntryActivity.
        Constants.MARK_WX_LOGIN_BY_CLASS = PersonalCenterActivity.class.getSimpleName();
        JsonObject auth = new JsonObject();
        auth.addProperty("code", "wx-code-160105");
        auth.addProperty("openId", "wx-open-160105");
        auth.addProperty("unionId", "wx-union-160105");
        // Shop.put adds the auth record under "wxAuths" before the response is delivered, and the
        // assertions then expect its openId and unionId on the user.
        Shop.put("wxAuths", auth);
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = "wx-code-160105";
        // onResp is called directly with a response carrying the same code, the way the WeChat SDK
        // hands its answer to this activity.
        Robolectric.buildActivity(WXEntryActivity.class).setup().get().onResp(resp);
        Shop.waitFor(() -> "已绑定".equals(value(pc, R.id.kv_user_weixin)));
        synchronized (Shop.server()) {
            assertEquals("wx-open-160105", user.get("openId").getAsString());
            assertEquals("wx-union-160105", user.get("unionId").getAsString());
            assertEquals("0", user.get("wxBindStatus").getAsString());
        }
    }

    /**
     * NumberPicker.setValue does not call the value-change listener, so the listener is taken from
     * the shadow and called with the old and new values, as a user's spin would.
     */
    private static void spin(NumberPicker wheel, int to) {
        int from = wheel.getValue();
        wheel.setValue(to);
        shadowOf(wheel).getOnValueChangeListener().onValueChange(wheel, from, to);
    }

    /** Taps the row with this name in the picker's list, once the list shows it. */
    private static void pick(RecyclerView list, String name) {
        Shop.waitFor(() -> {
            // A RecyclerView creates row views only during layout, so each attempt measures and
            // lays it out at a fixed 1080x1920 to turn newly loaded data into child views.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView row = list.getChildAt(i).findViewById(R.id.itemTvTitle);
                // Only rows that are laid out are searched; a name beyond the 1920-pixel height
                // would never be found, and the wait would run out.
                if (name.contentEquals(row.getText())) {
                    row.performClick();
                    return true;
                }
            }
            return false;
        });
    }

    /**
     * Depth-first with the root first, so the list keeps the view tree's order.
     */
    private static void collect(View v, List<View> into) {
        into.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), into);
            }
        }
    }
}
