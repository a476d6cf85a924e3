/*
 * Builds explicit intents for the web, image and login screens, fills the extras under the key
 * constants that each target activity defines, and passes each intent to AppManager.
 */
package com.lc.huozhishop.utils;

import android.content.Intent;

import com.lc.huozhishop.base.AppManager;
import com.lc.huozhishop.ui.activity.ImageActivity;
import com.lc.huozhishop.ui.activity.WebActivity;
import com.lc.huozhishop.ui.login.LoginActivity;

/**
 * Opens common screens from code that holds no Activity (views, subscribers). The start goes
 * through AppManager, which starts it from the current activity.
 */
public class UIUtils {

    /**
     * isKefu is passed on to WebActivity as its ISKEFU extra.
     */
    public static void startWebActivity(boolean isKefu, String title, String url) {
        // The context from RootUtils only names the target class here; the start itself is left to
        // AppManager.
        Intent intent = new Intent(RootUtils.getContext(), WebActivity.class);
        intent.putExtra(WebActivity.ISKEFU, isKefu);
        intent.putExtra(WebActivity.TITLE, title);
        intent.putExtra(WebActivity.URL, url);
        AppManager.get().startActivity(intent);
    }

    public static void startImageActivity(String title, String imageUrl) {
        Intent intent = new Intent(RootUtils.getContext(), ImageActivity.class);
        intent.putExtra(ImageActivity.TITLE, title);
        intent.putExtra(ImageActivity.URL, imageUrl);
        AppManager.get().startActivity(intent);
    }

    public static void startLoginActivity() {
        AppManager.get().startActivity(new Intent(RootUtils.getContext(), LoginActivity.class));
    }
}
