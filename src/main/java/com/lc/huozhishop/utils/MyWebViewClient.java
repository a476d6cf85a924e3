/*
 * WebViewClient that decides where each link opens. Web links load in the WebView it was built
 * with. Any other URL becomes an ACTION_VIEW intent started from the stored Context.
 */
package com.lc.huozhishop.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps http(s) links inside the given WebView and hands other schemes (tel:, mailto:, app
 * links) to the system.
 */
public class MyWebViewClient extends WebViewClient {

    private final WebView webView;
    private final Context context;

    public MyWebViewClient(WebView webView, Context context) {
        this.webView = webView;
        this.context = context;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url.startsWith("http://") || url.startsWith("https://")) {
            webView.loadUrl(url);
            return true;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            // FLAG_ACTIVITY_NEW_TASK lets the intent start even when context is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
        // Returning true means the WebView never loads a non-web URL itself; when no app handles
        // the link, nothing happens.
        return true;
    }
}
