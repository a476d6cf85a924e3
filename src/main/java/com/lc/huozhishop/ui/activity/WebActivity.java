/*
 * Shows a web page in an AgentWeb view placed inside lin_web, driven by a url, an optional title
 * and a boolean flag read from the launching intent. initEvent reads the extras, sets the title
 * bar, toggles the customer-service bar and starts the load. The pause, resume and destroy
 * overrides pass each lifecycle step to AgentWeb. The client field handles page callbacks: without
 * a title extra, the title bar takes the page title as each load starts, and an SSL error cancels
 * the load.
 */
package com.lc.huozhishop.ui.activity;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.text.TextUtils;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.just.agentweb.AgentWeb;
import com.just.agentweb.WebViewClient;
import com.lc.huozhishop.R;
import com.lc.huozhishop.base.BaseMvpAct;
import com.lc.huozhishop.ui.home.HomePresenter;
import com.lc.huozhishop.ui.home.HomeView;
import com.lc.huozhishop.utils.im.ImUtils;

public class WebActivity extends BaseMvpAct<HomeView, HomePresenter> {

    /**
     * Intent extra keys that callers must use when starting this screen.
     */
    public static final String TITLE = "title";
    public static final String URL = "url";
    public static final String ISKEFU = "isKefu";
    /**
     * Both values are replaced from the intent extras in initEvent before anything reads them.
     */
    private String url = "https://www.baidu.com/";
    private String title = "aaaa";
    /**
     * Created in initEvent; the lifecycle overrides call it with no null check, so they rely on
     * initEvent having run first.
     */
    AgentWeb mAgentWeb;
    @BindView(R.id.lin_web)
    LinearLayout lin_web;
    @BindView(R.id.tv_kefu)
    TextView tv_kefu;
    @BindView(R.id.layout_kefu)
    LinearLayout llKefu;
    private boolean isKefu;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    protected void initEvent() {
        url = getIntent().getStringExtra(URL);
        title = getIntent().getStringExtra(TITLE);
        isKefu = getBooleanExtra(ISKEFU);
        // With an empty or missing title, the bar stays blank until onPageStarted fills it from
        // the page.
        if (!TextUtils.isEmpty(title)) {
            getTitleView().setTitle(title);
        }

        // The bar is hidden when isKefu is true and shown when it is false or absent.
        llKefu.setVisibility(isKefu ? View.GONE : View.VISIBLE);

        // LayoutParams(-1, -1) is MATCH_PARENT in both directions, so the web view fills lin_web;
        // the chain registers client and begins loading url at once.
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(lin_web, new LinearLayout.LayoutParams(-1, -1))//传入AgentWeb 的父控件
                .useDefaultIndicator()// 使用默认进度条
                .setWebViewClient(client)
                .createAgentWeb()
                .ready()
                .go(url);
        llKefu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap calls ImUtils.initSdk with this activity.
                ImUtils.initSdk(WebActivity.this);
            }
        });
    }

    @Override
    protected void onPause() {
        mAgentWeb.getWebLifeCycle().onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        mAgentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }

    @Override
    public HomePresenter createPresenter() {
        return new HomePresenter();
    }

    /**
     * The callbacks read the activity's title field and isFinished, so they stop changing the UI
     * once the activity is finishing.
     */
    com.just.agentweb.WebViewClient client = new com.just.agentweb.WebViewClient() {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (isFinished())
                return;

        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            if (isFinished())
                return;
            // The page title is used only when no title extra was given, so an explicit title is
            // never overwritten.
            String webTitle = view.getTitle();
            if (TextUtils.isEmpty(title))
                getTitleView().setTitle(webTitle);
            super.onPageStarted(view, url, favicon);
        }


        // Returning false lets the web view load links and redirects itself.
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return false;
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Any certificate error cancels the load instead of proceeding.
            handler.cancel();

        }


    };

    @Override
    protected void onDestroy() {
        // Releases the web view before the activity itself is torn down.
        mAgentWeb.getWebLifeCycle().onDestroy();
        super.onDestroy();
    }
}
