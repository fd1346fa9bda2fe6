/*
 * Reports whether the active network is connected, answering false for a null context, a missing
 * ConnectivityManager or no active network.
 */
package com.game.sdk.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Network state checks.
 */
public class NetworkImpl {

    /**
     * True when the device has a connected network.
     */
    @SuppressWarnings("deprecation")
    public static boolean isNetWorkConneted(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
