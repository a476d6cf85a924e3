/*
 * Application lifecycle callback that keeps AppManager's activity list in step with the activities
 * the platform creates and destroys. It acts only once registered with the Application and ignores
 * all other events.
 */
package com.lc.huozhishop.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Feeds AppManager's activity stack: an activity joins it when created and leaves when destroyed.
 */
public class ActivityLifecycle implements Application.ActivityLifecycleCallbacks {

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Added at creation, so the newest activity becomes AppManager's current one.
        AppManager.get().addActivity(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Removed on destroy, so a finished activity is never used to start screens again.
        AppManager.get().removeActivity(activity);
    }
}
