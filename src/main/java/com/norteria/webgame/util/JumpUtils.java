/*
 * Starts a web game. It registers the caller's ServiceListener on WebBinder, starts
 * WebProcessService, then opens the landscape or portrait game activity with the game details.
 * getCallBack reads the callback interface held by that same WebBinder singleton.
 */
package com.norteria.webgame.util;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.norteria.webgame.AppCallBackInterface;
import com.norteria.webgame.LandWebGameActivity;
import com.norteria.webgame.WebGameActivity;
import com.norteria.webgame.binder.WebBinder;
import com.norteria.webgame.domin.ServiceListener;
import com.norteria.webgame.service.WebProcessService;

public class JumpUtils {

    private static final String TAG = "----JumpUtils----";

    public final static int landGameScreen = 1;

    /**
     * volatile so that the double-checked lock in getInstance publishes a fully built instance.
     */
    public static volatile JumpUtils jumpUtils = null;

    public static JumpUtils getInstance() {
        if (jumpUtils == null) {
            synchronized (JumpUtils.class) {
                if (jumpUtils == null) {
                    jumpUtils = new JumpUtils();
                }
            }
        }
        return jumpUtils;
    }

    public AppCallBackInterface getCallBack() {
        return WebBinder.getInstance().getCallBackInterface();
    }

    public void jumpToWebGameActivity(Activity activity, String url, int orientation, String title, int gameId, String gameInfo, String history, Class<?> jumpTo, ServiceListener listener) {
        // The listener is set first, before the service and the activity are started.
        WebBinder.getInstance().setWebListener(listener);
        Intent intent = new Intent(activity, WebProcessService.class);
        activity.startService(intent);
        // Only the value 1 picks LandWebGameActivity; every other value goes to WebGameActivity,
        // which also receives the orientation.
        if (orientation == landGameScreen) {
            LandWebGameActivity.Companion.jump(activity, url, title, gameId, gameInfo, history, orientation, jumpTo);
        } else {
            WebGameActivity.Companion.jump(activity, url, title, gameId, gameInfo, history, orientation, jumpTo);
        }
        Log.d("myPid_ 1", " myPid—— " + android.os.Process.myPid());
    }

}
