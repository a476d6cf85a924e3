/*
 * Follows the launch path from the splash screen to the guest's home feed. Along the way it covers
 * the privacy dialog on first launch, the guide pages and the launch advert. Timed steps run by
 * moving the main looper's clock forward with wait. Each screen change is checked through the
 * intents Robolectric records. getNextStartedActivity removes the intent it returns. SPUtils'
 * SP_GUIDE flag decides whether a launch goes to the guide or to the advert.
 */
package com.lc.huozhishop.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.lc.huozhishop.R;
import com.lc.huozhishop.Shop;
import com.lc.huozhishop.ui.activity.HomeActivity;
import com.lc.huozhishop.ui.activity.SplashActivity;
import com.lc.huozhishop.ui.dialog.DialogLoginYinsi;
import com.lc.huozhishop.ui.guide.GuideActivity;
import com.lc.huozhishop.ui.login.LoginActivity;
import com.lc.huozhishop.ui.shopping.GoodsDeatilActivity;
import com.lc.huozhishop.ui.welcom.ADActivity;
import com.lc.huozhishop.utils.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Jobs A1-A4: the first launch's privacy dialog, the guide, the launch advert, a guest's way home. */
@RunWith(RobolectricTestRunner.class)
public class StartUpTest {

    @Before
    public void asGuest() {
        Shop.guest();
    }

    private static Activity launch() {
        // setup runs create, start and resume, so the splash logic and its dialog run at once.
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    private static void wait(int millis) {
        // Moves the paused main looper's clock forward, running every delayed post that falls due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void acceptingThePrivacyPolicyLeadsToTheGuide() {
        Activity splash = launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof DialogLoginYinsi && dialog.isShowing());
        dialog.findViewById(R.id.btn_ok).performClick();
        // The next screen starts only after a delay, which 1600 ms covers.
        wait(1600);
        assertEquals(GuideActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        // The true default makes this check fail if accepting never wrote the flag.
        assertFalse(SPUtils.getBoolean("SP_GUIDE", true));
    }

    @Test
    public void decliningClosesTheAppAndTheDialogComesBack() {
        Activity splash = launch();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_wait).performClick();
        wait(1600);
        // Declining finishes the splash and starts nothing.
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // Declining stored no acceptance, so a fresh launch shows the dialog again.
        launch();
        assertTrue(ShadowDialog.getLatestDialog() instanceof DialogLoginYinsi);
    }

    @Test
    public void theGuideIsSwipedToItsLastPageAndLeftForTheLogin() {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        ViewPager pager = guide.findViewById(R.id.viewPage);
        // Pages are selected one by one from 1, each followed by 100 ms so the change settles.
        for (int page = 1; page < pager.getAdapter().getCount(); page++) {
            pager.setCurrentItem(page);
            wait(100);
        }
        // After paging to the end, the pager's last child is taken as the last page and its enter
        // button must be shown.
        TextView enter = pager.getChildAt(pager.getChildCount() - 1).findViewById(R.id.tv_guide_enter);
        assertTrue(enter.isShown());
        enter.performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(guide.isFinishing());
    }

    @Test
    public void aLaterLaunchShowsTheAdvertWhoseTapOpensItsGoods() {
        // With the guide flag cleared, the launch skips the guide and opens the advert after the
        // delay.
        SPUtils.putBoolean("SP_GUIDE", false);
        Activity splash = launch();
        wait(1600);
        ADActivity ad = Shop.follow(splash);
        wait(1100);
        // After 1100 ms the skip text reads 跳过 with a single digit in brackets.
        assertTrue(((TextView) ad.findViewById(R.id.tv_skip)).getText().toString().matches("跳过\\(\\d\\)"));
        // Until the stand-in's advert has arrived a tap does nothing.
        Shop.waitFor(() -> {
            ad.findViewById(R.id.iv_splash).performClick();
            // peek leaves the intent queued, so the tap is retried until a start appears, then
            // read below with getNextStartedActivity.
            return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null;
        });
        Intent goods = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(GoodsDeatilActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals("1", goods.getStringExtra("id"));
    }

    @Test
    public void theAdvertCountsDownOrIsSkippedToTheLogin() {
        ADActivity ad = Robolectric.buildActivity(ADActivity.class).setup().get();
        // 5100 ms lets the countdown run out without any tap.
        wait(5100);
        assertEquals(LoginActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());

        ADActivity skipped = Robolectric.buildActivity(ADActivity.class).setup().get();
        // A tap on the skip text starts the login at once, with no clock moved.
        skipped.findViewById(R.id.tv_skip).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(skipped.isFinishing());
    }

    @Test
    public void aGuestBrowsesFromTheLoginToTheHomeFeed() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.btn_youke).performClick();
        HomeActivity home = Shop.follow(login);
        // The feed arrives later, so the wait ends when a goods name appears anywhere in the
        // window.
        Shop.waitFor(() -> Shop.texts(home.getWindow().getDecorView()).contains("复合维生素片"));
        assertTrue(Shop.texts(home.getWindow().getDecorView()).contains("未登录"));
        // The tabs that need a user load too; a guest stays on the home feed, with no toast.
        wait(500);
        // With the extra 500 ms, any login start or toast the other tabs' loads cause would be
        // recorded by now.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertNull(ShadowToast.getLatestToast());
    }
}
