/*
 * Stand-in for Fragmentation (me.yokeyword.fragmentation), written for this project's calls only.
 */
package me.yokeyword.fragmentation;

/**
 * A fragment that SupportActivity and SupportFragment can load, show and hide. Implementations
 * must be androidx Fragments.
 */
public interface ISupportFragment {

    /**
     * Called when the fragment becomes visible to the user (shown or resumed).
     */
    void onSupportVisible();

    /**
     * Called when the fragment stops being visible to the user (hidden or paused).
     */
    void onSupportInvisible();
}
