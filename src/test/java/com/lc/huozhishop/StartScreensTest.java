/*
 * Opens the splash, guide and home screens one after another, with the server running, and checks
 * that each comes up with its key views.
 */
package com.lc.huozhishop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.lc.huozhishop.ui.activity.HomeActivity;
import com.lc.huozhishop.ui.activity.SplashActivity;
import com.lc.huozhishop.ui.guide.GuideActivity;
import com.lc.huozhishop.widget.BottomBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The start screens' layouts inflate with the views their code binds. */
@RunWith(RobolectricTestRunner.class)
public class StartScreensTest {

    @Test
    public void splashGuideAndHomeOpen() {
        // Started first, so the calls these screens make while loading reach a server.
        Shop.server();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertNotNull(splash.findViewById(android.R.id.content));

        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        ViewPager pager = guide.findViewById(R.id.viewPage);
        // The guide pager's adapter must have exactly 4 pages.
        assertEquals(4, pager.getAdapter().getCount());

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        BottomBar bar = home.findViewById(R.id.brand_bottom_bar);
        // The bottom bar must itself be VISIBLE and the content container must be present; a
        // missing view would be null here.
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertNotNull(home.findViewById(R.id.brand_container));
    }
}
