/*
 * Stand-in for Fragmentation (me.yokeyword.fragmentation), written for this project's calls only.
 */
package me.yokeyword.fragmentation;

import android.util.Log;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import me.yokeyword.fragmentation.helper.ExceptionHandler;

/**
 * Global settings, set once with builder()...install().
 */
public class Fragmentation {
    /**
     * Stack view mode: no floating stack view. The stand-in draws no stack view in any mode.
     */
    public static final int NONE = 0;

    private static volatile Fragmentation sInstance;

    private final boolean debug;
    private final ExceptionHandler handler;

    private Fragmentation(FragmentationBuilder builder) {
        debug = builder.debug;
        handler = builder.handler;
    }

    public static FragmentationBuilder builder() {
        return new FragmentationBuilder();
    }

    static Fragmentation getDefault() {
        if (sInstance == null) {
            sInstance = new FragmentationBuilder().install();
        }
        return sInstance;
    }

    /**
     * Commits the transaction. A commit after the host saved its state is allowed, and reported to
     * the installed ExceptionHandler (and logged in debug mode).
     */
    static void commit(FragmentManager fm, FragmentTransaction ft) {
        Fragmentation f = getDefault();
        if (fm.isStateSaved()) {
            IllegalStateException e = new IllegalStateException("Fragment transaction after onSaveInstanceState");
            if (f.debug) {
                Log.w("Fragmentation", e.getMessage());
            }
            if (f.handler != null) {
                f.handler.onException(e);
            }
        }
        ft.commitAllowingStateLoss();
    }

    public static class FragmentationBuilder {
        private boolean debug;
        private ExceptionHandler handler;

        /**
         * Accepted for the callers; the stand-in has no stack view to configure.
         */
        public FragmentationBuilder stackViewMode(int mode) {
            return this;
        }

        public FragmentationBuilder debug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public FragmentationBuilder handleException(ExceptionHandler handler) {
            this.handler = handler;
            return this;
        }

        public Fragmentation install() {
            sInstance = new Fragmentation(this);
            return sInstance;
        }
    }
}
