/*
 * Compares each connectivity broadcast with the last state, kept in a static flag, and shows the
 * toast only on a change from connected to disconnected, so repeated broadcasts while offline stay
 * silent.
 */
package com.lc.huozhishop.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.lc.huozhishop.utils.RxToast;

/**
 * Watches connectivity changes (registered by App for CONNECTIVITY_ACTION) and tells the user when
 * the network goes away.
 */
public class NetworkReceiver extends BroadcastReceiver {

    /**
     * The last known state; init sets it from the current network.
     */
    private static boolean sConnected = true;

    /**
     * Without this call the flag starts true, so the first broadcast that arrives while offline
     * shows the toast.
     */
    public static void init(Context context) {
        sConnected = isConnected(context);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        boolean connected = isConnected(context);
        if (sConnected && !connected) {
            RxToast.centerMessage("网络不可用");
        }
        // Stored after the check, so a reconnect only updates the flag and the next loss shows the
        // toast again.
        sConnected = connected;
    }

    private static boolean isConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when there is no default network, and that counts as
        // disconnected.
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
