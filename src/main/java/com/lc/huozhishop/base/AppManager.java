/*
 * Process-wide list of live activities, used to start screens without holding a Context.
 * ActivityLifecycle adds and removes entries, and every start method uses the newest entry. When
 * no activity is alive, the Application given to init is used instead, so init must have run
 * before that happens. startActivityPage maps a numeric page id to a promotion screen.
 */
package com.lc.huozhishop.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.lc.huozhishop.constants.Constants;
import com.lc.huozhishop.ui.home.BuyGiftsActivity;
import com.lc.huozhishop.ui.home.FrigoodsActivity;
import com.lc.huozhishop.ui.home.NewPersonActivity;
import com.lc.huozhishop.ui.home.TryOutActivity;
import com.lc.huozhishop.ui.top.TopListActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the stack of live activities (fed by ActivityLifecycle) and starts screens from the top
 * one, so adapters and fragments need no Context of their own.
 */
public class AppManager {

    /**
     * Created eagerly when the class loads, so get() never returns null.
     */
    private static final AppManager mInstance = new AppManager();

    /**
     * In creation order; the last one is the current activity.
     */
    private final List<Activity> activityStack = new ArrayList<>();
    private Application application;

    private AppManager() {
    }

    public static AppManager get() {
        return mInstance;
    }

    /**
     * The application starts screens when no activity is alive.
     */
    public void init(Application application) {
        this.application = application;
    }

    /**
     * Package-private, so only code in this package can change the list.
     */
    void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    void removeActivity(Activity activity) {
        // An activity that is not in the list is ignored.
        activityStack.remove(activity);
    }

    public Activity getCurrentActivity() {
        return activityStack.isEmpty() ? null : activityStack.get(activityStack.size() - 1);
    }

    public void startActivity(Intent intent) {
        Activity activity = getCurrentActivity();
        if (activity == null) {
            // The platform requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a
            // non-activity Context such as the Application.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            application.startActivity(intent);
            return;
        }
        activity.startActivity(intent);
    }

    public void startActivity(Class<? extends Activity> cls) {
        Activity activity = getCurrentActivity();
        // The Intent's context only supplies the package for the component, so either context
        // works here.
        startActivity(new Intent(activity != null ? activity : application, cls));
    }

    /**
     * Starts from the current activity, so the result arrives in its onActivityResult.
     */
    public void startResultActivity(Intent intent, int requestCode) {
        // Requires at least one live activity, since getCurrentActivity returns null on an empty
        // list.
        getCurrentActivity().startActivityForResult(intent, requestCode);
    }

    /**
     * Finishes every live activity of this class.
     */
    public void killActivity(Class<?> activityClass) {
        // Iterates a copy, so the list can change during the loop. The class match is exact, so a
        // subclass of activityClass is not finished.
        for (Activity activity : new ArrayList<>(activityStack)) {
            if (activity.getClass().equals(activityClass)) {
                activity.finish();
            }
        }
    }

    /**
     * Opens the promotion page with this id (from banners, ads and activity tiles). The id goes to
     * the page as "intent_flg": the page sends it on as activity id and share event id. Unknown ids
     * open nothing.
     */
    public void startActivityPage(Context context, int pageId) {
        Class<? extends Activity> cls;
        switch (pageId) {
            case 1:
                cls = NewPersonActivity.class;
                break;
            case 2:
                cls = FrigoodsActivity.class;
                break;
            case 3:
                cls = BuyGiftsActivity.class;
                break;
            case 4:
                cls = TryOutActivity.class;
                break;
            case 5:
            case 6:
                // Ids 5 and 6 open the same screen and differ only in the intent_flg value it
                // receives.
                cls = TopListActivity.class;
                break;
            default:
                return;
        }
        // Starts from the caller's context rather than the list and adds no task flag, so context
        // is expected to be an Activity.
        context.startActivity(new Intent(context, cls).putExtra(Constants.INTENT_FLG, pageId));
    }
}
