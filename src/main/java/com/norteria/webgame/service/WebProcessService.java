/*
 * Bound service that answers each onBind with the IBinder from WebBinder.getInstance(); onCreate
 * only runs the default setup.
 */
package com.norteria.webgame.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.Nullable;

import com.norteria.webgame.binder.WebBinder;

public class WebProcessService extends Service {
    private static final String TAG = "WebProcessService";
    public static String message;


    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return WebBinder.getInstance().getIBinder();
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

}
