// Stand-in for AgentWeb (com.just.agentweb.PreAgentWeb), written for this project's calls.
package com.just.agentweb;

/**
 * A built AgentWeb that has loaded no page yet.
 */
public class PreAgentWeb {

    private final AgentWeb mAgentWeb;

    PreAgentWeb(AgentWeb agentWeb) {
        mAgentWeb = agentWeb;
    }

    public PreAgentWeb ready() {
        // A no-op, unlike the library's setup step.
        return this;
    }

    /**
     * Loads the url (nothing for an empty one) and returns the AgentWeb.
     */
    public AgentWeb go(String url) {
        mAgentWeb.loadUrl(url);
        return mAgentWeb;
    }
}
