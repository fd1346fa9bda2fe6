/*
 * Lazily creates one shared UILauncher and posts runnables to the main thread through a static
 * Handler bound to the main looper.
 */
package launcher;

import android.os.Handler;
import android.os.Looper;

import app.util.LogHelper;

/**
 * Posts tasks to the main thread through a shared handler.
 */
public class UILauncher {
    public volatile static UILauncher instance = null;
    public static Handler uiHandler = new Handler(Looper.getMainLooper());

    public static UILauncher getInstance() {
        if (instance == null) {
            // Double-checked locking on the class object, with a volatile instance, so concurrent
            // first calls create only one object.
            synchronized (UILauncher.class) {
                if (instance == null) {
                    instance = new UILauncher();
                }
            }
        }
        if (uiHandler == null) {
            uiHandler = new Handler(Looper.getMainLooper());
        }
        return instance;
    }

    public void postDelayed(Runnable runnable, long delayMillis) {
        // A null handler drops the runnable after logging, instead of throwing.
        if (uiHandler == null) {
            LogHelper.info("UILauncher",  " mUiHandler is null ");
            return;
        }
        uiHandler.postDelayed(runnable, delayMillis);
    }
}
