/*
 * Shows a web page or HTML content passed by intent, with an optional action button and a share
 * icon in the title bar. initEvent reads the url, name and id extras, picks how to load the page,
 * and wires the button. onResume reloads remote pages, and onRightClick opens sharing for the
 * event id. The button's behaviour depends on the flg and type extras, and it forwards this
 * activity's own intent, so every extra travels on to the next screen.
 */
package com.lc.huozhishop.ui.activity;

import android.content.Intent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;

import com.lc.huozhishop.R;
import com.lc.huozhishop.base.BaseAct;
import com.lc.huozhishop.ui.mine.MyOnlineHuodongActivity;
import com.lc.huozhishop.ui.mine.MyhuodongbaomingActivity;
import com.lc.huozhishop.utils.MyWebViewClient;
import com.lc.huozhishop.widget.banner.HtmlFormat;

public class BaseWebActivity extends BaseAct {


    @BindView(R.id.wv)
    WebView mDetailWv;
    public static final String URL = "url";
    public static final String TITLE = "name";
    public static final String ISKEFU = "isKefu";
    @BindView(R.id.tv_btn)
    TextView tvBtSure;
    private int flg;
    private String url;
    private String title;
    private String mEventID;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_base_web;
    }

    @Override
    public void post(Runnable r) {

    }

    @Override
    protected void initEvent() {
        getTitleView().setRightDrawableRes(R.mipmap.ic_share_black);
        url = getIntent().getStringExtra(URL);
        title = getIntent().getStringExtra(TITLE);
        mEventID = getIntent().getStringExtra("id");
        // For the member-description title the url extra is treated as HTML content and wrapped by
        // HtmlFormat, with no JavaScript and no custom client.
        if (title.equals("会员说明")) {
            mDetailWv.loadDataWithBaseURL(null, HtmlFormat.getNewContent(url), "text/html", "utf-8", null);
        } else {
            WebSettings webSettings = mDetailWv.getSettings();
            if (webSettings != null)
                webSettings.setJavaScriptEnabled(true);
            mDetailWv.setWebViewClient(new MyWebViewClient(mDetailWv, this));
            mDetailWv.loadUrl(url);
        }
        // flg 0, the default, keeps the button hidden; any positive value shows it, but only flg 1
        // navigates.
        flg = getIntent().getIntExtra("flg", 0);
        if (flg > 0) {
            tvBtSure.setVisibility(View.VISIBLE);
        }
        tvBtSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (flg == 1) {
                    getTitleView().setRightImgVisible(true);
                    // Reusing the incoming intent carries url, name, id, flg and type forward; for
                    // example, type 2 opens SignUpEventActivity with event_id copied from id.
                    // Other type values leave the intent's target unchanged.
                    Intent intent = getIntent();

                    switch (intent.getIntExtra("type", 0)) {
                        case 0:
                            intent.setClass(BaseWebActivity.this, MyOnlineHuodongActivity.class);
                            break;
                        case 1:
                            intent.setClass(BaseWebActivity.this, MyhuodongbaomingActivity.class);
                            break;
                        case 2:
                            intent.setClass(BaseWebActivity.this, SignUpEventActivity.class);
                            intent.putExtra("event_id", mEventID);
                            break;
                        default:
                            break;
                    }
                    startActivity(intent);
                } else {
                    getTitleView().setRightImgVisible(false);
                }
            }
        });
        getTitleView().setTitle(title);
    }

    private String formatUrl(String url) {
        if (url.contains("http"))
            return url;
        else
            return "http://" + url;

    }

    @Override
    public void onRightClick(View rightImg) {
        super.onRightClick(rightImg);
        startActivity(new Intent(this, ShareEventActivity.class).putExtra("event_normal", true).putExtra("event_id", mEventID));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only URL-loaded pages are reloaded on resume; the HTML-content case is skipped.
        if (!title.equals("会员说明") && mDetailWv != null) {
            mDetailWv.loadUrl(url);
        }
    }

}
