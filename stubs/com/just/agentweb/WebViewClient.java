// Stand-in for AgentWeb (com.just.agentweb.WebViewClient), written for this project's calls: the
// project's clients extend it and hand it to AgentWeb or straight to WebView.setWebViewClient.
package com.just.agentweb;

public class WebViewClient extends android.webkit.WebViewClient {
}
