/*
 * Covers the settings screen and the screens behind it: the cache size and clearing it, the share
 * card, the agreement and privacy pages, and the permission list. open logs in a fresh phone and
 * taps the Mine tab's settings button. Screens the app opens through its AppManager are reached
 * with MineTab.next, while pages opened in WebActivity are read from the started intent by webUrl.
 * Every tap goes through MineTab.click, so the looper has run before each assertion.
 */
package com.lc.huozhishop.mine;

import static com.lc.huozhishop.mine.MineTab.click;
import static com.lc.huozhishop.mine.MineTab.next;
import static com.lc.huozhishop.mine.MineTab.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lc.huozhishop.R;
import com.lc.huozhishop.Shop;
import com.lc.huozhishop.constants.Constants;
import com.lc.huozhishop.ui.activity.HomeActivity;
import com.lc.huozhishop.ui.activity.WebActivity;
import com.lc.huozhishop.ui.mine.PrivacySettingsActivity;
import com.lc.huozhishop.ui.mine.settings.SettingActivity;
import com.lc.huozhishop.ui.mine.settings.about.AboutActivity;
import com.lc.huozhishop.ui.mine.settings.privacy.PrivacyActivity;
import com.lc.huozhishop.widget.KeyValueView;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J9 settings and the cache, J10 sharing the app, J12 agreements, privacy and permissions. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * The server's record for the logged-in user, used to check the name on the share card.
     */
    private JsonObject user;

    private SettingActivity open(String phone) {
        user = Shop.login(phone);
        HomeActivity home = MineTab.open();
        click(MineTab.mine(home).getView(), R.id.btn_setting);
        return Shop.follow(home);
    }

    private static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    /**
     * Consumes the next started intent, so each call must follow exactly one tap that opens a web
     * page; it fails if that intent is not for WebActivity.
     */
    private static String webUrl(Activity from) {
        Intent web = shadowOf(from).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        return web.getStringExtra(WebActivity.URL);
    }

    @Test
    public void cacheSizeIsShownThenCleared() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Written before the screen opens so that the first size shown counts it: 2048 bytes /
        // 1024 = 2.0KB.
        Files.write(new File(app.getCacheDir(), "glide-0").toPath(), new byte[2048]);
        SettingActivity setting = open("13800160301");
        KeyValueView cache = setting.findViewById(R.id.kv_clear_cache);
        assertEquals("2.0KB", cache.getValueText());

        // The row's tap shows a confirm box whose btn_commit clears the cache; afterwards both the
        // shown size and the directory are empty.
        click(root(setting), R.id.kv_clear_cache);
        click(root(setting), R.id.btn_commit);
        assertEquals("0.0KB", cache.getValueText());
        assertEquals(0, app.getCacheDir().listFiles().length);
    }

    @Test
    public void shareCardThenCopyTheLinkOrGoToWeChat() {
        SettingActivity setting = open("13800160302");
        click(root(setting), R.id.kv_share_app);
        // The share card appears after the tap, so the wait ends only once its link text is
        // present and visible.
        Shop.waitFor(() -> root(setting).findViewById(R.id.tv_url) != null
                && root(setting).findViewById(R.id.tv_url).getVisibility() == View.VISIBLE);
        assertEquals(user.get("name").getAsString(),
                ((TextView) root(setting).findViewById(R.id.tv_user_name)).getText().toString());

        click(root(setting), R.id.tv_url);
        assertEquals("已复制到剪切板", toast());
        ClipboardManager clip = (ClipboardManager) setting.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(Constants.APP_SHARE_URL, clip.getPrimaryClip().getItemAt(0).getText().toString());

        // Sharing hands the link to WeChat, which is not on this host.
        click(root(setting), R.id.tv_wechat);
        assertEquals("您还没有安装微信", toast());
    }

    @Test
    public void agreementsPrivacyAndPermissions() {
        SettingActivity setting = open("13800160303");
        click(root(setting), R.id.kv_about);
        // About is started through AppManager, so next() finds it there rather than in the
        // shadow's intent queue.
        AboutActivity about = next();
        click(root(about), R.id.kv_1);
        assertEquals(Constants.BASE_URL_FIRST + "hz/ptfwxy.html", webUrl(about));
        click(root(about), R.id.kv_2);
        assertEquals(Constants.BASE_URL_FIRST + "hz/hyfwxy.html", webUrl(about));

        // The privacy row is tapped on the settings screen, which is still alive behind About.
        click(root(setting), R.id.kv_privacy);
        PrivacyActivity privacy = next();
        click(root(privacy), R.id.kv_policy);
        assertEquals(Constants.BASE_URL_FIRST + "hz/ysty.html", webUrl(privacy));

        // Camera granted, the others not.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        click(root(privacy), R.id.kv_setting);
        PrivacySettingsActivity perms = next();
        assertEquals("去关闭", ((KeyValueView) perms.findViewById(R.id.kv_xiangji)).getValueText());
        assertEquals("去开启", ((KeyValueView) perms.findViewById(R.id.kv_maike)).getValueText());
        click(root(perms), R.id.tv_xiangji_detail);
        assertEquals(Constants.BASE_URL_FIRST + "hz/xjqxsysm.html", webUrl(perms));
        click(root(perms), R.id.kv_local);
        // The system settings page is not an app activity, so only the started intent's action and
        // package URI are checked.
        Intent system = shadowOf(perms).getNextStartedActivity();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", system.getAction());
        assertTrue(system.getData().toString().endsWith(perms.getPackageName()));
    }
}
