// Stand-in for AgentWeb (com.just.agentweb.WebLifeCycle), written for this project's calls.
package com.just.agentweb;

/**
 * The activity's lifecycle steps, passed on to the AgentWeb's WebView.
 */
public interface WebLifeCycle {

    void onResume();

    void onPause();

    void onDestroy();
}
