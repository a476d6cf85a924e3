/*
 * Application entry point that sets up global state at process start: it installs the
 * Fragmentation library with the floating stack view hidden and an empty exception handler, stores
 * itself in a static field, registers with the WeChat SDK, initializes helper singletons and
 * listens for connectivity broadcasts. A counting lifecycle callback tracks started activities and
 * sets a static foreground flag to false when the count drops to zero; other code reads it with
 * checkFrontStatus and sets it back with resetFrontStatus.
 */
package com.lc.huozhishop;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;

import com.lc.huozhishop.base.ActivityLifecycle;
import com.lc.huozhishop.base.AppManager;
import com.lc.huozhishop.constants.Constants;
import com.lc.huozhishop.receiver.NetworkReceiver;
import com.lc.huozhishop.utils.DeviceUtils;
import com.lc.huozhishop.utils.RootUtils;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;

import me.yokeyword.fragmentation.Fragmentation;
import me.yokeyword.fragmentation.helper.ExceptionHandler;

public class App extends Application {


    public static App mInstance;
    private static IWXAPI mWxApi;

    /**
     * Null until onCreate has run regToWx.
     */
    public static IWXAPI getWXManager() {
        return mWxApi;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The anonymous callback field is assigned during construction, so it is already non-null
        // here even though its declaration comes later in the class.
        registerActivityLifecycleCallbacks(activityLifecycleCallbacks);
        Fragmentation.builder()
                // 隐藏悬浮球
                .stackViewMode(Fragmentation.NONE)
                .debug(true)
                .handleException(new ExceptionHandler() {
                    @Override
                    public void onException(Exception e) {

                    }
                })
                .install();

        // getAppContext and getfilepath read this field, so they must not be used before this
        // point.
        mInstance = this;
        regToWx();
        RootUtils.init(this);
        AppManager.get().init(this);

        registerActivityLifecycleCallbacks(new ActivityLifecycle());
        NetworkReceiver networkReceiver = new NetworkReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(networkReceiver, filter);
        NetworkReceiver.init(this);
    }

    public static App getAppContext() {
        return mInstance;
    }

    public static int getStatusBarHeight() {
        return DeviceUtils.getStatusBarHeight(RootUtils.getContext());
    }

    /**
     * Starts true and is only cleared by the stop callback; resetFrontStatus is the only way back
     * to true.
     */
    private static boolean mIsFront = true;
    private int activityAccount = 0;
    Application.ActivityLifecycleCallbacks activityLifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

        }

        @Override
        public void onActivityStarted(Activity activity) {
            activityAccount++;
        }

        @Override
        public void onActivityResumed(Activity activity) {

        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
            // Example: with two started activities, two stops bring the count to 0 and clear the
            // flag once; later zeros with the flag already false log nothing.
            activityAccount--;
            if (activityAccount == 0) {
                if (mIsFront) {
                    mIsFront = false;
                    Log.d("clipboard", "已成功置入后台");
                }
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {

        }
    };

    public static boolean checkFrontStatus() {
        return mIsFront;
    }

    public static void resetFrontStatus() {
        mIsFront = true;
    }


    /**
     * Returns the app-specific external Movies directory with an hbanner subfolder appended;
     * relies on mInstance, so it is only usable after onCreate.
     */
    public static String getfilepath() {
        return mInstance.getExternalFilesDir(Environment.DIRECTORY_MOVIES).getAbsolutePath() + File.separator
                + "hbanner";
    }

    /**
     * The receiver repeats registerApp whenever the WeChat refresh broadcast arrives, keeping the
     * registration current.
     */
    private void regToWx() {
        mWxApi = WXAPIFactory.createWXAPI(this, Constants.WXappid, true);
        mWxApi.registerApp(Constants.WXappid);
        //将该app注册到微信
        registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // 将该app注册到微信
                mWxApi.registerApp(Constants.WXappid);
            }
        }, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
    }
}
