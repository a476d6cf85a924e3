/*
 * Stand-in for Fragmentation (me.yokeyword.fragmentation), written for this project's calls only.
 */
package me.yokeyword.fragmentation;

import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Activity that loads, finds, shows and hides ISupportFragments in its FragmentManager.
 */
public class SupportActivity extends AppCompatActivity {

    /**
     * Back presses go straight to AppCompatActivity here; the library's SupportActivity first
     * offers them to fragments through onBackPressedSupport.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * Finds a fragment loaded by this activity (also after a restore), or null.
     */
    public <T extends ISupportFragment> T findFragment(Class<T> fragmentClass) {
        return FragmentTransactions.find(getSupportFragmentManager(), fragmentClass);
    }

    public void loadMultipleRootFragment(int containerId, int showPosition, ISupportFragment... fragments) {
        FragmentTransactions.loadMultipleRoot(getSupportFragmentManager(), containerId, showPosition, fragments);
    }

    public void showHideFragment(ISupportFragment showFragment, ISupportFragment hideFragment) {
        FragmentTransactions.showHide(getSupportFragmentManager(), showFragment, hideFragment);
    }

    /**
     * Runs the runnable on the main thread, after the work already queued there.
     */
    public void post(Runnable runnable) {
        mHandler.post(runnable);
    }
}
