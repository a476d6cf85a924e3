/*
 * A WebView subclass whose onDestroy detaches the view from its parent layout and then destroys
 * it, so the screen that owns it can release it with one call when it closes.
 */
package com.lc.huozhishop.ui.msg;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.webkit.WebView;

/**
 * 消息详情的网页视图，随界面生命周期暂停、恢复和销毁
 */
public class WebViewWrapper extends WebView {

    public WebViewWrapper(Context context) {
        super(context);
    }

    public WebViewWrapper(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    //从父布局移除后再销毁
    public void onDestroy() {
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        destroy();
    }
}
