/*
 * Shows a short toast from any thread by hopping to the main looper first, and reports each shown
 * toast to VdsAgent.
 */
package com.game.sdk.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.growingio.android.sdk.autoburry.VdsAgent;

/**
 * Short toasts from any thread; a null context or empty text shows nothing.
 */
public class ToastUtils {

    public static void showToast(final Context context, final String msg) {
        if (context == null || Utils.isEmpty(msg)) {
            return;
        }
        if (Looper.myLooper() != Looper.getMainLooper()) {
            // The posted call re-enters showToast on the main thread, where it passes the looper
            // check and shows the toast.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    showToast(context, msg);
                }
            });
            return;
        }
        // The application context keeps the toast from holding on to an activity.
        Toast toast = Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT);
        toast.show();
        VdsAgent.showToast(toast);
    }
}
